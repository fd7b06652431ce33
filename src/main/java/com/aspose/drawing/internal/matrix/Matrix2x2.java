/*
 * Plain two-by-two matrix with public double entries. The no-argument constructor gives the
 * all-zero matrix, and the other takes the entries in m11, m12, m21, m22 order.
 */
package com.aspose.drawing.internal.matrix;

public class Matrix2x2 {
    public double m11;
    public double m12;
    public double m21;
    public double m22;

    public Matrix2x2() {
        m11 = 0.0;
        m12 = 0.0;
        m21 = 0.0;
        m22 = 0.0;
    }

    public Matrix2x2(double m11, double m12, double m21, double m22) {
        this.m11 = m11;
        this.m12 = m12;
        this.m21 = m21;
        this.m22 = m22;
    }
}
