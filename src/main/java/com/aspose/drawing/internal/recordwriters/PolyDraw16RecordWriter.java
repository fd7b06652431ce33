/*
 * Writes a PolyBezierRecord as the header, then the bounds, then an unsigned count taken from
 * getFlags. For a nonzero count, the points follow as short points, then the data bytes.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyBezierRecord;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolyDraw16RecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PolyBezierRecord record = (PolyBezierRecord) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        // An int masked with a long becomes a long, so the long overload of write is used; for
        // example -1 is written as 4294967295.
        binaryWriter.write(record.getFlags() & 4294967295L);
        if ((record.getFlags() & 4294967295L) > 0L) {
            RecordArrayWriter.writeShortPoints(binaryWriter, record.getPoints());
            byte[] b = record.getData();
            // The bytes are written one per call, in array order, after all the points. When the
            // count is 0 they are skipped together with the points.
            for (byte data: b) {
                binaryWriter.write(data);
            }
        }
        return true;
    }
}
