/*
 * Decodes a BitmapMaskRecord. It reads bounds, three destination points, the source rectangle, the
 * source transform, the background color, and the source usage and offsets. It then reads a mask
 * origin with its own usage and offsets. Two DibRecordReader passes load the source bitmap and
 * then the mask bitmap, each from its own offset/size pair against one shared base. The record
 * replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BitmapMaskRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

public class PathRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        // Taken before any read, this is the position 8 bytes before the payload. Both bitmap
        // readers use it as their base.
        long baseOffset = stream.getPosition() - 8L;

        BinaryStreamReader reader = new BinaryStreamReader(stream);
        BitmapMaskRecord record = new BitmapMaskRecord(output[0]);
        record.setBounds((new WmfExtentReader()).read(reader));
        // A fixed array of three points is allocated and filled in order with indices 0, 1 and 2.
        record.setDestinationPoints(new IntPoint[3]);
        record.getDestinationPoints()[0] = (new WmfSizeReader()).read(reader);
        record.getDestinationPoints()[1] = (new WmfSizeReader()).read(reader);
        record.getDestinationPoints()[2] = (new WmfSizeReader()).read(reader);
        record.setXSrc(reader.readInt32());
        record.setYSrc(reader.readInt32());
        record.setCxSrc(reader.readInt32());
        record.setCySrc(reader.readInt32());
        record.setXformSrc((new TransformDataReader()).read(reader));
        record.setBkColorSrc((new BitfieldsReader()).read(reader));
        // The usage is kept as an unsigned 32-bit long. Only its low 16 bits reach the bitmap
        // reader.
        record.setUsageSrc(reader.readUInt32() & 0xFFFFFFFFL);
        record.setOffBmiSrc(reader.readUInt32());
        record.setCbBmiSrc(reader.readUInt32());
        record.setOffBitsSrc(reader.readUInt32());
        record.setCbBitsSrc(reader.readUInt32());
        // Here the mask fields start. Unlike the source, the mask has an origin but no extents or
        // transform.
        record.setXMask(reader.readInt32());
        record.setYMask(reader.readInt32());
        record.setUsageMask(reader.readUInt32() & 0xFFFFFFFFL);
        record.setOffBmiMask(reader.readUInt32());
        record.setCbBmiMask(reader.readUInt32());
        record.setOffBitsMask(reader.readUInt32());
        record.setCbBitsMask(reader.readUInt32());
        // Both bitmaps are found through their offsets from the start of the record.
        record.setSourceBitmap(new DibRecordReader(
            baseOffset,
            record.getSize(),
            record.getOffBmiSrc(),
            record.getCbBmiSrc(),
            record.getOffBitsSrc(),
            record.getCbBitsSrc(),
            (int) (record.getUsageSrc() & 0xFFFFL)
        ).readRemainder(reader));
        // The mask bitmap is read after the source bitmap through the same reader, using the
        // mask's own offsets and usage.
        record.setMaskBitmap(new DibRecordReader(
            baseOffset,
            record.getSize(),
            record.getOffBmiMask(),
            record.getCbBmiMask(),
            record.getOffBitsMask(),
            record.getCbBitsMask(),
            (int) (record.getUsageMask() & 0xFFFFL)
        ).readRemainder(reader));

        output[0] = record;
        return true;
    }
}
