/*
 * Shows a splash ad over the activity content, or closes at once when a stored switch and the
 * remote config allow it. The constructor registers with EventBus, inflates the layout, and then
 * either posts a close after 100 ms or posts showAd. showAd attaches this view to
 * android.R.id.content and has AdRouter render the ad into binding.adSplashContent. A
 * CloseSplashEvent reaches initEvent, which calls the close listener and hides the view. The
 * context must be an Activity, because it is cast to one.
 */
package com.garrilix.walk.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.anythink.core.api.ATAdInfo;
import com.garrilix.common.dialog.SplashDialog;
import com.garrilix.common.event.CloseSplashEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.SplashViewLayoutBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdListener;
import unnamed.AdManager2;
import unnamed.AdRouter;
import unnamed.AppConfigManager;
import unnamed.KvStore;
import unnamed.MainThreadPoster;
import unnamed.TaskRunnable;

public class SplashView extends FrameLayout {
    private SplashViewLayoutBinding binding;
    private CloseListener closeListener;
    private SplashDialog dialog;
    private Context context;
    /**
     * Passed to AdRouter together with the ad. The setter keeps it non-null, and it must be set
     * before the posted showAd runs.
     */
    private String moduleType = "";

    public SplashView(@NonNull Context context) {
        this(context, null);
    }

    public SplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 开屏广告
        setupSplash();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void setupSplash() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View splash = LayoutInflater.from(context).inflate(R.layout.splash_view_layout, null);
        binding = (SplashViewLayoutBinding) DataBindingUtil.bind(splash);
        addView(splash);

        // Only 1 and 0 can close early, each gated by its own remote flag; the default 2 and any
        // other value go straight to the ad.
        int toolSwitch = KvStore.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 2);

        Log.e("SplashView", "toolSwitch:" + toolSwitch);

        if (toolSwitch == 1 && !AppConfigManager.appConfig.isStoreKpSwitch()) {
            // Delayed by 100 ms, so a close listener set right after construction is already in
            // place when this runs.
            MainThreadPoster.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    if (closeListener != null) {
                        closeListener.onClose();
                    }

                    Log.e("SplashView", "onSplashClose000--");

                    // initEvent handles this event as well, so the listener's onClose is reached
                    // once here and once there, and then the view is hidden.
                    EventBus.getDefault().post(new CloseSplashEvent());
                }
            }, 100L);
            return;
        }


        if (toolSwitch == 0 && !AppConfigManager.appConfig.isXxlKpSwitch()) {
            MainThreadPoster.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    if (closeListener != null) {
                        closeListener.onClose();
                    }

                    Log.e("SplashView", "onSplashClose1111--");

                    EventBus.getDefault().post(new CloseSplashEvent());
                }
            }, 100L);

            return;
        }

        Log.e("SplashView", "开始处理开屏");

        // Until onAdShow, the view stays transparent and not clickable; onAdShow turns it white
        // and clickable.
        setClickable(false);
        setBackgroundColor(getResources().getColor(R.color.transparent));

        onSplashFinish();
    }


    public void onSplashFinish() {
        // Posted, so the module type set right after construction is the one reported.
        MainThreadPoster.post(new TaskRunnable() {
            @Override
            public void run() {
                showAd(AdManager2.SPLASH_ID);
            }
        });
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType == null ? "" : moduleType;
    }

    private void cancelDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Subscribe
    public void initEvent(CloseSplashEvent event) {
        if (closeListener != null) {
            closeListener.onClose();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in setupSplash.
        EventBus.getDefault().unregister(this);
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }


    /**
     * Adds this view to the activity's content frame before requesting the ad, so the ad container
     * is on screen. Call it only once, since adding a view that already has a parent fails.
     */
    public void showAd(String adUnitId) {
        dismissDialog();
        cancelDialog();

        ViewGroup contentFrameLayout = ((Activity) context).findViewById(android.R.id.content);
        if (contentFrameLayout != null) {
            contentFrameLayout.addView(this);
        }

        setClickable(false);
        setBackgroundColor(getResources().getColor(R.color.transparent));

        // Only onShow, skip and dismiss reach the close listener; the load, failure and click
        // callbacks do nothing here.
        AdRouter.INSTANCE.showSplashAd((Activity) context, moduleType, binding.adSplashContent, adUnitId, new AdListener() {
            @Override
            public void onAdLoaded(@Nullable ATAdInfo entity) {
            }

            @Override
            public void onAdFailed(@Nullable String adUnitId, @Nullable String adError) {
            }

            @Override
            public void onAdShow(@Nullable ATAdInfo entity) {
                if (closeListener != null) {
                    closeListener.onShow();
                }
                SplashView.this.setClickable(true);
                SplashView.this.setBackgroundColor(SplashView.this.getResources().getColor(R.color.white));
            }

            @Override
            public void onAdClick(@Nullable ATAdInfo entity) {
            }

            @Override
            public void onAdSkip(@Nullable ATAdInfo entity) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }

            @Override
            public void onAdDismiss(@Nullable ATAdInfo entity) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    /**
     * onShow has an empty default, so implementations only need onClose.
     */
    public interface CloseListener {
        public void onClose();

        default void onShow() {
        }
    }
}
