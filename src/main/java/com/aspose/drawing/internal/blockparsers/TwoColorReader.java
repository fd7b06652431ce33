/*
 * Reads a custom line cap into CustomLineCapData: its fixed fields, two hot-spot points, and
 * optional data whose presence depends on the flags. ObjectListReader uses it for cap type 0.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CompositeData;
import com.aspose.drawing.internal.emfplus.CustomLineCapData;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class TwoColorReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final CustomLineCapData record = new CustomLineCapData();

        // The flags are read first because ColorFlagReader uses them at the end to choose which
        // optional parts follow.
        record.setFlags(reader.readUInt32() & 0xFFFFFFFFL);
        record.setBaseCap(reader.readUInt32() & 0xFFFFFFFFL);
        record.setBaseInset(reader.readSingle());
        record.setStrokeStartCap(reader.readUInt32());
        record.setStrokeEndCap(reader.readUInt32());
        record.setStrokeJoin((int)reader.readUInt32());
        record.setStrokeMiterLimit(reader.readSingle());
        record.setWidthScale(reader.readSingle());
        // The fill hot spot comes before the stroke hot spot, and each is read by
        // ShortRecordReader.
        record.setFillHotSpot((FloatPoint) new ShortRecordReader().parse(reader));
        record.setStrokeHotSpot((FloatPoint) new ShortRecordReader().parse(reader));
        record.setOptionalData((CompositeData) new ColorFlagReader(record.getFlags()).parse(reader));

        return record;
    }
}
