/*
 * Serializes a Rop2ModeSetting as the header followed by its mode reduced to 16 bits and widened
 * to a long.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Rop2ModeSetting;

public class SetRop2RecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        Rop2ModeSetting record = (Rop2ModeSetting) metaRecord;
        // Masking before the cast drops the high bits, so 0x10005 becomes 5 and -1 becomes 65535.
        binaryWriter.write((long) (record.getRop2Mode() & 65535));
        return true;
    }
}
