package com.aspose.drawing.internal.emf2;

/**
 * Base for the world transform records (reset, multiply, rotate, scale). It adds no fields.
 */
public abstract class AbstractTransformRecord extends EmfPlusRecord
{
    public AbstractTransformRecord()
    {
    }

    protected AbstractTransformRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
