/*
 * Holds the fixed fields of a font head table. The constructor reads them in file order and write
 * emits them back in the same order and widths: a 32-bit version, eight 16-bit fields, four 32-bit
 * timestamp halves, then nine 16-bit fields, 54 bytes in all. Any version other than 65536 is
 * rejected with NotSupportedException before the other fields are read.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;

class HeadTable extends TableWriter
{
    long version;
    short fontRevisionHigh;
    short fontRevisionLow;
    short checkSumHigh;
    int checkSumAdjustment;
    short magicNumberHigh;
    short magicNumberLow;
    short flags;
    short unitsPerEm;
    int createdHigh;
    int createdLow;
    int modifiedHigh;
    int modifiedLow;
    short xMin;
    short yMin;
    short xMax;
    int yMax;
    short macStyle;
    short lowestRecPPEM;
    short fontDirectionHint;
    short indexToLocFormat;
    short glyphDataFormat;

    HeadTable(BinaryReader reader) {
        version = reader.readUInt32();
        // The mask compares the version as an unsigned 32-bit number; 65536 is 1.0 in the head
        // table's 16.16 fixed-point version format.
        if ((version & 4294967295L) != 65536L)
        {
            throw new NotSupportedException("Unsupported font head version.");
        } else {
            fontRevisionHigh = reader.readInt16();
            fontRevisionLow = reader.readInt16();
            checkSumHigh = reader.readInt16();
            // The checksum adjustment is carried as two 16-bit halves: checkSumHigh is read
            // signed, and checkSumAdjustment is read unsigned into an int.
            checkSumAdjustment = reader.readUInt16();
            magicNumberHigh = reader.readInt16();
            magicNumberLow = reader.readInt16();
            flags = reader.readInt16();
            unitsPerEm = reader.readInt16();
            createdHigh = reader.readInt32();
            createdLow = reader.readInt32();
            modifiedHigh = reader.readInt32();
            modifiedLow = reader.readInt32();
            xMin = reader.readInt16();
            yMin = reader.readInt16();
            xMax = reader.readInt16();
            yMax = reader.readInt16();
            macStyle = reader.readInt16();
            lowestRecPPEM = reader.readInt16();
            fontDirectionHint = reader.readInt16();
            indexToLocFormat = reader.readInt16();
            glyphDataFormat = reader.readInt16();
        }
    }

    @Override
    void write(BinaryWriter writer) {
        writer.writeUInt32(version);
        writer.writeInt16(fontRevisionHigh);
        writer.writeInt16(fontRevisionLow);
        writer.writeInt16(checkSumHigh);
        // Masking back to 16 bits makes the int field write out as the same two bytes it was read
        // from.
        writer.writeInt16(checkSumAdjustment & '\uffff');
        writer.writeInt16(magicNumberHigh);
        writer.writeInt16(magicNumberLow);
        writer.writeInt16(flags);
        writer.writeInt16(unitsPerEm);
        writer.writeInt32(createdHigh);
        writer.writeInt32(createdLow);
        writer.writeInt32(modifiedHigh);
        writer.writeInt32(modifiedLow);
        writer.writeInt16(xMin);
        writer.writeInt16(yMin);
        writer.writeInt16(xMax);
        writer.writeInt16(yMax & '\uffff');
        writer.writeInt16(macStyle);
        writer.writeInt16(lowestRecPPEM);
        writer.writeInt16(fontDirectionHint);
        writer.writeInt16(indexToLocFormat);
        writer.writeInt16(glyphDataFormat);
    }
}
