/*
 * Shows a fixed list of setting items in a RecyclerView and routes each tap by the item's name. A
 * few names call SettingUtil actions, and every other item opens WebViewActivity with its own url
 * and name. initData either fills the list or hides it when it is empty. initView attaches a
 * BackHandler to the layout binding and sets the status bar.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.setting.R
import com.common.setting.databinding.ToolFragmentSettingBinding
import com.common.setting.ui.adapter.ToolSettingAdapter
import com.game.home.utils.SettingUtil
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SettingItems
import unnamed.StatusBarHelper2

/**
 * settingList is fixed at construction, and kept in the arguments so that a re-created fragment has
 * it too; initData shows it once and nothing here replaces it later.
 */
class ToolSettingFragment() : BaseDbFragment<BaseViewModel,ToolFragmentSettingBinding>() {

    constructor(settingList: List<SettingItems.SettingItem>) : this() {
        // Wrapped in an ArrayList so the list is stored as a Serializable value, which the getter
        // below reads back with getSerializable.
        arguments = bundleOf("settingList" to ArrayList(settingList))
    }

    @Suppress("UNCHECKED_CAST")
    private val settingList get() = requireArguments().getSerializable("settingList") as List<SettingItems.SettingItem>

    private val settingAdapter: ToolSettingAdapter by lazy { ToolSettingAdapter()}

    override fun layoutId(): Int  = R.layout.tool_fragment_setting

    private fun setupRecyclerView() {
        mDatabind.recyclerView.visibility = View.VISIBLE
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mDatabind.recyclerView.adapter = settingAdapter
        settingAdapter.setList(settingList)
        settingAdapter.setOnItemClickListener { adapter, view, i -> onItemClick(adapter,view,i) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The item is taken from the adapter's own data, so position i matches the row that was
        // tapped.
        val item = settingAdapter.data[i]
        // Matching is by display text; an unmatched name falls to the web page branch, and both
        // logout labels lead to the same showLogOut call.
        when (item.name) {
            "撤回隐私协议授权" -> {
                SettingUtil.showPrivacyDialog(mActivity)
            }
            "注销账户" -> {
                SettingUtil.showLogOut(mActivity)
            }
            "注销账号" -> {
                SettingUtil.showLogOut(mActivity)
            }
            "清除缓存" -> {
                // The tv_more view is looked up inside the tapped row itself.
                SettingUtil.clearCache(mActivity, view.findViewById<TextView>(R.id.tv_more))
            }
            else -> {
                WebViewActivity.start(activity,item.url,item.name,true)
            }
        }
    }

    private fun setStatusBar() {
        StatusBarHelper2.setStatusBar(mActivity)
    }

    override fun initData() {
        super.initData()
        // With an empty list the RecyclerView is hidden and no adapter or click listener is
        // installed.
        if (settingList.isNotEmpty() ){
            setupRecyclerView()
        }else{
            mDatabind.recyclerView.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout reaches finishActivity through this proxy.
        mDatabind.proxy = BackHandler()
        setStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class BackHandler {
        fun finishActivity(){
            mActivity.finish()
        }
    }
}
