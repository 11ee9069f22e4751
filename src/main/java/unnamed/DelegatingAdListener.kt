/*
 * Extends AdReportListener so its reports still fire, then forwards each callback to an optional
 * delegate AdListener. With a null delegate, only the inherited behaviour runs.
 */
package unnamed

import com.anythink.core.api.ATAdInfo
import com.garrilix.common.ad.report.constans.AdType

/**
 * 用于组合或替换其他类型的AdListener
 *
 * @property delegate 替换的对象
 */
open class DelegatingAdListener(
    moduleType: String,
    adType: AdType,
    private var delegate: AdListener?
) : AdReportListener(moduleType, adType) {

    override fun onAdClick(info: ATAdInfo?) {
        super.onAdClick(info)
        delegate?.onAdClick(info)
    }

    override fun onAdShow(info: ATAdInfo?) {
        super.onAdShow(info)
        delegate?.onAdShow(info)
    }

    override fun onAdDismiss(info: ATAdInfo?) {
        super.onAdDismiss(info)
        delegate?.onAdDismiss(info)
    }

    override fun onAdFinish(info: ATAdInfo?) {
        super.onAdFinish(info)
        // The delegate receives the finish callback under the name onAdFinished.
        delegate?.onAdFinished(info)
    }

    /**
     * Close is not forwarded to the delegate.
     */
    override fun onAdClose() {
        super.onAdClose()
    }

    /**
     * Failures and events go only to the delegate, without calling super.
     */
    override fun onAdFailed(error: String?, msg: String?) {
        delegate?.onAdFailed(error, msg)
    }

    override fun onAdEvent(info: ATAdInfo?) {
        delegate?.onAdEvent(info)
    }
}
