/*
 * Thread-local where every thread starts from the same object reference given to the constructor,
 * so a mutable initial value is shared across threads.
 */
package com.aspose.drawing.internal.arrays4;

public class DefaultThreadLocal<T> extends ThreadLocal<T>
{

    T initial;

    public DefaultThreadLocal(T initial)
    {
        this.initial = initial;
    }

    @Override
    protected T initialValue()
    {
        return initial;
    }
}
