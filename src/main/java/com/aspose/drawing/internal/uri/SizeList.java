package com.aspose.drawing.internal.uri;

/**
 * A size that may be absent; a {@link Nullable} read with get.
 *
 * @param <T> the size type
 */
public class SizeList<T> extends Nullable<T>
{
    /**
     * @return the size
     * @throws com.aspose.drawing.internal.Exceptions.InvalidOperationException when there is none
     */
    public T get()
    {
        return getValue();
    }
}
