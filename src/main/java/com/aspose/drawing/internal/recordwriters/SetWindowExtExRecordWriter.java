/*
 * Serializes a window-extent record: after the shared header, the extent goes to LongPairWriter on
 * the same BinaryWriter, so the pair follows the header with nothing between.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ExtentRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.dibwriter.LongPairWriter;

/**
 * Writes an ExtentRecord body: its extent through LongPairWriter.
 */
public class SetWindowExtExRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // Throws ClassCastException for any other record type.
        ExtentRecord record = (ExtentRecord) metaRecord;
        LongPairWriter instance = new LongPairWriter();
        instance.write(binaryWriter, record.getExtent());
        // No bytes follow the extent pair, and any return reports true.
        return true;
    }
}
