package com.aspose.drawing.internal.emf2;

/**
 * A record of a type that has no player; its body is kept as raw bytes.
 */
public class UnsupportedRecord extends ByteDataRecord
{
    public UnsupportedRecord()
    {
    }

    public UnsupportedRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
