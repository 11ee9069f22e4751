/*
 * Iterates chars from first to last by step, in either direction, using their char codes.
 */
package unnamed

internal class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val finalElement = last.code

    /**
     * When step points away from last, the range is empty, next starts at finalElement and
     * nextChar throws at once.
     */
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0 else first.compareTo(last) >= 0
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // With 'a' to 'e' and step 2, it yields a, then c, then e, and reaching e clears hasNext.
        if (value == finalElement) {
            if (!hasNext)
                throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
