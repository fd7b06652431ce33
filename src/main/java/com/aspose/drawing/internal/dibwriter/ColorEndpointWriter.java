/*
 * Writes a ColorEntry as red, green, blue and reserved, unmasked; PaletteWriter calls this once
 * per entry, so this order defines each palette entry's layout.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.ColorEntry;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class ColorEndpointWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        ColorEntry value = (ColorEntry) record;

        writer.write(value.getRed());
        writer.write(value.getGreen());
        writer.write(value.getBlue());
        writer.write(value.getReserved());
    }
}
