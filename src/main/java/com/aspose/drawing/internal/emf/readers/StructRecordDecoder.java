/*
 * Builds a TranslateRecord from output[0] whose translation is one structure read by
 * WmfSizeReader. The method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TranslateRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

public class StructRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        TranslateRecord record = new TranslateRecord(output[0]);
        // Only this one structure is consumed from the stream.
        record.setTranslation((new WmfSizeReader()).read(reader));

        output[0] = record;
        return true;
    }
}
