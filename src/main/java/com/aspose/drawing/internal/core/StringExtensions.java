package com.aspose.drawing.internal.core;

import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * String helpers; see {@link StringFormatter}.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    /**
     * The format with each {0}, {1}, ... replaced by the argument of that index.
     */
    public static String format(String format, Object[] args) {
        return StringFormatter.format(format, args);
    }

    /**
     * The strings joined in their order.
     */
    public static String join(String[] parts) {
        return StringFormatter.join(parts);
    }

    /**
     * Whether the strings are equal; two nulls are.
     */
    public static boolean equals(String a, String b) {
        return StringFormatter.equals(a, b);
    }
}
