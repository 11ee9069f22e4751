/*
 * Shows an interstitial ad when invoked and passes its close event to ClickTakeAdListener, which
 * decides whether the click-take goes ahead.
 */
package com.garrilix.group.chat_group.ui.fragment

import com.garrilix.common.utils.LookupKeys
import unnamed.AdManager2

internal class ClickTakeAction(private val fragment: ChatGroupFragment) : () -> Unit {
    override fun invoke() {
        AdManager2.showInterstitial(
            fragment.requireActivity(),
            "\u804a\u5929\u7fa4\u9886" + LookupKeys.primaryTag() + LookupKeys.secondaryTag(),
            ClickTakeAdListener(fragment)
        )
    }
}
