/*
 * Writes a ShortPoint as x then y with no masking; ColorProfileWriter uses it for a pen's width.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class IntPairWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        ShortPoint value = (ShortPoint) record;

        writer.write(value.getX());
        writer.write(value.getY());
    }
}
