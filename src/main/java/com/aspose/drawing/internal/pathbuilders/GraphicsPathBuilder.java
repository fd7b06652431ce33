/*
 * Builds a GraphicsPath while walking a path model. A styled path starts a new GraphicsPath with
 * its fill mode, and a closed path starts a fresh segment list. Polyline and Bezier segments are
 * converted to internal points and appended to that list. When a closed path ends, its list
 * becomes a figure of the current path with the closed flag, unless the list has no linked
 * segments. Visits must nest in this order, since segments go into the current list and figures
 * into the current path.
 */
package com.aspose.drawing.internal.pathbuilders;

import com.aspose.drawing.PointF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.geometry2.GeometryConverter2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.PathSegmentList;
import com.aspose.drawing.internal.paths3.BezierPath;
import com.aspose.drawing.internal.paths3.PointPath;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.pathmodel.BezierPoints;
import com.aspose.drawing.internal.pathmodel.ShapeVisitor;

public class GraphicsPathBuilder extends ShapeVisitor {
    /**
     * Null until a StyledPath has been visited.
     */
    private GraphicsPath path;
    /**
     * Set at construction so that segments visited before any ClosedPath still have a list.
     */
    private PathSegmentList pathShapes = new PathSegmentList();

    public GraphicsPath getPath() {
        return path;
    }

    /**
     * Lets a subclass swap the current path, as RegionBuilder does to restore outer paths.
     */
    protected void setPath(GraphicsPath value) {
        path = value;
    }

    @Override
    public void visit(com.aspose.drawing.internal.pathmodel.StyledPath obj) {
        // Replaces any earlier path, which is lost unless a subclass saved it first.
        path = new GraphicsPath(obj.getFillMode());
    }

    @Override
    public void visit(com.aspose.drawing.internal.pathmodel.ClosedPath obj) {
        this.pathShapes = new PathSegmentList();
    }

    @Override
    public void endVisit(com.aspose.drawing.internal.pathmodel.ClosedPath obj) {
        if (this.pathShapes == null)
            return;

        // Figures with no linked segments are dropped.
        if (this.pathShapes.getLinkedSegments().length == 0)
            return;

        this.pathShapes.setClosed(obj.isClosed());
        // Needs a path set by an earlier StyledPath visit.
        this.path.addFigure(this.pathShapes);
    }

    @Override
    public void visit(com.aspose.drawing.internal.pathmodel.PolyLineSegment obj) {
        FloatPoint[] points = GeometryConverter2.toInternalPoints(obj.getPoints().toArray(new PointF[0]));
        // A polyline whose points all coincide gets a small horizontal extent.
        if (points.length > 1) {
            FloatPoint first = points[0];
            boolean isLine = true;
            for (int i = 1; i < points.length; i++) {
                if (FloatPoint.notEqualValues(first, points[i])) {
                    isLine = false;
                    break;
                }
            }
            // For example, (2,3),(2,3),(2,3) becomes (2,3),(2,3),(2.5,3), so the segment has
            // length.
            if (isLine) {
                points[points.length - 1] = new FloatPoint(first.getX() + 0.5f, first.getY());
            }
        }
        // Arrays of zero or one point reach here unchanged.
        this.pathShapes.addSegment(new PointPath(points));
    }

    @Override
    public void visit(com.aspose.drawing.internal.pathmodel.BezierSegment obj) {
        BezierPoints curve = obj.getCurve();
        // A curve whose points coincide (to two decimals) is added as a straight segment.
        if (MathUtil.round((double) curve.getStart().getX(), 2) == MathUtil.round((double) curve.getControl1().getX(), 2)
                && MathUtil.round((double) curve.getStart().getY(), 2) == MathUtil.round((double) curve.getControl1().getY(), 2)
                && MathUtil.round((double) curve.getControl1().getX(), 2) == MathUtil.round((double) curve.getControl2().getX(), 2)
                && MathUtil.round((double) curve.getControl1().getY(), 2) == MathUtil.round((double) curve.getControl2().getY(), 2)
                && MathUtil.round((double) curve.getControl2().getX(), 2) == MathUtil.round((double) curve.getEnd().getX(), 2)
                && MathUtil.round((double) curve.getControl2().getY(), 2) == MathUtil.round((double) curve.getEnd().getY(), 2)) {
            // For example, start (1,1), controls (1.004,1.001) and (1.003,1) and end (1,1.002) all
            // round to (1,1), so a two-point segment from start to end replaces the curve.
            FloatPoint[] points = GeometryConverter2.toInternalPoints(new PointF[]{
                    curve.getStart(), curve.getEnd()
            });
            this.pathShapes.addSegment(new PointPath(points));
        } else {
            FloatPoint[] points = GeometryConverter2.toInternalPoints(new PointF[]{
                    curve.getStart(),
                    curve.getControl1(),
                    curve.getControl2(),
                    curve.getEnd()
            });
            // Points go in curve order: start, first control, second control, end.
            this.pathShapes.addSegment(new BezierPath(points));
        }
    }
}
