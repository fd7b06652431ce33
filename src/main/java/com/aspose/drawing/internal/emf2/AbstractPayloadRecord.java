/*
 * Abstract record base whose constructors either start empty or pass an existing record upward.
 */
package com.aspose.drawing.internal.emf2;

public abstract class AbstractPayloadRecord extends EmfPlusRecord
{
    public AbstractPayloadRecord()
    {
    }

    protected AbstractPayloadRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
