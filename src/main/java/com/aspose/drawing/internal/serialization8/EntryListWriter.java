/*
 * Writes a RegionData record: the version key, then the node count, then every node in iteration
 * order through TypedEntryWriter.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.RegionNode;
import com.aspose.drawing.internal.emfplus.RegionData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class EntryListWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        RegionData data = (RegionData) record;
        ArrayWriters.writeKey(data.getVersion(), writer);
        // The count comes from the getter and is not derived from the collection that the loop
        // walks.
        writer.write(data.getNodeCount() & 0xFFFFFFFFl);
        for (RegionNode node : data.getNodes()) {
            new TypedEntryWriter().write(node, writer);
        }
    }
}
