/*
 * Adds a count and three byte arrays to an IntPairRecord; setters store values by reference and
 * getters return them unchanged, with arrays null until set.
 */
package com.aspose.drawing.internal.fileformat;

import com.aspose.drawing.internal.records3.IntPairRecord;

public class MatrixBlock extends IntPairRecord {
    /**
     * Not tied to the arrays here: setCount checks nothing against their lengths, so callers keep
     * the two in step.
     */
    private int count;
    private byte[] primary;
    private byte[] secondary;
    private byte[] tertiary;

    public MatrixBlock(IntPairRecord record) {
        super(record);
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final byte[] getPrimary() {
        return this.primary;
    }

    public final void setPrimary(byte[] value) {
        this.primary = value;
    }

    public final byte[] getSecondary() {
        return this.secondary;
    }

    public final void setSecondary(byte[] value) {
        this.secondary = value;
    }

    public final byte[] getTertiary() {
        return this.tertiary;
    }

    public final void setTertiary(byte[] value) {
        this.tertiary = value;
    }
}
