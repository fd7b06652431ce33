package com.aspose.drawing.internal.uri;

/**
 * A value that may be absent; see {@link NullableValue}.
 *
 * @param <T> the value type
 */
public class Nullable<T> extends NullableValue<T>
{
    /**
     * Creates an absent value.
     */
    public Nullable()
    {
    }

    /**
     * @param value the value; null gives an absent value
     */
    public Nullable(T value)
    {
        super(value);
    }

    /**
     * @return a copy of this value
     */
    @Override
    public Nullable<T> copy()
    {
        Nullable<T> copy = new Nullable<T>();
        copyTo(copy);
        return copy;
    }
}
