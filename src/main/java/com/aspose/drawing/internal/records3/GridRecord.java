package com.aspose.drawing.internal.records3;

/**
 * A point's y and x as signed shorts with no range check, so negative values are stored as given.
 */
public class GridRecord extends Record {
    private short y;
    private short x;

    public GridRecord(Record r) {
        super(r);
    }

    public final short getY() {
        return this.y;
    }

    public final void setY(short value) {
        this.y = value;
    }

    public final short getX() {
        return this.x;
    }

    public final void setX(short value) {
        this.x = value;
    }
}
