/*
 * Holds an integer amount together with a money value kept as text.
 */
package unnamed

class RewardItem(val amount: Int, val money: String)
