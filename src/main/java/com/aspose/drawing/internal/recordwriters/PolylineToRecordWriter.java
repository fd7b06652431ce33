/*
 * Writes the header, the bounds and the flags value masked to 32 bits. When that masked value is
 * nonzero, it then writes the points as int pairs. The record is cast to PolyLineToRecord.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyLineToRecord;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolylineToRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // A record of any other type throws ClassCastException at this cast.
        PolyLineToRecord record = (PolyLineToRecord) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        binaryWriter.write(record.getFlags() & 4294967295L);
        // Only a flags value of exactly 0 skips the points; -1 masks to 4294967295 and passes.
        if ((record.getFlags() & 4294967295L) > 0L) {
            RecordArrayWriter.writeIntPoints(binaryWriter, record.getPoints());
        }
        return true;
    }
}
