/*
 * Serializes a miter-limit setting: the shared record header first, then the limit as the only
 * body value.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MiterLimitSetting;

/**
 * Writes a MiterLimitSetting body: the miter limit, through the float overload.
 */
public class SetMiterLimitRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // A wrong record type fails here, after the header is already written.
        MiterLimitSetting record = (MiterLimitSetting) metaRecord;
        binaryWriter.write(record.getMiterLimit());
        return true;
    }
}
