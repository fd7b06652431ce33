/*
 * Packs a smoothing mode into bits 1 to 7 of the inherited flags and an anti-alias switch into bit
 * 0, so the record has no body.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.gdiplus.SmoothingMode;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class SmoothingModeRecord extends AbstractRecord
{
    public SmoothingModeRecord()
    {
        this.setType((short)0x401E);
    }

    public SmoothingModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getSmoothingMode()
    {
        // For example, flags 0x0009 give (0x09 & 0xFE) >> 1 = 4.
        return (byte)((this.getFlags() & 0xFE) >> 1);
    }

    public final void setSmoothingMode(byte value)
    {
        // Clearing bits 1 to 7 first stops an old mode from being OR-ed into the new one; bit 0
        // and bits 8 and up are kept.
        setFlags((short)(this.getFlags() & ~0xFE));
        // A value of 4 shifts to 0x08, but only seven bits fit, so 0x80 shifts out and stores 0.
        this.setFlags((short)(this.getFlags() | (byte)((value & 0xFF) << 1) & 0xFF));
    }

    public final boolean isAntiAlias()
    {
        return this.getFlag(0);
    }

    public final void setAntiAlias(boolean value)
    {
        this.setFlag(0, value);
    }

    @Override
    public String toString()
    {
        return StringFormatter.format(
				"{0}, SmoothingMode: {1}, AntiAliasing: {2}",
				super.toString(),
            	EnumExtensions.toString(SmoothingMode.class, this.getSmoothingMode()),
            	isAntiAlias());
    }

    @Override
    public int getBodySize()
    {
        return 0;
    }
}
