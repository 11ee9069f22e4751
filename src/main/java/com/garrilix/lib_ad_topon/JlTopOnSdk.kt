/*
 * Initializes the TopOn SDK: in debug mode it turns on network logging and integration checking,
 * applies the optional custom map, then calls init and start.
 */
package com.garrilix.lib_ad_topon

import android.app.Application
import com.anythink.core.api.ATSDK

object JlTopOnSdk {
    fun initSdk(
        application: Application,
        appId: String,
        appKey: String,
        debug: Boolean,
        map: Map<String, Any>?
    ) {
        if (debug) {
            ATSDK.setNetworkLogDebug(true)
            ATSDK.integrationChecking(application)
        }
        map?.let { ATSDK.initCustomMap(map) }
        ATSDK.init(application, appId, appKey)
        ATSDK.start()
    }
}
