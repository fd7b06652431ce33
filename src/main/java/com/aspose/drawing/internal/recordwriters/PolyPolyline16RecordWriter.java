/*
 * Writes a PolyPolygon16 record as the header, then the bounds, the polygon count and the total
 * point count. Next come the per-polygon point counts through ArrayUtils.writeLongs, then every
 * point as a short point. Both arrays are written on every call, with no guard on either count.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygon16;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolyPolyline16RecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PolyPolygon16 record = (PolyPolygon16) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        // Masking turns each count into a non-negative long for the long overload of write; for
        // example -1 becomes 4294967295. The counts are not checked against the arrays.
        binaryWriter.write(record.getNumberOfPolygons() & 4294967295L);
        binaryWriter.write(record.getPointCount() & 4294967295L);
        // The per-polygon counts must come before the points, since both arrays follow the two
        // totals in this fixed order.
        ArrayUtils.writeLongs(binaryWriter, record.getPolygonPointCounts());
        RecordArrayWriter.writeShortPoints(binaryWriter, record.getPoints());
        return true;
    }
}
