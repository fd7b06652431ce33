package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ExtentRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfIntPairReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a single extent.</p>
 */
public class BrushRecordReader2 extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        ExtentRecord extentRecord = new ExtentRecord(records[0]);
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        extentRecord.setExtent(new WmfIntPairReader().read(binaryReader));
        records[0] = extentRecord;
        return true;
    }
}
