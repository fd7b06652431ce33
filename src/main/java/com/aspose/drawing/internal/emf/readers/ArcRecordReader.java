/*
 * Reads the body of a bitmap transfer record into a BitBltRecord built from the generic record in
 * output[0], then passes the rest of the stream to DibRecordReader for the bitmap. The record
 * start offset is taken before any read, because every read advances the shared stream. Six 32-bit
 * fields are read in a fixed order, and four of them, together with the record size, are passed to
 * DibRecordReader.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BitBltRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.system.io.Stream;

public class ArcRecordReader extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        // Start of the record, before its 8-byte type and size header
        long size = stream.getPosition() - 8L;
        BitBltRecord bitmapRecord = new BitBltRecord(output[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        bitmapRecord.setSrcLeft(reader.readUInt32());
        bitmapRecord.setSrcTop(reader.readUInt32() & 0xffffffffL);
        bitmapRecord.setSrcWidth(reader.readUInt32());
        bitmapRecord.setSrcHeight(reader.readUInt32());
        bitmapRecord.setDestLeft(reader.readUInt32());
        bitmapRecord.setDestTop(reader.readUInt32());
        // Only the low 16 bits of SrcTop reach DibRecordReader, so a SrcTop of 0x00020018 passes
        // 0x18, that is 24.
        bitmapRecord.setBitmap(new DibRecordReader(
            size,
            bitmapRecord.getRecordSize(),
            bitmapRecord.getSrcWidth(),
            bitmapRecord.getSrcHeight(),
            bitmapRecord.getDestLeft(),
            bitmapRecord.getDestTop(),
            (int) (bitmapRecord.getSrcTop() & 0xffff)
            ).readRemainder(reader));

        // The caller reads the typed record back from the same array slot; the method returns true
        // on every path that does not throw.
        output[0] = bitmapRecord;

        return true;
    }
}
