/*
 * Reportable ad events; flag is the event_type value posted, and only SHOW is deduplicated.
 */
package com.garrilix.common.ad.report.net

enum class AdEvent(label: String, val flag: String) {
    SHOW("广告展示", "1"),
    CLICK("广告点击", "2"),
    FINISH("广告完成", "3");
}
