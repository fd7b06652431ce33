package com.aspose.drawing.internal.emf2;

/**
 * The world transform record as the recorder fills it and its reader builds it.
 */
public class SetWorldTransformRecord extends MatrixRecord
{
    public SetWorldTransformRecord()
    {
    }

    public SetWorldTransformRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
