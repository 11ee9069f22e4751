/*
 * Binds one task row of a home task list shown in a RecyclerView and routes taps on that row.
 * onBindViewHolder picks the row background from its place in its group, loads icons with Glide,
 * and chooses between the countdown, active and done states. It also copies into the holder every
 * field a tap needs. The holder's onClick then reads only those copies. It ignores taps while the
 * countdown is showing, and otherwise dispatches on the URL: app-internal URL types go to
 * activities, EventBus events or a floating ad, and other URLs open an external app, a payment
 * scheme or the in-app WebView.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.event.EventConstants;
import com.garrilix.common.event.ModuleClickEvent;
import com.garrilix.common.event.TaskProgressEvent;
import com.garrilix.common.event.TixianEvent;
import com.garrilix.common.utils.JsonUtils;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.utils.ToastUtils2;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.plays.activity.HbyActivity;
import com.garrilix.walk.utils.AppInstallUtils;
import com.garrilix.walk.utils.TimeFormatUtils;
import com.garrilix.walk.utils.UrlUtils;

import org.greenrobot.eventbus.EventBus;

import java.net.URLDecoder;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One binder instance serves every row of its type, so anything kept on the binder itself is
 * shared by all of those rows rather than being per item.
 */
public class HomeTaskItemViewBinder extends ItemViewBinder<HomeTask.DataBean.ListBean, HomeTaskItemViewBinder.TaskViewHolder> {

    /**
     * Set once by the constructor and copied into each holder on bind, so every row from this
     * binder reports the same position and module type when tapped.
     */
    private int position = 0;
    private int moduleType = 0;

    public HomeTaskItemViewBinder(int position,int moduleType) {
        this.position = position;
        this.moduleType = moduleType;
    }

