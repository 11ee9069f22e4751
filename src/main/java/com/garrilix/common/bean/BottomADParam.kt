package com.garrilix.common.bean

/**
 * The ad at the bottom of a popup: whether to show it, the module type it is reported under, and
 * an extra tag.
 */
class BottomADParam(val show: Boolean, val module_type: String, val extra: String)
