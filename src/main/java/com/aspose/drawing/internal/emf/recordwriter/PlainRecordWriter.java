/*
 * Writes a record that has no body: only its header is written, and the method returns true.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class PlainRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        return true;
    }
}
