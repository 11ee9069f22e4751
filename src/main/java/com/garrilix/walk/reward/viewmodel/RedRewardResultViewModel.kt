/*
 * Holds a reward title, description and two amount strings, amounts defaulting to "0.00".
 */
package com.garrilix.walk.reward.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class RedRewardResultViewModel : BaseViewModel() {

    var rewardTitle = ""
    var rewardDesc = ""
    var rewardAmount = "0.00"
    var coinAmount = "0.00"
}
