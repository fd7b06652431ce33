/*
 * Decodes a brush origin record body: WmfSizeReader reads a point from the stream, the point
 * becomes the origin of an OriginRecord2 built from slot 0, and that record replaces slot 0 for
 * the caller.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OriginRecord2;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

public class SetBrushOrgRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        IntPoint intPoint;
        OriginRecord2 originRecord2 = new OriginRecord2(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        intPoint = new WmfSizeReader().read(binaryStreamReader);
        originRecord2.setOrigin(intPoint);
        // Slot 0 is the output; the method always returns true.
        metaRecords[0] = originRecord2;
        return true;
    }
}
