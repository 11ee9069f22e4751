/*
 * Answers whether any network has VPN transport and reuses the last answer for five minutes.
 * isConnectedCached refreshes through hasNetworkTransport and updateCache, which store the result
 * and its timestamp in shared fields.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object CachedNetworkChecker {

    private var cachedResult = false
    private var lastCheckMillis: Long = 0L

    @JvmStatic
    fun isConnectedCached(context: Context): Boolean {
        val now = System.currentTimeMillis()
        val elapsed = now - lastCheckMillis
        // 5 * 60 * 1000 is 300000 ms. lastCheckMillis starts at 0, so the first call always
        // queries the system.
        if (elapsed > 5 * 60 * 1000) {
            val actual = hasNetworkTransport(context)
            updateCache(actual)
        }
        return cachedResult
    }

    private fun updateCache(hasNetwork: Boolean) {
        cachedResult = hasNetwork
        lastCheckMillis = System.currentTimeMillis()
    }

    fun hasNetworkTransport(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        var result = false
        for (network in allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Stops at the first network whose capabilities include TRANSPORT_VPN; networks with
            // null capabilities are skipped.
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                result = true
                break
            }
        }
        return result
    }
}
