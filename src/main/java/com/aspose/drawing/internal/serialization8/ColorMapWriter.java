/*
 * Serializes an ImageAttributesData record in a fixed order: version key, attribute flags, wrap
 * mode, clamp colour as four bytes, object clamp and reserved value.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.ImageAttributesData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class ColorMapWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        ImageAttributesData data = (ImageAttributesData) record;
        ArrayWriters.writeKey(data.getVersion(), writer);
        writer.writeValue(data.getAttributeFlags());
        // The mask widens the wrap mode to a long that holds its unsigned 32-bit value, so -1
        // becomes 4294967295.
        writer.write(data.getWrapMode() & 0xFFFFFFFFl);
        new ByteQuadWriter().write(data.getClampColor(), writer);
        writer.writeValue(data.getObjectClamp());
        writer.writeValue(data.getReserved());
    }
}
