package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.EmptyRecord3;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>No remaining stream data is read for EMF record.</p>
 */
public class ExtPenRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        records[0] = new EmptyRecord3(records[0]);
        return true;
    }
}
