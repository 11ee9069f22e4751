package com.garrilix.walk.utils;

import java.math.BigDecimal;

/**
 * Numbers as the home shows them.
 */
public class FormatUtils {

    /** A number without trailing zeros, e.g. 1.50 → 1.5; empty for none. */
    public static String formatNumber(double number) {
        if (number == 0) {
            return "";
        }
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }
}
