package com.aspose.drawing.internal.system;

/**
 * Character tests.
 */
public final class CharUtils {
    private CharUtils() {
    }

    /**
     * Whether the character is a high or a low surrogate.
     */
    public static boolean isSurrogate(char c) {
        return Character.isSurrogate(c);
    }
}
