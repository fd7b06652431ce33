/*
 * Holds one bounding rectangle on top of the base record built from another MetaRecord. The
 * rectangle is added to the base text, equality and hash, so two records with the same base data
 * but different bounds are distinct.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Helper class with the boundary rectangle
 */
public class BoundsRecord2 extends RecordBase {
    public BoundsRecord2(MetaRecord other) {
        super(other);
    }

    /**
     * Gets bounds
     */
    private IntRectangle bounds;

    /**
     * Gets bounds
     */
    public final IntRectangle getBounds() {
        return this.bounds;
    }

    /**
     * Gets bounds
     */
    public final void setBounds(IntRectangle value) {
        // Stores the given reference as is; the rectangle starts null until this is called.
        this.bounds = value;
    }

    /**
     * Returns a string that represents the current object.
     */
    @Override
    public String toString() {
        return StringFormatter.format("{0}, Bounds: {1}", new Object[]{super.toString(), getBounds()});
    }

    protected final boolean fieldsEqual(BoundsRecord2 other) {
        // Base fields are compared first and short-circuit the rest; the rectangle goes through
        // ObjectUtils.areEqual instead of a direct equals call on a field that may be null.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        // Only objects reporting the same type from ObjectUtils.getType can match, which lets the
        // cast below go ahead.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((BoundsRecord2) obj);
    }

    @Override
    public int hashCode() {
        // Example: base hash 2 with null bounds gives 2 * 397 ^ 0 = 794.
        return (super.hashCode() * 397) ^ (bounds != null ? bounds.hashCode() : 0);
    }
}
