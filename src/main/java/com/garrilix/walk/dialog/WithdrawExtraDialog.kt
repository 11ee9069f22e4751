/*
 * Shows a popup listing video-watch steps with the progress of each, loaded through
 * WithdrawExtraViewModel. onCreate dims the window, sets up the list and posts a load 100 ms
 * later. It then binds the bottom ad and click handlers and observes ewjlData. Each data update
 * rebuilds mutableList from needNum and finishNum, marks each row's status, swaps the button image
 * and scrolls to the current row. The close click reports (0, 0, 0) to progressActionListener and
 * the reward click reports (1, finishNum, needNum). The constructor is protected, so a subclass or
 * factory has to supply viewModel and mutableList.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.EwjlBean
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.utils.LookupKeys
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import unnamed.UmengReporter

/**
 * 观看视频进度弹窗。
 */
@SuppressLint("ViewConstructor")
open class WithdrawExtraDialog protected constructor() : BaseCenterPopup(null, null) {

    /**
     * Caches findViewById results by id; only non-null views are stored, so a missing id is looked
     * up again on each call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    var adapter: WithdrawExtraItemAdapter? = null
    /**
     * The lateinit properties viewModel and mutableList must be assigned before onCreate runs or
     * a click arrives, or access throws; an unassigned progressActionListener is skipped.
     */
    lateinit var viewModel: WithdrawExtraViewModel
    lateinit var mutableList: MutableList<WithdrawExtraProgressBean>
    private lateinit var progressActionListener: (Int, Int, Int) -> Unit

    /**
     * Both counts come from the latest ewjlData update, and scrollToProgress reads finishedCount
     * later.
     */
    private var finishedCount = 0
    private var needCount = 0
    var layoutManager: LinearLayoutManager? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_extra

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConfig.appContext)

    override fun onShow() {
        super.onShow()
        val lp = popupContentView.layoutParams
        // The content view is made 100 px taller than the screen each time the popup is shown.
        lp.height = ScreenUtils.getScreenHeight(AppConfig.appContext) + 100
        popupContentView.layoutParams = lp
    }

    fun scheduleRequest() {
        handler.postDelayed({
            requestReward()
        }, 100)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Reports the same event name that onCreate also reports.
        UmengReporter.getInstance().reportEvent(AppConfig.appContext, "ksptx10yuan_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (dialog != null) {
            val layoutParams = dialog?.window?.attributes
            layoutParams!!.dimAmount = 0.7f
            dialog?.window?.attributes = layoutParams
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // The adapter is attached before the delayed request is posted, so the first data update
        // has a list to fill.
        initRecycler()
        scheduleRequest()

        val binding = DataBindingUtil.bind<DialogWithdrawExtraBinding>(popupImplView)
        binding?.apply {
            showBottomAd(
                flAdContainer,
                BottomADParam(
                    true,
                    LookupKeys.getLookupKey30() + "页-观看视频进度弹窗",
                    ""
                )
            )
            ivClose.setOnClickListener {
                onCloseClick(it)
            }
            ivEnsure.setOnClickListener {
                onRewardClick(it)
            }
        }

        // The binding is passed along so each update can also swap the button image.
        viewModel.ewjlData.observe(this, {
            onProgressChanged(binding, it)
        })
        UmengReporter.getInstance().reportEvent(AppConfig.appContext, "ksptx10yuan_view")
    }

    private fun onCloseClick(view: View) {
        if (::progressActionListener.isInitialized) {
            // Code 0 with zero counts marks a close; the popup is dismissed whether or not a
            // listener is set.
            progressActionListener.invoke(0, 0, 0)
        }
        dismiss()
    }

    private fun onRewardClick(view: View) {
        // Nothing is reported until ewjlData has a value; missing counts are sent as 0.
        val value = viewModel.ewjlData.value
        value?.let {
            if (::progressActionListener.isInitialized) {
                progressActionListener.invoke(1, it.finishNum ?: 0, it.needNum ?: 0)
            }
        }
    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(context)
        (getCachedView(R.id.recycler) as RecyclerView).layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        (getCachedView(R.id.recycler) as RecyclerView).adapter = adapter
    }

    private fun onProgressChanged(binding: DialogWithdrawExtraBinding?, bean: EwjlBean) {
        // Missing counts become 0, which yields an empty list and the no-ad button image, since 0
        // equals 0.
        needCount = bean.needNum ?: 0
        finishedCount = bean.finishNum ?: 0
        binding?.ivEnsure?.setImageResource(
            if (finishedCount == needCount)
                R.mipmap.icon_withdraw_extra_dialog_btn_second
            else
                R.mipmap.icon_withdraw_extra_dialog_btn_second_ad
        )

        // The same list instance is cleared and refilled on every update, and then handed to the
        // adapter again.
        mutableList.clear()
        for (i in 0 until needCount) {
            val bean = WithdrawExtraProgressBean()
            bean.text = "看第" + (i + 1) + "个视频"
            mutableList.add(bean)
        }
        // 0：未开始，1：当前进度，2：已完成
        for (i in 0 until mutableList.size) {
            val bean = mutableList[i]
            when {
                i == finishedCount -> bean.status = 1
                i < finishedCount -> bean.status = 2
                else -> bean.status = 0
            }
        }
        adapter?.setList(mutableList)

        (getCachedView(R.id.recycler) as RecyclerView).post {
            scrollToProgress()
        }
    }

    private fun requestReward() {
        viewModel.loadExtraVideoInfo("1")
    }

    fun getCachedView(key: Int): View? {
        var view = viewCache[key]
        if (view == null) {
            view = findViewById(key)
            if (view != null) {
                viewCache[key] = view
            }
        }
        return view
    }

    private fun scrollToProgress() {
        // Below five finished videos the list stays at the top; with 6 finished it scrolls to
        // position 4, which leaves two completed rows above the current one.
        if (finishedCount - 2 < 3) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(finishedCount - 2, 0)
        }
    }
}
