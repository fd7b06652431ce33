/*
 * Holds a point as two floats and reports it back as a PointF start point and as 8 bytes of record
 * data. The floats are copied from a PointF or set one coordinate at a time. Equality and hashing
 * both work on the x and y values.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class FloatPoint extends PointSourceData
{
    public FloatPoint() {
    }

    public FloatPoint(PointF value) {
        this.x = value.getX();
        this.y = value.getY();
    }

    private float y;

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    private float x;

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    @Override
    public String toString() {
        return StringFormatter.format("X: {0}, Y: {1}", x, y);
    }

    /**
     * Compares each coordinate through Single.isEqual rather than ==, so that helper's float rule
     * decides equality.
     */
    private boolean sameAs(FloatPoint other) {
        return Single.isEqual(x, other.x) && Single.isEqual(y, other.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        return TypeHelper.isInstanceOf(obj, FloatPoint.class) && sameAs((FloatPoint) obj);
    }

    @Override
    public int hashCode() {
        // Multiplies x's bit pattern by 397 and XORs in y's bit pattern; * binds before ^, so the
        // multiply happens first.
        return Single.toBits(x) * 397 ^ Single.toBits(y);
    }

    @Override
    public PointF getStartPoint() {
        return new PointF(this.x, this.y);
    }

    /**
     * The size is two 4-byte floats.
     */
    @Override
    public int byteSize() {
        return 8;
    }
}
