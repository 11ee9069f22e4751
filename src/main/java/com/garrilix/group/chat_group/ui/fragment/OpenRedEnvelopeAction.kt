/*
 * Starts opening a red envelope: records a pending count for the fragment's group type, then shows
 * a reward ad whose close is handled by OpenRedEnvelopeAdListener.
 */
package com.garrilix.group.chat_group.ui.fragment

import com.garrilix.common.utils.LookupKeys
import unnamed.AdManager
import unnamed.CountProvider

internal class OpenRedEnvelopeAction(
    private val fragment: ChatGroupFragment,
    private val isNewerRed: Boolean
) : () -> Unit {
    override fun invoke() {
        // A null count from the provider is stored as 0.
        val count: Int =
            CountProvider.provide(fragment.getGroupType()).count() ?: 0
        fragment.setPendingRedCount(count)

        AdManager.showRewardAd(
            fragment.requireActivity(),
            "\u804a\u5929\u7fa4\u9886" + LookupKeys.primaryTag() + LookupKeys.secondaryTag(),
            OpenRedEnvelopeAdListener(fragment, isNewerRed)
        )
    }
}
