/*
 * Holds the deletion page's two LiveData values: clearUserResult, set from the repository callback
 * started by requestClearUser, and clearSucceeded, set by the fragment when its web page finishes
 * loading.
 */
package com.common.setting.ui.destroy

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.UserRepository

class LogOutViewModel : BaseViewModel() {

    /**
     * The fragment uses it only as a trigger.
     */
    val clearUserResult = MutableLiveData<Any>()
    val clearSucceeded = MutableLiveData<Boolean>()

    /**
     * 请求清除用户
     */
    fun requestClearUser() {
        UserRepository().clearUser(
            CallbackObserver<Any>() {
                // setValue must run on the main thread or LiveData throws, so this depends on
                // CallbackObserver delivering there.
                clearUserResult.value = it
            }
        )
    }

}
