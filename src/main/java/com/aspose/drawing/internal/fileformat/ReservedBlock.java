package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Marks an IntPairRecord as a separate block type with no added state.
 */
public class ReservedBlock extends IntPairRecord {
    public ReservedBlock(IntPairRecord record) {
        super(record);
    }
}
