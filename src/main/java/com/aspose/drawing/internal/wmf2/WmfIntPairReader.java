/*
 * Reads two unsigned 32-bit values, width then height, into a LongSize, consuming 8 bytes per
 * call.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.LongSize;
import com.aspose.drawing.internal.icon.Record;

public class WmfIntPairReader extends WmfRecordReader {
    @Override
    public LongSize read(BinaryStreamReader reader) {
        LongSize size = new LongSize();
        size.setWidth(reader.readUInt32());
        size.setHeight(reader.readUInt32());
        return size;
    }
}
