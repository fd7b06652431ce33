package com.aspose.drawing.internal.emf2;

/**
 * The rendering origin record as its players read it: x and y of the origin.
 */
public class RenderingOriginRecord extends PositionRecord
{
    public RenderingOriginRecord()
    {
    }

    public RenderingOriginRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
