/*
 * Reads an EmfObjectComment: a 32-bit HandleIndex, then an object structure parsed by
 * WmfBitmapReader from the next stream position. The typed record replaces the generic record in
 * output[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.EmfObjectComment;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfBitmapReader;
import com.aspose.drawing.system.io.Stream;

public class SetPaletteRecordReader extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        EmfObjectComment record = new EmfObjectComment(output[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        record.setHandleIndex(reader.readUInt32());
        record.setObject(new WmfBitmapReader().read(reader));

        output[0] = record;

        return true;
    }
}
