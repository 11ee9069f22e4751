/*
 * Reports ad click, show and finish callbacks through AdCallbackReport, tagging each report with
 * the module and ad type given at construction. Subclasses override further AdActionListener
 * methods as needed.
 */
package unnamed

import com.anythink.core.api.ATAdInfo
import com.garrilix.common.ad.report.constans.AdType
import com.garrilix.common.ad.report.net.AdCallbackReport
import com.garrilix.common.ad.report.net.AdEvent

/**
 * 统一封装上报的AdListener，后续有需求继承并覆盖其他接口即可
 */
open class AdReportListener(
    private val moduleType: String,
    private val adType: AdType
) : AdActionListener {
    /**
     * Set on the first click even when info is null, so a later click on a non-feed ad is never
     * reported.
     */
    private var isClick: Boolean = false

    override fun onAdClick(info: ATAdInfo?) {
        // 非信息流广告只上报一次点击
        if (isClick && adType != AdType.FEED) {
            return
        }
        isClick = true
        info?.let {
            AdCallbackReport.reportAd(info, adType, AdEvent.CLICK, moduleType)
        }
    }

    override fun onAdShow(info: ATAdInfo?) {
        info?.let {
            AdCallbackReport.reportAd(info, adType, AdEvent.SHOW, moduleType)
        }
    }

    override fun onAdFinish(info: ATAdInfo?) {
        info?.let {
            AdCallbackReport.reportAd(info, adType, AdEvent.FINISH, moduleType)
        }
    }
}
