/*
 * Serializes text justification as the header followed by the width and then the height of a
 * SizeRecord built from the record, both written through writeInt.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SizeRecord;

public class SetTextJustificationRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // The record is passed to the SizeRecord constructor rather than cast.
        SizeRecord record = new SizeRecord(metaRecord);
        binaryWriter.writeInt(record.getWidth());
        binaryWriter.writeInt(record.getHeight());
        return true;
    }
}
