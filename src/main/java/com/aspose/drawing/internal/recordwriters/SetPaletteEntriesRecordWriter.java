/*
 * Serializes a MultiValueRecord: the header, then key, offset4 and count as unsigned 32-bit longs,
 * then each PaletteEntry through a new QuadValueRecordWriter in list order.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MultiValueRecord;
import com.aspose.drawing.internal.serialization6.QuadValueRecordWriter;

public class SetPaletteEntriesRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        MultiValueRecord record = (MultiValueRecord) metaRecord;
        binaryWriter.write(record.getKey() & 4294967295L);
        binaryWriter.write(record.getOffset4() & 4294967295L);
        // The count is written as stored. The loop below writes however many entries getEntries
        // returns, and the two are not compared here.
        binaryWriter.write(record.getCount() & 4294967295L);
        for (com.aspose.drawing.internal.emf.PaletteEntry entry: record.getEntries()) {
            (new QuadValueRecordWriter()).write(binaryWriter, entry);
        }
        return true;
    }
}
