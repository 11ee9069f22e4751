/*
 * Reacts to the interstitial closing by checking the fragment's current red envelope and, only
 * when it may be opened, requesting a random message with argument 1.
 */
package com.garrilix.group.chat_group.ui.fragment

import com.anythink.core.api.ATAdInfo
import unnamed.AdListener
import unnamed.LogUtil

internal class ClickTakeAdListener(private val fragment: ChatGroupFragment) : AdListener {
    override fun onAdClosed(adInfo: ATAdInfo?) {
        // 如果满足点击抢领要求
        if (!fragment.checkCanOpenRed(fragment.currentRedEnvelope)) {
            LogUtil.logDebug("ChatGroupFragment", "can_click_take_not!")
            return
        }
        LogUtil.logDebug("ChatGroupFragment", "can_click_take!")
        fragment.getOneRandomMessage(1)
    }
}
