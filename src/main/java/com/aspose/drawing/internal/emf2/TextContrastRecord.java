/*
 * Keeps a text contrast in the low 12 bits of the inherited flags with no body; the setter accepts
 * only values from 1000 to 2200.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TextContrastRecord extends AbstractRecord
{
    public TextContrastRecord()
    {
        this.setType((short)0x4020);
    }

    public TextContrastRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final short getTextContrast()
    {
        // The 0xFFF mask reads values up to 4095, and 1500 is stored as 0x5DC.
        return (short)(this.getFlags() & 0xFFF);
    }

    public final void setTextContrast(short value)
    {
        // Out-of-range values throw before the flags are touched, so a failed call leaves the old
        // contrast in place.
        if (1000 <= value && value <= 2200)
        {
            // Clears the 12 contrast bits so the OR below cannot merge with the old value; the
            // upper four bits are kept.
            this.setFlags((short)(this.getFlags() & ~0xFFF));
            this.setFlags((short)(this.getFlags() | value));
        }
        else
        {
            throw new ArgumentOutOfRangeException("value");
        }
    }

    @Override
	public int getBodySize()
    {
        return 0;
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
				"{0}, TextContrast: {1}",
				super.toString(),
				this.getTextContrast());
    }
}
