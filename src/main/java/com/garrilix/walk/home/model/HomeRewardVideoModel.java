/*
 * Requests the video ad configuration for a user and type, and forwards it to a ValueCallback2. A
 * non-null success reaches onSuccess with the server code, and a server error reaches onFailure
 * with its message and code.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.bean.walk.RewardVideoBean;
import com.garrilix.common.network.NetworkClient;

import unnamed.LogUtil;
import unnamed.ValueCallback2;

/**
 * 首页请求视频广告配置
 */
public class HomeRewardVideoModel implements NetworkClient.RequestCallback<RewardVideoBean> {
    private NetworkClient networkClient;
    private ValueCallback2 callback;

    public HomeRewardVideoModel(ValueCallback2 callback) {
        this.callback = callback;
        networkClient = new NetworkClient();
    }

    @Override
    public void onSuccess(RewardVideoBean data, int code, String msg) {
        LogUtil.logError("HomeRewardVideoModel", "HomeRewardVideoModel onSuccess");
        // A null result is logged but never reaches the callback.
        if (data == null) {
            return;
        }

        LogUtil.logError("HomeRewardVideoModel onSuccess ",
                "num = " + data.getVideoNum() + " task = " + data.getRandStr());
        if (callback != null) {
            callback.onSuccess(data, code);
        }
    }

    @Override
    public void onServerError(boolean serverError, int code, String msg) {
        if (callback != null) {
            callback.onFailure(msg, code);
        }
    }

    /**
     * 请求广告配置数据
     */
    public void requestRewardVideo(String uid, String type) {
        // The uid is passed on without an emptiness check.
        if (networkClient != null) {
            networkClient.getRewardVideo(uid, type, this);
        }
    }
}
