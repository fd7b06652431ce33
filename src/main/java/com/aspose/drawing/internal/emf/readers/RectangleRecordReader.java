/*
 * Reads a single rectangle after the record header and stores it as the box of a BoxRecord2 that
 * replaces the header record in slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BoxRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class RectangleRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        IntRectangle intRectangle;
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        BoxRecord2 boxRecord2 = new BoxRecord2(metaRecords[0]);
        // WmfExtentReader advances the stream past the rectangle, and nothing more is read, so the
        // stream ends up right after it.
        intRectangle = new WmfExtentReader().read(binaryStreamReader);
        boxRecord2.setBox(intRectangle);
        metaRecords[0] = boxRecord2;
        return true;
    }
}
