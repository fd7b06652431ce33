package com.aspose.drawing.internal.uri;

/**
 * A value passed by reference; the same holder as {@link Ref}.
 *
 * @param <T> the value type
 */
public class RefHolder<T> extends Ref<T>
{
    /**
     * @param value the value
     */
    public RefHolder(T value)
    {
        super(value);
    }
}
