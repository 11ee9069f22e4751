/*
 * Fragment that fills an about page from app config, version info, an optional record number and a
 * list of items, and wires a back handler that finishes the host activity. initView sets the click
 * handler and a transparent status bar. initData fills the text views and hands the item list to
 * UserSettingHelper.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.common.setting.R
import com.common.setting.databinding.ToolFragmentAboutUsBinding
import com.garrilix.auto.AppConfig
import com.garrilix.common.helper.RecordNumberHelper
import com.garrilix.common.utils.AppVersionUtil
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SettingItems
import unnamed.StatusBarHelper2
import unnamed.UserSettingHelper

/**
 * Shows app name, version, optional record number and a list of items passed in at construction
 * (kept in the arguments, so that a re-created fragment has them too).
 */
class AboutUsFragment : BaseDbFragment<BaseViewModel, ToolFragmentAboutUsBinding> {
    /**
     * The list is read from the arguments on every access; requireArguments throws if the
     * no-argument constructor was used and no arguments were set.
     */
    @Suppress("UNCHECKED_CAST")
    private val aboutList: List<SettingItems.SettingItem>
        get() = requireArguments().getSerializable("aboutList") as List<SettingItems.SettingItem>

    constructor() : super()

    constructor(aboutList: List<SettingItems.SettingItem>) : super() {
        // The list is copied into an ArrayList because the Bundle stores it as Serializable, which
        // the List interface does not guarantee.
        arguments = bundleOf("aboutList" to ArrayList(aboutList))
    }

    inner class BackClick {
        fun onBackClick() {
            mActivity.finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(BackClick())
        initStatusBar()

    }

    private fun initStatusBar() {
        StatusBarHelper2.setTransparentStatusBar(mActivity)
    }
    override fun initData() {
        super.initData()
        if (!TextUtils.isEmpty(RecordNumberHelper.getRecordNumber())) {
            mDatabind.tvRecordNumber.visibility = View.VISIBLE
            // With a record number "X" the text becomes the bei_an_str prefix followed by "X"; an
            // empty or null number hides the view instead.
            mDatabind.tvRecordNumber.text = getString(R.string.bei_an_str) + RecordNumberHelper.getRecordNumber()
        } else {
            mDatabind.tvRecordNumber.visibility = View.GONE
        }
        mDatabind.aboutusNoStr.text = AppConfig.displayName
        mDatabind.aboutusVersion.text = "当前版本：v"+AppVersionUtil.getVersionName(requireContext())
        // An empty list hides the RecyclerView rather than setting up an empty adapter.
        if (!aboutList.isNullOrEmpty()) {
            mDatabind.rclData.visibility = View.VISIBLE
            UserSettingHelper.setupAccountList(this, mActivity, aboutList, mDatabind.rclData)
        } else {
            mDatabind.rclData.visibility = View.GONE
        }
    }
}
