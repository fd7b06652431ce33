package com.aspose.drawing.internal.emf2;

/// <summary>
/// Flagged metafile record.
/// </summary>
public abstract class FlaggedRecord extends EmfPlusRecord {
    public FlaggedRecord() {


    }

    protected FlaggedRecord(EmfPlusRecord record) {
        super(record);
    }

    /// <summary>Gets or sets 4-bit portion of flags of this record.</summary>
    public final byte getFlags4() {
        // Mask 3840 is 0x0F00, which selects bits 8 to 11 of the flags. For example, flags 0x0A05
        // give 10.
        return (byte) ((getFlags() & 3840) >> 8);
    }

    public final void setFlags4(byte value) {
        // The nibble is cleared first so the OR below replaces the old bits rather than merging
        // with them. Only the low 4 bits of the value are kept, so 0x1F stores 15.
        setFlags((short) (getFlags() & ~3840));
        setFlags((short) (getFlags() | (((value & 255) & 15) << 8)));
    }

}
