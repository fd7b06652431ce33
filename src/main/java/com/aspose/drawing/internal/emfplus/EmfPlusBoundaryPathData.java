/*
 * Wraps a path payload used as a path gradient's boundary, together with a stored size value;
 * EmfPlusBrushData turns the path into a GraphicsPath for a PathGradientBrush.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Boundary path
 */
public final class EmfPlusBoundaryPathData extends EmfPlusAbstractPayload {
    private PathData boundaryPath;
    /**
     * Used for equality, hashing and text only; byteSize does not read it.
     */
    private int boundaryPathSize;

    /**
     * Gets the BoundaryPath.
     *
     * @property
     */
    public PathData getBoundaryPath() {
        return boundaryPath;
    }

    /**
     * Sets the BoundaryPath.
     *
     * @property
     */
    public void setBoundaryPath(PathData value) {
        boundaryPath = value;
    }

    /**
     * Gets the BoundaryPathSize.
     *
     * @property
     */
    public int getBoundaryPathSize() {
        return boundaryPathSize;
    }

    /**
     * Sets the BoundaryPathSize.
     *
     * @property
     */
    public void setBoundaryPathSize(int value) {
        boundaryPathSize = value;
    }

    /**
     * Path compared by value through ObjectUtils.areEqual, size compared exactly.
     */
    private boolean isSameBoundary(EmfPlusBoundaryPathData other) {
        return
                ObjectUtils.areEqual(boundaryPath, other.boundaryPath) &&
                        boundaryPathSize == other.boundaryPathSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        return com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(obj, EmfPlusBoundaryPathData.class) && isSameBoundary((EmfPlusBoundaryPathData) (obj));
    }

    @Override
    public int hashCode() {
        // A null path hashes as 0 before the size is folded in with 397.
        int hashCode = (boundaryPath != null ? boundaryPath.hashCode() : 0);
        hashCode = (hashCode * 397) ^ boundaryPathSize;
        return hashCode;
    }

    @Override
    public int byteSize() {
        // 4 bytes plus the path's own byte size, so boundaryPath must be set; a path of 32 bytes
        // gives 36.
        return 4 + boundaryPath.byteSize();
    }

    @Override
    public String toString() {
        return StringFormatter.format("BoundaryPathData: {0}, BoundaryPathSize: {1}", new Object[]{boundaryPath, boundaryPathSize});
    }
}
