package unnamed

/**
 * Receives two int values together in a single change notification.
 */
interface IntPairListener {
    fun onValuesChanged(value0: Int, value1: Int)
}
