/*
 * Writes a ClipRegion as its header in the ImageRecordWriter layout, then its sub-path rectangles
 * through RecordArrayWriter.writeIntRectangles, so the rectangles directly follow the header.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.ClipRegion;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;

public class DelegatingRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        ClipRegion region = (ClipRegion) record;
        (new ImageRecordWriter()).write(writer, region.getHeader());
        RecordArrayWriter.writeIntRectangles(writer, region.getSubPaths());
    }
}
