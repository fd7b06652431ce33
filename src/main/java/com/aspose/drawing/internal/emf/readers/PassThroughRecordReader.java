package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.EmptyState;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * No remaining stream data is read for this record.
 */
public class PassThroughRecordReader extends HeaderReader {
    /**
     * Reads the raw record.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        records[0] = new EmptyState(records[0]);
        return true;
    }
}
