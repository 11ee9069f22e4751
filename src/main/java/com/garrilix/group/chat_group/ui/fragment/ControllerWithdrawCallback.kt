/*
 * For type 2 only, runs setup on the fragment's finish dialog and refreshes the page; other types
 * do nothing.
 */
package com.garrilix.group.chat_group.ui.fragment

import unnamed.setup

internal class ControllerWithdrawCallback(private val fragment: ChatGroupFragment) :
    (Int) -> Unit {
    override fun invoke(type: Int) {
        if (type == 2) {
            fragment.finishDialog().setup()
            fragment.refreshPage()
        }
    }
}
