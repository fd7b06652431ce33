/*
 * Turns a path into contours. reset walks the path once into a buffer of verbs and snapped points,
 * ending every figure with a close verb. advanceContour replays that buffer through a
 * ContourWriter, and each contour it fills is appended to the sink given at construction. Each
 * figure gets its own contour, assigned the clip and a flag for whether its path's fill-mode
 * winding is 1. setPath can append a second path whose verbs use a second winding slot, chosen
 * once the replay reaches the index where the first path's end marker stood. Sharply turning
 * conics may be emitted as two split pieces, and cubics that classify as nonzero are dropped.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.ShortConverter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

/** 
 Walks a path and emits its contours to a {@link Contour} sink.
*/
public class ContourTracer
{
    static
    {
        // Registers a factory for FloatPoint values.
        TypeHelper.registerDefault(FloatPoint.class, new Provider()
        {
            public FloatPoint createPoint()
            {
                return new FloatPoint();
            }
            
            @Override
            public Object provide()
            {
                return createPoint();
            }
        });
    }
    
    /** 
     Creates a tracer for the path of the given sweep.
    
     @param sweep The sweep providing the path.
     @param sink The sink.
     @param clip The clip.
    */
    public ContourTracer(Sweep sweep, Contour sink, ClipState clip)
    {
        this.clip = clip;
        this.path = sweep.toPath();
        this.writer = new ContourWriter(sink);
        this.contour = sink;
        this.skipEmit = false;
        // The whole path is buffered here, before any contour is emitted.
        this.reset();
    }
    
    /** 
     Creates a tracer for an existing path.
    
     @param path The path.
     @param sink The sink.
     @param clip The clip.
    */
    
    public ContourTracer(PathData path, Contour sink, ClipState clip)
    {
        this.clip = clip;
        this.path = path;
        this.writer = new ContourWriter(sink);
        this.contour = sink;
        this.skipEmit = false;
        this.reset();
    }
    
    /**
     * pts must hold CurveEvaluators.adjustedIndex(verb) + 1 points, because the loop bound is
     * inclusive. The points are snapped in place, so callers go on to emit the snapped values. Verb 0 is never
     * usable. A line whose snapped ends nearly coincide is rejected.
     */
    private static boolean isUsableSegment(int verb, FloatPoint[] pts)
    {
        if (0 == verb)
        {
            return false;
        }
        
        for (int i = 0; i <= CurveEvaluators.adjustedIndex(verb);  i++)
        {
            pts[i].snap();
        }
        
        return (1 != verb) || !Point2.isClose(pts[0], pts[1]);
    }
    
    private final ClipState clip;
    
    private PathData path;
    
    /**
     * Buffered layout: verb 0 starts a contour and stores one point. Verb 5 closes it and verb 6
     * ends the buffer, and neither stores a point. Every other verb stores
     * CurveEvaluators.adjustedIndex(verb) points after the current point.
     */
    private final List<FloatPoint> points = new List<FloatPoint>();
    
    private final List<Float> weights = new List<Float>();
    
    private final List<Integer> verbs = new List<Integer>();
    
    private final ContourWriter writer;
    
    private final Contour contour;
    
    /**
     * Slot 0 holds the first path's winding and slot 1 that of a path appended by setPath; each is
     * 1 when bit 0 of the fill mode is set and -1 otherwise.
     */
    private final int[] windings = new int[2];
    
    private final boolean skipEmit;
    
    /**
     * Index of the end marker added by buildVerbs; setPath drops that marker, so the index then
     * names the appended path's first verb.
     */
    private int lastVerbIndex;
    
    /**
     * Set once the replay reaches lastVerbIndex; it picks the winding slot and is passed to each
     * contour's assign.
     */
    private boolean atStart;
    
    
    /**
     * Set only when the buffered path has no points; advanceContour then returns false without
     * emitting.
     */
    private boolean finished;
    
    public final Contour getContour()
    {
        return this.contour;
    }
    
    public final boolean isFinished()
    {
        return this.finished;
    }
    
    /**
     * Reports slot 1 once the replay has entered the appended path's verbs, slot 0 before; a fill
     * mode with bit 0 set gives 1, a clear bit gives -1.
     */
    public final int getWinding()
    {
        return this.windings[this.atStart ? 1 : 0];
    }
    
    
    /**
     * buildVerbs appends to the verb and point lists without clearing them, and its result becomes
     * lastVerbIndex.
     */
    public final void reset()
    {
        this.atStart = false;
        // Both winding slots start from the fill mode bit of the path.
        this.windings[1] = this.windings[0] = ((this.path.getFillMode() & 1) != 0) ? 1 : (-1);
        this.finished = false;
        this.lastVerbIndex = buildVerbs();
    }
    
