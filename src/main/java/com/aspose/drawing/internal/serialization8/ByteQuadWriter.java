/*
 * Writes an ArgbColor as four single bytes in blue, green, red, alpha order.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ByteQuadWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        ArgbColor data = (ArgbColor) record;
        // Each byte cast keeps only the low 8 bits of the channel, so a channel value of 300 would
        // be written as 44.
        writer.write((byte) data.getBlue());
        writer.write((byte) data.getGreen());
        writer.write((byte) data.getRed());
        writer.write((byte) data.getAlpha());
    }
}
