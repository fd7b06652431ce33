/*
 * Writes a record as its header alone, through the inherited writeHeader, and then returns true to
 * report that it was handled.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class BaseRecordWriter2 extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        return true;
    }
}
