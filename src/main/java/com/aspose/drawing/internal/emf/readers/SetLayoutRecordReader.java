/*
 * Decodes a layout record body: one unsigned 32-bit value after the header, kept to its low 32
 * bits, becomes the layout mode of a LayoutModeSetting built from slot 0, which then replaces slot
 * 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.LayoutModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SetLayoutRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        LayoutModeSetting layoutModeSetting = new LayoutModeSetting(metaRecords[0]);
        layoutModeSetting.setLayoutMode(0xFFFFFFFFL & new BinaryStreamReader(stream).readUInt32());
        metaRecords[0] = layoutModeSetting;
        return true;
    }
}