    /**
     * Only the second winding slot follows the new path, and lastVerbIndex stays where the old
     * marker was, so the replay switches to slot 1 exactly at the new path's first verb; a path
     * without points only restores the marker.
     */
    public final void setPath(PathData newPath)
    {
        // Drop the trailing end marker before appending the new path.
        Debug.assertTrue((this.verbs.size() > 0) &&
            (this.verbs.get_Item(this.verbs.size() - 1) == 6));
        this.verbs.removeAt(this.verbs.size() - 1);
        this.path = newPath;
        this.windings[1] = ShortConverter.toBoolean(newPath.getFillMode() & 1) ? 1 : (-1);
        if (newPath.hasPoints())
        {
            buildVerbs();
        }
        else
        {
            this.verbs.add(6);
        }
    }
    
    /**
     * A contour that received segments is collected and detached from the writer, so the next
     * figure gets a new one; an empty contour stays attached and is reused.
     */
    public final void closeContour()
    {
        this.writer.flushPending();
        Contour current = this.writer.getContour();
        if ((current != null) && (current.getSegmentCount() != 0))
        {
            current.collect();
            this.writer.setContour((Contour)null);
        }
    }
    
    /**
     * Replays the whole buffer from its first verb each call; returns false when finished or when
     * the replay fails. Clearing atStart first makes every replay begin with winding slot 0.
     */
    public final boolean advanceContour()
    {
        this.atStart = false;
        if (this.finished)
        {
            return false;
        }
        
        if (!emitVerbs())
        {
            return false;
        }
        
        closeContour();
        Contour contour = this.writer.getContour();
        // closeContour let go of a contour that got segments; one still held is empty and is cut
        // off the sink's chain.
        if ((contour != null) && (contour.getSegmentCount() == 0))
        {
            this.contour.removeSegment(contour);
        }
        
        return true;
    }
    
    /**
     * Appends the segment from the current point back to the figure start, then always a close
     * verb; a line is stored only when the two points are not close.
     */
    private void addLine(FloatPoint from, FloatPoint to)
    {
        if (!Point2.isClose(from, to))
        {
            this.verbs.addItem(1);
            this.points.addItem(to.copy());
        }
        else
        {
            int verb = this.verbs.size();
            int pointCount = this.points.size();
            // Keep the emitted contour compact: a degenerate closing segment
            // must update the previous endpoint instead of growing edge count.
            if ((1 == this.verbs.get_Item(verb - 1)) &&
                FloatPoint.areEqual(this.points.get_Item(pointCount - 2), to))
            {
                // The last stored line starts exactly at the figure start and ends close to it, so
                // it is removed with its end point and the figure closes from the point before it.
                this.verbs.removeAt(this.verbs.size() - 1);
                this.points.removeAt(this.points.size() - 1);
            }
            else
            {
                // Otherwise the last stored point, already close to the start, is overwritten with
                // the exact start so the figure ends where it began.
                this.points.set_Item(pointCount - 1, to.copy());
            }
        }
        
        this.verbs.addItem(5);
    }
    
    
    private boolean closeCurrent()
    {
        closeContour();
        return true;
    }
    
