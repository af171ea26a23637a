/*
 * Null-safe emptiness check; a string of spaces counts as not empty.
 */
package com.ixlerel.dev731058.app882580;

public final class StringUtils {
    public static boolean isNullOrEmpty(String toCheck) {
        return toCheck == null || toCheck.isEmpty();
    }
}
