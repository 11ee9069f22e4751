/*
 * Base DialogFragment for withdrawal screens: it inflates a data-bound layout, builds a ViewModel
 * of the generic type, and connects the ViewModel's LiveData to a verification flow of pay-type
 * binding popup, phone permission, phone verification and a large-amount confirm dialog.
 * onViewCreated fixes the order: create the ViewModel, then initView (EventBus, ViewModel init,
 * permission launcher), then createObserver, then initData. On each resume while needLazyLoad is
 * set, lazyLoadData is posted after lazyLoadTime and starts network-state observation. An EventBus
 * message with code 999 restarts the withdrawal that matches the ViewModel's withdraw type.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.MessageEvent
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.SimpleActionListener

abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> :
    DialogFragment() {
    /**
     * Assigned in onViewCreated before initView runs, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * Assigned in onCreateView, before onViewCreated.
     */
    lateinit var mDatabind: DB

    /**
     * Uses the looper of the constructing thread. It holds only the delayed lazy-load post, which
     * onDestroy clears.
     */
    private val handler = Handler()

    // 懒加载是否准备就绪
    private var needLazyLoad = true

    /**
     * Stays null until initView registers it, so requestPhonePermission launches nothing before
     * then.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    //懒加载延迟时间
    open fun lazyLoadTime(): Long {
        // Delay in milliseconds before lazyLoadData runs. Subclasses can override it.
        return 300
    }

    //定义 dialog 的位置
    private var gravity: Int = Gravity.CENTER

    private var timer: SimpleActionListener? = null

    /**
     * 延迟执行懒加载
     */
    private fun onVisible() {
        // During onResume a fragment's lifecycle still reports STARTED, because ON_RESUME is
        // dispatched after the callback. So this check passes on each resume while needLazyLoad is
        // true.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needLazyLoad) {
            handler?.postDelayed({
                lazyLoadData()
            }, lazyLoadTime())
        }
    }




    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        // getVmClazz resolves VM from this class's generic arguments. The ViewModel is scoped to
        // this fragment.
        return ViewModelProvider(this).get(getVmClazz<Class<VM>>(this)).also {
            return it
        }
    }

    /**
     * 初始化view
     * @param savedInstanceState Bundle?
     */
    open fun initView(savedInstanceState: Bundle?) {
        // initView runs for every new view, so this guard prevents a second registration.
        // onDestroyView unregisters.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mViewModel.init(requireActivity())
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            onPermissionResult(results)
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: MessageEvent?) {
        val code = event?.code
        // Only code 999 acts. Withdraw type 0 calls verifyAndWithdraw, type 1 calls
        // verifyAndWithdrawBySelectType, and any other type does nothing.
        if (code != null && code == 999) {
            when (mViewModel.getWithdrawType()) {
                0 -> mViewModel.verifyAndWithdraw(mViewModel.getTxInfoBean())
                1 -> mViewModel.verifyAndWithdrawBySelectType(mViewModel.getTxInfoBean())
            }
        }
    }

    /**
     * If READ_PHONE_STATE is already granted, the list stays empty and verification runs at once.
     * Otherwise the launcher asks for it and onPermissionResult continues.
     */
    private fun requestPhonePermission() {
        activity?.let { act ->
            val permissions = mutableListOf<String>()
            if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            if (permissions.isEmpty()) {
                mViewModel.yiDunVerifyPhone()
                return
            }
            permissionLauncher?.launch(permissions.toTypedArray())
        }
    }

    open fun initData(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and removes only the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }




    //懒加载数据
    private fun lazyLoadData() {
        // Stops here if the view was torn down while the delayed post was pending.
        if (isFragmentGone()) {
            return
        }

        // 注册网络状态变化监听
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this,{
            // Network changes are forwarded only once needLazyLoad is false, which the next
            // statement sets.
            if (!needLazyLoad) {
                onNetworkStateChanged(it)
            }
        })
        needLazyLoad = false
    }

    override fun dismiss() {
        // The timer action runs before the dialog closes.
        cancelTimer()
        super.dismiss()
    }

    private fun cancelTimer() {
        timer?.let {
            it.onAction()
        }
    }


    /**
     * 弹窗已不可用 或者 activity 正在销毁时返回 true
     */
    open fun isFragmentGone(): Boolean {
        // activity == null is checked first so that requireActivity, which throws when detached,
        // is never reached without an activity.
        return activity == null || requireActivity().isFinishing || requireActivity().isDestroyed || !isAdded || isDetached
    }

    //关闭弹窗时记录的结果
    private var dismissResult: Any? = null

    /**
     * 记录结果并关闭弹窗
     */
    protected fun onDismiss(result: Any? = null) {
        // dismissAllowingStateLoss still works after onSaveInstanceState, and any exception is
        // printed rather than thrown.
        this.dismissResult = result
        cancelTimer()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onDismiss时会回调此方法
     */
    open fun isDismissBlocked(): Boolean {
        return _dismissBlocked
    }

    /**
     * false unless a subclass overrides isDismissBlocked. When blocked, the DialogFragment's own
     * dismiss handling is skipped.
     */
    private var _dismissBlocked = false
    override fun onDismiss(dialog: DialogInterface) {
        if (!isDismissBlocked()) {
            super.onDismiss(dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DialogFragment creates its dialog in onGetLayoutInflater, before onCreateView, so the
        // window exists here.
        configureWindow()
        return DataBindingUtil.inflate<DB>(inflater, layoutId(), container, false).apply {
            mDatabind = this
            mDatabind.lifecycleOwner = this@BaseWithdrawDialogFragment
        }.root
    }

    private fun configureWindow() {
        val window = dialog?.window
        if (activity == null || window == null) return

        // With both flags off, neither a back press nor an outside tap closes the dialog, so only
        // code dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        val lp = window.attributes
        lp.gravity = gravity
        // A transparent window and decor let the layout's own background shapes show, with 0.82
        // dimming behind them.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        window.setDimAmount(0.82f)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the flag gives a recreated view another lazy load on its next resume.
        needLazyLoad = true
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()

    }

    /**
     * 布局resId
     * @return Int
     */
    abstract fun layoutId(): Int

    /**
     * 创建LiveData数据观察者
     */
    open fun createObserver() {
        Log.e("devtag","base-createObserver")
        // Each ViewModel LiveData drives one step of the verification flow, observed with this
        // fragment as the owner.
        mViewModel.getPayTypeLiveData().observe(this) {
            Log.e("devtag","base-收到事件")
            showPayBindDialog(it)
        }
        mViewModel.getReVerifyLiveData().observe(this) {
            onVerifyCheck(it)
        }
        mViewModel.getRetryLiveData().observe(this) {
            onBindStatusChanged(it)
        }
        mViewModel.getResultLiveData().observe(this) {
        }
        mViewModel.getErrorLiveData().observe(this){
            onBindRequired(it)
        }
        mViewModel.getTxInfoLiveData().observe(this){
            onSuccessDialog(it)
        }
    }

    /**
     * 提现成功弹窗回调
     */
    private fun onSuccessDialog(txInfoBean: WithdrawInfoBean) {
        Log.e("devtag", "successDialogType:${mViewModel.getVerifyType()}")
        mViewModel.getVerifyType()
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        mViewModel.yiDunVerifyPhone()
    }


    private fun onBindRequired(it: Boolean) {
        // Request code 999 is the same code onContinueEvent listens for.
        startBindActivity(requireActivity(), 999)
    }
    fun startBindActivity(activity: Activity, requestCode: Int){
        AdManager2.showAd(activity, "", object : AdListener {})
    }

    private fun showPayBindDialog(payType: Int) {
        activity?.let {
            val popupView = PayBindDialog(
                it,
                payType,
                { type ->
                    when (type) {
                        2 -> {
                            mViewModel.startPhoneAuthHelper()
                        }
                        else -> {
                            mViewModel.showPhoneVerifyPopup()
                        }
                    }
                }
            )
            // The builder applies XPopup settings to popupView, which is then shown directly.
            XPopup.Builder(it)
                .asCustom(popupView)
            popupView.show()
        }
    }

    private fun onBindStatusChanged(it: Boolean) {
        requestPhonePermission()
    }

    private fun onVerifyCheck(it: Boolean) {
        // A null info bean fails the isBig == true test and goes straight to verification. For a
        // big withdrawal, bigVerifyContent must be non-null or !! throws.
        if (mViewModel.getTxInfoBean()?.isBig == true) {
            showVerifyDialog(mViewModel.getTxInfoBean()?.bigVerifyContent!!)
        } else {
            mViewModel.startYiDunVerify()
        }
    }

    open fun showVerifyDialog(verifyContent: String) {

        val verifyDialog = VerifyDialog(activity, true)
        verifyDialog.setCanceledOnTouchOutside(true)

        val verifyView = View.inflate(activity, R.layout.dialog_withdraw_verify, null)

        val msgTv: TextView = verifyView.findViewById(R.id.tv_msg)
        val verifyBtn: TextView = verifyView.findViewById(R.id.verify_btn)
        val closeIv: ImageView = verifyView.findViewById(R.id.closeIv)

        // Html.fromHtml renders markup in the server-provided content.
        msgTv.text = Html.fromHtml(verifyContent)
        verifyBtn.setOnClickListener { onVerifyConfirmClick(verifyDialog, it) }
        closeIv.setOnClickListener { onVerifyCancelClick(verifyDialog, it) }

        verifyDialog.setDialogView(verifyView)
        if (!verifyDialog.isShowing) {
            verifyDialog.show()
        }
    }

    private fun onVerifyConfirmClick(verifyDialog: VerifyDialog, it: View) {
        verifyDialog.dismiss()
        // Confirm closes the dialog and then starts verification, while the close icon only closes
        // it.
        mViewModel.startYiDunVerify()
    }

    private fun onVerifyCancelClick(verifyDialog: VerifyDialog, it: View) {
        verifyDialog.dismiss()
    }


    open fun onNetworkStateChanged(netState: NetState) {
    }

    /**
     * show based
     * @param manager FragmentManager
     * @param tag String?
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this instance in a separate transaction before showing. Exceptions, such as
            // showing after state save, are printed instead of thrown.
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending lazyLoadData post so it can't run after destruction.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this)
    }
}
