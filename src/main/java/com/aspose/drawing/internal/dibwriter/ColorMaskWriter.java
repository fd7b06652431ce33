/*
 * Writes an RgbQuad as red, green, blue and reserved, unmasked; ColorProfileWriter and
 * LogicalColorSpaceWriter embed their color through it, so reordering changes both layouts.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class ColorMaskWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        RgbQuad value = (RgbQuad) record;

        writer.write(value.getRed());
        writer.write(value.getGreen());
        writer.write(value.getBlue());
        writer.write(value.getReserved());
    }
}
