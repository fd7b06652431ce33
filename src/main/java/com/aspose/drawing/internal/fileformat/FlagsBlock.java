/*
 * Adds one int value to an IntPairRecord, stored and returned unchanged with no range check; it
 * reads zero until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class FlagsBlock extends IntPairRecord {
    private int value;

    public FlagsBlock(IntPairRecord record) {
        super(record);
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
