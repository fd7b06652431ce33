package com.aspose.drawing.internal.emf2;

/**
 * The compositing quality record as the recorder fills it: the value is the compositing quality.
 */
public class SetCompositingQualityRecord extends CompositingQualityRecord
{
    public SetCompositingQualityRecord()
    {
    }

    public SetCompositingQualityRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setValue(byte value)
    {
        setCompositingQuality(value);
    }
}
