package com.garrilix.jxjb.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.utils.ToastUtils2
import com.garrilix.jxjb.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.ListDataUiState
import unnamed.UserRepository

class SoundTypeListViewModel : BaseViewModel() {

    /**
     * Next page to request. A refresh starts again at 0; a response with data sets it past the page
     * it answered.
     */
    private var page: Int = 0
    private var empty = false
    val soundTypeList = MutableLiveData<ListDataUiState<SoundTypeListBean.Result.Data.Data_2>>()

    fun loadSoundTypeList(isRefresh: Boolean, id: String, ps: String) {
        if (isRefresh) page = 0
        val current = page
        UserRepository().getSoundTypeList(id, current.toString(), ps, resultObserver = CallbackObserver {
            // A null result posts nothing, so observers keep the previous state.
            if (it != null) {
                // On retcode "2000" a failed state is posted for the current page, and a load-more
                // shows the no_mo_data toast.
                if (it.data.retcode == "2000") {
                    soundTypeList.value = ListDataUiState(
                        isSuccess = false,
                        isRefresh = isRefresh,
                        isEmpty = empty,
                        currentPage = current,
                        listData = it.data.data
                    )
                    if (!isRefresh) {
                        ToastUtils2.showResourceShort(R.string.no_mo_data)
                    }
                } else if (it.data.data != null) {
                    val list = it.data.data
                    // Only an empty first page counts as empty. An empty later page leaves empty
                    // false.
                    empty = list.isEmpty() && current == 0
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = empty,
                        currentPage = current,
                        listData = list
                    )
                    // currentPage is the page just loaded. Loading page 0 posts currentPage 0 and
                    // leaves page at 1.
                    page = current + 1
                    soundTypeList.value = uiState
                }
            }
        })
    }
}
