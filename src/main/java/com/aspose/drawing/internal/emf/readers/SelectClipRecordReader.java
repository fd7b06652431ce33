/*
 * Reads an EmfBrushComment as a 32-bit IhBrush followed by a LogBrush structure. The structure is
 * read by the ImageRecordReader from the fG package, not by the comment reader of the same name in
 * this package.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.ImageRecordReader;
import com.aspose.drawing.internal.metafile.EmfBrushComment;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SelectClipRecordReader extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        EmfBrushComment record = new EmfBrushComment(output[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        
        record.setIhBrush(reader.readUInt32());
        record.setLogBrush(new ImageRecordReader().read(reader));
        
        output[0] = record;

        return true;
    }
}
