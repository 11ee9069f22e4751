/*
 * A centred popup for choosing between two payout types. Tapping a selection layout updates
 * payType and the selection visuals. Confirm reports 2 when payType is 2 and 1 otherwise, and
 * close reports 0; each dismisses before calling resultCallback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    context: Activity,
    amount: Double,
    private val resultCallback: (Int) -> Unit
) : CenterPopupView(context) {

    /**
     * 2 stands for the zfb choice and 1 for wx; the default of 2 matches the zfb-selected state
     * set up in onCreate.
     */
    var payType = 2

    private fun onCancelClick(view: View) {
        dismiss()
        resultCallback(0)
    }

    private fun onConfirmClick(view: View) {
        // Any value other than 2 reaches the callback as 1, so setting payType to 5 from outside
        // still yields 1.
        if (payType == 2) {
            dismiss()
            resultCallback(2)
        } else {
            dismiss()
            resultCallback(1)
        }
    }

    /**
     * Each selection handler sets both layouts and both icons, so only one option looks chosen
     * after a tap.
     */
    private fun onAlipaySelected(binding: DialogWithdrawSelectPayTypeBinding, view: View) {
        payType = 2
        binding.zfbSelectLayout.isSelected = true
        binding.wxSelectLayout.isSelected = false
        binding.zfbSelectIv.visibility = View.VISIBLE
        binding.wxSelectIv.visibility = View.GONE
    }

    private fun onWechatSelected(binding: DialogWithdrawSelectPayTypeBinding, view: View) {
        payType = 1
        binding.wxSelectLayout.isSelected = true
        binding.zfbSelectLayout.isSelected = false
        binding.wxSelectIv.visibility = View.VISIBLE
        binding.zfbSelectIv.visibility = View.GONE
    }

    override fun getImplLayoutId() = R.layout.dialog_withdraw_select_pay_type

    override fun onDestroy() {
        super.onDestroy()
        Log.e("devlog", "onDestroy---")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("devlog", "onDismiss---")
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(popupImplView)
        binding?.let {
            it.closeIv.setOnClickListener(this::onCancelClick)
            // Taken together, these lines leave zfb selected and its icon visible while wx is
            // unselected. The wx icon keeps whatever visibility the layout gives it.
            it.wxSelectLayout.isSelected = true
            it.zfbSelectLayout.isSelected = true
            it.wxSelectLayout.isSelected = false
            it.zfbSelectIv.visibility = View.VISIBLE
            it.wxSelectLayout.setOnClickListener { view ->
                onWechatSelected(
                    it,
                    view
                )
            }
            it.zfbSelectLayout.setOnClickListener { view ->
                onAlipaySelected(
                    it,
                    view
                )
            }

            it.confirmTv.setOnClickListener(this::onConfirmClick)
        }
    }

    fun setChecked(isChecked: Boolean) {
    }

}
