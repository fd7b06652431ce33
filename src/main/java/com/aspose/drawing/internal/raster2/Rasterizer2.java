/*
 * Draws paths, polylines and rectangles into a BitmapRenderer, limited by an optional Region2
 * clip. Path outlines go through fillPathWithCallback, which flattens quadratic and cubic segments
 * by recursive halving and passes each two-point piece to a one-pixel-per-step line walker or to
 * the coverage-weighted drawLine. Area fills build an edge list with EdgeBuilder, sort it, bracket
 * it with sentinel edges and scan it row by row: a two-edge walker for convex paths, a linked
 * winding scan otherwise. Before any span is written, the sink is wrapped in ClipSink, RegionSink
 * or NullSink as the clip requires. Lines use fix6 (64 per pixel), rectangles fix8 (256 per
 * pixel), and slopes and edge positions fix16.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.ArraySegment;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.ShortConverter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Holds only static methods; the one piece of shared state is the FloatPoint registration made in
 * the static block when the class loads.
 */
public final class Rasterizer2
{
    /**
     * Shift that antiFillPath applies to clip bounds and passes to fillEdgeList, so edges are
     * scanned at four times the pixel resolution; isFillEmpty uses the same shift.
     */
    public static final int SPAN_WIDTH_SHIFT_ONE = 2;

    public static final int FLAG_FOUR = 4;

    /**
     * Point type from the path iterator that fillPathWithCallback rejects with
     * NotImplementedException.
     */
    public static final int FLAG_THREE = 3;
    private static final int MIN_FIXED_VALUE = -0x7FFFFFFF;
    /**
     * Sentinel value for the edge list: the head edge gets its negation as start row and x, and
     * the tail edge gets it as start row, so the tail never becomes active in a scan.
     */
    private static final int MAX_FIXED_VALUE = 0x7FFFFFFF;
    private static final int FLAG_FIVE = 5;
    /**
     * Point type returned by the path iterator when there are no more segments; it ends the loop
     * in fillPathWithCallback.
     */
    private static final int FLAG_SIX = 6;

    static
    {
        // Ties FloatPoint.class to a provider that returns a new FloatPoint on each call, before
        // any FloatPoint array is built here through SystemArray.createInstance.
        TypeHelper.register(FloatPoint.class, new Provider()
        {
            public FloatPoint create()
            {
                return new FloatPoint();
            }

            @Override
            public Object provide()
            {
                return create();
            }
        });
    }

    /**
     * Draws each pair of consecutive points as one line by stepping one pixel at a time along the
     * longer axis and writing a one-pixel span per step, with no coverage weighting. Arrays with
     * fewer than two points draw nothing because the loop body never runs.
     */
    public static void rasterizeAntiAliasedLines(FloatPoint[] points, Region2 clip, BitmapRenderer sink)
    {
        FloatRectangle clipRect = new FloatRectangle();
        IntRect clipIntRect = new IntRect();
        IntRect segIntRect = new IntRect();
        // A segment may set clip to null or replace sink with a wrapper, so both are reset from
        // these saved values at the top of each iteration to keep one segment's choice from
        // leaking into the next.
        Region2 originalClip = clip;
        BitmapRenderer originalSink = sink;
        for (int i = 0; i < points.length - 1; i++)
        {
            clip = originalClip;
            sink = originalSink;
            // The two-element array is passed to clipLine as both source and destination, so the
            // clipped ends are what the rest of the iteration reads.
            FloatPoint[] segment = {points[i], points[i + 1]};
            FloatRectangle limitRect = new FloatRectangle();
            // Limits coordinates to plus or minus 32767 pixels before the fix6 conversion;
            // clipLine returns false, and the segment is skipped, when nothing of it is left
            // inside.
            float limit = 32767;
            limitRect.setBounds(-limit, -limit, limit, limit);
            if (!PathClipper.clipLine(segment, limitRect.copy(), segment))
                continue;

            if (clip != null)
            {
                // A second float clip against the clip's bounding box, so later integer work only
                // sees the visible part of the segment.
                clipRect.copyFrom(clip.getBounds());
                if (!PathClipper.clipLine(segment, clipRect, segment))
                    continue;
            }

            // Convert to fix6
            int x1 = FixedPoint.toFixed6(segment[0].x);
            int y1 = FixedPoint.toFixed6(segment[0].y);
            int x2 = FixedPoint.toFixed6(segment[1].x);
            int y2 = FixedPoint.toFixed6(segment[1].y);
            // These checks are Debug assertions only; the earlier clip to plus or minus 32767 is
            // what keeps the fix6 values inside 21 bits (32767 * 64 is below 2^21).
            Debug.assertTrue(FixedPoint.fitsIn21Bits(x1), "Value cannot be converted without loss.");
            Debug.assertTrue(FixedPoint.fitsIn21Bits(y1), "Value cannot be converted without loss.");
            Debug.assertTrue(FixedPoint.fitsIn21Bits(x2), "Value cannot be converted without loss.");
            Debug.assertTrue(FixedPoint.fitsIn21Bits(y2), "Value cannot be converted without loss.");

            if (clip != null)
            {
                IntRect clipBounds = clip.getBounds();
                // Clip bounds are converted to fix6 so they compare directly with the segment box
                // built from x1..y2.
                clipIntRect.setBounds(FixedPoint.intToFixed6(clipBounds.left), FixedPoint.intToFixed6(clipBounds.top), FixedPoint.intToFixed6(clipBounds.right), FixedPoint.intToFixed6(clipBounds.bottom));
                segIntRect.setBounds(x1, y1, x2, y2);
                segIntRect.normalize();

                // Extend by one pixel (64 in fix6) to cover the end pixel
                segIntRect.right += 64;
                segIntRect.bottom += 64;

                // Segment lies totally outside the clip
                if (!IntRect.intersects(segIntRect, clipIntRect))
                {
                    continue;
                }

                // For a complex clip whose bounds hold the whole widened segment box, no per-pixel
                // clipping is needed and clip is dropped for this segment.
                if (clip.isComplex() && clipIntRect.contains(segIntRect))
                {
                    clip = null; // No clipping needed
                }
                else
                {
                    if (clip != null)
                    {
                        // The sink wrapper depends on the clip: an empty clip discards all writes
                        // through NullSink, a complex clip is cut to its bounding rectangle by
                        // ClipSink, and any other clip goes through RegionSink with the full
                        // region.
                        if (clip.isEmpty())
                        {
                            sink = new NullSink();
                        }
                        else if (clip.isComplex())
                        {
                            ClipSink clipSink = new ClipSink();
                            clipSink.setTarget(sink, clip.getBounds().copy());
                            sink = clipSink;
                        }
                        else
                        {
                            RegionSink regionSink = new RegionSink();
                            regionSink.setClip(sink, clip);
                            sink = regionSink;
                        }
                    }
                }
            }

            // dx and dy are taken before the ends are ordered; on ties (equal absolute values) the
            // y-major branch runs.
            int dx = x2 - x1;
            int dy = y2 - y1;
            if (MathUtil.abs(dx) > MathUtil.abs(dy))
            {
                // Make x1 less than x2
                if (x1 > x2)
                {
                    {
                        // Swapping both ends flips the signs of dx and dy together, so the ratio
                        // dy/dx computed below is still the slope of the ordered segment.
                        int tmp = x1;
                        x1 = x2;
                        x2 = tmp;
                    }
                    {
                        int tmp = y1;
                        y1 = y2;
                        y2 = tmp;
                    }
                }

                // Nothing to draw when both ends round to the same pixel
                int startCell = FixedPoint.fixed6Round(x1);
                // Cells from startCell up to endCell - 1 are drawn, so a segment whose ends round
                // to the same cell draws nothing.
                int endCell = FixedPoint.fixed6Round(x2);
                if (startCell == endCell)
                    continue;

                // Compute fixed 16 slope
                int slope = FixedPoint.divToFixed16(dy, dx);

                // The start y is lifted to fix16 and moved along the slope to the centre of the
                // first cell. For example, x1 = 100 (1.5625 px) gives (32 - 100) & 63 = 60, so x
                // advances 60/64 px to 160, which is 2.5 px, the centre of start cell 2.
                fillStepX(startCell, endCell, FixedPoint.intToFixed10(y1) + (slope * (32 - x1 & (63))>>6), slope, sink);
            }
            else
            {
                // Make y1 less than y2
                if (y1 > y2)
                {
                    {
                        int tmp = x1;
                        x1 = x2;
                        x2 = tmp;
                    }
                    {
                        int tmp = y1;
                        y1 = y2;
                        y2 = tmp;
                    }
                }

                // Nothing to draw when both ends round to the same pixel
                int startCell = FixedPoint.fixed6Round(y1);
                int endCell = FixedPoint.fixed6Round(y2);
                if (startCell == endCell)
                    continue;

                // Compute fixed 16 slope
                int slope = FixedPoint.divToFixed16(dx, dy);

                // Same centring as the x-major case, with the roles of x and y exchanged: x is
                // moved along the slope to the centre of the first row.
                fillStepY(startCell, endCell, FixedPoint.intToFixed10(x1) + (slope * (32 - y1 & (63))>>6), slope, sink);
            }
        }
    }

