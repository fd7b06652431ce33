/*
 * Keeps an interpolation mode in the inherited low byte with no body, so getBodySize is 0;
 * toString names it through the InterpolationMode enum.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class InterpolationModeRecord extends AbstractRecord
{
    public InterpolationModeRecord()
    {
        this.setType((short)0x4021);
    }

    public InterpolationModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getInterpolationMode()
    {
        // Returns the stored signed byte, so values above 127 come back negative.
        return this.getLowByte();
    }

    public final void setInterpolationMode(byte value)
    {
        // There is no range check; any byte is stored.
        this.setLowByte(value);
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
			"{0}, InterpolationMode: {1}",
			super.toString(),
			EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.InterpolationMode.class, this.getInterpolationMode()));
    }

    @Override
    public int getBodySize()
    {
        return 0;
    }
}
