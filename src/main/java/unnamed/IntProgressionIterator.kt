/*
 * Steps an int from first by step until it equals last, which is the final value yielded; first 1,
 * last 7, step 3 gives 1, 4, 7.
 */
package unnamed

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    private val step: Int

    /** 为此轮投递最后一个元素。 */
    private val finalElement: Int
    private var hasNext: Boolean
    private var next: Int

    init {
        this.step = step
        this.finalElement = last
        this.hasNext = if (step > 0) first <= last else first >= last
        // An empty range parks next on last with hasNext false, so the first nextInt call throws.
        this.next = if (hasNext) first else finalElement
    }

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
