/*
 * Handles the lottery dialog closing: it always runs setup on the fragment's finish dialog, then
 * refreshes the page for close types 1 or 2.
 */
package com.garrilix.group.chat_group.ui.fragment

import com.garrilix.group.ui.fragment.NineLotteryFragment
import unnamed.setup

internal class ControllerCloseListener(private val fragment: ChatGroupFragment) :
    NineLotteryFragment.CloseListener {
    override fun onClosed(type: Int) {
        fragment.finishDialog().setup()
        if (type == 2 || type == 1) {
            fragment.refreshPage()
        }
    }
}
