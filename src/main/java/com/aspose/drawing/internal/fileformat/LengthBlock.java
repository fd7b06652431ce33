/*
 * Adds one int value to an IntPairRecord; the setter stores it with no range check and it reads
 * zero until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class LengthBlock extends IntPairRecord {
    private int value;

    public LengthBlock(IntPairRecord record) {
        super(record);
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