    /**
     * Draws each pair of consecutive points through drawLine, which weights the end pixels by
     * partial coverage. An empty clip returns at once; a null clip draws against a fixed plus or
     * minus 32767 box with no per-pixel cut.
     */
    public static void rasterizeAliasedLines(FloatPoint[] points, Region2 clip, BitmapRenderer sink)
    {
        if (clip != null && clip.isEmpty())
            return;

        for (int i = 0; i < points.length - 1; i++)
        {
            // As in the other line routine, the two-point array is both input and output of
            // clipLine.
            FloatPoint[] segment = {points[i], points[i + 1]};

            // Clip the segment to the representable coordinate range
            FloatRectangle clipRect = new FloatRectangle();
            clipRect.setBounds(-32767.0f, -32767.0f, 32767.0f, 32767.0f);
            if (!PathClipper.clipLine(segment, clipRect, segment))
                continue;

            if (clip != null)
            {
                // Grow the clip bounds by one pixel
                FloatRectangle expanded = new FloatRectangle();
                // The float clip here only drops parts of the segment far outside the clip; the
                // exact pixel cut is left to drawLine or to the region iteration below.
                expanded.copyFrom(clip.getBounds().copy());

                expanded.deflate(-1.0f, -1.0f);

                if (!PathClipper.clipLine(segment, expanded.copy(), segment))
                    continue;
            }

            // Convert to fix6
            int x1 = FixedPoint.toFixed6(segment[0].x);
            int y1 = FixedPoint.toFixed6(segment[0].y);
            int x2 = FixedPoint.toFixed6(segment[1].x);
            int y2 = FixedPoint.toFixed6(segment[1].y);

            if (clip != null)
            {
                // Bounds of the fix6 segment in any direction, used to build a pixel box around
                // it.
                int minX = MathUtil.min(x1, x2);
                int minY = MathUtil.min(y1, y2);
                int maxX = MathUtil.max(x1, x2);
                int maxY = MathUtil.max(y1, y2);

                // Pixel bounds of the segment, grown by one pixel
                IntRect span = new IntRect();
                // Floor and ceil take the fix6 extents to whole pixels, and the extra pixel on
                // each side keeps partially covered neighbours inside the box.
                span.setBounds(FixedPoint.fixed6Floor(minX) - 1, FixedPoint.fixed6Floor(minY) - 1, FixedPoint.fixed6Ceil(maxX) + 1, FixedPoint.fixed6Ceil(maxY) + 1);

                // Segment is outside the clip
                if (clip.isDisjointFrom(span))
                {
                    continue;
                }

                // When intersectsRect reports false for this box, the line is drawn once per
                // rectangle that RegionIterator yields for the box, each with its own cut;
                // otherwise one draw against the clip bounds follows.
                if (!clip.intersectsRect(span))
                {
                    // Draw the line into each clip rectangle
                    Region2.RegionIterator iter = new Region2.RegionIterator(clip, span);
                    while (!iter.isDone())
                    {
                        // needsClip is true, so drawLine trims the line to this single rectangle.
                        drawLine(x1, y1, x2, y2, iter.current().copy(), sink, true);
                        iter.next();
                    }

                    continue;
                }
            }

            IntRect bounds;
            if (clip != null)
            {
                bounds = clip.getBounds();
            }
            else
            {
                // Without a clip the bounds are only a placeholder, since the call below passes
                // needsClip as false.
                int limit = 32767;
                bounds = new IntRect();
                bounds.top = -limit;
                bounds.left = -limit;
                bounds.right = limit;
                bounds.bottom = limit;
            }

            // A single draw with no per-pixel clipping: either there is no clip, or the clip check
            // above sent the segment here instead of through the rectangle loop.
            drawLine(x1, y1, x2, y2, bounds, sink, false);
        }
    }

    /**
     * Draws the outline of every path segment through rasterizeAntiAliasedLines, one full pixel
     * per step; curves are first flattened into straight pieces by fillPathWithCallback. copyFlag
     * is not read.
     */
    public static void antiAliasFillPath(PathData path, Region2 clip, BitmapRenderer sink, boolean copyFlag)
    {
        fillPathWithCallback(path, clip, sink, new PolygonFillDelegate() {
            @Override
            public void invoke(FloatPoint[] points, Region2 clip, BitmapRenderer sink) {
                Rasterizer2.rasterizeAntiAliasedLines(points, clip, sink);
            }
        });
    }

    /**
     * Draws the outline of every path segment through rasterizeAliasedLines, so each piece goes
     * through the coverage-weighted drawLine. copyFlag is not read.
     */
    public static void aliasFillPath(PathData path, Region2 clip, BitmapRenderer sink, boolean copyFlag)
    {
        fillPathWithCallback(path, clip, sink, new PolygonFillDelegate() {
            @Override
            public void invoke(FloatPoint[] points, Region2 clip, BitmapRenderer sink) {
                Rasterizer2.rasterizeAliasedLines(points, clip, sink);
            }
        });
    }

    /**
     * Fills the path interior at pixel resolution (shift 0). The clip is first limited to plus or
     * minus 32767, an empty path box returns early, and ClipState picks the sink wrapper before
     * the edge scan runs.
     */
    public static void fillPath(PathData path, Region2 clip, BitmapRenderer sink, boolean needsClip)
    {
        if (clip.isEmpty())
            return;

        Region2 bounded = new Region2();
        // The one-element array acts as an out parameter; clipToBounds combines into the Region2
        // already held in it rather than replacing it.
        Region2[] boundedHolder = {bounded};
        boolean wasClipped = clipToBounds(clip, boundedHolder);
        Region2 boundedResult = boundedHolder[0];
        // When clipToBounds returns false, the original clip is kept and boundedResult is not
        // read.
        if (wasClipped)
        {
            // The clip was limited to the coordinate range
            if (boundedResult.isEmpty())
                return;
            clip = boundedResult;
        }

        IntRect pathBounds  = new IntRect();
        IntRect[] pathBoundsHolder = {pathBounds};
        // The path bounds are written through the holder array and then copied back into
        // pathBounds for the calls below.
        path.getBounds().writeTo(pathBoundsHolder);
        pathBoundsHolder[0].copyTo(pathBounds);

        if (pathBounds.isEmpty())
            return;

        // isInverseFill is passed as the constructor's last flag, so an inverse-fill path keeps a
        // sink even when the clip misses the path box.
        ClipState state = new ClipState(sink, clip, pathBounds.copy(), path.isInverseFill());

        // The state has no sink when the clip misses the path
        BitmapRenderer stateSink = state.getSink();
        if (stateSink != null)
        {
            // Rows are clamped to the clip bounds only when the caller asks for clipping and
            // ClipState found the path is actually cut.
            fillEdgeList(path, state.getClipRegion(), stateSink, pathBounds.top, pathBounds.bottom, 0, state.isClipped() && needsClip);
        }
    }

    /**
     * Fills the path at four times the pixel resolution: the clip bounds are shifted left by two,
     * and spans go through a ClipSinkWrapper that receives the subsampled output. Non-inverse
     * paths whose box misses the clip return early.
     */
    public static void antiFillPath(PathData path, Region2 clip, BitmapRenderer sink, boolean needsClip)
    {
        if (clip.isEmpty())
            return;

        // writeToScaled gives bounds whose top and bottom fillEdgeList later shifts by two, so
        // they are in pixels here.
        IntRect pathBounds = new IntRect();
        IntRect[] pathBoundsHolder = {pathBounds};
        path.getBounds().writeToScaled(pathBoundsHolder);
        pathBoundsHolder[0].copyTo(pathBounds);

        if (pathBounds.isEmpty())
            return;

        // Nothing to fill when the path does not invert and misses the clip
        if (!path.isInverseFill())
        {
            IntRect inter = new IntRect();
            if (!inter.setToIntersection(pathBounds, clip.getBounds()))
                return;
        }

        Debug.assertTrue(isFillEmpty(path, clip), "AntiFillPath must be redirected to FillPath");

        Region2 expanded = new Region2();
        int limit = 32767;
        IntRect clipBounds = clip.getBounds();
        // Only right and bottom are tested, but the intersection with the box from 0 to 32767 also
        // cuts away any negative left or top part.
        if (clipBounds.right > limit || clipBounds.bottom > limit)
        {
            // Limit the clip to the coordinate range
            IntRect big = new IntRect();
            big.setBounds(0, 0, limit, limit);
            expanded.combineRegionWithRect(clip, big, Region2.INTERSECT);
            clip = expanded;
        }

        // The three-argument constructor passes false as its last flag, so for a non-inverse path
        // the sink is set only when the clip and path boxes meet.
        ClipState state = new ClipState(sink, clip, pathBounds);

        // The edges are rasterized at four times the resolution (shift 2)
        if (needsClip)
        {
            BitmapRenderer sink1 = state.getSink();
            IntRect clipRegion = state.getClipRegion();
            IntRect scaled = new IntRect();
            // Clip bounds are moved into subpixel units; for example, a clip left of 10 becomes
            // 40.
            scaled.setBounds(clipRegion.left << SPAN_WIDTH_SHIFT_ONE, clipRegion.top << SPAN_WIDTH_SHIFT_ONE, clipRegion.right << SPAN_WIDTH_SHIFT_ONE, clipRegion.bottom << SPAN_WIDTH_SHIFT_ONE);

            ClipSinkWrapper wrapper = new ClipSinkWrapper(sink1, pathBounds, clip);
            // The wrapper sits in front of the sink chosen by ClipState, and the row clamp in
            // fillEdgeList applies when that state says the path is cut.
            fillEdgeList(path, scaled, wrapper, pathBounds.top, pathBounds.bottom, SPAN_WIDTH_SHIFT_ONE, state.isClipped());
            wrapper.reset();
        }
        else
        {
            IntRect clipBoundsScaled = clip.getBounds();
            IntRect scaled = new IntRect();
            scaled.setBounds(clipBoundsScaled.left << SPAN_WIDTH_SHIFT_ONE, clipBoundsScaled.top << SPAN_WIDTH_SHIFT_ONE, clipBoundsScaled.right << SPAN_WIDTH_SHIFT_ONE, clipBoundsScaled.bottom << SPAN_WIDTH_SHIFT_ONE);

            ClipSinkWrapper wrapper = new ClipSinkWrapper(sink, pathBounds, clip);

            ClipSink clipSink = new ClipSink();
            // On this branch clipping is done by a ClipSink in subpixel units in front of the
            // wrapper, so fillEdgeList gets needsClip false and scans the full path rows.
            clipSink.setTarget(wrapper, scaled);
            fillEdgeList(path, scaled, clipSink, pathBounds.top, pathBounds.bottom, SPAN_WIDTH_SHIFT_ONE, false);
            wrapper.reset();
        }
    }

    /**
     * Returns true when the clip is empty, the path box is empty, or a non-inverse path box misses
     * the clip. Otherwise the answer comes from FixedPoint.fixedConstantsMask on the overlap at
     * shift 2.
     */
    public static boolean isFillEmpty(PathData path, Region2 clip)
    {
        if (clip.isEmpty())
            return true;

        IntRect pathBounds = new IntRect();
        IntRect[] pathBoundsHolder = {pathBounds};
        path.getBounds().writeToScaled(pathBoundsHolder);
        pathBoundsHolder[0].copyTo(pathBounds);

        if (pathBounds.isEmpty())
            return true;

        IntRect intersection = new IntRect();
        if (path.isInverseFill())
        {
            // An inverse fill can paint anywhere in the clip, so the clip bounds themselves stand
            // in for the overlap.
            clip.getBounds().copyTo(intersection);
        }
        else
        {
            if (!intersection.setToIntersection(pathBounds.copy(), clip.getBounds().copy()))
                return true;
        }

        return FixedPoint.fixedConstantsMask(intersection.copy(), Rasterizer2.SPAN_WIDTH_SHIFT_ONE) == 0;
    }

