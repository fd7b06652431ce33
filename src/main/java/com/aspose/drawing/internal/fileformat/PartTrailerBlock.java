/*
 * Gives an IntPairRecord a distinct block type without adding any state.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class PartTrailerBlock extends IntPairRecord {
    public PartTrailerBlock(IntPairRecord record) {
        super(record);
    }
}
