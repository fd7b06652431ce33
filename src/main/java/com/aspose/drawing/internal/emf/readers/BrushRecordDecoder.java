/*
 * Decodes a poly-polygon record whose points use the 16-bit reader. It reads bounds, a polygon
 * count, a total point count, one count per polygon, and then the points into a PolyPolygon16.
 * That record replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolyPolygon16;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class BrushRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PolyPolygon16 record = new PolyPolygon16(output[0]);
        record.setBounds((new WmfExtentReader()).read(reader));
        record.setNumberOfPolygons(reader.readUInt32());
        record.setPointCount(reader.readUInt32());
        // The per-polygon counts sit between the header fields and the points, so they must be
        // read first. For example, 2 polygons with 7 points reads two counts and then seven
        // points.
        record.setPolygonPointCounts(
            PrimitiveArrayReaders.readLongArray(
                record.getNumberOfPolygons(),
                reader
            )
        );
        // The number of points comes from the stored total, not from the sum of the per-polygon
        // counts.
        record.setPoints(RecordArrayReaders.readShortPoints(record.getPointCount(), reader));

        output[0] = record;
        return true;
    }
}
