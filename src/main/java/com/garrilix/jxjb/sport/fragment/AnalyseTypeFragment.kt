/*
 * Shows one run type's analysis as a three-row list made of a time-range header, a chart and
 * personal bests. onResume asks the view model for data, and the analyseResult observer renders
 * each successful result. Picking a range in the header stores timeIndex and timeType and then
 * reloads, so later loads and the rebuilt header keep the chosen range.
 */
package com.garrilix.jxjb.sport.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.bean.AnalyseChartData
import com.garrilix.common.bean.AnalysePersonBestData
import com.garrilix.common.bean.AnalyseTopData
import com.garrilix.common.bean.HomeAnalyse
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.garrilix.jxjb.databinding.FragmentAnalyseTypeBinding
import com.garrilix.jxjb.sport.binder.AnalyseBestBinder
import com.garrilix.jxjb.sport.binder.AnalyseChartBinder
import com.garrilix.jxjb.sport.binder.AnalyseTopBinder
import com.garrilix.jxjb.sport.type.TimeType
import com.garrilix.jxjb.sport.viewmodel.AnalyseTypeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.drakeet.multitype.MultiTypeAdapter

class AnalyseTypeFragment() :
    BaseDbFragment<AnalyseTypeViewModel, FragmentAnalyseTypeBinding>() {
    /** Kept in the arguments, so a fragment the system re-creates has it too. */
    constructor(runType: String) : this() {
        arguments = bundleOf("runType" to runType)
    }

    /**
     * Read from the arguments on each access, so it throws if the fragment has no arguments or no
     * runType key.
     */
    val runType: String get() = requireArguments().getString("runType")!!
    private var timeType = TimeType.SEVEN_DAY.value
    private val dataList by lazy { ArrayList<Any>() }
    private lateinit var adapter: MultiTypeAdapter
    private var timeIndex = 0
    override fun initView(savedInstanceState: Bundle?) {
        // dataList outlives the view, so a re-created view starts from an empty list.
        dataList.clear()
        adapter = MultiTypeAdapter()
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter.register(AnalyseTopData::class.java, AnalyseTopBinder {
            selectTimeRange(it)
        })
        adapter.register(AnalyseChartData::class.java, AnalyseChartBinder())
        adapter.register(AnalysePersonBestData::class.java, AnalyseBestBinder())
        mDatabind.recyclerView.adapter = adapter
    }

    /**
     * Index 0 selects SEVEN_DAY and any other index selects THIRTY_DAY. For example, index 1
     * reloads thirty-day data for the same runType.
     */
    private fun selectTimeRange(index: Int) {
        timeIndex = index
        timeType = if (index == 0) {
            TimeType.SEVEN_DAY.value
        } else {
            TimeType.THIRTY_DAY.value
        }
        mViewModel.loadAnalyseData(runType, timeType)
    }

    override fun createObserver() {
        super.createObserver()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        mViewModel.analyseResult.observe(viewLifecycleOwner) {
            onAnalyseChanged(it)
        }
    }

    private fun onAnalyseChanged(it: PageState<HomeAnalyse>?) {
        // Bound before the null checks, so the layout reflects loading or error states even when
        // there is no data.
        mDatabind.pageState = it
        val data: HomeAnalyse? = it?.data as HomeAnalyse?
        if (isDetached || data == null) return
        // Only SUCCESS renders, so other statuses leave the list as it was.
        when (it?.status) {
            Status.SUCCESS -> {
                renderAnalyse(data)
            }

            else -> {

            }
        }
    }

    private fun renderAnalyse(data: HomeAnalyse?) {
        if (data == null) return
        // Rebuilt from scratch in a fixed order, so the header always carries the current
        // timeIndex, and notifyDataSetChanged redraws every row.
        dataList.clear()
        dataList.add(AnalyseTopData(timeIndex))
        dataList.add(AnalyseChartData(data.history, data.total))
        dataList.add(AnalysePersonBestData(data.bestHistory))
        adapter.items = dataList
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (runType == TimeType.SEVEN_DAY.value) {
            mViewModel.loadAnalyseData(runType, timeType)
        } else {
            loadDataAfterDelay()
        }
    }

    private fun loadDataAfterDelay() {
        // lifecycleScope cancels the pending load if the fragment is destroyed during the 1500 ms
        // wait, and each resume queues its own load.
        lifecycleScope.launch {
            delay(1500)
            withContext(Dispatchers.Main) {
                mViewModel.loadAnalyseData(runType, timeType)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
