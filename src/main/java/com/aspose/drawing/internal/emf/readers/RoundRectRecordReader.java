/*
 * Reads a rectangle followed by an integer pair and stores them as the region and the pen of a
 * RegionPenRecord that replaces slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.LongSize;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RegionPenRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.internal.wmf2.WmfIntPairReader;
import com.aspose.drawing.system.io.Stream;

public class RoundRectRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        IntRectangle intRectangle;
        LongSize longSize;
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        RegionPenRecord regionPenRecord = new RegionPenRecord(metaRecords[0]);
        intRectangle = new WmfExtentReader().read(binaryStreamReader);
        regionPenRecord.setRegion(intRectangle);
        // WmfIntPairReader reads the pair into a LongSize. It must follow the rectangle, because
        // both readers advance the same stream in turn, and nothing is read after it.
        longSize = new WmfIntPairReader().read(binaryStreamReader);
        regionPenRecord.setPen(longSize);
        metaRecords[0] = regionPenRecord;
        return true;
    }
}
