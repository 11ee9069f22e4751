/*
 * Holds the text and amounts shown on a group result screen, plus a loading flag; the amounts
 * start at "0.00".
 */
package com.garrilix.group.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ChatGroupResultViewModel : BaseViewModel() {

    var resultNote = ""

    var resultTitle = ""

    var withdrawAmount = "0.00"

    var balance = "0.00"

    var resultTip = ""

    val loading = MutableLiveData<Boolean>(false)
}
