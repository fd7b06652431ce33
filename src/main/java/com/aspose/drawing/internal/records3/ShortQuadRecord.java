/*
 * Keeps four signed 16-bit sides, bottom, right, top and left, on top of the Record it is built
 * from; setters store each unchanged.
 */
package com.aspose.drawing.internal.records3;

public class ShortQuadRecord
        extends
        Record{
    public ShortQuadRecord(Record other) {
        super(other);
    }

    /**
     * Nothing checks that top is at most bottom or left at most right, so reversed sides are kept
     * as given.
     */
    private short bottom;

    public final short getBottom() {
        return this.bottom;
    }

    public final void setBottom(short value) {
        this.bottom = value;
    }

    private short right;

    public final short getRight() {
        return this.right;
    }

    public final void setRight(short value) {
        this.right = value;
    }

    private short top;

    public final short getTop() {
        return this.top;
    }

    public final void setTop(short value) {
        this.top = value;
    }


    private short left;

    public final short getLeft() {
        return this.left;
    }

    public final void setLeft(short value) {
        this.left = value;
    }
}
