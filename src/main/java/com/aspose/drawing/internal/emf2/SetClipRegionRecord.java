package com.aspose.drawing.internal.emf2;

/**
 * Sets the clip from a region object: the low flag byte is the region id.
 */
public class SetClipRegionRecord extends SetClipPathRecord
{
    public SetClipRegionRecord()
    {
        this.setType((short)0x4034);
    }

    public SetClipRegionRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setRegionId(byte value)
    {
        setByteField(value);
    }
}
