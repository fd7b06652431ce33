/*
 * Holds a bounds rectangle, a point count and a ShortPoint array for a bezier record, each set
 * through its setter after construction from a MetaRecord. equals and hashCode cover all three
 * along with the inherited fields.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class PolyBezier extends RecordBase {

    public PolyBezier(MetaRecord p) {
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
     * <p>Gets the count.</p>
     */

    public final long getCount() {
        return this.count;
    }

    /**
     * <p>Sets the count.</p>
     */

    public final void setCount(long value) {
        this.count = value;
    }

    /**
     * Set on its own, independent of points.length; equality compares it as a separate value.
     */
    private long count;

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

    /**
     * Runs the inherited check first, then bounds and count, and leaves the array comparison in
     * GraphicsUtils.equalsObjects for last. It stops at the first mismatch.
     */
    protected final boolean fieldsEqual(PolyBezier other) {
        return super.fieldsEqual(other)
                && (ObjectUtils.equals(this.bounds, other.bounds))
                && (this.count) == other.count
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

        return fieldsEqual((PolyBezier) obj);
    }

    @Override
    public int hashCode() {
        // Each following step multiplies by 397 and XORs in one field, and int overflow wraps
        // silently.
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (this.bounds != null ? this.bounds.hashCode() : 0);
        hashCode = (hashCode * 397) ^ ((int) (this.count));
        // Arrays.hashCode depends on each ShortPoint's hashCode and its position, so the same
        // points in another order usually hash differently. A null array adds 0.
        hashCode = (hashCode * 397) ^ (this.points != null ? java.util.Arrays.hashCode(this.points) : 0);
        return hashCode;
    }
}
