/*
 * Three row holders for the analysis list; only AnalyseTopData's selectedIndex can change after
 * creation.
 */
package com.garrilix.common.bean

/** The analysis list's rows: the 7/30-day switch, the totals with their chart, the personal bests. */
data class AnalyseTopData(var selectedIndex: Int)

data class AnalyseChartData(val history: List<HomeAnalyse.History>, val total: HomeAnalyse.Total)

data class AnalysePersonBestData(val list: List<HomeAnalyse.BestHistory>)
