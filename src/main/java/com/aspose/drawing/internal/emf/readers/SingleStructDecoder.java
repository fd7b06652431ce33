/*
 * Builds a PointRecord from output[0] whose origin is one structure read by WmfSizeReader. The
 * method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PointRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

public class SingleStructDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PointRecord record = new PointRecord(output[0]);
        // This single structure is the entire payload read here.
        record.setOrigin((new WmfSizeReader()).read(reader));

        output[0] = record;
        return true;
    }
}
