package com.garrilix.common.model.walk

import com.garrilix.common.model.callshow.SoundTypeListBean

/**
 * 在听中自动播放的model
 */
data class AutoNextMusicModel(
    var position: Int = 0, //记录当前播放的位置
    var isPlaying: Boolean = false, //判断是否开启自动播放
    var data: List<SoundTypeListBean.Result.Data.Data_2> = emptyList() //记录一页中的数据
)
