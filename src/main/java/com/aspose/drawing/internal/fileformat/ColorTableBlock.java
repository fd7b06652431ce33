/*
 * Extends an IntPairRecord with an int value and a short code, both stored and returned unchanged
 * and zero until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class ColorTableBlock extends IntPairRecord {
    private int value;
    /**
     * Only 16 bits wide; callers narrow wider codes themselves.
     */
    private short code;

    public ColorTableBlock(IntPairRecord record) {
        super(record);
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final short getCode() {
        return this.code;
    }

    public final void setCode(short value) {
        this.code = value;
    }
}
