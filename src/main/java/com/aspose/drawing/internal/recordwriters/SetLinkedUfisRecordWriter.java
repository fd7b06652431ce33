/*
 * Serializes a PathRecord: the header, then its id as an unsigned 32-bit long, then each LongPair
 * from getRecords through TwoValueRecordWriter in list order, then the payload.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathRecord;
import com.aspose.drawing.internal.serialization6.TwoValueRecordWriter;

public class SetLinkedUfisRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PathRecord record = (PathRecord) metaRecord;
        binaryWriter.write(record.getId() & 4294967295L);
        // A new TwoValueRecordWriter is made for each entry. An empty list writes no pairs and
        // goes straight to the payload.
        for (com.aspose.drawing.internal.emf.LongPair entry: record.getRecords()) {
            (new TwoValueRecordWriter()).write(binaryWriter, entry);
        }
        binaryWriter.write(record.getPayload());
        return true;
    }
}
