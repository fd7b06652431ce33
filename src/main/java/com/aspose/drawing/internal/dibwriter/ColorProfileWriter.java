/*
 * Writes a PenDescriptor as its style, then its width through IntPairWriter, then its color
 * through ColorMaskWriter, so the nested records appear inline with no size or tag between them.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.PenDescriptor;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class ColorProfileWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        PenDescriptor value = (PenDescriptor) record;

        writer.write((value.getStyle() & (0xFFFF)));
        IntPairWriter intPairWriter = new IntPairWriter();
        intPairWriter.write(writer, value.getWidth());
        ColorMaskWriter maskWriter = new ColorMaskWriter();
        maskWriter.write(writer, value.getColor());
    }

}
