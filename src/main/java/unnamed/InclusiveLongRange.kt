/*
 * Closed range of Long values with step 1. Its start and end read first and last from
 * LongProgressionBase, and it is empty when first is greater than last.
 */
package unnamed

public class InclusiveLongRange(start: Long, endInclusive: Long) : LongProgressionBase(start, endInclusive, step = 1L), ClosedRange<Long> {
    override val start: Long
        get() = first
    override val endInclusive: Long
        get() = last

    /**
     * All empty ranges are equal whatever their bounds, for example 5..1 equals 1..0.
     */
    override fun equals(other: Any?): Boolean {
        return other is InclusiveLongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    /**
     * Empty ranges share the hash -1 to stay consistent with equals; otherwise the high and low 32
     * bits of each bound are folded together.
     */
    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()
    }

    public fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Long. */
        private val EMPTY: InclusiveLongRange = InclusiveLongRange(1, 0)
    }
}
