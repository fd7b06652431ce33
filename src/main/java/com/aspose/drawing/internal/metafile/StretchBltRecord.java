/*
 * Describes a stretched bitmap copy: a bounding box, destination x and y, destination width and
 * height, and bitmap data held as a ClipRegion, all added to base record data. Each field joins
 * equality and the 397 multiply-xor hash. The hash folds the fields in declaration order, so
 * reordering its steps changes the resulting values.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.ClipRegion;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * StretchBlt record
 */
public class StretchBltRecord extends RecordBase {
    public StretchBltRecord(MetaRecord other) {
        super(other);
    }

    /**
     * Bounds
     */
    private IntRectangle bounds;

    /**
     * Bounds
     */
    public final IntRectangle getBounds() {
        return this.bounds;
    }

    /**
     * Bounds
     */
    public final void setBounds(IntRectangle value) {
        this.bounds = value;
    }

    /**
     * Destination coordinates are stored as long while width and height are int; only the long
     * fields are narrowed in hashCode.
     */
    private long xDest;

    public final long getXDest() {
        return this.xDest;
    }

    public final void setXDest(long value) {
        this.xDest = value;
    }

    private long yDest;

    public final long getYDest() {
        return this.yDest;
    }

    public final void setYDest(long value) {
        this.yDest = value;
    }

    private int destWidth;

    public final int getDestWidth() {
        return this.destWidth;
    }

    public final void setDestWidth(int value) {
        this.destWidth = value;
    }

    private int destHeight;

    public final int getDestHeight() {
        return this.destHeight;
    }

    public final void setDestHeight(int value) {
        this.destHeight = value;
    }

    /**
     * Bitmap data
     */
    private ClipRegion bitmapData;

    /**
     * Bitmap data
     */
    public final ClipRegion getBitmapData() {
        return this.bitmapData;
    }

    /**
     * Bitmap data
     */
    public final void setBitmapData(ClipRegion value) {
        this.bitmapData = value;
    }

    protected final boolean fieldsEqual(StretchBltRecord other) {
        // Primitives are compared with == and the rectangle and bitmap data through
        // ObjectUtils.areEqual. The base comparison runs first and short-circuits the rest.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds) && xDest == other.xDest && yDest == other.yDest && destWidth == other.destWidth && destHeight == other.destHeight && ObjectUtils.areEqual(bitmapData, other.bitmapData);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument never equals this record.
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((StretchBltRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        // Example: an xDest of 0x100000005 casts to 5, so it hashes like an xDest of 5 while
        // equals still tells them apart.
        hashCode = (hashCode * 397) ^ (int) (xDest);
        hashCode = (hashCode * 397) ^ (int) (yDest);
        // The int fields need no cast and go straight into the mix.
        hashCode = (hashCode * 397) ^ (destWidth);
        hashCode = (hashCode * 397) ^ (destHeight);
        // A null bitmap adds 0 instead of throwing.
        hashCode = (hashCode * 397) ^ (bitmapData != null ? bitmapData.hashCode() : 0);
        return hashCode;
    }
}
