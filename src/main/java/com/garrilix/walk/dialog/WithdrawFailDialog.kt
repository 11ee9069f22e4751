/*
 * Holds only a marker interface for a withdrawal-failure click handler; nothing here builds or
 * shows a dialog.
 */
package com.garrilix.walk.dialog

/**
 * The withdrawal-failure dialog as dialog_withdraw_fail's binding names it: only its click handler's
 * type, for nothing opens the dialog.
 */
class WithdrawFailDialog {
    interface WithdrawFailCallback
}
