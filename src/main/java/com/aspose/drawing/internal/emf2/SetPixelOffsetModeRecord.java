package com.aspose.drawing.internal.emf2;

/**
 * The pixel offset mode record as the recorder fills it: the value is the pixel offset mode.
 */
public class SetPixelOffsetModeRecord extends PixelOffsetModeRecord
{
    public SetPixelOffsetModeRecord()
    {
    }

    public SetPixelOffsetModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setValue(byte value)
    {
        setPixelOffsetMode(value);
    }
}
