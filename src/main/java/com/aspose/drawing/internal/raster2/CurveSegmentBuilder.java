/*
 * Converts a path into a list of rasterizer segments, where line pieces become Edge objects,
 * pieces passed to addCubicSegment become CurveFitter objects and pieces passed to addCurveSegment
 * become CurveWalker objects, all in one list. buildSegments walks the path's verbs and either
 * clips each piece against the clip rectangle, scaled down by the tolerance shift, or passes it
 * through whole. Each resulting piece goes to a private add helper. Every helper reads the
 * tolerance that buildSegments stores, so appendCurves depends on buildSegments having run first.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Builds the segment list of a path.
 */
public class CurveSegmentBuilder {
    /**
     * Runs once at class load and gives TypeHelper a provider that yields new FloatPoint
     * instances, before any array below is built through TypeHelper.getType(FloatPoint.class).
     */
    static
    {
        TypeHelper.register(FloatPoint.class, new Provider() {
            public FloatPoint createPoint() {
                return new FloatPoint();
            }

            @Override
            public Object provide() {
                return createPoint();
            }
        });
    }

    /**
     * Grows across calls and is never cleared, so a second buildSegments call appends to the first
     * call's segments and returns the combined count.
     */
    private final List<Edge> segments = new List<Edge>();

    /**
     * Set only by buildSegments and read by every add helper, so it stays 0 until buildSegments
     * has run.
     */
    private int tolerance;

    /**
     * Right-shifts each bound by tolerance, which divides it by 2 to the power tolerance and
     * rounds down, e.g. left 40 with tolerance 2 gives 10; the result is written into clipF[0].
     */
    private static void shiftPoints(FloatRectangle[] clipF, IntRect rect, int tolerance)
    {
        clipF[0].setBounds(
                rect.left >> tolerance,
                rect.top >> tolerance,
                rect.right >> tolerance,
                rect.bottom >> tolerance);
    }

    /**
     * Returns the live field itself, so callers see later additions.
     */
    public final List<Edge> getSegments() {
        return segments;
    }

    /**
     * Returns the total size of the segment list, not only what this call added; for verbs, 6 ends
     * the walk, 0 and 5 add nothing and any verb not handled throws.
     */
    public final int buildSegments(
            PathData pathData, 
            IntRect clipRect,
            int tolerance, 
            boolean doClip)
    {
        this.tolerance = tolerance;

        // Segment type 1 goes to collectSegments, which handles only line verbs and throws on any
        // curve or arc.
        if (pathData.getSegmentType() == 1)
        {
            return collectSegments(pathData, clipRect, tolerance, doClip);
        }

        FloatPoint[] pts;
        int i;
        int verb;
        FloatPoint[] clippedPts;
        int numClippedPts;

        PathData.PathIterator pathEnum = new PathData.PathIterator(pathData, true);

        // One four-point buffer, overwritten by pathEnum.next on each step.
        pts = (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 4));

