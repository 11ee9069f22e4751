/*
 * Open base class offering a single setLimit method that takes an Int limit.
 */
package unnamed

open class StubBase {

        fun setLimit(limit: Int) {
            throw NullPointerException()
   }

    }
