/*
 * Gives an IntPairRecord a distinct block type while adding no state.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class PaddingBlock extends IntPairRecord {
    public PaddingBlock(IntPairRecord record) {
        super(record);
    }
}
