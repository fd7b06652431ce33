/*
 * Point list used as a path gradient boundary; EmfPlusBrushData reads the start point of at most
 * count points, clipped to the array length.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * Array of points
 */
public final class EmfPlusPathPoints extends EmfPlusAbstractPayload {
    /**
     * Declared number of points; byteSize uses it, and it may differ from the array length.
     */
    private int count;
    private FloatPoint[] points;

    /**
     * Gets the Count.
     *
     * @property
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the Count.
     *
     * @property
     */
    public void setCount(int value) {
        count = value;
    }

    /**
     * Gets the Points.
     *
     * @property
     */
    public FloatPoint[] getPoints() {
        return points;
    }

    /**
     * Sets the Points.
     *
     * @property
     */
    public void setPoints(FloatPoint[] value) {
        points = value;
    }

    private boolean isSamePoints(EmfPlusPathPoints obj) {
        // Count compared exactly, points compared as object arrays.
        return count == obj.count && GraphicsUtils.equalsObjects(points, obj.points);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        return com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(obj, EmfPlusPathPoints.class) &&
                isSamePoints((EmfPlusPathPoints) (obj));
    }

    @Override
    public int hashCode() {
        return (count * 397) ^ (points != null ? java.util.Arrays.hashCode(points) : 0);
    }

    @Override
    public int byteSize() {
        // 4 bytes for the count plus 8 per point, so count 3 gives 28; very large counts overflow
        // the int arithmetic.
        return 4 + count * 8;
    }
}
