package com.aspose.drawing.internal.emfwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;

/**
 * Base of the EMF record writers: each writes the record header, then its own body.
 */
public abstract class EmfRecordWriter {
    // Writes the record type and size as unsigned 32-bit values.
    public static boolean writeHeader(MetaRecord record, BinaryWriter writer) {
        // Never set to false, so callers always get true.
        boolean result = true;
        // Masking keeps only the low 32 bits, so -1 is written as 4294967295.
        writer.writeUInt32(record.getType() & 4294967295L);
        writer.writeUInt32(record.getSize() & 4294967295L);
        return result;
    }

    public abstract boolean write(MetaRecord record, BinaryWriter writer);
}
