package com.aspose.drawing.internal.system;

import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * String helpers; see {@link StringFormatter}.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    /**
     * The strings joined in their order; a null string counts as empty.
     */
    public static String concat(String[] parts) {
        return StringFormatter.concat(parts);
    }
}
