/*
 * Reads one unsigned 32-bit value, unmasked, into a ValueRecord2 that replaces the header record
 * in slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ValueRecord2;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SelectPaletteRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        ValueRecord2 valueRecord2 = new ValueRecord2(metaRecords[0]);
        // The reader is created inline because only one value follows the header.
        valueRecord2.setValue(new BinaryStreamReader(stream).readUInt32());
        metaRecords[0] = valueRecord2;
        return true;
    }
}