    /**
     * Returns the index of the end marker it appends; a path without points instead marks the
     * tracer finished and returns 0, leaving the lists untouched.
     */
    private int buildVerbs()
    {
        // Walks the path once and buffers its verbs and points.
        if (!this.path.hasPoints())
        {
            this.finished = true;
            return 0;
        }
        
        PathData.PathIterator iterator = new PathData.PathIterator(this.path, false);
        FloatPoint lastMove = new FloatPoint();
        // Only bezier[0] is used, as the current point (end of the last buffered segment);
        // lastMove is the start of the current figure.
        FloatPoint[] bezier = new FloatPoint[4];
        for (int i = 0; i < bezier.length;  i++)
        {
            bezier[i] = new FloatPoint();
        }
        
        // Receives each iterator step: a move's point in step[0], a segment's points after the
        // current point from step[1] on.
        FloatPoint[] step = new FloatPoint[4];
        for (int i = 0; i < step.length;  i++)
        {
            step[i] = new FloatPoint();
        }
        
        boolean needClose = false;
        int verb;
        do
        {
            verb = iterator.next(step, false);
            switch (verb)
            {
                case 0:
                {
                    // An unclosed figure gets its closing line before the next move starts a new
                    // one.
                    if (!this.skipEmit && needClose)
                    {
                        addLine(bezier[0].copy(), lastMove.copy());
                    }
                    
                    this.verbs.add(verb);
                    step[0].snap();
                    this.points.add(step[0].copy());
                    FloatPoint start = step[0].copy();
                    start.copyTo(bezier[0]);
                    start.copyTo(lastMove);
                    needClose = false;
                    continue;
                }
                
                case 1:
                    step[1].snap();
                    // A line whose snapped end is close to the current point is not stored. After
                    // a curve, the curve's stored end and the current point move to that end
                    // instead; after a move or a line it is just dropped.
                    if (Point2.isClose(bezier[0], step[1]))
                    {
                        int lastVerb = this.verbs.get_Item(this.verbs.size() - 1);
                        if ((lastVerb != 1) && (lastVerb != 0))
                        {
                            step[1].copyTo(bezier[0]);
                            this.points.set_Item(this.points.size() - 1, 
                                step[1].copy());
                        }
                        
                        continue;
                    }
                    
                    break;
                
                case 2:
                case 3:
                case 4:
                    break;
                
                case 5:
                    addLine(bezier[0].copy(), lastMove.copy());
                    needClose = false;
                    continue;
                
                // continue jumps to the loop test, which ends the walk; the marker is appended
                // after the loop.
                case 6:
                    continue;
                
                default:
                    Debug.assertTrue(false);
                    break;
            }
            
            this.verbs.add(verb);
            
            // Stores the points after the current point, and the last of them becomes the next
            // current point.
            int pointCount = CurveEvaluators.adjustedIndex(verb);
            for (int i = 0; i < pointCount;  i++)
            {
                this.points.add(step[1 + i].copy());
            }
            
            step[pointCount].copyTo(bezier[0]);
            needClose = true;
        }
        while (verb != 6);
        
        if (!this.skipEmit && needClose)
        {
            addLine(bezier[0].copy(), lastMove.copy());
        }
        
        this.verbs.add(6);
        return this.verbs.size() - 1;
    }
    
    /**
     * pointStart always indexes the current point of the segment being replayed, so each segment's
     * window is read from there.
     */
    private boolean emitVerbs()
    {
        // Replays the buffered verbs into the writer.
        int pointStart = 0;
        
        int verbIndex = 0;
        int startVerbIndex = this.lastVerbIndex;
        int advance = 0;
        
        // May be a contour left attached to the writer by an earlier call; the first figure then
        // reuses it.
        Contour current = this.writer.getContour();
        int winding = 0;
        
        int verb;
        while ((verb = this.verbs.get_Item(verbIndex)) != 6)
        {
            // The appended path starts here, so the rest of this replay uses winding slot 1.
            if (verbIndex == startVerbIndex)
            {
                this.atStart = true;
            }
            
            
            ++verbIndex;
            switch (verb)
            {
                case 0:
                    if ((current != null) && (current.getSegmentCount() != 0))
                    {
                        if (this.skipEmit)
                        {
                            closeContour();
                        }
                        else if (!closeCurrent())
                        {
                            return false;
                        }
                        
                    }
                    
                    
                    // A new contour is appended to the sink only when none is open.
                    if (current == null)
                    {
                        current = this.contour.appendCopy();
                        this.writer.setContour(current);
                    }
                    
                    
                    current.assign(this.clip, this.atStart, 
                        this.windings[this.atStart ? 1 : 0] == 1);
                    
                    // The local winding is 0 before the first move and 1 after. The first move's
                    // point sits at index 0. For each later move, pointStart rests on the previous
                    // figure's last point and steps one slot onto the new move point.
                    pointStart += winding;
                    winding = 1;
                    
                    continue;
                
                case 5:
                    Debug.assertTrue(current != null);
                    if (!closeCurrent())
                    {
                        return false;
                    }
                    
                    current = null;
                    
                    continue;
                
                case 1:
                    FloatPoint[] line = (FloatPoint[])SystemArray.unboxing(
                        SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 
                        2));
                    this.points.copyTo(pointStart, line, 0, 2);
                    this.writer.addLine(line);
                    break;
                
                case 2:
                    FloatPoint[] conic = (FloatPoint[])SystemArray.unboxing(
                        SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 
                        3));
                    this.points.copyTo(pointStart, conic, 0, 3);
                    
                    // This is the dot product of the two control legs. Only conics where it is
                    // negative are split.
                    float dot =
                    FloatPoint.dot(FloatPoint.subtract(conic[1], conic[0]).copy(), FloatPoint.subtract(conic[2], conic[1]).copy());
                    
                    // Legs in opposing directions mark a conic that doubles back: for controls
                    // (0,0), (10,0), (0,0) the legs are (10,0) and (-10,0), giving a dot of -100.
                    if (dot < 0.0F)
                    {
                        FloatPoint[] parabola = (FloatPoint[])SystemArray.unboxing(
                            SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 
                            5));
                        if (1 == ArcOutliner.split(conic, parabola))
                        {
                            this.writer.addQuadratic(conic);
                        }
                        else
                        {
                            // The split points must be finite before both halves are emitted.
                            for (FloatPoint pt : parabola)
                            {
                                if (!FixedPoint.isFinite(pt.x) || !FixedPoint.isFinite(pt.y))
                                {
                                    return false;
                                }
                                
                                
                                pt.snap();
                            }
                            
                            FloatPoint[] firstConic = (FloatPoint[])SystemArray.unboxing(
                                SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 
                                    2));
                            FloatPoint[] secondConic = (FloatPoint[])SystemArray.unboxing(
                                SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 
                                    2));
                            // Split points 2, 3 and 4, the second piece; the first piece is read
                            // from the start of the full array.
                            FloatPoint[] secondPair = new List<FloatPoint>(SystemArray.boxing(parabola)).getRange(2, 3)
                            .toArray(new FloatPoint[0]);
                            
