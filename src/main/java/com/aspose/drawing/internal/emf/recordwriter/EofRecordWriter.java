/*
 * Writes the end-of-file record as its header alone, through writeHeader, and reports success.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class EofRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {

        writeHeader(record, writer);

        return true;
    }
}
