/*
 * Null-safe string checks and thousands-grouped money formatting.
 */
package com.norvorix.vn.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Small string and number helpers.
 */
public class ZDataTool {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isNullString(String str) {
        // Blank means only whitespace remains after trim, so "  " counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Null-safe string equality; two nulls are equal.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Groups thousands with dots, the Vietnamese way: 30000000 gives "30.000.000".
     */
    public static String formatMoney(long money) {
        // The separators are set explicitly so grouping does not follow the device locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        DecimalFormat format = new DecimalFormat("#,##0", symbols);
        return format.format(money);
    }
}
