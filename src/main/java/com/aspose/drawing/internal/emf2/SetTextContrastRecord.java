package com.aspose.drawing.internal.emf2;

/**
 * The text contrast record as the recorder fills it: the value is the text contrast.
 */
public class SetTextContrastRecord extends TextContrastRecord
{
    public SetTextContrastRecord()
    {
    }

    public SetTextContrastRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setValue(short value)
    {
        setTextContrast(value);
    }
}
