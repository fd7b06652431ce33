/*
 * Reads one unsigned 32-bit value as the region mode of a RegionModeRecord that replaces the
 * header record in slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RegionModeRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class SelectClipPathRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        RegionModeRecord regionModeRecord = new RegionModeRecord(metaRecords[0]);
        // Masking with 0xFFFFFFFFL keeps the mode in the range 0 to 4294967295 as a long, whatever
        // the high bit of the word is.
        regionModeRecord.setRegionMode(0xFFFFFFFFL & binaryStreamReader.readUInt32());
        metaRecords[0] = regionModeRecord;
        return true;
    }
}
