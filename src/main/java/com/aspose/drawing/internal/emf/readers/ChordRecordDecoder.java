/*
 * Fills a TextureRecord by reading an extent through WmfExtentReader into its color space. It then
 * reads a 32-bit value and that many 16-bit points into its stops. The record replaces output[0],
 * and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TextureRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class ChordRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        TextureRecord record = new TextureRecord(output[0]);
        record.setColorSpace((new WmfExtentReader()).read(reader));
        record.setFlags(reader.readUInt32());
        // The flags value acts as the count of points to read.
        record.setStops(RecordArrayReaders.readShortPoints(record.getFlags(), reader));

        output[0] = record;
        return true;
    }
}
