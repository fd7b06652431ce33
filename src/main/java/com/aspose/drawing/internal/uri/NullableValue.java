package com.aspose.drawing.internal.uri;

/**
 * A value that may be absent; the value of {@link Nullable}, under the name some callers use.
 *
 * @param <T> the value type
 */
public class NullableValue<T> extends Nullable<T>
{
    /**
     * Creates an absent value.
     */
    public NullableValue()
    {
    }

    /**
     * @param value the value; null gives an absent value
     */
    public NullableValue(T value)
    {
        super(value);
    }

    /**
     * @return a copy of this value
     */
    @Override
    public NullableValue<T> copy()
    {
        NullableValue<T> copy = new NullableValue<T>();
        copyTo(copy);
        return copy;
    }
}
