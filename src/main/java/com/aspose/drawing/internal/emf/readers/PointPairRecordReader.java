package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SizeRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as 2 16-bit signed integers (width and height).</p>
 */
public class PointPairRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        SizeRecord sizeRecord = new SizeRecord(records[0]);
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        sizeRecord.setWidth(binaryReader.readInt());
        sizeRecord.setHeight(binaryReader.readInt());
        records[0] = sizeRecord;
        return true;
    }
}
