/*
 * Binds each settings row with its title, a right-hand hint picked by keywords in the title, and a
 * divider shown on every row but the last.
 */
package com.common.setting.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.setting.R
import com.garrilix.common.utils.CacheUtil
import unnamed.SettingItems

class ToolSettingAdapter : BaseQuickAdapter<SettingItems.SettingItem, BaseViewHolder>(R.layout.tool_item_setting) {
    override fun convert(holder: BaseViewHolder, item: SettingItems.SettingItem) {
        holder.setText(R.id.tvUserTitle, item.title)
        // The colour is reset on every bind because holders are recycled; otherwise a row last
        // bound as the red account-deletion row would keep red text.
        holder.setTextColor(R.id.tv_more, Color.parseColor("#2B2B2B"))
        if (item.title.contains("缓存")) {
            val str = CacheUtil.totalCacheSize(holder.itemView.context) + "MB"
            holder.setText(R.id.tv_more, str)
        } else if (item.title.contains("注销")) {
            holder.setText(R.id.tv_more, "注销后无法恢复")
            holder.setTextColor(R.id.tv_more, Color.parseColor("#FF0000"))
        } else {
            holder.setText(R.id.tv_more, "")
        }
        // When bindingAdapter is null the count falls back to 0, so the position is compared with
        // -1 and the divider stays visible.
        if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
            holder.setVisible(R.id.view_line,false)
        } else {
            holder.setVisible(R.id.view_line,true)
        }
    }
}
