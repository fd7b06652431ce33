package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

import java.util.Arrays;

/**
 * Contains the vertices for connected line segments.
 */
public class PolylineRecord extends RecordBase {
    /**
     * Holds bounds, flags and the vertex list. All three count for equality after the base fields.
     */
    public PolylineRecord(MetaRecord other) {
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
     * An array of {@link IntPoint} structures that specifies the vertices of the line segments.
     */
    private IntPoint[] points;

    /**
     * An array of {@link IntPoint} structures that specifies the vertices of the line segments.
     */
    public final IntPoint[] getPoints() {
        return this.points;
    }

    /**
     * An array of {@link IntPoint} structures that specifies the vertices of the line segments.
     */
    public final void setPoints(IntPoint[] value) {
        // The array is kept by reference, so later edits by the caller change this record.
        this.points = value;
    }

    protected final boolean fieldsEqual(PolylineRecord other) {
        // Vertices are compared in order and by content through GraphicsUtils.sequenceEqual.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds) && flags == other.flags && GraphicsUtils.sequenceEqual(points, other.points);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((PolylineRecord) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        // Flags are truncated to their low 32 bits for hashing only.
        hashCode = (hashCode * 397) ^ (int) (flags);
        hashCode = (hashCode * 397) ^ (points != null ? Arrays.hashCode(points) : 0);
        return hashCode;
    }
}
