/*
 * compareNullable returns 0 for the same reference and orders null before any non-null value.
 */
package unnamed

internal object ComparableUtils {

    fun <T : Comparable<*>?> compareNullable(a: T?, b: T?): Int =
        when {
            a === b -> 0
            a == null -> -1
            // Both values are non-null here, so compareTo is called unchecked on a.
            b == null -> 1
            else -> (a as Comparable<Any>).compareTo(b)
        }

    fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
        kotlin.comparisons.naturalOrder()
}
