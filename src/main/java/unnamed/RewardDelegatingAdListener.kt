/*
 * Adds the reward-video events to DelegatingAdListener and forwards each one to the optional
 * delegate under its own method name. With a null delegate, a reward runs only the inherited
 * finish handling.
 */
package unnamed

import com.anythink.core.api.ATAdInfo
import com.garrilix.common.ad.report.constans.AdType

/**
 * 激励视频的 AdListener：在 DelegatingAdListener 之外，把奖励、跳过和关闭交给 delegate；
 * 看到奖励的视频也算完成（onAdFinish：上报完成，delegate 的 onAdFinished）
 */
class RewardDelegatingAdListener(
    moduleType: String,
    adType: AdType,
    private val delegate: AdListener?
) : DelegatingAdListener(moduleType, adType, delegate), AdInteractionListener {

    override fun onAdRewarded(adInfo: ATAdInfo?) {
        delegate?.onAdReward(adInfo)
        // Runs after the reward is forwarded, so the delegate sees the reward before the finish.
        onAdFinish(adInfo)
    }

    override fun onAdSkip(adInfo: ATAdInfo?) {
        delegate?.onAdSkip(adInfo)
    }

    override fun onAdClose(info: ATAdInfo?) {
        delegate?.onAdClosed(info)
    }
}
