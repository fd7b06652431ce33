/*
 * Adds a String name to an IntPairRecord, stored by reference with no checks and null until
 * setName is called.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class NamedBlock extends IntPairRecord {
    private String name;

    public NamedBlock(IntPairRecord record) {
        super(record);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }
}
