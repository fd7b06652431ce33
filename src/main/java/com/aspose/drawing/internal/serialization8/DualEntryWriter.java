/*
 * Writes a RegionCombination by serializing its left node and then its right node, each through
 * TypedEntryWriter. TypedEntryWriter comes back here for nested combinations, so whole subtrees
 * are written left before right.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.RegionCombination;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class DualEntryWriter extends Serializer {
    private final int index;

    public DualEntryWriter(int i) {
        index = i;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        RegionCombination data = (RegionCombination) record;
        new TypedEntryWriter().write(data.getLeft(), writer);
        new TypedEntryWriter().write(data.getRight(), writer);
    }
}
