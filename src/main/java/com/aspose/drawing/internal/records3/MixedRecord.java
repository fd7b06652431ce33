/*
 * Pairs an int count with an RgbQuad target and short kind and level values, added to the Record
 * it is built from.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.RgbQuad;

public class MixedRecord
        extends
        Record {
    public MixedRecord(Record other) {
        super(other);
    }

    /**
     * Nothing ties count to the target or to any list, so it is whatever the caller last set.
     */
    private int count;

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    private RgbQuad target;

    public final RgbQuad getTarget() {
        return this.target;
    }

    public final void setTarget(RgbQuad value) {
        this.target = value;
    }

    private short kind;

    public final short getKind() {
        return this.kind;
    }

    public final void setKind(short value) {
        this.kind = value;
    }

    private short level;

    public final short getLevel() {
        return this.level;
    }

    public final void setLevel(short value) {
        this.level = value;
    }
}
