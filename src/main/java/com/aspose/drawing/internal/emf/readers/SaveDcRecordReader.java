/*
 * Reads no body bytes: the header record in slot 0 is only rewrapped as a NullRecord, and the
 * method reports success.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.NullRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SaveDcRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        metaRecords[0] = new NullRecord(metaRecords[0]);
        return true;
    }
}
