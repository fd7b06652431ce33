package com.aspose.drawing.internal.emf2;

/**
 * The interpolation mode record as the recorder fills it: the value is the interpolation mode.
 */
public class SetInterpolationModeRecord extends InterpolationModeRecord
{
    public SetInterpolationModeRecord()
    {
    }

    public SetInterpolationModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setValue(byte value)
    {
        setInterpolationMode(value);
    }
}
