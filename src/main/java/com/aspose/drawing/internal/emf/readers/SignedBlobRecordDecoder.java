/*
 * Reads bounds, a 32-bit value, that many integer points, and then the same number of raw bytes
 * into a PolyPolygonRecord2. That record replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygonRecord2;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class SignedBlobRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PolyPolygonRecord2 record = new PolyPolygonRecord2(output[0]);
        record.setBounds((new WmfExtentReader()).read(reader));
        record.setFlags(reader.readUInt32());
        // The flags value is the point count here.
        record.setPoints(RecordArrayReaders.readIntPoints(record.getFlags(), reader));

        // The byte count also comes from flags cast to int. For example, flags 5 reads five points
        // and then five bytes.
        byte[] b = new byte[(int) record.getFlags()];
        System.arraycopy(reader.readBytes((int) record.getFlags()), 0, b, 0, (int) (record.getFlags()));
        record.setData(b);

        output[0] = record;
        return true;
    }
}
