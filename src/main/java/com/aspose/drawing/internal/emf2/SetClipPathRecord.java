package com.aspose.drawing.internal.emf2;

/**
 * Sets the clip from a path object, as the recorder fills it.
 */
public class SetClipPathRecord extends CombineClipRecord
{
    public SetClipPathRecord()
    {
    }

    public SetClipPathRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setPathId(byte value)
    {
        setByteField(value);
    }

    public final void setMode(byte value)
    {
        setFlagsValue(value);
    }
}
