/*
 * Routes a withdraw tap to one of three outcomes on a shared singleton: a zero-amount dialog when
 * the amount is not positive, a progress dialog when fewer groups were added than required, or
 * else an activity looked up by class name. Each dialog's confirm lambda either opens the group
 * page or only dismisses that dialog, which is why the dialogs are kept in fields.
 * enterPageCallBack reports 1 before a group page opens and 2 before the activity starts.
 */
package com.garrilix.group.helper

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.group.ui.dialog.ADPlanRedPaperDialog
import com.garrilix.group.ui.dialog.ZeroRedPaperDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.GroupNavigator

/**
 * 提现入口帮助类
 */
class WithdrawEntryHelper private constructor() {

    companion object {
        val instance = SingletonHolder.helper
    }

    private object SingletonHolder {
        val helper = WithdrawEntryHelper()
    }

    /**
     * Each holds the last dialog of its kind so its confirm lambda can reach it; a later call
     * replaces the reference.
     */
    private var zeroDialog: BasePopupView? = null
    private var adPlanDialog: BasePopupView? = null

    /**
     * @param amount       金额
     * @param targetCount  目标群数量
     * @param currentCount 已添加群数量
     */
    fun goWithdraw(
            mActivity: Activity?,
            fragment: Fragment,
            amount: Double,
            targetCount: Int,
            currentCount: Int,
            group_type: Int? = -1,
            group_name: String? = "",
            enterPageCallBack: ((Int) -> Unit)? = null
    ) {
        // Calls under the same key within 800 ms of an accepted one are dropped before anything
        // else is checked.
        if (!ClickThrottle.canClick("goWithdraw", 800)) return
        if (mActivity == null) {
            return
        }
        val groupType = group_type ?: -1
        val groupName = group_name ?: ""
        //金额0元需要弹出0元领红包
        if (amount <= 0.00) {
            zeroDialog = ZeroRedPaperDialog(mActivity, group_type == -1) {
                // A null group_type still navigates, using the -1 fallback from groupType. Only an
                // explicit -1 merely dismisses, and that same -1 selects the ad-plan button art.
                if (group_type == null || group_type != -1) {
                    enterPageCallBack?.invoke(1)
                    GroupNavigator.startGroupPage(mActivity, groupType, groupName)
                } else {
                    zeroDialog?.dismiss()
                }
            }.also {
                XPopup.Builder(mActivity)
                        .asCustom(it)
                it.show()
            }
            return
        }
        //未满足条件弹出去完成任务领红包
        if (currentCount < targetCount) {
            adPlanDialog = ADPlanRedPaperDialog(mActivity, currentCount, targetCount, group_type == -1) {
                if (group_type == null || group_type != -1) {
                    enterPageCallBack?.invoke(1)
                    GroupNavigator.startGroupPage(mActivity, groupType, groupName)
                } else {
                    adPlanDialog?.dismiss()
                }
            }.also {
                XPopup.Builder(mActivity)
                        .asCustom(it)
                it.show()
            }
            return
        }
        enterPageCallBack?.invoke(2)
        // A missing class or a failed start is caught and printed, so the tap then does nothing
        // beyond the callback.
        runCatching {
            val interstitialActivity = Class.forName("com.garrilix.walk.home.activity.InnerSplashActivityNew")
            val intent = Intent(mActivity, interstitialActivity)
            intent.putExtra("POSITION", 10)
            mActivity.startActivity(intent)
        }.exceptionOrNull()?.printStackTrace()

    }
}
