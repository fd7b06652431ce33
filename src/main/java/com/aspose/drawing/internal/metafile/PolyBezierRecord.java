package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

/**
 * Contains cubic Bezier curves to be drawn.
 */
public class PolyBezierRecord extends RecordBase {
    /**
     * Holds bounds, flags, 16-bit control points and trailing raw bytes. All of them count for
     * equality.
     */
    public PolyBezierRecord(MetaRecord other) {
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
        // The caller's array is stored as it is, with no copy.
        this.points = value;
    }

    private byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        // The bytes are kept by reference, so caller edits remain visible.
        this.data = value;
    }

    protected final boolean fieldsEqual(PolyBezierRecord other) {
        // The point and byte arrays match by content through GraphicsUtils.sequenceEqual, after
        // bounds and the full flags value.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds) && flags == other.flags && GraphicsUtils.sequenceEqual(points, other.points) && GraphicsUtils.sequenceEqual(data, other.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((PolyBezierRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        // Only the low 32 bits of flags are hashed.
        hashCode = (hashCode * 397) ^ (int) (flags);
        hashCode = (hashCode * 397) ^ (points != null ? Arrays.hashCode(points) : 0);
        hashCode = (hashCode * 397) ^ (data != null ? Arrays.hashCode(data) : 0);
        return hashCode;
    }
}
