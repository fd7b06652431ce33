/*
 * Builds a path from child segments, polylines or cubic Bezier pieces, and carries a flag saying
 * whether the figure is closed. The static factories create an empty path, set the flag and call
 * the matching append method, which adds one new segment as a child. Transforming and copying
 * forward to each child, and simplify can collapse an all-polyline path into a single polyline.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

@SerializableAttribute
public class ClosedPath extends CompositeNode {
    private boolean closed;

    public static ClosedPath fromPoints(PointF[] points, boolean closed) {
        ClosedPath path = new ClosedPath();
        path.closed = closed;
        path.appendPoints(points);
        return path;
    }

    /**
     * The closed flag is not set here, so a line path stays open.
     */
    public static ClosedPath fromLine(PointF startPoint, PointF endPoint) {
        ClosedPath path = new ClosedPath();
        path.appendLine(startPoint, endPoint);
        return path;
    }

    public static ClosedPath fromRectangle(RectangleF rect) {
        ClosedPath path = new ClosedPath();
        path.closed = true;
        path.appendRectangle(rect);
        return path;
    }

    public static ClosedPath fromBezier(PointF[] bezierPoints) {
        ClosedPath path = new ClosedPath();
        path.closed = false;
        path.appendBezier(bezierPoints);
        return path;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public void accept(ShapeVisitor visitor) {
        if (isVisible()) {
            visitor.visit(this);
            super.accept(visitor);
            visitor.endVisit(this);
        }
    }

    public void appendPoints(PointF[] points) {
        PolyLineSegment segment = new PolyLineSegment(points);
        addChild(segment);
    }

    public void appendLine(PointF startPoint, PointF endPoint) {
        PolyLineSegment segment = new PolyLineSegment();
        List<PointF> points = segment.getPoints();
        points.addItem(startPoint);
        points.addItem(endPoint);
        addChild(segment);
    }

    public void appendRectangle(RectangleF rect) {
        PolyLineSegment segment = new PolyLineSegment();
        List<PointF> points = segment.getPoints();
        // Corners go top-left, top-right, bottom-right, bottom-left with no repeated first point;
        // closing the figure is left to the closed flag.
        points.addItem(new PointF(rect.getLeft(), rect.getTop()));
        points.addItem(new PointF(rect.getRight(), rect.getTop()));
        points.addItem(new PointF(rect.getRight(), rect.getBottom()));
        points.addItem(new PointF(rect.getLeft(), rect.getBottom()));
        addChild(segment);
    }

    /**
     * Consecutive curves share endpoints, so each segment takes four points starting at every
     * third index; seven points give segments 0 to 3 and 3 to 6, points past the last full group
     * are ignored, and fewer than four add nothing.
     */
    public void appendBezier(PointF[] bezierPoints) {
        int n = bezierPoints.length;
        for (int i = 0; i < n - 3; i += 3) {
            BezierSegment segment = new BezierSegment(bezierPoints[i], bezierPoints[i + 1], bezierPoints[i + 2], bezierPoints[i + 3]);
            addChild(segment);
        }
    }

    /**
     * Each item the source yields must be a BezierPoints, or the cast throws.
     */
    public void appendSegments(SegmentSource adapter) {
        Iterator iterator = adapter.getSegments().iterator();
        while (iterator.hasNext()) {
            BezierPoints bp = (BezierPoints) iterator.next();
            addChild(new BezierSegment(bp));
        }
    }

    public void applyTransform(Matrix2 transformMatrix) {
        // Every child must implement Transformable; the cast throws ClassCastException for any
        // child that does not.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ((Transformable) getChild(i)).applyTransform(transformMatrix);
        }
    }

    /**
     * Children are copied through Copyable, so the new path owns its own segments and keeps the
     * same closed flag.
     */
    public ClosedPath copy() {
        ClosedPath path = new ClosedPath();
        path.closed = closed;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            SlideObject finalChild = ((Copyable) getChild(i)).copy();
            path.addChild(finalChild);
        }
        return path;
    }

    /**
     * Merges all polyline children into a single polyline, dropping consecutive points
     * that coincide after rounding to the given precision.
     *
     * @return false if any child is not a polyline
     */
    public boolean simplify(int precision) {
        int count = getChildCount();
        boolean multipleLines = false;

        // The flag ends true only when there is at least one child and every child is a polyline,
        // so an empty path also returns false.
        for (int i = 0; i < count; i++) {
            if (!TypeHelper.isInstance(getChild(i), PolyLineSegment.class)) {
                multipleLines = false;
                break;
            }
            multipleLines = true;
        }

        if (!multipleLines) {
            return false;
        }

        List<PointF> result = new List<PointF>();
        // lastPoint tracks the last kept point, so each point is compared with what was actually
        // written rather than its raw predecessor.
        PointF lastPoint = PointF.getEmpty();

        for (int i = 0; i < count; i++) {
            PolyLineSegment pls = TypeHelper.asType(getChild(i), PolyLineSegment.class);
            Iterator iterator = pls.getPoints().iterator();
            try {
                while (iterator.hasNext()) {
                    PointF point = (PointF) iterator.next();
                    if (!result.isEmpty()) {
                        // Differences are rounded, not compared exactly; at precision 2, (1.004,
                        // 1) after (1, 1) rounds to (0, 0) and is dropped.
                        float dx = (float) MathUtil.round((double) (point.getX() - lastPoint.getX()), precision);
                        float dy = (float) MathUtil.round((double) (point.getY() - lastPoint.getY()), precision);
                        if (Single.isEqual(dx, 0.0f) && Single.isEqual(dy, 0.0f)) {
                            continue;
                        }
                    }
                    result.addItem(point);
                    point.CloneTo(lastPoint);
                }
            } finally {
                // The iterator is disposed even when iteration fails, if it implements Disposable.
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // The old children are replaced by one polyline over the merged list; the closed flag is
        // unchanged.
        clearChildren();
        addChild(new PolyLineSegment(result));

        return true;
    }
}
