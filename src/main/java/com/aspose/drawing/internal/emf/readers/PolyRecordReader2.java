/*
 * Parses a record body as three 32-bit fields, the last being a count, followed by that many
 * entries. Each entry is read by RegionRectReader, and all are stored in a MultiValueRecord that
 * replaces records[0].
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.emf.PaletteEntry;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.RegionRectReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MultiValueRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as three 32-bit values
 * followed by as many entries as the count gives.</p>
 */
public class PolyRecordReader2 extends HeaderReader {
    /**
     * Reads the raw record.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        MultiValueRecord rec = new MultiValueRecord(records[0]);
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        rec.setKey(binaryReader.readInt());
        rec.setOffset4(binaryReader.readInt());
        rec.setCount(binaryReader.readInt());
        long count = rec.getCount();
        // Rejects a negative count, or one larger than the record's size, before allocating. For
        // example, size 40 with count 41 returns false, builds no array and leaves records[0] as
        // it was.
        if (count < 0 || count > records[0].getSize()) {
            return false;
        }
        PaletteEntry[] entries = new PaletteEntry[(int) count];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new RegionRectReader().<PaletteEntry>read(binaryReader);
        }
        rec.setEntries(entries);
        records[0] = rec;
        return true;
    }
}
