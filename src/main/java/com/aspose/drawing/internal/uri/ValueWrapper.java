package com.aspose.drawing.internal.uri;

/**
 * A value that may be absent, wrapped for a holder; the value of {@link NullableValue}.
 *
 * @param <T> the value type
 */
public class ValueWrapper<T> extends NullableValue<T>
{
    /**
     * @param value the value; null gives an absent value
     */
    public ValueWrapper(T value)
    {
        super(value);
    }
}
