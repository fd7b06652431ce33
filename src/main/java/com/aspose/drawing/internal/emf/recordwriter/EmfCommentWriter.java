/*
 * Writes the body of a spool-font comment: the font size and font offset as unsigned 32-bit
 * values, followed by a forward seek that skips the rest of the data instead of writing it.
 * Nothing is written at all when the data size is 8 or less.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.SpoolFontComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.contracts.Debug;

public class EmfCommentWriter {
    final public boolean writeRecord(EmfComment commentRecord, BinaryWriter writer) {
        SpoolFontComment spoolRecord = (SpoolFontComment) commentRecord;

        // The data size is compared as an unsigned value, so a negative int reads as a large size;
        // with a size of 20, the two fields take 8 bytes and the seek then skips 12.
        if ((spoolRecord.getDataSize() & 0xffffffffL) > 8L) {
            writer.writeUInt32(spoolRecord.getFontSize() & 0xffffffffL);
            writer.writeUInt32(spoolRecord.getFontOffset() & 0xffffffffL);

            Debug.writeLine2("Writing EmfCommentEmfSpool record is not implemented");
            // Origin 1: relative to the current position.
            writer.getBaseStream().seek((spoolRecord.getDataSize() & 0xffffffffL) - 8L & 0xffffffffL, 1);
        }
        return true;
    }
}