    /**
     * Draws a rectangle outline one pixel thick, or a solid block when the rectangle has no
     * interior, after trimming it against the clip bounds and wrapping the sink for the clip.
     */
    public static void fillRectClipped(FloatRectangle rect, Region2 clip, BitmapRenderer sink)
    {
        IntRect intRect = new IntRect();
        // Right and bottom gain one pixel so the far edge of the float rectangle becomes an
        // inclusive pixel column and row.
        intRect.setBounds(FixedPoint.clampToInt(rect.left), FixedPoint.clampToInt(rect.top), FixedPoint.clampToInt(rect.right + 1.0f), FixedPoint.clampToInt(rect.bottom + 1.0f));

        IntRect shrunkClip = clip.getBounds().copy();

        shrunkClip.shrink(1, 1);
        // intersectWith returns false, and nothing is drawn, when the rectangle and the adjusted
        // clip bounds share no pixels.
        if (!intRect.intersectWith(shrunkClip.copy()))
            return;

        if (clip.isDisjointFrom(intRect.copy()))
            return;

        // The sink is wrapped only when intersectsRect reports false for the rectangle; the
        // wrapper choice follows the same empty, complex and region cases as the line routines.
        if (!clip.intersectsRect(intRect.copy()))
        {
            if (clip.isEmpty())
            {
                sink = new NullSink();
            }
            else if (clip.isComplex())
            {
                ClipSink clipSink = new ClipSink();
                clipSink.setTarget(sink, clip.getBounds().copy());
                sink = clipSink;
            }
            else
            {
                RegionSink regionSink = new RegionSink();
                regionSink.setClip(sink, clip);
                sink = regionSink;
            }
        }

        int width = intRect.width();
        int height = intRect.height();
        // The early return happens only when width and height are both zero.
        if ((width | height) == 0)
            return;

        // For example, a 10 by 5 rectangle writes 10 pixels on the top row, 3 on each side column
        // and 10 on the bottom row: 26 pixels, none inside.
        if (width > 2 && height > 2)
        {
            // Draw only the outline of the rectangle
            sink.fillSpan(intRect.left, intRect.top, width);
            sink.fillVerticalSpan(intRect.left, intRect.top + 1, 1, height - 2);
            sink.fillVerticalSpan(intRect.right - 1, intRect.top + 1, 1, height - 2);
            sink.fillSpan(intRect.left, intRect.bottom - 1, width);
        }
        else
        {
            // Nothing interior, fill the whole rectangle
            sink.fillVerticalSpan(intRect.left, intRect.top, width, height);
        }
    }

    /**
     * Builds a closed five-point outline of the rectangle (the last point repeats the first) and
     * draws it with rasterizeAliasedLines, so all four edges go through drawLine.
     */
    public static void fillRectAsPolygon(FloatRectangle rect, Region2 clip, BitmapRenderer sink)
    {
        FloatPoint[] points = (FloatPoint[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(FloatPoint.class), 5));
        points[0] = new FloatPoint(rect.left, rect.top);
        points[1] = new FloatPoint(rect.right, rect.top);
        points[2] = new FloatPoint(rect.right, rect.bottom);
        points[3] = new FloatPoint(rect.left, rect.bottom);
        // Close the outline with the first point
        points[0].copyTo(points[4]);
        rasterizeAliasedLines(points, clip, sink);
    }

    /**
     * Fills a rectangular stroke whose pen is radius.x wide on the vertical sides and radius.y
     * tall on the horizontal sides, centred on the rectangle edges, by filling up to four pixel
     * rectangles with fillRegion.
     */
    public static void drawRectStroke(FloatRectangle rect, FloatPoint radius, Region2 clip, BitmapRenderer sink)
    {
        Debug.assertTrue(radius.x >= 0.0f && radius.y >= 0.0f);

        // The assertion above does not stop execution, so this check is what keeps a negative pen
        // size from drawing.
        if (radius.x < 0.0f || radius.y < 0.0f)
            return;

        float rx = radius.x;
        float ry = radius.y;
        float halfX = rx * 0.5f;
        float halfY = ry * 0.5f;

        // Rectangle expanded by half the pen size
        FloatRectangle expanded = new FloatRectangle(rect.left - halfX, rect.top - halfY, rect.right + halfX, rect.bottom + halfY);

        // For example, rect 0..10 with rx = ry = 2 expands to -1..11; the bands are top y -1..1,
        // bottom y 9..11, and left and right x -1..1 and 9..11, both between y 1 and 9, so corners
        // are filled once.
        if (rect.getWidth() <= rx || rect.getHeight() <= ry)
        {
            // Just draw a solid rect if border is as big as rectangle
            fillRegion(expanded.copy(), clip, sink);
        }
        else
        {
            // Draw the four sides
            FloatRectangle edge = new FloatRectangle();

            // top
            edge.setBounds(expanded.left, expanded.top, expanded.right, expanded.top + ry);
            fillRegion(edge.copy(), clip, sink);

            // bottom
            edge.top = expanded.bottom - ry;
            edge.bottom = expanded.bottom;
            fillRegion(edge.copy(), clip, sink);

            // left
            edge.setBounds(expanded.left, expanded.top + ry, expanded.left + rx, expanded.bottom - ry);
            fillRegion(edge.copy(), clip, sink);

            // right
            edge.left = expanded.right - rx;
            edge.right = expanded.right;
            fillRegion(edge.copy(), clip, sink);
        }
    }

    /**
     * Draws a rectangular stroke in fix8 with partial coverage on every edge. The outer box is
     * rect grown by half the pen and the inner box is rect shrunk by half the pen; whole pixels
     * between them are filled solid and the cut pixels get fractional coverage.
     */
    public static void drawRectStrokeAliased(FloatRectangle rect, FloatPoint radius, Region2 clip, BitmapRenderer sink)
    {
        Debug.assertTrue(radius.x >= 0.0f && radius.y >= 0.0f);

        float halfX = radius.x * 0.5f;
        float halfY = radius.y * 0.5f;

        // Convert rectangle to FIX8
        int iLeft = FixedPoint.toFixed8(rect.left - halfX);
        int iTop = FixedPoint.toFixed8(rect.top - halfY);
        int iRight = FixedPoint.toFixed8((rect.right + halfX));
        int iBottom = FixedPoint.toFixed8((rect.bottom + halfY));

        // Outer pixel bounds
        IntRect outer = new IntRect();
        // Smallest pixel box holding the whole stroke, used to test the clip before anything is
        // drawn.
        outer.setBounds(FixedPoint.fixed8Floor(iLeft), FixedPoint.fixed8Floor(iTop), FixedPoint.fixed8Ceil(iRight), FixedPoint.fixed8Ceil(iBottom));

        if (clip != null)
        {
            // A clip that shares nothing with the stroke box ends the call; a clip that covers the
            // whole box keeps the sink unwrapped.
            if (clip.isDisjointFrom(outer.copy()))
            {
                return;
            }

            if (!clip.coversRect(outer.copy()))
            {
                if (clip.isEmpty())
                {
                    sink = new NullSink();
                }
                else if (clip.isComplex())
                {
                    ClipSink clipSink = new ClipSink();
                    clipSink.setTarget(sink, clip.getBounds().copy());
                    sink = clipSink;
                }
                else
                {
                    RegionSink regionSink = new RegionSink();
                    regionSink.setClip(sink, clip);
                    sink = regionSink;
                }
            }
        }

        // Inner rectangle in FIX8
        float innerX = radius.x - halfX;
        // radius minus half of itself is again half the pen, so the inner box lies half a pen
        // inside rect on each side.
        float innerY = radius.y - halfY;
        int innerLeft = FixedPoint.toFixed8((rect.left + innerX));
        int innerTop = FixedPoint.toFixed8((rect.top + innerY));
        int innerRight = FixedPoint.toFixed8((rect.right - innerX));
        int innerBottom = FixedPoint.toFixed8((rect.bottom - innerY));

        // Thin pens: align inner and outer edges that fall into the same pixel
        if (radius.x < 1.0f || radius.y < 1.0f)
        {
            {
                // For thin pens an inner and an outer edge can fall in the same pixel;
                // alignSpanBounds moves the lower of the two to that pixel's left boundary and
                // shifts the other by the same amount, so the covered width is kept.
                int[] leftOuterHolder = {iLeft};
                int[] leftInnerHolder = {innerLeft};
                alignSpanBounds(leftOuterHolder, leftInnerHolder);
                iLeft = leftOuterHolder[0];
                innerLeft = leftInnerHolder[0];
            }
            {
                int[] topOuterHolder = {iTop};
                int[] topInnerHolder = {innerTop};
                alignSpanBounds(topOuterHolder, topInnerHolder);
                iTop = topOuterHolder[0];
                innerTop = topInnerHolder[0];
            }
            {
                // On the right and bottom sides the inner edge is the lower value, so it is passed
                // first to meet alignSpanBounds' lo <= hi order.
                int[] innerRightHolder = {innerRight};
                int[] rightOuterHolder = {iRight};
                alignSpanBounds(innerRightHolder, rightOuterHolder);
                innerRight = innerRightHolder[0];
                iRight = rightOuterHolder[0];
            }
            {
                int[] innerBottomHolder = {innerBottom};
                int[] bottomOuterHolder = {iBottom};
                alignSpanBounds(innerBottomHolder, bottomOuterHolder);
                innerBottom = innerBottomHolder[0];
                iBottom = bottomOuterHolder[0];
            }
        }

        // Partially covered edges of the outer rectangle
        fillSpanRows(iLeft, iTop, iRight, iBottom, sink, false);

        // Fully covered pixels of the outer rectangle
        outer.setBounds(FixedPoint.fixed8Ceil(iLeft), FixedPoint.fixed8Ceil(iTop), FixedPoint.fixed8Floor(iRight), FixedPoint.fixed8Floor(iBottom));

        // Only when an inner box remains is the stroke drawn as a ring; otherwise the pen covers
        // the whole rectangle.
        if (innerLeft < innerRight && innerTop < innerBottom)
        {
            IntRect inner = new IntRect();
            // Floor on the inner left and top and ceil on the inner right and bottom make the
            // solid ring stop short of pixels cut by the inner edges; those are written by
            // fillVerticalEdge.
            inner.setBounds(FixedPoint.fixed8Floor(innerLeft), FixedPoint.fixed8Floor(innerTop), FixedPoint.fixed8Ceil(innerRight), FixedPoint.fixed8Ceil(innerBottom));

            // Fill the ring between the outer and inner rectangles
            fillRect(outer.left, outer.top, outer.right, inner.top, sink); // top
            fillRect(outer.left, inner.top, inner.left, inner.bottom, sink); // left
            fillRect(inner.right, inner.top, outer.right, inner.bottom, sink); // right
            fillRect(outer.left, inner.bottom, outer.right, outer.bottom, sink); // bottom

            // Partial coverage along the inner edges
            fillVerticalEdge(innerLeft, innerTop, innerRight, innerBottom, sink);
        }
        else
        {
            // No interior: fill the whole rectangle
            fillRect(outer.left, outer.top, outer.right, outer.bottom, sink);
        }
    }

