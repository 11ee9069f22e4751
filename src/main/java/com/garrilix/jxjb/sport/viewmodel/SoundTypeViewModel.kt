/*
 * Requests ringtone categories for the given px and ps values and hands each response to
 * soundTypeResult for observers.
 */
package com.garrilix.jxjb.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.SoundTypeBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.UserRepository

/**
 * 铃声风格
 */
class SoundTypeViewModel : BaseViewModel() {
    val soundTypeResult = MutableLiveData<SoundTypeBean.Result>()

    /**
     * 获取铃声分类列表
     */
    fun requestSoundType(px: String, ps: String) {
        UserRepository().getSoundType(px, ps, resultObserver = CallbackObserver {
            // Null responses are skipped, so observers keep the last category result.
            if (it != null) {
                soundTypeResult.value = it
            }
        })
    }
}
