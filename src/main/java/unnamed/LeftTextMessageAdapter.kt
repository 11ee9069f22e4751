/*
 * Binds left-side text chat messages into a multitype list: onCreateViewHolder inflates the
 * data-binding layout once per holder and wraps it, and onBindViewHolder then pushes each
 * MessageLeftTextBean into that stored binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.group.R
import com.garrilix.group.chat_group.base.BaseBindingViewHolder
import com.garrilix.group.chat_group.bean.MessageLeftTextBean
import com.garrilix.group.databinding.ChatGroupLeftTextViewBinding
import me.drakeet.multitype.ItemViewBinder

class LeftTextMessageAdapter :
    ItemViewBinder<MessageLeftTextBean, BaseBindingViewHolder<ChatGroupLeftTextViewBinding>>() {
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ChatGroupLeftTextViewBinding>,
        item: MessageLeftTextBean
    ) {
        // binding1 is typed nullable, so a holder without a binding skips both calls below instead
        // of throwing.
        val binding: ChatGroupLeftTextViewBinding? = holder.binding1
        binding?.setMessage(item)
        // Applies the new message immediately rather than on the next frame, so a reused row does
        // not briefly show the previous message.
        binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBindingViewHolder<ChatGroupLeftTextViewBinding> {
        // attachToParent is false because the list attaches the row view itself.
        val binding: ChatGroupLeftTextViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.chat_group_left_text_view,
            parent,
            false
        )
        return BaseBindingViewHolder(binding)
    }
}
