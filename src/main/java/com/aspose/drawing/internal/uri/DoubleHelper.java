package com.aspose.drawing.internal.uri;

/**
 * Helpers on double values; the same helpers as {@link Double}.
 */
public final class DoubleHelper extends Double
{
    private DoubleHelper()
    {
    }
}
