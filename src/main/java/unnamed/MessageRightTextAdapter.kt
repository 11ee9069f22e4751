/*
 * MultiType binder for the user's own text row. It inflates chat_group_right_text_view through
 * data binding and, on each bind, hands the message bean to the layout's variable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.group.R
import com.garrilix.group.chat_group.base.BaseBindingViewHolder
import com.garrilix.group.chat_group.bean.MessageRightTextBean
import com.garrilix.group.databinding.ChatGroupRightTextViewBinding
import me.drakeet.multitype.ItemViewBinder

/** The user's own text message, on the right. */
class MessageRightTextAdapter :
    ItemViewBinder<MessageRightTextBean, BaseBindingViewHolder<ChatGroupRightTextViewBinding>>() {
    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupRightTextViewBinding>, item: MessageRightTextBean) {
        holder.binding1?.setMessageRightText(item)
        // Applies the bean now instead of on the next frame, so a recycled row never briefly shows
        // the previous message.
        holder.binding1?.executePendingBindings()
    }

    /**
     * attachToParent is false because the list adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<ChatGroupRightTextViewBinding> =
        BaseBindingViewHolder(DataBindingUtil.inflate(inflater, R.layout.chat_group_right_text_view, parent, false))
}
