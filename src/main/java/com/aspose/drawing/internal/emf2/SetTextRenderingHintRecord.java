package com.aspose.drawing.internal.emf2;

/**
 * The text rendering hint record as the recorder fills it: the value is the text rendering hint.
 */
public class SetTextRenderingHintRecord extends TextRenderingHintRecord
{
    public SetTextRenderingHintRecord()
    {
    }

    public SetTextRenderingHintRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setValue(byte value)
    {
        setTextRenderingHint(value);
    }
}