    /**
     * Fills the pixels of a float rectangle inside the clip. clip must not be null here, as
     * isEmpty is called on it before the null check in fillClippedRect.
     */
    public static void fillRegion(FloatRectangle rect, Region2 clip, BitmapRenderer sink)
    {
        if (!clip.isEmpty() && !rect.isEmpty())
        {
            IntRect intRect = new IntRect();
            IntRect[] intHolder = {intRect};
            rect.writeTo(intHolder);
            intHolder[0].copyTo(intRect);

            // writeTo yields the integer rectangle; the pixel writes and their clipping are done
            // by fillClippedRect.
            fillClippedRect(intRect.copy(), clip, sink);
        }
    }

    /**
     * Fills a float rectangle with fractional edge coverage through fillDeviceRect, clipped either
     * to the clip bounds or to each rectangle of the region. A null clip fills the whole
     * rectangle.
     */
    public static void fillRectWithClip(FloatRectangle rect, Region2 clip, BitmapRenderer sink)
    {
        if (clip != null)
        {
            FloatRectangle clipF = new FloatRectangle();
            clipF.copyFrom(clip.getBounds().copy());
            if (!clipF.intersectWith(rect.copy()))
            {
                return;
            }

            IntRect intRect = new IntRect();
            IntRect[] intHolder = {intRect};
            // The integer form of the overlap only bounds the region iteration below; the fill
            // itself uses the float rectangles.
            clipF.writeToScaled(intHolder);
            intHolder[0].copyTo(intRect);

            // A complex clip is handled by its bounding box alone: the overlap with the clip
            // bounds is filled directly.
            if (clip.isComplex())
            {
                fillDeviceRect(clipF.copy(), sink);
            }
            else
            {
                // Each region rectangle is intersected with the original rect again, since the
                // iterator may yield rectangles reaching past it.
                Region2.RegionIterator iter = new Region2.RegionIterator(clip, intRect.copy());
                while (!iter.isDone())
                {
                    clipF.copyFrom(iter.current().copy());
                    if (clipF.intersectWith(rect.copy()))
                    {
                        fillDeviceRect(clipF.copy(), sink);
                    }
                    iter.next();
                }
            }
        }
        else
        {
            // Without a clip, the rectangle is filled exactly as given.
            fillDeviceRect(rect.copy(), sink);
        }
    }

    /**
     * Fills whole pixels of rect. A complex clip is applied through its bounds only; any other
     * clip is walked rectangle by rectangle; a null clip fills rect unchanged.
     */
    private static void fillClippedRect(IntRect rect, Region2 clip, BitmapRenderer sink)
    {
        if (rect.isEmpty())
            return;

        if (clip != null)
        {
            // A rect wholly inside the bounds is filled in one call; otherwise only its overlap
            // with the bounds is filled, and nothing when they do not meet.
            if (clip.isComplex())
            {
                IntRect clipBounds = clip.getBounds();

                // Check if the rectangle is totally inside the clipping region
                if (clipBounds.contains(rect))
                {
                    sink.fillVerticalSpan(rect.left, rect.top, rect.width(), rect.height());
                }
                else
                {
                    IntRect part = rect.copy();
                    if (part.intersectWith(clipBounds))
                    {
                        sink.fillVerticalSpan(part.left, part.top, part.width(), part.height());
                    }
                }
            }
            else
            {
                // Each run from the iterator is filled as its own block of pixels.
                Region2.RegionIterator iter = new Region2.RegionIterator(clip, rect);
                while (!iter.isDone())
                {
                    IntRect run = iter.current();
                    sink.fillVerticalSpan(run.left, run.top, run.width(), run.height());
                    iter.next();
                }
            }
        }
        else
        {
            sink.fillVerticalSpan(rect.left, rect.top, rect.width(), rect.height());
        }
    }

    /**
     * Float edges go to fix16 and are then rounded to fix8, the unit fillSpanRows works in;
     * fullSpans is true, so the interior is filled too.
     */
    private static void fillDeviceRect(FloatRectangle rect, BitmapRenderer sink)
    {
        // Convert to FIX8 and fill with full spans
        fillSpanRows(FixedPoint.roundFixed8(FixedPoint.toFixed16(rect.left)), FixedPoint.roundFixed8(FixedPoint.toFixed16(rect.top)), FixedPoint.roundFixed8(FixedPoint.toFixed16(rect.right)), FixedPoint.roundFixed8(FixedPoint.toFixed16(rect.bottom)), sink, true);
    }

    //
    // Fills a FIX8 rectangle with partial coverage on its edges. The interior
    // is filled only when fullSpans is set.
    //
    private static void fillSpanRows(int left, int top, int right, int bottom, BitmapRenderer sink, boolean fullSpans)
    {
        // Bail if there is no area to fill
        if (left >= right || top >= bottom)
        {
            return;
        }

        // top >> 8 is the pixel row holding the top edge; bottom is exclusive, so its last covered
        // row is (bottom - 1) >> 8.
        int startRow = top >> 8;
        // Within one row, coverage is bottom - top - 1, so a full row of 256 becomes 255 and fits
        // in the byte coverage. For example top 0x100, bottom 0x200 gives row 1 with coverage 255.
        if (startRow == (bottom - 1) >> 8)
        {
            // Top and bottom lie in the same row
            fillEdgeRunLeft(left, startRow, right, bottom - top - 1, sink);
            return;
        }

        // For example top 0x140 leaves 0x40 of row 1 above the edge, so row 1 gets coverage 256 -
        // 64 = 192 and full rows start at 2.
        if ((top & 0xFF) != 0)
        {
            // Partially covered top row
            fillEdgeRunLeft(left, startRow, right, 256 - (top & 0xFF), sink);
            startRow++;
        }

        {
            // bottom >> 8 is the first row not fully covered; rows from startRow up to endRow - 1
            // are covered top to bottom.
            int endRow = bottom >> 8;
            {
                int rowCount = endRow - startRow;

                if (rowCount > 0)
                {
                    int startCol = left >> 8;
                    // When both sides fall in one column, the middle rows get a single coverage
                    // value of right - left - 1, the same 256-to-255 mapping as for rows.
                    if (startCol == (right - 1) >> 8)
                    {
                        // Left and right lie in the same column
                        sink.fillSpanCoverage(startCol, startRow, rowCount, (byte)(right - left - 1));
                    }
                    else
                    {
                        // The left column's coverage is the part right of the edge: 256 minus the
                        // fraction, which is never 256 because the fraction is non-zero here.
                        if ((left & 0xFF) != 0)
                        {
                            sink.fillSpanCoverage(startCol, startRow, rowCount, (byte)(256 - (left & 0xFF)));
                            startCol++;
                        }

                        int endCol = right >> 8;
                        {
                            int spanCount = endCol - startCol;
                            // When fullSpans is false, the solid middle is left for the caller, as
                            // drawRectStrokeAliased does with its own ring fill.
                            if (spanCount > 0 && fullSpans)
                            {
                                // Fully covered middle part
                                sink.fillVerticalSpan(startCol, startRow, spanCount, rowCount);
                            }
                            // The right column's coverage is the fraction of the pixel left of the
                            // right edge.
                            if ((right & 0xFF) != 0)
                            {
                                sink.fillSpanCoverage(endCol, startRow, rowCount, (byte)(right & 0xFF));
                            }
                        }
                    }
                }

                // Partially covered bottom row
                if ((bottom & 0xFF) != 0)
                {
                    fillEdgeRunLeft(left, endRow, right, bottom & 0xFF, sink);
                }
            }
        }
    }

    // Combines two coverage values as a + b - a * b
    private static int packCoverage(int a, int b)
    {
        return (byte)(a + b - FixedPoint.mulBytes(a, b)) & 255;
    }

    /**
     * Writes one pixel row along an inner edge of the stroke ring in fix8 x. Each pixel gets value
     * merged by packCoverage with the fraction of that pixel outside the inner box horizontally,
     * so coverage is the union of the vertical and horizontal parts outside the hole.
     */
    private static void fillHorizontalEdge(int x0, int y, int x1, int value, BitmapRenderer sink)
    {
        Debug.assertTrue(x0 < x1);

        // Within one pixel the horizontal part is the span width, with 256 mapped to 255 by
        // subtracting width >> 8.
        if (x0 >> 8 == (x1 - 1) >> 8)
        {
            int width = x1 - x0;
            sink.fillSpanCoverage(x0 >> 8, y, 1, (byte)packCoverage(value, width - (width >> 8)));
            return;
        }

        {
            int startCol = x0 >> 8;
            // At the left end, x0 & 0xFF is how much of the pixel lies left of the inner edge,
            // outside the hole.
            if ((x0 & 0xFF) != 0)
            {
                sink.fillSpanCoverage(startCol, y, 1, (byte)packCoverage(value, x0 & 0xFF));
                startCol++;
            }

            int endCol = x1 >> 8;
            {
                int count = endCol - startCol;

                if (count > 0)
                {
                    fillEdgeRuns(sink, startCol, y, count, value);
                }
            }

            // At the right end, ~x1 & 0xFF is 255 minus the fraction, the part right of the inner
            // edge.
            if ((x1 & 0xFF) != 0)
            {
                sink.fillSpanCoverage(endCol, y, 1, (byte)packCoverage(value, (~x1 & 0xFF)));
            }
        }
    }

