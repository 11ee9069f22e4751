/*
 * Fills each chat_group_result_item row with one ChatGroupResultBean.UserRedBean. BaseQuickAdapter
 * inflates the layout and calls convert for each row it binds.
 */
package com.garrilix.group.chat_group.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.group.R
import com.garrilix.group.databinding.ChatGroupResultItemBinding

class ChatGroupResultAdapter :
    BaseQuickAdapter<ChatGroupResultBean.UserRedBean, BaseDataBindingHolder<ChatGroupResultItemBinding>>(
        R.layout.chat_group_result_item
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ChatGroupResultItemBinding>,
        item: ChatGroupResultBean.UserRedBean
    ) {
        // If the row has no binding, it is left untouched; executePendingBindings applies the item
        // at once, so a recycled row doesn't keep its old data.
        holder.dataBinding?.run {
            setUserRed(item)
            executePendingBindings()
        }
    }
}
