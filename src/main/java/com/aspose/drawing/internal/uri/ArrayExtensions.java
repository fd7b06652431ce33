package com.aspose.drawing.internal.uri;

/**
 * Array creation and unwrapping; the same helpers as {@link SystemArray}.
 */
public abstract class ArrayExtensions extends SystemArray
{
    private ArrayExtensions()
    {
    }
}