    /**
     * Writes partial coverage for the pixels cut by the inner box edges of the stroke ring, in
     * fix8. The top and bottom rows go through fillHorizontalEdge with their vertical part outside
     * the hole; the rows between only touch the two side columns.
     */
    private static void fillVerticalEdge(int x0, int y0, int x1, int y1, BitmapRenderer sink)
    {
        Debug.assertTrue(x0 < x1 && y0 < y1);

        {
            int startRow = y0 >> 8;
            if (startRow == (y1 - 1) >> 8)
            {
                // Top and bottom lie in the same row
                int coverage = 256 - (y1 - y0);
                // In one row the part outside the hole is 256 minus the hole height; a hole
                // spanning the whole row leaves zero, and nothing is written.
                if (coverage != 0)
                {
                    fillHorizontalEdge(x0, startRow, x1, coverage, sink);
                }
                return;
            }

            if ((y0 & 0xFF) != 0)
            {
                // Fill top row
                fillHorizontalEdge(x0, startRow, x1, y0 & 0xFF, sink);
                startRow++;
            }

            {
                int endRow = y1 >> 8;
                {
                    int rows = endRow - startRow;

                    if (rows > 0)
                    {
                        // Fill the left and right edges of the middle rows
                        if ((x0 & 0xFF) != 0)
                        {
                            // Middle rows are fully inside the hole vertically, so only the side
                            // columns get the horizontal part outside the hole.
                            sink.fillSpanCoverage(x0 >> 8, startRow, rows, (byte)(x0 & 0xFF));
                        }

                        if ((x1 & 0xFF) != 0)
                        {
                            sink.fillSpanCoverage(x1 >> 8, startRow, rows, (byte)((~x1) & 0xFF));
                        }
                    }
                }

                // Fill bottom row
                if ((y1 & 0xFF) != 0)
                {
                    fillHorizontalEdge(x0, endRow, x1, (~y1) & 0xFF, sink);
                }
            }
        }
    }

    /**
     * Writes one pixel row from x0 to x1 in fix8, scaling value by each pixel's horizontal
     * coverage with ColorMath.scaleChannel: 256 minus the fraction at the left end, the fraction
     * at the right end, and value unchanged in between.
     */
    private static void fillEdgeRunLeft(int x0, int y, int x1, int value, BitmapRenderer sink)
    {
        Debug.assertTrue(x0 < x1);

        if (x0 >> 8 == (x1 - 1) >> 8)
        {
            // Both ends in the same pixel
            sink.fillSpanCoverage(x0 >> 8, y, 1, (byte)ColorMath.scaleChannel(value, x1 - x0));
            return;
        }

        {
            int startCol = x0 >> 8;

            // Fill first cell
            if ((x0 & 0xFF) != 0)
            {
                sink.fillSpanCoverage(startCol, y, 1, (byte)ColorMath.scaleChannel(value, 256 - (x0 & 0xFF)));
                startCol++;
            }

            int endCol = x1 >> 8;
            {
                int count = endCol - startCol;

                if (count > 0)
                {
                    fillEdgeRuns(sink, startCol, y, count, value);
                }
            }

            // Fill last cell
            if ((x1 & 0xFF) != 0)
            {
                sink.fillSpanCoverage(endCol, y, 1, (byte)ColorMath.scaleChannel(value, x1 & 0xFF));
            }
        }
    }

    //
    // Writes runs of at most 100 pixels with the same coverage value.
    //
    private static void fillEdgeRuns(BitmapRenderer sink, int x, int y, int count, int value)
    {
        Debug.assertTrue(count > 0);

        // For example, count 250 is written as three calls of 100, 100 and 50 pixels.
        int maxRun = 100;

        // lengths has one more slot than coverages, so lengths[run] stays in range when run equals
        // maxRun.
        short[] lengths = new short[maxRun + 1];
        byte[] coverages = new byte[maxRun];

        do
        {
            coverages[0] = (byte)value;
            int run = count;
            if (run > maxRun)
            {
                run = maxRun;
            }

            // The first length carries the whole run for the single coverage value, and
            // lengths[run] is set to zero as well.
            lengths[0] = ShortConverter.toShort(Integer.valueOf(run));
            lengths[run] = 0;
            sink.blendScanline(x, y, coverages, lengths);

            x += run;
            count -= run;
        } while (count > 0);
    }

    /**
     * When lo and hi fall in the same pixel, lo moves down to that pixel's left boundary and hi
     * moves down by the same amount. For example lo 0x930 and hi 0x9A0 become 0x900 and 0x970,
     * keeping the 0x70 gap. Requires lo <= hi.
     */
    private static void alignSpanBounds(int[] lo, int[] hi)
    {
        Debug.assertTrue(lo[0] <= hi[0]);
        if (FixedPoint.fixed8Floor(lo[0]) == FixedPoint.fixed8Floor(hi[0]))
        {
            hi[0] -= lo[0] & 255;
            lo[0] &= ~255;
        }
    }

    /**
     * Whole-pixel fill with exclusive right and bottom; empty or inverted rectangles write
     * nothing.
     */
    private static void fillRect(int left, int top, int right, int bottom, BitmapRenderer sink)
    {
        if (left < right && top < bottom)
        {
            sink.fillVerticalSpan(left, top, right - left, bottom - top);
        }
    }

    /**
     * Returns true when the clip reaches past plus or minus 32767 on any side, after writing the
     * clip cut to that square into result[0].
     */
    private static boolean clipToBounds(Region2 clip, Region2[] result)
    {
        int limit = 32767;
        IntRect bounds = new IntRect();
        bounds.setBounds(-32767, -32767, 32767, 32767);

        // Already within the coordinate range
        if (bounds.contains(clip.getBounds()))
            return false;

        // result[0] must already hold a Region2. When the clip already fits within plus or
        // minus 32767, false is returned and result is left as it was.
        result[0].combineRegionWithRect(clip, bounds, Region2.INTERSECT);
        return true;
    }

    // Steps along x one pixel at a time, advancing the fix16 y position by step.
    private static void fillStepX(int x0, int x1, int pos, int step, BitmapRenderer sink)
    {
        Debug.assertTrue(x0 < x1, "Invalid coordinates.");
        // For example pos 0x28000 (2.5) with step 0x8000 (0.5) puts four successive columns on
        // rows 2, 3, 3 and 4, since pos >> 16 drops the fraction.
        do
        {
            sink.fillSpan(x0, pos >> 16, 1);
            pos += step;
            x0++;
        } while (x0 < x1);
    }

    // Steps along y one pixel at a time, advancing the fix16 x position by step.
    private static void fillStepY(int y0, int y1, int pos, int step, BitmapRenderer sink)
    {
        Debug.assertTrue(y0 < y1, "Invalid coordinates.");

        // Same walk as fillStepX with axes exchanged: pos >> 16 picks the column for each row from
        // y0 up to y1 - 1.
        do
        {
            sink.fillSpan(pos >> 16, y0, 1);
            pos += step;
            y0++;
        } while (y0 < y1);
    }

    /**
     * ORs the lowest set bit of each of the four coordinates and shifts the result right by a
     * width taken from TypeHelper.sizeOf; drawLine returns without drawing when the result is
     * non-zero.
     */
    private static int outcodeMask(int x0, int x1, int y0, int y1)
    {
        return (lowestSetBit(x0) | lowestSetBit(x1) | lowestSetBit(y0) | lowestSetBit(y1)) >> ((TypeHelper.sizeOf(9) << 3) - 1);
    }

    /**
     * a & -a keeps only the lowest one bit of a; for example 12 gives 4, and 0 gives 0.
     */
    private static int lowestSetBit(int a)
    {
        return a & -a;
    }

