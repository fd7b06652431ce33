/*
 * Writes an AxisHeader as its signature and axis count, both as unsigned 32-bit values, then each
 * value as an int.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class IndexListWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        com.aspose.drawing.internal.emf.AxisHeader header = (com.aspose.drawing.internal.emf.AxisHeader) record;
        writer.write((long) header.getSignature() & 4294967295L);
        // The axis count is written as stored, not taken from the array length; the whole array
        // follows, and an empty array ends the record here.
        writer.write((long) header.getNumAxes() & 4294967295L);
        int[] values = header.getValues();
        int[] items = values;
        int count = values.length;

        for (int index = 0; index < count; ++index) {
            int value = items[index];
            writer.writeInt(value);
        }

    }
}
