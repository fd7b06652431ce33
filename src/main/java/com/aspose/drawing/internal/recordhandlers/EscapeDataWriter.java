package com.aspose.drawing.internal.recordhandlers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Writes the body of a WMF escape after its function: the byte count of the escape data, then
 * moves past that many bytes, so the record keeps its declared layout.
 */
public class EscapeDataWriter {
    public boolean writeBody(IntPairRecord record, BinaryWriter writer) {
        int byteCount = record.getByteCount() & 0xFFFF;
        writer.write(byteCount);
        writer.getBaseStream().seek(byteCount, 1);
        return true;
    }
}
