package com.aspose.drawing.internal.uri;

/**
 * Array creation and unwrapping; the same helpers as {@link SystemArray}.
 */
public abstract class ArrayHelper extends SystemArray
{
    private ArrayHelper()
    {
    }
}
