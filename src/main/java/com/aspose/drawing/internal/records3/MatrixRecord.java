/*
 * Stores nine ints laid out as a three by three grid, m11 through m33, with the first digit the
 * row and the second the column, plus a DibImage called style. Each setter writes one field only,
 * so no matrix arithmetic or consistency check happens here.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.DibImage;

public class MatrixRecord extends Record {
    /**
     * All nine start at zero, so an untouched instance is the all-zero grid, not the identity.
     */
    private int m11;
    private int m12;
    private int m13;
    private int m21;
    private int m22;
    private int m23;
    private int m31;
    private int m32;
    private int m33;
    /**
     * Null until setStyle; the setter stores the given image reference.
     */
    private DibImage style;

    public MatrixRecord(Record r) {
        super(r);
    }

    public final int getM11() {
        return this.m11;
    }

    public final void setM11(int value) {
        this.m11 = value;
    }

    public final int getM12() {
        return this.m12;
    }

    public final void setM12(int value) {
        this.m12 = value;
    }

    public final int getM13() {
        return this.m13;
    }

    public final void setM13(int value) {
        this.m13 = value;
    }

    public final int getM21() {
        return this.m21;
    }

    public final void setM21(int value) {
        this.m21 = value;
    }

    public final int getM22() {
        return this.m22;
    }

    public final void setM22(int value) {
        this.m22 = value;
    }

    public final int getM23() {
        return this.m23;
    }

    public final void setM23(int value) {
        this.m23 = value;
    }

    public final int getM31() {
        return this.m31;
    }

    public final void setM31(int value) {
        this.m31 = value;
    }

    public final int getM32() {
        return this.m32;
    }

    public final void setM32(int value) {
        this.m32 = value;
    }

    public final int getM33() {
        return this.m33;
    }

    public final void setM33(int value) {
        this.m33 = value;
    }

    public final DibImage getStyle() {
        return this.style;
    }

    public final void setStyle(DibImage value) {
        this.style = value;
    }
}
