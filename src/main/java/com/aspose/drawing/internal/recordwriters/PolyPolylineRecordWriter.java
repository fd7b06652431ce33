/*
 * Writes a PolyPolygon record as the header, then the bounds, the polygon count and the total
 * point count. Next come the per-polygon point counts through ArrayUtils.writeLongs, then every
 * point as a 32-bit int point. No count guards either array, so both are written on every call.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygon;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolyPolylineRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PolyPolygon record = (PolyPolygon) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        // Each count is masked into an unsigned long, so a negative int such as -1 is written as
        // 4294967295. Neither count is compared with the array lengths.
        binaryWriter.write(record.getNumberOfPolygons() & 4294967295L);
        binaryWriter.write(record.getPointCount() & 4294967295L);
        ArrayUtils.writeLongs(binaryWriter, record.getPolygonPointCounts());
        // The points use writeIntPoints, where the 16 variant uses writeShortPoints; the rest of
        // the layout matches.
        RecordArrayWriter.writeIntPoints(binaryWriter, record.getPoints());
        return true;
    }
}
