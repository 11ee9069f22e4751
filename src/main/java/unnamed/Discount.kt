/*
 * A value type: two Discounts are equal when both amount and label match.
 */
package unnamed

data class Discount(val amount: Int, val label: String)
