/*
 * Converts a visited shape tree into a GraphicsPath2. Visiting a StyledPath starts a new figure
 * with that path's fill mode. Each ClosedPath opens a fresh segment list, and its polyline and
 * Bezier segments are converted to internal points and appended to it. When the ClosedPath ends,
 * the list is added to the figure with the path's closed flag, unless it holds no segments.
 * Because endVisit(ClosedPath) adds to the current figure, a StyledPath or an explicit figure must
 * be visited before any ClosedPath ends.
 */
package com.aspose.drawing.internal.path2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.geometry2.GeometryConverter2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.imaging2.PathSegmentList;
import com.aspose.drawing.internal.paths3.BezierPath;
import com.aspose.drawing.internal.paths3.PointPath;
import com.aspose.drawing.internal.pathmodel.BezierPoints;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.ShapeVisitor;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.uri.MathUtil;

public class PathBuilder extends ShapeVisitor {
    /**
     * Null until visit(StyledPath) or visit(GraphicsPath2) sets it; each new StyledPath replaces
     * it rather than clearing it.
     */
    private GraphicsPath2 figure;
    /**
     * Segments of the ClosedPath being visited; a new list replaces it at the start of each
     * ClosedPath.
     */
    private PathSegmentList segments = new PathSegmentList();

    public GraphicsPath2 getFigure() {
        return this.figure;
    }

    /**
     * Makes an existing figure current so that later closed paths are added to it; subclasses use
     * this to switch back to an earlier figure.
     */
    protected void visit(GraphicsPath2 figure) {
        this.figure = figure;
    }

    @Override
    public void visit(StyledPath path) {
        this.figure = new GraphicsPath2(path.getFillMode());
    }

    @Override
    public void visit(ClosedPath closedPath) {
        this.segments = new PathSegmentList();
    }

    @Override
    public void endVisit(ClosedPath closedPath) {
        if (this.segments == null) {
            return;
        }
        // A ClosedPath with no segments adds nothing, so the figure is left unchanged.
        if (this.segments.getLinkedSegments().length == 0) {
            return;
        }
        this.segments.setClosed(closedPath.isClosed());
        this.figure.addFigure(this.segments);
    }

    @Override
    public void visit(PolyLineSegment segment) {
        FloatPoint[] points = GeometryConverter2.toInternalPoints(segment.getPoints().toArray(new PointF[0]));
        // An empty or single-point array is added unchanged; otherwise every point is compared
        // with the first, stopping at the first difference.
        if (points.length > 1) {
            boolean alignedX = true;
            FloatPoint first = points[0];
            for (int j = 1; j < points.length; j++) {
                if (FloatPoint.notEqualValues(first, points[j])) {
                    alignedX = false;
                    break;
                }
            }
            // All points coincide: move the last one half a unit to the right
            if (alignedX) {
                // For example, three copies of (4, 7) become (4, 7), (4, 7), (4.5, 7), which gives
                // the polyline a nonzero length.
                points[points.length - 1] = new FloatPoint(first.getX() + 0.5f, first.getY());
            }
        }
        this.segments.addSegment(new PointPath(points));
    }

    @Override
    public void visit(BezierSegment segment) {
        BezierPoints curve = segment.getCurve();
        // A curve whose points coincide to two decimals is added as a straight segment
        if (MathUtil.roundToDigits((double) curve.getStart().getX(), 2) == MathUtil.roundToDigits((double) curve.getControl1().getX(), 2)
                && MathUtil.roundToDigits((double) curve.getStart().getY(), 2) == MathUtil.roundToDigits((double) curve.getControl1().getY(), 2)
                && MathUtil.roundToDigits((double) curve.getControl1().getX(), 2) == MathUtil.roundToDigits((double) curve.getControl2().getX(), 2)
                && MathUtil.roundToDigits((double) curve.getControl1().getY(), 2) == MathUtil.roundToDigits((double) curve.getControl2().getY(), 2)
                && MathUtil.roundToDigits((double) curve.getControl2().getX(), 2) == MathUtil
                        .roundToDigits((double) curve.getEnd().getX(), 2)
                && MathUtil.roundToDigits((double) curve.getControl2().getY(), 2) == MathUtil
                        .roundToDigits((double) curve.getEnd().getY(), 2)) {
            // For example, start (1.001, 2), both controls (1.004, 2) and end (1.002, 2) all round
            // to (1.00, 2.00), so only start and end are kept; the check chains start to control1
            // to control2 to end, so any neighbouring pair that differs after rounding keeps the
            // curve.
            FloatPoint[] points = GeometryConverter2
                    .toInternalPoints(new PointF[] { curve.getStart(), curve.getEnd() });
            this.segments.addSegment(new PointPath(points));
            return;
        }
        // Otherwise all four points are kept, in the order start, control1, control2, end.
        FloatPoint[] points = GeometryConverter2
                .toInternalPoints(new PointF[] { curve.getStart(), curve.getControl1(), curve.getControl2(),
                        curve.getEnd() });
        this.segments.addSegment(new BezierPath(points));
    }
}
