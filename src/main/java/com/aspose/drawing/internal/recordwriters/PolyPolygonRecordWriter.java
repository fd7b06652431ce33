/*
 * Writes a PolyPolyline record as the header, then the bounds, the polygon count and the total
 * point count. Next come the per-polygon point counts through ArrayUtils.writeLongs, then every
 * point as a 32-bit int point. No count guards the arrays, so both are written on every call.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolyline;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolyPolygonRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        PolyPolyline record = (PolyPolyline) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        // Each count is widened to its unsigned long value, so a negative int such as -1 is
        // written as 4294967295. Nothing checks it against the array lengths.
        binaryWriter.write(record.getNumberOfPolygons() & 4294967295L);
        binaryWriter.write(record.getPointCount() & 4294967295L);
        ArrayUtils.writeLongs(binaryWriter, record.getPolygonPointCounts());
        // The points use writeIntPoints, where the 16 variant uses writeShortPoints; the rest of
        // the layout is the same.
        RecordArrayWriter.writeIntPoints(binaryWriter, record.getPoints());
        return true;
    }
}