    //
    // Draws one antialiased line given in fix6 coordinates.
    //
    private static void drawLine(int x0, int y0, int x1, int y1, IntRect clip, BitmapRenderer sink, boolean needsClip)
    {
        // Any non-zero mask ends the call before the range checks.
        int outcodeMask = outcodeMask(x0, x1, y0, y1);
        if (outcodeMask != 0)
        {
            return;
        }

        Debug.assertTrue(FixedPoint.fitsIn21Bits(x0), "Value is out of range.");
        Debug.assertTrue(FixedPoint.fitsIn21Bits(y0), "Value is out of range.");
        Debug.assertTrue(FixedPoint.fitsIn21Bits(x1), "Value is out of range.");
        Debug.assertTrue(FixedPoint.fitsIn21Bits(y1), "Value is out of range.");

        // Lines up to 511 pixels on both axes (511 * 64 in fix6) are drawn directly; longer ones
        // are split at the midpoint below and each half is tested again.
        if (MathUtil.abs(x1 - x0) <= FixedPoint.intToFixed6(511) && MathUtil.abs(y1 - y0) <= FixedPoint.intToFixed6(511))
        {
            Rasterizer stepper;

            // Coverage of the last pixel
            int lastScale;

            // Coverage of the first pixel
            int firstScale;

            // Pixel range along the major axis
            int startPix;
            int endPix;

            // Position along the minor axis
            int pos;

            // Line slope.
            int slope;

            // Equal deltas go to the y-major branch, which also handles the single-point case.
            if (MathUtil.abs(x1 - x0) > MathUtil.abs(y1 - y0))
            {
                // X-major mode.
                if (x0 > x1)
                {
                    {
                        int tmp = x0;
                        x0 = x1;
                        x1 = tmp;
                    }
                    {
                        int tmp = y0;
                        y0 = y1;
                        y1 = tmp;
                    }
                }

                // Floor of the start and ceil of the end give the pixel columns the line touches,
                // with endPix exclusive.
                startPix = FixedPoint.fixed6Floor(x0);
                endPix = FixedPoint.fixed6Ceil(x1);

                // The minor coordinate is lifted from fix6 to the fix16 scale of slope.
                pos = FixedPoint.intToFixed10(y0);

                if (y0 == y1)
                {
                    // Horizontal line
                    slope = 0;
                    stepper = new HorizontalLineStepper();
                }
                else
                {
                    slope = FixedPoint.divFixed16Checked(y1 - y0, x1 - x0);
                    // The major axis is the longer one, so the slope stays within plus or minus
                    // 1.0 (0x10000) in fix16.
                    Debug.assertTrue((slope >= -0x10000) && (slope <= 0x10000), "Invalid slope value.");

                    // Moves pos to the centre of the first column, rounding by adding 32 before
                    // the shift. For example x0 = 80 (1.25 px) is 16 fix6 units left of centre 96;
                    // with slope 0x8000, pos gains (0x8000 * 16 + 32) >> 6 = 0x2000, or 0.125 px.
                    pos += slope * (32 - (x0 & 0x3F)) + 32 >> 6;

                    stepper = new SlopeLineStepper();
                }

                Debug.assertTrue(endPix > startPix, "Inconsistent data.");
                // A line within one column gets its whole length as coverage, up to 64.
                if (endPix - startPix == 1)
                {
                    // Only one pixel is drawn
                    firstScale = x1 - x0;
                    Debug.assertTrue((firstScale >= 0) && (firstScale <= 64), "Invalid scale value.");
                    lastScale = 0;
                }
                else
                {
                    // Otherwise the first column gets the part right of x0 and the last the
                    // fraction of x1. A zero lastScale means x1 lies on a column boundary, and
                    // that column is drawn as a middle pixel.
                    firstScale = 64 - (x0 & 0x3F);
                    lastScale = x1 & 0x3F;
                }

                if (needsClip)
                {
                    // Cut by X.
                    if ((startPix >= clip.right) || (endPix <= clip.left))
                        return;

                    // Columns left of the clip are skipped by moving pos one slope per column, and
                    // the new first column is fully covered.
                    if (startPix < clip.left)
                    {
                        pos += slope * (clip.left - startPix);
                        startPix = clip.left;
                        firstScale = 64;

                        if (endPix - startPix == 1)
                        {
                            // When the clipped line keeps a single column, its coverage is the
                            // length up to x1 from lastSpanLength.
                            firstScale = lastSpanLength(x1);
                            lastScale = 0;
                        }
                    }
                    // A line cut at the right clip edge loses its partial end, so every remaining
                    // column is drawn as full.
                    if (endPix > clip.right)
                    {
                        endPix = clip.right;
                        lastScale = 0;
                    }

                    Debug.assertTrue(startPix <= endPix, "Inconsistent data.");

                    if (startPix == endPix)
                        return;

                    // Cut by Y.
                    int lo, hi;

                    // Rows the line reaches, found from pos half a pixel (32768) before the first
                    // column and half a pixel after the last; a negative slope takes the bounds in
                    // reverse order.
                    if (slope >= 0)
                    {
                        lo = FixedPoint.fixed16Floor(pos - 32768);
                        hi = FixedPoint.fixed16Ceil(pos + (endPix - startPix - 1) * slope + 32768);
                    }
                    else
                    {
                        hi = FixedPoint.fixed16Ceil(pos + 32768);
                        lo = FixedPoint.fixed16Floor(pos + (endPix - startPix - 1) * slope - 32768);
                    }

                    // One extra row each way keeps the check wide enough for pixels next to the
                    // line.
                    lo -= 1;
                    hi += 1;

                    if ((lo >= clip.bottom) || (hi <= clip.top))
                        return;

                    // Line lies within the clip vertically
                    if (clip.top <= lo && clip.bottom >= hi)
                        needsClip = false;
                }
            }
            else
            {
                // Y-major mode.
                if (y0 > y1)
                {
                    {
                        int tmp = x0;
                        x0 = x1;
                        x1 = tmp;
                    }
                    {
                        int tmp = y0;
                        y0 = y1;
                        y1 = tmp;
                    }
                }

                // The y-major branch repeats the x-major steps with rows as the major axis and
                // columns as the minor one.
                startPix = FixedPoint.fixed6Floor(y0);
                endPix = FixedPoint.fixed6Ceil(y1);

                pos = FixedPoint.intToFixed10(x0);

                if (x0 == x1)
                {
                    // Vertical line
                    if (y0 == y1)
                    {
                        // A single point
                        return;
                    }
                    slope = 0;
                    stepper = new VerticalLineStepper();
                }
                else
                {
                    slope = FixedPoint.divFixed16Checked(x1 - x0, y1 - y0);
                    Debug.assertTrue((slope <= 0x10000) && (slope >= -0x10000), "Invalid slope value.");

                    // Centres pos on the first row the same way the x-major branch centres it on
                    // the first column.
                    pos += slope * (32 - (y0 & 0x3F)) + 32 >> 6;

                    stepper = new SlopeColumnStepper();
                }

                Debug.assertTrue(endPix > startPix, "Inconsistent data.");

                if (endPix - startPix == 1)
                {
                    // Only one pixel is drawn
                    firstScale = y1 - y0;
                    Debug.assertTrue((firstScale >= 0) && (firstScale <= 64), "Invalid scale value.");

                    lastScale = 0;
                }
                else
                {
                    firstScale = 64 - (y0 & 0x3F);
                    lastScale = y1 & 0x3F;
                }

                if (needsClip)
                {
                    // Cut by Y.
                    if ((startPix >= clip.bottom) || (endPix <= clip.top))
                        return;

                    if (startPix < clip.top)
                    {
                        pos += slope * (clip.top - startPix);
                        startPix = clip.top;
                        firstScale = 64;

                        if (endPix - startPix == 1)
                        {
                            firstScale = lastSpanLength(y1);
                            lastScale = 0;
                        }
                    }
                    if (endPix > clip.bottom)
                    {
                        endPix = clip.bottom;
                        lastScale = 0;
                    }

                    Debug.assertTrue(startPix <= endPix, "Inconsistent data.");

                    if (startPix == endPix)
                        return;

                    // Cut by X.
                    int lo, hi;

                    if (slope >= 0)
                    {
                        lo = FixedPoint.fixed16Floor(pos - 32768);
                        hi = FixedPoint.fixed16Ceil(pos + (endPix - startPix - 1) * slope + 32768);
                    }
                    else
                    {
                        hi = FixedPoint.fixed16Ceil(pos + 32768);
                        lo = FixedPoint.fixed16Floor(pos + (endPix - startPix - 1) * slope - 32768);
                    }

                    lo -= 1;
                    hi += 1;

                    if ((lo >= clip.right) || (hi <= clip.left))
                        return;

                    // Line lies within the clip horizontally
                    if (clip.left <= lo && clip.right >= hi)
                        needsClip = false;
                }
            }

            // The ClipSink is created every time but takes the place of sink only when the line
            // still needs a per-pixel cut.
            ClipSink clipSink = new ClipSink();

            if (needsClip)
            {
                clipSink.setTarget(sink, clip.copy());
                sink = clipSink;
            }

            Debug.assertTrue(stepper != null, "Null reference.");

            // The return value of each stepper call is passed as the minor position of the next,
            // so the position carries through the first, middle and last pixels.
            stepper.setScanline(sink);

            // First pixel.
            int carry = stepper.computeSpanStart(startPix, pos, slope, firstScale);
            startPix++;

            // Middle pixels.
            int count = endPix - startPix;
            // For example startPix 2, endPix 7 and lastScale 20 draw pixel 2 first, pixels 3 to 5
            // in the middle (count 3) and pixel 6 last.
            if (lastScale > 0)
                count--;
            if (count > 0)
                carry = stepper.computeSpanEnd(startPix, startPix + count, carry, slope);

            // Last pixel.
            if (lastScale > 0)
                stepper.computeSpanStart(endPix - 1, carry, slope, lastScale);
        }
        else
        {
            // Split the line in half until both sides fit into 511 pixels.
            int midX = (x0 >> 1) + (x1 >> 1);
            // The midpoint is the sum of halves, and both halves are drawn with needsClip true
            // against the same clip.
            int midY = (y0 >> 1) + (y1 >> 1);

            drawLine(x0, y0, midX, midY, clip, sink, true);
            drawLine(midX, midY, x1, y1, clip, sink, true);
        }
    }

    /**
     * Coverage of the last pixel of a line ending at x: the fraction of x, with a zero fraction
     * mapped to 64. For example 10 gives 10 and 128 gives 64.
     */
    private static int lastSpanLength(int x)
    {
        int length = ((x - 1) & 0x3F) + 1;
        Debug.assertTrue((length > 0) && (length <= 64), "The value is not correct.");
        return length;
    }

    /**
     * Estimates how far the middle control point lies from the midpoint of the chord between the
     * two end points, using max plus half of min as a rough distance. For example dx 3.4 and dy
     * 1.2 round to 3 and 1, giving 3 + 0 = 3.
     */
    private static int curveFlatness(FloatPoint[] pts)
    {
        Debug.assertTrue(pts.length >= 3, "Invalid pts array length.");

        float dx = (0.5f * (pts[0].x + pts[2].x)) - pts[1].x;
        float dy = (0.5f * (pts[0].y + pts[2].y)) - pts[1].y;
        int ex = TypeHelper.toInt(MathUtil.round((double) MathUtil.abs(dx)));
        int ey = TypeHelper.toInt(MathUtil.round((double) MathUtil.abs(dy)));

        if (ex > ey)
            return ex + (ey >> 1);
        else
            return ey + (ex >> 1);
    }

    private static int curveSubdivisions(FloatPoint[] pts)
    {
        Debug.assertTrue(pts.length >= 3, "Invalid pts array length.");

        // A larger flatness has fewer leading zeros and so yields more subdivisions; each level
        // halves the curve, so depth d produces 2^d straight pieces.
        int subdivisions = (33 - FixedPoint.countLeadingZeros(curveFlatness(pts))) >> 1;

        // At most 5 subdivisions
        if (subdivisions > 5)
        {
            subdivisions = 5;
        }

        return subdivisions;
    }

    //
    // Subdivides a quadratic curve and draws each piece as a straight line
    // between its endpoints.
    //
    private static void subdivideQuadratic(ArraySegment<FloatPoint> seg, Region2 clip, BitmapRenderer sink, int depth, PolygonFillDelegate fill)
    {
        Debug.assertTrue(seg.getCount() >= 3, "Invalid pts array length.");
        // depth is compared before it is decremented, so the recursive calls get one level less.
        if ((depth--) > 0)
        {
            FloatPoint[] points = (FloatPoint[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(FloatPoint.class), 5));
            // splitQuadratic writes five points; the two halves share points[2], which is why they
            // start at offsets 0 and 2.
            PointArrayHelper.splitQuadratic(seg, points);

            subdivideQuadratic(new ArraySegment<FloatPoint>(points, 0, 3), clip, sink, depth, fill); // first half
            subdivideQuadratic(new ArraySegment<FloatPoint>(points, 2, 3), clip, sink, depth, fill); // second half
        }
        else
        {
            // At the leaf only the curve's first and last points are used, giving one straight
            // chord.
            fill.invoke(new FloatPoint[]{seg.getArray()[seg.getOffset()], seg.getArray()[seg.getOffset() + 2]}, clip, sink);
        }
    }

