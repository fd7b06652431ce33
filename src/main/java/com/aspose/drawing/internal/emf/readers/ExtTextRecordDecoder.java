/*
 * Decodes an AlphaBlendRecord in stream order. It reads bounds, the destination rectangle, the
 * blend function, the source origin, the source transform, the background color, the usage, the
 * bitmap-info and bits offsets and sizes, and the source extents. The offsets and sizes then drive
 * a DibRecordReader that loads the source bitmap. The record replaces output[0], and the method
 * always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.metafile.AlphaBlendRecord;
import com.aspose.drawing.internal.metafile.BlendFunction;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class ExtTextRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        // This is captured before any read moves the stream. It is the position 8 bytes before the
        // payload, and it serves as the base that the bitmap offsets are measured from.
        long baseOffset = stream.getPosition() - 8L;

        BinaryStreamReader reader = new BinaryStreamReader(stream);
        AlphaBlendRecord record = new AlphaBlendRecord(output[0]);
        record.setBounds((new WmfExtentReader()).read(reader));
        record.setXDest(reader.readInt32());
        record.setYDest(reader.readInt32());
        record.setCxDest(reader.readInt32());
        record.setCyDest(reader.readInt32());
        record.setBlendFunction(new BlendFunction(reader.readUInt32()));
        record.setXSrc(reader.readInt32());
        record.setYSrc(reader.readInt32());
        record.setXformSrc((new TransformDataReader()).read(reader));
        record.setBkColorSrc((new BitfieldsReader()).read(reader));
        // The usage is held as an unsigned 32-bit long. Only its low 16 bits are passed on later;
        // for example, 0x00020001 becomes 1.
        record.setUsageSrc(reader.readUInt32() & 0xFFFFFFFFL);
        record.setOffBmiSrc(reader.readUInt32());
        record.setCbBmiSrc(reader.readUInt32());
        record.setOffBitsSrc(reader.readUInt32());
        record.setCbBitsSrc(reader.readUInt32());
        record.setCxSrc(reader.readInt32());
        record.setCySrc(reader.readInt32());

        // The bitmap reader gets the base, the record size, and both offset/size pairs, then reads
        // the remainder through the same reader.
        record.setSourceBitmap(new DibRecordReader(
            baseOffset,
            record.getSize(),
            record.getOffBmiSrc(),
            record.getCbBmiSrc(),
            record.getOffBitsSrc(),
            record.getCbBitsSrc(),
            (int) (record.getUsageSrc() & 0xFFFFL)
        ).readRemainder(reader));

        output[0] = record;
        return true;
    }
}
