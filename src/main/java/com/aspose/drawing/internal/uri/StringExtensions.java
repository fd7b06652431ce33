package com.aspose.drawing.internal.uri;

/**
 * String helpers; the same helpers as {@link StringFormatter}, under the name some callers use.
 */
public final class StringExtensions extends StringFormatter {
    private StringExtensions() {
    }
}
