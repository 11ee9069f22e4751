/*
 * Binds the home screen's header item in a multitype RecyclerView list. onBindViewHolder copies a
 * HomeMainUserInfo into a TopViewHolder: the claim-coins button, the step and coin text, up to
 * four task corners with a looping bounce, and an ad load. The holder keeps per-bind state: the
 * corner tasks, their enabled flags, the last coin count and the countdown flags. Its onClick
 * reads that state to choose between a toast, a listener callback, an EventBus post or an activity
 * launch. The holder also saves the countdown's remaining time when that view detaches and
 * restarts it when the view reattaches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GetTaskListEvent;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.StepWithdrawEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.EventConstants;
import com.garrilix.common.utils.ClickThrottle;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.utils.ToastUtils2;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.home.model.HomeConstants;
import com.garrilix.walk.utils.FormatUtils;
import com.garrilix.walk.utils.TimeFormatUtils;
import com.garrilix.walk.widget.TuiAAdView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class HomeMainTopItemBinder extends ItemViewBinder<HomeMainUserInfo, HomeMainTopItemBinder.TopViewHolder> {
    private static String TAG = "MainFlowTopItemViewBinder";
    /**
     * Passed to each holder on every bind; the holder's onClick calls its onTaskClick,
     * onSignTaskClick and onHelpClick.
     */
    private HomeCallback listener;
    /**
     * Static and assigned through the constructor, so each newly built binder replaces the
     * Activity that every binder reads for resources in onBindViewHolder.
     */
    private static Activity hostActivity;
    /**
     * Per binder instance: once it is true, later binds by this binder never report the cash-icon
     * show event again.
     */
    private boolean cashIconShown = false;
    /**
     * Static so the static TopViewHolder can reach it when the withdraw text is clicked; the most
     * recently constructed binder's launcher is the one all holders use.
     */
    private static ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Writes both static fields, so constructing a second binder changes the Activity and launcher
     * seen by holders created by the first.
     */
    public HomeMainTopItemBinder(HomeCallback listener, Activity activity, ActivityResultLauncher<Intent> resultLauncher) {
        this.listener = listener;
        this.hostActivity = activity;
        this.resultLauncher = resultLauncher;
    }

    /**
     * Null-safe helper that clears a view's current animation before startShakeAnimation starts
     * the shared one.
     */
    private void stopAnimation(View view) {
        if (view == null){
            return;
        }
        view.clearAnimation();
    }

    @Override
    protected void onBindViewHolder(@NonNull TopViewHolder holder, @NonNull HomeMainUserInfo headerMainUserInfo) {
        LogUtil.logError(TAG, "onBindViewHolder  ");
        HomeMainUserDataBean data = headerMainUserInfo.getData();
        Log.e("devuser","客服url:"+(data != null ? data.getKf_url() : null));
        if (data == null) {
            return;
        }

        String title = data.getKspzglq_btn_text();
        // Null or empty text keeps whatever the layout or an earlier bind set; otherwise the text
        // is parsed as compact HTML.
        if (!TextUtils.isEmpty(title)) {
            holder.clickGetGoldText.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        }

        Drawable left = null;

        // The ad icon is added only when the switch reads 0; for any other value left stays null
        // and the setter below clears any earlier icon.
        if (AppConfigManager.appConfig.getStepRewardAdSwitch() == 0) {
            left = ResourcesCompat.getDrawable(hostActivity.getResources(), R.mipmap.home_big_btn_ad, null);
            if (left != null) {
                // Compound drawables passed to setCompoundDrawablesRelative need explicit bounds;
                // without setBounds the icon would have zero size and not show.
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            }
        }

        holder.clickGetGoldText.setCompoundDrawablesRelative(left, null, null, null);
        // Without an icon the text is fully centred; with an icon only vertical centring is used,
        // so the icon and text sit together at the start.
        holder.clickGetGoldText.setGravity(left == null ? Gravity.CENTER : Gravity.CENTER_VERTICAL);

        // The string resource is a format that takes the step sum followed by three lookup words;
        // the formatted result is then parsed as HTML.
        holder.stepCountText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.home_step_count, headerMainUserInfo.getStepSum(),
                LookupKeys.getReceiveWord(), LookupKeys.getRewardWord(), LookupKeys.getStepRewardWord())));
        // onClick reads these fields later. They are refreshed only on binds that get past the
        // null-data check.
        holder.listener = listener;
        holder.userInfo = headerMainUserInfo;
        holder.homeSignTask = headerMainUserInfo.getHomeSignTask();
        holder.uidText.setText("ID:" + UserManager.getInstance().getUid());
        holder.withdrawText.setText(" 微信" + LookupKeys.getWithdrawWord() + " ");
        LogUtil.logError(TAG, "holder.mCoinCount = " + holder.coinCount + " data.getGold() = " + data.getGold());
        // The coin text is rewritten only when the gold value differs from the one recorded at the
        // previous bind; coinCount starts at 1. For example, a previous value of 500 and a new
        // value of 520 sets the text to "520", and a second bind at 520 skips the call.
        if (holder.coinCount != data.getGold()){
            holder.userGoldText.setText("" + data.getGold());
        }
        holder.coinCount = data.getGold();
        List<MainHeaderTaskBean> taskBeanList = headerMainUserInfo.getTaskBeanList();
        // Visibility by count: one task shows left-top only, two add left-bottom, three add
        // right-top, and four or more show all four corners. A null or empty list leaves every
        // corner as it was.
        if (taskBeanList != null && !taskBeanList.isEmpty()){
            int size = taskBeanList.size();
            if (size == 0){
                holder.leftTopLayout.setVisibility(View.GONE);
                holder.leftBottomLayout.setVisibility(View.GONE);
                holder.rightTopLayout.setVisibility(View.GONE);
                holder.rightBottomLayout.setVisibility(View.GONE);
            }else if(size == 1){//只显示一个
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.GONE);
                holder.rightTopLayout.setVisibility(View.GONE);
                holder.rightBottomLayout.setVisibility(View.GONE);
            }else if(size == 2){//显示两个
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.GONE);
                holder.rightBottomLayout.setVisibility(View.GONE);
            }else if(size == 3){//显示三个
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.VISIBLE);
                holder.rightBottomLayout.setVisibility(View.GONE);
            }else {//四个都显示
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.VISIBLE);
                holder.rightBottomLayout.setVisibility(View.VISIBLE);
            }
        }
        if (taskBeanList != null && !taskBeanList.isEmpty()){
            // Only indexes 0 to 3 have a case, so a fifth or later entry in the list is ignored.
            for (int i = 0; i < taskBeanList.size(); i++) {
                MainHeaderTaskBean item = taskBeanList.get(i);
                switch (i){
                    case 0:
                        // For this type string the left-top corner shows its guide view and the
                        // first background; any other type hides the guide and uses the other
                        // background.
                        if ("zfblxj".equals(item.getType())){//支付宝现金
                            holder.leftTopGuide.setVisibility(View.VISIBLE);
                            holder.leftTopGold.setBackgroundResource(R.mipmap.home_pic_zfb_hb);
                        }else {//微信现金
                            holder.leftTopGuide.setVisibility(View.GONE);
                            holder.leftTopGold.setBackgroundResource(R.mipmap.home_pic_wechat_hb);
                        }
                        // Stored for onClick, which reads the task's type, remaining count and
                        // task id.
                        holder.leftTopTask = item;
                        // A times value above 1 marks the corner as cooling down. The label then
                        // shows formatTime of times * 1000 (for example, 90 becomes
                        // formatTime(90000)), and a click only shows a toast. A value of 0 or 1
                        // shows the name and allows clicks.
                        if (item.getTimes() > 1) {
                            holder.leftTopEnabled = false;
                            holder.leftTopName.setText(TimeFormatUtils.formatTime(item.getTimes() * 1000));
                        }else {
                            holder.leftTopEnabled = true;
                            holder.leftTopName.setText(item.getName());
                        }
                        //无剩余次数或冷却中时隐藏指示图
                        if (item.getRemain_num() <= 0 || item.getTimes() > 1){
                            holder.leftTopGuide.setVisibility(View.GONE);
                        }
                        // Set again here so the corner is visible whatever the size branch above
                        // decided.
                        holder.leftTopLayout.setVisibility(View.VISIBLE);
                        // startShakeAnimation leaves an already running bounce alone, so rebinding
                        // the item does not restart it.
                        startShakeAnimation(holder, holder.leftTopLayout);//左上角
                        break;
                    case 1:
                        // Same pattern as the left-top corner, but without a guide view or
                        // remaining-count check on bind.
                        if ("zfblxj".equals(item.getType())){//支付宝现金
                            holder.leftBottomGold.setBackgroundResource(R.mipmap.home_pic_zfb_hb);
                        }else {//微信现金
                            holder.leftBottomGold.setBackgroundResource(R.mipmap.home_pic_wechat_hb);
                        }
                        holder.leftBottomTask = item;
                        if (item.getTimes() > 1) {
                            holder.leftBottomEnabled = false;
                            holder.leftBottomName.setText(TimeFormatUtils.formatTime(item.getTimes() * 1000));
                        }else {
                            holder.leftBottomEnabled = true;
                            holder.leftBottomName.setText(item.getName());
                        }
                        holder.leftBottomLayout.setVisibility(View.VISIBLE);
                        startShakeAnimation(holder, holder.leftBottomLayout);//左下角
                        break;
                    case 2:
                        if ("zfblxj".equals(item.getType())){//支付宝现金
                            holder.rightTopGold.setBackgroundResource(R.mipmap.home_pic_zfb_hb);
                        }else {//微信现金
                            holder.rightTopGold.setBackgroundResource(R.mipmap.home_pic_wechat_hb);
                        }
                        holder.rightTopTask = item;
                        if (item.getTimes() > 1) {
                            holder.rightTopEnabled = false;
                            holder.rightTopName.setText(TimeFormatUtils.formatTime(item.getTimes() * 1000));
                        }else {
                            holder.rightTopEnabled = true;
                            holder.rightTopName.setText(item.getName());
                        }
                        holder.rightTopLayout.setVisibility(View.VISIBLE);
                        startShakeAnimation(holder, holder.rightTopLayout);//右上角
                        break;
                    case 3:
                        // The right-bottom corner stores no task and gets no label here; this
                        // branch only makes it visible for this type. Its click posts the step sum
                        // instead of a task.
                        if ("bstx".equals(item.getType())){//提现
                            holder.rightBottomLayout.setVisibility(View.VISIBLE);
                        }
                        // The bounce is started even when the layout is not visible.
                        startShakeAnimation(holder, holder.rightBottomLayout);//右下角
                        break;
                }
            }
        }

        // Reports the show event at most once per binder, the first time any of the three stored
        // corner tasks has this type.
        if (((holder.leftTopTask != null && "zfblxj".equals(holder.leftTopTask.getType())) ||
             (holder.leftBottomTask != null && "zfblxj".equals(holder.leftBottomTask.getType())) ||
             (holder.rightTopTask != null && "zfblxj".equals(holder.rightTopTask.getType())))
             && !cashIconShown) {
            cashIconShown = true;
            UmengReporter.getInstance().reportEvent(AppConfig.appContext,
                    "cashicon-show");
        }

        // A yundongRedTime value above 1 makes a claim-coins click show a toast; 0 or 1 allows it.
        // This is the same threshold used for the task times.
        if (data.getYundongRedTime() > 1){
            holder.clickGoldEnabled = false;
        }else {
            holder.clickGoldEnabled = true;
        }

        // The formatted sign value is cached under this key only when formatting gives a non-empty
        // string, so an empty result keeps the value stored earlier.
        String rmb = FormatUtils.formatNumber(data.getSign_hot());
        if (!TextUtils.isEmpty(rmb)) {
            KvStore.INSTANCE.putString("KEY_SIGN_RMB_COUNT", rmb);
        }
        // The ad is reloaded on every bind, with the position constant passed as a string.
        holder.adView.loadAd(HomeConstants.AD_POSITION+"",1);

    }

    @Override
    protected void onViewAttachedToWindow(@NonNull TopViewHolder holder) {
        super.onViewAttachedToWindow(holder);
            if (holder.leftTopLayout.isShown()){
                startShakeAnimation(holder, holder.leftTopLayout);//左上角
            }
            if (holder.leftBottomLayout.isShown()){
                startShakeAnimation(holder, holder.leftBottomLayout);//左下角
            }
            if (holder.rightTopLayout.isShown()){
                startShakeAnimation(holder, holder.rightTopLayout);//右上角
            }
    }

    /**
     * Each holder creates one TranslateAnimation lazily and shares it across all its corners, so
     * they bounce in step. The animation moves 15 px down and back, 500 ms each way, and repeats
     * forever.
     */
    void startShakeAnimation(TopViewHolder holder, View view) {
        if (view == null){
            return;
        }

        if (holder == null){
            return;
        }

        if (holder.shakeAnimation == null) {
            holder.shakeAnimation = new TranslateAnimation(0, 0, 0, 15);
            holder.shakeAnimation.setDuration(500);
            holder.shakeAnimation.setRepeatMode(Animation.REVERSE);
            holder.shakeAnimation.setRepeatCount(Animation.INFINITE);
        }

        //动画未在运行时重新开始
        if (view.getAnimation() != holder.shakeAnimation || !view.getAnimation().hasStarted() || view.getAnimation().hasEnded()) {
            stopAnimation(view);
            view.startAnimation(holder.shakeAnimation);
        }
    }

    @NonNull
    @Override
    protected TopViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LogUtil.logError(TAG, "onCreateViewHolder  ");
        return new TopViewHolder(inflater.inflate(R.layout.home_main_step_top_layout, parent, false));
    }

    /**
     * Holds the header's views and the state that onClick uses. As OnClickListener it handles
     * every clickable view; as GoldRequestCallback it triggers a task reload after gold is
     * received. As OnAttachStateChangeListener on the countdown view, it pauses and resumes the
     * timer with that view's attachment.
     */
    static class TopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, GoldRequestCallback, View.OnAttachStateChangeListener {
        public HomeCallback listener;
        private HomeMainUserInfo userInfo;
        public HomeSignTask homeSignTask;//签到任务
        /**
         * Created by startShakeAnimation on first use and reused across later binds.
         */
        private Animation shakeAnimation;//抖动动画

        private ViewGroup leftTopLayout;//左上角
        private TextView leftTopGold;
        private TextView leftTopName;
        private View leftTopGuide;
        private RelativeLayout rightTopLayout;//右上角
        private TextView rightTopGold;
        private TextView rightTopName;
        private RelativeLayout leftBottomLayout;//左下角
        private TextView leftBottomGold;
        private TextView leftBottomName;
        private RelativeLayout rightBottomLayout;//右下角
        private RelativeLayout countDownLayout;//倒计时
        private CountdownView countDownView;//倒计时
        private TextView countDownTips;//倒计时提示

        private TextView withdrawText;
        private TextView userGoldText;
        private TuiAAdView adView;
        private TextView helpText;
        //点击领取金币
        private TextView clickGetGoldText;
        private ImageView chbImage, qdImage, chargeImage;
        //步数、ID
        private TextView stepCountText, uidText;


        private MainHeaderTaskBean leftTopTask, leftBottomTask, rightTopTask;
        /**
         * Remaining countdown in milliseconds, saved when countDownView detaches; reattaching
         * restarts from it only if the value is positive.
         */
        private long countDownRemain;

        //最新的金币数
        private int coinCount = 1;
        /**
         * Set false by onBindViewHolder when the corner's task times value is above 1; onClick
         * then shows a cooldown toast instead of acting.
         */
        private boolean leftTopEnabled = true;
        private boolean rightTopEnabled = true;
        private boolean leftBottomEnabled = true;
        private boolean clickGoldEnabled = true;
        /**
         * Read by the countdown click: disableLuckClick is checked first, then enableLuckClick. In
         * this file only the countdown's end listener writes these flags, setting enable and
         * clearing disable.
         */
        private boolean disableLuckClick;
        private boolean enableLuckClick;

        TopViewHolder(@NonNull View itemView) {
            super(itemView);
            // The casts must match the layout's view types; leftTopLayout is cast only to
            // ViewGroup, while the other corners are cast to RelativeLayout.
            leftTopLayout = (ViewGroup) itemView.findViewById(R.id.task_lay_left_top);//左上角
            leftTopGold = (TextView) itemView.findViewById(R.id.task_gold_left_top);
            leftTopName = (TextView) itemView.findViewById(R.id.task_name_left_top);
            leftTopGuide = itemView.findViewById(R.id.task_guide_left_top);
            rightTopLayout = (RelativeLayout) itemView.findViewById(R.id.task_lay_right_top);//右上角
            rightTopGold = (TextView) itemView.findViewById(R.id.task_gold_right_top);
            rightTopName = (TextView) itemView.findViewById(R.id.task_name_right_top);
            leftBottomLayout = (RelativeLayout) itemView.findViewById(R.id.task_lay_left_bottom);//左下角
            leftBottomGold = (TextView) itemView.findViewById(R.id.task_gold_left_bottom);
            leftBottomName = (TextView) itemView.findViewById(R.id.task_name_left_bottom);
            rightBottomLayout = (RelativeLayout) itemView.findViewById(R.id.task_lay_right_bottom);//右下角

            countDownLayout = (RelativeLayout) itemView.findViewById(R.id.count_down_lay_1);
            countDownView = (CountdownView) itemView.findViewById(R.id.count_down_view_1);
            countDownTips = (TextView) itemView.findViewById(R.id.count_down_tips_1);

            // 提现
            withdrawText = (TextView) itemView.findViewById(R.id.withdrawTv);
            // 金币
            userGoldText = (TextView) itemView.findViewById(R.id.userGoldTv);
            // 广告
            adView = (TuiAAdView) itemView.findViewById(R.id.ta_ad);

            helpText = (TextView) itemView.findViewById(R.id.helpTv);
            // 点击领取金币
            clickGetGoldText = (TextView) itemView.findViewById(R.id.clickGetGoldTv);
            chbImage = (ImageView) itemView.findViewById(R.id.chb_img);
            qdImage = (ImageView) itemView.findViewById(R.id.qd_img);
            chargeImage = (ImageView) itemView.findViewById(R.id.charge_img);


            // 用户ID
            uidText = (TextView) itemView.findViewById(R.id.uid);
            // 步数
            stepCountText = (TextView) itemView.findViewById(R.id.stepCountTv);


            //***** 设置监听 *******/
            helpText.setOnClickListener(this);
            // Every clickable view routes to the same onClick, which dispatches by view id.
            clickGetGoldText.setOnClickListener(this);
            chbImage.setOnClickListener(this);
            qdImage.setOnClickListener(this);
            chargeImage.setOnClickListener(this);
            withdrawText.setOnClickListener(this);
            countDownLayout.setOnClickListener(this);
            leftTopLayout.setOnClickListener(this);
            rightTopLayout.setOnClickListener(this);
            leftBottomLayout.setOnClickListener(this);
            rightBottomLayout.setOnClickListener(this);


            // The listener is registered on the countdown view itself, so the timer pauses and
            // resumes with that view's window attachment.
            countDownView.addOnAttachStateChangeListener(this);
            //每隔1秒回调一次
            countDownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long time) {
                    if (userInfo != null && userInfo .getData() != null){
                        userInfo.getData().setSqhbResiduetime((int) time / 1000);
                    }
                    LogUtil.logError(TAG, "mLuckCountDownView onInterval  SqhbResiduetime = " + time);
                }
            });
            // When the timer finishes, the timer view is swapped for a claim prompt and the flags
            // are set so the next countdown click posts the claim event.
            countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if (cv == null){
                        return;
                    }
                    if (countDownView != null && countDownTips != null) {
                        long residueTime = cv.getRemainTime();
                        LogUtil.logError(TAG, "mLuckCountDownView end RemainTime = " + residueTime);
                        countDownView.setVisibility(View.GONE);
                        countDownTips.setVisibility(View.VISIBLE);
                        countDownTips.setText("立即" + LookupKeys.getClaimWord());
                        enableLuckClick = true;
                        disableLuckClick = false;
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // This throttle check runs before any dispatch; a false result drops the click
            // entirely.
            if (!ClickThrottle.canShowDialogOnce2()) {
                return;
            }
            Context mContext = itemView.getContext();
            if (mContext == null) {
                return;
            }
            int id = v.getId();
            // Launches through the static launcher so the result comes back to the host; the other
            // screen launches below use plain startActivity with extra types 3 and 4.
            if (id == R.id.withdrawTv) {//提取金币
                Intent goldNeedCashIntent = new Intent(mContext, InnerSplashActivityNew.class);
                goldNeedCashIntent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 10);
                resultLauncher.launch(goldNeedCashIntent);
            }else if(id == R.id.task_lay_left_top){//左上角
                // The null and cooldown checks come before the type branch. For this type the
                // remaining count must be positive, or a daily-limit toast is shown; any other
                // type posts a YunDongEvent carrying the task id as a string.
                if (leftTopTask == null){
                    return;
                }
                if (!leftTopEnabled) {
                    ToastUtils2.showShort(LookupKeys.getRewardWord() + "冷却中，请稍后再来!");
                    return;
                }
                if ("zfblxj".equals(leftTopTask.getType())) {
                    UmengReporter.getInstance().reportEventWithType(AppConfig.appContext, "cashicon-click", "cashicon-click-count(点击次数)");
                    if (leftTopTask.getRemain_num() > 0){
                        listener.onTaskClick(leftTopTask);
                    }else {
                        ToastUtils2.showShort("今日" + LookupKeys.getClaimWord() + "已达上限，请明日再来~");
                    }
                }else {
                    YunDongEvent event = new YunDongEvent(""+leftTopTask.getTask_id(), false, YunDongEvent.POSITION_RED);
                    EventBus.getDefault().post(event);
                }
            }else if(id == R.id.task_lay_left_bottom){//左下角
                // Same rules as the left-top corner, applied to the left-bottom task and its
                // enabled flag.
                if (leftBottomTask == null){
                    return;
                }
                if (!leftBottomEnabled) {
                    ToastUtils2.showShort(LookupKeys.getRewardWord() + "冷却中，请稍后再来!");
                    return;
                }
                if ("zfblxj".equals(leftBottomTask.getType())) {
                    UmengReporter.getInstance().reportEventWithType(AppConfig.appContext, "cashicon-click", "cashicon-click-count(点击次数)");
                    if (leftBottomTask.getRemain_num() > 0){
                        listener.onTaskClick(leftBottomTask);
                    }else {
                        ToastUtils2.showShort("今日" + LookupKeys.getClaimWord() + "已达上限，请明日再来~");
                    }
                }else {
                    YunDongEvent event = new YunDongEvent(""+leftBottomTask.getTask_id(), false, YunDongEvent.POSITION_RED);
                    EventBus.getDefault().post(event);
                }
            }else if(id == R.id.task_lay_right_top){//右上角
                // Same rules as the left-top corner, applied to the right-top task and its enabled
                // flag.
                if (rightTopTask == null){
                    return;
                }
                if (!rightTopEnabled) {
                    ToastUtils2.showShort(LookupKeys.getRewardWord() + "冷却中，请稍后再来!");
                    return;
                }
                if ("zfblxj".equals(rightTopTask.getType())) {
                    UmengReporter.getInstance().reportEventWithType(AppConfig.appContext, "cashicon-click", "cashicon-click-count(点击次数)");
                    if (rightTopTask.getRemain_num() > 0){
                        listener.onTaskClick(rightTopTask);
                    }else {
                        ToastUtils2.showShort("今日" + LookupKeys.getClaimWord() + "已达上限，请明日再来~");
                    }

                }else {
                    YunDongEvent event = new YunDongEvent(""+rightTopTask.getTask_id(), false, YunDongEvent.POSITION_RED);
                    EventBus.getDefault().post(event);
                }
            }else if(id == R.id.task_lay_right_bottom) {//右下角
                // Posts the bound step sum as a string, whatever type the fourth task had.
                StepWithdrawEvent event = new StepWithdrawEvent();
                event.setStepNum(userInfo.getStepSum() + "");
                EventBus.getDefault().post(event);
            } else if (id == R.id.count_down_lay_1) {//手气倒计时
                Log.e(TAG, "手气"+ LookupKeys.getRewardWord()+" mDisableClickLuckCountDownImg = " + disableLuckClick + " mEnableClickLuckCountDownImg = " + enableLuckClick);
                // The disable flag takes priority over the enable flag; if neither is set, the
                // countdown is treated as still cooling down.
                if (disableLuckClick) {//不可领取
                    ToastUtils2.showShort("今日手气" + LookupKeys.getRewardWord() + LookupKeys.getClaimWord() + "完毕，请明天再来");
                    return;
                }
                if (enableLuckClick) {//可以领取
                    EventBus.getDefault().post(new EventConstants(true, "limitSqhb", EventConstants.LIMIT_TYPE, ""));
                } else {
                    ToastUtils2.showShort("手气" + LookupKeys.getRewardWord() + "冷却中，请稍后再来");
                }
            }else if (id == R.id.chb_img) {
                Intent withdrawIntent = new Intent(mContext, InnerSplashActivityNew.class);
                withdrawIntent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 3);
                mContext.startActivity(withdrawIntent);
            }else if (id == R.id.qd_img) {//签到
                // Passes the sign task stored at the last bind, which may be null.
                if (listener != null) {
                    listener.onSignTaskClick(homeSignTask);
                }
            }else if (id == R.id.charge_img) {
                Intent goldNeedCashIntent = new Intent(mContext, InnerSplashActivityNew.class);
                goldNeedCashIntent.putExtra(InnerSplashActivityNew.EXTRA_TYPE, 4);
                mContext.startActivity(goldNeedCashIntent);
            }else if (id == R.id.clickGetGoldTv) {//领取金币
                // The flag comes from yundongRedTime at bind. A switch value of 1 posts the event
                // with true; any other value posts it with false.
                if (!clickGoldEnabled) {
                    ToastUtils2.showShort("你刚"+LookupKeys.getReceiveWord() + "了" + LookupKeys.getRewardWord() + "，请再积累步数后来" + LookupKeys.getClaimWord() + "吧!");
                    return;
                }
                if (AppConfigManager.appConfig.getStepRewardAdSwitch() == 1) {
                    EventBus.getDefault().post(new YunDongEvent("", true, YunDongEvent.POSITION_STEP));
                } else {
                    EventBus.getDefault().post(new YunDongEvent("", false, YunDongEvent.POSITION_STEP));
                }
                UmengReporter.getInstance().reportEvent(mContext, "count_click_llq");
            }else if (id == R.id.helpTv) {
                // Does nothing when no listener was bound.
                if (listener != null) {
                    listener.onHelpClick();
                }
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            if (countDownView != null && countDownRemain > 0) {
                countDownView.start(countDownRemain);
            }
            LogUtil.logError(TAG, "CountDown onViewAttachedToWindow  CountDownTime = " + countDownRemain);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Saves the remaining time before detaching, so the attach handler can resume from it.
            if (countDownView != null) {
                countDownRemain = countDownView.getRemainTime();
            }
            LogUtil.logError(TAG, "CountDown onViewDetachedFromWindow  CountDownTime = " + countDownRemain);
        }

        @Override
        public void onGoldReceived(GoldBean goldBean, String message) {
            MainThreadPoster.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new GetTaskListEvent());
                }
            }, 1200);
        }

        @Override
        public void onError(String errMsg) {
            LogUtil.logError(TAG, "errMsg = " + errMsg);
        }
    }


}
