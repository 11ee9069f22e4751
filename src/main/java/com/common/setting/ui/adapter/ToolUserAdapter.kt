/*
 * Binds user menu rows: a badge dot when badge has text, the title, an icon loaded by GlideLoader
 * and hidden when its URL is blank, the cache size for the exact title 清除缓存, and a divider hidden
 * on the last row.
 */
package com.common.setting.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.setting.R
import com.garrilix.common.utils.CacheUtil
import unnamed.GlideLoader
import unnamed.SettingItems

class ToolUserAdapter : BaseQuickAdapter<SettingItems.SettingItem, BaseViewHolder>(R.layout.tool_item_user) {
    override fun convert(holder: BaseViewHolder, item: SettingItems.SettingItem) {
        holder.setVisible(R.id.stv_red_dot, !item.badge.isNullOrBlank()) //是否有提醒
        holder.setText(R.id.tvUserTitle, item.title) //设置标题
        holder.setGone(R.id.ivUserSetting, item.iconUrl.isBlank())
        // The load runs even for a blank URL; only the view's visibility depends on it.
        GlideLoader.loadDefaultUrl(context, item.iconUrl, holder.getView<ImageView>(R.id.ivUserSetting))
        if (item.title == "清除缓存") {
            val str = CacheUtil.totalCacheSize(holder.itemView.context) + "MB"
            holder.setText(R.id.tv_cache,str)
        }
        // Uses this adapter's own itemCount, so with 5 items the row at position 4 hides its
        // divider.
        if (holder.layoutPosition == itemCount - 1) {
            holder.setVisible(R.id.view_line,false)
        } else {
            holder.setVisible(R.id.view_line,true)
        }
    }
}
