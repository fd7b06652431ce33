/*
 * Writes a LongSize as width then height, each masked to a long in 0..4294967295, so a width of -2
 * reaches the writer as 4294967294.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.LongSize;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class LongPairWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        LongSize value = (LongSize) record;

        writer.write(value.getWidth() & (0xFFFFFFFFL));
        writer.write(value.getHeight() & (0xFFFFFFFFL));
    }

}
