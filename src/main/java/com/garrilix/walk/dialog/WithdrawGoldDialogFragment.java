/*
 * Shows a gold-reward result dialog. On view creation it hides its content, starts the loading
 * spinner, asks a WithdrawCoinViewModel for coin data, and fills the views when the LiveData
 * delivers a WithdrawCoinBean. onFetchGoldSuccess fills the same views from a GoldBean, but it
 * computes the balance itself: it adds the gold to the value stored under KEY_USER_GOLD and writes
 * the sum back. Both paths post a GoldUpdateEvent 300 ms later, size the progress indicator,
 * reveal the content and stop the spinner. Closing the dialog posts a DialogCloseEvent, and the
 * double button also notifies the registered DoubleRewardListener.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.WithdrawCoinBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.event.DialogCloseEvent;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.utils.ToastUtils2;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.walk.R;
import com.garrilix.walk.home.viewmodel.WithdrawCoinViewModel;
import com.garrilix.walk.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.KvStore;
import unnamed.LogUtil;
import unnamed.MainThreadPoster;
import unnamed.UmengReporter;
import unnamed.TaskRunnable;

/**
 * The fragment is its own click listener, so the close and double views share one onClick that
 * branches on the view id.
 */
public class WithdrawGoldDialogFragment extends BaseDialogFragment implements
        View.OnClickListener {
    /**
     * Set to "withdraw_coin" in initView and written into the onFetchGoldFail log.
     */
    private String type;

    private TextView doubleButton;
    private ImageView doubleImageView;

    private DoubleRewardListener doubleListener;
    private TextView userGoldView, userMoneyView;
    /**
     * String snapshot of KEY_USER_GOLD, read once in initView. onFetchGoldSuccess adds to this
     * snapshot, and the field is not updated after the sum is written back to the store.
     */
    private String userGold;

    private TextView rewardTextView;

    /**
     * Created lazily in initView and reused if the view is rebuilt while this fragment instance
     * survives.
     */
    private WithdrawCoinViewModel viewModel;

    private FrameLayout tagLayout;
    private TextView tagTextView;
    /**
     * newInstance
     *
     * @return WithdrawGoldDialogFragment
     */
    public static WithdrawGoldDialogFragment newInstance() {
        // The arguments bundle is empty; all content is fetched after the view is built.
        WithdrawGoldDialogFragment fragment = new WithdrawGoldDialogFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定对象
     * @param data
     */
    private void updateView(WithdrawCoinBean data){
        // Runs from the LiveData observer. data must be non-null, because its getters are called
        // directly.
        int money = data.getGold();

        //按钮文案
        doubleButton.setText(data.getBtn_text());

        // TextUtils.isEmpty treats null and "" alike, so both hide the corner tag layout.
        if(TextUtils.isEmpty(data.getJiaobiao_text())){
            //隐藏角标
            tagLayout.setVisibility(View.GONE);
        }else{
            //显示角标
            tagLayout.setVisibility(View.VISIBLE);
            tagTextView.setText(data.getJiaobiao_text());
        }

        // Notifies EventBus subscribers 300 ms later on the main thread, so the event fires after
        // the views below are filled.
        MainThreadPoster
                .postDelayed(new TaskRunnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new GoldUpdateEvent());
                    }
                }, 300);

        // With no server reward_text, the amount is formatted into R.string.dialog_gold; for
        // example, gold 50 supplies "50" and the gold unit as the arguments. Html.fromHtml renders
        // any markup in either string.
        if (TextUtils.isEmpty(data.getReward_text())) {
            String rewardStr = getString(R.string.dialog_gold, money + "", LookupKeys.getGoldUnit());
            rewardTextView.setText(Html.fromHtml(rewardStr));
        } else {
            // A parse exception only prints the stack trace and leaves the previous text in place.
            try {
                rewardTextView.setText(Html.fromHtml(data.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userGoldView != null && userMoneyView != null) {
            userGoldView.setText(String.valueOf(data.getUserGold()));
            userMoneyView.setText(getString(R.string.dialog_user_money, FormatUtils.formatMoney(data.getUserGold().intValue())));
        }

        String formatUserMoney = FormatUtils.formatMoney(data.getUserGold());
        // This has the same id as userMoneyView and is written last, so this money-plus-unit text
        // is the one that stays shown.
        TextView userMoneyTextView = rootView.findViewById(R.id.userMoneyTv);
        userMoneyTextView.setText(formatUserMoney + LookupKeys.getMoneyUnit());

        // Read as a percentage, because the bar's max is set to 100 below.
        int progressValue = data.getJindu_num();
        StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        // post runs this after the current method returns, by which time rootView has been made
        // visible below.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progressValue);

                int width = progressBar.getProgressBarWidth();

                //进度指示视图宽度跟随进度条
                View view = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams laParams = view.getLayoutParams();
                if (laParams != null) {
                    // The indicator view takes the width the bar reports, so it follows the bar.
                    // Null layout params skip the resize.
                    laParams.width = width;
                    view.setLayoutParams(laParams);
                }
            }
        });

        //显示弹窗内容
        rootView.setVisibility(View.VISIBLE);
        //隐藏转圈百分比动画
        setLoading(false);
    }


    /**
     * dismissDialog
     */
    private void dismissDialog() {
        // DialogCloseEvent is posted before the base class closes the dialog with true.
        EventBus.getDefault().post(new DialogCloseEvent());
        super.closeDialog(true);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.closeIv) {
            dismissDialog();
        } else if (viewId == R.id.doubleBtnIv) {
            dismissDialog();
            if (doubleListener != null) {
                doubleListener.onDoubleClick();
            }
            UmengReporter.getInstance().reportEvent(context, "count_click_jb_double");
        }
    }

    /**
     * setDoubleListener
     *
     * @param doubleListener DoubleRewardListener
     */
    public void setDoubleListener(DoubleRewardListener doubleListener) {
        this.doubleListener = doubleListener;
    }

    @Override
    protected void initView(View view) {
        // title is a base-class field assembled from LookupKeys parts.
        title = LookupKeys.getPageName() + "页-立即" + LookupKeys.getActionName() + "-领" + LookupKeys.getGoldUnit();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setDimAmount(0.85f);
            }
        }
        // Content stays hidden until updateView or onFetchGoldSuccess makes it visible again.
        rootView.setVisibility(View.GONE);
        logTag = "JLGoldDialogFragment";
        view.findViewById(R.id.dialogLay);

        rewardTextView = view.findViewById(R.id.goldTv);
        doubleButton = view.findViewById(R.id.doubleBtnIv);
        doubleImageView = view.findViewById(R.id.ivDouble);


        closeImageView = view.findViewById(R.id.closeIv);

        userMoneyView = view.findViewById(R.id.userMoneyTv);
        //角标容器
        tagLayout = view.findViewById(R.id.tagLay);
        //角标提示文字
        tagTextView = view.findViewById(R.id.tagTv);
        // Defaults to "0" when the key has never been stored.
        userGold = KvStore.getString("KEY_USER_GOLD", "0");

        type = "withdraw_coin";

        doubleImageView.setVisibility(View.VISIBLE);

        if (context != null) {
            if (viewModel == null) {
                viewModel = new WithdrawCoinViewModel();
            }
            if ("jlvideo".equals(type)) {
                type = "video";
            }
            // The request always uses "earn_coin", whatever type holds.
            viewModel.fetchWithdrawCoin("earn_coin");
        }

        // Bound to the view lifecycle, so delivery stops when the view is destroyed, and each new
        // view registers again.
        viewModel.getCoinData().observe(getViewLifecycleOwner(), new Observer<WithdrawCoinBean>() {
            @Override
            public void onChanged(WithdrawCoinBean withdrawCoinBean) {
                updateView(withdrawCoinBean);
            }
        });

        closeImageView.setOnClickListener(this);
        doubleButton.setOnClickListener(this);

        //显示转圈菊花动画
        setLoading(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_random_gold_result;
    }


    @Override
    public void onFetchGoldSuccess(GoldBean goldBean, String msg) {
        // Each guard returns silently, without touching views or the stored gold: state lost, not
        // showing, not added, no root view, or a null bean.
        if (isStateLost()) {
            return;
        }
        if (!showing || !isAdded() || rootView == null) {
            return;
        }
        if (goldBean == null) {
            return;
        }
        int gold = goldBean.getGold();
        LogUtil.logDebug(logTag, "onFetchGoldSuccess gold = " + gold + " , msg = " + msg);
        // "local" and "double" retire the double offer: the button text changes, animations stop
        // and the double image hides. Any other message is kept in statusMsg.
        if ("local".equals(msg) || "double".equals(msg)) {
            if (doubleButton != null) {
                doubleButton.clearAnimation();
                doubleButton.setText("开心收下");
                doubleImageView.clearAnimation();
                doubleImageView.setVisibility(View.GONE);
            }
        } else {
            statusMsg = msg;
        }
        // Example: userGold "120" and gold 30 give 150, which is stored as "150".
        int userGold1 = FormatUtils.parseInt(userGold) + gold;
        KvStore.putString("KEY_USER_GOLD", String.valueOf(userGold1));

        //修改金币
        MainThreadPoster
                .postDelayed(new TaskRunnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new GoldUpdateEvent());
                    }
                }, 300);

        //奖励文字
        if (TextUtils.isEmpty(goldBean.getReward_text())) {
            String rewardStr = getString(R.string.dialog_gold, gold + "", LookupKeys.getGoldUnit());
            rewardTextView.setText(Html.fromHtml(rewardStr));
        } else {
            try {
                rewardTextView.setText(Html.fromHtml(goldBean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //当前金币数
        if (userGoldView != null && userMoneyView != null) {
            // Uses the locally computed sum, whereas updateView shows the server's user gold.
            userGoldView.setText(String.valueOf(userGold1));
            userMoneyView.setText(getString(R.string.dialog_user_money, FormatUtils.formatMoney(userGold1)));
        }

        //当前可提现金额
        String formatUserMoney = FormatUtils.formatMoney(userGold1);
        TextView userMoneyTextView = rootView.findViewById(R.id.userMoneyTv);
        userMoneyTextView.setText(formatUserMoney + LookupKeys.getMoneyUnit());

        //进度条
        int progressValue = goldBean.getJindu_num();
        StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progressValue);

                int width = progressBar.getProgressBarWidth();

                //进度指示视图宽度跟随进度条
                View view = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams laParams = view.getLayoutParams();
                if (laParams != null) {
                    laParams.width = width;
                    view.setLayoutParams(laParams);
                }
            }
        });

        //显示弹窗内容
        rootView.setVisibility(View.VISIBLE);
        setLoading(false);
    }

    @Override
    public void onFetchGoldFail(String msg) {
        // Loading is switched on before the state check, so this happens even when the method
        // returns early.
        setLoading(true);
        if (isStateLost()) {
            return;
        }

        // "done" shows a toast. The dialog closes only if it is showing, and the base class is
        // called whenever the state is not lost.
        if ("done".equals(msg)) {
            ToastUtils2.postShort("今日" + LookupKeys.getTaskName() + "已全部完成，请明天再来");
        }
        if (showing) {
            dismissDialog();
        }
        Log.e(logTag, "onFetchGoldFail errMsg = " + msg + " mType = " + type + " isShowing = " + showing);
        super.onFetchGoldFail(msg);
    }

    /**
     * Invoked from onClick after the dialog has already been dismissed.
     */
    public interface DoubleRewardListener {
        void onDoubleClick();
    }
}
