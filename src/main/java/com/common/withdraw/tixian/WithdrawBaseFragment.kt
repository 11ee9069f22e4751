/*
 * Runs a withdraw screen as a generic base fragment that observes LiveData from its view model and
 * answers each emission with a dialog, a permission check or another view-model call. A pay-type
 * emission opens a bind popup, and a retry emission checks READ_PHONE_STATE and then calls
 * yiDunVerifyPhone. A result emission shows a tip dialog, and an error emission shows an ad dialog
 * whose callback plays a reward video. A reward, or an EventBus event with code 999, calls
 * withDraw with the current tx info bean.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.anythink.core.api.ATAdInfo
import com.common.withdraw.dialog.AtmWithDrawADDialogFragment
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.common.event.MessageEvent
import com.garrilix.common.utils.ClickThrottle
import com.lxj.xpopup.XPopup

import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdListener
import unnamed.AdManager2

open class WithdrawBaseFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    /**
     * Assigned in initView, so it is null before then and the safe call in checkPhonePermission
     * skips the request.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Created on the first error and reused afterwards, so later errors do not create a second
     * dialog instance.
     */
    private var adFragment: AtmWithDrawADDialogFragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.init(requireActivity())

        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }


        //权限申请
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Runs whether or not the permission was granted, so verification is attempted either
            // way.
            mViewModel.yiDunVerifyPhone()
        }
    }

    override fun initData() = Unit

    override fun layoutId(): Int {
        return 0
    }


    private fun checkPhonePermission() {
        activity?.let { mActivity ->
            val permList = mutableListOf<String>()
            // The list holds at most this one permission; if it stays empty, the permission is
            // already granted and verification runs directly.
            if (ContextCompat.checkSelfPermission(
                    mActivity, Manifest.permission.READ_PHONE_STATE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("zhangsan", "授权..")
                permList.add(Manifest.permission.READ_PHONE_STATE)
            }
            if (permList.size == 0) {
                Log.e("zhangsan", "校验..")
                mViewModel.yiDunVerifyPhone()
            } else {
                permissionLauncher?.launch(
                    permList.toTypedArray()
                )
            }
        }
    }
    override fun createObserver() {
        Log.e("zhangsan", "base-createObserver")
        mViewModel.getPayTypeLiveData().observe(this) {
            showPayBindDialog(it)
        }
        mViewModel.getRetryLiveData().observe(this) {
            Log.e("zhangsan", "校验手机号..")
            checkPhonePermission()
        }
        mViewModel.getResultLiveData().observe(this) {
            showWithdrawTipDialog(0)
        }
        mViewModel.getErrorLiveData().observe(this) {
            showWithdrawAd(mViewModel.getTxInfoBean()?.money.toString(), mViewModel.getTxInfoBean()?.payType!!)
        }
        mViewModel.getTxInfoLiveData().observe(this) {
        }
    }


    /**
     * Delivered on the main thread because the handler calls into the view model that drives the
     * UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(messageEvent: MessageEvent?) {
        // Only code 999 starts a withdraw; null events and other codes are ignored.
        if (messageEvent?.code == 999) {
            mViewModel.withDraw(mViewModel.getTxInfoBean())
        }
    }

    private fun showWithdrawAd(money: String, payType: Int) {
        // Returns early when the throttle refuses, so nothing is shown.
        if (!ClickThrottle.canShowDialogOnce()) {
            return
        }
        if (adFragment == null) adFragment = AtmWithDrawADDialogFragment.newInstance()

        // Shows the dialog only when no ad is already showing. The last argument is true only when
        // payType equals 2.
        if (adFragment?.isAdShowing() != true) {
            adFragment?.show(
                childFragmentManager,
                javaClass.simpleName,
                money,
                (payType == 2),
            )
        }
        // Set on every call, replacing the previous callback; 999 matches the event code handled
        // above.
        adFragment?.setOnRequestCallback {
            showRewardVideo(requireActivity(), 999)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)

        mViewModel.clear()
    }

    /**
     * 显示绑定dialog
     */
    fun showPayBindDialog(payType: Int) {
        activity?.let {
            // A bind result of 2 starts the phone auth helper; any other value shows the
            // verification popup.
            XPopup.Builder(it)
                .asCustom(PayBindDialog(it, payType, resultCallback = {
                    if (it == 2) mViewModel.startPhoneAuthHelper()
                    else mViewModel.showPhoneVerifyPopup()
                }))
                .show()
        }
    }

    /**
     * 显示提现tip dialog
     */
    fun showWithdrawTipDialog(type: Int) {
        activity?.let {
            // The tip can't be dismissed by back press or outside touch, and its callback does
            // nothing.
            XPopup.Builder(it).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                WithdrawTipDialog(it, type, callback = {
                })
            ).show()
        }
    }

    // 展示激励视频(AdManager)
    fun showRewardVideo(activity: Activity, requestCode: Int) {
        AdManager2.showAd(
            activity,
            "提现前视频",
            object : AdListener {
                override fun onAdReward(info: ATAdInfo) {
                    // Only the reward event triggers the withdraw, reusing the same tx info bean
                    // as the 999 event path.
                    mViewModel.withDraw(mViewModel.getTxInfoBean())

                }

            }
        )
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun lazyLoadData() {
    }

}
