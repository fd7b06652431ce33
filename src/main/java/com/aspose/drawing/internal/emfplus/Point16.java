/*
 * Holds a point as two 16-bit shorts, taken from a Point or set directly, and widens them into a
 * PointF when used as a start point. It counts as 4 bytes and compares and hashes on x and y.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.ShortHasher;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class Point16 extends PointSourceData
{
    public Point16() {
    }

    public Point16(Point value) {
        // The narrowing cast keeps only the low 16 bits, so coordinates outside -32768..32767
        // wrap; 40000 becomes -25536.
        this.x = (short) value.getX();
        this.y = (short) value.getY();
    }

    private short x;

    public short getX() {
        return x;
    }

    public void setX(short value) {
        x = value;
    }

    private short y;

    public short getY() {
        return y;
    }

    public void setY(short value) {
        y = value;
    }

    @Override
    public String toString() {
        return StringFormatter.format("X: {0}, Y: {1}", x, y);
    }

    private boolean sameAs(Point16 other) {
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
        return TypeHelper.isInstanceOf(obj, Point16.class) && sameAs((Point16) obj);
    }

    @Override
    public int hashCode() {
        // Each short goes through ShortHasher before the same times-397 XOR mix.
        return ShortHasher.hash(x) * 397 ^ ShortHasher.hash(y);
    }

    @Override
    public PointF getStartPoint() {
        return new PointF(x, y);
    }

    /**
     * The size is two 2-byte shorts.
     */
    @Override
    public int byteSize() {
        return 4;
    }
}
