/*
 * Application class that watches the activity lifecycle to tell when the app moves between
 * background and foreground. It shows the splash screen again after the app has been away more
 * than ten seconds, keeps app activities in AppManager's stack, and lays hint views over ad video
 * activities. onCreate registers the lifecycle callbacks; initSdk sets up the SDK module and the
 * debug crash screen. The callbacks and shouldShowSplash share the inherited fields activityCount,
 * backgroundTimeMillis and skipNextSplash, so the order of created, started and stopped events
 * decides whether a splash is launched.
 */
package com.pelletia.app;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.google.gson.Gson;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.utils.ClickThrottle;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.music.GlobalMusicPlayer;
import com.garrilix.music.MusicManager;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.weldeza.home.R;
import com.weldeza.home.health.activity.HomeSplashActivity;

import unnamed.ActionReportModel;
import unnamed.AdManager;
import unnamed.AppConfigManager;
import unnamed.DensityUtils2;
import unnamed.KvStore;
import unnamed.LogUtil;

public class App extends AppKT {

    /**
     * Shared parser for the cached app config JSON that is reapplied in onActivityCreated; it is
     * created again there if it is found null.
     */
    private static Gson gson = new Gson();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here so the callbacks see every activity created from now on, including the
        // first one.
        initActivityCallbacks();
    }

    @Override
    public void initMSdkModule() {
        LogUtil.logError("App", "App initMSdkModule");
        // The returned instance is thrown away; only the call to getInstance matters here.
        ActionReportModel.getInstance();

    }

    private void initBugReport() {
        Log.i(TAG, "initBugReport isDebug = " + isDebug);
        // The crash screen is installed only when isDebug is true; otherwise the default crash
        // handling stays.
        if (isDebug) {

            // Restart sends the user back to HomeSplashActivity, and minTimeBetweenCrashesMs sets
            // a 3000 ms window between handled crashes.
            CaocConfig.Builder.create()
                    .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                    .enabled(true)
                    .showErrorDetails(true)
                    .showRestartButton(true)
                    .logErrorOnRestart(true)
                    .trackActivities(true)
                    .minTimeBetweenCrashesMs(3000)
                    .errorDrawable(R.drawable.customactivityoncrash_error_image)
                    .restartActivity(HomeSplashActivity.class)
                    .errorActivity(DefaultErrorActivity.class)
                    .eventListener(null)
                    .apply();
        }

    }

    @Override
    public void initSdk() {
        super.initSdk();
        // initMSdkModule runs only while AppConfig reports the SDK as not yet initialized.
        if (!AppConfig.instance.isSdkInited()) {
            LogUtil.logError("App", "initMSdkModule App initSDK ");
            initMSdkModule();
        }

        // The crash screen setup runs on every initSdk call, after the SDK step, whatever the flag
        // above says.
        initBugReport();
    }


    private void initActivityCallbacks() {
        long time = System.currentTimeMillis();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Log.e("linfeng","activity:"+activity);
                // A non-null savedInstanceState means the activity is being recreated, so the
                // cached config JSON is parsed again to fill AppConfigManager before the activity
                // uses it.
                String keyAppConfig = KvStore.getString("KEY_APP_CONFIG_INFO", "");
                if (savedInstanceState != null && !TextUtils.isEmpty(keyAppConfig)) {
                    try {
                        if (gson == null) {
                            gson = new Gson();
                        }
                        AppConfigBean appConfigBean = gson.fromJson(keyAppConfig, AppConfigBean.class);
                        AppConfigManager.applyAppConfig(appConfigBean);
                    } catch (Exception e) {
                        // A malformed cached string is only printed, and the activity goes on with
                        // whatever config is already loaded.
                        e.printStackTrace();
                    }
                }
                // onActivityCreated runs before onActivityStarted raises activityCount, so adding
                // one gives the count this activity will bring; 1 means it will be the first
                // visible activity.
                int count = activityCount + 1;
                // The activity is finished with no transition when its intent carries
                // FLAG_ACTIVITY_BROUGHT_TO_FRONT and is not from the app widget, unless it is
                // HomeSplashActivity as the first visible activity with a splash due.
                // Short-circuiting means shouldShowSplash runs only in that HomeSplashActivity,
                // first-activity case. That call clears skipNextSplash but leaves
                // backgroundTimeMillis as it is.
                if ((!(activity instanceof HomeSplashActivity) || count != 1 || !shouldShowSplash(System.currentTimeMillis(), false)) && (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && activity.getIntent() != null && !activity.getIntent().getBooleanExtra("from_app_widget", false)) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }

                // Ad SDK reward video, portrait ad and download activities are kept out of the
                // AppManager stack.
                if (activity instanceof Stub_Standard_Portrait_Activity
                        || activity instanceof PortraitADActivity
                        || activity instanceof KsRewardVideoActivity
                        || activity instanceof RewardvideoPortraitADActivity
                        || activity instanceof FeedDownloadActivity
                        || activity instanceof MobRewardVideoActivity
                )
                    return;
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Hint overlays go only onto these ad activities, and they are added again each
                // time one of them resumes.
                if (activity instanceof Stub_Standard_Portrait_Activity
                        || activity instanceof PortraitADActivity
                        || activity instanceof KsRewardVideoActivity
                        || activity instanceof RewardvideoPortraitADActivity
                        || activity instanceof FeedDownloadActivity
                        || activity instanceof MobRewardVideoActivity
                )
                    showVideoTips(activity);
                Log.d(TAG, " onActivityResumed  activity = " + activity);
            }


            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // A count that goes from 0 to 1 marks a return from background or the first
                // launch.
                activityCount++;
                if (activityCount == 1) {
                    foregroundTimeMillis = System.currentTimeMillis();
                    // Passing true also moves backgroundTimeMillis to now, so later checks in this
                    // foreground period measure from this moment. Example: stopped at 1000 ms and
                    // started at 13000 ms gives 12000 ms, which is above 10000, so a splash is
                    // started on top of the activity.
                    if (shouldShowSplash(foregroundTimeMillis, true)) {
                        Log.d(TAG, " 从后台到前台  HomeSplashActivity ");
                        activity.startActivity(new Intent(activity, HomeSplashActivity.class));
                    }
                    Log.d(TAG, " 从后台到前台  ");
                }
                Log.d(TAG, " onActivityStarted  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCount--;
                // At 0 no activity is visible, so the time is kept for the next splash check and
                // ads and music are released or paused.
                if (activityCount == 0) {
                    backgroundTimeMillis = System.currentTimeMillis();
                    Log.d(TAG, " 前台回到了后台 ");
                    AdManager.getInstance().release();
                    GlobalMusicPlayer.INSTANCE.pause();
                    MusicManager.INSTANCE.stopMusic();
                }
                Log.d(TAG, " onActivityStopped  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removal runs for every activity, including the ad activities that
                // onActivityCreated never added.
                AppManager.getInstance().removeActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

        });
        Log.e(TAG, "registerActivity init time  = " + (System.currentTimeMillis() - time));
    }


    /**
     * Returns true when more than ten seconds have passed since backgroundTimeMillis. A zero
     * backgroundTimeMillis gives 0 and so false, and a set skipNextSplash forces 0 once and is
     * then cleared. With setAppearTimeMillis true the stamp moves to nowTimeMillis, so an
     * immediate second call returns false. Example: background at 5000 and now at 15000 gives
     * 10000, not above the limit, so false; now at 15001 gives true.
     */
    private boolean shouldShowSplash(long nowTimeMillis, boolean setAppearTimeMillis) {
        long showSplashTimeMillis = 0;
        if (backgroundTimeMillis != 0) {
            showSplashTimeMillis = nowTimeMillis - backgroundTimeMillis;
        }
        if (skipNextSplash) {
            showSplashTimeMillis = 0;
            skipNextSplash = false;
        }
        if (setAppearTimeMillis) {
            backgroundTimeMillis = nowTimeMillis;
        }
        Log.d(TAG, "showSplash time = " + showSplashTimeMillis);
        if (showSplashTimeMillis > 10 * 1000) {
            return true;
        } else {
            return false;
        }
    }

    public void showVideoTips(Activity activity) {
        // With enableVideoTips off, nothing is added and AdManager is not released either.
        if (activity == null || !enableVideoTips) {
            return;
        }

        // This is the same release call made when the app goes to background, here made as soon as
        // an ad activity resumes.
        AdManager.getInstance().release();
        Window window = activity.getWindow();
        if (window == null) return;
        View view = window.getDecorView();
        if (view == null) return;
        // Posting to the decor view puts the view work off until the window's views are set up, so
        // android.R.id.content can be found.
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activity == null) return;
                    FrameLayout decorView = activity.findViewById(android.R.id.content);
                    if (decorView == null) return;
                    // The text hint needs both the remote config switch at 1 and the inherited
                    // showTextTips flag.
                    if (AppConfigManager.appConfig.getVideoTextTipsSwitch() == 1 && showTextTips ) {
                        View tipsView =  View.inflate(activity, R.layout.video_tips_view, null);
                        if (tipsView == null || decorView == null || activity == null) return;
                        // The hint box is 280 by 90 dp, centered horizontally, and 170 dp below
                        // the top of the content frame.
                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(DensityUtils2.dpToPx(activity, 280.0F), DensityUtils2.dpToPx(activity, 90.0F));
                        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                        layoutParams2.topMargin = DensityUtils2.dpToPx(activity, 170.0F);
                        tipsView.setLayoutParams(layoutParams2);
                        decorView.addView(tipsView);
                        // Alpha goes from 0.9 to 1.0 over ten seconds, once, because the repeat
                        // count is 0. The end listener then hides the hint, so it stays about ten
                        // seconds.
                        AlphaAnimation anim = new AlphaAnimation(0.9f, 1.0f);
                        anim.setDuration(10000);
                        anim.setRepeatCount(0);
                        anim.setRepeatMode(Animation.REVERSE);
                        TextView tiltTv = tipsView.findViewById(com.linghui.ltyb.R.id.titleTv);
                        // The message, with the reward name from LookupKeys, asks the user to
                        // watch the whole video to get the reward.
                        String tips = "不要提前关闭，完整看完视频才能获取" + LookupKeys.getRewardName() + "哦~";
                        if (tipsStyle == 1) {
                        } else if (tipsStyle == 2) {
                        } else if (tipsStyle == 3) {
                        }
                        tiltTv.setText(tips);
                        tipsView.setAnimation(anim);
                        anim.start();
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (tipsView != null)
                                    tipsView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }

                    // The download guide needs the video switch at 1 and a true answer from
                    // ClickThrottle.canShowVideoDownloadTips.
                    if (AppConfigManager.appConfig.getVideoSwitch() == 1 && ClickThrottle.canShowVideoDownloadTips()) {
                        RelativeLayout guideLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.video_download_tips, null);
                        LottieAnimationView guideFinger = guideLayout.findViewById(R.id.guide_finger);
                        ImageView tips = guideLayout.findViewById(com.kwad.sdk.R.id.title);
                        // When the Lottie finger animation ends, the finger and the title image
                        // are hidden; the rest of guideLayout stays.
                        guideFinger.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (guideFinger != null)
                                    guideFinger.setVisibility(View.GONE);
                                if (tips != null)
                                    tips.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        // 615 by 450 are raw pixels, unlike the dp margins, so the on-screen size
                        // changes with screen density. The guide sits bottom-right, 10 dp from the
                        // edge and 80 dp above the bottom.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(615, 450);
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                        layoutParams.rightMargin = DensityUtils2.dpToPx(activity, 10.0F);
                        layoutParams.bottomMargin = DensityUtils2.dpToPx(activity, 80.0F);
                        guideLayout.setLayoutParams(layoutParams);

                        decorView.addView(guideLayout);
                    }
                } catch (Exception e) {
                    // Any failure while building the overlays is printed, and the ad activity is
                    // left without them.
                    e.printStackTrace();
                }
            }
        });
    }

}
