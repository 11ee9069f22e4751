/*
 * Requests gold from the server, either by exchanging steps or by claiming a red packet, and turns
 * each reply into a GoldBean for a GoldRequestCallback. Each request method first records the gold
 * type and source in fields, then posts with the current user's uid and this model as the
 * callback. onSuccess later reads those fields to stamp the bean, so they describe the most
 * recently sent request. Server errors reach the listener as a message only.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldRequestCallback;
import unnamed.LogUtil;
import unnamed.UserManager;

/**
 * 首页步数奖励model
 */
public class StepRewardModel implements NetworkClient.RequestCallback {

    private GoldRequestCallback listener;

    //当前金币类型
    private String goldType = "0";

    //当前金币加金方式
    private String goldSource = "";

    private NetworkClient httpClient;

    public StepRewardModel(GoldRequestCallback listener){
        this.listener = listener;

        httpClient = new NetworkClient();
    }


    @Override
    public void onServerError(boolean isNeedLogin, int errCode, String errMsg) {
        if (listener != null){
            listener.onError(errMsg);
        }
        LogUtil.logError("HomeYunDongModel", "serverError = " + isNeedLogin +
                " errCode = " + errCode + " errMsg = " + errMsg);
    }

    /**
     * A null reply returns without notifying the listener. Otherwise the data is turned back into
     * JSON text, so that both org.json and Gson can read it.
     */
    @Override
    public void onSuccess(Object data, int totalPage, String page) {
        if (data == null){
            return;
        }

        try {
            Gson gson = new Gson();

            //服务端返回的did
            String serverActionId = "";

            //后端返回的金币信息
            GoldBean goldBean;

            String json = gson.toJson(data);

            LogUtil.logError("HomeYunDongModel", "json = " + json);

            if (TextUtils.isEmpty(json)){
                return;
            }
            JSONObject jsonObject = new JSONObject(json);

            int gold = 0;
            // A missing or null "gold" keeps 0, and a missing or null "did" keeps an empty string.
            // A non-numeric gold makes getInt throw, which lands in the catch below.
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }

            if (!jsonObject.isNull("did")) {
                serverActionId = jsonObject.getString("did");
            }


            LogUtil.logError("HomeYunDongModel", "gold = " + gold +
                    " did = " + serverActionId);

            if (listener != null){
                goldBean = gson.fromJson(json, GoldBean.class);
                if (goldBean == null){
                    goldBean = new GoldBean();
                }

                // Type, gold and source overwrite whatever Gson parsed, so the bean reflects this
                // model's last request. After requestRedPacket the type is still the one from the
                // previous exchangeSteps, or "0" if none has run.
                goldBean.setType(goldType);
                goldBean.setGold(gold);
                goldBean.setGoldSource(goldSource);

                listener.onGoldReceived(goldBean, serverActionId);
            }
        } catch (Exception e) {
            // Any parse failure reaches the listener as one fixed message instead of the exception
            // itself.
            if (listener != null) {
                listener.onError("出现错误，稍后重试");
            }
            e.printStackTrace();
        }


    }

    /**
     * 领取微信红包
     */
    public void requestRedPacket(String aliPhone, String gold) {
        if (httpClient != null){
            goldSource = "wechat_red";
            String uid = UserManager.getInstance().getUid();
            httpClient.postRedPacket(uid, aliPhone, gold, this);
        }
    }

    /**
     * 步数兑换金币
     * @param type 金币类型
     */
    public void exchangeSteps(String type) {
        if (httpClient != null){
            goldType = type;
            goldSource = "step_exchange";
            String uid = UserManager.getInstance().getUid();
            httpClient.postExchangeSteps(uid, type, this);
        }
    }
}
