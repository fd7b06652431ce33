/*
 * Writes a PaletteEntry as red, green, blue and flags in that order. Each goes through the write
 * overload that matches its getter's type, with no masking.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.PaletteEntry;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class QuadValueRecordWriter extends RecordWriter {
    public QuadValueRecordWriter() {
    }

    @Override
    public void write(BinaryWriter writer, StyleBase record) {
        PaletteEntry entry = (PaletteEntry) record;
        writer.write(entry.getRed());
        writer.write(entry.getGreen());
        writer.write(entry.getBlue());
        writer.write(entry.getFlags());
    }
}
