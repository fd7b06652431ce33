/*
 * Adds an int status to an IntPairRecord and tests only its low 16 bits.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class StatusBlock extends IntPairRecord {
    private int value;

    public StatusBlock(IntPairRecord record) {
        super(record);
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * The masked value is never negative, so hasValue and isZero are always opposites; e.g.
     * 0x10000 masks to 0 and counts as zero.
     */
    public final boolean hasValue() {
        return (getValue() & 0xffff) > 0;
    }

    public final boolean isZero() {
        return (getValue() & 0xffff) == 0;
    }
}
