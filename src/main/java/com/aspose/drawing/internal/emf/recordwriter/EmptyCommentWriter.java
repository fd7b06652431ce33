/*
 * Handles a public comment whose body is empty: it writes nothing and returns true.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.metafile.PublicCommentRecord;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class EmptyCommentWriter {
    final public boolean writeRecord(PublicComment commentRecord, BinaryWriter writer) {
        // The cast is this method's only effect, and it throws ClassCastException if the comment
        // is not a PublicCommentRecord.
        PublicCommentRecord dataRecord = (PublicCommentRecord) commentRecord;
        return true;
    }
}
