/*
 * Writes the header, the bounds and the flags value masked to 32 bits. When that value is nonzero,
 * it follows them with the points written as int pairs. The record is cast to PolylineRecord.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolylineRecord;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolylineRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // Throws ClassCastException if the record is not a PolylineRecord.
        PolylineRecord record = (PolylineRecord) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        binaryWriter.write(record.getFlags() & 4294967295L);
        if ((record.getFlags() & 4294967295L) > 0L) {
            // Uses writeIntPoints, where the 16-suffixed writers use writeShortPoints, so each
            // coordinate takes the int overload.
            RecordArrayWriter.writeIntPoints(binaryWriter, record.getPoints());
        }
        return true;
    }
}
