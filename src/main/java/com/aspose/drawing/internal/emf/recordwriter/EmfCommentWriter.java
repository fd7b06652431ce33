package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.emfrecords.CommentRecord;
import com.aspose.drawing.internal.emfrecords.EmfSpoolCommentRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;
import com.aspose.drawing.internal.contracts.Debug;

public class EmfCommentWriter {
    final public boolean writeRecord(CommentRecord commentRecord, BinaryStreamWriter writer) {
        EmfSpoolCommentRecord spoolRecord = (EmfSpoolCommentRecord) commentRecord;

        // The two 32-bit fields take 8 bytes of dataSize and the rest is skipped: dataSize 40
        // writes 8 bytes and seeks 32, while 8 or less writes nothing.
        if ((spoolRecord.getDataSize() & 0xffffffffL) > 8L) {
            writer.writeUInt32(spoolRecord.getFontSize() & 0xffffffffL);
            writer.writeUInt32(spoolRecord.getFontOffset() & 0xffffffffL);

            Debug.writeLine2("Writing EmfCommentEmfSpool record is not implemented");
            // Origin 1: relative to the current position.
            writer.getStream().seek((spoolRecord.getDataSize() & 0xffffffffL) - 8L & 0xffffffffL, 1);
        }
        return true;
    }
}
