/*
 * Reads bounds, a 32-bit value, that many 16-bit points, and then that same number of raw bytes
 * into a PolyBezierRecord. That record replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyBezierRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class BlobRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PolyBezierRecord record = new PolyBezierRecord(output[0]);
        record.setBounds((new WmfExtentReader()).read(reader));
        record.setFlags(reader.readUInt32());
        // The flags value serves as the point count for readShortPoints.
        record.setPoints(RecordArrayReaders.readShortPoints(record.getFlags(), reader));

        // The byte count reuses the flags value cast to int. With flags 4, for example, four
        // points are read and then four bytes.
        byte[] b = new byte[(int) record.getFlags()];
        System.arraycopy(reader.readBytes((int) record.getFlags()), 0, b, 0, (int) (record.getFlags()));
        record.setData(b);

        output[0] = record;
        return true;
    }
}
