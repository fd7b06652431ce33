/*
 * Writes an ImageHeader as bit count, planes, width and height, each masked to an unsigned 32-bit
 * value, followed by its palette in the QuadShortWriter layout. DelegatingRecordWriter uses this
 * layout for clip-region headers.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.ImageHeader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class ImageRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        ImageHeader header = (ImageHeader) record;
        writer.write((long) header.getBitCount() & 4294967295L);
        writer.write((long) header.getPlanes() & 4294967295L);
        writer.write((long) header.getWidth() & 4294967295L);
        writer.write((long) header.getHeight() & 4294967295L);
        (new QuadShortWriter()).write(writer, header.getPalette());
    }
}
