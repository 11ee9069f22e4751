/*
 * Carries a reload flag and the index of the home page it concerns, both fixed at construction.
 */
package com.garrilix.common.bean.walk

/** Asks the home to reload (refresh) the page at position. */
class RefreshHomeEvent(val refresh: Boolean, val position: Int) {
    companion object {
        /**
         * The index of the home's main page, the value position takes for it.
         */
        const val POSITION_HOME_MAIN = 0
    }
}
