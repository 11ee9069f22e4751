/*
 * Fills each withdraw extra target row with the item's text, then uses its status to pick the
 * icon, the two text colors, the background shape and the status label. Status 0 and status 1
 * share the pending label and the first background and differ only in icon and colors, while
 * status 2 marks the target done.
 */
package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.walk.R

/**
 * 提现额外目标的进度适配器
 */
class WithdrawExtraItemAdapter : BaseQuickAdapter<WithdrawExtraProgressBean, BaseViewHolder>(R.layout.item_withdraw_extra) {

    override fun convert(
        holder: BaseViewHolder,
        item: WithdrawExtraProgressBean
    ) {
        holder.setText(R.id.text_tv, item.getText())

        // A status other than 0, 1 or 2 matches no branch, so the icon, colors, background and
        // label stay as the recycled holder last set them.
        when (item.getStatus()) {
            0 -> {
                // 等待完成状态
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_wait_finish)
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.color_EDD5A3))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_EDD5A3))
                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_first_bg_shape)
                holder.setText(R.id.status_tv, "待完成")
            }
            // Differs from status 0 only in its icon, black main text and orange status text.
            1 -> {
                // 等待完成状态-当前需要完成的
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_wait_finish_cur)
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.black))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_FF7F00))
                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_first_bg_shape)
                holder.setText(R.id.status_tv, "待完成")
            }
            // Only this state uses the second background shape and the completed label.
            2 -> {
                // 完成状态
                holder.setImageResource(R.id.status_iv, R.mipmap.icon_status_finish)
                holder.setTextColor(R.id.text_tv, context.getColor(R.color.color_32D678))
                holder.setTextColor(R.id.status_tv, context.getColor(R.color.color_32D678))
                holder.setBackgroundResource(R.id.shape_view, R.drawable.withdraw_extra_second_bg_shape)
                holder.setText(R.id.status_tv, "已完成")
            }
        }

    }


}
