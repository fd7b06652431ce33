/*
 * Reads four 32-bit fields into a StringRecord, then reads a trailing buffer whose length is the
 * sum of the third and fourth fields.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StringRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class BoundsRecordReader extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        StringRecord record = new StringRecord(output[0]);

        BinaryStreamReader reader = new BinaryStreamReader(stream);
        record.setType2(reader.readUInt32() & 0xffffffffL);
        record.setCount(reader.readUInt32() & 0xffffffffL);
        record.setOffset6(reader.readUInt32());
        record.setLength(reader.readUInt32());
        // The sum wraps modulo 2^32, so an Offset6 of 8 plus a Length of 12 gives 20 bytes to
        // read.
        long size = (record.getOffset6() & 0xffffffffL) + (record.getLength() & 0xffffffffL) & 0xffffffffL; 

        // With a zero sum no buffer is set, and the stream stays just past the 16 bytes of fields.
        if ((size & 0xffffffffL) > 0L)
        {
            record.setBuffer(reader.readBytes((int) size));
        }

        output[0] = record;

        return true;
    }
}
