package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.imaging2.FloatPoint;

/**
 * Global Matrix methods
 */
public final class MatrixFactory {

    // Utility class
    private MatrixFactory() {
    }

    /**
     * Creates new rotation matrix with given points.
     *
     * @param center
     *                  Rotation center.
     * @param horizontal
     *                  Point that defines the direction of the rotated x-axis.
     * @param skewed
     *                  Second reference point; no rotation is applied when it coincides with the center.
     * @return A new rotation matrix.
     */
    public static Matrix createRotationMatrix(FloatPoint center, FloatPoint horizontal, FloatPoint skewed) {
        Matrix result = new Matrix();
        // The identity matrix is returned unchanged when the horizontal point lies exactly to the
        // right of the center on the same y, since the rotation angle is then zero.
        if (!(center.getX() < horizontal.getX()) || center.getY() != horizontal.getY()) {
            double centerToHorizontalLength = GeometryUtils.distance(center, horizontal);
            double centerToSkewedLength = GeometryUtils.distance(center, skewed);
            // Both lengths must be positive; the first one is the divisor below.
            if (centerToHorizontalLength > 0 && centerToSkewedLength > 0) {
                // asin only covers -90..90 degrees. A horizontal point left of the center is
                // mirrored to pi - angle. For example, center (0,0) and horizontal (-1,0) give
                // asin(0) = 0, then 180 degrees.
                double angle = MathUtil.asin((horizontal.getY() - center.getY()) / centerToHorizontalLength);
                if (horizontal.getX() < center.getX()) {
                    angle = (Math.PI - angle);
                }
                float angleInDegree = (float) MathUtil.radiansToDegrees(angle);
                result.rotateAt(angleInDegree, PointConverter.toPointF(center));
            }
        }
        return result;
    }

}
