/*
 * The cash red envelope screen is driven by CashRedLoader, which calls back into showFirstPage,
 * showPage, showVideoSign and onLoadError. Loading the first page clears the records and then
 * starts paging. A video sign-in toasts the amount added and reloads the first page, which
 * restarts the records. The video code from the last first page is kept for the sign-in request.
 */
package com.garrilix.walk.plays.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.anythink.core.api.ATAdInfo
import com.garrilix.common.bean.yd.CashRedFirstBean
import com.garrilix.common.bean.yd.CashRedPageBean
import com.garrilix.common.bean.yd.CashRedVideoSignBean
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.walk.R
import unnamed.AdListener
import unnamed.AdManager2
import unnamed.CashRedLoader

/**
 * The cash red envelope: the amount and the video sign-in of the first page, then its records page by page.
 */
class CashRedEnvelopeFragment : Fragment(R.layout.fragment_cash_red_envelope) {
    private lateinit var loader: CashRedLoader
    /**
     * Stays 0 until a first page arrives, so a sign-in before then sends 0.
     */
    private var videoCode = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loader = CashRedLoader(requireContext(), this)
        view.findViewById<View>(R.id.btn_cash_red_more).setOnClickListener { loader.loadPage() }
        view.findViewById<View>(R.id.btn_cash_red_video_sign).setOnClickListener {
            AdManager2.showAd(requireActivity(), "现金红包视频签到", object : AdListener {
                override fun onAdReward(info: ATAdInfo?) = loader.loadVideoSign(videoCode)

                // The sign-in is sent whether the ad rewards or fails, with the code from the last
                // first page.
                override fun onAdFailed(code: String?, msg: String?) = loader.loadVideoSign(videoCode)
            })
        }
        loader.loadFirstPage()
    }

    /**
     * Looks up in the current view; requireView throws once onDestroyView has passed.
     */
    private fun text(id: Int): TextView = requireView().findViewById(id)

    fun showFirstPage(bean: CashRedFirstBean) {
        videoCode = bean.video_code
        text(R.id.tv_cash_red_money).text = "${bean.money}元"
        text(R.id.tv_cash_red_target).text = "满${bean.target_money}元可提现"
        text(R.id.tv_cash_red_sign_days).text = "已视频签到${bean.sign_days}天"
        text(R.id.btn_cash_red_video_sign).isEnabled = !bean.isSigned_today
        // Records are cleared before the next loadPage, so a reload after sign-in starts from an
        // empty list instead of adding to the old one.
        requireView().findViewById<LinearLayout>(R.id.ll_cash_red_records).removeAllViews()
        loader.loadPage()
    }

    fun showPage(bean: CashRedPageBean) {
        val records = requireView().findViewById<LinearLayout>(R.id.ll_cash_red_records)
        // Each record is appended below earlier pages. For example, title "签到" with money 0.5
        // shows "签到 +0.5元".
        bean.list.forEach { records.addView(TextView(requireContext()).apply { text = "${it.title} +${it.money}元" }) }
        // The more button is hidden once a page says there are no more.
        text(R.id.btn_cash_red_more).visibility = if (bean.isHas_more) View.VISIBLE else View.GONE
    }

    fun showVideoSign(bean: CashRedVideoSignBean) {
        ToastUtils2.showShort("签到成功，+${bean.add_money}元")
        loader.loadFirstPage()
    }

    fun onLoadError(code: Int, msg: String?) {
        // The error line stays visible; nothing here hides it after a later success.
        text(R.id.tv_cash_red_error).apply {
            text = msg
            visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Loads are cancelled while the view still exists, because every callback reads through
        // requireView.
        loader.cancelLoads()
        super.onDestroyView()
    }
}
