/*
 * Attaches a ColorTable to the Record it is built from; the constructor's owner argument is that
 * Record, not this ColorTable.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.ColorTable;

public class OwnerRecord extends Record {

    public OwnerRecord(Record owner) {
        super(owner);
    }

    private ColorTable owner;

    public final ColorTable getOwner() {
        return this.owner;
    }

    public final void setOwner(ColorTable value) {
        this.owner = value;
    }
}
