/*
 * Fetches home analysis data for a run type and time range and publishes it as page state. A
 * loading state is posted first, then the repository callback replaces it with the result.
 */
package com.garrilix.jxjb.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quateto.mvvm.model.RequestFailModel
import com.garrilix.common.bean.HomeAnalyse
import com.garrilix.common.network.PageState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback
import unnamed.UserRepository

class AnalyseTypeViewModel : BaseViewModel() {

    val analyseResult = MutableLiveData<PageState<HomeAnalyse>>()

    fun loadAnalyseData(runType: String, timeType: String) {
        // The loading state is set before the request starts, so observers always see loading
        // before any outcome.
        analyseResult.value = PageState.ResultStateFactory.loading(null)
        // Success and failure both go through PageState.toState. A failure passes null and drops
        // the RequestFailModel, so observers cannot tell it apart from a successful null response.
        UserRepository().getAnalyseData(runType, timeType, resultCallback = ResultCallback(onSuccessCallback = { analyseData: HomeAnalyse? ->
            analyseResult.value = PageState.toState(analyseData)
        }, onFailedCallback = { requestFailModel: RequestFailModel ->
            analyseResult.value = PageState.toState(null)
        }))
    }
}
