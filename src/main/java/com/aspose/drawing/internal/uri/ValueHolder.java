package com.aspose.drawing.internal.uri;

/**
 * A holder of one value; the holder of {@link com.aspose.drawing.internal.arrays4.ValueHolder}.
 *
 * @param <T> the value type
 */
public class ValueHolder<T> extends com.aspose.drawing.internal.arrays4.ValueHolder<T>
{
    /**
     * @param value the value
     */
    public ValueHolder(T value)
    {
        super(value);
    }
}
