/*
 * Reads two unsigned 32-bit values, width first and then height, into an Extent that replaces the
 * header record in slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.Extent;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ResizePaletteRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        Extent extent = new Extent(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        // Neither value is masked here, so both are stored exactly as readUInt32 returns them.
        extent.setWidth(binaryStreamReader.readUInt32());
        extent.setHeight(binaryStreamReader.readUInt32());
        metaRecords[0] = extent;
        return true;
    }
}
