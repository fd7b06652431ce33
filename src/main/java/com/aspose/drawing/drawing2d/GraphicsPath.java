package com.aspose.drawing.drawing2d;

import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.PathSegmentList;
import com.aspose.drawing.internal.geometry2.GeometryConverter;
import com.aspose.drawing.internal.geometry2.PathConverter;
import com.aspose.drawing.internal.geometry2.PaintAdapter;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ArrayFactory;
import com.aspose.drawing.internal.raster2.BezierSpline;
import com.aspose.drawing.internal.raster2.FillStyle;
import com.aspose.drawing.internal.raster2.FloatRectangle;
import com.aspose.drawing.internal.raster2.FloatPoint;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Represents a series of connected lines and curves.
 */
public class GraphicsPath implements Disposable {
    private com.aspose.drawing.internal.raster2.PathData internalPath;
    private boolean figureStarted;

    private final List<PathSegmentList> figures = new List<PathSegmentList>();

    static {
        // Runs once when the class is initialised and registers, under Point.class, a provider
        // that creates Points with the no-argument constructor.
        TypeHelper.register(Point.class,
                            new Provider() {
                                public Point createPoint() {
                                    return new Point();
                                }

                                @Override
                                public Object provide() {
                                    return createPoint();
                                }
                            });

    }

    /**
     * Initializes a new instance of the GraphicsPath class.
     */
    public GraphicsPath() {
        this.internalPath = new com.aspose.drawing.internal.raster2.PathData();
        // Native 1 corresponds to public FillMode 0 (Alternate); see toNativeFillMode.
        this.internalPath.setFillMode(1);
        this.figureStarted = true;
    }

    /**
     * Initializes a new instance of the System.Drawing.Drawing2D.GraphicsPath class
     * with the specified <see cref="com.aspose.drawing.drawing2d.FillMode" /> enumeration.
     *
     * @param fillMode The fillMode for the new System.Drawing.Drawing2D.GraphicsPath.
     */
    public GraphicsPath(int fillMode) {
        this.internalPath = new com.aspose.drawing.internal.raster2.PathData();
        this.internalPath.setFillMode(toNativeFillMode(fillMode));
        this.figureStarted = true;
    }

    /**
     * Initializes a new instance of the System.Drawing.Drawing2D.GraphicsPath class with
     * the specified array of points and an array of bytes. Both arrays must be
     * of the same length. Note: default FillMode = Alternate is used
     *
     * @param pts   An array of System.Drawing.PointF structures that define the points of
     *              this System.Drawing.Drawing2D.GraphicsPath object.
     * @param types An array of bytes that represent the path point types.
     */
    public GraphicsPath(PointF[] pts, byte[] types) {
        // Fill mode 0 is Alternate.
        this(pts, types, 0);
    }

    /**
     * Initializes a new instance of the System.Drawing.Drawing2D.GraphicsPath class with
     * the specified array of points and an array of bytes. Both arrays must be
     * of the same length. Note: default FillMode = Alternate is used
     *
     * @param pts   An array of System.Drawing.Point structures that define the points of
     *              this System.Drawing.Drawing2D.GraphicsPath object.
     * @param types An array of bytes that represent the path point types.
     */
    public GraphicsPath(Point[] pts, byte[] types) {
        this(pts, types, 0);
    }

    /**
     * Initializes a new instance of the System.Drawing.Drawing2D.GraphicsPath class with
     * the specified array of points, an array of bytes and FillMode. Both arrays must be
     * of the same length.
     *
     * @param pts      An array of System.Drawing.PointF structures that define the points of
     *                 this System.Drawing.Drawing2D.GraphicsPath object.
     * @param types    An array of bytes that represent the path point types.
     * @param fillMode Specifies how the interiors of shapes in this GraphicsPath are
     *                 filled.
     */
    public GraphicsPath(PointF[] pts, byte[] types, int fillMode) {
        if (pts == null || types == null)
            throw new ArgumentNullException();
        if (pts.length != types.length)
            throw new ArgumentException("Length mismatch");
        this.internalPath = new com.aspose.drawing.internal.raster2.PathData();
        this.internalPath.setFillMode(toNativeFillMode(fillMode));
        // figureStarted is not set here and keeps Java's default false, so the next add continues
        // from the last imported point with a line instead of a move.
        PathConverter.addPath(this.internalPath, pts, types);
    }

    /**
     * Initializes a new instance of the System.Drawing.Drawing2D.GraphicsPath class with
     * the specified array of points, an array of bytes and FillMode. Both arrays must be
     * of the same length.
     *
     * @param pts      An array of System.Drawing.Point structures that define the points of
     *                 this System.Drawing.Drawing2D.GraphicsPath object.
     * @param types    An array of bytes that represent the path point types.
     * @param fillMode Specifies how the interiors of shapes in this GraphicsPath are
     *                 filled.
     */
    public GraphicsPath(Point[] pts, byte[] types, int fillMode) {
        if (pts == null || types == null)
            throw new ArgumentNullException();
        if (pts.length != types.length)
            throw new ArgumentException("Length mismatch");
        this.internalPath = new com.aspose.drawing.internal.raster2.PathData();
        this.internalPath.setFillMode(toNativeFillMode(fillMode));
        // As with the PointF overload, figureStarted stays false, so the next add joins the last
        // imported point.
        PathConverter.addPath(this.internalPath, pts, types);
    }

    GraphicsPath(com.aspose.drawing.internal.raster2.PathData path) {
        this.internalPath = path;
        this.figureStarted = true;
    }

    /**
     * Wraps the given internal path without copying it. The add methods on the result write into that
     * same object until transform or reverse replace the field.
     */
    public static GraphicsPath wrapInternal(com.aspose.drawing.internal.raster2.PathData internalPath) {
        return new GraphicsPath(internalPath);
    }

    /**
     * Gets a value that determines how the interiors of shapes in this
     * GraphicsPath are filled.
     * @return Specifies how the interiors of shapes in this GraphicsPath are filled
     */
    public final int getFillMode() {
        // native 0 maps to Winding (1), native 1 maps to Alternate (0)
        switch (internalPath.getFillMode()) {
            case 0:
                return 1;
            case 1:
                return 0;
        }
        // Reached only when the native path holds a code other than 0 or 1.
        throw new InvalidOperationException("Unsupported FillMode.");
    }

    public final void setFillMode(int value) {
        internalPath.setFillMode(toNativeFillMode(value));
    }

    /**
     * Gets the points and point types that define this GraphicsPath object.
     * @return A PathData object holding the points and types of this path.
     */
    public final PathData getPathData() {
        PathData p = new PathData();
        // An empty path yields empty arrays here, because getPathPoints and getPathTypes throw
        // ArgumentException when there are no points.
        p.setPoints(internalPath.getPointCount() == 0
                        ? (PointF[]) ArrayFactory.unwrap(
                              ArrayFactory.createArray(TypeHelper.getType(PointF.class), 0))
                        : getPathPoints());
        p.setTypes(internalPath.getPointCount() == 0 ? new byte[0] : getPathTypes());
        return p;
    }

