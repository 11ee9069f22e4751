package unnamed

/**
 * Orders comparable values from largest to smallest.
 */
internal object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    /**
     * Reversing descending order gives natural order without wrapping another comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = naturalOrder()
}
