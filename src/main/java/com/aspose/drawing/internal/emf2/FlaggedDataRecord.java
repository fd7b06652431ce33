/*
 * A body-less flagged record that exposes two inherited values, Flags4 and the byte value, under
 * its own accessor names; only its type code differs from the reserved variant.
 */
package com.aspose.drawing.internal.emf2;

public class FlaggedDataRecord extends FlaggedRecord
{
    public FlaggedDataRecord()
    {
        this.setType((short)0x4033);
    }

    public FlaggedDataRecord(EmfPlusRecord emfRecord)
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
