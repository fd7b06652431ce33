/*
 * Same layout as PolyPolyline, with ShortPoint points in place of IntPoint: bounds,
 * numberOfPolygons, pointCount, per-polyline counts and points, each set by a caller after
 * construction from a MetaRecord. Because equals first compares ObjectUtils.getType, an instance
 * never equals a PolyPolyline or a PolyPolygon16, even when every value matches. The counts are
 * plain stored numbers, independent of the array lengths.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import java.util.Arrays;

public class PolyPolyline16 extends RecordBase {

    public PolyPolyline16(MetaRecord p) {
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

    /**
     * Zero until setPointCount runs, and nothing derives it from points.length.
     */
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
     * The getter returns this array itself, so changes to it show up in later equals and hashCode
     * calls.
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

    protected final boolean fieldsEqual(PolyPolyline16 other) {
        // Orders the checks from inherited fields, bounds and the two scalars to the counts via
        // ArrayUtil.boxLongs and finally the ShortPoint array, both arrays going through
        // GraphicsUtils.equalsObjects.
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

        return fieldsEqual((PolyPolyline16) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (this.bounds != null ? this.bounds.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((int) (this.numberOfPolygons));
        // A pointCount of -1 casts to -1, and 4294967295 (2^32 - 1) also casts to -1, so both hash
        // alike.
        hashCode = (hashCode * 397) ^ ((int) (this.pointCount));
        hashCode = (hashCode * 397) ^ (this.polygonPointCounts != null ? Arrays.hashCode(this.polygonPointCounts) : 0);
        // Arrays.hashCode(long[]) hashes the counts by value and position, with 0 for a null
        // array.
        hashCode = (hashCode * 397) ^ (this.points != null ? Arrays.hashCode(this.points) : 0);
        return hashCode;
    }
}
