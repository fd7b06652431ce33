/*
 * Serializes a FontData record: version key, em size, size unit, style, reserved value and length,
 * then the family name string.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.FontData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class FileHeaderWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        FontData data = (FontData) record;
        ArrayWriters.writeKey(data.getVersion(), writer);
        writer.write(data.getEmSize());
        writer.write(data.getSizeUnit() & 0xFFFFFFFFl);
        writer.write(data.getFontStyle() & 0xFFFFFFFFl);
        writer.write(data.getReserved() & 0xFFFFFFFFl);
        // The length is written from its getter and the family name is written separately after
        // it, by ArrayUtils.writeString.
        writer.write(data.getLength() & 0xFFFFFFFFl);
        ArrayUtils.writeString(data.getFamilyName(), writer);
    }
}
