package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

/**
 * Writes the header alone; this record type carries no further fields here.
 */
public class EofRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {

        writeHeader(record, writer);

        return true;
    }
}
