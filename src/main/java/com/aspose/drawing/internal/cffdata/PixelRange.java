/*
 * Holds a low and high int pair with plain accessors; CffSubsetWriter reads a low value as its
 * header byte count.
 */
package com.aspose.drawing.internal.cffdata;

public class PixelRange
{
    private int low;

    private int high;

    public final int getLow()
    {
        return this.low;
    }

    public final void setLow(int value)
    {
        this.low = value;
    }

    public final int getHigh()
    {
        return this.high;
    }

    public final void setHigh(int value)
    {
        this.high = value;
    }
}
