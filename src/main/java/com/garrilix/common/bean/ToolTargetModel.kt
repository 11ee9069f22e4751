/*
 * Target item model: finish flag plus title, subtitle, content, num and colum strings.
 */
package com.garrilix.common.bean

data class ToolTargetModel(
    var isFinish: Boolean = false,
    var title: String = "",
    var subTitle: String = "",
    var content: String = "",
    var num: String = "",
    var colum: String = ""
)