        if (doClip) {
            FloatRectangle clipF = new FloatRectangle();
            FloatRectangle[] clipRefs = { clipF };
            shiftPoints(clipRefs, clipRect, tolerance);

            clipRefs[0].copyTo(clipF);

            // Reused for every curve in the path; each successful clip is drained by appendCurves
            // before the next verb.
            CurveIterator lastCurve = new CurveIterator();

            while ((verb = pathEnum.next(pts, false)) != 6)
            {
                switch (verb)
                {
                    case 0:
                    case 5:
                        break;
                    case 1: // a line
                    {
                        FloatPoint[][] clippedRef = { (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 4)) };
                        // clipLine reports how many clipped sub-lines it produced.
                        numClippedPts = PathClipper.clipLine(pts, clipF, clippedRef);
                        clippedPts = clippedRef[0];
                        for (i = 0; i < numClippedPts; i++) {
                            FloatPoint[] linePts = (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 4 - i));
                            SystemArray.copy(clippedPts, i, linePts, 0, 4 - i);
                            addLineSegment(linePts);
                        }
                        break;
                    }
                    case 2: // bezier curve,
                        // A false result adds nothing for this curve.
                        if (lastCurve.clipBezier(pts, clipF))
                        {
                            appendCurves(lastCurve);
                        }
                        break;
                    case 4: // arc
                        if (lastCurve.clipArc(pts, clipF))
                        {
                            appendCurves(lastCurve);
                        }
                        break;
                    default:
                        throw new InvalidOperationException("Unexpected verb.");
                }
            }
        }
        else
        {
            while ((verb = pathEnum.next(pts, false)) != 6)
            {
                switch (verb)
                {
                    case 0:
                    case 5:
                        break;
                    case 1: // a line
                        addLineSegment(pts);
                        break;
                    case 2: // bezier curve,
                        addBezierSegments(pts);
                        break;
                    case 4: // arc, split into cubic pieces
                    {
                        int numSegs;
                        FloatPoint[] curvePts = (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 10));
                        // arcToCubics returns the index of the last cubic, so the loop runs
                        // numSegs+1 times.
                        numSegs = ArcOutliner.arcToCubics(pts, curvePts);
                        for (i = 0; i <= numSegs; i++)
                        {
                            FloatPoint[] cubicPts = (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 4));
                            // Cubic i takes points i*3 through i*3+3, so neighbours share an end
                            // point; numSegs 2 reads points 0–3, 3–6 and 6–9, filling the
                            // ten-point buffer.
                            SystemArray.copy(curvePts, i * 3, cubicPts, 0, 4);
                            addCubicSegment(cubicPts);
                        }
                        break;
                    }
                    default:
                        throw new InvalidOperationException("Unexpected verb.");
                }
            }
        }

        return segments.size();
    }

    /**
     * Drains the pieces that a successful clipBezier or clipArc left in lastCurve until nextVerb
     * returns 6; verbs other than 1, 2 and 4 are skipped without error.
     */
    public final void appendCurves(CurveIterator lastCurve)
    {
        FloatPoint[] pts = (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 4));

        int verb;

        while ((verb = lastCurve.nextVerb(pts)) != 6)
        {
            switch (verb)
            {
                case 1: // a line
                    addLineSegment(pts);
                    break;
                case 2: // bezier curve,
                    // Passes all four buffer points to a CurveWalker, whereas verb 4 below sends
                    // them to a CurveFitter.
                    addCurveSegment(new ObjectSegment<FloatPoint>(FloatPoint.class, pts, 0, 4));
                    break;
                case 4:
                    addCubicSegment(pts);
                    break;
            }
        }
    }

    /**
     * Line-only variant of buildSegments, adding Edge objects directly and rejecting every
     * non-line verb.
     */
    private int collectSegments(PathData pathData, IntRect clipRect, int tolerance, boolean doClip)
    {
        PathData.PathIterator pathEnum = new PathData.PathIterator(pathData, true);
        int i;
        FloatPoint[] clippedPts;
        int numClippedPts;

        int verb;

        FloatPoint[] pts = (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 4));

        int numPts = pathData.getPointCount();
        if (doClip)
        {
            numPts = numPts * 3;
        }

        if (doClip)
        {
            FloatRectangle clipF = new FloatRectangle();
            FloatRectangle[] clipRefs = { clipF };
            shiftPoints(clipRefs, clipRect, tolerance);

            clipRefs[0].copyTo(clipF);

            while ((verb = pathEnum.next(pts, false)) != 6)
            {
                switch (verb)
                {
                    case 0:
                    case 5:
                        break;
                    case 1: // a line
                    {
                        FloatPoint[][] clippedRef = { (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 4)) };
                        numClippedPts = PathClipper.clipLine(pts, clipF, clippedRef);
                        clippedPts = clippedRef[0];
                        for (i = 0; i < numClippedPts; i++)
                        {
                            Edge edge = new Edge();
                            // clippedPts[i+1] must exist for every i below the count that clipLine
                            // returned.
                            if (edge.initFromPoints(clippedPts[i], clippedPts[i + 1], tolerance))
                            {
                                segments.addItem(edge);
                            }
                        }
                        break;
                    }
                    default:
                        throw new InvalidOperationException("Unexpected verb.");
                }
            }
        }
        else
        {
            while ((verb = pathEnum.next(pts, false)) != 6)
            {
                switch (verb)
                {
                    case 0:
                    case 5:
                        break;

                    case 1: // a line
                    {
                        Edge edge = new Edge();
                        if (edge.initFromPoints(pts[0], pts[1], tolerance))
                        {
                            segments.addItem(edge);
                        }
                        break;
                    }
                    default:
                        throw new InvalidOperationException("Unexpected verb.");
                }
            }
        }

        return segments.size();
    }

    /**
     * Uses only pts[0] and pts[1]; an edge whose initFromPoints returns false is dropped.
     */
    private void addLineSegment(FloatPoint[] pts)
    {
        Edge edge = new Edge();
        if (edge.initFromPoints(pts[0], pts[1], tolerance))
        {
            segments.addItem(edge);
        }
    }

    /**
     * The piece is kept only when fitCurve succeeds at the current tolerance.
     */
    private void addCubicSegment(FloatPoint[] pts)
    {
        CurveFitter fitter = new CurveFitter();
        if (fitter.fitCurve(pts, tolerance))
        {
            segments.addItem(fitter);
        }
    }

    /**
     * The piece is kept only when setupCurve succeeds at the current tolerance.
     */
    private void addCurveSegment(ObjectSegment<FloatPoint> pts)
    {
        CurveWalker walker = new CurveWalker();
        if (walker.setupCurve(pts, tolerance))
        {
            segments.addItem(walker);
        }
    }

    private void addBezierSegments(FloatPoint[] pts)
    {
        Debug.assertTrue(pts.length >= 3, ("Invalid pts array length."));

        // split into three-point pieces sharing their end points
        FloatPoint[] curvePts = (FloatPoint[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 5));
        int cubicIndex = ArcOutliner.toQuadratics(pts, curvePts);

        // toQuadratics returns the index of the last piece, and piece i reads three points from
        // offset i*2; a result of 1 yields points 0–2 and 2–4, which share point 2.
        for (int i = 0; i <= cubicIndex; i++)
        {
            addCurveSegment(new ObjectSegment<FloatPoint>(FloatPoint.class, curvePts, i * 2, 3));
        }
    }
}
