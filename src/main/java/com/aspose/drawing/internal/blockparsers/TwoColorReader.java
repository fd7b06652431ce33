package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusColorData;
import com.aspose.drawing.internal.emfplus.EmfPlusCustomLineCapData;
import com.aspose.drawing.internal.emfplus.FloatPointData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class TwoColorReader extends BlockReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusCustomLineCapData record = new EmfPlusCustomLineCapData();

        record.setFlags(reader.readUInt32() & 0xFFFFFFFFL);
        record.setBaseCap(reader.readUInt32() & 0xFFFFFFFFL);
        record.setBaseInset(reader.readSingle());
        record.setStrokeStartCap(reader.readUInt32());
        record.setStrokeEndCap(reader.readUInt32());
        record.setStrokeJoin((int)reader.readUInt32());
        record.setStrokeMiterLimit(reader.readSingle());
        record.setWidthScale(reader.readSingle());
        record.setFillHotSpot((FloatPointData) new ShortRecordReader().parse(reader));
        record.setStrokeHotSpot((FloatPointData) new ShortRecordReader().parse(reader));
        record.setOptionalData((EmfPlusColorData) new ColorFlagReader(record.getFlags()).parse(reader));

        return record;
    }
}
