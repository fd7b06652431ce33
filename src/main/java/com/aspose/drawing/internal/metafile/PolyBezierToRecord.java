package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

/**
 * Contains cubic Bezier curves to be drawn.
 */
public class PolyBezierToRecord extends RecordBase {
    /**
     * Holds bounds, flags and 16-bit control points, with no trailing byte array.
     */
    public PolyBezierToRecord(MetaRecord other) {
        super(other);
    }

    /**
     * The bounds of the rectangle.
     */
    private IntRectangle bounds;

    /**
     * The bounds of the rectangle.
     */
    public final IntRectangle getBounds() {
        return this.bounds;
    }

    /**
     * The bounds of the rectangle.
     */
    public final void setBounds(IntRectangle value) {
        this.bounds = value;
    }

    private long flags;

    public final long getFlags() {
        return this.flags;
    }

    public final void setFlags(long value) {
        this.flags = value;
    }

    /**
     * The set of 16-bit points that are the control points for the curves.
     */
    private ShortPoint[] points;

    /**
     * The set of 16-bit points that are the control points for the curves.
     */
    public final ShortPoint[] getPoints() {
        return this.points;
    }

    /**
     * The set of 16-bit points that are the control points for the curves.
     */
    public final void setPoints(ShortPoint[] value) {
        // The caller's array is stored directly, so later edits to it are visible here.
        this.points = value;
    }

    protected final boolean fieldsEqual(PolyBezierToRecord other) {
        // Control points must match element by element, in order, through
        // GraphicsUtils.sequenceEqual.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds) && flags == other.flags && GraphicsUtils.sequenceEqual(points, other.points);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((PolyBezierToRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        // Only the low 32 bits of flags reach the hash.
        hashCode = (hashCode * 397) ^ (int) (flags);
        hashCode = (hashCode * 397) ^ (points != null ? Arrays.hashCode(points) : 0);
        return hashCode;
    }
}
