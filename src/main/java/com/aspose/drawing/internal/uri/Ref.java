package com.aspose.drawing.internal.uri;

/**
 * A value passed by reference, such as a stream position that a reader may move; a
 * {@link Nullable}.
 *
 * @param <T> the value type
 */
public class Ref<T> extends Nullable<T>
{
    /**
     * @param value the value
     */
    public Ref(T value)
    {
        super(value);
    }
}
