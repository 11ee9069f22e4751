/*
 * Inflates a DataBinding layout into a dialog, builds the ViewModel, and calls the subclass hooks
 * in a fixed order in onViewCreated. On resume, a delayed task registers a network-state observer
 * once per created view. firstLoad guards that registration and suppresses the first notification.
 * Each close path runs finishDialog, which posts the show tag and any result on the default
 * EventBus.
 */
package com.garrilix.mvvm.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import unnamed.Callback2
import unnamed.ValueHolder

/**
 * ViewModel + DataBinding 的 [DialogFragment]。
 *
 * @param VM 对应的 ViewModel 类型
 * @param DB 对应的 ViewDataBinding 类型
 */
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    /** 绑定对象，禁止在数据绑定前使用 */
    lateinit var mDatabind: DB

    /** ViewModel 对象，禁止在数据绑定前使用 */
    lateinit var mViewModel: VM

    /** 用于延迟加载的 Handler */
    private val handler = Handler()

    /** 是否是第一次加载数据 */
    private var firstLoad: Boolean = true

    // 窗口属性
    /** Dialog gravity */
    private var gravity: Int = Gravity.CENTER

    /**
     * Set by show and posted with the result, so EventBus subscribers can tell which dialog
     * closed.
     */
    private var dialogTag: String? = ""

    private var result: Any? = null

    /** 外部回调接口，如果有 */
    private var loader: Callback2? = null

    /** 视图是否已创建 */
    var viewCreated = false
        protected set

    /** 是否允许拦截关闭事件 */
    open val isDismissBlocked: Boolean
        get() = false

    // --- 抽象方法，由子类实现 ---
    @LayoutRes
    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {}

    open fun lazyLoadTime(): Long = 300L

    // --- 内部工具方法 ---
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz(this))

    // --- 生命周期方法 ---
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewCreated = true
        setupWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstLoad = true // 每次重新创建视图重置 firstLoad
        // The ViewModel is created before initView so subclass hooks can use mViewModel. Observers
        // are set up before initData so they see the results of the initial load.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理 Handler 回调，避免内存泄漏
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When isDismissBlocked is true, DialogFragment's own dismiss handling is skipped.
        if (!isDismissBlocked) {
            super.onDismiss(dialog)
        }
    }

    override fun onResume() {
        super.onResume()
        // 延迟加载避免卡顿
        onVisible()
    }

    /**
     * 延迟加载数据，确保 DialogFragment 可见时注册网络状态观察者
     */
    private fun onVisible() {
        // firstLoad stays true only until registerNetworkObserver has run for the current view, so
        // later resumes post nothing.
        if (lifecycle.currentState == Lifecycle.State.STARTED && firstLoad) {
            // 延迟回调防止卡顿
            handler?.postDelayed({
                // Runs after lazyLoadTime(), 300 ms by default; onDestroy removes the task if it
                // is still pending.
                registerNetworkObserver()
            }, lazyLoadTime())
        }
    }

    /**
     * 设置 DialogFragment 窗口属性
     */
    private fun setupWindow() {
        // Nothing is applied when the dialog has no window or the fragment has no activity.
        dialog?.window?.let { window ->
            if (activity == null) return

            // Neither an outside touch nor the back key closes the dialog, so it closes only from
            // code.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)

            val params = window.attributes
            params.gravity = gravity

            // 透明背景窗口 + 半透明遮罩
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)

            // 设置遮罩透明度
            window.setDimAmount(0.82f)

            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    /**
     * 注册网络状态观察者，延迟后初始化
     */
    private fun registerNetworkObserver() {
        // Registration is skipped when the activity is missing, finishing or destroyed, or this
        // fragment is not added or is detached; firstLoad then stays true.
        if (isActivityInvalid()) return
        // States delivered while firstLoad is still true are ignored, and firstLoad is cleared
        // only after this observe call returns.
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this, Observer { state ->
            // 界面刚加载完数据时不通知，防止弹出网络异常提示
            if (!firstLoad) {
                onNetworkStateChanged(state)
            }
        })
        firstLoad = false
    }

    open fun isActivityInvalid(): Boolean {
        val activity = activity
        return activity == null || activity.isFinishing || activity.isDestroyed || !isAdded || isDetached
    }

    /**
     * 网络状态变化回调，可被子类覆写
     * 默认实现为空，子类通过 override 按需处理网络异常 UI
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    // --- Dialog 消失 ---
    override fun dismiss() {
        finishDialog()
        super.dismiss()
    }

    /**
     * 显示 DialogFragment，处理 FragmentManager 安全问题
     */
    override fun show(manager: FragmentManager, tag: String?) {
        this.dialogTag = tag
        try {
            // Any existing record of this fragment is removed before showing. Exceptions from
            // either step are printed instead of thrown, so a failed show leaves the dialog
            // hidden.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun finishDialog() {
        // 回调
        loader?.onDone()
        // Subscribers receive the tag passed to show and the result, which is null unless
        // dismissWithResult set it.
        EventBus.getDefault().post(ValueHolder(dialogTag, result))
        viewCreated = false
    }

    /**
     * 带返回值关闭 DialogFragment
     * @param value 回调值
     */
    open fun dismissWithResult(value: Any? = null) {
        // The value is stored first so finishDialog includes it in the event. Dismissing with
        // state loss allowed still works after the state is saved.
        this.result = value
        finishDialog()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
