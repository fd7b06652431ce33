package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.MulticastDelegate;

/**
 * A listener that is told of a size change, such as a new memory limit; every
 * {@link EventHandler} is one, told through its invoke.
 *
 * @param <T> the type of the event data
 */
public abstract class SizeListener<T> extends MulticastDelegate
{
    /**
     * @param sender the object whose size changed
     * @param data the event data
     */
    public abstract void broadcast(Object sender, T data);
}
