/*
 * Carries a compositing mode entirely in the inherited low byte, so the record has no body and
 * getBodySize is 0; toString names the value through the CompositingMode enum.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.gdiplus.CompositingMode;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class CompositingModeRecord extends AbstractRecord
{
    public CompositingModeRecord()
    {
        this.setType((short)0x4023);
    }

    public CompositingModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getCompositingMode()
    {
        // Returns the signed byte as stored; no masking is applied here.
        return this.getLowByte();
    }

    public final void setCompositingMode(byte value)
    {
        this.setLowByte(value);
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
            "{0}, CompositingMode: {1}",
			super.toString(),
			EnumExtensions.toString(CompositingMode.class, this.getCompositingMode()));
    }

    @Override
    public int getBodySize()
    {
        return 0;
    }
}
