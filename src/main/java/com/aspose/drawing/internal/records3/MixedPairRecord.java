/*
 * Holds int start and end values plus short kind and level values, all set independently, on top
 * of the Record it is built from.
 */
package com.aspose.drawing.internal.records3;

public class MixedPairRecord extends Record {
    public MixedPairRecord(Record other) {
        super(other);
    }

    /**
     * No check keeps start at or below end, so a caller may store them in either order.
     */
    private int start;

    public final int getStart() {
        return this.start;
    }

    public final void setStart(int value) {
        this.start = value;
    }

    private int end;

    public final int getEnd() {
        return this.end;
    }

    public final void setEnd(int value) {
        this.end = value;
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
