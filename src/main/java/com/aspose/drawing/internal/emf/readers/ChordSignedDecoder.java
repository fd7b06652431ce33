/*
 * Fills a PatternRecord by reading an extent into its color space, a 32-bit value, and that many
 * points through readIntPoints. The record replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PatternRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class ChordSignedDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PatternRecord record = new PatternRecord(output[0]);
        record.setColorSpace((new WmfExtentReader()).read(reader));
        record.setFlags(reader.readUInt32());
        // This uses readIntPoints rather than the 16-bit point reader, so each point is wider.
        record.setPatterns(RecordArrayReaders.readIntPoints(record.getFlags(), reader));

        output[0] = record;
        return true;
    }
}
