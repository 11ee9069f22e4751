/*
 * Abstract generic base; subclasses implement findPosition over a List<T> and an Int stableUuid.
 */
package unnamed

abstract class ListPositionFinder<T> {
    
    fun getStablePosition(stableUuid: Int): Int {
    throw NullPointerException()
  }

    abstract fun findPosition(
        items: List<T>,
        stableUuid: Int
    ): Int
}
