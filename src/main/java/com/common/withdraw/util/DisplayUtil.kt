/*
 * Converts between dp and px using the display's density factor and reports the screen size in dp.
 * The two screen-size functions read raw pixel metrics from the default display and then pass them
 * through px2dp. startActivity builds an explicit Intent for a reified Activity type and launches
 * it.
 */
@file:JvmName("DisplayUtil")

package com.common.withdraw.util

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun px2dp(pxValue: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest integer: 302 px at
    // density 3.0 gives 100.67 + 0.5, which becomes 101.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率(dp)元素转成可以用的(px)像素值
 */
fun dp2px(dpValue: Float, context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (dpValue * density + 0.5f).toInt()
}

/**
 * 获取屏幕高度 dp值
 */
fun getScreenHeight(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return px2dp(outMetrics.heightPixels.toFloat(), context)
}

/**
 * 获取屏幕宽度 dp值
 */
fun getScreenWidth(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return px2dp(outMetrics.widthPixels.toFloat(), context)
}

/**
 * T is reified so that T::class.java resolves at the call site, and block runs on the Intent
 * before launch so it can add extras or flags.
 */
inline fun <reified T> startActivity(context: Context, block: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java).apply(block)

    context.startActivity(intent)
}
