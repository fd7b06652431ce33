/*
 * Supplies the lowercase extension strings, without a leading dot, that FontRecordBuilder compares
 * case-insensitively with a table's style to choose how to load font data.
 */
package com.aspose.drawing.internal.truetype;

public class FontExtensions {
    public static String ttfExtension() {
        return "ttf";
    }

    public static String otfExtension() {
        return "otf";
    }

    public static String ttcExtension() {
        return "ttc";
    }

    public static String eotExtension() {
        return "eot";
    }

    public static String fntdataExtension() {
        return "fntdata";
    }
}
