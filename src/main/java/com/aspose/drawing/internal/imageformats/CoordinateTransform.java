/*
 * Guards a pair of shapes against coordinates that are too small, too large or too far from the
 * origin. Each constructor builds one combined bounding box for its two inputs with ShapeVisitor
 * objects. If isSafe rejects that box, computeScale picks an offset and a scale, and the inputs'
 * points are shifted and then multiplied in place. The instance keeps transformed, scale and the
 * offsets so that a later apply call can map result points back. Construct first, compute on the
 * changed inputs, then pass the results to apply.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.geometry3.CurveIntersection;
import com.aspose.drawing.internal.raster2.BezierBasis;
import com.aspose.drawing.internal.raster2.CharMap;
import com.aspose.drawing.internal.raster2.Classifier;
import com.aspose.drawing.internal.raster2.GlyphMetrics;
import com.aspose.drawing.internal.raster2.PathCursor;
import com.aspose.drawing.internal.raster2.Point2;
import com.aspose.drawing.internal.raster2.ShapeVisitor;
import com.aspose.drawing.internal.uri.MathUtil;

public class CoordinateTransform {
    /**
     * Set only when a non-identity transform was applied to the inputs; while it is false, both
     * apply methods leave points alone.
     */
    private boolean transformed;
    private double scale;
    private double offsetX;
    private double offsetY;

    private static final double epsilon = 0.001;

    /**
     * Upper bound of 16384 for box sides and for the absolute value of every box edge; epsilon is
     * the lower bound for sides.
     */
    private static final double maxExtent = (double)0x4000;

    /**
     * Both cursors are changed in place when a transform is needed, so callers must keep working
     * on these same objects afterwards.
     */
    public CoordinateTransform(PathCursor path, PathCursor prototype) {
        transformed = false;
        scale = 1.0f;

        ShapeVisitor pathVisitor = new ShapeVisitor();
        ShapeVisitor prototypeVisitor = new ShapeVisitor();
        path.accept(pathVisitor);
        prototype.accept(prototypeVisitor);
        pathVisitor.union(prototypeVisitor);

        // The checks run on pathVisitor after it is merged with the prototype's visitor, so one
        // scale and one offset serve both shapes.
        if (!isSafe(pathVisitor)) {
            computeScale(pathVisitor);
            if ((scale != 1.0) || (offsetX != 0.0) || (offsetY != 0.0)) {
                applyToPath(path);
                applyToPath(prototype);
                transformed = true;
            }
        }
    }

    /**
     * Only the first two points of each getPoints array form a box, so each array needs at least
     * two entries; the whole arrays are then changed in place.
     */
    public CoordinateTransform(GlyphMetrics instance, GlyphMetrics prototype) {
        transformed = false;
        scale = 1.0f;

        Point2[] instanceBounds = instance.getPoints();
        Point2[] prototypeBounds = prototype.getPoints();

        ShapeVisitor metricsVisitor = new ShapeVisitor();
        metricsVisitor.start(new Point2(instanceBounds[0].getX(), instanceBounds[0].getY()));
        metricsVisitor.include(instanceBounds[1]);

        ShapeVisitor prototypeVisitor = new ShapeVisitor();
        prototypeVisitor.start(new Point2(prototypeBounds[0].getX(), prototypeBounds[0].getY()));
        prototypeVisitor.include(prototypeBounds[1]);

        metricsVisitor.union(prototypeVisitor);

        initialize(metricsVisitor, instanceBounds, prototypeBounds);
    }

    /**
     * The font contributes all of its geometry through include, while the metrics contribute only
     * the box of their first two points.
     */
    public CoordinateTransform(BezierBasis font, GlyphMetrics metrics) {
        transformed = false;
        scale = 1.0f;

        Point2[] fontBounds = font.getPoints();
        Point2[] metricsBounds = metrics.getPoints();

        ShapeVisitor fontVisitor = new ShapeVisitor();
        fontVisitor.include(font);

        ShapeVisitor metricsVisitor = new ShapeVisitor();
        metricsVisitor.start(new Point2(metricsBounds[0].getX(), metricsBounds[0].getY()));
        metricsVisitor.include(metricsBounds[1]);

        fontVisitor.union(metricsVisitor);

        initialize(fontVisitor, fontBounds, metricsBounds);
    }

    public CoordinateTransform(CharMap charMap, GlyphMetrics metrics) {
        transformed = false;
        scale = 1.0;

        Point2[] charMapBounds = charMap.getPoints();
        Point2[] metricsBounds = metrics.getPoints();

        ShapeVisitor charMapVisitor = new ShapeVisitor();
        charMapVisitor.include(charMap);

        ShapeVisitor metricsVisitor = new ShapeVisitor();
        metricsVisitor.start(new Point2(metricsBounds[0].getX(), metricsBounds[0].getY()));
        metricsVisitor.include(metricsBounds[1]);

        charMapVisitor.union(metricsVisitor);

        initialize(charMapVisitor, charMapBounds, metricsBounds);
    }

    /**
     * Reverses the input transform: divide by scale, then subtract the offset, the opposite order
     * of applyToPoints. Example with offset 5 and scale 2: an input of 1 became (1+5)*2 = 12, and
     * 12/2-5 gives 1 back.
     */
    public final void apply(Classifier classifier) {
        if (transformed) {
            for (int i = 0; i < classifier.getCount(); i++) {
                Point2 coordinate = classifier.getPoint(i);
                coordinate.setX(coordinate.getX() / scale);
                coordinate.setY(coordinate.getY() / scale);
                coordinate.setX(coordinate.getX() - offsetX);
                coordinate.setY(coordinate.getY() - offsetY);
            }
        }
    }

    /**
     * Same reverse mapping, applied only to the first count points of the intersection, so count
     * must not exceed the points it holds.
     */
    public final void apply(CurveIntersection intersection, int count) {
        if (transformed) {
            for (int i = 0; i < count; i++) {
                Point2 point = intersection.getPoint(i);
                point.setX(point.getX() / scale);
                point.setY(point.getY() / scale);
                point.setX(point.getX() - offsetX);
                point.setY(point.getY() - offsetY);
            }
        }
    }

    private void initialize(ShapeVisitor visitor, Point2[] bounds1, Point2[] bounds2) {
        if (!isSafe(visitor)) {
            computeScale(visitor);
            if ((scale != 1.0) || (offsetX != 0.0) || (offsetY != 0.0)) {
                applyToPoints(bounds1);
                applyToPoints(bounds2);
                transformed = true;
            }
        }
    }

    /**
     * Shifting comes before scaling, so the box's minimum corner lands on the origin and then
     * stays there while the box is scaled.
     */
    private void applyToPoints(Point2[] points) {
        for (int i = 0; i < points.length; i++) {
            points[i].setX(points[i].getX() + offsetX);
            points[i].setY(points[i].getY() + offsetY);
            points[i].setX(points[i].getX() * scale);
            points[i].setY(points[i].getY() * scale);
        }
    }

    private void applyToPath(PathCursor path) {
        for (int i = 0; i < path.degree(); i++) {
            path.pointAt(i).setX(path.pointAt(i).getX() + offsetX);
            path.pointAt(i).setY(path.pointAt(i).getY() + offsetY);
            path.pointAt(i).setX(path.pointAt(i).getX() * scale);
            path.pointAt(i).setY(path.pointAt(i).getY() * scale);
        }
    }

    // Moves the bounds to the origin and scales them into the epsilon..maxExtent range.
    private void computeScale(ShapeVisitor visitor) {
        double width = visitor.getWidth();
        double height = visitor.getHeight();

        double maxDimension = MathUtil.max(width, height);
        double minDimension = MathUtil.min(width, height);

        // When one side is zero, the other side is used as the minimum, so a flat box still gets
        // enlarged. If both sides are zero, minDimension stays 0 and scale stays 1.
        if (width == 0.0) minDimension = height;
        else if (height == 0.0) minDimension = width;

        // Shrinking wins over enlarging. Example: a box 32768 wide gets scale 16384/32768 = 0.5. A
        // box 0.0002 by 0.0005 gets scale 0.001/0.0002 = 5 and becomes 0.001 by 0.0025.
        if (maxDimension > maxExtent) scale = maxExtent / maxDimension;
        else if (minDimension < epsilon && minDimension != 0.0) scale = epsilon / minDimension;

        // The offset is always set, so a box that is far from the origin but otherwise sized
        // within range is only shifted, with scale left at 1.
        offsetX = -visitor.getMinX();
        offsetY = -visitor.getMinY();
    }

    private boolean isSafe(ShapeVisitor visitor) {
        // Both sides must lie strictly between epsilon and maxExtent, and every edge must lie
        // within maxExtent of zero; any failure triggers a transform.
        return (visitor.getWidth() > epsilon) && (visitor.getHeight() > epsilon) &&
                (visitor.getWidth() < maxExtent) && (visitor.getHeight() < maxExtent) &&
                (MathUtil.abs(visitor.getMinX()) < maxExtent) &&
                (MathUtil.abs(visitor.getMaxX()) < maxExtent) &&
                (MathUtil.abs(visitor.getMinY()) < maxExtent) &&
                (MathUtil.abs(visitor.getMaxY()) < maxExtent);
    }
}
