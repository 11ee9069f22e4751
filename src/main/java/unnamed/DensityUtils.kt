package unnamed

import android.content.res.Resources

object DensityUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(dpValue: Float): Int {
        // System resources ignore any app-level density override.
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to nearest for positive values; e.g. 10dp at density 2.75 gives 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 将 dp 值转换为像素值。
     *
     * @param dpValue 需要转换的 dp 值。
     * @return 返回转换后的像素值。
     */
    fun dpToPx(dpValue: Int): Int {
        // 获取系统屏幕参数
        val scale = Resources.getSystem().displayMetrics.density
        // 计算像素值
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun pxToDp(pxValue: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // E.g. 28px at density 2.75 gives 10.18 + 0.5, truncated to 10dp.
        return (pxValue / scale + 0.5f).toInt()
    }
}
