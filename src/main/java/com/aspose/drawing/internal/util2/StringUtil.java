/*
 * Thin wrappers that turn comparison results into booleans, or into a sort order from a collator.
 */
package com.aspose.drawing.internal.util2;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Internal string comparison helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean regionMatches(String source, int sourceIndex, String value, int valueIndex, int valueLength) {
        return StringFormatter.compareRegions(source, sourceIndex, value, valueIndex, valueLength) == 0;
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return StringFormatter.compare(a, b, true) == 0;
    }

    public static int compareStrings(String strA, String strB) {
        // Uses the default culture's collator with the given option flag. A negative, zero or
        // positive result orders strA before, equal to or after strB.
        return Culture.getDefault().getCollator().compare(strA, strB, 0x20000000L);
    }
}
