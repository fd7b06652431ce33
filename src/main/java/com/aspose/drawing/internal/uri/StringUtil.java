package com.aspose.drawing.internal.uri;

/**
 * String helpers; the same helpers as {@link StringFormatter}.
 */
public final class StringUtil extends StringFormatter
{
    private StringUtil()
    {
    }
}
