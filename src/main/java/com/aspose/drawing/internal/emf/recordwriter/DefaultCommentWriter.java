package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.emfrecords.FreeformCommentRecord;
import com.aspose.drawing.internal.emfrecords.CommentRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class DefaultCommentWriter {
    final public boolean writeRecord(CommentRecord commentRecord, BinaryStreamWriter writer) {
        FreeformCommentRecord freeformCommentRecord = (FreeformCommentRecord) commentRecord;
        // Private data goes out raw with no length prefix; only the dataSize written earlier
        // describes it.
        writer.writeBytes(freeformCommentRecord.getPrivateData());
        return true;
    }
}
