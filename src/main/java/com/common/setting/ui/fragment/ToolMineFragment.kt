/*
 * Profile tab: it asks SettingViewModel for the user's profile data. In the callback it caches
 * several links in KvStore, shows the avatar, name and id, and builds the settings list through
 * UserSettingHelper. Other screens read the cached links; for example, ToolLogOutFragment loads
 * the destroyAccount link from KvStore.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.util.Log
import com.common.setting.R
import com.common.setting.databinding.FragmentToolMineBinding
import com.common.setting.ui.viewmodel.SettingViewModel
import com.garrilix.common.utils.JsonUtils
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.GlideLoader
import unnamed.KvStore
import unnamed.StatusBarHelper2
import unnamed.UserManager
import unnamed.UserSettingHelper

class ToolMineFragment : BaseDbFragment<SettingViewModel, FragmentToolMineBinding>() {
    override fun layoutId(): Int = R.layout.fragment_tool_mine

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper2.setTransparentStatusBar(mActivity)
        StatusBarHelper2.setLightStatusBar(mActivity)
    }

    override fun initData() {
        super.initData()
        mViewModel.requestMine { data ->
            Log.e("devtag", "获取数据:"+JsonUtils.toJson(data))
            // Each value falls back to an empty string when data or the field is null, so these
            // keys are written on every response.
            KvStore.putString("第三方SDK列表", data?.sdkList?:"")
            KvStore.putString("注销", data?.destroyAccount ?: "")
            KvStore.putString("KEY_DESTROY_ACCOUNT_LINK", data?.destroyAccount ?: "")
            GlideLoader.loadCircleUrl(
                mActivity,
                data?.avatarUrl ?: "",
                mDatabind.commonUserInfoSecond.avatarView
            )
            // A null, empty or whitespace-only nickname shows the guest label instead.
            mDatabind.commonUserInfoSecond.nameText.text =
                if (data?.nickname.isNullOrBlank()) "游客" else data?.nickname
            // The id comes from UserManager rather than from data; below, any missing list is
            // passed to setupSettingsList as an empty list.
            mDatabind.commonUserInfoSecond.idText.text = "用户ID：" + UserManager.getInstance().uid

            // 统一处理设置列表（通过 Helper 类）
            UserSettingHelper.setupSettingsList(
                fragment = this@ToolMineFragment,
                activity = mActivity,
                recyclerView = mDatabind.recyclerView,
                dataList = data?.accountItems ?: listOf(),
                aboutUsList = data?.otherItems ?: mutableListOf(),
                settingList = data?.settingItems ?: mutableListOf(),
            )
        }
    }

}
