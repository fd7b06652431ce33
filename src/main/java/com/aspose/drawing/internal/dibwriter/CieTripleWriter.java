package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.ColorTriplet;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

/**
 * Writes the first, second and third points in that order, X, Y, Z each via writeInt32: nine
 * values in all.
 */
public class CieTripleWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        ColorTriplet value = (ColorTriplet) record;

        writer.writeInt32(value.getFirst().getX());
        writer.writeInt32(value.getFirst().getY());
        writer.writeInt32(value.getFirst().getZ());
        writer.writeInt32(value.getSecond().getX());
        writer.writeInt32(value.getSecond().getY());
        writer.writeInt32(value.getSecond().getZ());
        writer.writeInt32(value.getThird().getX());
        writer.writeInt32(value.getThird().getY());
        writer.writeInt32(value.getThird().getZ());
    }

}
