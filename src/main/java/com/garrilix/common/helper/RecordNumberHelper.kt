/*
 * Reads the filing number string resource through AppConfig.instance, which must exist when this
 * is called.
 */
package com.garrilix.common.helper

import com.garrilix.common.R
import com.garrilix.common.app.AppConfig

/** The app's filing (备案) number shown on the about page; empty when the app has none. */
object RecordNumberHelper {
    fun getRecordNumber(): String? = AppConfig.instance.getString(R.string.record_number)
}
