/*
 * Stores a pixel offset mode in the inherited low byte, leaving the body empty with getBodySize at
 * 0; toString names the value through the PixelOffsetMode enum.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class PixelOffsetModeRecord extends AbstractRecord
{
    public PixelOffsetModeRecord()
    {
        this.setType((short)0x4022);
    }

    public PixelOffsetModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getPixelOffsetMode()
    {
        // Returns the signed byte as stored, with no mask, unlike the page-unit getters.
        return this.getLowByte();
    }

    public final void setPixelOffsetMode(byte value)
    {
        // Any byte is accepted without a range check.
        this.setLowByte(value);
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
			"{0}, PixelOffsetMode: {1}",
			super.toString(),
			EnumExtensions.toString(com.aspose.drawing.internal.gdiplus.PixelOffsetMode.class, this.getPixelOffsetMode()));
    }

    @Override
    public int getBodySize()
    {
        return 0;
    }
}
