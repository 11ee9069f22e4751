/*
 * Sets the content view through data binding, creates the activity's view model, then calls
 * initView and createObserver in that order, so both hooks may use mDatabind and mViewModel.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz

/**
 * ViewModel + DataBinding 的 Activity：先绑定布局，再创建 ViewModel，然后 initView、createObserver。
 *
 * @param VM 对应的 ViewModel 类型
 * @param DB 对应的 ViewDataBinding 类型
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    /** 绑定对象 */
    lateinit var mDatabind: DB

    /** ViewModel 对象 */
    lateinit var mViewModel: VM

    @LayoutRes
    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // With the activity as owner, LiveData used in the layout's expressions updates the views.
        mDatabind.lifecycleOwner = this
        // Scoped to this activity, so the same instance comes back after a configuration change.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
    }
}