                            FloatPoint[][] boxedFirstConic = { firstConic };
                            int firstType = FontTables.getFormat2Index(parabola, boxedFirstConic);
                            firstConic = boxedFirstConic[0];
                            
                            FloatPoint[][] boxedSecondConic = { secondConic };
                            int secondType = FontTables.getFormat2Index(secondPair, boxedSecondConic);
                            secondConic = boxedSecondConic[0];
                            
                            // For type 1, the two-point array filled by getFormat2Index is used;
                            // otherwise the piece's own points are used.
                            FloatPoint[] firstPoints = firstType == 1?firstConic : parabola;
                            FloatPoint[] secondPoints = secondType == 1?secondConic : secondPair;
                            // If either piece fails, the unsplit conic is emitted instead; a piece
                            // of type 0 always fails.
                            if (isUsableSegment(firstType, firstPoints) && 
                                isUsableSegment(secondType, secondPoints))
                            {
                                this.writer.addPoints(firstType, firstPoints);
                                this.writer.addPoints(secondType, secondPoints);
                            }
                            else
                            {
                                this.writer.addQuadratic(conic);
                            }
                            
                        }
                        
                    }
                    else
                    {
                        this.writer.addQuadratic(conic);
                    }
                    
                    break;
                
                // Nothing is emitted, but the step below still moves pointStart past this verb's
                // stored points, keeping later windows aligned.
                case 3:

                    break;
                
                case 4:
                    FloatPoint[] cubic = (FloatPoint[])SystemArray.unboxing(
                        SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), 
                        4));
                    this.points.copyTo(pointStart, cubic, 0, 4);
                    
                    // Emitted only when classify returns 0; otherwise the cubic is dropped and
                    // pointStart still advances.
                    boolean isQuadAtInfinity = Bgra32Image.classify(cubic, new float[3]) != 0;
                    if (!isQuadAtInfinity)
                    {
                        this.writer.addCubic(cubic);
                    }
                    
                    break;
                
                default:
                    Debug.assertTrue(false);
                    
                    return false;
                
            }
            
            
            
            // Segments are only valid while a contour is open, after a move and before a close.
            Debug.assertTrue(current != null);
            pointStart += CurveEvaluators.adjustedIndex(verb);
        }
        
        
        // The result is false only for non-finite split points or an unknown verb, since
        // closeCurrent always returns true.
        this.writer.flushPending();
        return (current == null) || (current.getSegmentCount() == 0) 
            || this.skipEmit || closeCurrent();
    }
    
    
}
