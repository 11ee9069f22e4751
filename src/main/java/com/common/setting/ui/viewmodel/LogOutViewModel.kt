/*
 * Keeps LiveData for an account removal screen. requestClearUser sends a request through
 * ApiRequestModel and puts the value it gets back into userLiveData. The other LiveData fields are
 * only declared here.
 */
package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRequestModel
import unnamed.CallbackObserver

class LogOutViewModel : BaseViewModel() {

    private val logOutResult = MutableLiveData<Boolean>()

    fun getLogOutResult(): MutableLiveData<Boolean> {
        return logOutResult
    }

    val errorState = MutableLiveData<Boolean>()

    /** Set once the deletion page has loaded. */
    val pageFinished = MutableLiveData<Boolean>()

    var userLiveData = MutableLiveData<Any>()


    fun requestClearUser() {
        ApiRequestModel().getList(
            CallbackObserver {
                userLiveData.value = it
            }
        )
    }
}
