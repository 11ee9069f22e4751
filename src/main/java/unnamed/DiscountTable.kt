/*
 * Maps selection indexes to fixed Discount entries, so getDiscount(7) returns the entry stored
 * under key 0.
 */
package unnamed

object DiscountTable {
    val discounts: HashMap<Int, Discount> = hashMapOf(
        0 to Discount(8888, "8.8"),
        1 to Discount(3333, "3.3"),
        2 to Discount(6666, "6.6"),
        3 to Discount(1333, "1.33"),
        4 to Discount(4999, "4.99")
    )

    // 找不到对应项时使用 0 号
    fun getDiscount(select: Int): Discount {
        // Relies on key 0 staying in this public mutable map, or the !! throws.
        return discounts[select] ?: discounts[0]!!
    }
}
