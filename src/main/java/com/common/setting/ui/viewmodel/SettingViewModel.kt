/*
 * Wraps two ApiRequestModel calls and passes each result straight to the caller's lambda rather
 * than through LiveData. One call sends the current version code with the fixed value "3", and the
 * other requests the setting items.
 */
package com.common.setting.ui.viewmodel

import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.utils.AppVersionUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRequestModel
import unnamed.CallbackObserver
import unnamed.SettingItems

class SettingViewModel : BaseViewModel(){

    fun requestNewVersion(callback: (UpdateInfoBean) -> Unit) {
        ApiRequestModel().getWithParams(
            AppVersionUtil.getVersionCode().toString(),
            "3",
            CallbackObserver {
                callback(it)
            }
        )
    }

    fun requestMine(callback: (SettingItems) -> Unit){
        ApiRequestModel().postData(
            CallbackObserver{
                callback(it)
            }
        )
    }
}
