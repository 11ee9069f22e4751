/*
 * Creates the page's binding in onCreateView, either from layoutId() or from the binding class
 * given as the second type argument. It then creates the view model in onViewCreated and calls
 * initView, createObserver and initData in that order. mActivity is set in onAttach, so
 * startFragment and anything else using it need an attached page.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import java.lang.reflect.ParameterizedType

/**
 * ViewModel + DataBinding 的 Fragment：先绑定布局，再创建 ViewModel，然后 initView、createObserver、initData。
 *
 * @param VM 对应的 ViewModel 类型
 * @param DB 对应的 ViewDataBinding 类型
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    /** 宿主 Activity */
    lateinit var mActivity: AppCompatActivity

    /** 绑定对象 */
    lateinit var mDatabind: DB

    /** ViewModel 对象 */
    lateinit var mViewModel: VM

    /** The page's layout; 0 inflates it through the binding class DB instead. */
    @LayoutRes
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {
    }

    open fun initData() {
    }

    /** Opens fragment as a page of its own. */
    fun startFragment(fragment: Fragment) {
        BaseReplaceFragmentActivity.replace(fragment, mActivity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an AppCompatActivity makes this cast throw ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        } else {
            // Reads DB from the direct superclass, so that superclass needs concrete type
            // arguments, the second being a class with a static inflate(LayoutInflater, ViewGroup,
            // boolean). A page extending BaseVmDbFragment<X, Y> also fits, since DB is its second
            // argument too.
            val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
            @Suppress("UNCHECKED_CAST")
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as DB
        }
        // Uses viewLifecycleOwner rather than the fragment, so the binding stops observing when
        // the view is destroyed while the fragment lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created after onCreateView, so mViewModel can't be read while the binding is being made.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
