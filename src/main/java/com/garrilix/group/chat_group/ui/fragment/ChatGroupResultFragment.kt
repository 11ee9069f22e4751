/*
 * Shows the result of a chat-group reward. initView reads a JSON string from the saved state or
 * the fragment arguments, parses it into resultBean, and sets up the list, the back handling and
 * the ads. bindResultData later copies resultBean's fields into the view model and the list
 * adapter. Leaving by the back gesture or the back button hands hongbao_money to the calling
 * activity. A KvStore counter, compared with a remote config limit, caps how many splash ads are
 * shown.
 */
package com.garrilix.group.chat_group.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.ATAdInfo
import com.google.gson.Gson
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.event.EventConstants
import com.garrilix.common.utils.DailyPromptChecker
import com.garrilix.common.utils.LookupKeys
import com.garrilix.group.R
import com.garrilix.group.chat_group.ui.adapter.ChatGroupResultAdapter
import com.garrilix.group.chat_group.ui.dialog.ChatGroupShakeHandsDialog
import com.garrilix.group.databinding.FragmentChatGroupResultBinding
import com.garrilix.group.viewmodel.ChatGroupResultViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import java.math.BigDecimal
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.AppConfigManager
import unnamed.KvStore
import unnamed.LogUtil
import unnamed.SoundPlayer2
import unnamed.StatusBarHelper2
import unnamed.setViewHeight

/**
 * 聊天群  计算结果
 */
