/*
 * Serializes a StretchModeSetting as the header followed by its stretch mode as an unsigned 32-bit
 * long; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchModeSetting;

public class SetStretchBltModeRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        StretchModeSetting record = (StretchModeSetting) metaRecord;
        // The mask keeps bits 0 to 31, giving a value from 0 to 4294967295.
        binaryWriter.write(record.getStretchMode() & 4294967295L);
        return true;
    }
}
