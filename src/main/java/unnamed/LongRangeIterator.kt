/*
 * Iterates longs from first to last by step, in either direction, in the same way as
 * CharRangeIterator.
 */
package unnamed

internal class LongRangeIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Long = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Reaching finalElement returns it once and clears hasNext, so a further call, or any call
        // on an empty range, throws NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext)
                throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
