/*
 * An immutable holder for one int index, which is 0 when built without an argument.
 */
package com.aspose.drawing.internal.pdfwriter;

public class IndexHolder
{
    private final int value;
    
    
    public IndexHolder()
    {
        this(0);
    }


    public IndexHolder(int value)
    {
        this.value = value;
    }


    public int getValue()
    {
        return this.value;
    }
}
