/*
 * Binds a chat-group ad row in a multitype list. Each bind applies the item to the data-binding
 * layout, then shows or collapses the row according to the item's hideAD flag. It requests an
 * express ad into the row's container only while the item's loadedAD is false. The state lives on
 * the bean, not on the recycled holder, so a dismissed ad keeps its row collapsed whenever that
 * item is bound again.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.anythink.core.api.ATAdInfo
import com.garrilix.group.R
import com.garrilix.group.chat_group.base.BaseBindingViewHolder
import com.garrilix.group.chat_group.bean.MessageLeftADBean
import com.garrilix.group.databinding.ChatGroupLeftAdViewBinding
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class MessageLeftAdBinder : ItemViewBinder<MessageLeftADBean, BaseBindingViewHolder<ChatGroupLeftAdViewBinding>>() {

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ChatGroupLeftAdViewBinding>, item: MessageLeftADBean) {
        // Returns without binding anything when the holder has no binding1.
        val binding1 = holder.binding1 ?: return

        binding1.setMessage(item)
        val hideAD = item.hideAD
        // A null hideAD counts as false, so the row is shown unless hideAD is exactly true.
        setItemVisibility(holder, !(hideAD ?: false))

        // Only an explicit false starts a load; null or true skips it. Setting the flag to true
        // before the call stops a later rebind of the same item from requesting a second ad.
        if (item.loadedAD == false) {
            item.loadedAD = true
            // The item view's context must be an Activity, or this cast throws ClassCastException.
            AdManager2.showExpressAd(
                holder.itemView.context as Activity,
                holder.binding1?.flAdContainer as ViewGroup,
                "聊天群消息", object : AdListener {

                    // Marking the item hidden makes every later bind collapse the row through
                    // setItemVisibility. The zero size set here collapses the row at once.
                    override fun onAdDismiss(entity: ATAdInfo?) {
                        holder.itemView.gone()
                        item.hideAD = true
                        val layoutParams = holder.itemView.layoutParams
                        layoutParams.height = 0
                        layoutParams.width = 0
                        holder.itemView.layoutParams = layoutParams
                    }
                }
            )
        }

        binding1.executePendingBindings()
    }
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseBindingViewHolder<ChatGroupLeftAdViewBinding> {
        val binding = DataBindingUtil.inflate<ChatGroupLeftAdViewBinding>(
            inflater, R.layout.chat_group_left_ad_view,
            parent, false
        )
        return BaseBindingViewHolder(binding)
    }
    
    /**
     * When z is true, the row is shown at full width with wrapped height. When z is false, the row
     * is hidden and its width and height are both set to 0. Each branch returns early if the view
     * already has the target visibility.
     */
    private fun setItemVisibility(holder: BaseBindingViewHolder<ChatGroupLeftAdViewBinding>, z: Boolean) {
        if (z) {
            if (holder.itemView.visibility == View.VISIBLE) {
                return
            }
            holder.itemView.apply {
                visible()
                // Assigning the params back to the view makes it request a new layout, which
                // changing the fields alone does not do.
                layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT

                }.let { lp ->
                    layoutParams = lp
                }
            }
        } else {
            if (holder.itemView.visibility == View.GONE) {
                return
            }
            holder.itemView.apply {
                gone()
                layoutParams.apply {
                    height = 0
                    width = 0
                }.let { lp ->
                    layoutParams = lp
                }
            }
        }
    }
}
