/*
 * Builds a LogFontRecord from output[0] and fills its log font with the result of
 * ExtCreatePenReader. The method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.ExtCreatePenReader;
import com.aspose.drawing.internal.metafile.LogFontRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ListRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        LogFontRecord record = new LogFontRecord(output[0]);

        BinaryStreamReader rd = new BinaryStreamReader(stream);
        // This is the whole payload; nothing else is read from the stream.
        record.setLogFont((new ExtCreatePenReader()).read(rd));

        output[0] = record;
        return true;
    }
}
