package com.aspose.drawing.internal.emf2;

/**
 * Opens a container without rectangles; the body is only the 4-byte stack index.
 */
public class BeginContainerNoParamsRecord extends StackIndexRecord
{
    public BeginContainerNoParamsRecord()
    {
        this.setType((short)0x4028);
    }

    public BeginContainerNoParamsRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
