/*
 * Reads bounds, a 32-bit count, and that many integer points into a PolylineRecord. That record
 * replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolylineRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class SignedColorRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PolylineRecord record = new PolylineRecord(output[0]);
        record.setBounds((new WmfExtentReader()).read(reader));
        record.setFlags(reader.readUInt32());
        // The flags value tells readIntPoints how many points to read. A value of 0 yields no
        // points.
        record.setPoints(RecordArrayReaders.readIntPoints(record.getFlags(), reader));

        output[0] = record;
        return true;
    }
}
