package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.ColorTable;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class PaletteWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        ColorTable value = (ColorTable) record;
        writer.write((value.getStartIndex() & (0xFFFF)));

        // A start value other than 0x0300 is used as an absolute stream position
        if ((value.getStartIndex() & (0xFFFF)) != 0x0300) {
            // Absolute seek, so the count and entries are written at that position. The value
            // 0x0300 keeps writing straight after the start value.
            writer.getBaseStream().seek((value.getStartIndex() & (0xFFFF)), 0);
        }

        writer.write((value.getEntryCount() & (0xFFFF)));

        // Runs entryCount times, not over the array length. An array shorter than the count
        // throws.
        for (int i = 0; i < (value.getEntryCount() & (0xFFFF)); i++) {
            ColorEndpointWriter endpointWriter = new ColorEndpointWriter();
            endpointWriter.write(writer, value.getEntries()[i]);
        }

    }

}
