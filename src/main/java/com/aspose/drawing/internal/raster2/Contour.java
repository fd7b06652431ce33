/*
 * Holds one outline as a doubly linked list of curve segments, with a bounding box gathered from
 * those segments. The first segment is embedded in the contour and reused after reset. Contours
 * are also chained through the parent field into a singly linked list: appendCopy adds a new empty
 * contour at the end, and normalizeSegments, resetIndices and removeSegment walk from this contour
 * to the end. Segments are added through appendSegment or the add methods, then prepared by
 * finishSegments, collectPoints and linkRing. The walk methods stream the segments to a Sweep, and
 * the intersection methods mark the contour complete once no unfinished segment is left.
 */
package com.aspose.drawing.internal.raster2;

public class Contour implements java.lang.Comparable
{
	/**
	 * Orders by the top edge of the bounds and breaks ties by the left edge; two contours with
	 * equal top and left are neither before nor after each other.
	 */
	public static boolean isBefore(Contour lhs, Contour rhs)
	{
		return lhs.bounds.getTop() == rhs.bounds.getTop()
				? lhs.bounds.getLeft() < rhs.bounds.getLeft()
				: lhs.bounds.getTop() < rhs.bounds.getTop();
	}
	public static boolean isAfter(Contour lhs, Contour rhs)
	{
		return lhs.bounds.getTop() == rhs.bounds.getTop()
				? lhs.bounds.getLeft() > rhs.bounds.getLeft()
				: lhs.bounds.getTop() > rhs.bounds.getTop();
	}
	/**
	 * Head segment, embedded so that a one-segment contour allocates nothing extra; appendSegment
	 * reuses it whenever segmentCount is 0.
	 */
	private final Contour2 segments = new Contour2();
	private final Bounds bounds = new Bounds();
	private ClipState region;
	/**
	 * Last appended segment, null while the contour is empty; appendSegment links new segments
	 * after it, and the reversed walks start from it.
	 */
	private Contour2 tail;
	/**
	 * Link to the following contour in the chain walked by appendCopy, normalizeSegments,
	 * removeSegment and resetIndices; null ends the chain.
	 */
	private Contour parent;
	/**
	 * Set to -1 by resetIndices; any other value comes from setIndex.
	 */
	private int index;
	private int segmentCount;
	/**
	 * Set only by getFirstCrossing and findIntersection when no unfinished segment remains, and
	 * cleared by reset.
	 */
	private boolean complete;
	private boolean inverted;
	private boolean processed;
	private boolean reversed;
	private boolean visited;
	private boolean fillSide;
	public final ClipState getRegion()
	{
		return region;
	}
	public final void setRegion(ClipState value)
	{
		region = value;
	}
	public final Contour getParent()
	{
		return parent;
	}
	public final void setParent(Contour value)
	{
		parent = value;
	}
	public final Bounds getBounds()
	{
		return bounds;
	}
	public final int getSegmentCount()
	{
		return segmentCount;
	}
	public final boolean isComplete()
	{
		return complete;
	}
	public final boolean isInverted()
	{
		return inverted;
	}
	public final void setInverted(boolean value)
	{
		inverted = value;
	}
	public final boolean isReversed()
	{
		return reversed;
	}
	/**
	 * Whether the other operand of the operation fills by even-odd; PathBoolean.relinkSegments
	 * sets it from the fill rule of the operand this contour does not belong to.
	 */
	public final boolean isFillSide()
	{
		return fillSide;
	}
	public final void setFillSide(boolean value)
	{
		fillSide = value;
	}
	public final void setReversed(boolean value)
	{
		reversed = value;
	}
	public final boolean isVisited()
	{
		return visited;
	}
	public final void setVisited(boolean value)
	{
		visited = value;
	}
	public final int getIndex()
	{
		return index;
	}
	public final void setIndex(int value)
	{
		index = value;
	}
	public final boolean isProcessed()
	{
		return processed;
	}
	public final void setProcessed(boolean value)
	{
		processed = value;
	}
	/**
	 * A null argument sorts before this contour and a non-Contour argument throws
	 * ArgumentException. Otherwise the result comes from isBefore and isAfter; for example, tops 5
	 * and 5 with lefts 2 and 7 give -1.
	 */
	public final int compareTo(java.lang.Object obj)
	{
		if (obj == null)
		{
			return 1;
		}

		Contour rhs = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(obj, Contour.class);
		if (rhs == null)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentException("Object is not a Contour.");
		}

