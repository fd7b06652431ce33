/*
 * Holds a rectangle as four 16-bit shorts (x, y, width, height) with only a default constructor,
 * so all four start at 0. It reports itself as 8 bytes and converts to a RectangleF for bounds.
 * Equality and hashing cover all four fields.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.ShortHasher;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class ShortRectangle extends BoundsData
{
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

    private short width;

    public short getWidth() {
        return width;
    }

    public void setWidth(short value) {
        width = value;
    }

    private short height;

    public short getHeight() {
        return height;
    }

    public void setHeight(short value) {
        height = value;
    }

    @Override
    public String toString() {
        return StringFormatter.format("[X: {0}, Y: {1}, Width: {2}, Height: {3}]", x, y, width, height);
    }

    private boolean sameAs(ShortRectangle other) {
        return (x == other.x) && (y == other.y) && (width == other.width) && (height == other.height);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        return TypeHelper.isInstanceOf(obj, ShortRectangle.class) && sameAs((ShortRectangle) obj);
    }

    @Override
    public int hashCode() {
        // Runs each short through ShortHasher and folds them left to right with times 397 and XOR,
        // so field order matters.
        return ((ShortHasher.hash(x) * 397 ^ ShortHasher.hash(y)) * 397 ^ ShortHasher.hash(width)) * 397 ^ ShortHasher.hash(height);
    }

    /**
     * The size is four 2-byte shorts.
     */
    @Override
    public int byteSize() {
        return 8;
    }

    @Override
    public RectangleF getBounds() {
        // Shorts widen to float exactly, so the bounds carry the stored values unchanged.
        return new RectangleF(x, y, width, height);
    }
}
