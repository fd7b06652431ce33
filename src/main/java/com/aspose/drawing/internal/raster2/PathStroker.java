/*
 * Turns a source path into the outline that strokes it, written as a fill path into a separate
 * destination. Width, caps, joins and miter limit are set through the setters first. stroke then
 * lets offsetEnds shorten two-point segments by the caps' insets and feeds each verb of the
 * resulting path to an OffsetStroker built from half the width, which writes dst in finish.
 * offsetEnds also sets the degenerate flag handed to OffsetStroker, so it must run before that
 * object is built.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

// stroke path with offset curves and create fill path(dst)
public class PathStroker {
    static {
        // Registers a FloatPoint factory with TypeHelper. The scratch array in stroke is created
        // through TypeHelper.typeOf(FloatPoint.class).
        TypeHelper.register(FloatPoint.class, new Provider() {
            public FloatPoint create() {
                return new FloatPoint();
            }

            @Override
            public Object provide() {
                return create();
            }
        });
    }

    /**
     * Moves b[0] by offset along the direction from c to b[0]; only b[0] changes. A negative
     * offset pulls it toward c: c (0,0), b[0] (10,0) and offset -2 give b[0] = (8,0). atan2
     * followed by cos and sin gives a unit direction even for vertical segments.
     */
    private static void offsetPoint(FloatPoint c, FloatPoint[] b, float offset) {
        FloatPoint tmp;
        final double dy = b[0].y - c.y;
        final double dx = b[0].x - c.x;
        final double rad = MathUtil.atan2(dy, dx);
        final float tx = (float)MathUtil.cos(rad);
        final float ty = (float)MathUtil.sin(rad);

        tmp = b[0];
        tmp.x += tx * offset;
        b[0].y += ty * offset;
    }

    /**
     * Consumes each verb's points (a quadratic two, a cubic three, a close none) and starts a new
     * run at each verb 0. It stops at verb 6 or when the points run out. For example, verbs
     * 0,1,0,1,6 over p0..p3 give [p0,p1] and [p2,p3]; verbs 0,4 give one run of four points.
     */
    private static List<List<FloatPoint>> splitRuns(PathData src) {
        List<List<FloatPoint>> runs = new List<List<FloatPoint>>();

        PathData.PathEnumerator cursor = new PathData.PathEnumerator(src);

        int p = 0;
        List<FloatPoint> run = new List<FloatPoint>();
        // verb 6 ends the path, verb 0 starts a new run
        for (int v = cursor.next(); v != 6 && p < src.getPoints().length; v = cursor.next()) {
            if (v == 0 && run.size() > 0) {
                runs.addItem(run);
                run = new List<FloatPoint>();
            }
            for (int n = v == 4 ? 3 : v == 2 ? 2 : v == 5 ? 0 : 1; n > 0 && p < src.getPoints().length; n--) {
                run.addItem(src.getPoints()[p++]);
            }
        }
        if (run.size() > 0) {
            runs.addItem(run);
        }
        return runs;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // fields
    //
    private float width = 1.0f;		  // path offset size
    private float miterLimit = 4.0f;  // miter limit, for lines joining
    private int cap = 0; // line end cap style
    private PathData startCap;  // line start cap path
    private PathData endCap; // line end cap path
    private int join = 0;     // line joining style
    private boolean open = false;		// true if we're stroking a polyline
    /**
     * Set by offsetEnds when a negative cap inset would use up a lone two-point segment, and
     * passed to OffsetStroker for that stroke.
     */
    private boolean degenerate;
    ///////////////////////////////////////////////////////////////////////////////
    // get/set functions
    //
    public final int getCap() {
        return cap;
    }

    public final void setCap(int value) {
        this.cap = value;
    }

    public final PathData getStartCap() {
        return startCap;
    }

    public final void setStartCap(PathData value) {
        this.startCap = value;
    }

    public final PathData getEndCap() {
        return endCap;
    }

    public final void setEndCap(PathData value) {
        this.endCap = value;
    }

    public final int getJoin() {
        return join;
    }

    public final void setJoin(int value) {
        this.join = value;
    }

    public final boolean isOpen() {
        return open;
    }

    public final void setOpen(boolean value) {
        this.open = value;
    }

    public final void setMiterLimit(float value) {
        Debug.assertTrue(value >= 0.0f,
                "Invalid miter limit value.");

        miterLimit = value;
    }

    public final void setWidth(float value) {
        Debug.assertTrue(value >= 0.0f,
                "Invalid width value.");

        width = value;
    }

    ///////////////////////////////////////////////////////////////////////////////
    // stroke()

    public final void stroke(PathData src, PathData dst) {
        Debug.assertTrue(src != null, "src is null.");
        Debug.assertTrue(dst != null, "dst is null.");

        // The outline lies half the width on each side of the path.
        float half = (float) (width * 0.5);

        Debug.assertTrue(src != dst, "(src == dst) mode not supported.");

        // A zero width returns without touching dst; width 0.5 gives half 0.25 and strokes
        // normally.
        if (half <= 0.0f) {
            return;
        }

        // A rebuilt copy when cap insets shorten the ends; otherwise src itself.
        PathData source = offsetEnds(src);

        OffsetStroker simple = new OffsetStroker(
                source, half, miterLimit, getCap(), getStartCap(), getEndCap(), width,
                getJoin(), degenerate);

        // Holds the last drawing verb, which close and finish use to tell whether the contour
        // ended with a straight line; a moveTo does not reset it.
        int lastVerb = 0;
        { // scope for iterator

            PathData.PathIterator srcIterator = new PathData.PathIterator(source, false);

            // Four scratch points that the iterator refills for each verb: a moveTo reads b[0], a
            // line b[1], a quadratic b[1..2], a cubic b[1..3].
            FloatPoint[] b = (FloatPoint[]) SystemArray.unboxing(
                    SystemArray.createInstance(TypeHelper.typeOf(FloatPoint.class), 4));
            boolean done = false;
            while (!done) {
                final int verb = srcIterator.next(b, false);
                switch (verb) {
                    case 0: {
                        simple.moveTo(b[0]);
                        break;
                    }

                    case 1: {
                        simple.lineTo(b[1]);
                        lastVerb = 1;
                        break;
                    }

                    case 2: {
                        simple.conicTo(b[1], b[2]);
                        lastVerb = 2;
                        break;
                    }

                    case 4: {
                        simple.cubicTo(b[1], b[2], b[3]);
                        lastVerb = 4;
                        break;
                    }

                    case 5: {
                        // Tells the stroker whether the segment just before the close was a
                        // straight line.
                        simple.close(lastVerb == 1);
                        break;
                    }

                    case 6: {
                        done = true;
                        break;
                    }

                    // Verb 3 and any value outside 0 to 6 end up here.
                    default: {
                        // There shouldn't be any invalid verbs in the PathData
                        throw new NotImplementedException("Unexpected verb.");
                    }
                }
            }
        }

        // Finish out the path we're building.
        simple.finish(dst, lastVerb == 1);

        // stroking open polylines is not supported
        if (open) {
            // These checks run only after finish has already written dst.
            throw new NotImplementedException();
        }

        if (src.isInverseFill()) {
            throw new NotImplementedException();
        }
    }

    private PathData offsetEnds(PathData src) {
        degenerate = false;
        // Only fill mode 1 with at least one custom cap gets end offsets; any other path passes
        // through unchanged with degenerate left false.
        if ((startCap == null && endCap == null) || src.getFillMode() != 1) {
            return src;
        }

        List<List<FloatPoint>> runs = splitRuns(src);
        if (runs.size() == 0) {
            return src;
        }

        PathData result = new PathData();
        Iterator<List<FloatPoint>> iterator = runs.iterator();
		// The iterator is disposed in finally only when it implements Disposable, on every return
		// path including the early ones.
		try {while (iterator.hasNext())
		{
			final List<FloatPoint> run = iterator.next();
			// Any run that is not a single two-point segment makes the whole source path pass
			// through unchanged and result is dropped.
			if (run.size() != 2) {
                return src;
            }

			FloatPoint start = run.get_Item(0);
			FloatPoint end = run.get_Item(1);
			if (endCap != null) {
                // The cap's inset scaled by the stroke width; only a negative result moves the
                // end. Inset -0.5 at width 4 gives -2, pulling end 2 units toward start.
                float endCapOffset = endCap.getCapMetrics().inset * (float) this.width;
                if (endCapOffset < 0.0f) {
                    // When the pullback reaches the segment length and the path has only these two
                    // points, the segment is kept as is and flagged degenerate; with more points
                    // it is shortened anyway.
                    if (MathUtil.abs(endCapOffset) >= FloatPoint.distance(start, end)) {
                        if (src.getPointCount() == 2) {
                            degenerate = true;
                            return src; // no overrun case
                        }
                    }
                    // For longer paths a small positive amount is added, making the pullback
                    // slightly shorter.
                    endCapOffset += src.getPointCount() > 2 ? 0.00024414062f : 0.0f;
                    // offsetPoint works on an array slot, so end is wrapped in a one-element array
                    // and copied back afterwards.
                    FloatPoint b[] = {end};
                    offsetPoint(start, b, endCapOffset);
                    b[0].copyTo(end);
                }
            }

			// Runs after the end cap, so the start cap's length check and direction use the
			// already shortened segment: a length-10 segment with end offset -4 leaves 6, and a
			// start offset of -6 then counts as using it all up.
			if (startCap != null) {
                float startCapOffset = startCap.getCapMetrics().inset * (float) this.width;

                if (startCapOffset < 0.0f) {
                    if (MathUtil.abs(startCapOffset) >= FloatPoint.distance(start, end)) {
                        if (src.getPointCount() == 2) {
                            degenerate = true;
                            return src; // no overrun case
                        }
                    }
                    startCapOffset += src.getPointCount() > 2 ? 0.00024414062f : 0.0f;
                    FloatPoint b[] = {start};
                    offsetPoint(end, b, startCapOffset);
                    b[0].copyTo(start);
                }
            }

			// Each run becomes its own moveTo/lineTo pair in result.
			result.moveTo(start.x, start.y);
			result.lineTo(end.x, end.y);
		}
		return result;
		}
		finally {if (TypeHelper.isInstance(iterator, Disposable.class)) ((Disposable)iterator).dispose();}
    }
}
