/*
 * Reads an object reference comment in four parts: a structure read by WmfExtentReader, a 32-bit
 * entry count, that many RectReader entries, and then a data block. The length of the data block
 * is the sum of the entries' End values.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.emf.OffsetRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.RectReader;
import com.aspose.drawing.internal.metafile.ObjectReferenceComment;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;
import java.util.ArrayList;
import java.util.List;

public class PolyRecordReader3
{
    public final boolean readPolyData(PublicComment[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        ObjectReferenceComment record = new ObjectReferenceComment(output[0]);
        record.setObjectRef(new WmfExtentReader().read(reader));

        long count = reader.readUInt32();
        long dataSize = 0;

        // The entry count is also stored as the record's Handle.
        record.setHandle(count);
        List<OffsetRecord> entries = new ArrayList<OffsetRecord>();

        for (long i = 0; i < (count & 0xffffffffL); i++)
        {
            OffsetRecord rect = new RectReader().read(reader);            
            // The sum is kept modulo 2^32, so entries ending at 16 and 24 make the data block 40
            // bytes.
            dataSize = (dataSize & 0xffffffffL) + (rect.getEnd() & 0xffffffffL) & 0xffffffffL;
            entries.add(rect);
        }

        // With a count of 0 the entry array is empty and zero data bytes are requested.
        record.setEntries(entries.toArray(new OffsetRecord[0]));

        record.setData(reader.readBytes((int) dataSize));
        output[0] = record;
        
        return true;
    }
}
