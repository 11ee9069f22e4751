/*
 * Opens the page registered under path with ARouter, passing bundle through with().
 */
package com.garrilix.common.utils

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter as PageRouter

object RouteNavigator {

    @JvmStatic
    fun navigateTo(path: String, bundle: Bundle?) {
        PageRouter.getInstance().build(path).with(bundle).navigation()
    }


}
