package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * Defines evaluator classes and instances, which provide uniform interface to
 * different curve classes.
 * Also, defines delegate signatures.
 */
public class CurveEvaluators
{
    /**
     * Evaluates a pair of values of a curve segment at a given parameter.
     */
    public static abstract class CurvePolynomialDelegate extends MulticastDelegate
    {
        /**
         * Evaluates a pair of values of a curve segment at a given point x.
         * @param points - A list of points.
         * @param x - The parameter at which the pair is evaluated.
         * @return A pair of values.
         */
        public abstract DoublePair evaluate(FloatPoint[] points, float points_offset, double x);
        /**
         * Begins asynchronous evaluation.
         */
        public final IAsyncResult beginEvaluate(final FloatPoint[] points, final float points_offset, final double x, AsyncCallback callback, Object asyncState)
        {
            // The operation runs evaluate and pushes its result onto this delegate, so endEvaluate
            // can read it back with peekResult.
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // The returned pair is stored on the delegate rather than returned, because
                    // invoke has no return value.
                    CurvePolynomialDelegate.this.pushResult(CurvePolynomialDelegate.this.evaluate(points, points_offset, x));
                }
            });
        }
        /**
         * Ends asynchronous evaluation.
         */
        public final DoublePair endEvaluate(IAsyncResult asyncResult)
        {
        	// end is called before peekResult so the operation has finished and pushed its pair
        	// before it is read.
        	AsyncHelper.end(this, asyncResult);
            // The cast matches the DoublePair pushed by beginEvaluate's operation.
            return (DoublePair)peekResult();
        }
    }
    /**
     * Evaluates curve segment.
     */
    public static abstract class CurveValueDelegate extends MulticastDelegate
    {
        /**
         * Evaluates value of a curve segment at a given point t.
         * @param points - A list of points.
         * @param position - The parameter at which the target curve segment is evaluated.
         * @return A curve point.
         */
        public abstract Point2 evaluate(FloatPoint[] points, float points_offset, double position);
        /**
         * Begins asynchronous operation of curve segment evaluation.
         */
        public final IAsyncResult beginEvaluate(final FloatPoint[] points, final float points_offset, final double position, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // The computed point is pushed onto the delegate; endEvaluate reads it back
                    // after the operation ends.
                    CurveValueDelegate.this.pushResult(CurveValueDelegate.this.evaluate(points, points_offset, position));
                }
            });
        }
        /**
         * Ends asynchronous operation of curve segment evaluation.
         */
        public final Point2 endEvaluate(IAsyncResult asyncResult)
        {
        	// Waits for the operation before reading the pushed result.
        	AsyncHelper.end(this, asyncResult);
            return (Point2)peekResult();
        }
    }
    /**
     * Evaluates curve segment.
     */
    public static abstract class CurvePointDelegate extends MulticastDelegate
    {
        /**
         * Evaluates point of a curve segment at a given point t.
         * @param points - A list of points.
         * @param position - The parameter at which the target curve segment is evaluated.
         * @return A curve point.
         */
        public abstract FloatPoint evaluate(FloatPoint[] points, float points_offset, double position);
        /**
         * Begins asynchronous operation of curve segment evaluation.
         */
        public final IAsyncResult beginEvaluate(final FloatPoint[] points, final float points_offset, final double position, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // The computed float point is pushed onto the delegate for endEvaluate to
                    // read.
                    CurvePointDelegate.this.pushResult(CurvePointDelegate.this.evaluate(points, points_offset, position));
                }
            });
        }
        /**
         * Ends asynchronous operation of curve segment evaluation.
         */
        public final FloatPoint endEvaluate(IAsyncResult asyncResult)
        {
        	// Waits for the operation before reading the pushed result.
        	AsyncHelper.end(this, asyncResult);
            return (FloatPoint)peekResult();
        }
    }
    /**
     * Evaluates curve roots delegate.
     */
    public static abstract class CurveRootsDelegate extends MulticastDelegate
    {
        /**
         * Evaluates curve segment roots.
         * @param points - A list of points.
         * @param y - The coordinate to which a root is found.
         * @param roots - An array to store the roots to.
         * @return The number of roots.
         */
        public abstract int evaluate(FloatPoint[] points, float points_offset, float y, double[] roots);
        /**
         * Begins asynchronous operation of curve segment root evaluation.
         */
        public final IAsyncResult beginEvaluate(final FloatPoint[] points, final float points_offset, final float y, final double[] roots, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // The root count is boxed when pushed; the roots themselves are written into
                    // the caller's array, not pushed.
                    CurveRootsDelegate.this.pushResult(CurveRootsDelegate.this.evaluate(points, points_offset, y, roots));
                }
            });
        }
        /**
         * Ends asynchronous operation of curve segment root evaluation.
         */
        public final int endEvaluate(IAsyncResult asyncResult)
        {
        	// The caller's roots array holds valid values only once this has returned.
        	AsyncHelper.end(this, asyncResult);
            // The pushed result is a boxed int, so it is converted back through TypeHelper.castTo
            // before unboxing.
            return TypeHelper.castTo(peekResult(), int.class).intValue();
        }
    }
    /**
     * Applies the target curve segment to an edge matrix.
     */
    public static abstract class CurveApplyDelegate extends MulticastDelegate
    {
        /**
         * Applies the target curve segment to an edge matrix.
         * @param points - The points defining a target curve segment.
         * @param edges - A target edge matrix object.
         * @param contour - A target contour, on which the curve is lying.
         */
        public abstract void apply(FloatPoint[] points, float points_offset, GlyphMetrics edges, Classifier contour);
        /**
         * Begins the operation of applying the target curve segment to an edge matrix.
         */
        public final IAsyncResult beginApply(final FloatPoint[] points, final float points_offset, final GlyphMetrics edges, final Classifier contour, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // apply returns nothing, so nothing is pushed; its effect lands in edges and
                    // contour.
                    CurveApplyDelegate.this.apply(points, points_offset, edges, contour);
                }
            });
        }
        /**
         * Ends the operation of applying the target curve segment to an edge matrix.
         */
        public final void endApply(IAsyncResult asyncResult)
        {
        	// Only waits for completion; there is no result to read.
        	AsyncHelper.end(this, asyncResult);
        }
    }
    /**
     * Overlap test delegate.
     */
    public static abstract class CurveOverlapDelegate extends MulticastDelegate
    {
        /**
         * Evaluates the curve segment overlap test.
         * @param points - The points defining a target curve segment.
         * @param minElement - The first parameter value.
         * @param maxElement - The second parameter value.
         * @return True, if the curve values at both parameters are equal, otherwise false.
         */
        public abstract boolean evaluate(FloatPoint[] points, float points_offset, double minElement, double maxElement);
        /**
         * Begins asynchronous operation of the overlap test.
         */
        public final IAsyncResult beginEvaluate(final FloatPoint[] points, final float points_offset, final double minElement, final double maxElement, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // The boolean is boxed when pushed and unboxed in endEvaluate.
                    CurveOverlapDelegate.this.pushResult(CurveOverlapDelegate.this.evaluate(points, points_offset, minElement, maxElement));
                }
            });
        }
        /**
         * Ends asynchronous operation of the overlap test.
         */
        public final boolean endEvaluate(IAsyncResult asyncResult)
        {
        	AsyncHelper.end(this, asyncResult);
            // Converts the boxed boolean pushed by the operation back to a primitive.
            return TypeHelper.castTo(peekResult(), boolean.class).booleanValue();
        }
    }
    /**
     * Segment value delegate.
     */
    public static abstract class SegmentValueDelegate extends MulticastDelegate
    {
        /**
         * Evaluates a curve segment value.
         * @param top - The triple of curves defining a target query domain.
         * @param position - The parameter at which the curve segment is evaluated.
         * @return A segment value.
         */
        public abstract Point2 evaluate(CurveSet top, double position);
        /**
         * Begins asynchronous operation of curve segment evaluation.
         */
        public final IAsyncResult beginEvaluate(final CurveSet top, final double position, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // The segment value is pushed for endEvaluate to read.
                    SegmentValueDelegate.this.pushResult(SegmentValueDelegate.this.evaluate(top, position));
                }
            });
        }
        /**
         * Ends asynchronous operation of curve segment evaluation.
         */
        public final Point2 endEvaluate(IAsyncResult asyncResult)
        {
        	// Waits for the operation before reading the pushed point.
        	AsyncHelper.end(this, asyncResult);
            return (Point2)peekResult();
        }
    }
    /**
     * Segment derivative delegate.
     */
    public static abstract class SegmentDerivativeDelegate extends MulticastDelegate
    {
        /**
         * Evaluates a curve segment derivative.
         * @param top - The triple of curves defining a target query domain.
         * @param position - The parameter at which the curve segment is evaluated.
         * @return A segment derivative.
         */
        public abstract DoublePair evaluate(CurveSet top, double position);
        /**
         * Begins asynchronous operation of curve segment evaluation.
         */
        public final IAsyncResult beginEvaluate(final CurveSet top, final double position, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // The derivative pair is pushed for endEvaluate to read.
                    SegmentDerivativeDelegate.this.pushResult(SegmentDerivativeDelegate.this.evaluate(top, position));
                }
            });
        }
        /**
         * Ends asynchronous operation of curve segment evaluation.
         */
        public final DoublePair endEvaluate(IAsyncResult asyncResult)
        {
        	// Waits for the operation before reading the pushed pair.
        	AsyncHelper.end(this, asyncResult);
            return (DoublePair)peekResult();
        }
    }
    /**
     * Applies a segment of a curve set to an edge matrix.
     */
    public static abstract class SegmentApplyDelegate extends MulticastDelegate
    {
        /**
         * Applies the target curve segment(s) to an edge matrix.
         * @param top - The triple of curves defining a target query domain.
         * @param edges - A target edge matrix object.
         * @param contour - A target contour, on which the curve is lying.
         */
        public abstract void apply(CurveSet top, GlyphMetrics edges, Classifier contour);
        /**
         * Begins the operation of applying the target curve segment(s) to an edge matrix.
         */
        public final IAsyncResult beginApply(final CurveSet top, final GlyphMetrics edges, final Classifier contour, AsyncCallback callback, Object asyncState)
        {
            return AsyncHelper.begin(new AsyncOperation(this, callback, asyncState) {
            	@Override
                public void invoke()
                {
                    // No result is pushed; the work shows up in edges and contour.
                    SegmentApplyDelegate.this.apply(top, edges, contour);
                }
            });
        }
        /**
         * Ends the operation of applying the target curve segment(s) to an edge matrix.
         */
        public final void endApply(IAsyncResult asyncResult)
        {
        	// Only waits for completion; there is no result to read.
        	AsyncHelper.end(this, asyncResult);
        }
    }
    /**
     * Gets the difference between the end and the start value of a line segment.
     */
    public static DoublePair linearPolynomialPair(FloatPoint[] points, float points_offset, double position)
    {
        // A line has the same pair at every parameter, so position is not read. For example,
        // points (1,2) to (4,6) give (3,4).
        GlyphMetrics edges = new GlyphMetrics();
        edges.setPoints(points);
        return Point2.difference(edges.valueAt(1), edges.valueAt(0));
    }
    /**
     * Gets a pair of values of a hermite curve at the given position.
     */
    public static DoublePair hermitePolynomialPair(FloatPoint[] points, float points_offset, double position)
    {
        // Each call builds its own curve object, so calls share no curve state.
        CharMap curve = new CharMap();
        curve.setPoints(points);
        return curve.derivativeAt(position);
    }
    /**
     * Gets a pair of values of a Bezier curve at the given position.
     * @param points - A list of control points.
     * @param position - The position at which the values are evaluated.
     * @return A pair of values at the point.
     */
    public static DoublePair bezierPolynomialPair(FloatPoint[] points, float points_offset, double position)
    {
        // Each call builds its own basis object, so calls share no curve state.
        BezierBasis curve = new BezierBasis();
        curve.setPoints(points);
        return curve.derivativeAt(position);
    }
    /**
     * Applies the target line segment to an edge matrix.
     * @param points - The points defining a target curve segment.
     * @param edges - A target edge matrix object.
     * @param contour - A target contour, on which the curve is lying.
     */
    public static void applyLinearCurve(FloatPoint[] points, float points_offset, GlyphMetrics edges, Classifier contour)
    {
        // The curve type decides which Classifier method is called: lines use addLine, hermite
        // curves addHermite and Bezier curves addBezier.
        GlyphMetrics linear = new GlyphMetrics();
        linear.setPoints(points);
        contour.addLine(linear, edges);
    }
    /**
     * Applies the target hermite curve segment to an edge matrix.
     * @param points - The points defining a target curve segment.
     * @param edges - A target edge matrix object.
     * @param contour - A target contour, on which the curve is lying.
     */
    public static void applyHermiteCurve(FloatPoint[] points, float points_offset, GlyphMetrics edges, Classifier contour)
    {
        CharMap curve = new CharMap();
        curve.setPoints(points);
        contour.addHermite(curve, edges);
    }
    /**
     * Applies the target Bezier curve segment to an edge matrix.
     * @param points - The points defining a target curve segment.
     * @param edges - A target edge matrix object.
     * @param contour - A target contour, on which the curve is lying.
     */
    public static void applyBezierCurve(FloatPoint[] points, float points_offset, GlyphMetrics edges, Classifier contour)
    {
        BezierBasis basis = new BezierBasis();
        basis.setPoints(points);
        contour.addBezier(basis, edges);
    }
    /**
     * Applies the first segment of a curve set to an edge matrix.
     * @param top - The triple of curves defining a target query domain.
     * @param edges - A target edge matrix object.
     * @param contour - A target contour, on which the curve is lying.
     */
    public static void applyFirstSegment(CurveSet top, GlyphMetrics edges, Classifier contour)
    {
        // In a curve set the first segment is the line, the second the Bezier curve and the third
        // the hermite curve. The tables below rely on this mapping.
        contour.addLine(top.getLine(), edges);
    }
    /**
     * Applies the third segment of a curve set to an edge matrix.
     * @param top - The triple of curves defining a target query domain.
     * @param edges - A target edge matrix object.
     * @param contour - A target contour, on which the curve is lying.
     */
    public static void applyThirdSegment(CurveSet top, GlyphMetrics edges, Classifier contour)
    {
        contour.addHermite(top.getHermite(), edges);
    }
    /**
     * Applies the second segment of a curve set to an edge matrix.
     * @param top - The triple of curves defining a target query domain.
     * @param edges - A target edge matrix object.
     * @param contour - A target contour, on which the curve is lying.
     */
    public static void applySecondSegment(CurveSet top, GlyphMetrics edges, Classifier contour)
    {
        contour.addBezier(top.getBezier(), edges);
    }
    /**
     * Defines the line overlap test.
     * @param points - A collection of points defining the line.
     * @param minElement - The first parameter value.
     * @param maxElement - The second parameter value.
     * @return True, if the values at both parameters are equal, otherwise false.
     */
    public static boolean linearRangesOverlap(FloatPoint[] points, float points_offset, double minElement, double maxElement)
    {
        // Only the x-coordinates of the two values are compared, with a float-cast fuzzy test, so
        // a difference in y alone does not stop a match.
        GlyphMetrics edges = new GlyphMetrics();
        edges.setPoints(points);
        Point2[] valuePairs = new Point2[] { edges.valueAt(minElement), edges.valueAt(maxElement) };
        return FuzzyMath.isEqualFloatCast(valuePairs[0].getX(), valuePairs[1].getX());
    }
    /**
     * Defines the hermite curve overlap test.
     * @param points - A collection of points defining the curve.
     * @param minElement - The first parameter value.
     * @param maxElement - The second parameter value.
     * @return True, if the ends of the sub-curve have equal values, otherwise false.
     */
    public static boolean hermiteRangesOverlap(FloatPoint[] points, float points_offset, double minElement, double maxElement)
    {
        CharMap curve = new CharMap();
        curve.setPoints(points);
        // The ends of the sub-curve at 0 and 1 are the original curve's values at minElement and
        // maxElement.
        CharMap subCurve = curve.subCurve(minElement, maxElement);
        return FuzzyMath.isEqualFloatCast(subCurve.valueAt(0).getX(), subCurve.valueAt(1).getX());
    }
    /**
     * Defines the Bezier curve overlap test.
     * @param points - A collection of points defining the curve.
     * @param minElement - The first parameter value.
     * @param maxElement - The second parameter value.
     * @return True, if the ends of the sub-curve have equal values, otherwise false.
     */
    public static boolean bezierRangesOverlap(FloatPoint[] points, float points_offset, double minElement, double maxElement)
    {
        // As in the hermite test, only the x-coordinates of the sub-curve's ends are compared.
        BezierBasis curve = new BezierBasis();
        curve.setPoints(points);
        BezierBasis subCurve = curve.subCurve(minElement, maxElement);
        return FuzzyMath.isEqualFloatCast(subCurve.valueAt(0).getX(), subCurve.valueAt(1).getX());
    }

    /**
     * Gets the root of a line segment at the given y-coordinate.
     * @param points - A list of points.
     * @param y - The y-coordinate to which a root is found.
     * @param roots - An array to store the roots to.
     * @return The number of roots.
     */
    public static int linearRoot(FloatPoint[] points, float points_offset, float y, double[] roots)
    {
        // A horizontal line has no single parameter for a given y, so it reports zero roots before
        // solveLineY is reached. The test is exact, so nearly horizontal lines still go on to be
        // solved.
        if (points[0].y == points[1].y)
            return 0;

        GlyphMetrics edges = new GlyphMetrics().setPoints(points);

        // roots must have room for at least one value. roots[0] is written even when it is later
        // rejected, so callers must go by the returned count.
        roots[0] = Classifier.solveLineY(edges, y);
        // Only a root that FuzzyMath.between places between 0 and 1 counts. Otherwise 0
        // is returned, although roots[0] was already overwritten.
        return (FuzzyMath.between(0.0, roots[0], 1.0)) ? 1 : 0;
    }
    /**
     * Gets the first roots of a hermite curve segment.
     * @param points - A list of points.
     * @param y - The coordinate to which a root is found.
     * @param roots - An array to store the roots to.
     * @return The number of roots.
     */
    public static int hermiteFirstRoots(FloatPoint[] points, float points_offset, float y, double[] roots)
    {
        // Returns the count that firstRoots writes into roots; the array must be large enough for
        // it.
        return new CharMap().setPoints(points).firstRoots(y, roots);
    }
    /**
     * Gets the last roots of a hermite curve segment.
     * @param points - A list of points.
     * @param y - The coordinate to which a root is found.
     * @param roots - An array to store the roots to.
     * @return The number of roots.
     */
    public static int hermiteSecondRoots(FloatPoint[] points, float points_offset, float y, double[] roots)
    {
        // Same contract as hermiteFirstRoots, but it uses lastRoots.
        return new CharMap().setPoints(points).lastRoots(y, roots);
    }
    /**
     * Gets the first roots of a Bezier curve segment.
     * @param points - A list of points.
     * @param y - The coordinate to which a root is found.
     * @param roots - An array to store the roots to.
     * @return The number of roots.
     */
    public static int bezierFirstRoots(FloatPoint[] points, float points_offset, float y, double[] roots)
    {
        return Classifier.firstBezierRoots(new BezierBasis().setPoints(points), y, roots);
    }
    /**
     * Gets the last roots of a Bezier curve segment.
     * @param points - A list of points.
     * @param y - The coordinate to which a root is found.
     * @param roots - An array to store the roots to.
     * @return The number of roots.
     */
    public static int bezierSecondRoots(FloatPoint[] points, float points_offset, float y, double[] roots)
    {
        return Classifier.lastBezierRoots(new BezierBasis().setPoints(points), y, roots);
    }
    /**
     * Gets the root of a line segment at the given x-coordinate.
     * @param points - A list of points.
     * @param x - The x-coordinate to which a root is found.
     * @param roots - An array to store the roots to.
     * @return The number of roots.
     */
    public static int linearSecondRoot(FloatPoint[] points, float points_offset, float x, double[] roots)
    {
        // The x-coordinate test mirrors the y test in linearRoot: an exactly vertical line yields
        // zero roots.
        if (points[0].x == points[1].x)
            return 0;

        GlyphMetrics edges = new GlyphMetrics().setPoints(points);
        // As in linearRoot, roots[0] is written before the range test decides whether it counts.
        roots[0] = Classifier.solveLineX(edges, x);
        return (FuzzyMath.between(0.0, roots[0], 1.0)) ? 1 : 0;
    }
    /**
     * Gets the value of a point on a line segment at the given parameter.
     * @param points - A list of points.
     * @param position - The parameter at which the target curve segment is evaluated.
     * @return A curve point.
     */
    public static Point2 linearValue(FloatPoint[] points, float points_offset, double position)
    {
        GlyphMetrics edges = new GlyphMetrics();
        edges.setPoints(points);
        return edges.valueAt(position);
    }
    /**
     * Gets the value of a hermite curve at the input parameter.
     * @param points - A list of points.
     * @param position - The parameter at which the target curve segment is evaluated.
     * @return A curve point.
     */
    public static Point2 hermiteValue(FloatPoint[] points, float points_offset, double position)
    {
        CharMap curve = new CharMap();
        curve.setPoints(points);
        return curve.valueAt(position);
    }
    /**
     * Gets the value of a Bezier curve at the input parameter.
     * @param points - A list of points.
     * @param position - The parameter at which the target curve segment is evaluated.
     * @return A curve point.
     */
    public static Point2 bezierValue(FloatPoint[] points, float points_offset, double position)
    {
        BezierBasis curve = new BezierBasis();
        curve.setPoints(points);
        return curve.valueAt(position);
    }
    /**
     * Gets the point of a line segment at the input parameter.
     * @param points - A list of points.
     * @param position - The parameter at which the target curve segment is evaluated.
     * @return A curve point.
     */
    public static FloatPoint linearPoint(FloatPoint[] points, float points_offset, double position)
    {
        // The double value is narrowed to float precision.
        return linearValue(points, points_offset, position).toFloatPoint();
    }
    /**
     * Gets the value of the second segment of a curve set at a given point t.
     * @param top - The triple of curves defining a target query domain.
     * @param position - The parameter at which the curve segment is evaluated.
     * @return A segment value.
     */
    public static Point2 secondSegmentValue(CurveSet top, double position)
    {
        return top.getBezier().valueAt(position);
    }
    /**
     * Gets the value of the first segment of a curve set at a given point t.
     * @param top - The triple of curves defining a target query domain.
     * @param position - The parameter at which the curve segment is evaluated.
     * @return A segment value.
     */
    public static Point2 firstSegmentValue(CurveSet top, double position)
    {
        return top.getLine().valueAt(position);
    }
    /**
     * Gets the value of the third segment of a curve set at a given point t.
     * @param top - The triple of curves defining a target query domain.
     * @param position - The parameter at which the curve segment is evaluated.
     * @return A segment value.
     */
    public static Point2 thirdSegmentValue(CurveSet top, double position)
    {
        return top.getHermite().valueAt(position);
    }
    /**
     * Evaluates a point on a hermite curve.
     * @param points - A list of points.
     * @param position - The parameter at which the target curve segment is evaluated.
     * @return A curve point.
     */
    public static FloatPoint hermitePoint(FloatPoint[] points, float points_offset, double position)
    {
        return hermiteValue(points, points_offset, position).toFloatPoint();
    }

    /**
     * Gets the point of a Bezier curve at the input parameter.
     * @param points - A list of points.
     * @param position - The parameter at which the target curve segment is evaluated.
     * @return A curve point.
     */
    public static FloatPoint bezierPoint(FloatPoint[] points, float points_offset, double position)
    {
        return bezierValue(points, points_offset, position).toFloatPoint();
    }
    /**
     * Gets half of 2 raised to the given power.
     * @param power - The power of 2.
     * @return The previous power of 2.
     */
    public static int previousPowerOfTwo(int power)
    {
        // Java keeps only the low 5 bits of a shift count. Power 3 gives 8 >> 1 = 4, power 0 gives
        // 0, power 31 gives -1073741824, and power 32 gives 0 again.
        return (1 << power) >> 1;
    }
    /**
     * Evaluates the derivative of the first segment of a curve set.
     * @param top - The triple of curves defining a target query domain.
     * @param position - The parameter at which the curve segment is evaluated.
     * @return A segment derivative.
     */
    public static DoublePair firstSegmentDerivative(CurveSet top, double position)
    {
        // A line's derivative is its end minus its start, so position is not read. For example,
        // (0,0) to (5,2) gives (5,2).
        return Point2.difference(top.getLine().getPoints()[1], top.getLine().getPoints()[0]);
    }
    /**
     * Subtracts a quarter of (index + 1), rounded down, from the index.
     * @param index - The index to be adjusted.
     * @return The adjusted index.
     */
    public static int adjustedIndex(int index)
    {
        // Subtracts one for every four steps. For example, 0 to 2 are unchanged, 3 gives 2, 7
        // gives 5 and 11 gives 8. The arithmetic shift rounds down for negatives, so -2 gives -1.
        return index - ((index + 1) >> 2);
    }
    /**
     * Evaluates the derivative of the second segment of a curve set at the given
     * parameter position.
     * @param top - The triple of curves defining a target query domain.
     * @param position - The parameter at which the curve segment is evaluated.
     * @return A segment derivative.
     */
    public static DoublePair secondSegmentDerivative(CurveSet top, double position)
    {
        return top.getBezier().derivativeAt(position);
    }
    /**
     * Evaluates the derivative of the third segment of a curve set at the given
     * parameter position.
     * @param top - The triple of curves defining a target query domain.
     * @param position - The parameter at which the curve segment is evaluated.
     * @return A segment derivative.
     */
    public static DoublePair thirdSegmentDerivative(CurveSet top, double position)
    {
        return top.getHermite().derivativeAt(position);
    }

    /**
     * All the tables are indexed by curve kind: 0 None, 1 Line, 2 Bezier, 3 Conic, 4 Hermit. The
     * None and Conic slots are null, so indexing them leads to a NullPointerException. The slot
     * order must stay the same in every table.
     */
    public static CurvePolynomialDelegate[] curvePolynomialDelegates =
    {
        /*None  */ null,
        /*Line  */
        new CurvePolynomialDelegate() {
                    @Override
                    public DoublePair evaluate(FloatPoint[] points, float points_offset, double x) { return CurveEvaluators.linearPolynomialPair(points, points_offset, x); }
                },
        /*Bezier*/
        new CurvePolynomialDelegate() {
                    @Override
                    public DoublePair evaluate(FloatPoint[] points, float points_offset, double x) { return CurveEvaluators.bezierPolynomialPair(points, points_offset, x); }
                },
        /*Conic */ null,
        /*Hermit*/ 
        new CurvePolynomialDelegate() {
                    @Override
                    public DoublePair evaluate(FloatPoint[] points, float points_offset, double x) { return CurveEvaluators.hermitePolynomialPair(points, points_offset, x); }
                }
    };
    /**
     * Uses the same kind index as curvePolynomialDelegates, with null at None and Conic.
     */
    public static CurveApplyDelegate[] curveApplyDelegates =
    {
        /*None  */ null,
        /*Line  */ 
        new CurveApplyDelegate() {
                    @Override
                    public void apply(FloatPoint[] points, float points_offset, GlyphMetrics edges, Classifier contour) { CurveEvaluators.applyLinearCurve(points, points_offset, edges, contour); }
                },
        /*Bezier*/ 
        new CurveApplyDelegate() {
                            @Override
                            public void apply(FloatPoint[] points, float points_offset, GlyphMetrics edges, Classifier contour) { CurveEvaluators.applyBezierCurve(points, points_offset, edges, contour); }
                        },
        /*Conic */ 
        null,
        /*Hermit*/ 
        new CurveApplyDelegate() {
                        @Override
                        public void apply(FloatPoint[] points, float points_offset, GlyphMetrics edges, Classifier contour) { CurveEvaluators.applyHermiteCurve(points, points_offset, edges, contour); }
                    }
    };
    /**
     * Uses the same kind index: Line maps to the first segment, Bezier to the second and Hermit to
     * the third.
     */
    public static SegmentApplyDelegate[] segmentApplyDelegates =
    {
        /*None  */ null,
        /*Line  */ 
        new SegmentApplyDelegate() {
                    @Override
                    public void apply(CurveSet top, GlyphMetrics edges, Classifier contour) { CurveEvaluators.applyFirstSegment(top, edges, contour); }
                },
        /*Bezier*/ 
        new SegmentApplyDelegate() {
                            @Override
                            public void apply(CurveSet top, GlyphMetrics edges, Classifier contour) { CurveEvaluators.applySecondSegment(top, edges, contour); }
                        },
        /*Conic */ 
        null,
        /*Hermit*/ 
        new SegmentApplyDelegate() {
                        @Override
                        public void apply(CurveSet top, GlyphMetrics edges, Classifier contour) { CurveEvaluators.applyThirdSegment(top, edges, contour); }
                    }
    };
    /**
     * Uses the same kind index, with null at None and Conic.
     */
    public static CurveOverlapDelegate[] curveOverlapDelegates =
    {
        /*None  */ null,
        /*Line  */ 
        new CurveOverlapDelegate() {
                    @Override
                    public boolean evaluate(FloatPoint[] points, float points_offset, double minElement, double maxElement) { return CurveEvaluators.linearRangesOverlap(points, points_offset, minElement, maxElement); }
                },
        /*Bezier*/ 
        new CurveOverlapDelegate() {
                            @Override
                            public boolean evaluate(FloatPoint[] points, float points_offset, double minElement, double maxElement) { return CurveEvaluators.bezierRangesOverlap(points, points_offset, minElement, maxElement); }
                        },
        /*Conic */ 
        null,
        /*Hermit*/ 
        new CurveOverlapDelegate() {
                        @Override
                        public boolean evaluate(FloatPoint[] points, float points_offset, double minElement, double maxElement) { return CurveEvaluators.hermiteRangesOverlap(points, points_offset, minElement, maxElement); }
                    }
    };
    /**
     * Holds two slots per curve kind: 2*kind for the first roots and 2*kind+1 for the last. For
     * example, Line uses 2 and 3, Bezier 4 and 5, and Hermit 8 and 9. The LastLine slot passes its
     * float argument to linearSecondRoot as an x-coordinate.
     */
    public static CurveRootsDelegate[] curveRootsDelegates =
    {
        /*None     */ null,
        /*None     */ null,
        /*FirstLine*/ 
        new CurveRootsDelegate() {
            @Override
            public int evaluate(FloatPoint[] points, float points_offset, float y, double[] roots) { return CurveEvaluators.linearRoot(points, points_offset, y, roots); }
        },
        /*LastLine */
        new CurveRootsDelegate() {
            @Override
            public int evaluate(FloatPoint[] points, float points_offset, float y, double[] roots) { return CurveEvaluators.linearSecondRoot(points, points_offset, y, roots); }
        },
        /*FirstBez */ 
        new CurveRootsDelegate() {
                            @Override
                            public int evaluate(FloatPoint[] points, float points_offset, float y, double[] roots) { return CurveEvaluators.bezierFirstRoots(points, points_offset, y, roots); }
                        },
        /*LastBez  */
        new CurveRootsDelegate() {
            @Override
            public int evaluate(FloatPoint[] points, float points_offset, float y, double[] roots) { return CurveEvaluators.bezierSecondRoots(points, points_offset, y, roots); }
        },
        /*FirstCon */ 
        null,
        /*LastCon  */ 
        null,
        /*FirstIns */ 
        new CurveRootsDelegate() {
                        @Override
                        public int evaluate(FloatPoint[] points, float points_offset, float y, double[] roots) { return CurveEvaluators.hermiteFirstRoots(points, points_offset, y, roots); }
                    },
        /*LastIns  */ 
        new CurveRootsDelegate() {
                            @Override
                            public int evaluate(FloatPoint[] points, float points_offset, float y, double[] roots) { return CurveEvaluators.hermiteSecondRoots(points, points_offset, y, roots); }
                        }
    };
    /**
     * Uses the same kind index, with null at None and Conic.
     */
    public static CurvePointDelegate[] curvePointDelegates =
    {
        /*None  */ null,
        /*Line  */ 
        new CurvePointDelegate() {
                    @Override
                    public FloatPoint evaluate(FloatPoint[] points, float points_offset, double position) { return CurveEvaluators.linearPoint(points, points_offset, position); }
                },
        /*Bezier*/ 
        new CurvePointDelegate() {
                            @Override
                            public FloatPoint evaluate(FloatPoint[] points, float points_offset, double position) { return CurveEvaluators.bezierPoint(points, points_offset, position); }
                        },
        /*Conic */ 
        null,
        /*Hermit*/ 
        new CurvePointDelegate() {
                @Override
                public FloatPoint evaluate(FloatPoint[] points, float points_offset, double position) { return CurveEvaluators.hermitePoint(points, points_offset, position); }
            }
    };
    /**
     * Uses the same kind index, with null at None and Conic.
     */
    public static CurveValueDelegate[] curveValueDelegates =
    {
        /*None  */ null,
        /*Line  */ 
        new CurveValueDelegate() {
                    @Override
                    public Point2 evaluate(FloatPoint[] points, float points_offset, double position) { return CurveEvaluators.linearValue(points, points_offset, position); }
                },
        /*Bezier*/ 
        new CurveValueDelegate() {
                            @Override
                            public Point2 evaluate(FloatPoint[] points, float points_offset, double position) { return CurveEvaluators.bezierValue(points, points_offset, position); }
                        },
        /*Conic */ 
        null,
        /*Hermit*/ 
        new CurveValueDelegate() {
                        @Override
                        public Point2 evaluate(FloatPoint[] points, float points_offset, double position) { return CurveEvaluators.hermiteValue(points, points_offset, position); }
                    }
    };
    /**
     * The trailing comma is allowed in a Java array initializer; the table still has five slots.
     */
    public static SegmentValueDelegate[] segmentValueDelegates =
    {
        /*None  */ null,
        /*Line  */ 
        new SegmentValueDelegate() {
                    @Override
                    public Point2 evaluate(CurveSet top, double position) { return CurveEvaluators.firstSegmentValue(top, position); }
                },
        /*Bezier*/ 
        new SegmentValueDelegate() {
                            @Override
                            public Point2 evaluate(CurveSet top, double position) { return CurveEvaluators.secondSegmentValue(top, position); }
                        },
        /*Conic */ 
        null,
        /*Hermit*/ 
        new SegmentValueDelegate() {
                        @Override
                        public Point2 evaluate(CurveSet top, double position) { return CurveEvaluators.thirdSegmentValue(top, position); }
                    },
    };
    /**
     * Uses the same kind index, with null at None and Conic.
     */
    public static SegmentDerivativeDelegate[] segmentDerivativeDelegates =
    {
        /*None  */ null,
        /*Line  */ 
        new SegmentDerivativeDelegate() {
                    @Override
                    public DoublePair evaluate(CurveSet top, double position) { return CurveEvaluators.firstSegmentDerivative(top, position); }
                },
        /*Bezier*/ 
        new SegmentDerivativeDelegate() {
                            @Override
                            public DoublePair evaluate(CurveSet top, double position) { return CurveEvaluators.secondSegmentDerivative(top, position); }
                        },
        /*Conic */ 
        null,
        /*Hermit*/ 
        new SegmentDerivativeDelegate() {
                        @Override
                        public DoublePair evaluate(CurveSet top, double position) { return CurveEvaluators.thirdSegmentDerivative(top, position); }
                    }
    };
}