    /**
     * Cubics are split to a fixed depth passed in by the caller; at the leaf the chord from point
     * 0 to point 3 is drawn.
     */
    private static void subdivideCubic(FloatPoint[] points, Region2 clip, BitmapRenderer sink, int depth, PolygonFillDelegate fill)
    {
        Debug.assertTrue(points.length >= 4, "Invalid pts array length.");
        if (depth > 0)
        {
            FloatPoint[] half1 = (FloatPoint[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(FloatPoint.class), 7));
            PointArrayHelper.splitCubic(points, half1, 0.5f); // split into two cubics sharing point 3

            FloatPoint[] half2 = (FloatPoint[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(FloatPoint.class), 4));
            // Points 3 to 6 of the seven-point split form the second cubic; half1 keeps all seven,
            // and its first four are the first cubic.
            SystemArray.copy(half1, 3, half2, 0, 4);

            subdivideCubic(half1, clip, sink, depth - 1, fill); // first half
            subdivideCubic(half2, clip, sink, depth - 1, fill); // second half
        }
        else
        {
            fill.invoke(new FloatPoint[]{points[0], points[3]}, clip, sink);
        }
    }

    /**
     * Delegate for a whole-path fill with the same parameters as fillPath; beginInvoke runs invoke
     * through AsyncHelper, and endInvoke waits on it.
     */
    public static abstract class PathFillDelegate extends MulticastDelegate
    {
        public abstract void invoke(PathData path, Region2 clip, BitmapRenderer sink, boolean needsClip);

