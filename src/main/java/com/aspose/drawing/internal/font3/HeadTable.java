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
    short createdHigh;
    short createdLow;
    short modifiedHigh;
    short modifiedLow;
    short xMin;
    short yMin;
    short xMax;
    int yMax;

    HeadTable(BinaryReader reader) {
        version = reader.readInt64();
        if ((version & 4294967295L) != 65536L)
        {
            throw new NotSupportedException("Unsupported font head version.");
        } else {
            fontRevisionHigh = reader.readInt16();
            fontRevisionLow = reader.readInt16();
            checkSumHigh = reader.readInt16();
            checkSumAdjustment = reader.readUInt32();
            magicNumberHigh = reader.readInt16();
            magicNumberLow = reader.readInt16();
            flags = reader.readInt16();
            unitsPerEm = reader.readInt16();
            createdHigh = reader.readInt16();
            createdLow = reader.readInt16();
            modifiedHigh = reader.readInt16();
            modifiedLow = reader.readInt16();
            xMin = reader.readInt16();
            yMin = reader.readInt16();
            xMax = reader.readInt16();
            yMax = reader.readUInt32();
        }
    }

    @Override
    void write(BinaryWriter writer) {
        writer.writeInt64(version);
        writer.writeInt16(fontRevisionHigh);
        writer.writeInt16(fontRevisionLow);
        writer.writeInt16(checkSumHigh);
        writer.writeInt16(checkSumAdjustment & '\uffff');
        writer.writeInt16(magicNumberHigh);
        writer.writeInt16(magicNumberLow);
        writer.writeInt16(flags);
        writer.writeInt16(unitsPerEm);
        writer.writeInt16(createdHigh);
        writer.writeInt16(createdLow);
        writer.writeInt16(modifiedHigh);
        writer.writeInt16(modifiedLow);
        writer.writeInt16(xMin);
        writer.writeInt16(yMin);
        writer.writeInt16(xMax);
        writer.writeInt16(yMax & '\uffff');
    }
}
