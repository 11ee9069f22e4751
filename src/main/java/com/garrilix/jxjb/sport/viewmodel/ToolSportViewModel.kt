/*
 * Holds the UI state of a sport tool screen as LiveData holders and uploads a finished sport
 * record. Eight of the private holders are exposed through getters that return the same
 * MutableLiveData objects, so callers can both observe and set them. Type, duration, step and the
 * start and end times have no public accessor. uploadSportRecord passes its seven strings
 * unchanged to the repository and posts the response to requestResult.
 */
package com.garrilix.jxjb.sport.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.BaseRequestModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CallbackObserver
import unnamed.UserRepository

/**
 * 运动工具Vm
 */


class ToolSportViewModel : BaseViewModel() {
    private val enabledLiveData = MutableLiveData<Boolean>()
    private val labelLiveData = MutableLiveData<String>()
    private val countLiveData = MutableLiveData(0)
    private val indexLiveData = MutableLiveData(0)

    private val statusLiveData = MutableLiveData<String>()
    private val speedLiveData = MutableLiveData<String>()
    private val durationLiveData = MutableLiveData<String>()
    private val distanceLiveData = MutableLiveData<String>()
    private val typeLiveData = MutableLiveData<String>()
    private val stepLiveData = MutableLiveData<String>()
    private var requestResultLiveData = MutableLiveData<BaseRequestModel>()
    private val startActivityTime = MutableLiveData<String>()
    private val endActivityTime = MutableLiveData<String>()


    val distance: MutableLiveData<String>
        get() = distanceLiveData
    val index: MutableLiveData<Int>
        get() = indexLiveData
    val enabled: MutableLiveData<Boolean>
        get() = enabledLiveData
    val status: MutableLiveData<String>
        get() = statusLiveData
    val speed: MutableLiveData<String>
        get() = speedLiveData
    val label: MutableLiveData<String>
        get() = labelLiveData
    val count: MutableLiveData<Int>
        get() = countLiveData
    val requestResult: MutableLiveData<BaseRequestModel>
        get() = requestResultLiveData

    /**
     * Seeds the display defaults, with duration at 00:00:00 and distance at 0.00. Type starts at
     * "3", a value neither RunType entry uses.
     */
    init {
        typeLiveData.value = "3"
        speedLiveData.value = "0"
        durationLiveData.value = "00:00:00"
        distanceLiveData.value = "0.00"
        statusLiveData.value = "0"
        stepLiveData.value = "0"
    }

    fun uploadSportRecord(
        type: String,
        st_time: String,
        en_time: String,
        x_ka: String,
        len: String,
        all_time: String,
        bu_shu: String
    ) {
        UserRepository().uploadSportRecord(type, st_time, en_time, x_ka, len, all_time, bu_shu, resultObserver = CallbackObserver {
            // The response is posted with no null check, unlike SoundTypeViewModel, so observers
            // must handle whatever the observer delivers.
            requestResultLiveData.value = it
        })
    }

}
