package com.aspose.drawing.internal.emf2;

/**
 * The page transform record as its players read it: the page unit and scale.
 */
public class UnitScaleRecord extends PageTransformRecord
{
    public UnitScaleRecord()
    {
    }

    public UnitScaleRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final int getUnit()
    {
        return getPageUnit();
    }
}
