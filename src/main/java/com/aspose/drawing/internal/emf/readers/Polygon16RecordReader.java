/*
 * Reads a rectangle, an unsigned 32-bit point count and then that many points through
 * RecordArrayReaders.readShortPoints. All three are stored in a Polyline16 that replaces slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Polyline16;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class Polygon16RecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        IntRectangle intRectangle;
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        Polyline16 polyline16 = new Polyline16(metaRecords[0]);
        intRectangle = new WmfExtentReader().read(binaryStreamReader);
        polyline16.setBounds(intRectangle);
        polyline16.setCount(binaryStreamReader.readUInt32());
        // The count must be read and stored first, because the point reader takes it from the
        // record to know how many points to consume; the value is passed on exactly as read.
        polyline16.setPoints(RecordArrayReaders.readShortPoints(polyline16.getCount(), binaryStreamReader)
        );
        metaRecords[0] = polyline16;
        return true;
    }
}
