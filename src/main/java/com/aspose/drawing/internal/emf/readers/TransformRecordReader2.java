/*
 * Reads four consecutive 32-bit values into a RectRecord in left, top, right, bottom order, stores
 * them as readUInt32 returns them with no masking, and puts the typed record back in output[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RectRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class TransformRecordReader2 extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        RectRecord rect = new RectRecord(output[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        
        rect.setLeft(reader.readUInt32());
        rect.setTop(reader.readUInt32());
        rect.setRight(reader.readUInt32());
        rect.setBottom(reader.readUInt32());
        
        output[0] = rect;
        
        return true;
    }
}