    /**
     * Gets the number of elements in the path types array and the path points array.
     * @return Returns an integer that represents the number of elements in the path
     *     types array and the path points array.
     */
    public final int getPointCount() {
        // each quadratic segment (verb 2) is expanded into a cubic one, adding one point
        return internalPath.getPointCount() + PathConverter.countSegmentType(internalPath, 2);
    }

    /**
     * Gets an array of bytes that specifies the type of each element in the
     * path points array and whether each point is the endpoint for a figure, it is
     * part of a curve, or it is part of a line.
     *
     * @return An array of bytes that specify the type of each element in the
     *     path points array and whether each point is the endpoint for a figure.
     */
    public final byte[] getPathTypes() {
        // Throws ArgumentException on an empty path; getPathData checks for this first.
        if (internalPath.getPointCount() == 0)
            throw new ArgumentException();
        // The array is sized by getPointCount, which adds one slot per quadratic segment. Each
        // branch below must write exactly as many entries as getPathPoints writes points for that
        // verb, or the two arrays fall out of step.
        byte[] arr = new byte[getPointCount()];
        int c = 0;
        com.aspose.drawing.internal.raster2.PathData.PathEnumerator enumerator = new com.aspose.drawing.internal.raster2.PathData.PathEnumerator(internalPath);
        int pt = enumerator.next();
        // verbs: 0 move, 1 line, 2 quadratic, 3 conic, 4 cubic, 5 close, 6 done
        for (; pt != 6; pt = enumerator.next())
            switch (pt) {
                case 0:
                    arr[c++] = 0;
                    break;
                case 1:
                    arr[c++] = 1;
                    break;
                // Quadratic and cubic segments both produce three entries of type 3, matching the
                // three cubic points getPathPoints emits for either.
                case 2:
                case 4:
                    arr[c++] = 3;
                    arr[c++] = 3;
                    arr[c++] = 3;
                    break;
                case 3:
                    throw new ArgumentException();
                // Close adds no entry of its own; it sets the 0x80 flag on the type of the last
                // point written. A close before any point is ignored because there is no entry to
                // mark.
                case 5:
                    if (c > 0)
                        arr[c - 1] |= 0x80;
                    break;
                default:
                    break;
            }
        return arr;
    }

    /**
     * Gets an array of System.Drawing.PointF structures that represents the points
     * in the path.
     *
     * @return An array of System.Drawing.PointF structures that represents the points
     *     in the path.
     */
    public final PointF[] getPathPoints() {
        // Throws ArgumentException on an empty path; getPathData checks for this first.
        if (internalPath.getPointCount() == 0)
            throw new ArgumentException();
        FloatPoint[] points = internalPath.getPoints();
        int length = points.length;
        int extraPoints = PathConverter.countSegmentType(internalPath, 2);
        PointF[] p;
        // Without quadratic segments, stored and returned points correspond one to one, so they
        // are converted directly without walking the verbs.
        if (extraPoints == 0) {
            p = new PointF[length];
            for (int i = 0; i < length; i++)
                p[i] = GeometryConverter.toPointF(points[i]);
        } else {
            p = (PointF[]) ArrayFactory.unwrap(
                    ArrayFactory.createArray(TypeHelper.getType(PointF.class), length + extraPoints));
            int c = 0;
            int l = 0;
            com.aspose.drawing.internal.raster2.PathData.PathEnumerator enumerator = new com.aspose.drawing.internal.raster2.PathData.PathEnumerator(internalPath);
            // l indexes the stored points and c the returned ones. Move and line consume one
            // stored point each, cubic consumes three, and close and done consume none. The count
            // written per verb must match what getPathTypes writes for the same verb.
            for (int pt = enumerator.next(); pt != 6; pt = enumerator.next())
                switch (pt) {
                    case 0:
                    case 1:
                        GeometryConverter.toPointF(points[l++]).CloneTo(p[c++]);
                        break;
                    // A quadratic segment stores two points (control and end) but is returned as
                    // three cubic points, which is why the array was sized length + extraPoints.
                    // Its start is p[c - 1], the point already written for the previous verb, so a
                    // quadratic must follow a point written earlier.
                    case 2: {
                        // quadratic segment converted to cubic control points
                        PointF[] pts = PathConverter.toBezierCurve(new PointF[] {p[c - 1],
                            GeometryConverter.toPointF(points[l++]), GeometryConverter.toPointF(points[l++])
                        });
                        pts[1].CloneTo(p[c++]);
                        pts[2].CloneTo(p[c++]);
                        pts[3].CloneTo(p[c++]);
                        break;
                    }
                    // Conic segments (verb 3) have no representation in the returned array and are
                    // rejected.
                    case 3:
                        throw new ArgumentException();
                    case 4:
                        GeometryConverter.toPointF(points[l++]).CloneTo(p[c++]);
                        GeometryConverter.toPointF(points[l++]).CloneTo(p[c++]);
                        GeometryConverter.toPointF(points[l++]).CloneTo(p[c++]);
                        break;
                    default:
                        break;
                }
        }
        return p;
    }

    public final com.aspose.drawing.internal.raster2.PathData getInternalPath() {
        return internalPath;
    }

    /**
     * Releases all resources used by this System.Drawing.Drawing2D.GraphicsPath
     * object.
     */
    @Override
    public final void dispose() {
    }

    public final Object deepClone() {
        // Only the segment data is copied. The figures list is not, and the clone's figureStarted
        // starts true from the default constructor.
        GraphicsPath result = new GraphicsPath();
        result.internalPath.copyFrom(internalPath);
        return result;
    }

    /**
     * Adds an elliptical arc to the current figure.
     *
     * @param rect       The bounding rectangle that defines the ellipse from which the arc
     *                   is drawn.
     * @param startAngle The starting angle of the arc, measured in degrees clockwise from
     *                   the x-axis.
     * @param sweepAngle The angle between startAngle and the ending of the arc.
     */
    public final void addArc(RectangleF rect, float startAngle, float sweepAngle) {
        // figureStarted decides whether the arc begins a new figure or is joined to the current
        // point.
        internalPath.addArc(GeometryConverter.fromRectangleF(rect), startAngle, sweepAngle, figureStarted, false);
        figureStarted = false;
    }

