/*
 * Writes a ColorTriplet as nine writeInt32 values: red, green, then blue of the first, second and
 * third entries in turn. V4ExtendedHeaderWriter and V5ExtendedHeaderWriter use it for their
 * payload.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.ColorTriplet;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class CieTripleWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        ColorTriplet value = (ColorTriplet) record;

        // None of the nine components is masked, so negative values pass through with their sign.
        writer.writeInt32(value.getFirst().getRed());
        writer.writeInt32(value.getFirst().getGreen());
        writer.writeInt32(value.getFirst().getBlue());
        writer.writeInt32(value.getSecond().getRed());
        writer.writeInt32(value.getSecond().getGreen());
        writer.writeInt32(value.getSecond().getBlue());
        writer.writeInt32(value.getThird().getRed());
        writer.writeInt32(value.getThird().getGreen());
        writer.writeInt32(value.getThird().getBlue());
    }

}
