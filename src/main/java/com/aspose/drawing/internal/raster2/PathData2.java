/*
 * Stores a path as a list of verb codes and a flat list of points that the verbs consume in order,
 * and caches its bounding rectangle lazily. Points and verbs are added through addVerbInternal,
 * reached from the nested PathBuilder, or replaced by transform, copyFrom and flatten.
 * addVerbInternal, transform, reset and transformPoints set dirty, so getBounds and isDegenerate
 * recompute the bounds on next use. flatten rewrites curve verbs as runs of line verbs in a
 * scratch path and then copies that path back.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

public class PathData2
{
    /**
     * Holds the points of all verbs in order; each verb's points follow the previous verb's, and
     * curve verbs also take the point before them as their start.
     */
    private final List<FloatPoint> points;
    /**
     * Verb 0 takes one point, 1 takes one, 2 takes two, 4 takes three and 5 takes none;
     * addVerbInternal rejects 3 and 6, but flatten appends 6 directly.
     */
    private final List<Integer> verbs;
    private final FloatRectangle bounds;
    /**
     * True when bounds and isEmptyBounds may be stale; it starts true so that the first query
     * computes them.
     */
    private boolean dirty;
    /**
     * Set when computeBounds reports a non-finite point; read through isDegenerate.
     */
    private boolean isEmptyBounds;
    private boolean convex;
    /**
     * Bitwise OR of 1, 2 and 8 for the line, verb 2 and verb 4 segments added; reset and
     * resetToSize clear it, and transform and copyFrom copy it.
     */
    private int flags;

    public PathData2()
    {
        this.points = new List<FloatPoint>();
        this.verbs = new List<Integer>();
        this.bounds = new FloatRectangle();
        this.dirty = true;
        this.flags = 0;
        this.convex = false;
    }

    /**
     * Fills pathData2 with pathData22's verbs and with its points mapped by _matrix. The two must
     * be different objects, because the destination is cleared before the source is read. The
     * points are copied into a fresh array before mapPoints, so the source's points stay
     * unchanged.
     */
    public static void transform(PathData2 pathData2, PathData2 pathData22, Matrix2 _matrix)
    {
        if (ObjectUtils.referenceEquals(pathData2, pathData22))
        {
            throw new NotImplementedException();
        }
        pathData2.resetToSize(pathData22.verbs.size(), pathData22.points.size());
        pathData2.verbs.addRange(pathData22.verbs);
        List list = pathData22.points;
        FloatPoint mapped[] = new FloatPoint[list.size()];
        for (int i = 0; i < list.size(); i++)
        {
            mapped[i] = new FloatPoint(((FloatPoint) (list.get(i))).x, ((FloatPoint) (list.get(i))).y);
        }

        _matrix.mapPoints(mapped, mapped.length);
        pathData2.points.addRange(SystemArray.box(mapped));
        Debug.assertTrue(pathData2.verbs.size() == pathData22.verbs.size(), "verbs.Count not equal.");
        Debug.assertTrue(pathData2.points.size() == pathData22.points.size(), "points.Count not equal.");
        pathData2.dirty = true;
        // flags carries over because the verbs are identical, while convex is cleared.
        pathData2.flags = pathData22.flags;
        pathData2.convex = false;
    }

    public static void reset(PathData2 pathData2)
    {
        pathData2.dirty = true;
        pathData2.verbs.clear();
        pathData2.points.clear();
        pathData2.flags = 0;
        pathData2.convex = false;
    }

    // Stores the bounds in rect[0] and returns whether all points are finite.
    private static boolean computeBounds(FloatRectangle rect[], PathData2 path)
    {
        int pointCount = path.getPointCount();
        // With zero or one point the rectangle is reset; a lone point still decides finiteness.
        if (pointCount <= 1)
        {
            rect[0].reset();
            if (pointCount == 0)
            {
                return true;
            }
            FloatPoint only = path.points.get_Item(0);
            return FixedPoint.isFinite(only.x) && FixedPoint.isFinite(only.y);
        }
        return rect[0].setFromPoints(path.points);
    }

    public final int getPointCount()
    {
        return points.size();
    }

    public final int getVerbCount()
    {
        return verbs.size();
    }

    /**
     * Requires at least one verb; with none the index would be -1.
     */
    public final int getLastVerb()
    {
        Debug.assertTrue(verbs.size() > 0, "No verbs.");
        return verbs.get_Item(verbs.size() - 1).intValue();
    }

    public final int getFlags()
    {
        return flags;
    }

    /**
     * True when the last bounds computation found a non-finite point; the cache is refreshed first
     * if the path has changed.
     */
    public final boolean isDegenerate()
    {
        if (dirty)
        {
            refreshBounds();
        }
        return isEmptyBounds;
    }

    /**
     * Each point is copied before it is passed to mapper, and the result is copied again, so the
     * mapper cannot change the stored point or keep a reference to it; flags and convex stay as
     * they were.
     */
    public final void transformPoints(FloatPoint.Mapper mapper)
    {
        for (int i = 0; i < points.size(); i++)
        {
            points.set_Item(i, mapper.map(points.get_Item(i).copy()).copy());
        }

        dirty = true;
    }

    public final int getVerb(int i)
    {
        return verbs.get_Item(i).intValue();
    }

    public final int[] getVerbsArray()
    {
        return ArrayUtil.unboxInts(verbs.toArray(new Integer[0]));
    }

    /**
     * Inserts verb 5 at index i, shifting later verbs up by one, rather than removing one;
     * closeAllContours uses this to place a close before a move.
     */
    public final void removeVerb(int i)
    {
        verbs.insertItem(i, 5);
    }

    public final FloatPoint getPoint(int i)
    {
        return points.get_Item(i);
    }

    public final FloatPoint[] getPoints()
    {
        return points.toArray(new FloatPoint[0]);
    }

    /**
     * Returns the cached rectangle instance itself, recomputed first when dirty, so changes a
     * caller makes to it alter the cache.
     */
    public final FloatRectangle getBounds()
    {
        if (dirty)
        {
            refreshBounds();
        }
        return bounds;
    }

    /**
     * Bounds are copied only when the source's cache is current; otherwise this path stays dirty
     * and recomputes its bounds on demand.
     */
    public final void copyFrom(PathData2 pathData2)
    {
        points.clear();
        points.addRange(pathData2.points);
        verbs.clear();
        verbs.addRange(pathData2.verbs);
        dirty = pathData2.dirty;
        if (!dirty)
        {
            pathData2.bounds.copyTo(bounds);
            isEmptyBounds = pathData2.isEmptyBounds;
        }
        flags = pathData2.flags;
        convex = pathData2.convex;
    }

    /**
     * Checks the point count for verb i, appends copies of the points and then records the verb.
     * Verbs 3 and 6 and unknown codes throw before anything is added. pts may be null only for
     * verb 5, since every other accepted verb reads pts.length.
     */
    private void addVerbInternal(int i, FloatPoint pts[])
    {
        boolean flag = true;
        switch (i)
        {
        default:
            throw new InvalidOperationException("Unexpected verb.");

        case 0:
            Debug.assertTrue(pts.length == 1, "Invalid point count.");
            points.addItem(pts[0].copy());
            // A move leaves both flags and convex unchanged.
            flag = false;
            break;

        case 1:
            flags |= 1;
            Debug.assertTrue(pts.length == 1, "Invalid point count.");
            points.addItem(pts[0].copy());
            break;

        case 2:
            flags |= 2;
            Debug.assertTrue(pts.length == 2, "Invalid point count.");
            points.addItem(pts[0].copy());
            points.addItem(pts[1].copy());
            break;

        case 3:
            throw new NotImplementedException();

        case 4:
            flags |= 8;
            Debug.assertTrue(pts.length == 3, "Invalid point count.");
            points.addItem(pts[0].copy());
            points.addItem(pts[1].copy());
            points.addItem(pts[2].copy());
            break;

        case 5:
            // A close adds no points and keeps convex.
            flag = false;
            break;

        case 6:
            throw new InvalidOperationException("AddVerb called for Done verb.");
        }
        dirty = true;
        if (flag)
        {
            convex = false;
        }
        // The verb is recorded last, so a throw above leaves the verb list unchanged.
        verbs.addItem(i);
    }

    private void setConvex(boolean convex2)
    {
        convex = convex2;
    }

    private void refreshBounds()
    {
        // computeBounds writes into the one-element array, which here holds bounds itself.
        Debug.assertTrue(dirty, "Invocation of ComputeBounds is redundant.");
        FloatRectangle arect[] = {
                bounds
        };
        isEmptyBounds = !computeBounds(arect, this);
        arect[0].copyTo(bounds);
        dirty = false;
    }

    private void resetToSize(int i, int j)
    {
        dirty = true;
        flags = 0;
        convex = false;
        verbs.clear();
        points.clear();
    }

    /**
     * Gives write access to a PathData2 through its private members; each write goes straight to
     * the wrapped path.
     */
    public static class PathBuilder
    {
        private final PathData2 path;

        public PathBuilder(PathData2 pathData2)
        {
            path = pathData2;
        }

        /**
         * Only for verbs that take no points, in practice verb 5, since other verbs read the null
         * array.
         */
        public final void addVerb(int i)
        {
            path.addVerbInternal(i, null);
        }

        public final void addVerbPoint(int i, FloatPoint point)
        {
            path.addVerbInternal(i, new FloatPoint[]{
                    point
            });
        }

        public final void addVerbPoints(int i, FloatPoint pts[])
        {
            path.addVerbInternal(i, pts);
        }

        public final void setConvex(boolean flag)
        {
            path.setConvex(flag);
        }

        public final void setPoint(int i, FloatPoint point)
        {
            // Stores a copy, so later changes to point do not reach the path.
            path.points.set_Item(i, point.copy());
        }

        // Inserts a close verb before every move that does not follow one and closes the last contour.
        public final void closeAllContours()
        {
            // Walks backward so that each insertion at i shifts only verbs already visited; index
            // 0 is never tested, so the first move gets no close before it.
            for (int i = path.getVerbCount() - 1; i > 0; i--)
            {
                if (path.getVerb(i) == 0 && path.getVerb(i - 1) != 5)
                {
                    path.removeVerb(i);
                }
            }

            // A path with no points gets no trailing close.
            if (path.getPointCount() > 0 && path.getLastVerb() != 5)
            {
                path.addVerbInternal(5, null);
            }
        }

        /**
         * Rebuilds the path into a fresh PathData2, with i tracking the next unread point, and
         * then copies it back. For verb 4, d, d2 and d3 are the scale and the minimum and maximum
         * angle; for verb 2 only d and d2 are used, as scale and angle tolerance.
         */
        public final void flatten(double d, double d2, double d3)
        {
            PathData2 pathData2 = new PathData2();
            int i = 0;
            for (int j = 0; j < path.getVerbCount(); j++)
            {
                int verb = path.getVerb(j);
                switch (verb)
                {
                default:
                    throw new InvalidOperationException("Unexpected verb.");

                case 0:
                case 1:
                {
                    // A move takes one point; a line takes CurveEvaluators.adjustedIndex(verb)
                    // points.
                    int count = verb != 0 ? CurveEvaluators.adjustedIndex(verb) : 1;
                    FloatPoint pts[] = (FloatPoint[]) SystemArray.unbox(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), count));
                    path.points.copyTo(i, pts, 0, count);
                    i += count;
                    pathData2.addVerbInternal(verb, pts);
                    break;
                }

                case 3:
                    throw new NotImplementedException();

                case 2:
                case 4:
                {
                    int count = CurveEvaluators.adjustedIndex(verb);
                    int copyCount = count + 1;
                    // The curve starts at the last point of the previous verb.
                    FloatPoint pts[] = (FloatPoint[]) SystemArray.unbox(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), copyCount));
                    // Reading from i - 1 needs a point before the curve; i then advances only by
                    // count, because that start point was already consumed.
                    path.points.copyTo(i - 1, pts, 0, copyCount);
                    i = i + count;
                    flattenVerb(pathData2, verb, pts, d, d2, d3);
                    break;
                }

                case 5:
                    pathData2.addVerbInternal(verb, null);
                    break;

                case 6:
                    // Verb 6 is appended directly because addVerbInternal rejects it; it consumes
                    // no points.
                    pathData2.verbs.addItem(verb);
                    break;
                }
            }

            // copyFrom replaces points, verbs and flags with the flattened ones; the scratch path
            // is dirty, so the bounds are recomputed on next use.
            path.copyFrom(pathData2);
        }

        /**
         * Verb 4 uses all four points pts[0] to pts[3] and verb 2 uses the first three; the
         * flattener's output is added to path2 as line verbs.
         */
        private void flattenVerb(PathData2 path2, int i, FloatPoint pts[], double d, double d1, double d2)
        {
            Debug.assertTrue((i == 4) || (i == 2));
            FloatPoint flattened[];
            if (i == 4)
            {
                CurveFlattener curveflattener = new CurveFlattener();
                curveflattener.setScale(d);
                curveflattener.setMinAngle(d1);
                curveflattener.setMaxAngle(d2);
                curveflattener.flatten(pts[0].x, pts[0].y, pts[1].x, pts[1].y, pts[2].x, pts[2].y, pts[3].x, pts[3].y);
                flattened = curveflattener.toPoints();
            }
            else
            {
                CurveFlattener2 curveflattener2 = new CurveFlattener2();
                curveflattener2.setScale(d);
                curveflattener2.setAngleTolerance(d1);
                curveflattener2.setCurve(pts[0].x, pts[0].y, pts[1].x, pts[1].y, pts[2].x, pts[2].y);
                flattened = curveflattener2.toPointArray();
            }
            FloatPoint single[] = (FloatPoint[]) SystemArray.unbox(SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 1));
            // Skips flattened[0], because the output path already ends at the curve's start point
            // pts[0] from the previous verb.
            for (int j = 1; j < flattened.length; j++)
            {
                // Reusing one array works because addVerbInternal stores a copy of pts[0];
                // single[0] must already hold a FloatPoint for copyTo to write into.
                flattened[j].copyTo(single[0]);
                path2.addVerbInternal(1, single);
            }

        }

        /**
         * Registers how TypeHelper creates FloatPoint instances, for the FloatPoint arrays that
         * flatten and flattenVerb build through TypeHelper.getType.
         */
        static
        {
            TypeHelper.register(FloatPoint.class, new Provider()
            {
                public FloatPoint provide() {
                    return new FloatPoint();
                }
            });
        }
    }
}
