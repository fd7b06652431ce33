/*
 * Models a node in a circular, singly linked ring of edges. init makes a node a ring of one by
 * pointing next at itself, while insertBefore and splice link nodes into a shared ring, and most
 * queries walk next until they return to the start. Each node carries a sort key, a point and a
 * Region3 whose getVertex gives the face, and that vertex's getEdges names which ring member is
 * the head. Deleted nodes stay linked but are skipped by the find methods, and getPrevious and
 * findPredecessor take time linear in the ring's length.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class HalfEdge
{
	private double sortKey;
	private FloatPoint point = new FloatPoint();

	private Region3 vertex;
	private HalfEdge next;

	private boolean deleted, inverted, done;

	public HalfEdge()
	{

	}

	public HalfEdge(Region3 region, double sortKey, FloatPoint point, boolean inverted)
	{
		this.init(region, sortKey, point, inverted);
	}

	public HalfEdge(HalfEdge other)
	{
		this.init(other.getVertex(), other.getSortKey(), other.getPoint(), other.isInverted());
	}

	/**
	 * Tests whether the key ranges of pairs e0,e1 and e2,e3 overlap at both ends: outA gets a
	 * lower-key edge lying inside the other pair's range and outB a higher-key one. For keys 1,5
	 * and 3,8, outA is the edge with 3 and outB the edge with 5, so the result is true; equal
	 * outputs, both null included, give false.
	 */
	public static boolean findCrossings(HalfEdge e0, HalfEdge e1, HalfEdge e2, HalfEdge e3,
										HalfEdge[] outA, HalfEdge[] outB)
	{
		HalfEdge leftA = e0.getSortKey() < e1.getSortKey() ? e0 : e1;
		HalfEdge rightA = e2.getSortKey() < e3.getSortKey() ? e2 : e3;

		outA[0] = FuzzyMath.between(e0.getSortKey(), rightA.getSortKey(), e1.getSortKey()) ? rightA
				: FuzzyMath.between(e2.getSortKey(), leftA.getSortKey(), e3.getSortKey()) ? leftA : null;

		HalfEdge leftB = e0.getSortKey() < e1.getSortKey() ? e1 : e0;
		HalfEdge rightB = e2.getSortKey() < e3.getSortKey() ? e3 : e2;

		outB[0] = FuzzyMath.between(e0.getSortKey(), rightB.getSortKey(), e1.getSortKey()) ? rightB
				: FuzzyMath.between(e2.getSortKey(), leftB.getSortKey(), e3.getSortKey()) ? leftB : null;

		if (outA[0] == outB[0])
		{
			// Equal outputs are expected only when one range lies wholly at or beyond the other.
			Debug.assertTrue(leftA.getSortKey() >= rightB.getSortKey() ||
					rightA.getSortKey() >= leftB.getSortKey());

			return false;
		}

		return outA[0] != null && outB[0] != null;
	}

	public final double getSortKey()
	{
		return sortKey;
	}

	public final void setSortKey(double sortKey)
	{
		this.sortKey = sortKey;
	}

	public final FloatPoint getPoint()
	{
		return point.copy();
	}

	public final void setPoint(FloatPoint p)
	{
		point = p.copy();
	}

	/**
	 * Only the one member named by the vertex's getEdges answers false.
	 */
	public final boolean isNotVertexHead()
	{
		return vertex.getEdges() != this;
	}

	public final boolean isDone()
	{
		return done;
	}

	public final boolean isDeleted()
	{
		return deleted;
	}

	public final boolean isInverted()
	{
		return inverted;
	}

	public final Bounds getBounds()
	{
		return getFace().getBounds();
	}

	/**
	 * The face is reached through the vertex, so vertex must be set by init or setVertex first.
	 */
	public final Contour2 getFace()
	{
		return vertex.getVertex();
	}

	public final Region3 getVertex()
	{
		return vertex;
	}

	public final void setVertex(Region3 v)
	{
		this.vertex = v;
	}

	public final HalfEdge getNext()
	{
		return next;
	}

	/**
	 * Walks the whole ring once and keeps the last node before it returns to this; on a ring of
	 * one it returns this.
	 */
	public final HalfEdge getPrevious()
	{
		HalfEdge prev = this;
		HalfEdge cur = this;

		while ((cur = cur.next) != this)
		{
			prev = cur;
		}

		Debug.assertTrue(prev.next == this);

		return prev;
	}


	/**
	 * Makes this a ring of one; nodes that still point here keep doing so.
	 */
	public final void init(Region3 v, double sortKey, FloatPoint p, boolean inv)
	{
		this.setSortKey(sortKey);
		this.setPoint(p);

		vertex = v;
		next = this;
		inverted = inv;
		deleted = false;

		done = false;
	}

	/**
	 * Ties go to this edge.
	 */
	public final HalfEdge maxBy(HalfEdge y)
	{
		return getSortKey() < y.getSortKey() ? y : this;
	}

	/**
	 * A live edge answers itself; otherwise the search returns a live member with the same vertex,
	 * or null.
	 */
	public final HalfEdge findOnSameVertex()
	{
		if (!deleted)
		{
			return this;
		}

		// find edge of same vertex on side chain
		HalfEdge cur = this;
		HalfEdge start = cur;

		while ((cur = cur.next) != start)
		{
			if (cur.vertex == vertex)
			{
				if (!cur.deleted)
				{
					return cur;
				}
			}
		}

		return null;
	}

	/**
	 * Inserts the run from first to second right after this edge. The run must reach second by
	 * next links for the ring to stay closed.
	 */
	public final void splice(HalfEdge first, HalfEdge second)
	{
		final HalfEdge oldNext = this.next;    // save outgoing next

		Debug.assertTrue(this != first);
		this.next = first;

		Debug.assertTrue(second != oldNext);
		second.next = oldNext;
	}

	/**
	 * Only the other members are checked, so y must differ from this.
	 */
	public final boolean isInChain(HalfEdge y)
	{
		Debug.assertTrue(this != y);

		HalfEdge cur = this;
		HalfEdge start = cur;

		while ((cur = cur.next) != start)
		{
			if (cur == y)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * This edge itself is skipped, and its face must differ from the one sought.
	 */
	public final boolean hasTwinWithPoint(Contour2 face, FloatPoint p)
	{
		Debug.assertTrue(getFace() != face);

		HalfEdge cur = this;
		HalfEdge start = cur;

		while ((cur = cur.next) != start)
		{
			if (FloatPoint.isEqual(cur.getPoint(), p))
			{
				if (cur.getFace() == face)
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Matches the key exactly with ==, with no tolerance; this edge is skipped and deleted members
	 * still count.
	 */
	public final boolean hasTwinAtSortKey(Contour2 face, double sortKey)
	{
		HalfEdge cur = this;
		HalfEdge start = cur;

		while ((cur = cur.next) != start)
		{
			if (cur.getSortKey() == sortKey)
			{
				if (cur.getFace() == face)
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Returns the first live member on the face after this edge, never this edge itself.
	 */
	public final HalfEdge findUnmarkedOnFace(Contour2 face)
	{
		Debug.assertTrue(getFace() != face);

		HalfEdge cur = this;
		HalfEdge start = cur;

		while ((cur = cur.next) != start)
		{
			if (cur.getFace() == face)
			{
				if (!cur.deleted)
				{
					return cur;
				}
			}
		}

		return null;
	}

	/**
	 * Unlike findUnmarkedOnFace, the do-while tests this edge first, so a live edge on the face
	 * returns itself.
	 */
	public final HalfEdge findOnFace(Contour2 face)
	{
		HalfEdge cur = this;
		HalfEdge start = cur;

		do
		{
			if (cur.getFace() == face)
			{
				if (!cur.deleted)
				{
					return cur;
				}
			}
		} while ((cur = cur.next) != start);

		return null;
	}

	public final void markDone()
	{
		Debug.assertTrue(!deleted);
		this.done = true;
	}

	/**
	 * The vertex's head edge may not be deleted; a deleted edge stays linked in its ring.
	 */
	public final void markDeleted()
	{
		Debug.assertTrue(!ObjectUtils.areEqual(vertex.getEdges(), this));

		Debug.assertTrue(!deleted);
		deleted = true;
	}

	/**
	 * Places other directly after this edge (this, then other, then the old successor) and
	 * overwrites other's previous link.
	 */
	public final void insertBefore(HalfEdge other)
	{
		Debug.assertTrue(other != this);

		other.next = this.next;
		this.next = other;
	}

	/**
	 * Walks forward from y to the node whose next is y, and returns null if the walk meets this
	 * edge first. In the ring this→y→b→this the walk goes b, then this, and returns null even
	 * though this is y's predecessor.
	 */
	public final HalfEdge findPredecessor(HalfEdge y)
	{
		HalfEdge cur = y.next;
		if (cur == this)
		{
			return null;
		}

		while (cur.next != y)
		{
			cur = cur.next;
			if (cur == this)
			{
				return null;
			}
		}

		return cur;
	}

	/**
	 * True only for the vertex's head edge, and only when that vertex is the face's start or end
	 * vertex.
	 */
	public final boolean isOnBoundary()
	{
		Region3 v = this.vertex;

		if (v.getEdges() != this)
		{
			return false;
		}

		Contour2 face = getFace();
		return v == face.getStartVertex() || v == face.getEndVertex();
	}

	// walks from the other edge along the chain until this edge is reached
	public final boolean sharesPointWith(HalfEdge other)
	{
		// other must reach this edge by next links, or the loop never ends; this edge's own point
		// is not compared with itself.
		for (HalfEdge cur = other; cur != this; cur = cur.next)
		{
			if (FloatPoint.isEqual(this.getPoint(), cur.getPoint()))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Ties go to y, the reverse of maxBy.
	 */
	public final HalfEdge minBy(HalfEdge y)
	{
		return getSortKey() < y.getSortKey() ? this : y;
	}

}
