/*
 * Reads one unsigned 32-bit value into the IhObject field of an ObjectRefRecord and puts that
 * record in slot 0 in place of the header.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ObjectRefRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SelectObjectRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        ObjectRefRecord objectRefRecord = new ObjectRefRecord(metaRecords[0]);
        // A new reader wraps the stream just for this single read.
        objectRefRecord.setIhObject(new BinaryStreamReader(stream).readUInt32());
        metaRecords[0] = objectRefRecord;
        return true;
    }
}
