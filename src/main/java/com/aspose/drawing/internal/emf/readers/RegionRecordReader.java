package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BoundedRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a single rectangle.</p>
 */
public class RegionRecordReader extends HeaderReader {

    /**
     * Reads the current record with the specified deserializer.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        BoundedRecord boundedRecord = new BoundedRecord(records[0]);
        boundedRecord.setBounds(new WmfExtentReader().read(binaryReader));
        records[0] = boundedRecord;
        return true;
    }
}
