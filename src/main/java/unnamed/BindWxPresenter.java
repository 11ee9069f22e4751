/*
 * Drives a WeChat account bind in three hops. startWechatLogin sends an OAuth authorization
 * request through the WeChat SDK. The code that comes back goes to requestAccessToken, which
 * trades it for an openid and access token. fetchWechatUserInfo then loads the profile and hands
 * it to bindWechatAccount for the server-side bind. Each HTTP step is an asynchronous OkHttp call
 * whose result goes through MainThreadPoster before it touches the UI or the callback. The Context
 * and callback given at construction are shared by every step, and the callback is null-checked
 * before each use.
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

public class BindWxPresenter {
    private String tag = "BindWxPresenter";

    /**
     * Must be an Activity whenever it is non-null, because isActivityGone casts it.
     */
    private Context context;
    private WechatLoginCallback callback;
    /**
     * Created lazily by initWxApi on the first startWechatLogin call and reused after that.
     */
    private IWXAPI wxApi;

    public BindWxPresenter(Context context, WechatLoginCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Callers use this to drop toasts and success handling once the screen has closed.
     */
    private boolean isActivityGone() {
        return context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    /**
     * A new client is built for every request, and its interceptor adds the JSON, gzip and
     * keep-alive headers to each outgoing request.
     */
    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        Request.Builder builder = original.newBuilder()
                                .addHeader("Content-Type", "application/json;charset=UTF-8")
                                .addHeader("Accept-Encoding", "gzip, deflate")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", ":application/json");
                        return chain.proceed(builder.build());
                    }
                })
                .build();
    }

    /**
     * Registers the UrlConstants app id with the SDK before any sendReq call.
     */
    private void initWxApi() {
        String appId = UrlConstants.appId;
        wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        wxApi.registerApp(appId);
    }

    /**
     * Sends the current user's uid with the fetched profile to WechatBindModel. Only a success
     * reply with code 200 counts as bound; any other code, or onFail, passes the server message to
     * callback.onFailure.
     */
    private void bindWechatAccount(WechatBean wechat) {
        new WechatBindModel(new BindResultListener() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                if (code == 200) {
                    // A code-200 reply that arrives after the Activity is gone is dropped, so the
                    // toast, the callback and the profile update all skip.
                    if (isActivityGone()) {
                        return;
                    }
                    ToastUtils2.showLong("绑定成功！");
                    if (callback != null) {
                        callback.onSuccess(wechat);
                    }
                    // An empty head image URL or nickname leaves the stored UserManager value
                    // unchanged.
                    if (wechat != null) {
                        if (!TextUtils.isEmpty(wechat.getHeadimgurl())) {
                            UserManager.getInstance().setAvatar(wechat.getHeadimgurl());
                        }
                        if (!TextUtils.isEmpty(wechat.getNickname())) {
                            UserManager.getInstance().setNickname(wechat.getNickname());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(msg);
                    }
                }
            }
        }).bindWechat(UserManager.getInstance().getUid(),wechat);
    }

    /**
     * A network failure here only shows a toast and never reaches the callback.
     */
    private void fetchWechatUserInfo(final String openid, final String token) {
        OkHttpClient client = createHttpClient();
        // The wx.server system property can replace the default API host, and it must end with a
        // slash because the path is appended directly.
        String url = System.getProperty("wx.server", "https://api.weixin.qq.com/") + "sns/userinfo"
                + "?lang=" + "zh_CN" + "&access_token=" + token + "&openid="
                + openid;
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        if(isActivityGone()){
                            return;
                        }
                        ToastUtils2.showShort("网络连接失败，请重试...");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's callback thread, because string() blocks on
                // I/O and can be consumed only once.
                final String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        Log.d(tag, "responseStr getThirdPartBindInfo =" + responseStr);
                        WechatBean responseData = new Gson().fromJson(responseStr, WechatBean.class);
                        // Gson returns null for an empty body, which ends the flow silently with
                        // no callback.
                        if (responseData == null) {
                            return;
                        }

                        bindWechatAccount(responseData);
                    }
                });

            }
        });

    }

    /**
     * Takes the authorization code from the SDK reply and sends it, with the app id and secret
     * from UrlConstants, as an authorization_code grant.
     */
    public void requestAccessToken(String code) {
        OkHttpClient client = createHttpClient();
        String appId = UrlConstants.appId;
        String secretId = UrlConstants.appSecret;
        String url = System.getProperty("wx.server", "https://api.weixin.qq.com/") + "sns/oauth2/access_token"
                + "?appid=" + appId + "&secret=" + secretId + "&code=" + code + "&grant_type=authorization_code";

        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("TAG", "网络连接失败，请重试...");
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure("网络连接失败，请重试...");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
                MainThreadPoster.post(new TaskRunnable() {

                    @Override
                    public void run() {
                        // The response carries the access token, so only its arrival is logged
                        Log.d(tag, "responseStr getWeiXinInfo received");
                        try {
                            JSONObject jObject = new JSONObject(responseStr);
                            // getString throws JSONException when either field is missing, so the
                            // flow stops and the callback reports an authorization failure.
                            String openid = jObject.getString("openid");
                            String access_token = jObject.getString("access_token");

                            fetchWechatUserInfo(openid, access_token);
                            if (!TextUtils.isEmpty(openid)) {
                                KvStore.INSTANCE.putString("KEY_WX_OPEN_ID",openid);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure("微信授权失败，请重试...");
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Appending bindWxString to the state prefix makes the SDK reply carry it back.
     */
    public void startWechatLogin(String bindWxString) {
        final SendAuth.Req req = new SendAuth.Req();
        // 应用授权作用域
        req.scope = "snsapi_userinfo";
        // 自定义信息，可以在回调中验证
        req.state = "wechat_sdk_bind_" + bindWxString;
        if (wxApi == null) {
            initWxApi();
        }
        wxApi.sendReq(req);
        // The authorizing flag is set only after sendReq is issued, and this class never clears
        // it.
        AppConfig.setAuthorizing(true);
    }
}
