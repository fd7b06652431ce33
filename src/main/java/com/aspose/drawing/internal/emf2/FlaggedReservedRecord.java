/*
 * Mirrors the flagged data record but stamps a different type code; it has no body, and its
 * accessors forward to the inherited Flags4 and byte value.
 */
package com.aspose.drawing.internal.emf2;

public class FlaggedReservedRecord extends FlaggedRecord
{
    public FlaggedReservedRecord()
    {
        this.setType((short)0x4034);
    }

    public FlaggedReservedRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final byte getFlagsValue()
    {
        return this.getFlags4();
    }

    public final void setFlagsValue(byte value)
    {
        this.setFlags4(value);
    }

    public final byte getByteField()
    {
        return this.getByteValue();
    }

    public final void setByteField(byte value)
    {
        this.setByteValue(value);
    }

    @Override
    public int getBodySize()
    {
        return 0;
    }
}
