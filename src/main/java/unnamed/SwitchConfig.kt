/*
 * Stores the API environment choice and the test IP in the private "switch_config"
 * SharedPreferences file; reads return defaults until a value has been set.
 */
package unnamed

import android.content.Context

/**
 * 接口环境配置：生产模式（hostMode 为 true）或测试模式（连接输入的 IP）
 */
object SwitchConfig {
    private const val PREFS = "switch_config"
    private const val KEY_IP = "KEY_TEST_IP"
    private const val KEY_HOST_MODE = "KEY_HOST_MODE"

    /**
     * Never null: an unset or null value becomes "".
     */
    @JvmStatic
    fun getIp(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_IP, "") ?: ""

    @JvmStatic
    fun setIp(context: Context, ip: String) {
        // apply updates memory at once and writes to disk in the background; the IP is stored as
        // given.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_IP, ip).apply()
    }

    /** Production unless test mode was chosen. */
    @JvmStatic
    fun isHostMode(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_HOST_MODE, true)

    @JvmStatic
    fun setHostMode(context: Context, hostMode: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_HOST_MODE, hostMode).apply()
    }
}