		return isBefore(this, rhs) ? -1 : isAfter(this, rhs) ? 1 : 0;
	}
	public Contour()
	{
		reset();
	}
	public final void assign(ClipState r, boolean inv, boolean rev)
	{
		region = r;
		inverted = inv;
		reversed = rev;
	}
	/**
	 * Creates a new empty contour, copying no fields from this one, and attaches it after the last
	 * contour of the chain reached from here, then returns it.
	 */
	public final Contour appendCopy()
	{
		final Contour copy = new Contour();
		copy.setParent(null);
		Contour last = this;
		for (; ; )
		{
			final Contour next = last.getParent();
			if (next == null)
			{
				break;
			}
			last = next;
		}
		last.setParent(copy);
		return copy;
	}
	/**
	 * Closes the segment ring of each contour in the chain that has segments, and skips empty
	 * ones.
	 */
	public final void normalizeSegments()
	{
		Contour ring = this;
		do
		{
			if (ring.getSegmentCount() != 0)
			{
				ring.linkRing();
			}
		}
		while ((ring = ring.getParent()) != null);
	}
	/**
	 * Detaches remove by clearing the link of the contour before it. remove must be the last
	 * contour in the chain and reachable from this one. Passing this contour itself changes
	 * nothing and is only allowed when it has no segments.
	 */
	public final void removeSegment(Contour remove)
	{
		if (remove == this)
		{
			com.aspose.drawing.internal.contracts.Debug.assertTrue(getSegmentCount() == 0);
			return;
		}
		com.aspose.drawing.internal.contracts.Debug.assertTrue(remove.getParent() == null);
		Contour ring = this;
		Contour next;
		while ((next = ring.getParent()) != remove)
		{
			com.aspose.drawing.internal.contracts.Debug.assertTrue(next != null);
			ring = next;
		}

		com.aspose.drawing.internal.contracts.Debug.assertTrue(ring != null);
		ring.setParent((Contour)null);
	}
	/**
	 * Empties the segment list and cuts the chain link. It keeps the bounds, region, flags and the
	 * head segment object, which appendSegment then reuses.
	 */
	public final void reset()
	{
		tail = null;
		parent = null;
		segmentCount = 0;
		complete = false;
	}
	/**
	 * Along the chain, each contour with segments gets index -1 and processed false, while empty
	 * contours are left untouched. The continue inside the do-while still evaluates the loop
	 * condition, so the walk keeps advancing.
	 */
	public final void resetIndices()
	{
		Contour chain = this;
		do
		{
			if (chain.segmentCount == 0)
			{
				continue;
			}
			chain.index = -1;
			chain.processed = false;
		}
		while ((chain = chain.getParent()) != null);
	}
	/**
	 * Expects exactly two distinct points, and returns whatever setLine gives back for the new
	 * segment.
	 */
	public final Contour2 addLine(FloatPoint[] p)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(p.length == 2);
		com.aspose.drawing.internal.contracts.Debug.assertTrue(FloatPoint.areDifferent(p[0], p[1]));
		final Contour2 segment = appendSegment();
		return segment.setLine(p, this);
	}
	public final void addConic(FloatPoint[] p, float rho)
	{
		final Contour2 segment = appendSegment();
		segment.setConic(p, rho, this);
	}
	public final void addCubic(FloatPoint[] p)
	{
		final Contour2 segment = appendSegment();
		segment.setCubic(p, this);
	}
	public final void addQuadratic(FloatPoint[] p)
	{
		final Contour2 segment = appendSegment();
		segment.setQuadratic(p, this);
	}
	/**
	 * Takes the embedded head when the contour is empty; otherwise it allocates a segment. Either
	 * way the segment is linked after the current tail in both directions. The post-increment
	 * makes the check see the old count, so the first call finds 0 and returns the head.
	 */
	public final Contour2 appendSegment()
	{
		final Contour2 segment = segmentCount++ == 0 ? segments : new Contour2();
		segment.setPrevious(tail);
		if (tail != null)
		{
			tail.setNext(segment);
		}
		tail = segment;
		return segment;
	}
	public final void finishSegments()
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(segmentCount > 0);
		Contour2 segment = segments;
		do
		{
			segment.finish();
		}
		while ((segment = segment.getNext()) != null);
	}
	public final void collect()
	{
		collectPoints();
	}
	/**
	 * Sets bounds to the union of all segment bounds, starting from a copy of the first segment's
	 * bounds so that earlier bounds are discarded; at least one segment is needed.
	 */
	public final void collectPoints()
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(segmentCount > 0);
		Contour2 segment = segments;
		segment.getBounds().copyTo(bounds);
		while ((segment = segment.getNext()) != null)
		{
			bounds.union(segment.getBounds());
		}

	}
	public final Contour2 getFirstSegment()
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(segmentCount > 0);
		return segments;
	}
	public final FloatPoint getStartPoint()
	{
		final Contour2 segment = segments;
		return segment.getPoints()[0];
	}
	/**
	 * The end point is read from the tail's point array, at the position
	 * CurveEvaluators.adjustedIndex gives for the tail's curve type.
	 */
	public final FloatPoint getEndPoint()
	{
		final Contour2 segment = tail;
		final int index = segment.getCurveType();
		final int i = CurveEvaluators.adjustedIndex(index);
		final FloatPoint[] pts = segment.getPoints();
		return pts[i];
	}
	/**
	 * Passes each segment its successor and passes the last segment the head, so the segments form
	 * a ring; a single segment is linked to itself.
	 */
	public final void linkRing()
	{
		Contour2 segment = segments;
		for (; ; )
		{
			final Contour2 next = segment.getNext();
			segment.link(next != null ? next : segments);
			if (next == null)
			{
				break;
			}
			segment = next;
		}

	}
	public final void refreshAll()
	{
		Contour2 segment = segments;
		do
		{
			segment.refresh();
		}
		while ((segment = segment.getNext()) != null);
	}
	/**
	 * Unlike the three checks below, this visits every segment instead of stopping at the first
	 * degenerate one.
	 */
	public final boolean hasDegenerate()
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(segmentCount > 0);
		boolean degenerate = false;
		Contour2 segment = segments;
		do
		{
			if (segment.isDegenerate())
			{
				degenerate = true;
			}
		}
		while ((segment = segment.getNext()) != null);
		return degenerate;
	}
	/**
	 * This check and the next two stop at the first failing segment and need at least one segment.
	 */
	public final boolean allAligned()
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(segmentCount > 0);
		Contour2 segment = segments;
		do
		{
			if (!segment.isAligned())
			{
				return false;
			}
		}
		while ((segment = segment.getNext()) != null);
		return true;
	}
	public final boolean allSameSide()
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(segmentCount > 0);
		Contour2 segment = segments;
		do
		{
			if (!segment.isSameSide())
			{
				return false;
			}
		}
		while ((segment = segment.getNext()) != null);
		return true;
	}
	public final boolean allOpposite()
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(segmentCount > 0);
		Contour2 segment = segments;
		do
		{
			if (!segment.isOpposite())
			{
				return false;
			}
		}
		while ((segment = segment.getNext()) != null);
		return true;
	}
	/**
	 * Returns without clipping any segment when the sample coordinate for curveIndex differs from
	 * the matching bounds limit beyond the fuzzy tolerance and lies on the side chosen by the
	 * second bit of curveIndex: below the limit when the bit is clear, above it when the bit is
	 * set. Otherwise every segment clips against the sampler into sink.
	 */
	public final void clipSegments(CurveSampler sampler, int curveIndex, CurveSampler[] sink)
	{
		final float sampleValue = ChannelUtil.pickEvenFloat(sampler.point, curveIndex);
		final float boundValue = ChannelUtil.componentAt(bounds.getLimits(), curveIndex);
		final boolean secondBitClear = ChannelUtil.isSecondBitClear(curveIndex);
		if (!FuzzyMath.approximatelyEqual(sampleValue, boundValue) && sampleValue < boundValue == secondBitClear)
		{
			return;
		}
		Contour2 segment = segments;
		do
		{
			segment.clip(sampler, curveIndex, sink);
		}
		while ((segment = segment.getNext()) != null);
	}
	/**
	 * Starts at the tail and emits each segment from end to start, so the sweep gets the outline
	 * in reverse order; unlike walkReversed, it neither ends nor commits the contour.
	 */
	public final void traverseForward(Sweep sweep)
	{
		Contour2 current = tail;

		for (; ; )
		{
			// emit runs as the assertion's argument, so it executes whether or not the assertion
			// is checked.
			com.aspose.drawing.internal.contracts.Debug.assertTrue(current.emit(current.getEnd(), current.getStart(), sweep));
			if ((current = current.getPrevious()) == null)
			{
				break;
			}
		}

	}
	/**
	 * Emits segments from head to tail, each from start to end, without ending or committing the
	 * contour.
	 */
	public final void traverseBackward(Sweep sweep)
	{
		Contour2 current = segments;

		for (; ; )
		{
			com.aspose.drawing.internal.contracts.Debug.assertTrue(current.emit(current.getStart(), current.getEnd(), sweep));
			if ((current = current.getNext()) == null)
			{
				break;
			}
		}

	}
	/**
	 * An empty contour emits nothing, and the sweep then gets no endContour or commit call.
	 */
	public final void walkOutline(Sweep sweep)
	{
		if (segmentCount == 0)
		{
			return;
		}

		Contour2 current = segments;
		do
		{
			com.aspose.drawing.internal.contracts.Debug.assertTrue(current.emit(current.getStart(), current.getEnd(), sweep));
		}
		while ((current = current.getNext()) != null);
		sweep.endContour();
		sweep.commit();
	}
	/**
	 * Gives the same order as traverseForward, followed by endContour and commit. It starts from
	 * tail with no emptiness check, so the contour needs at least one segment.
	 */
	public final void walkReversed(Sweep sweep)
	{
		Contour2 current = tail;
		do
		{
			com.aspose.drawing.internal.contracts.Debug.assertTrue(current.emit(current.getEnd(), current.getStart(), sweep));
		}
		while ((current = current.getPrevious()) != null);
		sweep.endContour();
		sweep.commit();
	}
	/**
	 * Skips finished segments and returns the crossing of the first unfinished one. When every
	 * segment is finished, it marks the contour complete and returns null. The head is tested
	 * first, so at least one segment is needed.
	 */
	public final Edge2 getFirstCrossing()
	{
		Contour2 segment = segments;
		while (segment.isDone())
		{
			if ((segment = segment.getNext()) == null)
			{
				complete = true;
				return null;
			}
		}

		return segment.getCrossing();
	}
	/**
	 * Returns the first non-null intersection from an unfinished segment. complete is set only
	 * when no segment was unfinished, which includes an empty contour. If unfinished segments
	 * exist but none intersects, the result is null and the contour stays incomplete.
	 */
	public final Edge2 findIntersection(Contour contour)
	{
		boolean degenerate = true;
		if (segmentCount != 0)
		{
			Contour2 segment = segments;
			do
			{
				if (!segment.isDone())
				{
					degenerate = false;
					final Edge2 result = segment.intersect(contour);
					if (result != null)
					{
						return result;
					}
				}
			}
			while ((segment = segment.getNext()) != null);
		}
		if (degenerate)
		{
			complete = true;
		}
		return null;
	}
}
