/*
 * Holds an int raster operation and a short mode, each zero until set; the int keeps all 32 bits
 * given, with no masking.
 */
package com.aspose.drawing.internal.records3;

public class RasterOpRecord extends Record {
    private int rasterOp;
    private short mode;
    public RasterOpRecord(Record r) {
        super(r);
    }

    public final int getRasterOp() {
        return this.rasterOp;
    }

    public final void setRasterOp(int value) {
        this.rasterOp = value;
    }

    public final short getMode() {
        return this.mode;
    }

    public final void setMode(short value) {
        this.mode = value;
    }
}
