/*
 * Holds a rectangle as four floats (x, y, width, height), copied from a RectangleF or set field by
 * field. It hands the rectangle back as bounds in a RectangleF and counts as 16 bytes of record
 * data. Equality compares all four floats through Single.isEqual, and hashing uses their bit
 * patterns.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class FloatRectangle extends BoundsData
{
    public FloatRectangle() {
    }

    public FloatRectangle(RectangleF rect) {
        this.x = rect.getX();
        this.y = rect.getY();
        this.width = rect.getWidth();
        this.height = rect.getHeight();
    }

    private float x;

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    private float y;

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }

    private float width;

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    private float height;

    public float getHeight() {
        return height;
    }

    public void setHeight(float value) {
        height = value;
    }

    @Override
    public String toString() {
        return StringFormatter.format("[X: {0}, Y: {1}, Width: {2}, Height: {3}]", x, y, width, height);
    }

    private boolean sameAs(FloatRectangle other) {
        return Single.isEqual(x, other.x) && Single.isEqual(y, other.y) && Single.isEqual(width, other.width) && Single.isEqual(height, other.height);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        return TypeHelper.isInstanceOf(obj, FloatRectangle.class) && sameAs((FloatRectangle) obj);
    }

    @Override
    public int hashCode() {
        // Folds the four bit patterns left to right: each step multiplies the running value by 397
        // and XORs in the next field. Because of that order, swapping width and height changes the
        // hash.
        return ((Single.toBits(x) * 397 ^ Single.toBits(y)) * 397 ^ Single.toBits(width)) * 397 ^ Single.toBits(height);
    }

    /**
     * The size is four 4-byte floats.
     */
    @Override
    public int byteSize() {
        return 16;
    }

    /**
     * Rebuilds a fresh RectangleF from the stored fields on each call.
     */
    @Override
    public RectangleF getBounds() {
        return new RectangleF(x, y, width, height);
    }
}
