/*
 * Gives an IntPairRecord its own block type without adding any state.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class MarkerBlock extends IntPairRecord {
    public MarkerBlock(IntPairRecord record) {
        super(record);
    }
}
