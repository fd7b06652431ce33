package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.metafile.PublicCommentRecord;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class EmptyCommentWriter {
    final public boolean writeRecord(PublicCommentRecord commentRecord, BinaryWriter writer) {
        // No payload is written; the cast only rejects records of another type with
        // ClassCastException.
        PublicComment dataRecord = (PublicComment) commentRecord;
        return true;
    }
}
