/*
 * Reads one unsigned 32-bit value into an IntValueRecord and returns it in slot 0 in place of the
 * header record.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.IntValueRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SetArcDirectionRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        IntValueRecord intValueRecord = new IntValueRecord(metaRecords[0]);
        // The mask keeps the stored value non-negative, between 0 and 4294967295, even when the
        // top bit of the word is set.
        intValueRecord.setValue(0xFFFFFFFFL & new BinaryStreamReader(stream).readUInt32());
        metaRecords[0] = intValueRecord;
        return true;
    }
}
