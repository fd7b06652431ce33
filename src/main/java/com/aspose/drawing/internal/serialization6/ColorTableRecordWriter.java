/*
 * Writes a palette record as its version, its entry count and then its color table. Each color has
 * its low and third bytes swapped before it is written as an int.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ColorTableRecordWriter extends RecordWriter {
    public static void writeColors(BinaryWriter writer, int[] colors) {
        int[] items = colors;
        int count = colors.length;

        for (int index = 0; index < count; ++index) {
            // Example: 0xAA112233 is written as 0x00332211. The top byte is always cleared because
            // only bytes 0 to 2 are reassembled.
            int color = items[index];
            // Swap the lowest and the third byte of the color.
            int part = color & 255;
            int swapped = part << 16;
            part = color & '\uff00';
            swapped |= part;
            part = color >> 16 & 255;
            color = swapped | part;
            writer.writeInt(color);
        }

    }

    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        com.aspose.drawing.internal.emf.LogPalette palette = (com.aspose.drawing.internal.emf.LogPalette) record;
        writer.write(palette.getVersion() & '\uffff');
        // The count comes from getEntryCount and is not compared with the array; writeColors
        // writes every element of the array.
        writer.write(palette.getEntryCount() & '\uffff');
        writeColors(writer, palette.getColorRefs());
    }
}
