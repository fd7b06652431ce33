/*
 * Writes a StylePair as the packed int of its first element and then of its second, both through
 * writeInt.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.StylePair;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class PairIndexWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        StylePair pair = (StylePair) record;
        writer.writeInt(pair.getFirst().getPacked());
        writer.writeInt(pair.getSecond().getPacked());
    }
}
