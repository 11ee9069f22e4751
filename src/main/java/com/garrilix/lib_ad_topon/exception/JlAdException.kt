package com.garrilix.lib_ad_topon.exception

/** An ad that could not be had: the SDK's error code and message. */
class JlAdException(val code: Int, val msg: String?) : Exception(msg)
