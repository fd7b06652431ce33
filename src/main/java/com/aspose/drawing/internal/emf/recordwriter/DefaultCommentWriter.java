/*
 * Writes a free-form comment by casting it to PrivateDataComment and copying its private data
 * bytes to the writer unchanged, with no length prefix.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.metafile.PrivateDataComment;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class DefaultCommentWriter {
    final public boolean writeRecord(EmfComment commentRecord, BinaryWriter writer) {
        PrivateDataComment freeformCommentRecord = (PrivateDataComment) commentRecord;
        writer.writeBytes(freeformCommentRecord.getPrivateData());
        return true;
    }
}
