/*
 * Binds a WeChat account in chained steps. requestAuth opens WeChat SDK authorization with a state
 * tagged by bindId. The caller must then pass the returned code to fetchAccessToken, which
 * exchanges it for an openid and access token. fetchUserInfo then loads the profile, and
 * bindAccount sends it to WechatBindModel with the current user's uid. Each HTTP step runs on
 * OkHttp threads and hands its result to MainThreadPoster. Failures and rejected binds end in
 * bindView.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garrilix.common.UrlConstants;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.utils.ToastUtils2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：微信绑定
 */
public class WxBindPresenter {
    private String logTag = "BindWxPresenter";
    private WithdrawView bindView;
    private Context context;
    /**
     * Created on the first requestAuth call and reused by later calls.
     */
    private IWXAPI wxApi;
    public int bindStatus;


    public WxBindPresenter(Context context, WithdrawView bindView) {
        this.context = context;
        this.bindView = bindView;
    }

    /**
     * Registers the app id with the WeChat SDK. sendReq in requestAuth relies on this having run,
     * which the null check there ensures.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(context, UrlConstants.appId, false);
        wxApi.registerApp(UrlConstants.appId);
    }

    /**
     * A new client is built for each request, and its interceptor adds the same JSON and
     * keep-alive headers to every call it sends.
     */
    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(
                                chain.request()
                                        .newBuilder()
                                        .addHeader("Content-Type", "application/json;charset=UTF-8")
                                        .addHeader("Accept-Encoding", "gzip, deflate")
                                        //保持长连接
                                        .addHeader("Connection", "keep-alive")
                                        //提示响应的类型
                                        .addHeader("Accept", ":application/json")
                                        .build());
                    }
                })
                .build();
    }

    /**
     * 获取用户信息
     *
     * @param openId
     * @param accessToken
     */
    private void fetchUserInfo(String openId, String accessToken) {
        OkHttpClient httpClient = createHttpClient();
        // The base host is read from the wx.server system property, falling back to the public
        // WeChat API host. The token and openid are appended as query parameters.
        String url = System.getProperty("wx.server", "https://api.weixin.qq.com/") + "sns/userinfo" +
                "?lang=zh_CN" +
                "&access_token=" + accessToken +
                "&openid=" +openId ;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the view and toast work is posted
                // through MainThreadPoster.
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        // Skips the UI work once the activity is finishing or destroyed, because
                        // the reply can arrive after the screen has closed.
                        if (isActivityGone()) {
                            return;
                        }
                        if (bindView != null)
                            bindView.showError("获取微信用户信息失败！");
                        ToastUtils2.showShort("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the OkHttp thread and can be consumed only once, so its
                // string is captured before the work is posted.
                final String responseBody = response.body().string();
                String responseStr = new String(responseBody.getBytes("UTF-8"), "UTF-8");
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        Log.d(logTag, "responseStr getThirdPartBindInfo =" + responseStr);
                        // A null bean, as Gson returns for an empty body, ends the flow with no
                        // error shown.
                        WechatBean wechatBean = new Gson().fromJson(responseStr, WechatBean.class);
                        if (wechatBean == null) {
                            return;
                        }
                        bindAccount(wechatBean);
                    }
                });
            }
        });
    }
    /**
     * 微信账号绑定
     *
     * @param wechatBean
     */
    private void bindAccount(WechatBean wechatBean) {
        // The listener counts only errorCode 200 in onSuccess as a bound account. Any other code
        // is shown as a failure, the same as onFail.
        final WechatBindModel bindModel = new WechatBindModel(new BindResultListener() {
            @Override
            public void onFail(int errorCode, String errorResult) {
                if (bindView != null)
                    bindView.showError("绑定失败，请稍后再试！");
            }

            @Override
            public void onSuccess(int errorCode, String errorResult) {
                if (errorCode == 200) {
                    if (isActivityGone()) {
                        return;
                    }
                    ToastUtils2.showLong("绑定成功！");
                    if (bindView != null) {
                        bindView.onBindSuccess(wechatBean);
                    }
                    if (wechatBean != null) {
                        if (!TextUtils.isEmpty(wechatBean.getHeadimgurl())) {
                        }
                        if (!TextUtils.isEmpty(wechatBean.getNickname())) {
                        }
                    }
                } else {
                    if (bindView != null)
                        bindView.showError("绑定失败，请稍后再试！");
                }
            }
        });
        // Binding is keyed on the logged-in user's uid from UserManager, not on the stored bindId.
        String chanelId = UserManager.getInstance().getUid();
        bindModel.bindWechat(chanelId, wechatBean);
    }

    private boolean isActivityGone() {
        // A null context counts as gone. Any other context is cast to Activity, so it must be one.
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    /**
     * 获取 AccessToken
     *
     * @param code
     */
    public void fetchAccessToken(String code) {
        OkHttpClient httpClient = createHttpClient();
        // Exchanges the one-time authorization code for an openid and access_token, using the app
        // id and secret constants.
        String url = System.getProperty("wx.server", "https://api.weixin.qq.com/") + "sns/oauth2/access_token"
                + "?appid=" + UrlConstants.appId
                + "&secret=" + UrlConstants.appSecret
                + "&code=" + code
                + "&grant_type=authorization_code";
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(logTag, "网络连接失败，请重试...");
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        if (bindView != null)
                            bindView.showError("获取微信授权access_token失败！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseBody = response.body().string();
                String responseStr = new String(responseBody.getBytes("UTF-8"), "UTF-8");
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        // the response carries the access token, so its body is not logged
                        Log.d(logTag, "responseStr getWeiXinInfo received");
                        try {
                            // getString throws JSONException when either field is missing, as in
                            // an error reply without openid, so that case reaches the catch and
                            // shows the access-token error.
                            JSONObject obj = new JSONObject(responseStr);
                            String openid = obj.getString("openid");
                            String access_token = obj.getString("access_token");
                            // Chains to the profile step, which starts its own request from the
                            // posted runnable.
                            fetchUserInfo(openid, access_token);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (bindView != null)
                                bindView.showError("获取微信授权access_token失败！");
                        }

                    }
                });
            }
        });
    }

    /**
     * Holds "-1" until requestAuth stores the caller's id, and getBindId returns the current
     * value.
     */
    private String bindId = "-1";

    public void requestAuth(String bindId) {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat sends this state back with the authorization result, so a bindId of 7 returns as
        // wechat_sdk_bind_7.
        req.state = "wechat_sdk_bind_" + bindId;
        this.bindId = bindId;
        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(req);
        // Sets AppConfig's authorizing flag after the request has been handed to the SDK.
        AppConfig.setAuthorizing(true);
    }

    public String getBindId() {
        return bindId;
    }
}
