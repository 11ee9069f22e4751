/*
 * After the reward ad closes, checks the fragment's current red envelope and routes on its status
 * code to either a newer-red expiry check or a random message request.
 */
package com.garrilix.group.chat_group.ui.fragment

import android.text.TextUtils
import com.anythink.core.api.ATAdInfo
import unnamed.AdListener

internal class OpenRedEnvelopeAdListener(
    private val fragment: ChatGroupFragment,
    private val isNewerRed: Boolean
) : AdListener {
    override fun onAdClosed(adInfo: ATAdInfo?) {
        // 如果满足开红包要求
        if (!fragment.checkCanOpenRed(fragment.getCurrentRedEnvelope()) || fragment.getCurrentRedEnvelope() == null) return

        // Statuses outside 1071 to 1074 fall through with no action.
        when (fragment.getRedEnvelopeStatus()) {
            1071 -> {
                // The comparison is true exactly when isNewerRed is set.
                if (TextUtils.equals(
                        if (isNewerRed) "take_newer_red" else "",
                        "take_newer_red"
                    )
                ) { // 新人红包
                    fragment.checkNewerRedExpire(2)
                } else { // 普通红包
                    fragment.getOneRandomMessage(3)
                }
            }

            1072, 1073, 1074 -> fragment.getOneRandomMessage(4)
        }
    }
}
