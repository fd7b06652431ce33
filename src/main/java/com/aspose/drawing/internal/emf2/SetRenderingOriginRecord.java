package com.aspose.drawing.internal.emf2;

/**
 * The rendering origin record as the recorder fills it.
 */
public class SetRenderingOriginRecord extends RenderingOriginRecord
{
    public SetRenderingOriginRecord()
    {
    }

    public SetRenderingOriginRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
