/*
 * Serializes a TextAlignmentModeSetting as the header followed by its alignment mode masked to an
 * unsigned 32-bit long; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TextAlignmentModeSetting;

public class SetTextAlignRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        TextAlignmentModeSetting record = (TextAlignmentModeSetting) metaRecord;
        // A mode of -1 would be passed as 4294967295 after masking.
        binaryWriter.write(record.getTextAlignmentMode() & 4294967295L);
        return true;
    }
}
