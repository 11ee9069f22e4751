/*
 * Binds a red-envelope chat message to its data-bound row in a MultiType list. hb_status decides
 * whether the idle animation runs and whether the enabled or disabled background shows. hb_type
 * picks the animation file and the newer-style artwork. The status, tip and ad-tip texts come from
 * status, type, group_type, expire and ad_status. A tap either toasts why the envelope cannot be
 * opened or hands the message to the listener.
 */
package unnamed

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.utils.LookupKeys
import com.garrilix.group.R
import com.garrilix.group.chat_group.base.BaseBindingViewHolder
import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.group.databinding.ChatGroupLeftRedEnvelopeBinding
import me.drakeet.multitype.ItemViewBinder

class LeftRedEnvelopeBinder(mGroupRedEnvelopeListener: GroupRedEnvelopeListener) :
    ItemViewBinder<MessageLeftRedEnvelopeBean, BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding>>() {
    /**
     * This listener gets openRedEnvelope only for taps whose status maps to no blocking text, that
     * is status 1 or any value outside 2 to 5.
     */
    private val groupRedEnvelopeListener: GroupRedEnvelopeListener

    init {
        this.groupRedEnvelopeListener = mGroupRedEnvelopeListener
    }

    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding>,
        item: MessageLeftRedEnvelopeBean
    ) {
        // binding1 can be null; in that case the row stays exactly as the previous bind left it.
        val binding = holder.binding1
        if (null != binding) {
            binding.setMessage(item)
            // Status 1 is the only openable state and the only one that starts the animation.
            // Statuses 2 to 5 stop it and show the disabled artwork. Any other value only stops it
            // and leaves the background image untouched.
            when (item.hb_status) {
                1 -> {
                    // hb_type 3 uses the ad open animation; every other type uses the plain one.
                    if (item.hb_type == 3) {
                        // Reload the animation only when the assets folder differs from the one
                        // needed, so a rebind with the same type does not reload the JSON.
                        // Otherwise playAnimation() is called only when isAnimating is false.
                        if (!TextUtils.equals(binding.idleAnim.imageAssetsFolder, "chat_group_ad_open")) {
                            if (binding.idleAnim.isAnimating) binding.idleAnim.cancelAnimation()
                            binding.idleAnim.setAnimation("chat_group_ad_open.json")
                            binding.idleAnim.imageAssetsFolder = "chat_group_ad_open"
                            binding.idleAnim.playAnimation()
                        } else if (!binding.idleAnim.isAnimating) binding.idleAnim.playAnimation()
                    } else {
                        if (!TextUtils.equals(binding.idleAnim.imageAssetsFolder, "chat_group_open")) {
                            if (binding.idleAnim.isAnimating) binding.idleAnim.cancelAnimation()
                            binding.idleAnim.setAnimation("chat_group_open.json")
                            binding.idleAnim.imageAssetsFolder = "chat_group_open"
                            binding.idleAnim.playAnimation()
                        } else if (!binding.idleAnim.isAnimating) binding.idleAnim.playAnimation()
                    }
                    // Types 3 and 4 get the newer artwork; for example, status 1 with type 4 shows
                    // the newer enabled packet with the plain animation.
                    binding.bgImage.setImageResource(if (item.hb_type == 3 || item.hb_type == 4) R.drawable.chat_group_newer_enable_red_packet else R.drawable.chat_group_enable_red_packet)
                }

                2, 3, 4, 5 -> {
                    if (binding.idleAnim.isAnimating) binding.idleAnim.cancelAnimation()
                    binding.bgImage.setImageResource(if (item.hb_type == 3 || item.hb_type == 4) R.drawable.chat_group_newer_disable_red_packet else R.drawable.chat_group_disable_red_packet)
                }

                else -> if (binding.idleAnim.isAnimating) binding.idleAnim.cancelAnimation()
            }
            binding.statusText.text =
                when (item.hb_status) {
                    1 -> {
                        ""
                    }
                    2 -> {
                        "已${LookupKeys.getReceiveVerb()}"
                    }
                    3 -> {
                        "已过期"
                    }
                    4 -> {
                        "已失效"
                    }
                    5 -> {
                        // Only for status 5 does the type matter here: types 3 and 4 read as
                        // expired rather than all claimed.
                        if (item.hb_type == 3 || item.hb_type == 4) {
                            "已过期"
                        } else {
                            "已领完"
                        }
                    }
                    else -> {
                        ""
                    }
                }
            // A null expire counts as 0, which for group_type 3 gives the reward-invalid text.
            val expire = item.expire ?: 0
            // The tip is parsed as HTML, so hb_title may carry markup. For group_type 3 with
            // expire 30 and status 1, the tip is "30" followed by hb_title; with status 2 it shows
            // the reward name as received instead.
            binding.tipText.text = Html.fromHtml(
                if (item.group_type == 3) {
                    if (expire > 0) {
                        if (item.hb_status == 2) {
                            LookupKeys.getRewardName() + "已" + LookupKeys.getReceiveVerb()
                        } else {
                            expire.toString() + item.hb_title
                        }
                    } else {
                        LookupKeys.getRewardName() + "已失效"
                    }
                } else {
                    item.hb_title
                }, Html.FROM_HTML_MODE_LEGACY
            )
            binding.adTipText.text =
                when (item.hb_status) {
                    5 -> {
                        if (item.hb_type == 3 || item.hb_type == 4) {
                            ""
                        } else {
                            "已被领完"
                        }
                    }
                    else -> {
                        // && binds tighter than ||, so the flag is type 1, or type 2 with
                        // ad_status 1, or type 3; type 2 with ad_status 0 shows no ad tip.
                        val flag =
                            ((item.hb_type == 1 || item.hb_type == 2 && item.ad_status == 1) || item.hb_type == 3)
                        if (flag) {
                            // group_type 1 leaves the reward name off the watch-video text.
                            if (item.group_type == 1) {
                                "看视频领"
                            } else {
                                "看视频领" + LookupKeys.getRewardName()
                            }
                        } else {
                            ""
                        }
                    }
                }
            binding.idleAnim.setOnClickListener {
                // ClickThrottle decides under the key "open_red_envelope" with 800 whether to
                // accept the tap; a refused tap does nothing.
                if (!ClickThrottle.canClick("open_red_envelope", 800)) return@setOnClickListener
                val status =
                    when (item.hb_status) {
                        2 -> {
                            "已${LookupKeys.getReceiveVerb()}"
                        }
                        3 -> {
                            "已过期"
                        }
                        4 -> {
                            "已失效"
                        }
                        5 -> {
                            "已领完"
                        }
                        else -> {
                            ""
                        }
                    }
                if (!TextUtils.isEmpty(status)) {
                    ToastHelper.showToast(
                        "${LookupKeys.getRewardName()}${status}，换个${LookupKeys.getRewardName()}试试！"
                    )
                    return@setOnClickListener
                }
                groupRedEnvelopeListener.openRedEnvelope(item)
            }
            // Applies pending binding changes now, so the row shows this item's data before it is
            // drawn.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseBindingViewHolder<ChatGroupLeftRedEnvelopeBinding> {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<ChatGroupLeftRedEnvelopeBinding>(
            inflater, R.layout.chat_group_left_red_envelope, parent, false
        )
        return BaseBindingViewHolder(binding)
    }
}
