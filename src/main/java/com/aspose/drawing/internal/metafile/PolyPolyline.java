/*
 * Stores a set of polylines in one record: a bounds rectangle, a numberOfPolygons value, a
 * pointCount, a long array of per-polyline counts and an IntPoint array. Nothing is computed from
 * these values. Each comes in through its setter after the header is taken from a MetaRecord, and
 * the counts are independent of the array lengths. Two instances are equal only when both have the
 * same type and every field, inherited ones included, agrees.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import java.util.Arrays;

public class PolyPolyline extends RecordBase {

    public PolyPolyline(MetaRecord p) {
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
     * Defaults to 0 and is hashed by its low 32 bits.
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
     * Passed through ArrayUtil.boxLongs before GraphicsUtils.equalsObjects in fieldsEqual, and
     * hashed as a primitive array in hashCode.
     */
    private long[] polygonPointCounts;

    /**
     * <p>Gets the points.</p>
     */

    public final IntPoint[] getPoints() {
        return this.points;
    }

    /**
     * <p>Sets the points.</p>
     */

    public final void setPoints(IntPoint[] value) {
        this.points = value;
    }

    private IntPoint[] points;

    protected final boolean fieldsEqual(PolyPolyline other) {
        // The inherited fields are tested first, and a mismatch there skips every check below,
        // including both array comparisons.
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

        return fieldsEqual((PolyPolyline) obj);
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in bounds, the two counts and both arrays, each
        // step as hash * 397 ^ value with silent int wraparound.
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (this.bounds != null ? this.bounds.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((int) (this.numberOfPolygons));
        hashCode = (hashCode * 397) ^ ((int) (this.pointCount));
        hashCode = (hashCode * 397) ^ (this.polygonPointCounts != null ? Arrays.hashCode(this.polygonPointCounts) : 0);
        // Arrays.hashCode uses each IntPoint's hashCode in order. A null array adds 0 and an empty
        // one adds 1.
        hashCode = (hashCode * 397) ^ (this.points != null ? Arrays.hashCode(this.points) : 0);
        return hashCode;
    }
}
