/*
 * Reads an unsigned 32-bit count, then that many entries through one RegionReader, then an 8-byte
 * trailer. The result is a PathRecord built from output[0], which replaces that slot; the method
 * always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import java.util.ArrayList;
import java.util.List;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.RegionReader;
import com.aspose.drawing.internal.emf.LongPair;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ArrayRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        PathRecord rec = new PathRecord(output[0]);
        BinaryStreamReader rd = new BinaryStreamReader(stream);
        rec.setId(rd.readUInt32());

        // The mask keeps only the low 32 bits as a non-negative long, so the loop bound cannot go
        // negative. For example, a count of 3 reads three entries and then the trailer.
        long count = rec.getId() & 0xFFFFFFFFL;
        List<LongPair> buf = new ArrayList<LongPair>();
        RegionReader r = new RegionReader();
        for (long i = 0; i < count; i++)
        {
            // Every entry advances the same reader, so the entries are read back to back.
            buf.add(r.read(rd));
        }

        rec.setRecords(buf.toArray(new LongPair[buf.size()]));
        // The 8 trailing bytes are read only after all entries have been consumed.
        rec.setPayload(rd.readBytes(8));

        output[0] = rec;
        return true;
    }
}
