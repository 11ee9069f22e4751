package unnamed

import com.anythink.core.api.ATAdInfo

/**
 * 广告事件监听
 */
interface AdInteractionListener : AdActionListener {

    // 广告展示回调
    fun onAdShow(adInfo: ATAdInfo?)

    // 广告点击回调
    fun onAdClick(adInfo: ATAdInfo?)
}
