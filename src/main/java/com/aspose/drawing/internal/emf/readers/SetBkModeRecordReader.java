/*
 * Decodes a background mode record body: one unsigned 32-bit value read right after the header is
 * stored in a BackgroundModeRecord built from slot 0, which then replaces slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BackgroundModeRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SetBkModeRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        BackgroundModeRecord backgroundModeRecord = new BackgroundModeRecord(metaRecords[0]);
        // The mask keeps only the low 32 bits.
        backgroundModeRecord.setBackgroundMode(0xFFFFFFFFL & new BinaryStreamReader(stream).readUInt32());
        metaRecords[0] = backgroundModeRecord;
        return true;
    }
}
