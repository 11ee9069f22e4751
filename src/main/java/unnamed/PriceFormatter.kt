/*
 * Formats a double with exactly two decimals, so 3.5 becomes "3.50".
 */
package unnamed

import java.text.DecimalFormat

object PriceFormatter {
    fun format2(double: Double):String{
        val df= DecimalFormat("######0.00")
        return df.format(double)
    }
}
