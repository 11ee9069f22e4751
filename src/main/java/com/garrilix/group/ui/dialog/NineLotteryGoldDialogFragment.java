/*
 * Dialog fragment that shows the gold won in a nine-grid lottery draw. initView plays a sound and
 * hides the root. It shows or hides the double icon and tag depending on isContinue and
 * isExtraVideoResult, then asks YunDongCoinViewModel for a random coin and observes the result.
 * showWithdrawCoinInfo fills the reward text, balance and progress bar and then reveals the root.
 * onGoldReceived does the same from a GoldBean and also adds the gold to the stored total. Button
 * clicks dismiss the dialog and call OnGoldDialogListener.
 */
package com.garrilix.group.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrilix.base.BaseYDDialogFragment;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.WithdrawCoinBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.utils.LookupKeys;
import com.garrilix.common.utils.ToastUtils2;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.group.R;
import com.garrilix.group.viewmodel.YunDongCoinViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.KvStore;
import unnamed.LogUtil;
import unnamed.MainThreadPoster;
import unnamed.NumberParser;
import unnamed.SoundPlayer2;
import unnamed.TaskRunnable;
import unnamed.UmengReporter;

public class NineLotteryGoldDialogFragment extends BaseYDDialogFragment implements View.OnClickListener {

    /**
     * The argument bundle is empty; the flags below are set on the instance by the caller.
     */
    public static NineLotteryGoldDialogFragment newInstance() {
        Bundle args = new Bundle();

        NineLotteryGoldDialogFragment fragment = new NineLotteryGoldDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private TextView goldTv;

    private OnGoldDialogListener listener;
    private TextView userGoldTv;
    private TextView userMoneyTv;

    private FrameLayout tagLay;
    private TextView tagTv;
    private TextView doubleBtn;
    private ImageView ivDouble;

    /**
     * The stored gold total is read once in initView; onGoldReceived adds to this snapshot rather
     * than re-reading the store.
     */
    private String savedGold;

    private String mType;

    /**
     * Both flags are read in initView and onClick, so they must be set before the view is created.
     */
    public boolean isContinue;
    public boolean isExtraVideoResult;

    private YunDongCoinViewModel viewModel;

    /**
     * A null result is ignored and the dialog stays hidden. Otherwise the method fills the tag and
     * button texts, reward, balance and progress, then reveals the root.
     */
    private void showWithdrawCoinInfo(WithdrawCoinBean bean) {
        if (bean == null) {
            return;
        }
        tagTv.setText(bean.getJiaobiao_text());
        doubleBtn.setText(bean.getBtn_text());
        int gold = bean.getGold();
        // Posts the update event 300 ms later on the main thread, so subscribers refresh the
        // balance after this dialog has changed.
        MainThreadPoster.postDelayed(new TaskRunnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300L);

        // If the bean has no reward text, the string resource is filled with the gold count and
        // the reward label and parsed as HTML. Otherwise the bean's own HTML is shown, and any
        // exception from parsing or setting it is caught and printed.
        if (TextUtils.isEmpty(bean.getReward_text())) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + gold, LookupKeys.getRewardLabel())));
        } else {
            try {
                goldTv.setText(Html.fromHtml(bean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This branch runs only when both text fields are set; the lines below update the money
        // text regardless.
        if (userGoldTv != null && userMoneyTv != null) {
            userGoldTv.setText(String.valueOf(bean.getUserGold()));
            userMoneyTv.setText(getString(R.string.dialog_user_money, bean.getUserMoney()
                    .toString()));
        }

        // This local variable shadows the field and finds the view again from rootView, writing
        // the amount with the money unit appended.
        TextView userMoneyTv = rootView.findViewById(R.id.userMoneyTv);
        userMoneyTv.setText(bean.getUserMoney()
                .toString() + LookupKeys.getMoneyUnit());

        int progressNum = bean.getJindu_num();
        StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        // Posting to the bar defers the work until it is attached and laid out, so the width it
        // reports is measured.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progressNum);
                progressBar.getProgressBarWidth();
                final View indexView = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = indexView.getLayoutParams();
                // The index view is resized to whatever width the bar reports through the
                // callback.
                progressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {


                    @Override
                    public void getProgressBarWidth(int width) {
                        if (layoutParams != null) {
                            layoutParams.width = width;
                            indexView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });
        // The root was hidden in initView, so the dialog appears only once data is filled in.
        rootView.setVisibility(View.VISIBLE);

        // Once a result is shown the dialog cannot be cancelled, so the user must close it with
        // the close or double button.
        setDialogCancelable(false);
    }

    private void dismissDialog() {

        super.dismissDialog(true);

    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog before notifying the listener.
        if (v.getId() == R.id.closeIv) {
            dismissDialog();
            if (listener != null) {
                listener.onClose();
            }
        } else if (v.getId() == R.id.doubleBtnIv) {
            dismissDialog();
            Log.e("demo_dev", "isContinue:" + isContinue);
            Log.e("demo_dev", "isExtraVideoResult:" + isExtraVideoResult);
            // On a continued or extra-video round the double button just closes. On a first round
            // it calls onContinue to offer another round.
            if (isContinue || isExtraVideoResult) {
                if (listener != null) {
                    listener.onClose();
                }
            } else {
                if (listener != null) {
                    listener.onContinue();
                }
            }
            UmengReporter.getInstance().reportEvent(activity, "count_click_jb_double");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nine_lottery_random_gold_result;
    }

    @Override
    protected void initView(View view) {
        SoundPlayer2.playSound(SoundPlayer2.getFirstType());
        // Builds the ad slot name from a fixed prefix, the scene title and the reward label.
        adSlotId = "运动" + LookupKeys.getSceneTitle() + "-领" + LookupKeys.getRewardLabel();

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow()
                    .setDimAmount(0.85f);
        }

        rootView.setVisibility(View.GONE);
        logTag = "JLGoldDialogFragment";

        view.findViewById(R.id.dialogLay);
        goldTv = (TextView) view.findViewById(R.id.goldTv);

        doubleBtn = (TextView) view.findViewById(R.id.doubleBtnIv);

        ivDouble = view.findViewById(R.id.ivDouble);
        closeImage = view.findViewById(R.id.closeIv);
        userMoneyTv = view.findViewById(R.id.userMoneyTv);
        tagLay = view.findViewById(R.id.tagLay);
        tagTv = view.findViewById(R.id.tagTv);

        // With nothing stored the total starts from "0"; for example a stored "120" plus 30 gold
        // is saved as "150".
        savedGold = KvStore.getString("KEY_USER_GOLD", "0");

        mType = "withdraw_coin";
        // Continued and extra-video rounds hide the double icon and tag, because doubling is not
        // offered a second time.
        if (isExtraVideoResult || isContinue) {
            ivDouble.setVisibility(View.GONE);
            tagLay.setVisibility(View.GONE);
        } else {
            ivDouble.setVisibility(View.VISIBLE);
            tagLay.setVisibility(View.VISIBLE);
        }

        if (activity != null) {
            if (viewModel == null) {
                viewModel = new YunDongCoinViewModel();
            }
            if ("jlvideo".equals(mType)) {
                mType = "video";
            }
            // The request type is 2 for continued or extra-video rounds and 1 for a first round;
            // both use the "nine_lottery" scene.
            if (isExtraVideoResult || isContinue) {
                viewModel.requestRandomCoin(2, "nine_lottery");
            } else {
                viewModel.requestRandomCoin(1, "nine_lottery");
            }
        }

        // The observer is tied to the view lifecycle, so results stop arriving once the dialog's
        // view is destroyed.
        viewModel.getCoinResult()
                .observe(getViewLifecycleOwner(), new Observer<WithdrawCoinBean>() {
                    @Override
                    public void onChanged(WithdrawCoinBean coinBean) {
                        showWithdrawCoinInfo(coinBean);
                    }
                });

        closeImage.setOnClickListener(NineLotteryGoldDialogFragment.this);
        doubleBtn.setOnClickListener(NineLotteryGoldDialogFragment.this);

        // The dialog stays cancelable while loading; showing a result turns this off.
        setDialogCancelable(true);
    }

    public void setOnGoldDialogListener(OnGoldDialogListener l) {
        listener = l;
    }

    public interface OnGoldDialogListener {
        void onClose();

        void onContinue();
    }


    /**
     * The method returns early unless the activity is valid, the view is created, the fragment is
     * added and the root exists; a null model is also ignored.
     */
    @Override
    public void onGoldReceived(final GoldBean model, final String msg) {
        if (isActivityInvalid() || !viewCreated || !isAdded() || rootView == null) {
            return;
        }
        if (model == null) {
            return;
        }

        final int gold = model.getGold();
        LogUtil.logDebug(logTag, "onFetchGoldSuccess gold = " + gold + " , msg = " + msg);

        // After a local or doubled reward the button gets a fixed accept label and the double icon
        // is hidden.
        if ("local".equals(msg) || "double".equals(msg)) {
            if (doubleBtn != null) {
                doubleBtn.clearAnimation();
                doubleBtn.setText("开心收下");
                ivDouble.clearAnimation();
                ivDouble.setVisibility(View.GONE);
            }
        }

        // The new total is the stored snapshot plus this reward, written back as a string.
        int userGold = NumberParser.parseInt(savedGold) + gold;
        KvStore.putString("KEY_USER_GOLD", String.valueOf(userGold));

        MainThreadPoster.postDelayed(new TaskRunnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300L);

        if (TextUtils.isEmpty(model.getReward_text())) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + gold, LookupKeys.getRewardLabel())));
        } else {
            try {
                goldTv.setText(Html.fromHtml(model.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userGoldTv != null && userMoneyTv != null) {
            userGoldTv.setText(String.valueOf(userGold));
            userMoneyTv.setText(getString(R.string.dialog_user_money, ("" + model.getUser_money())));
        }

        // As in showWithdrawCoinInfo, the money view is found again and its text replaced with the
        // amount and unit.
        TextView userMoneyTv = rootView.findViewById(R.id.userMoneyTv);
        userMoneyTv.setText(model.getUser_money() + LookupKeys.getMoneyUnit());
        int progressNum = model.getJindu_num();
        StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progressNum);
                progressBar.getProgressBarWidth();
                final View indexView = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = indexView.getLayoutParams();
                progressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {


                    @Override
                    public void getProgressBarWidth(int width) {
                        if (layoutParams != null) {
                            layoutParams.width = width;
                            indexView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });
        rootView.setVisibility(View.VISIBLE);

        setDialogCancelable(false);
    }


    @Override
    public void onError(String errMsg) {

        // Cancelable is restored before the activity check, so it applies even when the method
        // returns early.
        setDialogCancelable(true);

        if (isActivityInvalid()) {
            return;
        }

        // The "done" code shows a toast saying today's tasks are finished.
        if ("done".equals(errMsg)) {
            ToastUtils2.postShort("今日" + LookupKeys.getTaskTitle() + "已全部完成，请明天再来");
        }

        // Dismissal needs a created view; the error is still logged and passed to the base class
        // either way.
        if (viewCreated) {
            dismissDialog();
        }

        Log.e(logTag, "onFetchGoldFail errMsg = " + errMsg + " mType = " + mType + " isShowing = " + viewCreated);
        super.onError(errMsg);
    }


}
