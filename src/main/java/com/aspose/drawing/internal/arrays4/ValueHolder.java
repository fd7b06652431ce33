/*
 * Mutable box around one public value; toString returns the value's string form, or null when the
 * value is null.
 */
package com.aspose.drawing.internal.arrays4;

public class ValueHolder<E>
{

    public E value;

    public ValueHolder(E value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return (value != null) ? value.toString() : null;
    }
}
