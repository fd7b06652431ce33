/*
 * Same five fields and comparison rules as PolyPolygon, but the points are ShortPoint values
 * rather than IntPoint. Because equals checks ObjectUtils.getType first, an instance never equals
 * a PolyPolygon. numberOfPolygons, pointCount and the lengths of both arrays are kept
 * independently and set by callers after construction from a MetaRecord.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import java.util.Arrays;

public class PolyPolygon16 extends RecordBase {

    public PolyPolygon16(MetaRecord p) {
        super(p);
    }

    /**
     * <p>Gets the bounds.</p>
     */

    public final IntRectangle getBounds() {
        return this.bounds;
    }

    /**
     * <p>Sets the bounds.</p>
     */

    public final void setBounds(IntRectangle value) {
        this.bounds = value;
    }

    private IntRectangle bounds;

    /**
     * <p>Gets the number of polygons.</p>
     */

    public final long getNumberOfPolygons() {
        return this.numberOfPolygons;
    }

    /**
     * <p>Sets the number of polygons.</p>
     */

    public final void setNumberOfPolygons(long value) {
        this.numberOfPolygons = value;
    }

    /**
     * Zero by default; setNumberOfPolygons neither resizes nor checks polygonPointCounts.
     */
    private long numberOfPolygons;

    /**
     * <p>Gets the point count.</p>
     */

    public final long getPointCount() {
        return this.pointCount;
    }

    /**
     * <p>Sets the point count.</p>
     */

    public final void setPointCount(long value) {
        this.pointCount = value;
    }

    private long pointCount;

    /**
     * <p>Gets the polygon point counts.</p>
     */

    public final long[] getPolygonPointCounts() {
        return this.polygonPointCounts;
    }

    /**
     * <p>Sets the polygon point counts.</p>
     */

    public final void setPolygonPointCounts(long[] value) {
        this.polygonPointCounts = value;
    }

    /**
     * Returned by reference from the getter, so writing into it changes later equals and hashCode
     * results.
     */
    private long[] polygonPointCounts;

    /**
     * <p>Gets the points.</p>
     */

    public final ShortPoint[] getPoints() {
        return this.points;
    }

    /**
     * <p>Sets the points.</p>
     */

    public final void setPoints(ShortPoint[] value) {
        this.points = value;
    }

    private ShortPoint[] points;

    protected final boolean fieldsEqual(PolyPolygon16 other) {
        // Chained && evaluation stops early: the count array reaches ArrayUtil.boxLongs, and the
        // point arrays are compared, only when bounds and both scalar counts already match.
        return super.fieldsEqual(other)
                && ObjectUtils.equals(this.bounds, other.bounds)
                && (this.numberOfPolygons) == other.numberOfPolygons
                && (this.pointCount) == other.pointCount
                && (GraphicsUtils.equalsObjects(ArrayUtil.boxLongs(this.polygonPointCounts), ArrayUtil.boxLongs(other.polygonPointCounts)))
                && (GraphicsUtils.equalsObjects(this.points, other.points));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }

        return fieldsEqual((PolyPolygon16) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (this.bounds != null ? this.bounds.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((int) (this.numberOfPolygons));
        // As with the other longs, only the low 32 bits count, so values that differ by a multiple
        // of 2^32 hash alike while equals still tells them apart.
        hashCode = (hashCode * 397) ^ ((int) (this.pointCount));
        hashCode = (hashCode * 397) ^ (this.polygonPointCounts != null ? Arrays.hashCode(this.polygonPointCounts) : 0);
        // A null array adds 0 while an empty array adds 1, as Arrays.hashCode defines, so the two
        // hash differently.
        hashCode = (hashCode * 397) ^ (this.points != null ? Arrays.hashCode(this.points) : 0);
        return hashCode;
    }
}
