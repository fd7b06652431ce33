/*
 * Serializes a stroke-path record as the header followed by its bounds rectangle, which
 * QuadShortWriter writes; nothing else is written.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BoundedRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class StrokePathRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // The cast throws ClassCastException for a record that is not a BoundedRecord.
        BoundedRecord record = (BoundedRecord) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        return true;
    }
}
