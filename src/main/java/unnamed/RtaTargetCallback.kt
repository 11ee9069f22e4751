package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

/**
 * RTA定向判断回调
 */
interface RtaTargetCallback {
    /**
     * 返回定向判断结果
     * @param bean 网络请求结果
     */
    fun onResult(bean: RtaIsTargetBean)

    /**
     * 出现错误时回调
     */
    fun onError(message: String)
}
