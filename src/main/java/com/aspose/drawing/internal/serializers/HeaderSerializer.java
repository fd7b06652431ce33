/*
 * Writes a header record body: the version through ArrayWriters.writeKey, the flags, then the
 * logical horizontal and vertical DPI as 32-bit ints, in that order.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.HeaderRecord;
import com.aspose.drawing.internal.serialization7.ArrayWriters;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public final class HeaderSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        HeaderRecord headerRecord = (HeaderRecord) emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        ArrayWriters.writeKey(headerRecord.getVersion(), writer);
        // The flags are masked to a non-negative long, so -1 becomes 4294967295, and then passed
        // to the write overload for that type.
        writer.write(headerRecord.getEmfPlusFlags() & 0xffffffffL);
        writer.writeInt32(headerRecord.getLogicalDpiX());
        writer.writeInt32(headerRecord.getLogicalDpiY());
    }
}
