/*
 * Converts between px and dp using the display density, reads the screen width and height as dp,
 * and launches an activity by its reified class after the caller fills in the intent.
 */
package com.garrilix.walk.auth.yidun

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun px2dp(pxValue: Float, context: Context): Int {
    val scale =context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest whole number for positive values: 301 px
    // at density 2.0 gives 150.5 + 0.5 = 151.0, which becomes 151.
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun dp2px(dpValue: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

//获取屏幕高度
fun getScreenHeight(context: Context): Int {
    val wm: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.getDefaultDisplay().getMetrics(dm)
    // The result is in dp, not pixels, so callers that scale it must convert back with dp2px
    // before using it as a pixel size.
    return px2dp(dm.heightPixels.toFloat(), context)
}

//获取屏幕宽度
fun getScreenWidth(context: Context): Int {
    val wm: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.getDefaultDisplay().getMetrics(dm)
    return px2dp(dm.widthPixels.toFloat(), context)
}

/**
 * startActivity
 */
inline fun <reified T> startActivity(context: Context, block: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java)
    intent.block()
    context.startActivity(intent)
}
