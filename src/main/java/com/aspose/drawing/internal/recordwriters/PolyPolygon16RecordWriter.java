/*
 * Writes a PolyPolyline16 record as the header, then the bounds, the polygon count and the total
 * point count. Next come the per-polygon point counts through ArrayUtils.writeLongs, then every
 * point as a short point. Unlike the count-guarded writers in this package, both arrays are
 * written on every call, whatever the counts hold.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolyline16;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolyPolygon16RecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PolyPolyline16 record = (PolyPolyline16) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        // Both counts are masked to unsigned longs, so the long overload of write is used. Neither
        // count is compared with the lengths of the arrays that follow.
        binaryWriter.write(record.getNumberOfPolygons() & 4294967295L);
        binaryWriter.write(record.getPointCount() & 4294967295L);
        // The per-polygon counts come before the flat point array, and both follow the two totals.
        ArrayUtils.writeLongs(binaryWriter, record.getPolygonPointCounts());
        RecordArrayWriter.writeShortPoints(binaryWriter, record.getPoints());
        return true;
    }
}
