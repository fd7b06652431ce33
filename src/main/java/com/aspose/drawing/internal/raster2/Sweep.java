package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.collections.Generic.List;

/**
 * Writes the outline that a path-boolean operation traces into its result path. Each piece
 * starts and ends on a HalfEdge, so two ends meet when they are the same edge or share one ring
 * (the same point on several curves). Lines are held back until the next piece is known, so
 * runs of lines along one direction come out as one line. A figure that returns to its start is
 * closed and added to the result; one that stays open is kept as a partial, and commit joins the
 * partials end to end.
 */
public class Sweep
{
    private final PathData target;
    private final PathData current = new PathData();
    private final List<PathData> partials = new List<PathData>();
    /** The first and last edge of each partial, two entries a partial. */
    private final List<HalfEdge> partialEnds = new List<HalfEdge>();
    private HalfEdge first;
    /** The start and end of the line held back; both equal after a curve. */
    private HalfEdge deferStart;
    private HalfEdge deferEnd;

    /**
     * Creates a writer that adds the finished figures to target.
     */
    public Sweep(PathData target)
    {
        this.target = target;
    }

    /**
     * The result path.
     */
    public final PathData toPath()
    {
        return target;
    }

    /**
     * Whether no figure is open: the next piece starts a figure.
     */
    public final boolean isTracing()
    {
        return first == null;
    }

    /**
     * Whether the open figure has come back to its start.
     */
    public final boolean isFinished()
    {
        return endsAt(first);
    }

    /**
     * Starts a figure at the edge, unless the open figure already ends there; an open figure
     * that ends elsewhere is finished first.
     */
    public final void moveTo(HalfEdge edge)
    {
        if (deferEnd == null)
        {
            first = deferStart = edge;
            return;
        }
        if (!endsAt(edge))
        {
            endContour();
            first = deferStart = edge;
        }
    }

    /**
     * Continues the figure with a line to the edge. Returns false when the figure already ends
     * there, so the line would add nothing.
     */
    public final boolean lineTo(HalfEdge edge)
    {
        if (same(deferStart, edge))
        {
            return true;
        }
        if (endsAt(edge))
        {
            return false;
        }
        if (deferEnd != null && turns(edge))
        {
            writeLine();
            deferStart = deferEnd;
        }
        deferEnd = edge;
        return true;
    }

    /**
     * Continues the figure with a quadratic curve through control to the edge.
     */
    public final void quadTo(FloatPoint control, HalfEdge edge)
    {
        flush(edge);
        FloatPoint p = edge.getPoint();
        current.quadTo(control.x, control.y, p.x, p.y);
    }

    /**
     * Continues the figure with a cubic curve through both controls to the edge.
     */
    public final void cubicTo(FloatPoint control1, FloatPoint control2, HalfEdge edge)
    {
        flush(edge);
        FloatPoint p = edge.getPoint();
        current.cubicTo(control1.x, control1.y, control2.x, control2.y, p.x, p.y);
    }

    /**
     * Ends the open figure: writes the line held back, then closes the figure into the result
     * when it came back to its start, or keeps it as a partial for commit.
     */
    public final void endContour()
    {
        if (!endsAt(deferStart))
        {
            if (deferEnd == null)
            {
                return;
            }
            writeLine();
        }
        if (current.isEmpty())
        {
            return;
        }
        if (isFinished())
        {
            current.closeFigure();
            target.addPath(current, 0);
        }
        else
        {
            partials.addItem(new PathData(current));
            partialEnds.addItem(first);
            partialEnds.addItem(deferEnd);
        }
        current.reset();
        first = deferStart = deferEnd = null;
    }

    /**
     * The same as endContour: ends the figure traced so far.
     */
    public final void advance()
    {
        endContour();
    }

    /**
     * Joins the partials into closed figures of the result: each chain takes on the partial
     * that starts where it ends (or, walked backwards, the one that ends there) until it comes
     * back to its start; a chain that finds no such partial is closed by a straight line.
     */
    public final void commit()
    {
        endContour();
        int count = partials.size();
        boolean[] used = new boolean[count];
        for (int i = 0; i < count; i++)
        {
            if (used[i])
            {
                continue;
            }
            used[i] = true;
            PathData chain = new PathData(partials.get_Item(i));
            HalfEdge start = partialEnds.get_Item(2 * i);
            HalfEdge end = partialEnds.get_Item(2 * i + 1);
            while (!meets(end, start))
            {
                int next = -1;
                boolean backwards = false;
                for (int j = 0; j < count && next < 0; j++)
                {
                    if (used[j])
                    {
                        continue;
                    }
                    if (meets(end, partialEnds.get_Item(2 * j)))
                    {
                        next = j;
                    }
                    else if (meets(end, partialEnds.get_Item(2 * j + 1)))
                    {
                        next = j;
                        backwards = true;
                    }
                }
                if (next < 0)
                {
                    break;
                }
                used[next] = true;
                PathData piece = partials.get_Item(next);
                if (backwards)
                {
                    PathData reversed = new PathData();
                    reversed.reverseFrom(piece);
                    piece = reversed;
                }
                // the piece starts where the chain ends, so only its segments are appended
                chain.addPath(piece, 1);
                end = partialEnds.get_Item(2 * next + (backwards ? 0 : 1));
            }
            chain.closeFigure();
            target.addPath(chain, 0);
        }
        partials.clear();
        partialEnds.clear();
    }

    /**
     * Writes the line held back to the figure, starting the figure first when it is empty.
     */
    private void writeLine()
    {
        if (current.isEmpty())
        {
            current.moveTo(first.getPoint());
        }
        current.lineTo(deferEnd.getPoint());
    }

    /**
     * Before a curve: starts the figure or writes the line held back, then marks the curve's end
     * as the figure's end.
     */
    private void flush(HalfEdge edge)
    {
        if (deferEnd == null)
        {
            current.moveTo(first.getPoint());
        }
        else if (!endsAt(deferStart))
        {
            writeLine();
        }
        deferStart = deferEnd = edge;
    }

    /**
     * Whether a line on to the edge changes direction from the line held back.
     */
    private boolean turns(HalfEdge edge)
    {
        if (endsAt(deferStart))
        {
            return false;
        }
        FloatPoint a = deferStart.getPoint();
        FloatPoint b = deferEnd.getPoint();
        FloatPoint c = edge.getPoint();
        return (b.x - a.x) * (c.y - b.y) != (b.y - a.y) * (c.x - b.x);
    }

    /**
     * Whether the open figure ends at the edge.
     */
    private boolean endsAt(HalfEdge edge)
    {
        return edge != null && deferEnd != null && same(edge, deferEnd);
    }

    private static boolean same(HalfEdge a, HalfEdge b)
    {
        return a == b || a != null && b != null && a.isInChain(b);
    }

    /**
     * Whether two partial ends meet: the same edge ring or the same point.
     */
    private static boolean meets(HalfEdge a, HalfEdge b)
    {
        return same(a, b) || FloatPoint.areEqual(a.getPoint(), b.getPoint());
    }
}
