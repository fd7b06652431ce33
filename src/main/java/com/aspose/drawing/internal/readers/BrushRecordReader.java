/*
 * Upgrades the generic record in slot zero to a BrushRecord and reads two consecutive 32-bit
 * integers from the stream into the X and Y of its palette.
 */
package com.aspose.drawing.internal.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BrushRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class BrushRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        BrushRecord brushRecord = new BrushRecord(metaRecords[0]);
        // X must be read before Y to match their order in the stream.
        brushRecord.getPalette().setX(binaryStreamReader.readInt32());
        brushRecord.getPalette().setY(binaryStreamReader.readInt32());
        metaRecords[0] = brushRecord;
        return true;
    }
}
