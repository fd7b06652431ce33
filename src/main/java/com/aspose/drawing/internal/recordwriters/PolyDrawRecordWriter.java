/*
 * Writes a PolyPolygonRecord2 as the header, then the bounds, then an unsigned count taken from
 * getFlags. For a nonzero count, the points follow as int points, then the data bytes.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygonRecord2;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolyDrawRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PolyPolygonRecord2 record = (PolyPolygonRecord2) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        // The count is masked to its unsigned long value; for example -1 becomes 4294967295. That
        // long is what write receives and what the guard below tests.
        binaryWriter.write(record.getFlags() & 4294967295L);
        if ((record.getFlags() & 4294967295L) > 0L) {
            RecordArrayWriter.writeIntPoints(binaryWriter, record.getPoints());
            byte[] b = record.getData();
            // The data bytes go out one call at a time after every point, and only when the count
            // is nonzero. A zero count leaves both arrays unread.
            for (byte data: b) {
                binaryWriter.write(data);
            }
        }
        return true;
    }
}
