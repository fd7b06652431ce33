/*
 * Reads one unsigned 32-bit object handle that follows the record header into a SelectObjectRecord
 * and replaces the generic record in record[0] with it.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SelectObjectRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class StrokeRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] record, Stream stream) {
        SelectObjectRecord r = new SelectObjectRecord(record[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        r.setObjectHandle(reader.readUInt32());
        record[0] = r;
        return true;
    }
}
