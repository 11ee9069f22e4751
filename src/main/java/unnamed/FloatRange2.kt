/*
 * A closed float range whose empty ranges all compare equal and share hash -1, so 2f..1f equals
 * 5f..3f.
 */
package unnamed

private class FloatRange2(
    override val start: Float,
    override val endInclusive: Float
) : ClosedRange<Float> {

    override fun isEmpty(): Boolean {
        // The negated form also treats a NaN bound as empty, because any comparison with NaN is
        // false.
        return !(start <= endInclusive)
    }

    override fun equals(other: Any?): Boolean {
        return other is FloatRange2 && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
