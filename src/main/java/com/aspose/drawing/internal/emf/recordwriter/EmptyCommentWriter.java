package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.metafile.PublicCommentRecord;
import com.aspose.drawing.internal.emfrecords.EmptyCommentRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class EmptyCommentWriter {
    final public boolean writeRecord(PublicCommentRecord commentRecord, BinaryStreamWriter writer) {
        // No payload is written; the cast only rejects records of another type with
        // ClassCastException.
        EmptyCommentRecord dataRecord = (EmptyCommentRecord) commentRecord;
        return true;
    }
}
