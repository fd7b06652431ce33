/*
 * Fills an EMF record from an EmfObjectComment, leaving the colour space bytes to
 * V5ExtendedHeaderWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.V5ExtendedHeaderWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.EmfObjectComment;
import com.aspose.drawing.internal.metafile.MetaRecord;

/**
 * Writes a CreateColorSpace record: the header, the object table index, then the ANSI logical
 * colour space.
 */
public class CreateColorSpaceRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // The cast follows writeHeader, so a record of another type fails only after the header
        // bytes are in the stream.
        EmfObjectComment record = (EmfObjectComment) metaRecord;
        // The mask keeps the index's 32 bits as an unsigned value, so -1 becomes 4294967295.
        binaryWriter.write(record.getHandleIndex() & 4294967295L);
        new V5ExtendedHeaderWriter().write(binaryWriter, record.getObject());
        return true;
    }
}
