/*
 * Fills an ArcRecord with bounds from WmfExtentReader, followed by a start point and an end point
 * from two WmfSizeReader calls. The record replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ArcRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

public class PairedStructDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        ArcRecord record = new ArcRecord(output[0]);
        record.setBounds((new WmfExtentReader()).read(reader));
        // Start must be read before end because the two structures are consumed in stream order.
        record.setStart((new WmfSizeReader()).read(reader));
        record.setEnd((new WmfSizeReader()).read(reader));

        output[0] = record;
        return true;
    }
}
