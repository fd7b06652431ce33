/*
 * Reads one unsigned 32-bit handle that follows the 8-byte record header into a DeleteHandleRecord
 * and replaces the generic record in record[0] with it.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.DeleteHandleRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class FillRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] record, Stream stream) {
        DeleteHandleRecord r = new DeleteHandleRecord(record[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        r.setHandle(reader.readUInt32());
        record[0] = r;
        return true;
    }
}
