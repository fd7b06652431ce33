/*
 * Serializes a FlagSetting as the header followed by its option value widened to an unsigned
 * 32-bit long; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.FlagSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;

public class SetMapperFlagsRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        FlagSetting record = (FlagSetting) metaRecord;
        // The long overload of write receives the masked value, so -1 arrives as 4294967295.
        binaryWriter.write(record.getOption() & 4294967295L);
        return true;
    }
}
