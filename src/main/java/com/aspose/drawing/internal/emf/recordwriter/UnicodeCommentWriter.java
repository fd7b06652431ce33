package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.RecordWriter;

public class UnicodeCommentWriter {
    final public boolean writeRecord(EmfComment commentRecord, BinaryWriter writer) {
        EmfPlusRecordsComment dataRecord = (EmfPlusRecordsComment) commentRecord;
        writer.writeUInt32(dataRecord.getCommentIdentifier() & 0xffffffffL);
        // Nested records go through a RecordWriter on the raw stream, after the identifier written
        // via this BinaryWriter.
        new RecordWriter(writer.getBaseStream()).writeRecords(dataRecord.getRecords());
        return true;
    }
}