    /**
     * Adds an elliptical arc to the current figure.
     *
     * @param x          The x coordinate of the upper-left corner of the rectangular
     *                   region defining the ellipse from which the arc is drawn.
     * @param y          The y coordinate of the upper-left corner of the rectangular
     *                   region defining the ellipse from which the arc is drawn.
     * @param width      The width of the rectangular region defining the ellipse from
     *                   which the arc is drawn.
     * @param height     The height of the rectangular region defining the ellipse from
     *                   which the arc is drawn.
     * @param startAngle The starting angle of the arc, measured in degrees clockwise from
     *                   the x-axis.
     * @param sweepAngle The angle between startAngle and the ending of the arc.
     */
    public final void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        this.addArc(new RectangleF(x, y, width, height), startAngle, sweepAngle);
    }

    /**
     * Adds a cubic Bezier curve to the current figure. If the current figure
     * already contains points, the Bezier curve is added to the figure with a
     * straight line connecting the last point to the starting point of the curve.
     * If the figure is empty, the curve becomes the start point of the figure.
     *
     * @param pt1 The starting point of the Bezier curve.
     * @param pt2 The first control point for the Bezier curve.
     * @param pt3 The second control point for the Bezier curve.
     * @param pt4 The ending point of the Bezier curve.
     */
    public final void addBezier(PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
        addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
    }

    /**
     * Adds a cubic Bezier curve to the current figure. If the current figure
     * already contains points, the Bezier curve is added to the figure with a
     * straight line connecting the last point to the starting point of the curve.
     * If the figure is empty, the curve becomes the start point of the figure.
     *
     * @param x1 The x coordinate of the starting point of the Bezier curve.
     * @param y1 The y coordinate of the starting point of the Bezier curve.
     * @param x2 The x coordinate of the first control point for the Bezier curve.
     * @param y2 The y coordinate of the first control point for the Bezier curve.
     * @param x3 The x coordinate of the second control point for the Bezier curve.
     * @param y3 The y coordinate of the second control point for the Bezier curve.
     * @param x4 The x coordinate of the ending point of the Bezier curve.
     * @param y4 The y coordinate of the ending point of the Bezier curve.
     */
    public final void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // A new figure starts with moveTo pt1. An open figure gets a straight line from the
        // current point to pt1 before the curve.
        if (figureStarted)
            internalPath.moveTo(x1, y1);
        else
            internalPath.lineTo(x1, y1);
        internalPath.cubicTo(x2, y2, x3, y3, x4, y4);
        figureStarted = false;
    }

    /**
     * Adds a sequence of connected cubic Bezier curves to the current figure.
     *
     * @param points An array of System.Drawing.Point structures that represent the
     *               control points for the Bezier curves.
     */
    public final void addBeziers(Point[] points) {
        if (points == null)
            throw new ArgumentNullException("points");
        // Converts and delegates, so the length checks happen once in the PointF overload.
        PointF[] pf = (PointF[]) ArrayFactory.unwrap(
                ArrayFactory.createArray(TypeHelper.getType(PointF.class), points.length));
        for (int i = 0; i < points.length; ++i)
            Point.to_PointF(points[i]).CloneTo(pf[i]);
        this.addBeziers(pf);
    }

    /**
     * Adds a sequence of connected cubic Bezier curves to the current figure.
     *
     * @param points An array of System.Drawing.PointF structures that represent the
     *               control points for the Bezier curves; a start point followed by
     *               sets of three points.
     */
    public final void addBeziers(PointF[] points) {
        if (points == null)
            throw new ArgumentNullException("points");
        // Needs a start point plus three points per curve, so valid lengths are 4, 7, 10 and so
        // on. Seven points give two curves.
        if (points.length < 4 || (points.length - 4) % 3 != 0)
            throw new ArgumentException("Parameter is not valid.");
        // s is a private copy, so advancing it never changes points[0] in the caller's array.
        PointF s = new PointF(points[0].getX(), points[0].getY());
        for (int i = 1; i < points.length; i = i + 3) {
            // Only the first curve goes through addBezier. Every later curve continues directly
            // from s, the point where the previous curve ended.
            if (i == 1)
                addBezier(s, points[i], points[i + 1], points[i + 2]);
            else
                internalPath.cubicTo(points[i].getX(), points[i].getY(), points[i + 1].getX(),
                                     points[i + 1].getY(), points[i + 2].getX(), points[i + 2].getY());
            points[i + 2].CloneTo(s);
        }
    }

    /**
     * Adds a closed curve to this path. A cardinal spline curve is used because the
     * curve travels through each of the points in the array.
     *
     * @param points An array of System.Drawing.PointF structures that define the curve.
     */
    public final void addClosedCurve(PointF[] points) {
        addClosedCurve(points, 0.5f);
    }

    /**
     * Adds a closed curve to this path. A cardinal spline curve is used because the
     * curve travels through each of the points in the array.
     *
     * @param points  An array of System.Drawing.PointF structures that define the curve.
     * @param tension A value from 0 through 1 that specifies the amount that the curve
     *                bends between control points. The higher the value, the greater the
     *                bend of the curve.
     */
    public final void addClosedCurve(PointF[] points, float tension) {
        BezierSpline.addCardinalClosedCurve(internalPath, GeometryConverter.toInternalPoints(points), tension);
        // The closed curve ends its figure, so the next add starts a new one.
        figureStarted = true;
    }

    /**
     * Adds a curve to the current figure.
     *
     * @param points An array of System.Drawing.Point structures that represents points
     *               that define the curve.
     */
    public final void addCurve(Point[] points) {
        if (points == null)
            throw new ArgumentNullException("points");
        PointF[] pf = (PointF[]) ArrayFactory.unwrap(
                ArrayFactory.createArray(TypeHelper.getType(PointF.class), points.length));
        for (int i = 0; i < points.length; ++i)
            Point.to_PointF(points[i]).CloneTo(pf[i]);
        this.addCurve(pf);
    }

    /**
     * Adds a curve to the current figure.
     *
     * @param points An array of System.Drawing.PointF structures that represents points
     *               that define the curve.
     */
    public final void addCurve(PointF[] points) {
        addCurve(points, 0.5f);
    }

    /**
     * Adds a curve to the current figure. A cardinal spline curve is used because
     * the curve travels through each of the points in the array.
     *
     * @param points  An array of System.Drawing.PointF structures that represents points
     *                that define the curve.
     * @param tension A value from 0 through 1 that specifies the amount that the curve
     *                bends between control points. The higher the value, the greater the
     *                bend of the curve.
     */
    public final void addCurve(PointF[] points, float tension) {
        // figureStarted decides whether the curve begins a new figure or joins the current point.
        BezierSpline.addCurve(internalPath, GeometryConverter.toInternalPoints(points), tension, figureStarted);
        figureStarted = false;
    }

    /**
     * Adds a curve to the current figure. A cardinal spline curve is used because
     * the curve travels through each of the points in the array.
     *
     * @param points           An array of System.Drawing.PointF structures that represents
     *                         points that define the curve.
     * @param offset           The index of the first point to use in points to define the
     *                         beginning of the curve.
     * @param numberOfSegments The number of curve segments to draw using the starting
     *                         point at the offset position of the points array.
     * @param tension          A value from 0 through 1 that specifies how much the curve bends
     *                         between control points. The higher the tension, the greater the
     *                         bend of the curve.
     */
    public final void addCurve(PointF[] points, int offset, int numberOfSegments, float tension) {
        if (points == null)
            throw new ArgumentNullException("points");
        // offset + numberOfSegments must stay below points.length because each segment needs an
        // end point. With 5 points and offset 1, at most 3 segments are allowed.
        if (points.length < 2 || offset < 0 || numberOfSegments <= 0 || (offset + numberOfSegments) >= points.length)
            throw new ArgumentException("Parameter is not valid.");

        FloatPoint[] internalPoints = GeometryConverter.toInternalPoints(points);
        // This overload neither reads nor changes figureStarted.
        BezierSpline.addCurveSegment(internalPath, internalPoints, offset, numberOfSegments, tension);
    }

    /**
     * Adds an ellipse to the current path.
     *
     * @param rect A System.Drawing.RectangleF structure that represents the bounding
     *             rectangle that defines the ellipse.
     */
    public final void addEllipse(RectangleF rect) {
        internalPath.addEllipse(GeometryConverter.fromRectangleF(rect));
        // The ellipse is a closed figure, so the next add starts a new one.
        figureStarted = true;
    }

    /**
     * Adds an ellipse to the current path.
     *
     * @param x      The x-coordinate of the top left corner of the bounding rectangle
     *               that defines the ellipse.
     * @param y      The y-coordinate of the top left corner of the bounding rectangle
     *               that defines the ellipse.
     * @param width  Width of the bounding rectangle that defines the ellipse.
     * @param height Height of the bounding rectangle that defines the ellipse.
     */
    public final void addEllipse(float x, float y, float width, float height) {
        this.addEllipse(new RectangleF(x, y, width, height));
    }

    /**
     * Adds a line segment to this path.
     *
     * @param pt1 A System.Drawing.PointF structure that represents the starting point of
     *            the line.
     * @param pt2 A System.Drawing.PointF structure that represents the endpoint of
     *            the line.
     */
    public final void addLine(PointF pt1, PointF pt2) {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    /**
     * Adds a line segment to this path.
     *
     * @param x1 The x-coordinate of the starting point of the line.
     * @param y1 The y-coordinate of the starting point of the line.
     * @param x2 The x-coordinate of the endpoint of the line.
     * @param y2 The y-coordinate of the endpoint of the line.
     */
    public final void addLine(float x1, float y1, float x2, float y2) {
        if (figureStarted) {
            internalPath.moveTo(x1, y1);
        } else {
            // tryGetLastPoint returns its result through the one-element array; CloneTo then
            // copies it into lastPoint.
            FloatPoint lastPoint = new FloatPoint();
            FloatPoint[] p = new FloatPoint[] {lastPoint};
            // connect to the start point only if it differs from the last point
            boolean n = !internalPath.tryGetLastPoint(p) || p[0].x != x1 || p[0].y != y1;
            p[0].CloneTo(lastPoint);
            if (n)
                internalPath.lineTo(x1, y1);
        }
        internalPath.lineTo(x2, y2);
        figureStarted = false;
    }

    /**
     * Adds a series of connected line segments to this path.
     *
     * @param points An array of System.Drawing.PointF structures that represent the
     *               points that make up the series of line segments to be added to the path.
     */
    public final void addLines(PointF[] points) {
        if (points == null)
            throw new ArgumentNullException("points");
        if (points.length == 0)
            throw new ArgumentException("Value does not fall within the expected range.", "points");
        PointF pt = points[0];
        // Unlike addLine, there is no check for a first point equal to the current point, so a
        // zero-length line can be added.
        if (figureStarted)
            internalPath.moveTo(pt.getX(), pt.getY());
        else
            internalPath.lineTo(pt.getX(), pt.getY());
        for (int i = 1; i < points.length; ++i) {
            pt = points[i];
            internalPath.lineTo(pt.getX(), pt.getY());
        }
        figureStarted = false;
    }

    /**
     * Adds a series of connected line segments to this path.
     *
     * @param points An array of System.Drawing.Point structures that represent the
     *               points that make up the series of line segments to be added to the path.
     */
    public final void addLines(Point[] points) {
        if (points == null)
            throw new ArgumentNullException("points");
        // An empty array is not rejected here; the PointF overload throws for it.
        PointF[] pf = (PointF[]) ArrayFactory.unwrap(
                ArrayFactory.createArray(TypeHelper.getType(PointF.class), points.length));
        for (int i = 0; i < points.length; ++i)
            Point.to_PointF(points[i]).CloneTo(pf[i]);
        this.addLines(pf);
    }

    /**
     * Adds the specified System.Drawing.Drawing2D.GraphicsPath object to this path.
     * The connect parameter specifies whether the first figure in the added path
     * should be part of the last figure in this path.
     *
     * @param addingPath The GraphicsPath to add.
     * @param connect    true to add the path as a continuous figure; otherwise, false.
     */
    public final void addPath(GraphicsPath addingPath, boolean connect) {
        internalPath.addPath(addingPath.getInternalPath(), connect ? 1 : 0);
        // After appending, figureStarted is false, so the next add continues from the appended
        // path's end.
        figureStarted = false;
    }

    /**
     * Adds a pie to the current path.
     *
     * @param rect       A System.Drawing.Rectangle structure that represents the
     *                   rectangular bounds of the ellipse from which the pie is drawn.
     * @param startAngle The starting angle of the pie, measured in degrees clockwise
     *                   from the x-axis.
     * @param sweepAngle The sweep angle of the pie, measured in degrees clockwise from
     *                   the startAngle parameter.
     */
    public final void addPie(Rectangle rect, float startAngle, float sweepAngle) {
        this.addPie(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    /**
     * Adds a pie to the current path.
     *
     * @param x          The x-coordinate of the upper-left corner of the bounding rectangle
     *                   that defines the ellipse from which the pie is drawn.
     * @param y          The y-coordinate of the upper-left corner of the bounding rectangle
     *                   that defines the ellipse from which the pie is drawn.
     * @param width      Width of the bounding rectangle that defines the ellipse from
     *                   which the pie is drawn.
     * @param height     Height of the bounding rectangle that defines the ellipse from
     *                   which the pie is drawn.
     * @param startAngle The starting angle of the pie, measured in degrees clockwise
     *                   from the x-axis.
     * @param sweepAngle The sweep angle of the pie, measured in degrees clockwise from
     *                   the startAngle parameter.
     */
    public final void addPie(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // FloatRectangle takes left, top, right and bottom, hence x + width. For x 10 and width 20,
        // right is 30 and the centre x is 20.
        FloatRectangle r = new FloatRectangle(x, y, x + width, y + height);
        // The arc always begins a new figure. The line back to the centre and the close form the
        // wedge.
        internalPath.addArc(r, startAngle, sweepAngle, true, false);
        internalPath.lineTo(r.getCenterX(), r.getCenterY());
        internalPath.closeFigure();
        figureStarted = true;
    }

    /**
     * Adds a polygon to the current path.
     *
     * @param points An array of System.Drawing.PointF structures that represent the
     *               vertices of the polygon.
     */
    public final void addPolygon(PointF[] points) {
        if (points == null)
            throw new ArgumentNullException("points");
        // Fewer than two points add nothing and raise no error.
        if (points.length < 2)
            return;
        // Always starts with moveTo, ignoring figureStarted, and closes at the end, so the polygon
        // is always its own figure.
        internalPath.moveTo(points[0].getX(), points[0].getY());
        for (int i = 1; i < points.length; ++i)
            internalPath.lineTo(points[i].getX(), points[i].getY());
        internalPath.closeFigure();
        figureStarted = true;
    }

    /**
     * Adds a polygon to the current path.
     *
     * @param points An array of System.Drawing.Point structures that represent the
     *               vertices of the polygon.
     */
    public final void addPolygon(Point[] points) {
        if (points == null)
            throw new ArgumentNullException("points");
        PointF[] pf = (PointF[]) ArrayFactory.unwrap(
                ArrayFactory.createArray(TypeHelper.getType(PointF.class), points.length));
        for (int i = 0; i < points.length; ++i)
            Point.to_PointF(points[i]).CloneTo(pf[i]);
        addPolygon(pf);
    }

    /**
     * Adds a rectangle to this path.
     *
     * @param rect A System.Drawing.Rectangle structure that represents the rectangle
     *             to add to this path.
     */
    public final void addRectangle(Rectangle rect) {
        // Passes the four edges, not a position and size. The rectangle is closed, so the next add
        // starts a new figure.
        internalPath.addRectangle(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
        figureStarted = true;
    }

    /**
     * Adds a rectangle to this path.
     *
     * @param rect A System.Drawing.RectangleF structure that represents the rectangle
     *             to add to this path.
     */
    public final void addRectangle(RectangleF rect) {
        // Same edge order as the Rectangle overload. The next add starts a new figure.
        internalPath.addRectangle(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
        figureStarted = true;
    }

    /**
     * Adds a series of rectangles to this path.
     *
     * @param rects An array of System.Drawing.RectangleF structures that represent
     *              the rectangles to add to the path.
     */
    public final void addRectangles(RectangleF[] rects) {
        if (rects == null)
            throw new ArgumentNullException("rects");
        for (RectangleF r : rects)
            this.addRectangle(r);
    }

    /**
     * Adds a series of rectangles to this path.
     *
     * @param rects An array of System.Drawing.Rectangle structures that represent
     *              the rectangles to add to the path.
     */
    public final void addRectangles(Rectangle[] rects) {
        if (rects == null)
            throw new ArgumentNullException("rects");
        for (Rectangle r : rects)
            this.addRectangle(r);
    }

    /**
     * Adds the outline of a string to this path.
     *
     * @param s       The String to add to this path.
     * @param family  A System.Drawing.FontFamily object that represents the font family
     *                of the string.
     * @param style   A System.Drawing.FontStyle enumeration that represents style
     *                information about the text to add.
     * @param emSize  Em size (in points) of the string to draw.
     * @param origin  A System.Drawing.Point structure that represents the location of
     *                the string.
     * @param format  A System.Drawing.StringFormat object that represents formatting
     *                information (such as line spacing and alignment) about the string.
     */
    public final void addString(String s, FontFamily family, int style, float emSize, Point origin,
                                StringFormat format) {
        addString(s, family, style, emSize, Point.to_PointF(origin), format);
    }

    /**
     * Adds the outline of a string to this path.
     *
     * @param s       The String to add to this path.
     * @param family  A System.Drawing.FontFamily object that represents the font family
     *                of the string.
     * @param style   A System.Drawing.FontStyle enumeration that represents style
     *                information about the text to add.
     * @param emSize  Em size (in points) of the string to draw.
     * @param origin  A System.Drawing.PointF structure that represents the location of
     *                the string.
     * @param format  A System.Drawing.StringFormat object that represents formatting
     *                information (such as line spacing and alignment) about the string.
     */
    public final void addString(String s, FontFamily family, int style, float emSize, PointF origin,
                                StringFormat format) {
        // A point origin becomes a zero-size layout rectangle at that position.
        addString(s, family, style, emSize, new RectangleF(origin.getX(), origin.getY(), 0, 0), format);
    }

    /**
     * Adds the outline of a string to this path.
     *
     * @param s         The String to add to this path.
     * @param family    A System.Drawing.FontFamily object that represents the font family
     *                  of the string.
     * @param style     A System.Drawing.FontStyle enumeration that represents style
     *                  information about the text to add.
     * @param emSize    Em size (in points) of the string to draw.
     * @param layoutRect A System.Drawing.Rectangle structure that represents the
     *                  location and size of the string.
     * @param format    A System.Drawing.StringFormat object that represents formatting
     *                  information (such as line spacing and alignment) about the string.
     */
    public final void addString(String s, FontFamily family, int style, float emSize, Rectangle layoutRect,
                                StringFormat format) {
        addString(s, family, style, emSize, RectangleF.to_RectangleF(layoutRect), format);
    }

    /**
     * Adds the outline of a string to this path.
     *
     * @param s         The String to add to this path.
     * @param family    A System.Drawing.FontFamily object that represents the font family
     *                  of the string.
     * @param style     A System.Drawing.FontStyle enumeration that represents style
     *                  information about the text to add.
     * @param emSize    Em size (in points) of the string to draw.
     * @param layoutRect A System.Drawing.RectangleF structure that represents the
     *                  location and size of the string.
     * @param format    A System.Drawing.StringFormat object that represents formatting
     *                  information (such as line spacing and alignment) about the string.
     */
    public final void addString(String s, FontFamily family, int style, float emSize, RectangleF layoutRect,
                                StringFormat format) {
        // A null format falls back to the generic default rather than failing.
        if (format == null)
            format = StringFormat.getGenericDefault();

        FillStyle f = new FillStyle();
        // Format and font are applied to f before the layout and text path are created from it, so
        // these calls must come first.
        PaintAdapter.applyStringFormat(format, 2, 96, f);
        PaintAdapter.applyFont(s, new Font(family, (float) emSize, style, 2), 2, 96,
            f);
        // Antialiasing off; textToPath gives the glyph outlines, not rendered coverage.
        f.setAntiAlias(false);

        // The text path is appended as is; figureStarted is not changed.
        internalPath.append(f.textToPath(s, GeometryConverter.fromRectangleF(layoutRect)));
    }

    /**
     * Starts a new figure without closing the current figure. All subsequent points
     * added to the path are added to this new figure.
     */
    public final void startFigure() {
        // Only sets the flag. Nothing is written until the next add, so repeated calls create no
        // empty figures.
        figureStarted = true;
    }

    /**
     * Closes the current figure and starts a new figure.
     */
    public final void closeFigure() {
        internalPath.closeFigure();
        // After closing, the next add starts with moveTo.
        figureStarted = true;
    }

    /**
     * Applies a transform matrix to this path.
     *
     * @param matrix A System.Drawing.Drawing2D.Matrix object that represents the
     *               transformation to apply.
     */
    public final void transform(Matrix matrix) {
        // Builds the result into a new internal path and replaces the field instead of changing the
        // old object. An internal path obtained earlier from getInternalPath, or given to
        // wrapInternal, no longer follows this path afterwards. getBounds(Matrix) relies on the
        // old object staying unchanged.
        com.aspose.drawing.internal.raster2.PathData dst = new com.aspose.drawing.internal.raster2.PathData();
        internalPath.transform(matrix.getNativeMatrix(), dst);
        internalPath = dst;
    }

    /**
     * Returns the bounding rectangle for this path.
     *
     * @return A System.Drawing.RectangleF structure that represents the bounding
     *     rectangle for this path.
     */
    public final RectangleF getBounds() {
        return this.getBounds((Matrix) null);
    }

    /**
     * Returns the bounding rectangle for this path when transformed by the specified matrix.
     *
     * @param matrix A System.Drawing.Drawing2D.Matrix object that represents a transformation
     *               to apply to the path before the bounding rectangle is calculated. If this
     *               parameter is null, the method returns the bounding rectangle without any
     *               transformation.
     * @return A System.Drawing.RectangleF structure that represents the bounding
     *     rectangle for this path when transformed by the specified matrix.
     */
    public final RectangleF getBounds(Matrix matrix) {
        return this.getBounds(matrix, (Pen) null);
    }

    /**
     * Returns the bounding rectangle for this path as it is transformed by the
     * specified matrix and drawn by the specified pen.
     *
     * @param matrix A System.Drawing.Drawing2D.Matrix object that represents a
     *               transformation to apply to the path before the bounding rectangle is
     *               calculated. If the matrix parameter is null, the method returns the
     *               bounding rectangle without any transformation.
     * @param pen    A System.Drawing.Pen object that specifies the width of the
     *               outline to calculate the bounding rectangle. A null pen gives the
     *               same results as the getBounds(Matrix) method.
     * @return A System.Drawing.RectangleF structure that represents the bounding
     *     rectangle for this path when transformed by the specified matrix and drawn
     *     with the specified pen.
     */
    public final RectangleF getBounds(Matrix matrix, Pen pen) {
        if (pen == null)
            if (matrix == null) {
                FloatRectangle internalRect = internalPath.getBounds();
                return new RectangleF(internalRect.left, internalRect.top, internalRect.getWidth(),
                                      internalRect.getHeight());
            } else {
                // The copy shares internalPath, but transform replaces the copy's field with a new
                // internal path, so this path's geometry is left unchanged.
                GraphicsPath copy = new GraphicsPath(internalPath);
                copy.transform(matrix);
                FloatRectangle internalRect = copy.internalPath.getBounds();
                return new RectangleF(internalRect.left, internalRect.top, internalRect.getWidth(),
                                      internalRect.getHeight());
            }
        // With a pen the outline is stroked first and transformed afterwards, so the matrix also
        // scales the pen width in the resulting bounds.
        FillStyle bs = new FillStyle();
        PaintAdapter.applyPen(pen, bs);
        com.aspose.drawing.internal.raster2.PathData dst = new com.aspose.drawing.internal.raster2.PathData();
        bs.strokeInto(internalPath, dst);
        if (matrix != null) {
            com.aspose.drawing.internal.raster2.PathData dstTransformed = new com.aspose.drawing.internal.raster2.PathData();
            dst.transform(matrix.getNativeMatrix(), dstTransformed);
            dst = dstTransformed;
        }
        FloatRectangle internalRect = dst.getBounds();
        return new RectangleF(internalRect.left, internalRect.top, internalRect.getWidth(),
                              internalRect.getHeight());
    }

    /**
     * Gets the last point of this System.Drawing.Drawing2D.GraphicsPath.
     *
     * @return The last point in the path.
     */
    public final PointF getLastPoint() {
        FloatPoint lastPoint = new FloatPoint();
        FloatPoint[] p = new FloatPoint[] {lastPoint};
        // The return value is ignored, so on an empty path the result is whatever p[0] holds after
        // the call, and no error is raised.
        internalPath.tryGetLastPoint(p);
        p[0].CloneTo(lastPoint);
        return new PointF(lastPoint.x, lastPoint.y);
    }

    /**
     * Flattens this path using the default flatness.
     */
    public final void flatten() {
        flatten(null);
    }

    /**
     * Applies a transform matrix to this path and then flattens it using the
     * default flatness.
     *
     * @param matrix A System.Drawing.Drawing2D.Matrix that represents a transform to
     *               apply to this path before it is flattened.
     */
    public final void flatten(Matrix matrix) {
        flatten(matrix, 0.25f);
    }

    /**
     * Applies a transform matrix to this path and then flattens it using the
     * specified flatness. Flatness determines the accuracy with which polygon
     * curves approximate curves.
     *
     * @param matrix   A System.Drawing.Drawing2D.Matrix that represents a transform to
     *                 apply to this path before it is flattened.
     * @param flatness The maximum permissible error between the curve and its estimated
     *                 curve representation.
     */
    public final void flatten(Matrix matrix, float flatness) {
        // The matrix is applied to this path in place, so the stored path stays transformed. The
        // points below are read after that.
        if (matrix != null)
            transform(matrix);
        List<FloatPoint> points = new List<FloatPoint>(ArrayFactory.toEnumerable(internalPath.getPoints()));
        // Flattened output is built separately and copied back at the end, so the internal path
        // object held in internalPath stays the same.
        com.aspose.drawing.internal.raster2.PathData result = new com.aspose.drawing.internal.raster2.PathData();
        int pi = 0;
        for (int pathIndex = 0; pathIndex < internalPath.getVerbCount(); pathIndex++)
            switch (internalPath.getVerbs()[pathIndex]) {
                case 0:
                    result.moveTo(points.get_Item(pi++));
                    break;
                case 1:
                    result.lineTo(points.get_Item(pi++));
                    break;
                // Close consumes no stored point, so pi is not advanced.
                case 5:
                    result.closeFigure();
                    break;
                case 6:
                    break;
                case 2:
                case 4: {
                    final int degree = internalPath.getVerbs()[pathIndex] == 2 ? 2 : 3;
                    int count = degree + 1;
                    FloatPoint[] pts = (FloatPoint[]) ArrayFactory.unwrap(
                            ArrayFactory.createArray(TypeHelper.getType(FloatPoint.class), count));
                    // Copies the current point (index pi - 1, the end of the previous segment)
                    // plus the segment's own points: 3 points for a quadratic, 4 for a cubic. With
                    // moveTo p0 followed by cubicTo p1 p2 p3, pi is 1 here, indices 0..3 are
                    // copied, and pi becomes 4. A curve therefore has to follow at least one
                    // stored point.
                    points.copyTo(pi - 1, pts, 0, count);
                    pi = pi + degree;
                    flattenCurve(flatness, result, internalPath.getVerbs()[pathIndex], pts);
                    break;
                }
                case 3:
                    throw new NotImplementedException();
                default:
                    throw new InvalidOperationException("Unexpected verb.");
            }
        internalPath.copyFrom(result);
    }

    /**
     * Replaces this path with the outline drawn by the specified pen.
     *
     * @param pen A System.Drawing.Pen object that specifies the width between
     *            outlines to draw.
     */
    public final void widen(Pen pen) {
        widen(pen, null);
    }

    /**
     * Replaces this path with the outline drawn by the specified pen.
     *
     * @param pen    A System.Drawing.Pen object that specifies the width between
     *               outlines to draw.
     * @param matrix A System.Drawing.Drawing2D.Matrix object that specifies a
     *               transformation to apply to the path before it is widened.
     */
    public final void widen(Pen pen, Matrix matrix) {
        widen(pen, matrix, 0.25f);
    }

    /**
     * Replaces this path with the outline drawn by the specified pen.
     *
     * @param pen      A System.Drawing.Pen object that specifies the width between
     *                 outlines to draw.
     * @param matrix   A System.Drawing.Drawing2D.Matrix object that specifies a
     *                 transformation to apply to the path before it is widened.
     * @param flatness Not used.
     */
    public final void widen(Pen pen, Matrix matrix, float flatness) {
        // The matrix is applied to this path in place before stroking, so unlike getBounds(Matrix,
        // Pen) the pen width is not scaled by it. flatness is not read.
        if (matrix != null)
            transform(matrix);
        FillStyle bs = new FillStyle();
        PaintAdapter.applyPen(pen, bs);
        com.aspose.drawing.internal.raster2.PathData dst = new com.aspose.drawing.internal.raster2.PathData();
        bs.strokeInto(internalPath, dst);
        // copyFrom keeps the same internal path object, unlike transform and reverse, so references
        // from getInternalPath still see the widened outline.
        internalPath.copyFrom(dst);
    }

    /**
     * Closes all open figures in the path and starts a new figure.
     */
    public final void closeAllFigures() {
        internalPath.closeAllFigures();
        // Clears the flag as well, so the next add begins a new figure.
        startFigure();
    }

    /**
     * Empties this path.
     */
    public final void reset() {
        // Clears the segment data and starts a new figure; the figures list keeps its value.
        internalPath.reset();
        figureStarted = true;
    }

    /**
     * Reverses the order of points in the path.
     */
    public final void reverse() {
        // Like transform, this replaces the field with a new internal path, so earlier references to
        // the old one no longer follow this path.
        com.aspose.drawing.internal.raster2.PathData reversed = new com.aspose.drawing.internal.raster2.PathData();
        reversed.reverseFrom(internalPath);
        internalPath = reversed;
    }

    /**
     * Not supported; the call is only reported.
     */
    public final void setMarkers() {
        // Only logs the call; the path is not changed.
        UsageLogger.log("GraphicsPath.SetMarkers()");
    }

    /**
     * Indicates whether the specified point is contained within the outline of this
     * path when drawn with the specified pen.
     *
     * @param point A System.Drawing.PointF structure that represents the point to test.
     * @param pen   A System.Drawing.Pen object that defines the area along the path
     *              to check.
     * @return This method returns true if the outline of the path is under the pen;
     *     otherwise, it returns false.
     */
    public final boolean isOutlineVisible(PointF point, Pen pen) {
        // widen replaces the geometry, so it runs on a clone to leave this path unchanged.
        GraphicsPath copy = (GraphicsPath) deepClone();
        copy.widen(pen);
        return copy.isVisible(point);
    }

    /**
     * Indicates whether the specified point is contained within this path.
     *
     * @param x The x-coordinate of the point to test for visibility.
     * @param y The y-coordinate of the point to test for visibility.
     * @return This method returns true if the specified point is contained within
     *     this path; otherwise, it returns false.
     */
    public final boolean isVisible(float x, float y) {
        return internalPath.contains(x, y);
    }

    /**
     * Indicates whether the specified point is contained within this path. The
     * graphics context is not used.
     *
     * @param x The x-coordinate of the point to test for visibility.
     * @param y The y-coordinate of the point to test for visibility.
     * @param g A System.Drawing.Graphics that represents a graphics context.
     * @return This method returns true if the specified point is contained within
     *     this path; otherwise, it returns false.
     */
    public final boolean isVisible(float x, float y, Graphics g) {
        return isVisible(x, y);
    }

    /**
     * Indicates whether the specified point is contained within this path.
     *
     * @param x The x-coordinate of the point to test for visibility.
     * @param y The y-coordinate of the point to test for visibility.
     * @return This method returns true if the specified point is contained within
     *     this path; otherwise, it returns false.
     */
    public final boolean isVisible(int x, int y) {
        return internalPath.contains(x, y);
    }

    /**
     * Indicates whether the specified point is contained within this path. The
     * graphics context is not used.
     *
     * @param x The x-coordinate of the point to test for visibility.
     * @param y The y-coordinate of the point to test for visibility.
     * @param g A System.Drawing.Graphics object that represents a graphics context.
     * @return This method returns true if the specified point is contained within
     *     this path; otherwise, it returns false.
     */
    public final boolean isVisible(int x, int y, Graphics g) {
        return isVisible(x, y);
    }

    /**
     * Indicates whether the specified point is contained within this path.
     *
     * @param point A System.Drawing.Point structure that represents the point to test.
     * @return This method returns true if the point is contained within this path;
     *     otherwise, it returns false.
     */
    public final boolean isVisible(Point point) {
        return isVisible(point.getX(), point.getY());
    }

    /**
     * Indicates whether the specified point is contained within this path. The
     * graphics context is not used.
     *
     * @param point A System.Drawing.Point structure that represents the point to test.
     * @param g     A System.Drawing.Graphics object that represents a graphics context.
     * @return This method returns true if the specified point is contained within
     *     this path; otherwise, it returns false.
     */
    public final boolean isVisible(Point point, Graphics g) {
        return isVisible(point.getX(), point.getY());
    }

    /**
     * Indicates whether the specified point is contained within this path.
     *
     * @param point A System.Drawing.PointF structure that represents the point to test.
     * @return This method returns true if the specified point is contained within this
     *     path; otherwise, it returns false.
     */
    public final boolean isVisible(PointF point) {
        return isVisible(point.getX(), point.getY());
    }

    /**
     * Indicates whether the specified point is contained within this path. The
     * graphics context is not used.
     *
     * @param point A System.Drawing.PointF structure that represents the point to test.
     * @param g     A System.Drawing.Graphics object that represents a graphics context.
     * @return This method returns true if the specified point is contained within
     *     this path; otherwise, it returns false.
     */
    public final boolean isVisible(PointF point, Graphics g) {
        return isVisible(point.getX(), point.getY());
    }

    /**
     * Warping is not supported; always throws NotImplementedException.
     *
     * @param destPoints An array of 3 or 4 points that define the destination
     *                   quadrilateral.
     * @param srcRect    A System.Drawing.RectangleF structure that represents the rectangle
     *                   to be transformed.
     */
    public final void warp(PointF[] destPoints, RectangleF srcRect) {
        warp(destPoints, srcRect, null);
    }

    /**
     * Warping is not supported; always throws NotImplementedException.
     *
     * @param destPoints An array of 3 or 4 points that define the destination
     *                   quadrilateral.
     * @param srcRect    A System.Drawing.RectangleF structure that represents the rectangle
     *                   to be transformed.
     * @param matrix     A System.Drawing.Drawing2D.Matrix object that specifies a
     *                   geometric transform.
     */
    public final void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix) {
        warp(destPoints, srcRect, matrix, 0);
    }

    /**
     * Warping is not supported; always throws NotImplementedException.
     *
     * @param destPoints An array of 3 or 4 points that define the destination
     *                   quadrilateral.
     * @param srcRect    A System.Drawing.RectangleF structure that represents the rectangle
     *                   to be transformed.
     * @param matrix     A System.Drawing.Drawing2D.Matrix object that specifies a
     *                   geometric transform.
     * @param warpMode   A System.Drawing.Drawing2D.WarpMode enumeration value.
     */
    public final void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix, int warpMode) {
        warp(destPoints, srcRect, matrix, warpMode, 0.25f);
    }

    /**
     * Warping is not supported; the call is reported and NotImplementedException is thrown.
     *
     * @param destPoints An array of 3 or 4 points that define the destination
     *                   quadrilateral.
     * @param srcRect    A System.Drawing.RectangleF structure that represents the rectangle
     *                   to be transformed.
     * @param matrix     A System.Drawing.Drawing2D.Matrix object that specifies a
     *                   geometric transform.
     * @param warpMode   A System.Drawing.Drawing2D.WarpMode enumeration value.
     * @param flatness   The maximum permissible deviation of the path.
     */
    public final void warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix, int warpMode,
                           float flatness) {
        // Every warp overload ends here: the call is logged, then NotImplementedException is
        // thrown.
        UsageLogger.log("GraphicsPath.Warp(PointF[] destPoints, RectangleF srcRect, Matrix matrix, WarpMode warpMode, float flatness)");
        throw new NotImplementedException();
    }

    /**
     * Public Alternate (0) and Winding (1) are swapped relative to the native codes. Any other
     * value throws ArgumentException before the path's fill mode is changed.
     */
    public static int toNativeFillMode(int fillMode) {
        // Alternate (0) maps to native 1, Winding (1) maps to native 0
        switch (fillMode) {
            case 0:
                return 1;
            case 1:
                return 0;
        }
        throw new ArgumentException("Unknown FillMode.");
    }

    /**
     * Derives the tolerance passed to the internal path's flatten from the requested flatness and the size
     * of the single curve being flattened. pdiag is the bounding-box diagonal divided by 500.
     * Values below 0.3 are replaced by their square root, so a 30 x 40 box gives 50 / 500 = 0.1,
     * which becomes about 0.316.
     */
    private double calcFlattenTolerance(float flatness, com.aspose.drawing.internal.raster2.PathData path) {
        double safetyNet = 500;
        FloatRectangle bbox = path.getBounds();
        double pdiag = MathUtil.sqrt(bbox.getWidth() * bbox.getWidth() + bbox.getHeight() * bbox.getHeight()) / safetyNet;
        if (pdiag < 0.3)
            pdiag = Math.sqrt(pdiag);
        double cnst1, cnst2, maxflt = 100;
        // Flatness below 1 uses 1.03 - flatness, with flatness clamped up to 1e-6, so zero or
        // negative input behaves like 1e-6. For the default 0.25 and a 300 x 400 box (pdiag 1.0)
        // the result is 16 * 0.78^11 ≈ 1.04 plus 0.3 * 1.8^1.1 ≈ 0.57, about 1.61. Smaller
        // flatness gives a larger value here, about 22.7 at the clamp.
        if (flatness < 1) {
            double bbFlatness = 1.03 - MathUtil.max(1e-6f, flatness);
            cnst1 = 0.3;
            cnst2 = 1.8;
            return 16 * MathUtil.pow(bbFlatness, 11) * MathUtil.pow(pdiag, 1.1) + cnst1 * MathUtil.pow(cnst2 * pdiag, 1.1);
        } else {
            // Flatness of 1 or more maps to 101 - flatness, clamped so that 1 gives 100 and
            // anything from 100 up gives 1. With flatness 1 and pdiag 1.0 the result is 7e-13 *
            // 100^6 = 0.7 plus 0.01 * 1.8^1.1 ≈ 0.019, about 0.72.
            double bbFlatness = maxflt + 1 - MathUtil.min(flatness, 100.0f);
            cnst1 = 7e-13;
            cnst2 = maxflt / 10000;
            return cnst1 * MathUtil.pow(bbFlatness, 6) * MathUtil.pow(pdiag, 1.1) +
                   cnst2 * MathUtil.pow(
                       pdiag * 1.8,
                       1.1);
        }
    }

    /**
     * Flattens one segment on its own so that the tolerance is scaled to that segment's bounding
     * box rather than to the whole path.
     */
    private void flattenCurve(float flatness, com.aspose.drawing.internal.raster2.PathData result, int pathType, FloatPoint[] pts) {
        com.aspose.drawing.internal.raster2.PathData copy = new com.aspose.drawing.internal.raster2.PathData();
        copy.moveTo(pts[0]);
        switch (pathType) {
            case 2:
                copy.quadTo(pts[1], pts[2]);
                break;
            case 4:
                copy.cubicTo(pts[1], pts[2], pts[3]);
                break;
            default:
                throw new InvalidOperationException("Unexpected verb.");
        }
        copy.flatten(calcFlattenTolerance(flatness, copy));
        FloatPoint[] r = copy.getPoints();
        // the first point is the current point already present in the result
        for (int i = 1; i < r.length; ++i)
            result.lineTo(r[i]);
    }

    /**
     * Adds the specified figure to this GraphicsPath object.
     *
     * @param figure The figure to be added to the GraphicsPath.
     */
    public void addFigure(PathSegmentList figure) {
        if (figure == null) {
            throw new ArgumentNullException("figure");
        }
        // Figures are kept apart from internalPath. None of the geometry, bounds or point methods
        // read them, and reset and deepClone do not carry or clear them.
        figures.addItem(figure);
    }

    /**
     * Gets all the figures added to this GraphicsPath object.
     *
     * @return An array of the added figures.
     */
    public PathSegmentList[] getFigures() {
        return figures.toArray(new PathSegmentList[0]);
    }

    public RectangleF getBoundingBox() {
        // Same result as getBounds() with no matrix and no pen.
        return getBounds((Matrix) null, (Pen) null);
    }
}
