package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.emfrecords.CommentRecord;
import com.aspose.drawing.internal.emfrecords.UnicodeCommentRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;
import com.aspose.drawing.internal.serialization7.RecordWriter;

public class UnicodeCommentWriter {
    final public boolean writeRecord(CommentRecord commentRecord, BinaryStreamWriter writer) {
        UnicodeCommentRecord dataRecord = (UnicodeCommentRecord) commentRecord;
        writer.writeUInt32(dataRecord.getCommentIdentifier() & 0xffffffffL);
        // Nested records go through a RecordWriter on the raw stream, after the identifier written
        // via this BinaryStreamWriter.
        new RecordWriter(writer.getStream()).writeRecords(dataRecord.getRecords());
        return true;
    }
}
