/*
 * Fetches the app configuration through a NetworkClient, applies it to process-wide state and
 * key-value storage, and falls back to the last stored copy when the request fails. fetchAppConfig
 * sends the request with this object as callback; onSuccess applies the fresh model and then runs
 * a ConfigFallbackTask before telling the BindResultListener, while onServerError reapplies the
 * JSON cached under KEY_APP_CONFIG_INFO and reports failure. applyAppConfig is the shared path
 * that persists the model, feeds three key strings to the ad parameters, sets switches, splash URL
 * and user data, and ends by resetting per-user flags. The static networkClient is created by the
 * constructor, so an instance must exist before applyAppConfig runs.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.UrlConstants;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.AppTencentBaiduBean;
import com.garrilix.common.bean.AppTencentBaiduListBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.lib_ad_topon.SplashAdManager;
import com.zzxy.httplibrary.AdParamsManager;

public class AppConfigManager implements NetworkClient.RequestCallback<AppConfigBean> {

    /**
     * Static and replaced by every constructor call; applyAppConfig uses it, so it needs at least
     * one instance created first.
     */
    private static NetworkClient networkClient;
    private static Gson gson = new Gson();
    /**
     * Starts as an empty bean and is replaced by each model that applyAppConfig receives.
     */
    public static AppConfigBean appConfig = new AppConfigBean();
    private BindResultListener callback;

    public AppConfigManager(BindResultListener appConfigModelCallback) {
        this.callback = appConfigModelCallback;
        networkClient = new NetworkClient();
    }

    /**
     * Does nothing unless all three strings are non-empty; they are passed to buildEncryptedData
     * in reverse order (third, second, first) and a non-empty result is parsed as JSON. Each of
     * the two nested beans either sets AdParamsManager parameters under tag "2" or "3", or, when
     * absent, passes a null config for that tag. Exceptions propagate to applyAppConfig, which
     * catches them.
     */
    private static void update(String qweasdasd, String poiuyndsnwd, String lkjhandsad) throws Exception {
        if (!TextUtils.isEmpty(qweasdasd) && !TextUtils.isEmpty(poiuyndsnwd) && !TextUtils.isEmpty(lkjhandsad)) {
            String digest = Md5SignUtils.buildEncryptedData(lkjhandsad, poiuyndsnwd, qweasdasd);

            if (TextUtils.isEmpty(digest)) {
                return;
            }

            AppTencentBaiduListBean appTencentBaiduListBean = new Gson().fromJson(digest, AppTencentBaiduListBean.class);

            AppTencentBaiduBean tencentBaiduBean = appTencentBaiduListBean.getQwertypoiu();
            if (tencentBaiduBean != null) {
                AdParamsManager.getInstance().setAdParams(tencentBaiduBean.getBaidu_qweasdzxcrfv(), tencentBaiduBean.getTencent_poiulkjhmnb(), tencentBaiduBean.getTyuighjkbnm(), tencentBaiduBean.getPoiuytrewqasdf(), tencentBaiduBean.getLkjhgfdsasdf(), tencentBaiduBean.getMnbvzxcasd(), "2");
            } else {
                AdParamsManager.getInstance().setAdConfig(null, "2");
            }

            AppTencentBaiduBean asdfglkjhBean = appTencentBaiduListBean.getAsdfglkjh();

            if (asdfglkjhBean != null) {
                AdParamsManager.getInstance().setAdParams(asdfglkjhBean.getBaidu_qweasdzxcrfv(), asdfglkjhBean.getTencent_poiulkjhmnb(), asdfglkjhBean.getTyuighjkbnm(), asdfglkjhBean.getPoiuytrewqasdf(), asdfglkjhBean.getLkjhgfdsasdf(), asdfglkjhBean.getMnbvzxcasd(), "3");
            } else {
                AdParamsManager.getInstance().setAdConfig(null, "3");
            }
        }
    }

    /**
     * Stores an empty string, which onServerError treats as no cache, so a later failed fetch
     * applies nothing from storage.
     */
    public static void clearAppConfig() {
        KvStore.putString("KEY_APP_CONFIG_INFO", "");
    }

    /**
     * Reads appConfig, so it must run after applyAppConfig has assigned the new model, and
     * compares against the uid applyAppConfig has just given UserManager.
     */
    private static void applyUserFlags() {
        AppConfigBean.UserDataBean userModel = appConfig.getUserData();

        String lastBindUid = KvStore.getString("KEY_LAST_UID", "");
        String currenBindUid = UserManager.getInstance().getUid();
        // A new user whose uid differs from the last one recorded, or with none recorded, gets the
        // uid stored and the per-user counters and flags reset; a new user seen again with the
        // same uid keeps them. Example: last uid "a", current "b" resets and stores "b".
        if (userModel != null && userModel.getIsNew() == 1) {
            if (TextUtils.isEmpty(lastBindUid)
                    || !TextUtils.equals(currenBindUid, lastBindUid)) {
                KvStore.putString("KEY_LAST_UID", currenBindUid);
                KvStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
                KvStore.putInt("KEY_BEFORE_QQDTCTCCPNUM", 0);
                KvStore.putInt("KEY_AUTO_SHOW_SIGN_IN_DIALOG_COUNT", 0);
                KvStore.putBoolean("KEY_NEED_DELETE_ALL_SPORTS_CLOCK_DATA", true);
                KvStore.putBoolean("KEY_NEW_USER_RED", false);
                KvStore.putInt("close_home_reward_result_count", 0);
            }
        }

        // Runs on every apply while is_xryd is false, not once: first login and entry are marked
        // again and the chat-group and main-ad values cleared.
        if (userModel != null && !userModel.isIs_xryd()) {
            KvStore.putBoolean("KEY_IS_FIRST_LOGIN", true);

            KvStore.putBoolean("KEY_IS_FIRST_ENTER",true);
            KvStore.putString("KEY_ENTER_CHAT_GROUP","");
            KvStore.putString("DDYL_LAST_MAIN_AD_TIME","");

            KvStore.putInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT",0);
            KvStore.putInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT",0);
        }

    }

    /**
     * Saving and the ad-key update share one try block, so an error there is printed and the
     * remaining steps still run.
     */
    public static void applyAppConfig(AppConfigBean model) {
        // 保存后台返回的参数
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // This JSON is exactly what onServerError parses back when a later request fails.
            String mJson = gson.toJson(model);
            KvStore.putString("KEY_APP_CONFIG_INFO", mJson);
            // The three key strings are written to storage only when the model's nhtyujm flag is
            // set.
            if (model.isNhtyujm()) {//按照后台配置，保存当前配置的key
                saveConfigKeys(model);
            }

            //动态配置广告
            update(model.getPoiuythm(), model.getZxcvbgrew(), model.getMnbvhuiop());
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // 绑定用户uid
        AppConfigBean.UserDataBean userModel = model.getUserData();
        // The uid is set before applyUserFlags runs at the end, which compares it with the last
        // stored uid.
        if (userModel != null && !TextUtils.isEmpty(userModel.getUid())) {
            UserManager.getInstance().setUid(userModel.getUid());
        }
        // 绑定微信openid
        if (userModel != null && !TextUtils.isEmpty(userModel.getWxOpenId())) {
            KvStore.putString("KEY_WX_OPEN_ID", userModel.getWxOpenId());
        }
        // 记录每次拉取到的新配置
        appConfig = model;
        // Ad load timeout in milliseconds, with 5000 as the floor: fetch_ad_timeout 3 gives
        // max(3000, 5000) = 5000, 8 gives 8000, and 0 or a negative value gives 5000.
        int seconds = model.getFetch_ad_timeout();
        int overTimeLong = Math.max(seconds * 1000, 5000);
        SplashAdManager.INSTANCE.setLoadTimeout(overTimeLong);
        networkClient.addCallback(new NetworkClient.RequestCallback() {
            @Override
            public void onSuccess(Object data, int code, String msg) {

            }

            @Override
            public void onServerError(boolean isFail, int code, String msg) {

            }

        });

        //处理广告开关逻辑
        if (appConfig.getAdSwitch() == 1) {
            AppConfig.instance.setAdSwitch(true);
        } else if (appConfig.getAdSwitch() == 0) {
            AppConfig.instance.setAdSwitch(false);
        }

        // As with the ad switch above, only 1 or 0 change anything; any other value leaves the
        // previous switch and the stored KEY_TO_MAIN_ACTIVITY as they were.
        if (appConfig.getToolSwitch() == 1) {
            AppConfig.instance.setToolSwitch(true);
            KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        } else if (appConfig.getToolSwitch() == 0) {
            AppConfig.instance.setToolSwitch(false);
            KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 0);
        }

        //处理合规逻辑
        if (appConfig.getAdHeGui() == 1) {
            KvStore.putInt("KEY_AD_HE_GUI", 1);
        } else if (appConfig.getAdHeGui() == 0) {
            KvStore.putInt("KEY_AD_HE_GUI", 0);
        }

        //闪屏图url
        if (!TextUtils.isEmpty(appConfig.getSplashScreenPicUrl())) {
            // An absent URL stores "", so a splash image from an earlier config does not survive.
            KvStore.putString("KEY_SPLASH_URL", appConfig.getSplashScreenPicUrl());
        } else {
            KvStore.putString("KEY_SPLASH_URL", "");
        }
        // The business id is only overwritten by a non-empty value; an empty one keeps the
        // previous id.
        if (!TextUtils.isEmpty(appConfig.getYiDunOneClickBusinessId())) {
            UrlConstants.yiDunOneClickBusinessId = appConfig.getYiDunOneClickBusinessId();
        }
        LogUtil.logError("AppConfigModel", "Yi dun verify phone key = " + appConfig.getYiDunOneClickBusinessId());

        if (userModel != null) {
            // The old-user flag is written on every apply with user data, while gold is stored
            // only when non-empty.
            boolean isOldUser = userModel.isOld();
            KvStore.putBoolean("KEY_IS_OLD_USER", isOldUser);
            if (!TextUtils.isEmpty(userModel.getGold())) {
                KvStore.putString("KEY_USER_GOLD", userModel.getGold());
            }
            LogUtil.logError("AppConfigModel", "isOldUser = " + isOldUser);
        }

        applyUserFlags();

        // Marks the applied bean as new, as the last step after all storage writes.
        appConfig.setNewConfig(true);
    }

    /**
     * Writes the three strings only as a set: if any is empty none is written and earlier stored
     * values stay.
     */
    private static void saveConfigKeys(AppConfigBean model) {
        String qwertypoiu = model.getPoiuythm();
        String asdfglkjh = model.getZxcvbgrew();
        String poiuytasdf = model.getMnbvhuiop();
        if (!TextUtils.isEmpty(qwertypoiu) && !TextUtils.isEmpty(asdfglkjh) && !TextUtils.isEmpty(poiuytasdf)) {
            KvStore.putString("poiuythm", qwertypoiu);
            KvStore.putString("zxcvbgrew", asdfglkjh);
            KvStore.putString("mnbvhuiop", poiuytasdf);
        }
    }

    /**
     * Returns before touching the cache when no listener was given; code -1 is not counted as a
     * failure event, other codes are reported with their message.
     */
    @Override
    public void onServerError(boolean isFail, int code, String msg) {
        if (callback == null) {
            return;
        }
        if (code != -1) {
            AppConfig mApp = AppConfig.instance;
            UmengReporter.getInstance().reportEventWithType(mApp.getApplicationContext(), "count_app_config_fail", code + " " + msg);
        }
        //请求配置失败尝试从缓存获取
        String mJson = KvStore.getString("KEY_APP_CONFIG_INFO", "");
        // A cached config is applied first, parse errors are printed, and the listener is still
        // told of the failure afterwards.
        if (!TextUtils.isEmpty(mJson)) {
            try {
                if (gson == null) {
                    gson = new Gson();
                }
                AppConfigBean currentConfig = gson.fromJson(mJson, AppConfigBean.class);
                applyAppConfig(currentConfig);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        callback.onFail(code, msg);
    }

    /**
     * When model is null nothing is applied and the listener hears nothing.
     */
    @Override
    public void onSuccess(AppConfigBean model, int code, String msg) {
        if (model != null && appConfig != null) {
            applyAppConfig(model);
            AppConfig mApp = AppConfig.instance;
            UmengReporter.getInstance().reportEvent(mApp.getApplicationContext(), "count_app_config_success");
            // Either outcome of the task ends in callback.onSuccess with the request's code: the
            // task's str on its success, the request's msg on its failure.
            ConfigFallbackTask fallbackTask = new ConfigFallbackTask(new BindResultListener() {

                @Override
                public void onFail(int i, String str) {
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess(code, msg);
                }

                @Override
                public void onSuccess(int i, String str) {
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess(code, str);
                }
            });
            fallbackTask.run();

        }
    }

    /**
     * 调用请求配置接口
     */
    public void fetchAppConfig() {
        // The request passes this object as callback, so the result arrives in onSuccess or
        // onServerError.
        if (networkClient != null) {
            AppConfig mApp = AppConfig.instance;
            UmengReporter.getInstance().reportEvent(mApp.getApplicationContext(), "count_app_config");
            networkClient.request(this);
        }
    }

}
