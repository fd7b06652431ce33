/*
 * Parses and rewrites the fixed-layout font header table. The constructor reads each field in
 * table order from a big-endian reader and throws NotSupportedException for any version except
 * 0x00010000. writeTo emits the same fields in the same order and widths, so a table that was read
 * unchanged writes back byte for byte.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;

public class HeadTable extends TableWriter {
    /**
     * Holds the 32-bit version as an unsigned value, so its high bit cannot make it negative.
     */
    public long version;

    public short revisionMajor;

    public short revisionMinor;

    public int checksumAdjustment;

    public int magicNumber;

    public short flags;

    public short unitsPerEm;

    public int createdHigh;

    public int createdLow;

    public int modifiedHigh;

    public int modifiedLow;

    public short xMin;

    public short yMin;

    public short xMax;

    public short yMax;

    public short macStyle;

    /**
     * Read as an unsigned 16-bit value into an int, so values from 0x8000 upward stay positive.
     */
    public int lowestRecPpem;

    public short fontDirectionHint;

    public short indexToLocFormat;

    public short glyphDataFormat;


    public HeadTable(EndianReader reader) {
        // The version must be 1.0 (0x00010000), otherwise NotSupportedException is thrown.
        this.version = (reader.readInt32() & 0xFFFFFFFFL);

        // The value must equal 65536, which is 0x00010000.
        if ((version & 0xFFFFFFFFL) != 65536)
            throw new NotSupportedException("Unsupported font head version.");

        this.revisionMajor = reader.readInt16();
        this.revisionMinor = reader.readInt16();
        this.checksumAdjustment = reader.readInt32();
        this.magicNumber = reader.readInt32();
        this.flags = reader.readInt16();
        this.unitsPerEm = reader.readInt16();
        this.createdHigh = reader.readInt32();
        this.createdLow = reader.readInt32();
        this.modifiedHigh = reader.readInt32();
        this.modifiedLow = reader.readInt32();
        this.xMin = reader.readInt16();
        this.yMin = reader.readInt16();
        this.xMax = reader.readInt16();
        this.yMax = reader.readInt16();
        this.macStyle = reader.readInt16();
        this.lowestRecPpem = reader.readUInt16();
        this.fontDirectionHint = reader.readInt16();
        this.indexToLocFormat = reader.readInt16();
        this.glyphDataFormat = reader.readInt16();
    }

    @Override
    public void writeTo(EndianWriter writer) {
        // Casting back to int restores the original 32 bits, even above 0x7FFFFFFF.
        writer.writeInt32((int) this.version);
        writer.writeInt16(this.revisionMajor);
        writer.writeInt16(this.revisionMinor);
        writer.writeInt32(this.checksumAdjustment);
        writer.writeInt32(this.magicNumber);
        writer.writeInt16(this.flags);
        writer.writeInt16(this.unitsPerEm);
        writer.writeInt32(this.createdHigh);
        writer.writeInt32(this.createdLow);
        writer.writeInt32(this.modifiedHigh);
        writer.writeInt32(this.modifiedLow);
        writer.writeInt16(this.xMin);
        writer.writeInt16(this.yMin);
        writer.writeInt16(this.xMax);
        writer.writeInt16(this.yMax);
        writer.writeInt16(this.macStyle);
        // Masking keeps only the low 16 bits, which mirrors the unsigned read in the constructor.
        writer.writeInt16(this.lowestRecPpem & 0xFFFF);
        writer.writeInt16(this.fontDirectionHint);
        writer.writeInt16(this.indexToLocFormat);
        writer.writeInt16(this.glyphDataFormat);
    }

}
