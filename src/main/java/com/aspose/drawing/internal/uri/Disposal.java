package com.aspose.drawing.internal.uri;

/**
 * The last step of disposing an object.
 */
public final class Disposal extends GC
{
    private Disposal()
    {
    }

    /**
     * Marks the object as disposed for the garbage collector, as {@link GC#suppressFinalize(Object)}.
     *
     * @param obj the disposed object
     */
    public static void dispose(Object obj)
    {
        suppressFinalize(obj);
    }
}
