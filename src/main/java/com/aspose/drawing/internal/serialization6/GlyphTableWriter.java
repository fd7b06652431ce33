/*
 * Writes a DataBlock as its size and format, then each entry pair through PairIndexWriter, then
 * the raw payload.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.StylePair;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class GlyphTableWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        com.aspose.drawing.internal.emf.DataBlock block = (com.aspose.drawing.internal.emf.DataBlock) record;
        writer.write((long) block.getSize() & 4294967295L);
        writer.write((long) block.getFormat() & 4294967295L);
        // One PairIndexWriter serves every entry, since it holds no fields.
        PairIndexWriter pairWriter = new PairIndexWriter();
        StylePair[] entries = block.getEntries();
        StylePair[] items = entries;
        int count = entries.length;

        // No entry count is written here, so with an empty entries array the payload follows the
        // format directly.
        for (int index = 0; index < count; ++index) {
            StylePair entry = items[index];
            pairWriter.write(writer, entry);
        }

        writer.write(block.getPayload());
    }
}
