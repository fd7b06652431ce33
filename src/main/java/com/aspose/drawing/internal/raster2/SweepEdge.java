/*
 * Holds one span [start, end] of a curve given by a PathCursor, the polygon made from that span,
 * its envelope and a list of other SweepEdges linked through EdgeLink nodes. prepare must run
 * before envelope, extent or the join bounds are read, and reset and init call it. splitAt cuts a
 * span in two, links the halves through prev and next, and gives the new half the old half's edge
 * list while adding the new half to each listed edge's list. classify, canJoin and isInside
 * compare two edges geometrically, and removeEdge and propagate unlink edges from each other's
 * lists.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.MathUtil;

public class SweepEdge
{
	/**
	 * prepare overwrites this through transformTo with the curve of the start..end span.
	 */
	public PathCursor polygon;
	public JoinState leftBounds = new JoinState();
	public JoinState rightBounds = new JoinState();

	/**
	 * Newest first, because addEdge pushes at the head; duplicates are not checked.
	 */
	public EdgeLink edges;

	public SweepEdge prev;
	public SweepEdge next;

	public ShapeVisitor envelope = new ShapeVisitor();

	/**
	 * These are parameters on the source curve. reset sets 0 to 1, and a NaN in either one makes
	 * prepare do nothing.
	 */
	public double start;
	public double end;
	public double extent;

	public boolean closed;
	public boolean dirty;
	public boolean visited;
	public boolean ordered;
	public boolean marked;

	/**
	 * Sets no span and does not call prepare; reset does both.
	 */
	public SweepEdge(PathCursor cursor)
	{
		this.polygon = cursor.copy();
	}

	// reset polygon and references
	public final void reset(PathCursor cursor)
	{
		next = null;
		prev = null;
		// A full 0..1 span; init then clears the order flags and runs prepare on it.
		start = 0.0f;
		end = 1.0f;
		edges = null;
		init(cursor);
	}

	// transform the edge's span into the polygon and refresh its envelope
	public final boolean prepare(PathCursor cursor)
	{
		// A NaN span leaves every field untouched and reports false.
		if (!Double.isNaN(start) && !Double.isNaN(end))
		{
			cursor.transformTo(start, end, polygon);

			envelope.update(polygon);

			leftBounds.reset();
			rightBounds.reset();

			// The larger side of the envelope; for example, 3 by 7 gives 7.
			extent = MathUtil.max(envelope.getWidth(), envelope.getHeight());
			closed = polygon.isClosed();
			dirty = false;
			this.marked = false;

			return envelope.isValid();
		}

		return false;
	}

	// split the other edge at the middle of its range
	public final boolean splitAtMid(SweepEdge other)
	{
		// With other's span 0.2..0.6 the split is at 0.4: other keeps 0.2..0.4 and this edge takes
		// 0.4..0.6.
		return splitAt(other, (other.start + other.end) * 0.5);
	}

	/**
	 * This edge takes split..other.end and other is cut to start..split, with this edge linked
	 * right after it. If either part would be empty, that part is marked closed and false is
	 * returned; when other's part is the empty one, other.end has already moved to split.
	 */
	public final boolean splitAt(SweepEdge other, double split)
	{
		this.start = split;
		end = other.end;

		if (start == end)
		{
			closed = true;
			return false;
		}

		other.end = split;

		if (other.start == other.end)
		{
			other.closed = true;
			return false;
		}

		this.prev = other;
		next = other.next;

		// Copies visited so resolveOrder skips the new half whenever it skips other.
		visited = other.visited;
		ordered = other.ordered;

		other.next = this;

		if (next != null)
		{
			next.prev = this;
		}

		// copy the other edge's intersections and register this edge with them
		EdgeLink list = other.edges;
		this.edges = null;

		for (; list != null; list = list.nextLink)
		{
			addEdge(list.edge);
		}

		// other stays in each neighbour's list as well, so every neighbour now lists both halves.
		for (EdgeLink link = this.edges; link != null; link = link.nextLink)
		{
			link.edge.addEdge(this);
		}

		return true;
	}

	/**
	 * Identity search; returns other itself or null.
	 */
	public final SweepEdge findEdge(SweepEdge other)
	{
		for (EdgeLink list = this.edges; list != null; list = list.nextLink)
		{
			SweepEdge edge = list.edge;

			if (other == edge)
			{
				return edge;
			}
		}

		return null;
	}

	/**
	 * The same search as findEdgeAt, but it asserts that a neighbour was found.
	 */
	public final SweepEdge getEdgeAt(double position)
	{
		SweepEdge found = findEdgeAt(position);

		Debug.assertTrue(found != null);
		return found;
	}

	public final boolean hasEdgeAt(double position)
	{
		return findEdgeAt(position) != null;
	}

	/**
	 * Returns the first neighbour in list order, newest first, whose span holds position by
	 * FuzzyMath.between.
	 */
	public final SweepEdge findEdgeAt(double position)
	{
		for (EdgeLink list = this.edges; list != null; list = list.nextLink)
		{
			SweepEdge edge = list.edge;

			if (FuzzyMath.between(edge.start, position, edge.end))
			{
				return edge;
			}
		}

		return null;
	}

	public final void addEdge(SweepEdge edge)
	{
		EdgeLink link = new EdgeLink();

		link.edge = edge;

		link.nextLink = edges;
		edges = link;
	}


	/**
	 * prepare's result is not returned here.
	 */
	public final void init(PathCursor cursor)
	{
		ordered = false;
		visited = false;
		prepare(cursor);
	}

	public final void clearEdges()
	{
		edges = null;
	}

	public final boolean hasEdges()
	{
		return edges != null;
	}

	// remove edge intersections from other edges in list
	public final boolean propagate()
	{
		boolean changed = false;

		for (EdgeLink list = edges; list != null; list = list.nextLink)
		{
			// changed becomes true only when some neighbour's list was emptied by the removal;
			// this edge's own list is kept.
			changed |= list.edge.removeEdge(this);
		}

		return changed;
	}

	// remove single edge from intersections
	public final boolean removeEdge(SweepEdge other)
	{
		// invalidate bounds if edge tears join
		if (dirty)
		{
			// A held join survives only if some remaining neighbour covers the left parameter and
			// some covers the right; otherwise dirty is cleared.
			boolean leftHit = false;
			boolean rightHit = false;

			for (EdgeLink list = edges; list != null; list = list.nextLink)
			{
				SweepEdge edge = list.edge;

				if (other == edge)
				{
					continue;
				}

				leftHit |= FuzzyMath.between(edge.start, leftBounds.getParameter(), edge.end);
				rightHit |= FuzzyMath.between(edge.start, rightBounds.getParameter(), edge.end);
			}

			if (!leftHit || !rightHit)
			{
				// invalidate join
				dirty = false;

				leftBounds.reset();
				rightBounds.reset();
			}
		}

		// remove edge from chain
		EdgeLink list = edges;
		EdgeLink prevLink = null;
		EdgeLink nextLink;

		for (; list != null; list = nextLink)
		{
			nextLink = list.nextLink;

			if (other == list.edge)
			{
				// Reports true only when other was the sole entry and the list is now empty.
				if (prevLink != null)
				{
					prevLink.nextLink = nextLink;
					return false;
				}
				else
				{
					edges = nextLink;
					return edges == null;
				}
			}

			prevLink = list;
		}

		// Reached only if other was not listed; the list is left unchanged.
		Debug.assertTrue(false);
		return false;
	}

	// check whether this edge or one of the following edges contains the position
	public final boolean containsCoord(double position)
	{
		SweepEdge edge = this;

		do
		{
			if (FuzzyMath.between(edge.start, position, edge.end))
			{
				return true;
			}
		} while ((edge = edge.next) != null);

		return false;
	}

	/**
	 * Returns 0 when the envelopes miss. Otherwise it asks resolveOrder from this side, then from
	 * other's side with the flag arrays swapped so that flagA still describes this edge, and gives
	 * -1 if neither side decides.
	 */
	public final int classify(SweepEdge other, boolean[] flagA, boolean[] flagB)
	{
		if (!envelope.intersects(other.envelope))
		{
			return 0;
		}

		int forward = resolveOrder(other, flagA, flagB);
		if (forward >= 0) return forward;

		int backward = other.resolveOrder(this, flagB, flagA);
		if (backward >= 0) return backward;

		return -1;
	}

	/**
	 * okFlag tells whether the edges share an endpoint. flagA true means it is this edge's first
	 * point and false its last, and flagB says the same for other. The join fails as soon as one
	 * direction from the pivot to this edge's points and one to other's points have a dot product
	 * of zero or more.
	 */
	public final boolean canJoin(SweepEdge other, boolean[] flagA, boolean[] flagB, boolean[] okFlag)
	{
		// find joint reference point
		if (Point2.isEqual(other.firstPoint(), firstPoint()))
		{
			flagB[0] = true;
			flagA[0] = true;
		}
		else if (Point2.isEqual(other.firstPoint(), lastPoint()))
		{
			flagA[0] = false;
			flagB[0] = true;
		}
		else if (Point2.isEqual(other.lastPoint(), firstPoint()))
		{
			flagA[0] = true;
			flagB[0] = false;
		}
		else if (Point2.isEqual(other.lastPoint(), lastPoint()))
		{
			flagB[0] = false;
			flagA[0] = false;
		}
		else
		{
			okFlag[0] = false;
			return false;
		}

		okFlag[0] = true;

		// determine edge segments relative to reference point
		Point2[] ownPoints = new Point2[4];
		Point2[] otherPoints = new Point2[4];

		// subDegree is the last point's index, as in lastPoint, so a false flag starts from the
		// far end.
		int startIndex = flagA[0] ? 0 : polygon.subDegree();
		polygon.setPoints(startIndex, ownPoints);

		other.polygon.setPoints(flagB[0] ? 0 : other.polygon.subDegree(), otherPoints);

		Point2 pivot = polygon.pointAt(startIndex);

		// check angles against all other points
		for (int idx1 = 0; idx1 < vertexCount() - 1; idx1++)
		{
			DoublePair p = Point2.difference(ownPoints[idx1], pivot);

			for (int idx2 = 0; idx2 < other.vertexCount() - 1; idx2++)
			{
				if (Point2.subtract(otherPoints[idx2], pivot).dot(p) >= 0.0f)
				{
					return false;
				}
			}
		}

		return true;
	}

	public final int vertexCount()
	{
		return polygon.degree();
	}

	public final Point2 firstPoint()
	{
		return polygon.pointAt(0);
	}

	public final Point2 lastPoint()
	{
		return polygon.pointAt(polygon.subDegree());
	}


	/**
	 * sideOf gives 0, 1 or 3: 0 means false and 1 means true. For 3, the near-zero case, the test
	 * is repeated from other's axis against this polygon, which expects other to be visited
	 * already.
	 */
	public final boolean isInside(SweepEdge other)
	{
		int side = sideOf(other.polygon);

		if (side <= 1)
		{
			return side != 0;
		}
		else
		{
			Debug.assertTrue(other.visited);
			return other.sideOf(polygon) != 0;
		}
	}

	public final void resetBounds()
	{
		leftBounds.markValid();
		rightBounds.markValid();
	}

	/**
	 * Picks the neighbour endpoint nearest to point and returns that neighbour's start or end
	 * parameter. The strict > keeps the earlier candidate on a tie, and with no neighbours best
	 * stays -1.
	 */
	public final double findSplitParam(Point2 point)
	{
		double best = -1.0f;
		double leastDist = Double.MAX_VALUE;

		for (EdgeLink list = edges; list != null; list = list.nextLink)
		{
			SweepEdge edge = list.edge;

			// check edge boundary points
			double distStart = edge.firstPoint().distanceTo(point);

			if (leastDist > distStart)
			{
				leastDist = distStart;
				best = edge.start;
			}

			double distEnd = edge.lastPoint().distanceTo(point);

			if (leastDist > distEnd)
			{
				leastDist = distEnd;
				best = edge.end;
			}
		}

		Debug.assertTrue(FuzzyMath.between(0.0f, best, 1.0f));
		return best;
	}

	// classify the points of the given path against this polygon's main axis
	private int sideOf(PathCursor cursor)
	{
		// base axis on points of maximum extent
		int index = 0;
		int last = polygon.subDegree();

		// An incomplete polygon takes the farthest-apart pair of points as its axis, and because
		// !(max > length) lets equal lengths replace, the last such pair wins. A complete polygon
		// uses its first and last points.
		if (!polygon.isComplete())
		{
			double maxLength = 0.0f;

			for (int i = 0; i < vertexCount() - 1; i++)
			{
				for (int j = i + 1; j < vertexCount(); j++)
				{
					double length = Point2.subtract(polygon.pointAt(i), polygon.pointAt(j)).length();

					if (!(maxLength > length))
					{
						maxLength = length;
						index = i;
						last = j;
					}
				}
			}
		}

		double startX = polygon.pointAt(index).getX();
		double startY = polygon.pointAt(index).getY();
		double dx = polygon.pointAt(last).getX() - startX;
		double dy = polygon.pointAt(last).getY() - startY;

		double axisScale = MathUtil.max(MathUtil.abs(dx), MathUtil.abs(dy));
		double crossRef = 0.0f;

		for (int i = 0; i < cursor.degree(); i++)
		{
			// error bound for distance
			double dyPoint = cursor.pointAt(i).getY() - startY;
			double dxPoint = cursor.pointAt(i).getX() - startX;

			double errorScale = MathUtil.max(axisScale, MathUtil.max(MathUtil.abs(dyPoint), MathUtil.abs(dxPoint)));
			// The sign of cross tells the point's side of the axis. For axis (0,0)-(4,0), point
			// (1,2) gives 8 and point (2,-1) gives -4, so the sign change returns 1. A cross that
			// is precisely zero also gives 1, an approximately zero one gives 3, and all points on
			// one side give 0.
			double cross = (cursor.pointAt(i).getY() - startY) * dx - (cursor.pointAt(i).getX() - startX) * dy;

			if (FuzzyMath.preciselyZeroComparedTo(cross, errorScale))
			{
				return 1;
			}
			else if (FuzzyMath.approximatelyZeroComparedTo(cross, errorScale))
			{
				return 3;
			}
			else if (i == 0)
			{
				crossRef = cross;
			}
			else if (cross * crossRef < 0.0)
			{
				return 1;
			}
		}

		return 0;
	}

	// order two edges relative to each other; -1 when undecided
	private int resolveOrder(SweepEdge other, boolean[] flagA, boolean[] flagB)
	{
		// An edge already visited leaves the decision to the other side.
		if (visited)
		{
			return -1;
		}

		// canJoin accepting gives 2. Otherwise polygon intersection decides: no intersection gives
		// 2 with a shared endpoint and 0 without. An intersection without the crossed flag gives
		// 1. With the flag, this edge is marked visited and the result is 1 with a shared endpoint
		// and -1 without.
		boolean[] okFlag = {false};
		boolean joinable = canJoin(other, flagA, flagB, okFlag);
		boolean ok = okFlag[0];
		if (joinable)
		{
			Debug.assertTrue(ok);
			return 2;
		}

		boolean[] nestedFlag = {false};
		boolean nested = polygon.intersects(other.polygon, nestedFlag);
		boolean crossed = nestedFlag[0];
		if (nested)
		{
			if (!crossed)
			{
				return 1;
			}

			visited = true;
			ordered = polygon.isComplete();
			return ok ? 1 : -1;
		}

		return ok ? 2 : 0;
	}
}
