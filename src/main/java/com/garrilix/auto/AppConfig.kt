package com.garrilix.auto

import com.garrilix.common.R

/** Build values of this app. */
object AppConfig {
    /** The name the launcher shows. */
    val displayName: String
        get() = com.garrilix.common.app.AppConfig.instance.getString(R.string.app_name)
}
