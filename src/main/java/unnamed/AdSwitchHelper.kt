/*
 * Reads switches from AppConfigManager.appConfig, and each specific check first requires the
 * master adSwitch to equal 1.
 */
package unnamed

class AdSwitchHelper {
    /**
     * isRewardGoldAdDisabled returns false whenever the master switch is off, and true only when
     * it is on and rewardGoldAdSwitch is 0.
     */
    companion object {
        //是否关闭金币广告
        fun isRewardGoldAdDisabled() =
            isAdEnabled() && AppConfigManager.appConfig.rewardGoldAdSwitch == 0

        //广告总开关
        fun isAdEnabled() = AppConfigManager.appConfig.adSwitch == 1

        //cqp广告是否启动
        fun isCqpAdEnabled() = isAdEnabled() && AppConfigManager.appConfig.adCqpSwitch == 1

        //xxl广告是否启动
        fun isXxlAdEnabled() = isAdEnabled() && AppConfigManager.appConfig.adXxlSwitch == 1

        //商店kp广告是否启动
        fun isStoreKpEnabled() = isAdEnabled() && AppConfigManager.appConfig.isStoreKpSwitch
    }
}
