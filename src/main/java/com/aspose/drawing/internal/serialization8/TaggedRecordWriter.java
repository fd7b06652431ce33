/*
 * Writes a RegionNodePath as its path length followed by the path via TableWriter.
 * TypedEntryWriter uses it for region nodes flagged 0x10000000 plus 1.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.RegionNodePath;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class TaggedRecordWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        RegionNodePath data = (RegionNodePath) record;
        writer.writeValue(data.getPathLength());
        new TableWriter().write(data.getPath(), writer);
    }
}
