/*
 * Regex checks for a typed phone number or email. Both trim the input first and return false for
 * null.
 */
package com.norvorix.vn.util;

import java.util.regex.Pattern;

/**
 * Format checks for the feedback contact field.
 */
public class ZRegTool {
    // Vietnamese numbers: leading 0 or country code 84, then 9 or 10 digits.
    private static final Pattern PHONE = Pattern.compile("^(\\+?84|0)\\d{9,10}$");
    /**
     * At least one dot is required after the @, so a bare host name fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * For example, 0 followed by nine digits passes, while spaces or dashes inside the number make
     * it fail.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
