package com.aspose.drawing.internal.records3;

/**
 * A raster operation with the height, width, y and x of its destination box. The fields are
 * independent, so setting one never updates the others.
 */
public class SystemTimeRecord extends Record {
    private long rasterOperation;
    private short height;
    private short width;
    private short y;
    private short x;

    public SystemTimeRecord(Record r) {
        super(r);
    }

    public final long getRasterOperation() {
        return rasterOperation;
    }

    public final void setRasterOperation(long value) {
        rasterOperation = value;
    }

    public final short getHeight() {
        return height;
    }

    public final void setHeight(short value) {
        height = value;
    }

    public final short getWidth() {
        return width;
    }

    public final void setWidth(short value) {
        width = value;
    }

    public final short getY() {
        return y;
    }

    public final void setY(short value) {
        y = value;
    }

    public final short getX() {
        return x;
    }

    public final void setX(short value) {
        x = value;
    }

    /**
     * Returns the stored raster operation alone. The box fields play no part, so changing them
     * leaves this value unchanged.
     */
    public long toRasterOperation() {
        return getRasterOperation();
    }
}
