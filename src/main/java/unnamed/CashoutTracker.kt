/*
 * Forwards cash-out events, with the app context, to UmengReporter.
 */
package unnamed

import com.garrilix.common.app.AppConfig

/** Reports a cash-out step (its event, result and seconds taken) to Umeng. */
object CashoutTracker {
    /**
     * When no duration is given, an empty string is sent as the seconds value.
     */
    fun track(event: String, result: String) = track(event, result, "")

    fun track(event: String, result: String, seconds: String) {
        UmengReporter.reportEventWithValue(AppConfig.context, event, result, seconds)
    }

    fun reset() {}
}
