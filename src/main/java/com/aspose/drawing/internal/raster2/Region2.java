package com.aspose.drawing.internal.raster2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An area of whole pixels: a stack of horizontal bands, each [top, bottom) with sorted, disjoint
 * [left, right) spans. Bands do not overlap, none is empty, and two touching bands never carry
 * the same spans, so equal areas have equal bands.
 * <p>
 * The combine operations take the operation codes that RegionBase passes: 0 replace, 1 union,
 * 2 intersect, 3 xor, 4 exclude (this minus the other) and 5 complement (the other minus this).
 */
public class Region2
{
    public static final int REPLACE = 0;
    public static final int UNION = 1;
    public static final int INTERSECT = 2;
    public static final int XOR = 3;
    public static final int DIFFERENCE = 4;
    public static final int REVERSE_DIFFERENCE = 5;

    /** Band tops. */
    private int[] tops = new int[0];
    /** Band bottoms. */
    private int[] bottoms = new int[0];
    /** Per band: left, right pairs. */
    private int[][] spans = new int[0][];

    /**
     * Creates an empty region.
     */
    public Region2()
    {
    }

    /**
     * Creates the region of the rectangle; an empty rectangle gives an empty region.
     */
    public Region2(IntRect rect)
    {
        setRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Creates a copy of the region.
     */
    public Region2(Region2 source)
    {
        setFrom(source);
    }

    private void setFrom(Region2 source)
    {
        tops = source.tops.clone();
        bottoms = source.bottoms.clone();
        spans = new int[source.spans.length][];
        for (int i = 0; i < spans.length; i++)
        {
            spans[i] = source.spans[i].clone();
        }
    }

    public Region2 clone()
    {
        return new Region2(this);
    }

    public final void setEmpty()
    {
        tops = new int[0];
        bottoms = new int[0];
        spans = new int[0][];
    }

    /**
     * Makes this region the rectangle; returns false, leaving the region empty, for an empty
     * rectangle.
     */
    public final boolean setRect(int left, int top, int right, int bottom)
    {
        if (left >= right || top >= bottom)
        {
            setEmpty();
            return false;
        }
        tops = new int[] { top };
        bottoms = new int[] { bottom };
        spans = new int[][] { { left, right } };
        return true;
    }

    public final boolean setBounds(IntRect rect)
    {
        return setRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    public final boolean isEmpty()
    {
        return tops.length == 0;
    }

    /**
     * Whether the region is exactly one rectangle.
     */
    public final boolean isRectangle()
    {
        return tops.length == 1 && spans[0].length == 2;
    }

    /**
     * Whether the region is exactly one rectangle, as Rasterizer2 and RegionBase read it: such a
     * region is its bounds.
     */
    public final boolean isComplex()
    {
        return isRectangle();
    }

    /**
     * Returns the smallest rectangle that holds the region; empty for an empty region.
     */
    public final IntRect getBounds()
    {
        IntRect result = new IntRect();
        if (isEmpty())
        {
            return result;
        }
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        for (int[] s : spans)
        {
            left = Math.min(left, s[0]);
            right = Math.max(right, s[s.length - 1]);
        }
        result.setBounds(left, tops[0], right, bottoms[bottoms.length - 1]);
        return result;
    }

    public final void translate(int dx, int dy)
    {
        for (int i = 0; i < tops.length; i++)
        {
            tops[i] += dy;
            bottoms[i] += dy;
            for (int k = 0; k < spans[i].length; k++)
            {
                spans[i][k] += dx;
            }
        }
    }

    public final boolean containsPoint(int x, int y)
    {
        int band = bandAt(y);
        if (band < 0)
        {
            return false;
        }
        int[] s = spans[band];
        for (int k = 0; k < s.length; k += 2)
        {
            if (x >= s[k] && x < s[k + 1])
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether every pixel of the rectangle lies in the region; false for an empty rectangle.
     */
    public final boolean containsRect(IntRect rect)
    {
        if (rect.isEmpty())
        {
            return false;
        }
        Region2 outside = new Region2(rect);
        outside.combineWithRegion(this, DIFFERENCE);
        return outside.isEmpty();
    }

    public final boolean contains(IntRect rect)
    {
        return containsRect(rect);
    }

    /**
     * Whether the region covers the whole rectangle, so drawing inside it needs no clipping.
     */
    public final boolean coversRect(IntRect rect)
    {
        return containsRect(rect);
    }

    /**
     * Whether the region covers the whole rectangle: the scan converters draw unclipped when it
     * does, and clip against the region's rectangles when it does not.
     */
    public final boolean intersectsRect(IntRect rect)
    {
        return containsRect(rect);
    }

    /**
     * Whether no pixel of the rectangle lies in the region.
     */
    public final boolean isDisjointFrom(IntRect rect)
    {
        if (isEmpty() || rect.isEmpty() || !IntRect.intersects(getBounds(), rect))
        {
            return true;
        }
        Region2 common = new Region2(rect);
        common.combineWithRegion(this, INTERSECT);
        return common.isEmpty();
    }

    public final void combineWithRect(IntRect rect, int op)
    {
        combineRegionWithRect(this, rect, op);
    }

    /**
     * Combines the rectangle (left, top, right, bottom) into this region; returns whether the
     * result holds any pixel.
     */
    public final boolean combineWithRectArgs(int left, int top, int right, int bottom, int op)
    {
        IntRect rect = new IntRect();
        rect.setBounds(left, top, right, bottom);
        combineRegionWithRect(this, rect, op);
        return !isEmpty();
    }

    public final void combineWithRegion(Region2 other, int op)
    {
        Region2 result = combine(this, other, op);
        setFrom(result);
    }

    /**
     * Makes this region the result of region op rect.
     */
    public final void combineRegionWithRect(Region2 region, IntRect rect, int op)
    {
        Region2 result = combine(region, new Region2(rect), op);
        setFrom(result);
    }

    /**
     * Makes this region the pixels of the filled path that lie in the clip: a pixel belongs to
     * the path when its centre does, by the path's fill mode. Returns whether any pixel is left.
     */
    public final boolean clipPath(PathData path, Region2 clip)
    {
        Region2 area = new Region2();
        IntRect bounds = clip.getBounds();
        float[] poly = path.flattenFigures();
        boolean winding = (path.getFillMode() & 1) == 0;
        for (int y = bounds.top; y < bounds.bottom; y++)
        {
            float sy = y + 0.5f;
            // Crossings of the row through the pixel centres, each with its direction.
            float[] xs = new float[16];
            int[] dirs = new int[16];
            int n = 0;
            int i = 0;
            while (i < poly.length)
            {
                int count = (int) poly[i++];
                for (int k = 0; k < count; k++)
                {
                    float x0 = poly[i + 2 * k];
                    float y0 = poly[i + 2 * k + 1];
                    float x1 = poly[i + 2 * ((k + 1) % count)];
                    float y1 = poly[i + 2 * ((k + 1) % count) + 1];
                    if ((y0 <= sy) != (y1 <= sy))
                    {
                        if (n == xs.length)
                        {
                            xs = Arrays.copyOf(xs, n * 2);
                            dirs = Arrays.copyOf(dirs, n * 2);
                        }
                        xs[n] = x0 + (sy - y0) * (x1 - x0) / (y1 - y0);
                        dirs[n++] = y1 > y0 ? 1 : -1;
                    }
                }
                i += 2 * count;
            }
            // Sort the crossings by x, keeping each one's direction.
            for (int a = 1; a < n; a++)
            {
                for (int b = a; b > 0 && xs[b - 1] > xs[b]; b--)
                {
                    float tx = xs[b];
                    xs[b] = xs[b - 1];
                    xs[b - 1] = tx;
                    int td = dirs[b];
                    dirs[b] = dirs[b - 1];
                    dirs[b - 1] = td;
                }
            }
            int inside = 0;
            for (int c = 0; c + 1 < n; c++)
            {
                inside += winding ? dirs[c] : 1;
                boolean filled = winding ? inside != 0 : (inside & 1) == 1;
                // Pixels whose centres lie between this crossing and the next.
                int left = (int) Math.ceil(xs[c] - 0.5f);
                int right = (int) Math.ceil(xs[c + 1] - 0.5f);
                if (filled && left < right)
                {
                    IntRect span = new IntRect();
                    span.setBounds(left, y, right, y + 1);
                    area.combineWithRect(span, UNION);
                }
            }
        }
        area.combineWithRegion(clip, INTERSECT);
        setFrom(area);
        return !isEmpty();
    }

    /**
     * Writes into result[0] a path with one closed rectangle figure for each rectangle of the
     * region; returns false for an empty region.
     */
    public final boolean toPath(PathData[] result)
    {
        PathData path = new PathData();
        for (int i = 0; i < tops.length; i++)
        {
            for (int k = 0; k < spans[i].length; k += 2)
            {
                path.addRectangle(spans[i][k], tops[i], spans[i][k + 1], bottoms[i]);
            }
        }
        result[0] = path;
        return !isEmpty();
    }

    /**
     * Returns the bands as runs: the bounds (left, top, right, bottom), the number of ints that
     * follow the header, the band count, the rectangle count and the first top; then per band its
     * bottom, its span count, the span pairs and a closing sentinel.
     */
    public final int[] toRuns()
    {
        IntRect bounds = getBounds();
        ArrayList<int[]> bands = new ArrayList<int[]>();
        int rectCount = 0;
        for (int i = 0; i < tops.length; i++)
        {
            // A gap between bands becomes a band with no spans, so each band starts where the one
            // before it ends.
            if (i > 0 && tops[i] > bottoms[i - 1])
            {
                bands.add(new int[] { tops[i], 0, Integer.MAX_VALUE });
            }
            // Each band closes with a sentinel after its left/right pairs.
            int[] band = new int[3 + spans[i].length];
            band[0] = bottoms[i];
            band[1] = spans[i].length / 2;
            System.arraycopy(spans[i], 0, band, 2, spans[i].length);
            band[band.length - 1] = Integer.MAX_VALUE;
            bands.add(band);
            rectCount += spans[i].length / 2;
        }
        int length = 8;
        for (int[] band : bands)
        {
            length += band.length;
        }
        int[] runs = new int[length];
        runs[0] = bounds.left;
        runs[1] = bounds.top;
        runs[2] = bounds.right;
        runs[3] = bounds.bottom;
        runs[4] = length - 5;
        runs[5] = bands.size();
        runs[6] = rectCount;
        runs[7] = isEmpty() ? 0 : tops[0];
        int index = 8;
        for (int[] band : bands)
        {
            System.arraycopy(band, 0, runs, index, band.length);
            index += band.length;
        }
        return runs;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Region2))
        {
            return false;
        }
        Region2 other = (Region2) obj;
        return Arrays.equals(tops, other.tops) && Arrays.equals(bottoms, other.bottoms)
                && Arrays.deepEquals(spans, other.spans);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(tops) * 31 + Arrays.deepHashCode(spans);
    }

    private int bandAt(int y)
    {
        for (int i = 0; i < tops.length; i++)
        {
            if (y < tops[i])
            {
                return -1;
            }
            if (y < bottoms[i])
            {
                return i;
            }
        }
        return -1;
    }

    private int[] spansAt(int y)
    {
        int band = bandAt(y);
        return band < 0 ? new int[0] : spans[band];
    }

    private static Region2 combine(Region2 a, Region2 b, int op)
    {
        if (op == REPLACE)
        {
            return new Region2(b);
        }
        int[] edges = new int[2 * (a.tops.length + b.tops.length)];
        int n = 0;
        for (Region2 r : new Region2[] { a, b })
        {
            for (int i = 0; i < r.tops.length; i++)
            {
                edges[n++] = r.tops[i];
                edges[n++] = r.bottoms[i];
            }
        }
        int[] ys = Arrays.stream(edges, 0, n).sorted().distinct().toArray();
        ArrayList<int[]> bands = new ArrayList<int[]>();
        ArrayList<int[]> bandSpans = new ArrayList<int[]>();
        for (int i = 0; i + 1 < ys.length; i++)
        {
            int y = ys[i];
            int[] s = combineSpans(a.spansAt(y), b.spansAt(y), op);
            if (s.length == 0)
            {
                continue;
            }
            int last = bands.size() - 1;
            if (last >= 0 && bands.get(last)[1] == y && Arrays.equals(bandSpans.get(last), s))
            {
                bands.get(last)[1] = ys[i + 1];
            }
            else
            {
                bands.add(new int[] { y, ys[i + 1] });
                bandSpans.add(s);
            }
        }
        Region2 result = new Region2();
        result.tops = new int[bands.size()];
        result.bottoms = new int[bands.size()];
        result.spans = new int[bands.size()][];
        for (int i = 0; i < bands.size(); i++)
        {
            result.tops[i] = bands.get(i)[0];
            result.bottoms[i] = bands.get(i)[1];
            result.spans[i] = bandSpans.get(i);
        }
        return result;
    }

    /**
     * Combines two sorted span lists of one row by the operation.
     */
    private static int[] combineSpans(int[] a, int[] b, int op)
    {
        int[] xs = new int[a.length + b.length];
        System.arraycopy(a, 0, xs, 0, a.length);
        System.arraycopy(b, 0, xs, a.length, b.length);
        xs = Arrays.stream(xs).sorted().distinct().toArray();
        int[] out = new int[xs.length];
        int n = 0;
        boolean inside = false;
        for (int i = 0; i + 1 < xs.length; i++)
        {
            int x = xs[i];
            boolean inA = covers(a, x);
            boolean inB = covers(b, x);
            boolean in;
            switch (op)
            {
                case DIFFERENCE:
                    in = inA && !inB;
                    break;
                case INTERSECT:
                    in = inA && inB;
                    break;
                case UNION:
                    in = inA || inB;
                    break;
                case XOR:
                    in = inA != inB;
                    break;
                case REVERSE_DIFFERENCE:
                    in = inB && !inA;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown region operation " + op);
            }
            if (in != inside)
            {
                out[n++] = x;
                inside = in;
            }
        }
        if (inside)
        {
            out[n++] = xs[xs.length - 1];
        }
        return Arrays.copyOf(out, n);
    }

    private static boolean covers(int[] s, int x)
    {
        for (int k = 0; k < s.length; k += 2)
        {
            if (x >= s[k] && x < s[k + 1])
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the region's rectangles that meet a clip rectangle, each cut to the clip, band by
     * band from the top and left to right within a band.
     */
    public static class RegionIterator
    {
        private final ArrayList<IntRect> rects = new ArrayList<IntRect>();
        private int index;

        public RegionIterator(Region2 region, IntRect clip)
        {
            for (int i = 0; i < region.tops.length; i++)
            {
                int top = Math.max(region.tops[i], clip.top);
                int bottom = Math.min(region.bottoms[i], clip.bottom);
                if (top >= bottom)
                {
                    continue;
                }
                int[] s = region.spans[i];
                for (int k = 0; k < s.length; k += 2)
                {
                    int left = Math.max(s[k], clip.left);
                    int right = Math.min(s[k + 1], clip.right);
                    if (left < right)
                    {
                        IntRect r = new IntRect();
                        r.setBounds(left, top, right, bottom);
                        rects.add(r);
                    }
                }
            }
        }

        public boolean isDone()
        {
            return index >= rects.size();
        }

        public void next()
        {
            index++;
        }

        public IntRect current()
        {
            return rects.get(index);
        }
    }

    /**
     * Walks the spans of one row of the region within [left, right), cut to that range.
     */
    public static class SpanIterator
    {
        private final int[] spans;
        private final int left;
        private final int right;
        private int index;

        public SpanIterator(Region2 region, int y, int left, int right)
        {
            this.spans = region.spansAt(y);
            this.left = left;
            this.right = right;
        }

        /**
         * Writes the next span into spanLeft[0] and spanRight[0]; returns false when none is left.
         */
        public boolean nextSpan(int[] spanLeft, int[] spanRight)
        {
            while (index < spans.length)
            {
                int l = Math.max(spans[index], left);
                int r = Math.min(spans[index + 1], right);
                index += 2;
                if (l < r)
                {
                    spanLeft[0] = l;
                    spanRight[0] = r;
                    return true;
                }
            }
            return false;
        }
    }
}
