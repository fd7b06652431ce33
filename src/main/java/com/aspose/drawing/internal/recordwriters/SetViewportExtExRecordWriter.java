/*
 * Serializes a viewport-extent record: the shared header, then the extent pair, which
 * LongPairWriter writes to the same BinaryWriter so that it follows the header directly.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ExtentRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.dibwriter.LongPairWriter;

/**
 * Writes an ExtentRecord2 body: its extent through LongPairWriter.
 */
public class SetViewportExtExRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // Throws ClassCastException for any other record type.
        ExtentRecord2 record = (ExtentRecord2) metaRecord;
        // A fresh LongPairWriter is made on each call, so no writer instance is shared between
        // records.
        LongPairWriter instance = new LongPairWriter();
        instance.write(binaryWriter, record.getExtent());
        return true;
    }
}
