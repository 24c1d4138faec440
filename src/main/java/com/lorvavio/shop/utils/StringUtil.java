/*
 * Null-safe equality: two nulls are equal, while null against any non-null string is not.
 */
package com.lorvavio.shop.utils;

public final class StringUtil {
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
