/*
 * Reads a rectangle, an unsigned 32-bit point count and then that many points through
 * RecordArrayReaders.readIntPoints. All three are stored in a Polyline that replaces slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Polyline;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class Polygon32RecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        IntRectangle intRectangle;
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        Polyline polyline = new Polyline(metaRecords[0]);
        intRectangle = new WmfExtentReader().read(binaryStreamReader);
        polyline.setBounds(intRectangle);
        polyline.setCount(binaryStreamReader.readUInt32());
        // The count stored just before tells the point reader how many entries to take from the
        // stream, so setCount must come first; the value is passed on exactly as read.
        polyline.setPoints(RecordArrayReaders
                .readIntPoints(polyline.getCount(), binaryStreamReader));
        metaRecords[0] = polyline;
        return true;
    }
}
