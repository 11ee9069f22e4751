package unnamed

/**
 * Both bounds are inclusive. When start > endInclusive the range is empty and contains() is false
 * for every value.
 */
public interface ClosedRangeLike<T : Comparable<T>> {

    public val endInclusive: T

    public val start: T

    /**
      * Checks whether [value] lies between [start] and [endInclusive], both included.
      */
    public fun contains(value: T): Boolean =
      value >= start && value <= endInclusive

    /**
       * The range is empty when [start] is greater than [endInclusive].
       */
    public fun isEmpty(): Boolean =
      start > endInclusive
}
