package com.aspose.drawing.internal.emf2;

/**
 * The smoothing mode record as the recorder fills it.
 */
public class SetSmoothingModeRecord extends AntiAliasModeRecord
{
    public SetSmoothingModeRecord()
    {
    }

    public SetSmoothingModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setValue(byte value)
    {
        setSmoothingMode(value);
    }
}
