/*
 * View model that asks UserRepository to clear the user's data and passes every callback result,
 * null included, to userLiveData for a screen to observe.
 */
package com.common.setting.ui.destroy

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.UserRepository

class UserMeSettingModel : BaseViewModel() {
    val userLiveData = MutableLiveData<Any>()
    fun requestClearUser() {
        val repository= UserRepository()
        repository.clearUser(CallbackObserver<Any> { result: Any? ->
            if (result != null) {
                userLiveData.value = result
            }
            userLiveData.value = result
        })
    }
}