class ChatGroupResultFragment :
    BaseVmDbFragment<ChatGroupResultViewModel, FragmentChatGroupResultBinding>() {

    private val mAdapter by lazy {
        ChatGroupResultAdapter()
    }

    /**
     * One Intent is reused on every exit, so each call to setResultAndFinish overwrites the same
     * extra.
     */
    private val resultIntent by lazy {
        Intent()
    }

    /**
     * Stays null when pass_data is missing or fails to parse, so every read below uses safe calls
     * with fallback values.
     */
    private var resultBean: ChatGroupResultBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Arguments are read when there is no saved state or when the saved state lacks this
        // key.
        val pass_data =
            savedInstanceState?.getString("chat_group_take_red_result")
                ?: arguments?.getString("chat_group_take_red_result", "")
        LogUtil.logDebug("ChatGroupResultFragment", "pass_data:$pass_data")

        // A parse failure is only logged, leaving resultBean null, so the page still renders with
        // defaults instead of crashing.
        try {
            resultBean = Gson().fromJson(pass_data, ChatGroupResultBean::class.java)
        } catch (e: Throwable) {
            LogUtil.logDebug("ChatGroupResultFragment", "analyze_json_error")
            e.printStackTrace()
        }

        StatusBarHelper2.setTransparentStatusBar(activity)
        setViewHeight(mDatabind.statusBarLayout, StatusBarHelper2.getStatusBarHeight(activity))

        mDatabind.redRecordList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mDatabind.redRecordList.itemAnimator = null

        mDatabind.redRecordList.adapter = mAdapter
        // The loading flag carries is_newer_red from bindResultData, so the express ad appears
        // only for a new-user reward.
        if (mViewModel.loading.value == true) {
            showResultAd()
        }
        // The fragment is the lifecycle owner, so the callback goes away with the fragment, and
        // back reports the result instead of simply popping.
        hostActivity()?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            LogUtil.logDebug("ChatGroupResultFragment", "navigation_bar_back")
            setResultAndFinish()
            }
        })
        mDatabind.titleText.text = "恭喜${LookupKeys.getGreetingName()},大吉大利"

        checkSplashMixAd()
    }

    /**
     * 检查开屏插屏混合渲染信息流广告
     */
    private fun checkSplashMixAd() {

        // When the check for action 53 is not due, the splash counter goes back to zero and
        // today's date is saved.
        if (!DailyPromptChecker.isActionDue(53)) {
            KvStore.putInt("cur_splash_mix_times", 0)

            //保存  当前选择 日期
            val today = DailyPromptChecker.getTodayDate()
            KvStore.putString("KEY_ENTER_CHAT_GROUP_RESULT", today)
        }


        LogUtil.logDebug(
            "ChatGroupResultFragment",
            "cur_splash_mix_times=${KvStore.getInt("cur_splash_mix_times", 0)}  splash_interfull_mix_ad_times=${
                AppConfigManager.appConfig.splash_interfull_mix_ad_times
            }"
        )

        // If the configured limit is 3 and the counter is 2, the ad is requested; its onAdShow
        // raises the counter to 3, and the next entry skips the ad because 3 < 3 is false.
        if (KvStore.getInt(
                "cur_splash_mix_times", 0
            ) < AppConfigManager.appConfig.splash_interfull_mix_ad_times
        ) {
            showSplashAd(
                requireActivity(),
                EventConstants.SPLASH_AD_POSITION,
                LookupKeys.getRewardName() + "群结果页插屏"
            )
        }
    }

    private fun showSplashAd(activity: Activity, splashType: Int, pageName: String) {
        AdManager2.showSplash(activity, pageName, object : AdListener {
            override fun onAdShow(adInfo: ATAdInfo?) {

                // The counter grows only when an ad is actually shown, so a request that never
                // displays does not use up the quota.
                KvStore.putInt(
                    "cur_splash_mix_times",
                    KvStore.getInt("cur_splash_mix_times", 0) + 1
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper2.setLightStatusBar(activity)
        // The sound and the dialog run only on the first resume; later resumes just reapply the
        // light status bar.
        if (!resumeHandled) {
            resumeHandled = true
            SoundPlayer2.playSound(SoundPlayer2.getFirstType())

            // With a non-new-user reward, user_money "5.00" opens the dialog while "4.99" does
            // not; a null amount counts as 0.
            if (mViewModel.loading.value == false && (mViewModel.withdrawAmount
                    ?.toFloat() ?: 0.00f) >= 5.0f
            ) {
                // Posting on the root view delays the dialog 800 ms until after the page is shown.
                mDatabind.root.postDelayed({
                    ChatGroupShakeHandsDialog.show(hostActivity()) {
                    }
                }, 800L)
            }
        }
    }

    private var resumeHandled = false

    override fun initData() {
        mDatabind.setController(ClickHandler())
        mDatabind.setViewModel(mViewModel)
        bindResultData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.fragment_chat_group_result

    /**
     * The extra is null when the JSON failed to parse.
     */
    private fun setResultAndFinish() {
        activity?.apply {
            setResult(
                Activity.RESULT_OK,
                resultIntent.putExtra(
                    "chat_group_get_money",
                    resultBean?.hongbao_money
                )
            )
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindResultData() {
        mViewModel.apply {
            //是否是 新人
            loading.value = resultBean?.is_newer_red
            //用户余额
            withdrawAmount = resultBean?.user_money ?: "0.00"
            // toPlainString avoids exponent notation, so a value such as "1E+1" becomes "10".
            balance = BigDecimal(resultBean?.hongbao_money ?: "0.00").toPlainString()
            resultTitle = resultBean?.hb_title ?: ""
            //领取来源
            resultNote = (resultBean?.hongbao_master_name
                ?: LookupKeys.getRewardName() + "助手") + "的" + LookupKeys.getRewardName()

            //头像
            resultTip = resultBean?.hongbao_master_touxiang.toString()

            // Group type 4 enlarges the subtitle to 24sp, since setTextSize with one argument uses
            // sp.
            if (resultBean?.group_type == 4) {
                mDatabind.subtitleText.setTextSize(24f)
            }

        }

        //领取列表
        mAdapter.apply {
            //设置适配器  刷新数据
            setList(resultBean?.user_list)
        }
    }

    /**
     * 显示结果页广告
     */
    private fun showResultAd() {
        // The ad is rendered inside shapeLayout.
        AdManager2.showExpressAd(
            requireActivity(),
            mDatabind.shapeLayout,
            "聊天群结果页", null
        )
    }

    inner class ClickHandler {

        /**
         * 返回
         */
        fun onBackClick() {
            LogUtil.logDebug("ChatGroupResultFragment", "click_back")
            // Takes the same exit path as the system back gesture, so the caller gets the result
            // either way.
            setResultAndFinish()
        }
    }
}
