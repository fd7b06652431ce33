package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.MulticastDelegate;

/**
 * A delegate that takes one value and returns nothing.
 *
 * @param <T> the value type
 */
public abstract class Callback<T> extends MulticastDelegate
{
    /**
     * @param value the value
     */
    public abstract void invoke(T value);

    /**
     * Calls the delegate, as {@link #invoke(Object)}.
     *
     * @param value the value
     */
    public void accept(T value)
    {
        invoke(value);
    }
}
