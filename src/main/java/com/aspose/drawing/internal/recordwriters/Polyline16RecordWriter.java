/*
 * Writes the header, the bounds and the record's flags value masked to 32 bits. It then writes the
 * points as short pairs whenever that masked value is nonzero. The record is read as a
 * PolyBezierToRecord, and its flags value serves as the point-count gate.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyBezierToRecord;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class Polyline16RecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // Any record of another type fails here with ClassCastException.
        PolyBezierToRecord record = (PolyBezierToRecord) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        binaryWriter.write(record.getFlags() & 4294967295L);
        // 4294967295L is 0xFFFFFFFF, so a negative flags value still counts as nonzero; only 0
        // skips the points.
        if ((record.getFlags() & 4294967295L) > 0L) {
            RecordArrayWriter.writeShortPoints(binaryWriter, record.getPoints());
        }
        return true;
    }
}
