package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.convert.ArrayUtil;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Shared geometry for path gradients: either a validated, copied array of at least two points with
 * a center point set to their centroid, or a non-null GraphicsPath2 with no points. The point
 * constructors leave path2 null and the path constructor leaves points null; BlendPathGradient
 * checks getPoints to decide how to rebuild a copy. The center and focus points are final objects
 * that the setters copy values into.
 */
@SerializableAttribute
public abstract class PathGradientBase extends PathOperation {
    private final FloatPoint centerPoint = new FloatPoint();
    private final FloatPoint focusPoint = new FloatPoint();
    private FloatPoint[] points;
    private GraphicsPath2 path2;

    protected PathGradientBase(FloatPoint[] points) {
        validatePoints(points);
        this.points = clonePoints(points);
        // The centroid comes from the copied array, so it matches what getPoints returns.
        centroid(this.points).copyTo(this.centerPoint);
    }

    protected PathGradientBase(FloatPoint[] points, int wrapMode) {
        validatePoints(points);
        this.points = clonePoints(points);
        centroid(this.points).copyTo(this.centerPoint);
        // The int is passed on as the fill mode of PathOperation.
        setFillMode(wrapMode);
    }

    protected PathGradientBase(IntPoint[] points) {
        validatePoints(points);
        // Converts each IntPoint into a new FloatPoint array, which is separate from the caller's
        // array.
        this.points = convertPoints(points);
        centroid(this.points).copyTo(this.centerPoint);
    }

    protected PathGradientBase(IntPoint[] points, int wrapMode) {
        validatePoints(points);
        this.points = convertPoints(points);
        centroid(this.points).copyTo(this.centerPoint);
        setFillMode(wrapMode);
    }

    protected PathGradientBase(GraphicsPath2 path) {
        if (path == null) {
            throw new ArgumentNullException("Gradient path can not be null");
        }

        // Points stay null and the center point keeps its default value, since no centroid is
        // computed for a path.
        this.path2 = path;
    }

    private static FloatPoint[] clonePoints(FloatPoint[] points) { return ArrayUtil.cloneDeep(points); }

    private static FloatPoint[] convertPoints(IntPoint[] points) {
        FloatPoint[] floatPoints = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            floatPoints[i] = IntPoint.toFloatPoint(points[i]);
        }

        return floatPoints;
    }

    private static void validatePoints(FloatPoint[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }

        if (points.length < 2) {
            throw new ArgumentException("The points array should contain at least 2 points.");
        }
    }

    private static void validatePoints(IntPoint[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }

        if (points.length < 2) {
            throw new ArgumentException("The points array should contain at least 2 points.");
        }
    }

    /**
     * Averages the coordinates in double by adding each one times 1/n, then narrows to float. For
     * (0,0), (4,0), (4,2), (0,2) the coefficient is 0.25, giving (2, 1). The constructors validate
     * first, so n is at least 2 and never zero.
     */
    private static FloatPoint centroid(FloatPoint[] points) {
        double x = 0;
        double y = 0;
        double coef = 1d / points.length;
        for (FloatPoint point : points) {
            x += (coef * point.getX());
            y += (coef * point.getY());
        }

        return new FloatPoint((float) x, (float) y);
    }

    /**
    Gets the Points.

    @return the Points value.*/
    public FloatPoint[] getPoints() {
        // Returns the stored array itself, or null for a gradient built from a path.
        return this.points;
    }

    /**
    Gets the Path2.

    @return the Path2 value.*/
    public GraphicsPath2 getPath2() {
        return this.path2;
    }

    /**
    Gets the Center Point.

    @return the Center Point value.*/
    public FloatPoint getCenterPoint() {
        return this.centerPoint;
    }

    /**
    Sets the Center Point.

    @param value The Center Point value.*/
    public void setCenterPoint(FloatPoint value) {
        value.copyTo(this.centerPoint);
    }

    /**
    Gets the Focus Point.

    @return the Focus Point value.*/
    public FloatPoint getFocusPoint() {
        return this.focusPoint;
    }

    /**
    Sets the Focus Point.

    @param value The Focus Point value.*/
    public void setFocusPoint(FloatPoint value) {
        value.copyTo(this.focusPoint);
    }

}
