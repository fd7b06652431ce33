/*
 * Holds a bitmap region (position, size, row stride and a top-down flag) and supports copying and
 * value equality over all six fields. copy, the copy constructor and Clone produce a new instance,
 * while copyTo and CloneTo overwrite an existing one.
 */
package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.arrays4.SerializableBase;

public class BitmapRect extends SerializableBase
{
    /**
     * The fields are package-private, so classes in this package read and write them directly.
     */
    long left;
    long top;
    int width;
    int height;
    boolean topDown;
    int stride;

    public BitmapRect()
    {
    }

    public BitmapRect(BitmapRect clonedBitMapRect)
    {
        left = clonedBitMapRect.left;
        top = clonedBitMapRect.top;
        width = clonedBitMapRect.width;
        height = clonedBitMapRect.height;
        topDown = clonedBitMapRect.topDown;
        stride = clonedBitMapRect.stride;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public void copyTo(BitmapRect newRect)
    {
        newRect.left = left;
        newRect.top = top;
        newRect.width = width;
        newRect.height = height;
        newRect.topDown = topDown;
        newRect.stride = stride;
    }

    public BitmapRect copy()
    {
        return new BitmapRect(this);
    }

    private boolean equalsValues(BitmapRect other)
    {
        return (other.left == left) && (other.top == top) && (other.width == width) && (other.height == height) && (other.topDown == topDown) && (other.stride == stride);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof BitmapRect))
            return false;

        return equalsValues((BitmapRect) other);
    }

    @Override
    public int hashCode()
    {
        // Mixes only left, top and topDown; equal rectangles share these, so the hash agrees with
        // equals.
        return  (int) ((this.left ^ (this.topDown?1:0)) ^ top);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object other) {
        // Casts the target, so an argument that is not a BitmapRect throws ClassCastException.
        copyTo((BitmapRect) other);
    }
}
