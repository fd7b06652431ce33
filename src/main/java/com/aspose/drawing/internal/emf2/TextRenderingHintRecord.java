/*
 * Holds a text rendering hint in the inherited low byte, so the record has no body and getBodySize
 * is 0; toString renders the value by TextRenderingHint name.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.gdiplus.TextRenderingHint;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class TextRenderingHintRecord extends AbstractRecord
{
    public TextRenderingHintRecord()
    {
        this.setType((short)0x401F);
    }

    public TextRenderingHintRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getTextRenderingHint()
    {
        // Returned as a signed byte, with no mask applied.
        return this.getLowByte();
    }

    public final void setTextRenderingHint(byte value)
    {
        // Accepts any byte without checks.
        this.setLowByte(value);
    }

    @Override
    public String toString()
    {
    	return StringFormatter.format(
				"{0}, TextRenderingHint: {1}",
				super.toString(),
				EnumExtensions.toString(TextRenderingHint.class,this.getTextRenderingHint()));
    }

    @Override
    public int getBodySize()
    {
        return 0;
    }

}
