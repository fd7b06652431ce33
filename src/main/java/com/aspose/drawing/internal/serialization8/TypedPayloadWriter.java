/*
 * Writes a PathPointArray as its count followed by its points, which are handed to
 * RecordArrayWriter.writeIntRectangles. The count comes from its getter, not from the points
 * array.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PathPointArray;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;

public class TypedPayloadWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PathPointArray data = (PathPointArray) record;
        writer.writeValue(data.getCount());
        RecordArrayWriter.writeIntRectangles(writer, data.getPoints());
    }
}
