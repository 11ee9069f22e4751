package com.garrilix.common.bean

/**
 *排行榜实体数据
 */
data class MainLeaderboardResult(
    var list: List<MainLeaderboard> = listOf(),
)
