/*
 * Writes a ColorTable as start index and entry count, each cut to 16 bits, then that many
 * ColorEndpointWriter entries.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.ColorTable;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class PaletteWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        ColorTable value = (ColorTable) record;
        writer.write((value.getStartIndex() & (0xFFFF)));

        writer.write((value.getEntryCount() & (0xFFFF)));

        // The loop follows the masked count, not the array length: extra array entries are
        // skipped, and a count past the array's end throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < (value.getEntryCount() & (0xFFFF)); i++) {
            ColorEndpointWriter endpointWriter = new ColorEndpointWriter();
            endpointWriter.write(writer, value.getEntries()[i]);
        }

    }

}