    @Override
    @NonNull
    protected TaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.home_task_layout, parent, false);
        return new TaskViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TaskViewHolder holder, @NonNull HomeTask.DataBean.ListBean item) {
        if(item == null){
            return;
        }
        // Each bind overwrites these stored counters with the current item's times, so the stored
        // value follows whichever matching row was bound last.
        if("tencentDownload".equals(UrlUtils.getUrlType(item.getUrl()))){
            KvStore.putInt("key_sdk_app_times",item.getTimes());
        }
        if("tencentVideo".equals(UrlUtils.getUrlType(item.getUrl()))){
            KvStore.putInt("key_sdk_video_times",item.getTimes());
        }


        // The URL is cached on the holder because onClick has no access to the item and dispatches
        // entirely on this copy.
        holder.url = item.getUrl();
        //判断背景
        if(item.isFirst() && item.isLast()){
            holder.rootLayout.setBackgroundResource(R.drawable.bg_shape_white_8);
        }else if(item.isFirst()){
            holder.rootLayout.setBackgroundResource(R.drawable.bg_shape_white_top);
        }else if(item.isLast()){
            holder.rootLayout.setBackgroundResource(R.drawable.bg_shape_white_bottom);
        }else {
            holder.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.position = position;
        holder.taskBean = item;
        holder.taskId = item.getTask_id();
        holder.viewTime = item.getViewTime();
        // An empty or null reward is normalised to "0" before it is passed on to DispatchActivity
        // from onClick.
        holder.rewardGold = TextUtils.isEmpty(item.getRewardGold())?"0":item.getRewardGold();
        holder.title = item.getTitle();
        holder.todaySteps = item.getTodaySteps();
        holder.hasGotStepRed = item.isHasGotStepRed();
        holder.moduleType = moduleType;

        String iconUrl=item.getIcon();
        // Icons whose URL ends in ".gif" are decoded as animated GIFs with full ARGB_8888 colour
        // and resource disk caching; every other icon uses Glide's default load. Both loads use
        // the application context, so they are not tied to the row's lifecycle.
        if (iconUrl != null && iconUrl.endsWith(".gif")) {
            LogUtil.logError("iconUrl","gif iconUrl = "+iconUrl);
            Glide.with(AppConfig.appContext).asGif().format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(item.getIcon()).into(holder.icon);
        } else {
            Glide.with(AppConfig.appContext).load(item.getIcon()).into(holder.icon);
        }
        holder.titleView.setText(item.getTitle());
        if(!TextUtils.isEmpty(item.getContent())){
            holder.detailContent.setText(Html.fromHtml(item.getContent()));
        }else{
            // Holders are recycled, so each property is set in both branches; otherwise a row
            // could show text or icons left from the previous item.
            holder.detailContent.setText("");
        }
        // The text size is reset on every bind for the same recycling reason.
        holder.button.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        holder.button.setText(item.getBtnContent());

        // The reward icon and amount are shown only for a non-empty reward other than "0". For
        // example, "50" shows both, while "" or "0" clears the amount and hides the icon.
        if(!TextUtils.isEmpty(item.getRewardGold()) && !"0".equals(item.getRewardGold())) {
            holder.rewardIcon.setVisibility(View.VISIBLE);
            holder.goldNumber.setText(item.getRewardGold());
            Glide.with(holder.itemView.getContext()).load(item.getRewardIcon()).into(holder.rewardIcon);
        }else{
            holder.goldNumber.setText("");
            holder.rewardIcon.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(item.getTagIcon())){
            holder.tagIcon.setVisibility(View.GONE);
        }else{
            holder.tagIcon.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(item.getTagIcon()).into(holder.tagIcon);
        }
        if(item.isHideDivider()){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }
        holder.countDownTips.setText("后可"+ LookupKeys.getActionWord());
        // The condition is read as (times != 0 && maxTimes != 0 && times >= maxTimes) ||
        // hasGotStepRed. For example, times 3 and maxTimes 3 gives the done state, while maxTimes
        // 0 can never reach it by count. Already having the reward always gives the done state.
        if(item.getTimes() != 0 && item.getMaxTimes() != 0 && item.getTimes() >= item.getMaxTimes() || item.isHasGotStepRed()){
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTips.setVisibility(View.GONE);
            holder.buttonLay.setVisibility(View.VISIBLE);
            holder.button.setText("已"+LookupKeys.getActionWord());
            holder.buttonIcon.setVisibility(View.GONE);
            holder.button.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
        }else{

            holder.buttonIcon.setVisibility(View.VISIBLE);
            holder.button.setBackgroundResource(R.drawable.selector_home_app_task);
        }
        // This block runs after the done-state block and gets the final say over buttonLay. A
        // positive countdown hides the button and shows the timer unless the reward is already
        // taken. The countdown is scaled by 1000 before formatting, so 90 becomes 90000.
        if(item.getCountdown() > 0 && !item.isHasGotStepRed()){
            holder.timeView.setVisibility(View.VISIBLE);
            holder.countDownTips.setVisibility(View.VISIBLE);
            holder.buttonLay.setVisibility(View.GONE);
            holder.timeView.setText(TimeFormatUtils.formatCountdown(item.getCountdown()*1000));
        }else{
            holder.buttonLay.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTips.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getContent2())){
            holder.buttonTips.setVisibility(View.VISIBLE);
            holder.buttonTips.setText(item.getContent2());
        }else{
            holder.buttonTips.setVisibility(View.GONE);
        }


    }

    /**
     * Holds the row's views together with copies of the bound item's fields, so the click handler
     * can act without reaching back into the adapter.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HomeTask.DataBean.ListBean taskBean;

        private ImageView icon;
        private TextView button,buttonTips;
        private RelativeLayout buttonLay;
        private View divider;
        private TextView detailContent;
        private TextView titleView;
        private ImageView rewardIcon;
        private ImageView tagIcon;
        private String url;
        private TextView countDownTips;
        private TextView goldNumber;
        public TextView timeView;
        private int viewTime;
        private View rootLayout;
        private int position;
        private String title;
        private String taskId;
        private int todaySteps;
        private boolean hasGotStepRed;
        private String rewardGold;
        private int moduleType;
        private ImageView buttonIcon;

        TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            button = itemView.findViewById(R.id.button);
            buttonTips = itemView.findViewById(R.id.button_tips);
            buttonLay = itemView.findViewById(R.id.button_lay);
            divider = itemView.findViewById(R.id.divider);
            detailContent = itemView.findViewById(R.id.detail_content);
            titleView = itemView.findViewById(R.id.title);
            rewardIcon = itemView.findViewById(R.id.rewardIconIV);
            tagIcon = itemView.findViewById(R.id.tagIcon);
            countDownTips = itemView.findViewById(R.id.count_down_view_tips);
            goldNumber = itemView.findViewById(R.id.taskGoldNumberTV);
            timeView = itemView.findViewById(R.id.tv_time);
            rootLayout = itemView.findViewById(R.id.root_lay);
            buttonIcon = itemView.findViewById(R.id.button_icon);
            // The whole row is the tap target, not just the button.
            itemView.setOnClickListener(this);
        }

        /**
         * 解析URL参数，取出以 & 分隔的参数中 url= 之后的值
         * @param urlParams 经过URL编码的参数串
         * @return url= 之后的字符串，没有时返回空串
         */
        private String parseUrlParam(String urlParams){
            if(TextUtils.isEmpty(urlParams)){
                return "";
            }
            String[] params = urlParams.split("&");
            if(params == null){
                return "";
            }
            for (int i = 0; i < params.length; i++) {
                String param = params[i];
                if(!TextUtils.isEmpty(param) && param.startsWith("url=")){
                    // Decoded only after the split, so an encoded & inside the target stays in it.
                    return URLDecoder.decode(param.substring(4)); // 返回url=之后的字符串
                }
            }
            return "";
        }
        /**
         * The cast at each call site requires the row to be inflated with an Activity context.
         */
        private void showFloatAd(final Activity activity){
            // The placement id is built from a fixed prefix plus the current reward word.
            String pid = "首页漂浮" + LookupKeys.getRewardWord();
            // None of the listener's callbacks do anything, so no outcome of the ad feeds back
            // into the task row or its bean.
            AdManager2.INSTANCE.showAd(activity, pid, new AdListener() {
                @Override
                public void onAdClick(@Nullable ATAdInfo info) {
                }
                @Override
                public void onAdShow(@Nullable ATAdInfo info) {
                }
                @Override
                public void onAdClosed(@Nullable ATAdInfo info) {
                }
                @Override
                public void onAdLoaded(@Nullable ATAdInfo info) {
                }
                @Override
                public void onAdFailed(@Nullable String s, @Nullable String s1) {
                }
                @Override
                public void onAdFinished(@Nullable ATAdInfo info) {

                }
            });
        }

        @Override
        public void onClick(View v) {
            if (itemView == null) {
                return;
            }
            // Logs the whole bound bean as JSON on every tap.
            Log.e("taskdebug","点击："+ JsonUtils.toJson(taskBean));
            final Context context = itemView.getContext();
            // While the countdown is visible the task is still waiting, so taps do nothing. This
            // ties click handling to the visibility chosen in onBindViewHolder.
            if (context == null || timeView ==null || timeView.getVisibility() ==View.VISIBLE) {
                return;
            }
            // An app URL is routed by its type inside the app; anything else is treated as an
            // external scheme or a web page.
            boolean appUrl = UrlUtils.isAppUrl(url);
            if (appUrl) {
                String urlType = UrlUtils.getUrlType(url);
                LogUtil.logDebug("HomeTaskItemViewBinder", "-----" + urlType + "-----");
                // A shopping app's deep link opens that app when its package is installed;
                // otherwise the floating ad is shown instead.
                if(!TextUtils.isEmpty(url) && url.startsWith("openapp.jdmobile:")){
                    //判断是否安装京东，如果安装了则跳到目标页面
                    if(AppInstallUtils.isAppInstalled(context,"com.jingdong.app.mall")){
                        AppInstallUtils.openApp(context,"com.jingdong.app.mall",url);
                        LogUtil.logError("HomeTaskItemViewBinder", "JD mUrl = " + url);
                    }else{
                        showFloatAd((Activity) context);
                        LogUtil.logError("HomeTaskItemViewBinder", "is not install JD app");
                    }
                }else if ("rewardVideo".equals(urlType)) {
                    showFloatAd((Activity) context);
                }else if ("qwccy".equals(urlType)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                }else if ("dati".equals(urlType)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
                }else if ("qunhongbao".equals(urlType)) {
                    EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                }else if ("chouhongbao".equals(urlType)) {
                    // Each splash launch passes a different EXTRA_TYPE value, which selects the
                    // flow the splash activity starts.
                    Intent slotIntent = new Intent(context, InnerSplashActivityNew.class);
                    slotIntent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 3);
                    context.startActivity(slotIntent);
                }else if ("flop".equals(urlType)) {
                    Intent slotIntent = new Intent(context, InnerSplashActivityNew.class);
                    slotIntent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 0);
                    context.startActivity(slotIntent);
                }else if ("byxjhb".equals(urlType)) {
                    Intent CashRedIntent = new Intent(context, CashRedEnvelopeActivity.class);
                    context.startActivity(CashRedIntent);
                }else if ("index_guideLottery".equals(urlType)) {
                    Intent slotIntent = new Intent(context, InnerSplashActivityNew.class);
                    slotIntent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2);
                    context.startActivity(slotIntent);
                }else if ("index_guideLottery".equals(urlType)) {
                    Intent slotIntent = new Intent(context, InnerSplashActivityNew.class);
                    slotIntent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 2);
                    context.startActivity(slotIntent);
                }else if (urlType.equals("kanguanggao")) {
                    // The progress event carries the bean's finished and needed counts as they
                    // were at bind time.
                    EventBus.getDefault().post(new TaskProgressEvent(taskBean.getFinish_num(),taskBean.getNeed_num()));
                }else if (urlType.contains("appInstall")) {

                    if(TextUtils.isEmpty(url)){
                        return;
                    }
                    // The toast only informs the user; it does not stop the target from being
                    // opened again.
                    if (hasGotStepRed) {
                        ToastUtils2.showShort(LookupKeys.getSubjectWord()+"已经" + LookupKeys.getActionWord());
                    }
                    // When the bean has no reward, the task is marked done both on the bean and on
                    // the holder. A later rebind of the same bean then takes the done branch in
                    // onBindViewHolder.
                    if (taskBean != null && TextUtils.isEmpty(taskBean.getRewardGold())) {
                        taskBean.setBtnContent("已" + LookupKeys.getActionWord());
                        taskBean.setHasGotStepRed(true);
                        hasGotStepRed = true;
                        button.setText("已" + LookupKeys.getActionWord());
                        button.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                    }
                    // The real target is the decoded url= parameter; an empty result gives an
                    // empty Uri. Launch failures are caught and only printed.
                    String realUrl = parseUrlParam(url);
                    LogUtil.logError("HomeTaskItemViewBinder", "url =" + realUrl);
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(realUrl));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (urlType.contains("xinrentixian")) {
                    // The bean's flag decides between launching the splash with type 10 and
                    // posting the whole bean in an event.
                    if(taskBean.isIs_tx()){
                        //提现
                        Intent slotIntent = new Intent(context, InnerSplashActivityNew.class);
                        slotIntent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 10);
                        context.startActivity(slotIntent);
                    }else{
                        EventBus.getDefault().post(new TixianEvent(taskBean));
                    }
                }else {
                    // Any other app URL type goes to DispatchActivity together with the normalised
                    // reward string.
                    DispatchActivity.start(context, urlType, rewardGold, EventConstants.SOURCE);
                }
            } else {
                // Four prefixes tied to one shopping app open it directly when it is installed,
                // and otherwise fall back to the floating ad.
                if (!TextUtils.isEmpty(url)
                        &&(url.startsWith("tbopen://")
                        || url.startsWith("tmall://")
                        || url.startsWith("taobao://")
                        || url.startsWith("m.taobao.com"))){
                    //判断手机是否安装淘宝
                    if(AppInstallUtils.isAppInstalled(context,"com.taobao.taobao")){
                        //直接打开淘宝
                        AppInstallUtils.openApp(context,"com.taobao.taobao",url);
                        LogUtil.logError("HomeTaskItemViewBinder", "taobao mUrl = " + url);
                    }else{
                        //走广告流程
                        showFloatAd((Activity) context);
                        LogUtil.logError("HomeTaskItemViewBinder", "is not install taobao app");
                    }
                } else if (title != null &&
                        title.contains(LookupKeys.getRewardWord()+"雨")) {
                    Intent intent = new Intent(context, HbyActivity.class);
                    final Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (url.startsWith("alipays:")) {
                    Log.e("taskdebug","moduleType:"+moduleType);
                    // The module click event is posted before the launch is attempted, so it fires
                    // even when the launch fails.
                    EventBus.getDefault().post(new ModuleClickEvent(moduleType == 0?6:10,1));
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        // startActivity throws when no installed app handles the scheme. In that
                        // case the dialog offers to open a download page in a browser, and the
                        // negative button just dismisses it.
                        new AlertDialog.Builder(context)
                                .setMessage("未检测到" + LookupKeys.getPayBrandWord() + "宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                } else {
                    // URLs containing "hpfx" report module 11; all other URLs report 6 or 10,
                    // depending on whether moduleType is 0.
                    if(url.contains("hpfx")) {
                        EventBus.getDefault().post(new ModuleClickEvent(11,1));
                    }else {
                        EventBus.getDefault().post(new ModuleClickEvent(moduleType == 0?6:10,1));
                    }
                    // The WebView receives every field cached at bind time. "Task" is always
                    // "cashRed", and "HasGot" reflects any change made during an earlier tap on
                    // this holder.
                    Intent webIntent = new Intent(context, WebViewActivity.class);
                    final Bundle bundle = new Bundle();
                    bundle.putString("Url", url);
                    bundle.putString("Title", title);
                    bundle.putString("TaskId", taskId);
                    bundle.putString("Task", "cashRed");
                    bundle.putInt("ViewTime", viewTime);
                    bundle.putBoolean("HasGot", hasGotStepRed);
                    bundle.putInt("position", position);
                    webIntent.putExtras(bundle);

                    context.startActivity(webIntent);
                }
            }
        }
    }
}
