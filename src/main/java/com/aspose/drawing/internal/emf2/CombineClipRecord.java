package com.aspose.drawing.internal.emf2;

/**
 * Combines a path object with the clip: the low flag byte is the object id and the next four bits the combine mode.
 */
public class CombineClipRecord extends FlaggedDataRecord
{
    public CombineClipRecord()
    {
    }

    public CombineClipRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getObjectId()
    {
        return getByteField();
    }

    public final byte getCombineMode()
    {
        return getFlagsValue();
    }
}
