/*
 * Holds a point as two ints with only the default constructor, so both start at 0 until set. It
 * counts as 8 bytes and compares and hashes on x and y.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class IntPoint extends PointSourceData
{
    private int y;

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    private int x;

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    @Override
    public String toString() {
        return StringFormatter.format("X: {0}, Y: {1}", x, y);
    }

    private boolean sameAs(IntPoint other) {
        return (x == other.x) && (y == other.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        return TypeHelper.isInstanceOf(obj, IntPoint.class) && sameAs((IntPoint) obj);
    }

    @Override
    public int hashCode() {
        // Computes x times 397, XORed with y; for x = 1 and y = 2 this gives 397 ^ 2 = 399.
        return x * 397 ^ y;
    }

    /**
     * The size is two 4-byte ints.
     */
    @Override
    public int byteSize() {
        return 8;
    }
}
