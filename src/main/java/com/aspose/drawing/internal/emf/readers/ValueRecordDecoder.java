/*
 * Fills a ClipRegionRecord with bounds from WmfExtentReader, a 32-bit mode, and a clip region read
 * by ObjectReader. The record replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.ObjectReader;
import com.aspose.drawing.internal.metafile.ClipRegionRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class ValueRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        ClipRegionRecord rec = new ClipRegionRecord(output[0]);
        rec.setBounds((new WmfExtentReader()).read(reader));
        rec.setMode(reader.readUInt32());
        // The region is read last, after the mode, following stream order.
        rec.setClipRegion(new ObjectReader().read(reader));

        output[0] = rec;
        return true;
    }
}
