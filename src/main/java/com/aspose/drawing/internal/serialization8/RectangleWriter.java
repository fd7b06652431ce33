/*
 * Serializes PaletteData as its flags and palette count, each masked to unsigned 32 bits, followed
 * by the palette entries via ArrayWriters.writeGroups. The count comes from its getter, not from
 * the entries written.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PaletteData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class RectangleWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PaletteData data = (PaletteData) record;
        writer.write(data.getFlags() & 0xFFFFFFFFl);
        writer.write(data.getPaletteCount() & 0xFFFFFFFFl);
        ArrayWriters.writeGroups(data.getPaletteEntries(), writer);
    }
}
