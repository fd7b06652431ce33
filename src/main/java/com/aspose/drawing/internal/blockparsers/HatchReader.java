/*
 * Reads a fixed sequence into a PenData: three floats, a flag, two unsigned values, a mode, two
 * more floats and two points. ObjectListReader uses it for cap type 1.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.PenData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class HatchReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final PenData record = new PenData();

        record.setOffsetX(reader.readSingle());
        record.setOffsetY(reader.readSingle());
        record.setMiterLimit(reader.readSingle());
        // Only a strictly positive integer counts as enabled; 0 and any negative value give false.
        record.setEnabled(reader.readInt32() > 0);
        record.setFlags(reader.readUInt32() & 0xFFFFFFFFL);
        record.setCount(reader.readUInt32() & 0xFFFFFFFFL);
        record.setMode((int)reader.readUInt32());
        record.setWidth(reader.readSingle());
        record.setHeight(reader.readSingle());
        // The transform and the matrix are each read as a FloatPoint by ShortRecordReader, with
        // the transform first.
        record.setTransform((FloatPoint) new ShortRecordReader().parse(reader));
        record.setMatrix((FloatPoint) new ShortRecordReader().parse(reader));

        return record;
    }
}
