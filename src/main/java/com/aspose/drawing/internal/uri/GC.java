package com.aspose.drawing.internal.uri;

/**
 * The garbage collector, as {@link GarbageCollector}, with the call that a disposed object makes.
 */
public class GC extends GarbageCollector
{
    /**
     * Called by an object that has released its resources, so that its finalizer has nothing left
     * to do. The Java runtime offers no way to skip a finalizer, so the object's own disposed state
     * is what keeps the finalizer from releasing anything twice.
     *
     * @param obj the disposed object
     */
    public static void suppressFinalize(Object obj)
    {
        if (obj == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("obj");
        }
    }
}
