package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 Holds red, green, and blue coordinates in the ciexyz color space. 
*/
public class ColorTriplet extends Record
{

    /**
     * Any of the three components may be null, and equals and hashCode both tolerate that.
     */
    private RgbTriple first;

    private RgbTriple second;
    private RgbTriple third;

    /**
     The CIE XYZ endpoint of the red end point of the device.
    */
    public final RgbTriple getFirst()
    {
        return first;
    }

    public final void setFirst(RgbTriple value)
    {
        first = value;
    }

    /**
     The CIE XYZ endpoint of the green end point of the device.
    */
    public final RgbTriple getSecond()
    {
        return second;
    }

    public final void setSecond(RgbTriple value)
    {
        second = value;
    }

    /**
     The CIE XYZ endpoint of the blue end point of the device.
    */
    public final RgbTriple getThird()
    {
        return third;
    }

    public final void setThird(RgbTriple value)
    {
        third = value;
    }

    protected final boolean equalsFields(ColorTriplet other)
    {
        // Components are compared in order, and each one must match, including matching nulls.
        return ObjectUtils.areEqual(first, other.first) && ObjectUtils.areEqual(second, other.second) && ObjectUtils.areEqual(third, other.third);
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

        return equalsFields((ColorTriplet)obj);
    }

    @Override
    public int hashCode()
    {
        // A null component contributes 0, so a triplet with all three components null hashes to 0.
        return (((first != null ? ((Object)first).hashCode() : 0) * 397 ^ (second != null ? ((Object)second).hashCode() : 0)) * 397 ^ (third != null ? ((Object)third).hashCode() : 0));
    }
}
