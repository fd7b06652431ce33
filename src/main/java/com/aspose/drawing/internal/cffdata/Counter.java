/*
 * Holds a single mutable int value, read and written through its accessors.
 */
package com.aspose.drawing.internal.cffdata;

public class Counter
{
    private int value;

    public final int getValue()
    {
        return this.value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }
}
