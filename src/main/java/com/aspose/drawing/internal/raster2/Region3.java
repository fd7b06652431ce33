/*
 * One node of a planar structure holding two circular rings: its own ring of HalfEdge entries,
 * headed by the edges entry made in the constructor, and a ring of Region3 nodes linked through
 * next. init must run before use; it binds the node to a Contour2 and an Edge2, leaves it alone in
 * its next ring and marks it dirty. Its weight is the head edge's sort key: weight 1.0 makes it a
 * unit node, other weights let asFace view it as an Edge2. Most methods walk one ring until they
 * return to the head, so every ring must stay closed.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.Enum;

public class Region3
{
    /**
     * Head of this node's edge ring; its sort key is the node's weight and its point the node's
     * coordinates.
     */
    protected HalfEdge edges;
    protected Contour2 vertex;
    /**
     * Next node in the ring of merged nodes; points back to this node after init.
     */
    protected Region3 next;
    protected Crossing data;
    protected Edge2 face;
    /**
     * Counter raised by incrementWinding and summed in by absorbFace.
     */
    protected int winding;
    protected boolean dirty;
    protected boolean visited;
    private int depth;

    public Region3()
    {
        this.edges = new HalfEdge();
    }

    public final HalfEdge getEdges()
    {
        return this.edges;
    }

    public final Contour2 getVertex()
    {
        return this.vertex;
    }

    public final boolean isVisited()
    {
        return this.visited;
    }

    public final void setVisited(boolean value)
    {
        this.visited = value;
    }

    public final Region3 getNext()
    {
        return next;
    }

    public final Contour getContext()
    {
        return this.vertex.getContour();
    }

    public final ClipState getCanvas()
    {
        return this.getContext().getRegion();
    }

    /**
     * A node counts as a boundary once resolveCrossings has marked its head edge deleted.
     */
    public final boolean isBoundary()
    {
        return this.edges.isDeleted();
    }

    public final boolean isUnit()
    {
        // Exact comparison, unlike the fuzzy 0-or-1 checks elsewhere: a weight of 0.9999999 is not
        // a unit.
        return this.edges.getSortKey() == 1.0;
    }

    public final Crossing getData()
    {
        return this.data;
    }

    public final double getWeight()
    {
        return this.edges.getSortKey();
    }

    public final FloatPoint getCoords()
    {
        return this.edges.getPoint();
    }

    public final Edge2 getFace()
    {
        return this.face;
    }

    public final int getDepth()
    {
        return this.depth;
    }

    public final void init(Contour2 ctx, Edge2 ni, double i, FloatPoint coords)
    {
        this.vertex = ctx;
        this.edges.init(this, i, coords, false);
        this.next = this;
        this.data = null;
        this.face = ni;
        this.winding = 0;
        this.dirty = true;
        this.visited = false;
    }

    /**
     * Returns true with nothing changed when u's head has no predecessor in this ring; returns
     * false only when resolveCrossings gives up, and then nothing is spliced.
     */
    public final boolean unlinkEdge(Region3 u)
    {
        HalfEdge triggerEdge = getEdges().findPredecessor(u.getEdges());
        if (triggerEdge == null)
        {
            return true;
        }
        if (!resolveCrossings(u))
        {
            return false;
        }
        getEdges().splice(u.getEdges(), triggerEdge);
        updateEdgeFlags();
        return true;
    }

    public final void incrementWinding()
    {
        ++winding;
    }

    public final void updateEdgeFlags()
    {
        PolygonClipper mask = getCanvas().getMask();
        // With an empty mask the method returns at once and purge is not called.
        if (mask.isEmpty())
        {
            return;
        }

        HalfEdge tracingEdge = this.edges;
        HalfEdge edge = tracingEdge;
        do
        {
            if (!edge.isDone())
            {
                // nothing is done per edge here
            }
            edge = edge.getNext();
        }
        while (edge != tracingEdge);

        mask.purge();
    }

    /**
     * Returns a TriState value. Keeps the running minimum ul and maximum tr of the sort keys of
     * the head and of the edges on this node's Contour2, and answers Yes as soon as both x and y
     * fall inside that range. Head key 0 and a later key 1 give Yes for (0.5, 0.2). Edges of other
     * contours are skipped and do not widen the range.
     */
    public final int locate(double x, double y)
    {
        final HalfEdge startEdge = this.edges;
        HalfEdge skipEdge = null;
        // Caps the walk so a ring that never returns to its head yields Error instead of looping
        // forever.
        int iterationCount = 100000;

        HalfEdge nextEdge = startEdge;
        double ul = nextEdge.getSortKey();
        double tr = ul;

        final Contour2 ci = this.vertex;
        while ((nextEdge = nextEdge.getNext()) != startEdge)
        {
            iterationCount--;
            if (iterationCount <= 0)
            {
                return TriState.Error;
            }
            if (nextEdge == skipEdge)
            {
                return TriState.Error;
            }
            
            // skip edges that don't belong to the same face
            if (nextEdge.getFace() != ci)
            {
                continue;
            }

            ul = MathUtil.min(ul, nextEdge.getSortKey());
            tr = MathUtil.max(tr, nextEdge.getSortKey());

            // not in the facet => try next
            if (!FuzzyMath.between(ul, x, tr) || !FuzzyMath.between(ul, y, tr))
            {
                // Records the edge after the head; meeting it again before reaching the head means
                // the walk is cycling, which also yields Error.
                skipEdge = startEdge.getNext();
                continue;
            }

            return TriState.Yes;
        }

        // A full lap with no match answers No.
        return TriState.No;
    }

    public final boolean containsEdge(Region3 e)
    {
        // The head of this ring is never compared, only the entries after it.
        final HalfEdge edges = e.edges;
        final HalfEdge region3Edges = this.edges;
        Debug.assertTrue(region3Edges != edges);
        HalfEdge edge = region3Edges;
        while ((edge = edge.getNext()) != region3Edges)
        {
            if (edge == edges)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first live edge on contour ci that is also the head edge of the node that owns
     * it, or null; this ring's own head is never considered.
     */
    public final HalfEdge findEdgeFor(Contour2 ci)
    {
        final HalfEdge startEdge = this.edges;
        HalfEdge edge = startEdge;
        while ((edge = edge.getNext()) != startEdge)
        {
            if (!edge.isDeleted() && edge.getFace() == ci && edge.getVertex().getEdges() == edge)
            {
                return edge;
            }
        }

        return null;
    }

    public final boolean isLinkedTo(Region3 u)
    {
        Debug.assertTrue(this != u);
        Region3 anyVertex = this;
        // Walks the next ring from the node after this one back to this; true if u is met on the
        // way.
        while ((anyVertex = anyVertex.getNext()) != this)
        {
            if (anyVertex == u)
            {
                return true;
            }
        }

        return false;
    }

    public final boolean touchesVertex(Contour2 ci)
    {
        Debug.assertTrue(this.vertex != ci);
        Region3 tempVertex = this;
        while ((tempVertex = tempVertex.getNext()) != this)
        {
            if (tempVertex.getVertex() == ci)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Swapping the next pointers of two separate rings joins them: A→B→A and U→V→U become
     * A→V→U→B→A. Swapping within one ring would split it instead, which is why nodes already
     * linked return early.
     */
    public final void mergeWith(Region3 u)
    {
        if (isLinkedTo(u))
        {
            Debug.assertTrue(u.isLinkedTo(this));
            return;
        }
        Debug.assertTrue(this != u);
        final Region3 uNext = u.next;
        u.next = this.next;
        this.next = uNext;
    }

    public final Edge2 asFace()
    {
        Debug.assertTrue(!isUnit());
        Debug.assertTrue(TypeHelper.canCast(this, Edge2.class));
        return (Edge2) this;
    }

    public final Edge2 asFaceOrNull()
    {
        // Unit nodes map to null; any other node must be an Edge2 instance.
        return isUnit() ? null : this.asFace();
    }

    /**
     * Merges another face's edge ring into this node's ring. The two weights must differ, and
     * edge's weight must be about 0 or 1.
     */
    public final void absorbFace(Edge2 edge)
    {
        HalfEdge edgeEdges = edge.edges;
        Debug.assertTrue(this.getWeight() != edgeEdges.getSortKey());
        Debug.assertTrue(FuzzyMath.zeroOrOne(edgeEdges.getSortKey()));

        edge.addEdge(edges);

        // If this ring already holds edge's head, the debug assertion flags it and the merge stops
        // before any relinking.
        if (this.containsEdge(edge))
        {
            Debug.assertTrue(false);
            return;
        }

        // The successor is read before insertBefore relinks edgeEdges, so the walk below covers
        // edge's original entries.
        HalfEdge edge2 = edgeEdges.getNext();
        this.edges.insertBefore(edgeEdges);
        while(edge2 != edgeEdges)
        {
            HalfEdge nextEdge2 = edge2.getNext();
            boolean foundEdgeCopy;
             HalfEdge other = edgeEdges.getNext();

             foundEdgeCopy = false;
             // Looks for an entry after edgeEdges with the same owning node and sort key; edge2 is
             // moved before edgeEdges only when none exists, so duplicates are not carried over.
             while (other != edgeEdges)
             {
                 final HalfEdge nextEdge = other.getNext();
                 if (nextEdge.getVertex() == edge2.getVertex()
                     && nextEdge.getSortKey() == edge2.getSortKey())
                 {
                     foundEdgeCopy = true;
                     break;
                 }
                 other = nextEdge;
             }

             if (!foundEdgeCopy)
             {
                 edgeEdges.insertBefore(edge2);
             }

             edge2 = nextEdge2;
         }

        // The absorbed face's winding count is added to this one.
        this.winding += edge.winding;
    }

    /**
     * Finds intersections between this and supplied edge vertices.
     * Returs true on success and false on failure (iteration count exceeded).
     * */
    public final boolean resolveCrossings(Region3 u)
    {
        // Caps the outer walk at one million steps; running out returns false, possibly after some
        // edges have already been marked deleted.
        int iterationCount = 1000000;

        HalfEdge originEdge = this.edges;
        HalfEdge originEdgeVertex = originEdge;
        do
        {
            iterationCount--;
            if (iterationCount <= 0)
            {
                return false;
            }
            // The successor is taken before this edge may be marked deleted.
            HalfEdge nextEdge = originEdgeVertex.getNext();

            // delete edges, and find crossings
            if (!originEdgeVertex.isDeleted())
            {
                Region3 region3 = originEdgeVertex.getVertex();
                Debug.assertTrue(region3.edges == originEdgeVertex);
                Contour2 ni = originEdgeVertex.getFace();

                if (!ni.isResolved())
                {
                    HalfEdge eu = u.edges;
                    HalfEdge originEu = eu;

                    do
                    {
                        // Only the first live edge of u on the same contour is handled; each
                        // branch below breaks out of the inner loop.
                        if ((eu).getFace() == ni && !(eu).isDeleted())
                        {
                            Region3 u_ = (eu).getVertex();
                            Debug.assertTrue(u_.edges == eu);

                            // A fractional key on u's edge hands this edge to u's face; otherwise
                            // a fractional key on this edge hands u's edge to this face. Only when
                            // both keys are about 0 or 1 is the contour marked resolved and both
                            // edges deleted, which the isResolved check uses to skip that contour
                            // later.
                            if (!FuzzyMath.zeroOrOne((eu).getSortKey()))
                            {
                                u_.asFace().addEdge(originEdgeVertex);
                                break;
                            }

                            Debug.assertTrue((eu).getSortKey() != originEdgeVertex.getSortKey());

                            if (!FuzzyMath.zeroOrOne(originEdgeVertex.getSortKey()))
                            {
                                region3.asFace().addEdge(eu);
                                break;
                            }

                            ni.markResolved();
                            originEdgeVertex.markDeleted();
                            (eu).markDeleted();

                            break;
                        }
                        eu = (eu).getNext();
                    }
                    while (eu != originEu);
                }
            }
            originEdgeVertex = nextEdge;
        }
        while (originEdgeVertex != originEdge);

        return true;
    }

    public final void markDirty()
    {
        this.dirty = true;
    }

    public final void clearDirty()
    {
        this.dirty = false;
    }

    public final boolean isSingleEdge()
    {
        // True when the ring holds one or two entries: head→e→head, or a head that points to
        // itself.
        return edges.getNext().getNext() == edges;
    }

    public final Edge2 lighterFace(Region3 u)
    {
        Debug.assertTrue(this.vertex == u.vertex);
        // On equal weights u is chosen.
        return (this.getWeight() < u.getWeight() ? this : u).asFace();
    }

    /**
     * ui[0] is an in/out slot: the lighter of this and ui[0] is returned as a face, and ui[0] is
     * left holding the other one. On equal weights the node in ui[0] is returned and ui[0] becomes
     * this.
     */
    public final Edge2 selectFace(Region3[] ui)
    {
        Region3 u = ui[0];
        Debug.assertTrue(this.vertex == u.vertex);
        Region3 lightU;
        if (this.getWeight() < u.getWeight())
        {
            lightU = this;
        }
        else
        {
            lightU = u;
            ui[0] = this;
        }
        return lightU.asFace();
    }

    // compares edges by weight
    // returns 1 if this is lighter than u, -1 otherwise
    public final int compareWeight(Region3 u)
    {
        // Never returns 0: equal weights give -1.
        return this.getWeight() < u.getWeight() ? 1 : -1;
    }

    public final void setData(Crossing value)
    {
        this.data = value;
    }

    
    public final void setFace(Edge2 value)
    {
        this.face = value;
    }

    /// <summary>
    /// TRI State values
    /// </summary>
    public static final class TriState extends Enum
    {
        /**
         * The values locate returns; Error means its walk ran past the step cap or started
         * cycling.
         */
        public static final int No = 0;
        public static final int Yes = 1;
        public static final int Error = 2;

        static {
            register(new TriStateRegistry());
        }

        private TriState() {
        }

        private static final class TriStateRegistry extends SimpleEnum {

            TriStateRegistry() {
                super(TriState.class, Integer.class);

                addConstant("No", No);
                addConstant("Yes", Yes);
                addConstant("Error", Error);
            }
        }
    }
}
