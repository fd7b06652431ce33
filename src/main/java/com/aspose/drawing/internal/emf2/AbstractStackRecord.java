/*
 * Abstract base used by the container-begin and stack-index records, built empty or from an
 * existing record.
 */
package com.aspose.drawing.internal.emf2;

public abstract class AbstractStackRecord extends EmfPlusRecord
{
    public AbstractStackRecord()
    {
    }

    protected AbstractStackRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
