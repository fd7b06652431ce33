package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.MulticastDelegate;

/**
 * A delegate that takes one argument and returns nothing.
 *
 * @param <T> the argument type
 */
public abstract class Action<T> extends MulticastDelegate
{
    /**
     * @param obj the argument
     */
    public abstract void invoke(T obj);
}
