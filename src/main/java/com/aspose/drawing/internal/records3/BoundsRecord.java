package com.aspose.drawing.internal.records3;

/**
 * Minimum and maximum are stored as given, so a minimum above the maximum is not rejected here.
 */
public class BoundsRecord extends Record {
    private short minimum;
    private short maximum;

    public BoundsRecord(Record r) {
        super(r);
    }

    public final short getMinimum() {
        return this.minimum;
    }

    public final void setMinimum(short value) {
        this.minimum = value;
    }

    public final short getMaximum() {
        return this.maximum;
    }

    public final void setMaximum(short value) {
        this.maximum = value;
    }
}
