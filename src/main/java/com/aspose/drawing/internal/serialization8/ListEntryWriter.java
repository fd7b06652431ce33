/*
 * Writes a TaggedData entry as its tag value followed by its path data. TableWriter serializes
 * that path with its own version key and point count.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TaggedData;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ListEntryWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        TaggedData data = (TaggedData) record;
        writer.writeValue(data.getTag());
        new TableWriter().write(data.getData(), writer);
    }
}
