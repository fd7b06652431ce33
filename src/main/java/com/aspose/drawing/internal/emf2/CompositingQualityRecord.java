/*
 * Carries a compositing quality value in the inherited low byte alone, so there is no body and
 * getBodySize is 0; toString renders it by CompositingQuality name.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.gdiplus.CompositingQuality;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class CompositingQualityRecord extends AbstractRecord
{
    public CompositingQualityRecord()
    {
        this.setType((short)0x4024);
    }

    public CompositingQualityRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getCompositingQuality()
    {
        return this.getLowByte();
    }

    public final void setCompositingQuality(byte value)
    {
        // The value replaces the inherited low byte outright, with no range check.
        this.setLowByte(value);
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
			"{0}, CompositingQuality: {1}",
			super.toString(),
			EnumExtensions.toString(CompositingQuality.class, this.getCompositingQuality()));
    }

    @Override
    public int getBodySize()
    {
        return 0;
    }
}
