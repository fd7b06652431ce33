package com.aspose.drawing.internal.emf2;

/**
 * The page transform record as the recorder fills it.
 */
public class SetPageTransformRecord extends UnitScaleRecord
{
    public SetPageTransformRecord()
    {
    }

    public SetPageTransformRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setScale(float value)
    {
        setPageScale(value);
    }

    public final void setUnit(int value)
    {
        setPageUnit(value);
    }
}
