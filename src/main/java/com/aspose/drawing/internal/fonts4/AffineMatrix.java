/*
 * Holds a 2x3 affine transform as six doubles in the order M11, M12, M21, M22, OffsetX, OffsetY,
 * and maps points through it. Points are treated as row vectors, so x' = x*M11 + y*M21 + OffsetX
 * and y' = x*M12 + y*M22 + OffsetY. Results come back through one-element arrays that the caller
 * supplies, and only index 0 is written. The inverse methods solve the same system by Cramer's
 * rule, dividing by the determinant M11*M22 - M21*M12.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.DeepCloneable;

/**
 * Affine transformation matrix 2x3.
 */

public class AffineMatrix implements DeepCloneable {
    /**
     * The constructor stores the array it is given without copying it, so the setters write into
     * an array the caller may still hold.
     */
    private final double[] values;

    public AffineMatrix() {
        values = new double[]{1.0, 0.0, 0.0, 1.0, 0.0, 0.0};
    }

    public AffineMatrix(double[] values) {
        {
            // Any length other than six is rejected, so each named accessor stays in range.
            if (values.length != 6) throw new ArgumentException();
            this.values = values;
        }
    }

    public final double getM11() {
        return values[0];
    }

    public final void setM11(double value) {
        values[0] = value;
    }

    public final double getM12() {
        return values[1];
    }

    public final void setM12(double value) {
        values[1] = value;
    }

    public final double getM21() {
        return values[2];
    }

    public final void setM21(double value) {
        values[2] = value;
    }

    public final double getM22() {
        return values[3];
    }

    public final void setM22(double value) {
        values[3] = value;
    }

    public final double getOffsetX() {
        return values[4];
    }

    public final void setOffsetX(double value) {
        values[4] = value;
    }

    public final double getOffsetY() {
        return values[5];
    }

    public final void setOffsetY(double value) {
        values[5] = value;
    }


    /**
     * Transform point with affine matrix.
     *
     */

    public final void transform(double coordinateX, double coordinateY, double[] ResultCoordinateX, double[] ResultCoordinateY) {
        // Example: with M11=2, M22=3, offsets (10, 20) and the other terms zero, the point (1, 1)
        // maps to (12, 23).
        ResultCoordinateX[0] = coordinateX * getM11() + coordinateY * getM21() + getOffsetX();
        ResultCoordinateY[0] = coordinateX * getM12() + coordinateY * getM22() + getOffsetY();
    }


    /**
     * Reverse transform point with affine matrix.
     *
     */

    public final void inverseTransform(double ValueCoordinateX, double coordinateY, double[] resultX, double[] resultY) {
        // Subtracts the offsets and applies the inverse of the 2x2 part. With the example matrix,
        // (12, 23) gives ((36 - 30) / 6, (46 - 40) / 6) = (1, 1). A zero determinant produces
        // infinity or NaN from the double division rather than an exception.
        resultX[0] = (ValueCoordinateX * getM22() - coordinateY * getM21() + getM21() * getOffsetY() - getM22() * getOffsetX()) / (getM11() * getM22() - getM21() * getM12());
        resultY[0] = (coordinateY * getM11() - ValueCoordinateX * getM12() + getM12() * getOffsetX() - getM11() * getOffsetY()) / (getM11() * getM22() - getM21() * getM12());
    }

    /**
     * Reverse transform point with affine matrix ignoring offsets.
     *
     */

    public final void inverseTransformLinear(double coordinateX, double coordinateY, double[] resultX, double[] resultY) {
        // The same inverse with the offsets taken as zero; with M11=2 and M22=3, (4, 9) gives (2,
        // 3).
        resultX[0] = (coordinateX * getM22() - coordinateY * getM21()) / (getM11() * getM22() - getM21() * getM12());
        resultY[0] = (coordinateY * getM11() - coordinateX * getM12()) / (getM11() * getM22() - getM21() * getM12());
    }

    /**
     * Transform point with affine matrix ignoring offsets.
     *
     */


    public final void transformLinear(double coordinateX, double coordinateY, double[] resultX, double[] resultY) {
        resultX[0] = coordinateX * getM11() + coordinateY * getM21();
        resultY[0] = coordinateX * getM12() + coordinateY * getM22();
    }

    /**
     * Multiply another matrix.
     *
     */
    public final AffineMatrix multiply(AffineMatrix mtx) {
        AffineMatrix Result = new AffineMatrix();

        // The product applies this matrix first and then mtx, so transforming by the result equals
        // transforming by this and then by mtx.
        Result.setM11(getM11() * mtx.getM11() + getM12() * mtx.getM21());
        Result.setM12(getM11() * mtx.getM12() + getM12() * mtx.getM22());
        Result.setM21(getM21() * mtx.getM11() + getM22() * mtx.getM21());
        Result.setM22(getM21() * mtx.getM12() + getM22() * mtx.getM22());

        // This matrix's offset is carried through mtx's linear part, and then mtx's offset is
        // added.
        Result.setOffsetX(getOffsetX() * mtx.getM11() + getOffsetY() * mtx.getM21() + mtx.getOffsetX());
        Result.setOffsetY(getOffsetX() * mtx.getM12() + getOffsetY() * mtx.getM22() + mtx.getOffsetY());

        return Result;
    }

    public final double[] getValues() {
        return TypeHelper.cast(values, double[].class);
    }

    public final double getValue(int index) {
        // Indexes follow the constructor order, from 0 for M11 to 5 for OffsetY; any other index
        // throws.
        return values[index];
    }

    @Override
    public final Object deepClone() {
        // The array is cloned so the copy does not share storage with this instance.
        return new AffineMatrix(values.clone());
    }

}
