/*
 * Extends an IntPairRecord with one int limit, stored and returned as given with no bounds check,
 * zero until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class LimitBlock extends IntPairRecord {
    private int limit;

    public LimitBlock(IntPairRecord record) {
        super(record);
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int value) {
        this.limit = value;
    }
}
