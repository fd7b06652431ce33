/*
 * Serializes a PolygonFillModeSetting as the header followed by its fill mode as an unsigned
 * 32-bit long; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolygonFillModeSetting;

public class SetPolyFillModeRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PolygonFillModeSetting record = (PolygonFillModeSetting) metaRecord;
        // For instance, a fill mode of -1 is passed on as 4294967295 after the mask.
        binaryWriter.write(record.getFillMode() & 4294967295L);
        return true;
    }
}
