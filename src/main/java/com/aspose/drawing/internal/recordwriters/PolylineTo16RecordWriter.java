/*
 * Writes the header, the bounds and the point count masked to 32 bits. It then writes the points
 * as short pairs when that count is nonzero. The record is cast to PolyBezier.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyBezier;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolylineTo16RecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PolyBezier record = (PolyBezier) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        // A count of 3 writes 3 and then three short points; a count of 0 writes 0 and stops.
        binaryWriter.write(record.getCount() & 4294967295L);
        // Because the test uses the masked count, a negative count still writes the points.
        if ((record.getCount() & 4294967295L) > 0L) {
            RecordArrayWriter.writeShortPoints(binaryWriter, record.getPoints());
        }
        return true;
    }
}
