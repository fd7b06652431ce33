/*
 * Consumes no body bytes: it only rewraps the header record in slot 0 as a DefaultFlagRecord,
 * leaving the stream where the header ended.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.DefaultFlagRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class RealizePaletteRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        metaRecords[0] = new DefaultFlagRecord(metaRecords[0]);
        return true;
    }
}