        public final IAsyncResult beginInvoke(final PathData path, final Region2 clip, final BitmapRenderer sink, final boolean needsClip, AsyncCallback callback, Object object)
        {
            return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object) {
                @Override
                public void run() {
                    PathFillDelegate.this.invoke(path, clip, sink, needsClip);
                }
            });
        }

        public final void endInvoke(IAsyncResult iAsyncResult)
        {
            AsyncHelper.endInvoke(this, iAsyncResult);
        }
    }

    /**
     * Callback that draws one two-point piece of a path; fillPathWithCallback passes it every line
     * and every flattened curve chord.
     */
    private static abstract class PolygonFillDelegate extends MulticastDelegate
    {
        public abstract void invoke(FloatPoint[] points, Region2 clip, BitmapRenderer sink);

        public final IAsyncResult beginInvoke(final FloatPoint[] points, final Region2 clip, final BitmapRenderer sink, AsyncCallback callback, Object object)
        {
            return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object) {
                @Override
                public void run() {
                    PolygonFillDelegate.this.invoke(points, clip, sink);
                }
            });
        }

        public final void endInvoke(IAsyncResult iAsyncResult)
        {
            AsyncHelper.endInvoke(this, iAsyncResult);
        }
    }

    /**
     * Walks the path segments and passes each line and each curve chord to fill. Empty paths and
     * paths whose box is disjoint from the clip draw nothing.
     */
    private static void fillPathWithCallback(PathData path, Region2 clip, BitmapRenderer sink, PolygonFillDelegate fill)
    {
        // Nothing to draw for an empty path
        if (path.isEmpty())
            return;

        // Check if we're outside the region and have nothing to draw
        IntRect pathBounds = new IntRect();
        IntRect[] pathBoundsHolder = {pathBounds};
        path.getBounds().writeToScaled(pathBoundsHolder);

        pathBoundsHolder[0].copyTo(pathBounds);

        // The scaled path box is adjusted by inflate(-1, -1) before the disjoint test.
        pathBounds.inflate(-1, -1);
        if (clip.isDisjointFrom(pathBounds))
            return;

        // One four-point buffer is reused for every segment, so each case reads it before the next
        // call to next.
        PathData.PathIterator iterator = new PathData.PathIterator(path, false);
        FloatPoint[] pts = (FloatPoint[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(FloatPoint.class), 4));

        int pointType;
        // Point types not matched by the switch are skipped silently.
        while ((pointType = iterator.next(pts, false)) != FLAG_SIX)
        {
            switch (pointType)
            {
                case 1: // line
                    // A line uses the first two buffer entries.
                    fill.invoke(new FloatPoint[]{pts[0], pts[1]}, clip, sink);
                    break;

                case 2: // quadratic curve
                    // A quadratic uses the first three entries, and its split depth comes from how
                    // far its control point bends away from the chord.
                    subdivideQuadratic(new ArraySegment<FloatPoint>(pts, 0, 3), clip, sink, curveSubdivisions(pts), fill);
                    break;

                case FLAG_THREE:
                    throw new NotImplementedException();

                case 4: // cubic curve
                    // Cubics always split to depth 6, giving 64 chords each.
                    subdivideCubic(pts, clip, sink, 6, fill);
                    break;
            }
        }
    }

    /**
     * Builds, sorts and scans the path's edges between rows top and bottom, shifted by shift.
     * Fewer than two edges enclose no area and return early.
     */
    private static void fillEdgeList(PathData path, IntRect bounds, BitmapRenderer sink, int top, int bottom, int shift, boolean needsClip)
    {
        EdgeBuilder edgeBuilder = new EdgeBuilder();
        int edgeCount = edgeBuilder.buildSegments(path, bounds.copy(), shift, needsClip);
        List<Edge> list = edgeBuilder.getSegments();

        if (edgeCount < 2)
        {
            return;
        }

        // Sorting before the sentinels are added keeps the head and tail edges at the ends of the
        // list.
        list.sort();

        // Prepare the sentinels (minimum and maximum edges) for the edge list.
        Edge first = new Edge();
        Edge last = new Edge();

        // The head edge starts at the lowest row and sits at the lowest x, so sortEdgeBack can
        // never move an edge past it.
        first.setSlope(-MAX_FIXED_VALUE);
        first.setTop(-MAX_FIXED_VALUE);
        // The tail edge starts at the highest row, so scans stop at it and the bounded walker
        // treats it as beyond bottom.
        last.setSlope(MAX_FIXED_VALUE);

        list.insertItem(0, first);
        list.addItem(last);

        // Top and bottom are in pixels and are moved to the edge scale; with needsClip they are
        // also limited to the bounds rows.
        int yTop = top << shift;
        int yBottom = bottom << shift;
        if (needsClip && yTop < bounds.top)
            yTop = bounds.top;

        if (needsClip && yBottom > bounds.bottom)
            yBottom = bounds.bottom;

        // Inverse-fill paths end in NotImplementedException here.
        if (path.isInverseFill())
        {
            throw new NotImplementedException("Inverse fill type is not implemented.");
        }
        // Convex paths take the two-edge walker; all others take the winding scan with the path's
        // fill mode.
        if (path.isConvex())
            fillEdgesBounded(list, sink, yTop, yBottom);
        else
            fillEdgesWinding(list, path.getFillMode(), sink, yTop, yBottom);
    }

    //
    // Fills between two active edges at a time, replacing an edge by the next
    // one in the list when it ends.
    //
    private static void fillEdgesBounded(List<Edge> list, BitmapRenderer sink, int top, int bottom)
    {
        // Indices 1 and 2 are the first two real edges after the head sentinel, and index 3 is the
        // next waiting edge. Here getSlope is an edge's first row, getX its last row, getTop its
        // current fix16 x and getBottom its x step per row.
        int idxA = 1, idxB = 2, idxC = 3;

        Edge ca1 = list.get_Item(idxA), ca2 = list.get_Item(idxB);
        Edge ca3 = list.get_Item(idxC);

        // Both edges must be active, so the scan begins at the later of their first rows.
        int row = MathUtil.max(ca1.getSlope(), ca2.getSlope());
        Debug.assertTrue(row >= top, "Invalid localTop.");

        do
        {
            Debug.assertTrue(ca1.getSlope() <= bottom, "Inconsistent edge data.");
            Debug.assertTrue(ca2.getSlope() <= bottom, "Inconsistent edge data.");

            // Keep the left edge first
            if (ca1.getTop() > ca2.getTop() || ca1.getTop() == ca2.getTop() && ca1.getBottom() > ca2.getBottom())
            {
                // swap em
                Edge swap = ca1;
                ca1 = ca2;
                ca2 = swap;

                // swap slot idx too
                int swapIdx = idxA;
                idxA = idxB;
                idxB = swapIdx;
            }

            // Last row where both edges are active
            int rowEnd = MathUtil.min(MathUtil.min(ca1.getX(), ca2.getX()), bottom - 1);
            // rowEnd is the last row on which both edges stay active, limited to bottom - 1.
            Debug.assertTrue(row <= rowEnd, "Incorrect localBot.");

            int pos1 = ca1.getTop(), step1 = ca1.getBottom(),
                    pos2 = ca2.getTop(), step2 = ca2.getBottom();

            // count is one less than the number of rows; the do-while below runs count + 1 times.
            // For example row 10 and rowEnd 14 fill 5 rows.
            int count = rowEnd - row;
            Debug.assertTrue(count >= 0, "Invalid count.");

            if ((step1 | step2) == 0)
            {
                // Both edges are vertical: fill the band at once
                int x1Int = FixedPoint.roundFixed16ToInt(pos1);
                int x2Int = FixedPoint.roundFixed16ToInt(pos2);

                if (x1Int < x2Int)
                {
                    // For vertical edges the whole band is one block: count + 1 rows between the
                    // rounded x values.
                    count++;
                    sink.fillVerticalSpan(x1Int, row, x2Int - x1Int, count);
                    pos1 += count * step1;
                    pos2 += count * step2;
                }
                // Leaves row one past rowEnd, as the per-row loop does.
                row = (int)(rowEnd + 1);
            }
            else
            {
                do
                {
                    int x1Int = FixedPoint.roundFixed16ToInt(pos1);
                    int x2Int = FixedPoint.roundFixed16ToInt(pos2);

                    if (x1Int < x2Int)
                        sink.fillSpan(x1Int, row, x2Int - x1Int);

                    pos1 += step1;
                    pos2 += step2;
                    row++;
                } while (--count >= 0);
            }

            // Store the advanced positions
            ca1.setTop(pos1);
            // The advanced x values are saved back so a kept edge continues from here in the next
            // band.
            ca2.setTop(pos2);

            // Replace edges that end on this row
            if (isEdgeEndpoint(ca1, rowEnd))
            {
                // When the next waiting edge starts at or past bottom (the tail sentinel always
                // does), no further band can be formed and the walk ends.
                if ((ca3.getSlope() >= bottom))
                    return;
                idxA = idxC;
                ca1 = ca3;
                ca3 = list.get_Item(++idxC);
            }
            if (isEdgeEndpoint(ca2, rowEnd))
            {
                if ((ca3.getSlope() >= bottom))
                    return;
                idxB = idxC;
                ca2 = ca3;
                ca3 = list.get_Item(++idxC);
            }

            Debug.assertTrue((int)(row) == rowEnd + 1, "Inconsistent localTop and localBot.");
        } while (row < bottom);
    }

    //
    // Scans the linked edge list row by row and fills the spans selected by
    // the fill rule.
    //
    private static void fillEdgesWinding(List<Edge> edgeList, int fillRule, BitmapRenderer sink, int top, int bottom)
    {
        // Edge.link connects the list into prev and next links, which the rest of the scan changes
        // in place.
        Edge.link(edgeList);

        Edge ca1 = edgeList.get_Item(0); // head sentinel edge

        int row = top;

        // Bit 0 of fillRule picks the rule: mask 1 treats odd winding as inside, mask -1 treats
        // any non-zero winding as inside. For example winding 2 is outside with mask 1 and inside
        // with mask -1.
        int mask = ((fillRule & 1) != 0) ? 1 : -1;

        while (true)
        {
            int winding = 0;
            int spanStart = 0;
            boolean inSpan = false;
            Edge ca2 = ca1.getNext();
            // curTop tracks the x of the last edge processed on this row; it starts at the head
            // sentinel's value so the first edge is never moved back.
            int curTop = ca1.getTop();

            // validateEdges only runs Debug assertions over the active edges.
            validateEdges(ca2, row);

            while (ca2.getSlope() <= row)
            {
                Debug.assertTrue(ca2.getX() >= row, "Invalid edge param.");
                int xPos = FixedPoint.roundFixed16ToInt(ca2.getTop());

                winding += ca2.getWinding();
                // Each active edge adds its winding; a span opens when the total moves inside and
                // closes, from its start x to this x, when it moves back outside.
                if ((winding & mask) == 0)
                {
                    // This span has ended
                    Debug.assertTrue(inSpan, "Invalid interval state.");

                    int width = xPos - spanStart;
                    Debug.assertTrue(width >= 0, "Invalid width.");
                    if (width > 0)
                    {
                        sink.fillSpan(spanStart, row, width);
                    }
                    inSpan = false;
                }
                else
                {
                    // This span begins or continues inside
                    if (!inSpan)
                    {
                        spanStart = xPos;
                        inSpan = true;
                    }
                }

                // The next edge is read before this one may be unlinked or moved back, so the walk
                // continues with the next edge not yet processed.
                Edge ca3 = ca2.getNext();

                if (ca2.getX() == row)
                {
                    // The edge ends on this row unless its curve has more segments
                    boolean remove = true;

                    // A negative curve count means the edge is a CurveFitter and a positive one a
                    // CurveWalker. The casts fail for any other class. A true result means the edge
                    // went on to its next segment and stays in the list.
                    if (ca2.getCurveCount() < 0)
                    {
                        if (((CurveFitter)ca2).decode()) {
                            Debug.assertTrue(ca2.getSlope() == row + 1, "Inconsistent data.");

                            // Keep the list sorted after the edge moved
                            int newTop = ca2.getTop();
                            if (newTop < curTop)
                                sortEdgeBack(ca2, row);
                            else
                                curTop = newTop;
                            remove = false;
                        }
                    }
                    else if (ca2.getCurveCount() > 0)
                    {
                        if (((CurveWalker)ca2).walkCurve())
                        {
                            // Keep the list sorted after the edge moved
                            int newTop = ca2.getTop();
                            if (newTop < curTop)
                                sortEdgeBack(ca2, row);
                            else
                                curTop = newTop;
                            remove = false;
                        }
                    }

                    if (remove)
                        removeEdge(ca2);
                }
                else
                {
                    // Advance the edge to the next row
                    Debug.assertTrue(ca2.getX() > row, "Invalid edge param.");
                    // A straight edge steps its x by its per-row step for the next row.
                    int newTop = ca2.getTop() + ca2.getBottom();
                    ca2.setTop(newTop);

                    // An edge whose new x falls before the previous edge's is moved back to keep
                    // the list sorted by x for the next row.
                    if (newTop < curTop)
                        sortEdgeBack(ca2, row);
                    else
                        curTop = newTop;
                }

                ca2 = ca3;
                Debug.assertTrue(ca2 != null, "Unexpected null edge reference.");
            }

            // Setup the next scan line
            row++;

            // Edges whose first row is the new row are sorted into place among the active ones
            // before the next pass.
            if (row >= bottom)
                return;

            // Insert the edges that start on the new row
            sortEdgesAtRow(ca2, row);
        }
    }

    //
    // Swap two adjacent edges in the edge list.
    //
    private static void swapEdges(Edge ca1, Edge ca2)
    {
        // Requires ca1 directly before ca2 and edges on both outer sides, which the head and tail
        // sentinels provide.
        Debug.assertTrue(ca1.getNext() == ca2 && ca2.getPrev() == ca1, "Inconsistent edge references.");

        // Remap the surrounding edges
        ca1.getPrev().setNext(ca2);
        ca2.setPrev(ca1.getPrev());
        ca1.setNext(ca2.getNext());
        ca2.getNext().setPrev(ca1);

        // Swap the refs
        ca2.setNext(ca1);
        ca1.setPrev(ca2);
    }

    //
    // Moves the edge backwards until the previous edge's position is not greater.
    //
    private static void sortEdgeBack(Edge ca1, int row)
    {
        // Walks back until an edge with a lower or equal x is found; the head sentinel's x of
        // -0x7FFFFFFF ends the walk for any x at or above that value.
        int top = ca1.getTop();

        do
        {
            Edge ca0 = ca1.getPrev();
            Debug.assertTrue(ca0 != null && ca0.getSlope() <= row + 1, "Invalid edges order.");
            if (ca0.getTop() <= top)
                break;
            swapEdges(ca0, ca1);
        } while (true);
    }

    //
    // Sorts into place every edge starting at ca2 that begins on the given row.
    //
    private static void sortEdgesAtRow(Edge ca2, int row)
    {
        // Stops at the first edge that does not start on row; the tail sentinel's start row ends
        // the loop at the latest.
        Debug.assertTrue(ca2.getSlope() >= row, "Invalid edges order.");
        do
        {
            Edge ca3 = ca2.getNext();
            if (ca2.getSlope() != row)
                break;
            sortEdgeBack(ca2, row);
            ca2 = ca3;
        } while (true);
    }

    /**
     * Checks only through Debug assertions: link consistency, first row not after last row, and x
     * order, for every edge active on row.
     */
    private static void validateEdges(Edge n, int row)
    {
        while (n.getSlope() <= row)
        {
            Debug.assertTrue(n.getPrev() != null && n.getNext() != null, "Edges list validation failed.");
            Debug.assertTrue(ObjectUtils.referenceEquals(n.getPrev().getNext(), n), "Edges list validation failed.");
            Debug.assertTrue(ObjectUtils.referenceEquals(n.getNext().getPrev(), n), "Edges list validation failed.");

            Debug.assertTrue(n.getSlope() <= n.getX(), "Edges list validation failed.");
            Debug.assertTrue(n.getPrev().getTop() <= n.getTop(), "Edges list validation failed.");

            n = n.getNext();
        }
    }

    private static void removeEdge(Edge edge)
    {
        // Only the neighbours are relinked; the removed edge keeps its own links.
        edge.getPrev().setNext(edge.getNext());
        edge.getNext().setPrev(edge.getPrev());
    }

    /**
     * Returns true when the edge's last row is row and it has no further curve segment. When
     * decode or walkCurve moves a curve edge on to its next segment, it returns false and the edge
     * is kept, already updated.
     */
    private static boolean isEdgeEndpoint(Edge edge, int row)
    {
        Debug.assertTrue(edge.getX() >= row, "Inconsistent edge data.");

        if ((row == edge.getX()))
        {
            // The edge ends here unless its arc or curve has more segments
            boolean remove = true;

            if (edge.getCurveCount() < 0)
            {
                if (((CurveFitter)edge).decode())
                {
                    Debug.assertTrue(edge.getSlope() == row + 1, "Inconsistent data.");
                    remove = false;
                }
            }
            else if (edge.getCurveCount() > 0)
            {
                if (((CurveWalker)edge).walkCurve())
                {
                    Debug.assertTrue(edge.getSlope() == row + 1, "Inconsistent data.");
                    remove = false;
                }
            }

            return (remove);
        }

        return false;
    }

    /**
     * Chooses the sink and clip bounds for an area fill. It records whether the path is cut by the
     * clip, which fillPath and antiFillPath use to decide on the row clamp.
     */
    private static class ClipState
    {
        private IntRect clipBounds = new IntRect();
        private boolean clipped;
        private BitmapRenderer sink;
        private ClipSink clipSink;

        private RegionSink regionSink;

        public ClipState(BitmapRenderer sink, Region2 clip, IntRect pathBounds)
        {
            this(sink, clip, pathBounds, false);
        }

        /**
         * A null clip leaves the sink as given, clipped false and the bounds at their initial
         * value.
         */
        public ClipState(BitmapRenderer sink, Region2 clip, IntRect pathBounds, boolean copyFlag)
        {
            if (clip != null)
            {
                setClipBounds(clip.getBounds().copy());
                // The sink stays null when the clip misses the path
                if (!copyFlag && !IntRect.intersects(getClipRegion(), pathBounds))
                    return;

                // For a complex clip, a ClipSink is added only when the clip bounds cut the left
                // or right side of the path; cuts at top or bottom are left to the row clamp in
                // fillEdgeList through the clipped flag.
                if (clip.isComplex())
                {
                    // Clip bounds contain the path: no clipping needed
                    if (getClipRegion().contains(pathBounds))
                    {
                        setClipped(false);
                    }
                    else
                    {
                        // Clip horizontally only when the clip cuts the path's sides
                        if (getClipRegion().left > pathBounds.left || getClipRegion().right < pathBounds.right)
                        {
                            clipSink = new ClipSink();
                            clipSink.setTarget(sink, getClipRegion());
                            sink = clipSink;
                        }
                        setClipped(true);
                    }
                }
                else
                {
                    // Any other clip always goes through a RegionSink and counts as clipped.
                    regionSink = new RegionSink();
                    regionSink.setClip(sink, clip);
                    sink = regionSink;

                    setClipped(true);
                }
            }

            // Reached on every path except the early return above, so getSink is null only when
            // the clip misses the path.
            setSink(sink);
        }

        /**
         * Returns the field itself, not a copy, so a caller that changes it changes this state.
         */
        public final IntRect getClipRegion() { return clipBounds; }

        private void setClipBounds(IntRect rect)
        {
            rect.copyTo(clipBounds);
        }

        public final boolean isClipped() { return clipped; }

        private void setClipped(boolean value)
        {
            clipped = value;
        }

        public final BitmapRenderer getSink() { return sink; }

        private void setSink(BitmapRenderer value)
        {
            sink = value;
        }
    }
}
