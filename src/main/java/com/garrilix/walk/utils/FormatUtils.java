/*
 * Turns numbers into display strings and back: plain decimals, gold counts, and gold converted to
 * yuan. Text that cannot be parsed counts as 0.
 */
package com.garrilix.walk.utils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Numbers as the home shows them, and gold and money as the reward dialogs show them (GOLD_PER_YUAN
 * gold make 1 yuan).
 */
public class FormatUtils {

    /** A number without trailing zeros, e.g. 1.50 → 1.5; empty for none. */
    public static String formatNumber(double number) {
        if (number == 0) {
            return "";
        }
        // toPlainString keeps 100.0 as 100 instead of 1E+2, and 1.50 becomes 1.5.
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    private static final int GOLD_PER_YUAN = 10000;

    /** The gold of a stored string; 0 for none. */
    public static int parseGold(String gold) {
        return parseInt(gold);
    }

    public static String formatGold(int gold) {
        return String.valueOf(gold);
    }

    /** The money (yuan, two decimals) that the gold makes. */
    public static String formatMoney(Integer gold) {
        // E.g. 12345 gold gives 1.2345, shown as 1.23, and null gives 0.00. Locale.US keeps the
        // dot as the decimal separator.
        return String.format(Locale.US, "%.2f", (gold == null ? 0 : gold) / (double) GOLD_PER_YUAN);
    }

    public static int parseInt(String value) {
        try {
            // Null, decimals such as 3.5 and values beyond int range all fall to 0. Surrounding
            // spaces are trimmed first, so " 42 " gives 42.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
