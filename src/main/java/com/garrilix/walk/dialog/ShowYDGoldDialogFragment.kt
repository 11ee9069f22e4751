/*
 * Shows the result of a gold reward in a dialog, adds the reward to a locally stored balance, and
 * reports which button the user pressed. After newInstance, callers must call setGoldData and
 * setListener before the view is built, because initView reads goldBean, goldText and rewardText
 * to fill the button, corner tag, reward text, balance and progress bar. A click on close or on
 * the main button passes a flag to the listener, then dismisses the dialog and posts a home
 * refresh event carrying rewardIndex. A gold update event is posted 300 ms after the view is set
 * up.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.utils.LookupKeys
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRandomGoldResultBinding
import com.garrilix.walk.utils.FormatUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.KvStore
import unnamed.MainThreadPoster
import unnamed.TaskRunnable

class ShowYDGoldDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Reward amount as a string; it is both shown in the reward text and added to the stored
     * balance.
     */
    private var goldText: String? = null
    /**
     * Sent back in RefreshHomeEvent when the dialog closes.
     */
    private var rewardIndex = 0
    private var goldBean: GoldBean? = null
    private var rewardText: String? = null

    /**
     * 关闭弹窗并通知首页刷新
     */
    private fun dismissWithRefresh() {
        super.dismissDialog(true)
        EventBus.getDefault().post(RefreshHomeEvent(true, rewardIndex))
    }

    /**
     * Runs inside a post so the bar has a measured width; progressIndexView is then resized to the
     * bar's progressBarWidth, e.g. max 100 and progress 40.
     */
    private fun updateProgress(binding: DialogRandomGoldResultBinding, durationTime: Int, resultFlag: Int) {
        binding.progress.max = durationTime
        binding.progress.progress = resultFlag
        val width = binding.progress.progressBarWidth
        val layoutParams = binding.progressIndexView.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width
            binding.progressIndexView.layoutParams = layoutParams
        }

    }

    override fun onClick(v: View) {
        if (v.id == R.id.closeIv) {
            listener?.onActionSelected(0) //关闭
            dismissWithRefresh()
        } else if (v.id == R.id.doubleBtnLay) {
            // A positive remain means doubling is offered, giving flag 2; a null goldBean counts
            // as 0, giving flag 1. The listener is told before the dialog closes.
            if ((goldBean?.remain ?: 0) > 0) {
                listener?.onActionSelected(2) //翻倍领取
            } else listener?.onActionSelected(1) //直接领取
            dismissWithRefresh()
        }
    }

    private var listener: ActionListener? = null

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }


    /**
     * Only stores values; nothing is drawn until initView reads them.
     */
    fun setGoldData(result: GoldBean, index: Int, sourceTag: String?) {
        this.goldBean = result
        this.goldText = result.gold.toString()
        this.rewardIndex = index
        this.sourceTag = sourceTag
        this.rewardText = result.reward_text
    }

    override fun initView(view: View) {
        dialog?.window?.let { window ->
            window.setDimAmount(.85f)

            val binding = DialogRandomGoldResultBinding.bind(view) ?: return

            closeView = binding.closeIv
            val doubleBtn = binding.doubleBtnLayout
            val doubleBtnIv = binding.ivDouble
            val goldView = binding.goldTv
            val guideLayout = binding.layerGuide.guideFingerContainer

            closeView.setOnClickListener(this)
            doubleBtn.setOnClickListener(this)

            // When doubling is available, the button animates and the double icon and guide finger
            // are shown; otherwise the animation is cleared and both are hidden. Both branches use
            // btn_text, or an empty string when it is null.
            if ((goldBean?.remain ?: 0) > 0) {
                val btnTv = binding.doubleBtnTv
                btnTv.text = goldBean?.btn_text ?: ""
                val animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
                binding.doubleBtnLayout.animation = animation
                doubleBtnIv.visible()
                guideLayout.visible()
                val tipsText =  binding.layerGuide.cashRedTipsTv
                tipsText.gone()
            } else {
                binding.doubleBtnLayout.clearAnimation()
                val btnTv = binding.doubleBtnTv
                btnTv.text = goldBean?.btn_text ?: ""
                doubleBtnIv.gone()
                guideLayout.gone()
            }

            // Invisible rather than gone, so the corner tag keeps its space when there is no text.
            if (TextUtils.isEmpty(goldBean?.jiaobiao_text)) {
                val tagTipsView = binding.tagLayout
                tagTipsView.invisible()
            } else {
                val tagTipsView = binding.tagLayout
                tagTipsView.visible()
                val tagTipsTv = binding.tagTv
                tagTipsTv.text = goldBean?.jiaobiao_text ?: null
            }

            // Any exception from formatting is swallowed. A non-empty rewardText is shown as HTML;
            // otherwise a template is filled with goldText and the gold unit.
            runCatching {
                if (TextUtils.isEmpty(rewardText)) {
                    goldView.text = Html.fromHtml(getString(R.string.dialog_new_gold, "$goldText", LookupKeys.getGoldUnit()))
                } else {
                    goldView.text = Html.fromHtml(rewardText)
                }
            }

            // Runs on every initView call: stored "100" plus a gold of 20 writes 120, which is
            // then formatted with the balance unit.
            var userGoldStr = KvStore.getString("KEY_USER_GOLD", "0")
            val userGold = FormatUtils.parseGold(userGoldStr)
            val userNewGold = userGold + FormatUtils.parseGold(goldText)
            KvStore.putString("KEY_USER_GOLD", userNewGold.toString())

            userGoldStr = FormatUtils.formatGold(userNewGold)
            binding.userMoneyTv.text = "$userGoldStr${LookupKeys.getBalanceUnit()}"

            // A missing jindu_num gives 0, and the bar's max is fixed at 100.
            val durationWalksStr = goldBean?.jindu_num ?: 0
            binding.progress.post {
                updateProgress(binding, 100, durationWalksStr)
            }
            // Posted 300 ms after the stored balance has already been updated.
            MainThreadPoster.postDelayed(object : TaskRunnable() {
                override fun run() {
                    EventBus.getDefault().post(GoldUpdateEvent())
                }
            }, 300)
        }
    }

    /**
     * Flags sent: 0 for close, 1 for a direct claim, 2 for a doubled claim.
     */
    interface ActionListener {
        fun onActionSelected(actionFlag: Int)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_random_gold_result
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShowYDGoldDialogFragment {
            val fragment = ShowYDGoldDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
