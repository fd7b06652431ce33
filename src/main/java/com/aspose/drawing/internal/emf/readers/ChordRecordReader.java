/*
 * Mirrors the bitmap transfer reader with a ClipRegionRecord. It reads six 32-bit clip fields
 * after the record header and passes these values to DibRecordReader: the record start, the record
 * size, the clip width, height, X and Y, and the low 16 bits of ClipTop. The result of
 * readRemainder becomes the clip bitmap.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ClipRegionRecord;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.system.io.Stream;

public class ChordRecordReader extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        // Start of the record, before its 8-byte type and size header
        long size = stream.getPosition() - 8L;
        // The typed record is built from output[0] and written back into the same slot at the end.
        ClipRegionRecord clipRegionRecord = new ClipRegionRecord(output[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        
        clipRegionRecord.setClipLeft(reader.readUInt32());
        clipRegionRecord.setClipTop(reader.readUInt32() & 0xffffffffL);
        clipRegionRecord.setClipWidth(reader.readUInt32());
        clipRegionRecord.setClipHeight(reader.readUInt32());
        clipRegionRecord.setClipX(reader.readUInt32());
        clipRegionRecord.setClipY(reader.readUInt32());
        // DibRecordReader continues from the position left after the six fields, so those reads
        // must stay before this call; a ClipTop of 0x00010020 passes 0x20.
        clipRegionRecord.setClipBitmap(new DibRecordReader(
            size, 
            clipRegionRecord.getRecordSize(), 
            clipRegionRecord.getClipWidth(), 
            clipRegionRecord.getClipHeight(), 
            clipRegionRecord.getClipX(), 
            clipRegionRecord.getClipY(), 
            (int)(clipRegionRecord.getClipTop() & 0xffff)
            ).readRemainder(reader));

        output[0] = clipRegionRecord;

        return true;
    }
}
