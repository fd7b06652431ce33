/*
 * Writes one region node: its flag word, then a child chosen by that word. Flags 1 to 5 write a
 * pair of child nodes through DualEntryWriter, which calls back here, so trees are written depth
 * first, left before right.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.RegionNode;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class TypedEntryWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        RegionNode data = (RegionNode) record;
        writer.write(data.getFlags() & 0xFFFFFFFFl);
        // 0x10000000 writes a rectangle and 0x10000001 writes a path. Any value without a case
        // writes only the flag word, with no child.
        switch ((int) data.getFlags()) {
        case 0x1:
            new DualEntryWriter(0).write(data.getChild(), writer);
            break;
        case 0x2:
            new DualEntryWriter(1).write(data.getChild(), writer);
            break;
        case 0x3:
            new DualEntryWriter(2).write(data.getChild(), writer);
            break;
        case 0x4:
            new DualEntryWriter(3).write(data.getChild(), writer);
            break;
        case 0x5:
            new DualEntryWriter(4).write(data.getChild(), writer);
            break;
        case 0x10000000:
            new QuadWriter().write(data.getChild(), writer);
            break;
        case 0x10000001:
            new TaggedRecordWriter().write(data.getChild(), writer);
            break;
        default:
            break;
        }
    }
}
