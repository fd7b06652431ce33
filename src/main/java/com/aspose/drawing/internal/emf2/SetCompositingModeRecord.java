package com.aspose.drawing.internal.emf2;

/**
 * The compositing mode record as the recorder fills it: the value is the compositing mode.
 */
public class SetCompositingModeRecord extends CompositingModeRecord
{
    public SetCompositingModeRecord()
    {
    }

    public SetCompositingModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setValue(byte value)
    {
        setCompositingMode(value);
    }
}
