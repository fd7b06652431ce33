/*
 * Writes a FontDescriptor record as fourteen values, from height through pitch-and-family and then
 * the extra data, each passed to the writer with no masking, so Java overload resolution on each
 * getter's return type decides which write overload is used.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.FontDescriptor;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class BitmapV4HeaderWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        FontDescriptor descriptor = (FontDescriptor) record;

        writer.write(descriptor.getHeight());
        writer.write(descriptor.getWidth());
        writer.write(descriptor.getEscapement());
        writer.write(descriptor.getOrientation());
        writer.write(descriptor.getWeight());
        writer.write(descriptor.getItalic());
        writer.write(descriptor.getUnderline());
        writer.write(descriptor.getStrikeOut());
        writer.write(descriptor.getCharSet());
        writer.write(descriptor.getOutPrecision());
        writer.write(descriptor.getClipPrecision());
        writer.write(descriptor.getQuality());
        writer.write(descriptor.getPitchAndFamily());
        // Extra data goes last, with no length written before it.
        writer.write(descriptor.getExtraData());


    }
}
