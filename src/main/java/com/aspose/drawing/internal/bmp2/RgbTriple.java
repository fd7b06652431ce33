/*
 * Holds three integer coordinates of a color end point, with equality requiring the exact same
 * class and matching red, green and blue.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 Three integer coordinates of a color end point.
*/
public class RgbTriple extends Record
{
    /**
     * Plain ints with no range checks, so any value, negative included, is kept as given.
     */
    private int red;
    private int green;
    private int blue;

    /**
     The red value of the coordinate.
    */
    public final int getRed()
    {
        return red;
    }

    public final void setRed(int value)
    {
        red = value;
    }

    /**
     The green value of the coordinate.
    */
    public final int getGreen()
    {
        return green;
    }

    public final void setGreen(int value)
    {
        green = value;
    }

    /**
     The blue value of the coordinate.
    */
    public final int getBlue()
    {
        return blue;
    }

    public final void setBlue(int value)
    {
        blue = value;
    }

    /**
     * Compares all three coordinates, the same values hashCode mixes, so equal triples hash alike.
     */
    protected final boolean equalsFields(RgbTriple other)
    {
        return red == other.red && green == other.green && blue == other.blue;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectUtils.getClassOf(obj) != ObjectUtils.getClassOf(this))
        {
            return false;
        }

        return equalsFields((RgbTriple)obj);
    }

    @Override
    public int hashCode()
    {
        // Multiplication binds tighter than XOR. For red 1, green 2 and blue 3 this gives (397 ^
        // 2) = 399, then 399 * 397 = 158403, then 158403 ^ 3 = 158400.
        return (red * 397 ^ green) * 397 ^ blue;
    }
}
