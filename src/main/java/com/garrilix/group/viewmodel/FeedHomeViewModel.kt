/*
 * Loads the feed home data, exposes it as a PageState in LiveData, and caches each type-2 list
 * item as JSON in the key-value store. On construction it fills userIdText with a "User ID:" label
 * plus the current uid. The other text LiveData fields are not written here.
 */
package com.garrilix.group.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.network.PageState
import com.garrilix.common.network.RequestManager
import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.utils.JsonUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.KvStore
import unnamed.UserManager

class FeedHomeViewModel : BaseViewModel() {

    val mainResult = MutableLiveData<PageState<DDHLMainModel.Result>>()

    val errorText = MutableLiveData<String>()

    val userIdText = MutableLiveData<String>()

    val toastText = MutableLiveData<String>()

    val subtitleText = MutableLiveData<String>()

    val loading = MutableLiveData<Boolean>().apply {
        value = false
    }

    init {
        // The uid is read once when the view model is created, so a later login change does not
        // update this text.
        userIdText.value = "用户ID:" + UserManager.getInstance().getUid()
    }

    fun requestMain() {
        // 如果之前没有数据，再进行LOADING
        if (mainResult.value?.data == null) {
            mainResult.value = PageState.loading(null)
        }
        RequestManager.get(this).getDdhlMain(
            ResultCallbacks(
                { res ->
                    if (res != null) {
                        mainResult.value = PageState.success(res)
                        // Each item with type 2 is written to the same "group_info" key, so when
                        // several match, the last one in the list is the one kept.
                        res.list.forEach {
                            if (it.type == 2) {
                                KvStore.putString("group_info", JsonUtils.toJson(it))
                            }
                        }
                    }
                },
                { failBean ->
                    if (mainResult.value?.data == null) {
                        mainResult.value =
                            PageState.error(
                                failBean.errMsg,
                                mainResult.value?.data, "请检查你的网络"
                            )
                    }
                })
        )
    }

    fun cancelRequest() {
        // Passing null to cancel applies to the requests tagged with this view model; which ones
        // are cancelled is up to RequestManager.
        RequestManager.get(this).cancel(null)
    }
}
