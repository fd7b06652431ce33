/*
 * Stores a polygon set's bounding box, flags, a flat point array and leftover raw bytes on top of
 * base record data. Both arrays are compared with GraphicsUtils.sequenceEqual and hashed by
 * content through Arrays.hashCode. Two records holding separate arrays with the same contents
 * therefore give the same hash. Hashing folds the fields in declaration order, so moving a step
 * changes every hash value.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

public class PolyPolygonRecord2 extends RecordBase {
    public PolyPolygonRecord2(MetaRecord other) {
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
     * Flags
     */
    private long flags;

    /**
     * Flags
     */
    public final long getFlags() {
        return this.flags;
    }

    /**
     * Flags
     */
    public final void setFlags(long value) {
        this.flags = value;
    }

    /**
     * The set of points that comprise all of the polygons.
     */
    private IntPoint[] points;

    /**
     * The set of points that comprise all of the polygons.
     */
    public final IntPoint[] getPoints() {
        // Returns the stored array itself, so edits made by the caller change this record and its
        // hash.
        return this.points;
    }

    /**
     * The set of points that comprise all of the polygons.
     */
    public final void setPoints(IntPoint[] value) {
        // Keeps the caller's array reference; later edits to that array change what equals and
        // hashCode report.
        this.points = value;
    }

    /**
     * Remaining data
     */
    private byte[] data;

    /**
     * Remaining data
     */
    public final byte[] getData() {
        return this.data;
    }

    /**
     * Remaining data
     */
    public final void setData(byte[] value) {
        this.data = value;
    }

    protected final boolean fieldsEqual(PolyPolygonRecord2 other) {
        // The primitive flags use ==, while the bounds use ObjectUtils.areEqual and the arrays use
        // sequenceEqual; base fields are checked first.
        return super.fieldsEqual(other) && ObjectUtils.areEqual(bounds, other.bounds) && flags == other.flags && GraphicsUtils.sequenceEqual(points, other.points) && GraphicsUtils.sequenceEqual(data, other.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) return false;
        if (ObjectUtils.referenceEquals(this, obj)) return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
        else return fieldsEqual((PolyPolygonRecord2) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
        // The cast keeps the low 32 bits of flags; higher bits affect equality only.
        hashCode = (hashCode * 397) ^ (int) (flags);
        // Arrays.hashCode combines each point's hashCode. A null array adds 0, while an empty
        // array adds 1, the value Arrays.hashCode returns for length zero.
        hashCode = (hashCode * 397) ^ (points != null ? Arrays.hashCode(points) : 0);
        hashCode = (hashCode * 397) ^ (data != null ? Arrays.hashCode(data) : 0);
        return hashCode;
    }
}
