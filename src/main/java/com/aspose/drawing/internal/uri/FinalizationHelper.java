package com.aspose.drawing.internal.uri;

/**
 * The garbage collector; the same helper as {@link GC}.
 */
public final class FinalizationHelper extends GC
{
    private FinalizationHelper()
    {
    }
}
