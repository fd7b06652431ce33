/*
 * Handles a record by writing only what writeHeader emits for it, then reporting success.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;

public class NoOpWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // Returns true unconditionally; nothing follows the header.
        return true;
    }
}
