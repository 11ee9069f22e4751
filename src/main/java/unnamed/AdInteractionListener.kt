package unnamed

import com.anythink.core.api.ATAdInfo

/**
 * 广告事件监听
 */
interface AdInteractionListener : AdActionListener {

    // 广告展示回调
    override fun onAdShow(adInfo: ATAdInfo?)

    // 广告点击回调
    override fun onAdClick(adInfo: ATAdInfo?)

    // 获得奖励后关闭
    fun onAdRewarded(adInfo: ATAdInfo?)

    // 未获得奖励就关闭
    fun onAdSkip(adInfo: ATAdInfo?)
}
