/*
 * Shows a single image ad inside a frame: requestAd, usually reached through loadAd, asks a lazily
 * created TaAdModel for an ad, and the model's onAdReady hands the bean to setAdInfo, which sets
 * visibility, loads the image with Glide and reports an exposure. A tap on the image runs onClick,
 * which opens the ad's activity URL through openActivityUrl and then reports a click. Shows and
 * clicks also post a ModuleClickEvent with the position stored by loadAd and a code of 0 or 1.
 * Report and web URLs get the device id and user id appended as query parameters.
 */
package com.garrilix.walk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.event.ModuleClickEvent;
import com.garrilix.common.utils.ClickThrottle;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.utils.PackageUtils;
import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.model.TaAdModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigManager;
import unnamed.LogUtil;
import unnamed.MainThreadPoster;
import unnamed.TaAdEventListener;
import unnamed.TaskRunnable;
import unnamed.UserManager;

/**
 * title:   推啊广告控件
 */
public class TuiAAdView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private ImageView imageView;
    /**
     * Created by the first request that passes the gates in requestAd and reused after that; while
     * it is null, exposure and click reports are skipped.
     */
    private TaAdModel adModel;
    /**
     * Latest ad from onAdReady; taps act on this bean.
     */
    private TAAdBean adBean;
    /**
     * Set only by loadAd and stays 0 otherwise; it tags every ModuleClickEvent this view posts.
     */
    private int adPosition;

    public TuiAAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuiAAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void setAdInfo(TAAdBean adBean) {

        LogUtil.logError("TuiAAdLog", "加载成功:");

        if (adBean == null || imageView == null) {
            return;
        }

        if (adBean.getData() != null) {

            // When the ad names a package, the ad is hidden unless that package is installed.
            if (!TextUtils.isEmpty(adBean.getData().getPackageName())) {
                boolean isInstalled = PackageUtils.isInstalled(context, adBean.getData().getPackageName());
                LogUtil.logError("TuiAAdView", "setAdInfo isInstalled = " + isInstalled);
                if (!isInstalled) {
                    setVisibility(GONE);
                    return;
                }
            }

            // Without an image URL the ad is hidden; otherwise the view turns visible and the show
            // event with code 0 is posted before the image loads.
            if (!TextUtils.isEmpty(adBean.getData().getImageUrl())) {
                setVisibility(VISIBLE);
                EventBus.getDefault().post(new ModuleClickEvent(adPosition, 0));
            } else {
                setVisibility(GONE);
                return;
            }

            String imageUrl;
            try {
                imageUrl = adBean.getData().getImageUrl();
                LogUtil.logError("TuiAAdView", "gif imageUrl = " + imageUrl);
                MainThreadPoster.post(new TaskRunnable() {
                    @Override
                    public void run() {
                        // A URL ending in .gif is loaded as an animated GIF, with its decoded
                        // resource cached on disk and ARGB_8888 colour; other URLs use Glide's
                        // default load.
                        if (imageUrl != null && imageUrl instanceof String && imageUrl.endsWith(".gif")) {
                            Glide.with(AppConfig.instance).asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_ARGB_8888).load(imageUrl).into(imageView);
                        } else {
                            Glide.with(AppConfig.instance).load(imageUrl).into(imageView);
                        }
                    }
                });
                // 上报广告数据
                if (adModel != null) {
                    // The ids are joined with a leading &, so x?a=1 becomes
                    // x?a=1&device_id=D&userId=U; the report URL is expected to carry a query
                    // already.
                    String adUrl = adBean.getData().getReportExposureUrl() + "&device_id=" + ScreenUtils.getDeviceId() + "&userId=" + UserManager.getInstance().getUid();
                    adModel.reportExposure(adUrl);
                }
            } catch (Exception e) {
                // Failures here are only printed; the visibility set above stays as it is.
                e.printStackTrace();
            }
        }

    }

    /**
     * Needs a context, an ad with data and a non-empty activity URL; the click event with code 1
     * is posted before the URL is opened.
     */
    private void openActivityUrl() {

        if (context != null && adBean != null && adBean.getData() != null) {
            if (!TextUtils.isEmpty(adBean.getData().getActivityUrl())) {
                postAdEvent();
                // An alipays: URL goes to the system as an ACTION_VIEW intent; any other URL opens
                // in WebViewActivity.
                if (adBean.getData().getActivityUrl().startsWith("alipays:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBean.getData().getActivityUrl()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // If starting the intent throws, for instance when no app handles the
                        // scheme, a dialog offers to open a download page in the browser.
                        new AlertDialog.Builder(context).setMessage("未检测到"+ LookupKeys.getClientNamePrefix() +"宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri uri = Uri.parse("https://d.alipay.com");
                                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                } else {
                    // Same id suffix as the reports; the page title comes from the ad's extTitle.
                    String url = adBean.getData().getActivityUrl() + "&device_id=" + ScreenUtils.getDeviceId() + "&userId=" + UserManager.getInstance().getUid();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Url", url);
                    bundle.putString("Title", adBean.getData().getExtTitle());
                    bundle.putBoolean("showHead", true);
                    bundle.putString("Task", "H5");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with no root and then added, so the layout root's own size attributes are
        // dropped and FrameLayout's default params apply.
        View parentView = View.inflate(context, R.layout.tui_a_ad_view, null);
        imageView = parentView.findViewById(R.id.tui_a_iv);
        LinearLayout adLay = parentView.findViewById(R.id.tui_a_ad_lay);
        imageView.setOnClickListener(this);
        addView(parentView);
    }

    /**
     * 上报广告事件
     */
    private void postAdEvent() {

        EventBus.getDefault().post(new ModuleClickEvent(adPosition, 1));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tui_a_iv:
                openActivityUrl();
                // The click is reported after the URL opens, and only when a model exists and the
                // ad has a click-report URL.
                if (adModel != null && adBean != null && adBean.getData() != null) {
                    if (TextUtils.isEmpty(adBean.getData().getReportClickUrl())) {
                        return;
                    }
                    String adUrl = adBean.getData().getReportClickUrl() + "&device_id=" + ScreenUtils.getDeviceId() + "&userId=" + UserManager.getInstance().getUid();
                    adModel.reportClick(adUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 记录广告位置并请求广告
     */
    public void loadAd(String adId, int position) {
        this.adPosition = position;
        requestAd(adId, position);
    }

    /**
     * 请求广告数据
     */
    public void requestAd(String adId, int position) {
        // A switch value of 0 in the app config disables requests.
        if (AppConfigManager.appConfig.getTaSdkSwitch() == 0) {
            return;
        }
        // Requests are also dropped whenever ClickThrottle.canShowShareDialog returns false.
        if (!ClickThrottle.canShowShareDialog()) {
            return;
        }
        if (adModel == null) {
            adModel = new TaAdModel(new TaAdEventListener() {
                @Override
                public void onAdReady(TAAdBean tAAdBean, String rewardedKdValue) {
                    if (tAAdBean == null) {
                        return;
                    }
                    adBean = tAAdBean;
                    setAdInfo(adBean);
                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdComplete() {

                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onAdFail(String errorMsg, int scene) {

                }
            });

        }
        // Each call that passes the gates sends a new request; results arrive through the single
        // listener above.
        adModel.request(adId, position);
    }
}
