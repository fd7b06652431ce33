/*
 * Keeps a list of coincident spans, each pairing a key range on one curve contour with a key range
 * on another, and runs passes over it that check, extend, merge, split and re-link those spans,
 * then move winding counts between the edges along them. Spans live in two singly linked lists
 * chained through getParent. insertRegion prepends to pending. validate and processEvents first
 * move pending into done, so that spans recorded during the pass (through isClearOf,
 * resolveCrossing and addCrossing) collect in a fresh pending list. commit then puts the new spans
 * in front of the old ones and drops spans on invalid contours. Most passes return false to report
 * a case they cannot handle, leaving the lists as they stood at that moment.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Instances are built around a ClipState and hand themselves to it. isValidAgainst also writes
 * directly into the lists of a second instance.
 */
public class PolygonClipper {
    private final ClipState context;
    private final boolean closedA;
    private final boolean closedB;
    private final boolean invertedC;
    private final boolean fillRule;
    private final boolean tracing;
    /**
     * Head of the list that insertRegion prepends to; null when empty. Links run from newest to
     * oldest through getParent.
     */
    private CoincidentSpans pending = null;
    /**
     * Holds the spans moved out of pending by validate or processEvents while that pass runs;
     * commit empties it again.
     */
    private CoincidentSpans done = null;

    public PolygonClipper(ClipState context) {
        this.context = context;
        this.closedA = false;
        this.closedB = false;
        this.invertedC = false;
        this.fillRule = false;
        this.tracing = false;
        // Registers this object with the state as its mask once every field is set.
        this.context.setMask(this);
    }

    public final ClipState getContext() {
        return context;
    }

    /**
     * Both heads are tested, because a pass that stops early can leave spans in done.
     */
    public final boolean isEmpty() {
        return pending == null && done == null;
    }

    /**
     * Inserts through copies of the four edges. insertRegion reads only each copy's vertex and
     * stores that vertex's getEdges() result, so the copies themselves are not kept.
     */
    public final void addRegion(HalfEdge edgeA0, HalfEdge edgeA1, HalfEdge edgeB0, HalfEdge edgeB1) {
        HalfEdge edgeA0a = new HalfEdge(edgeA0);
        HalfEdge edgeA1a = new HalfEdge(edgeA1);
        HalfEdge edgeB0a = new HalfEdge(edgeB0);
        HalfEdge edgeB1a = new HalfEdge(edgeB1);
        insertRegion(edgeA0a, edgeA1a, edgeB0a, edgeB1a);
    }

    /**
     * Normalizes argument order before storing. The A pair must lie on the contour that precedes
     * B's under precedes, and A's start must carry the smaller sort key; the assertions check both
     * after any swap.
     */
    public final void insertRegion(HalfEdge edgeA0, HalfEdge edgeA1, HalfEdge edgeB0, HalfEdge edgeB1) {
        // Example: if B lies on the earlier contour and B0 has key 0.7 while B1 has 0.2, the call
        // becomes insertRegion(B1, B0, A1, A0), giving A keys 0.2 then 0.7. precedes returns true
        // for equal contours, so after one swap the test passes and recursion stops.
        if (!isLeftOf(edgeA0, edgeB0)) {
            if (edgeB0.getSortKey() < edgeB1.getSortKey()) {
                insertRegion(edgeB0, edgeB1, edgeA0, edgeA1);
                return;
            }
            insertRegion(edgeB1, edgeB0, edgeA1, edgeA0);
            return;
        }
        Debug.assertTrue(isLeftOf(edgeA0, edgeB0));
        // Each stored edge is the first edge listed at its vertex, so a span refers to a vertex
        // through one canonical edge. substitute and mergeDuplicates later compare these stored
        // edges by identity.
        HalfEdge edgeA0a = edgeA0.getVertex().getEdges();
        HalfEdge edgeA1a = edgeA1.getVertex().getEdges();
        HalfEdge edgeB0a = edgeB0.getVertex().getEdges();
        HalfEdge edgeB1a = edgeB1.getVertex().getEdges();
        Debug.assertTrue(edgeA0a.getSortKey() < edgeA1a.getSortKey());
        Debug.assertTrue(edgeB0a.getSortKey() != edgeB1a.getSortKey());
        Debug.assertTrue(!edgeA0a.isDeleted());
        Debug.assertTrue(!edgeA1a.isDeleted());
        Debug.assertTrue(!edgeB0a.isDeleted());
        Debug.assertTrue(!edgeB1a.isDeleted());
        // Prepends the span: the current head is passed to init and the new span becomes the head.
        CoincidentSpans pending =  new CoincidentSpans();
        pending.init(this.pending, edgeA0a, edgeA1a, edgeB0a, edgeB1a);
        this.pending = pending;
    }

    /**
     * Checks the endpoints of every pending span wherever both tracks meet at the same point.
     * pending moves to done first, so spans added by isResolvable collect in an empty pending
     * list; on success commit joins the two lists. An early false leaves the checked spans in
     * done.
     */
    public final boolean validate() {
        CoincidentSpans coin0 = pending;
        if (coin0 == null)
            return true;
        done = coin0;
        pending = null;
        for (; ; ) {
            HalfEdge edgeA0 = coin0.getCoinTrackStart();
            HalfEdge edgeB0 = coin0.getOppTrackStart();
            // When both starts sit at the same point, a coincident start at key exactly 1.0 is
            // refused. Otherwise an inner start opposite a curve end must be resolvable. Example:
            // A key 0.0 and B key 0.4 requires isResolvable(B); A key 0.3 with B key 1.0 requires
            // isResolvable(A); keys 0.0 and 1.0 pass with no check. A's key is compared exactly,
            // B's through FuzzyMath.zeroOrOne.
            if (FloatPoint.areEqual(edgeA0.getPoint(), edgeB0.getPoint())) {
                if (1.0D == edgeA0.getSortKey())
                    return false;
                boolean a0IsZero = 0.0D == edgeA0.getSortKey();
                boolean b0IsZeroOrOne = FuzzyMath.zeroOrOne(edgeB0.getSortKey());
                if (a0IsZero) {
                    if ((!b0IsZeroOrOne) && (!isResolvable(edgeB0)))
                        return false;
                } else if (b0IsZeroOrOne) {
                    if (!isResolvable(edgeA0))
                        return false;
                }
            }
            HalfEdge edgeA1 = coin0.getCoinTrackEnd();
            HalfEdge edgeB1 = coin0.getOppTrackEnd();
            // The same rule at the ends, with A's exact test at 1.0. No end key is refused
            // outright.
            if (FloatPoint.areEqual(edgeA1.getPoint(), edgeB1.getPoint())) {
                boolean a1IsOne = 1.0D == edgeA1.getSortKey();
                boolean b1IsZeroOrOne = FuzzyMath.zeroOrOne(edgeB1.getSortKey());
                if (a1IsOne) {
                    if ((!b1IsZeroOrOne) && (!isResolvable(edgeB1)))
                        return false;
                } else if (b1IsZeroOrOne) {
                    if (!isResolvable(edgeA1))
                        return false;
                }
            }
            coin0 = coin0.getParent();
            if (coin0 == null)
                break;
        }
        // pending now holds only spans added during the walk; commit places them ahead of the
        // checked ones.
        commit();
        return true;
    }

    /**
     * Joins the lists into pending as pending followed by done, and empties done. It then unlinks
     * every span whose coincident or opposite start edge lies on a contour reporting isInvalid.
     */
    public final void commit() {
        CoincidentSpans prev = null;
        // find the tail of the pending list so the done list can be appended to it
        for (CoincidentSpans coin0 = pending; coin0 != null; coin0 = coin0.getParent()) {
            prev = coin0;
        }
        // With pending empty, the done list simply becomes pending.
        if (prev == null)
            pending = done;
        else
            prev.setParent(done);
        done = null;
        // The parent is read before unlink runs, so removing the current span does not break the
        // walk.
        for (prev = pending; prev != null; ) {
            HalfEdge edge0 = prev.getCoinTrackStart();
            boolean ok = edge0.getFace().isInvalid();
            if (!ok) {
                HalfEdge edge1 = prev.getOppTrackStart();
                boolean ok1 = edge1.getFace().isInvalid();
                if (!ok1) {
                    prev = prev.getParent();
                    continue;
                }
            }
            CoincidentSpans invalidCoin = prev;
            prev = prev.getParent();
            unlink(pending, invalidCoin);
        }
    }

    /**
     * Walks the ring of edges around leftVertex through getNext until it returns to the start. For
     * each ring edge on another contour that is not already inside a recorded span (isOnBoundary),
     * it intersects that contour with a short segment normal to edge0's contour at edge0's
     * position. Each hit at that position splits the other contour and is recorded through
     * addCrossing. Returns false if the countdown runs out or addCrossing refuses.
     */
    public final boolean isClearOf(Edge2 edge0, Region3 leftVertex) {
        HalfEdge start = leftVertex.getEdges();
        HalfEdge prev = start;
        // guards against a ring that never returns to its start edge
        int cntdn = 100000;
        Contour2 face0 = edge0.getVertex();
        while ((prev = prev.getNext()) != start) {
            if (--cntdn <= 0)
                return false;
            Contour2 face1 = prev.getFace();
            // Deleted edges, edges on edge0's own contour and edges that are not the first edge of
            // their vertex are skipped, so each vertex is examined through one edge only.
            if (prev.isDeleted()) {
            } else if (face1 == face0) {
            } else if (prev.getVertex().getEdges() != prev) {
            } else if (!isOnBoundary(face0, face1, prev.getSortKey())) {
                // The segment runs from edge0's position to that point plus (ty, -tx), the tangent
                // turned a quarter turn. Example: tangent (1, 0) at (5, 5) gives the segment (5,
                // 5) to (5, 4).
                DoublePair pt = face0.tangentAt(edge0.getWeight());
                Point2 origin = new Point2(edge0.getPosition());
                GlyphMetrics seg = new GlyphMetrics(new Point2(origin.getX(), origin.getY()), new Point2(origin.getX()
                        + pt.getY(), origin.getY() - pt.getX()));
                Classifier crosser = new Classifier();
                // Dispatches on face1's curve type to the matching intersector, which fills
                // crosser with hit parameters and points.
                CurveEvaluators.curveApplyDelegates[face1.getCurveType()].intersect(
                        face1.getPoints(), face1.getWeights(), seg, crosser);
                for (int count = 0; count < crosser.getCount(); ++count) {
                    double axis = crosser.getParams(0)[count];
                    // Only hits whose parameter lies within 0..1 and whose point is the origin
                    // (within tolerance) are recorded. The parameter is then used to split face1.
                    if (!FuzzyMath.between(0, axis, 1))
                        continue;
                    if (!crosser.getPoint(count).isNear(origin))
                        continue;
                    // splitAt yields the edge at the hit. A result equal to prev, the ring edge
                    // being visited, is not recorded again, and the new vertex is detached from
                    // edge0 with unlinkEdge before use.
                    HalfEdge edge1 = face1.splitAt(axis);
                    if (edge1 == prev)
                        continue;
                    edge1.getVertex().unlinkEdge(edge0);
                    if (edge1.isDeleted())
                        continue;
                    // Contour order decides the roles. The preceding contour gets the keys from
                    // edge0 and leftVertex; otherwise the contours swap and edge1 and prev supply
                    // the first range, matching the order collectOverlaps normalizes to.
                    Contour2 sortOrdered0 = edge0.getVertex();
                    Contour2 sortOrdered1 = edge1.getFace();
                    double startKey;
                    double endKey;
                    double limKey0;
                    double limKey1;
                    if (precedes(sortOrdered0, sortOrdered1)) {
                        startKey = edge0.getWeight();
                        endKey = leftVertex.getWeight();
                        limKey0 = edge1.getSortKey();
                        limKey1 = prev.getSortKey();
                    } else {
                        Contour2 swapFace = sortOrdered0;
                        sortOrdered0 = sortOrdered1;
                        sortOrdered1 = swapFace;
                        startKey = edge1.getSortKey();
                        endKey = prev.getSortKey();
                        limKey0 = edge0.getWeight();
                        limKey1 = leftVertex.getWeight();
                    }
                    // The start must not exceed the end, and the limit keys swap with them so each
                    // stays paired with its own end. Example: start 0.8, end 0.3 and limits 0.1,
                    // 0.6 become 0.3, 0.8 with limits 0.6, 0.1.
                    if (startKey > endKey) {
                        double storage = startKey;
                        startKey = endKey;
                        endKey = storage;
                        storage = limKey0;
                        limKey0 = limKey1;
                        limKey1 = storage;
                    }
                    boolean[] outReversed = new boolean[1];
                    // Only a refusal stops the check. addCrossing also returns true when the range
                    // is already covered by a span.
                    if (!addCrossing(sortOrdered0, sortOrdered1, startKey, endKey, limKey0,
                            limKey1, outReversed)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Requires floating's vertex to be an Edge2 with a non-null getFace(). If that neighbour is
     * not marked resolved, isClearOf must pass at getFace(); if edge0 itself is not resolved,
     * isClearOf must also pass at getNext().
     */
    public final boolean isResolvable(HalfEdge floating) {
        Region3 leftVertex = floating.getVertex();
        if (leftVertex.asFaceOrNull() == null)
            return false;
        Edge2 edge0 = leftVertex.asFace();
        Edge2 rightVertex = edge0.getFace();
        if (rightVertex == null)
            return false;
        if (!rightVertex.isResolved())
            if (!isClearOf(edge0, edge0.getFace()))
                return false;
        if (!edge0.isResolved())
            if (!isClearOf(edge0, edge0.getNext()))
                return false;
        return true;
    }

    /**
     * Walks every pending span and steps along both of its tracks together, vertex by vertex,
     * until both reach their end vertices. Where a vertex on one track has no unmarked partner on
     * the other contour, a partner position is interpolated between the last matched keys and
     * inserted with insertAt. Any structural surprise returns false.
     */
    public final boolean verify() {
        CoincidentSpans next = pending;
        if (next == null)
            return true;
        for (; ; ) {
            HalfEdge edge0 = next.getCoinTrackStart();
            HalfEdge edge00 = next.getOppTrackStart();
            double lastKey0 = edge0.getSortKey();
            double lastKey1 = edge00.getSortKey();
            // Both start edges must share a chain; the assertion expects the same of the end
            // edges.
            if (!edge0.isInChain(edge00))
                return false;
            Debug.assertTrue(next.getCoinTrackEnd().isInChain(next.getOppTrackEnd()));
            Region3 point0 = edge0.getVertex();
            Region3 point1 = edge00.getVertex();
            Region3 endpoint0 = next.getCoinTrackEnd().getVertex();
            Region3 endpoint1 = next.getOppTrackEnd().getVertex();
            if (endpoint1.isBoundary())
                return false;
            if (point0.asFaceOrNull() == null)
                return false;
            Region3 edge0a = point0.asFace().getNext();
            // A reversed span's opposite track is walked backwards through getFace, otherwise
            // forwards through getNext, so only the forward case needs an edge at the opposite
            // start.
            if (next.isReversed()) {
            } else if (point1.asFaceOrNull() == null)
                return false;
            Region3 edge1 = next.isReversed() ? point1.getFace() : point1.asFace().getNext();
            if (edge1 == null)
                return false;
            Contour2 face0 = point0.getVertex();
            Contour2 face1 = point1.getVertex();
            // Each round ensures the current vertices are matched, inserting one if needed. Each
            // cursor then advances unless it is at its end; the loop ends only when both cursors
            // are at their ends together.
            for (; ; ) {
                if (edge0a == endpoint0 && edge1 == endpoint1)
                    break;
                // A null result means the vertex has no unmarked edge on the other contour and
                // needs a partner.
                HalfEdge dir0 = edge0a.getEdges().findUnmarkedOnFace(face1);
                HalfEdge dir1 = edge1.getEdges().findUnmarkedOnFace(face0);
                if ((dir0 == null) || (dir1 == null)) {
                    double vertexKey0 = Double.NaN;
                    double vertexKey1 = Double.NaN;
                    if (dir0 != null) {
                        vertexKey0 = edge0a.getWeight();
                        vertexKey1 = dir0.getSortKey();
                    } else if (dir1 != null) {
                        vertexKey0 = dir1.getSortKey();
                        vertexKey1 = edge1.getWeight();
                    } else {
                        // With neither partner present, track 0 is searched forward for the next
                        // vertex that has one, or for its end vertex. That vertex and its partner
                        // give the far keys for interpolation.
                        Region3 fwd = edge0a;
                        HalfEdge found;
                        do {
                            if (fwd.asFaceOrNull() == null)
                                return false;
                            fwd = fwd.asFace().getNext();
                        } while ((found = fwd.getEdges().findUnmarkedOnFace(face1)) == null
                                && (fwd != next.getCoinTrackEnd().getVertex()));
                        if (found == null)
                            return false;
                        vertexKey0 = fwd.getWeight();
                        vertexKey1 = found.getSortKey();
                    }
                    // z and u are how far each cursor lies from its last matched key toward the
                    // far key. Example: lastKey0 0.2, far key 0.6 and cursor weight 0.3 give z =
                    // 0.25; lastKey1 0.5, far 0.9 and weight 0.8 give u = 0.75. A zero span, or z
                    // equal to u, leaves no order between the cursors and returns false.
                    double denom0 = vertexKey0 - lastKey0;
                    if (denom0 == 0)
                        return false;
                    double z = (edge0a.getWeight() - lastKey0) / denom0;
                    double denom1 = vertexKey1 - lastKey1;
                    if (denom1 == 0)
                        return false;
                    double u = (edge1.getWeight() - lastKey1) / denom1;
                    if (z == u)
                        return false;
                    // The cursor lacking a partner is mapped onto the other contour; when both
                    // lack one, the smaller fraction wins. Continuing the example, z 0.25 < u
                    // 0.75, so edge0a is inserted on face1 at 0.5 + 0.4 * 0.25 = 0.6.
                    boolean hasForward = true;
                    if ((dir0 == null) && (dir1 == null))
                        hasForward = z < u;
                    else if (dir1 == null)
                        hasForward = false;
                    boolean[] reversed = new boolean[1];
                    boolean inserted;
                    if (hasForward)
                        inserted = face1.insertAt(lastKey1 + denom1 * z, edge0a, reversed);
                    else
                        inserted = face0.insertAt(lastKey0 + denom0 * u, edge1, reversed);
                    if (!inserted)
                        return false;
                    // When insertAt reports a reversal, both cursors restart from the span's start
                    // vertices. The end vertices are read again after every insertion.
                    if (reversed[0]) {
                        edge0a = point0;
                        edge1 = point1;
                    }
                    endpoint0 = next.getCoinTrackEnd().getVertex();
                    endpoint1 = next.getOppTrackEnd().getVertex();
                }
                // lastKey follows each cursor, so the next interpolation starts from the vertex
                // just passed.
                if (edge0a != endpoint0) {
                    if (edge0a.asFaceOrNull() == null)
                        return false;
                    double weight0 = edge0a.getWeight();
                    edge0a = edge0a.asFace().getNext();
                    lastKey0 = weight0;
                }
                if (edge1 != endpoint1) {
                    double weight1 = edge1.getWeight();
                    if (next.isReversed()) {
                        edge1 = edge1.getFace();
                    } else {
                        if (edge1.asFaceOrNull() == null)
                            return false;
                        edge1 = edge1.asFace().getNext();
                    }
                    lastKey1 = weight1;
                    if (edge1 == null)
                        return false;
                }
            }
            next = next.getParent();
            if (next == null)
                break;
        }
        return true;
    }

    /**
     * Maps key, a position along edge's contour, to a sort key on face. It walks forward from
     * edge's vertex, keeping the last vertex with weight at or below key and the first with weight
     * at or above it that each have an edge on face, then interpolates linearly between those
     * edges' keys. Example: bounds keyed 0.2 and 0.6 that map to 0.1 and 0.5, with key 0.3, give t
     * = 0.25 and a result of 0.2. Equal bound keys give t = 1; a missing bound returns 1.0.
     */
    public final double interpolateAt(HalfEdge edge, double key, Contour2 face, HalfEdge withoutVertexsEdge) {
        Region3 fwd = edge.getVertex();
        HalfEdge boundLo = null;
        HalfEdge boundHi = null;
        HalfEdge stepLo = null;
        HalfEdge stepHi = null;
        do {
            HalfEdge leftEdge = fwd.findEdgeFor(face);
            if (leftEdge == null) {
                // A vertex with no edge on face ends the walk only when isUnit reports true;
                // otherwise the walk passes over it.
                if (fwd.isUnit())
                    break;
            } else {
                if (fwd.getWeight() <= key) {
                    stepLo = leftEdge;
                    boundLo = fwd.getEdges();
                }
                if (fwd.getWeight() >= key) {
                    stepHi = leftEdge;
                    boundHi = fwd.getEdges();
                    break;
                }
            }
            // The walk is expected to stop before the vertex whose first edge is
            // withoutVertexsEdge; resolveCrossing passes the span's far end here.
            Debug.assertTrue(fwd.getEdges() != withoutVertexsEdge);
            fwd = fwd.asFace().getNext();
        } while (fwd != null);
        if (stepLo != null && stepHi != null) {
            double span = boundHi.getSortKey() - boundLo.getSortKey();
            double t = span != 0.0D ? (key - boundLo.getSortKey()) / span : 1.0D;
            return stepLo.getSortKey() + (stepHi.getSortKey() - stepLo.getSortKey()) * t;
        }
        return 1.0D;
    }

    /**
     * Scans the list from prev for spans on the same two contours and adds to interferers each
     * span whose coincident or opposite range meets the request. Returns false when a span already
     * contains both ranges, or when the request is reversed and a matching span's opposite track
     * is not descending; true otherwise. addCrossing treats false as nothing left to record.
     */
    public final boolean collectOverlaps(CoincidentSpans prev, Contour2 startFace0, Contour2 endFace0, double startKey0, double endKey0, double startKey1, double endKey1, List<CoincidentSpans> interferers) {
        // Contours are put in precedes order and the key pairs swap with them. If the new first
        // pair would descend, both pairs are reversed so it ascends.
        if (!precedes(startFace0, endFace0)) {
            if (startKey1 < endKey1)
                return collectOverlaps(prev, endFace0, startFace0, startKey1, endKey1, startKey0, endKey0, interferers);
            else
                return collectOverlaps(prev, endFace0, startFace0, endKey1, startKey1, endKey0, startKey0, interferers);
        }
        boolean reversed = false;
        // A descending second range is flipped to ascending and remembered in reversed.
        if (startKey1 > endKey1) {
            reversed = true;
            double s = startKey1;
            startKey1 = endKey1;
            endKey1 = s;
        }
        // prev must be non-null, because the do loop reads it before any null test.
        do {
            if (prev.getCoinTrackStart().getFace() != startFace0) {
                prev = prev.getParent();
                continue;
            }
            if (prev.getOppTrackStart().getFace() != endFace0) {
                prev = prev.getParent();
                continue;
            }
            // set when the ranges do not meet
            boolean trackOverlap = false;
            double trackMin = prev.getCoinTrackStart().getSortKey();
            double trackMax = prev.getCoinTrackEnd().getSortKey();
            if ((endKey0 < trackMin) || (startKey0 > trackMax))
                trackOverlap = true;
            boolean reverseOverlap = false;
            double reverseMin = prev.getOppTrackStart().getSortKey();
            double reverseMax = prev.getOppTrackEnd().getSortKey();
            // A reversed request only matches spans whose opposite track descends. Its bounds are
            // swapped so both ranges compare as ascending.
            if (reversed) {
                if (reverseMin <= reverseMax) {
                    return false;
                }
                double s = reverseMin;
                reverseMin = reverseMax;
                reverseMax = s;
            }
            if ((endKey1 < reverseMin) || (startKey1 > reverseMax))
                reverseOverlap = true;
            // A span is passed over only when neither range meets it.
            if (trackOverlap && reverseOverlap) {
                prev = prev.getParent();
                continue;
            }
            // Example: a span with track 0.2..0.8 and opposite track 0.1..0.9 fully contains a
            // request of 0.3..0.5 and 0.4..0.6, so false is returned.
            if ((endKey0 <= trackMax) && (startKey0 >= trackMin) && (endKey1 <= reverseMax)
                    && (startKey1 >= reverseMin))
                return false;
            interferers.addItem(prev);
            prev = prev.getParent();
        } while (prev != null);
        return true;
    }

    /**
     * Receives two spans that share a contour, with z..u their common key range on it. It maps z
     * and u onto each span's other contour with interpolateAt. A nonzero classifyRange verdict on
     * either mapped range decides the result (true only for 1). Otherwise the two mapped ranges
     * are recorded through addCrossing as coincident between the two other contours, and true is
     * returned.
     */
    public final boolean resolveCrossing(HalfEdge span0Start0, HalfEdge span0Start1, double z, double u, Contour2 withinFace0, Contour2 withinFace1, boolean[] reversed, HalfEdge span1End0, HalfEdge span1End1) {
        Debug.assertTrue(z < u);
        Debug.assertTrue(span0Start0.getSortKey() < span1End0.getSortKey());
        Debug.assertTrue(FuzzyMath.between(span0Start0.getSortKey(), z, span1End0.getSortKey()));
        Debug.assertTrue(FuzzyMath.between(span0Start0.getSortKey(), u, span1End0.getSortKey()));
        Debug.assertTrue(span0Start1.getSortKey() < span1End1.getSortKey());
        Debug.assertTrue(FuzzyMath.between(span0Start1.getSortKey(), z, span1End1.getSortKey()));
        Debug.assertTrue(FuzzyMath.between(span0Start1.getSortKey(), u, span1End1.getSortKey()));
        Debug.assertTrue(span0Start0.getFace() == span1End0.getFace());
        Debug.assertTrue(span0Start1.getFace() == span1End1.getFace());
        Debug.assertTrue(span0Start0.getFace() == span0Start1.getFace());
        Debug.assertTrue(span0Start0.getFace() != withinFace0);
        Debug.assertTrue(span0Start0.getFace() != withinFace1);
        Debug.assertTrue(withinFace0 != withinFace1);
        double edge0Start0 = interpolateAt(span0Start0, z, withinFace0, span1End0);
        double edge0End0 = interpolateAt(span0Start0, u, withinFace0, span1End0);
        int compare0 = withinFace0.classifyRange(edge0Start0, edge0End0);
        if (0 != compare0)
            return compare0 == 1;
        double edge0Start1 = interpolateAt(span0Start1, z, withinFace1, span1End1);
        double edge0End1 = interpolateAt(span0Start1, u, withinFace1, span1End1);
        int compare1 = withinFace1.classifyRange(edge0Start1, edge0End1);
        if (0 != compare1)
            return compare1 == 1;
        // Orders the first mapped range ascending and swaps the second with it, so starts and ends
        // stay paired.
        if (edge0Start0 > edge0End0) {
            double s = edge0Start0;
            edge0Start0 = edge0End0;
            edge0End0 = s;
            s = edge0Start1;
            edge0Start1 = edge0End1;
            edge0End1 = s;
        }
        addCrossing(withinFace0, withinFace1, edge0Start0, edge0End0, edge0Start1, edge0End1, reversed);
        return true;
    }

    public final boolean addCrossing(Contour2 startFace0, Contour2 endFace0, double startKey0, double endKey0, double startKey1, double endKey1, boolean[] reversed) {
        // Records that startKey0..endKey0 on startFace0 coincides with startKey1..endKey1 on
        // endFace0. Returns false at once when done is empty, so nothing is recorded unless a pass
        // has moved spans into done. reversed[0] becomes true after an insert or a successful
        // extension.
        List<CoincidentSpans> interferers = new List<CoincidentSpans>();
        //step 1: scan trail set for overlap failure
        if (done == null)
            return false;
        // A false from collectOverlaps means an existing span already holds the whole range, which
        // counts as success.
        if (!collectOverlaps(done, startFace0, endFace0, startKey0, endKey0, startKey1, endKey1, interferers))
            return true;
        if (pending != null)
            if (!collectOverlaps(pending, startFace0, endFace0, startKey0, endKey0, startKey1, endKey1, interferers))
                return true;
        //step 2: extend to encompass overlapping trail sections
        CoincidentSpans accumulator = null;
        // The first interferer becomes the accumulator. Each further one widens its coincident
        // range to the lower start and higher end, and its opposite range likewise, with
        // comparisons flipped for a reversed accumulator. Example: accumulator 0.3..0.5 and
        // another span 0.2..0.4 give 0.2..0.5.
        if (interferers.size() != 0)
            accumulator = interferers.get_Item(0);
        for (int count = 1; count < interferers.size(); ++count) {
            CoincidentSpans other0 = interferers.get_Item(count);
            if (accumulator.getCoinTrackStart().getSortKey() > other0.getCoinTrackStart().getSortKey())
                accumulator.setCoinTrackStart(other0.getCoinTrackStart());
            if (accumulator.getCoinTrackEnd().getSortKey() < other0.getCoinTrackEnd().getSortKey())
                accumulator.setCoinTrackEnd(other0.getCoinTrackEnd());
            boolean test = accumulator.isReversed() ? accumulator.getOppTrackStart().getSortKey() < other0.getOppTrackStart().getSortKey() : accumulator.getOppTrackStart().getSortKey() > other0.getOppTrackStart().getSortKey();
            if (test)
                accumulator.setOppTrackStart(other0.getOppTrackStart());
            test = accumulator.isReversed() ? accumulator.getOppTrackEnd().getSortKey() > other0.getOppTrackEnd().getSortKey() : accumulator.getOppTrackEnd().getSortKey() < other0.getOppTrackEnd().getSortKey();
            if (test)
                accumulator.setOppTrackEnd(other0.getOppTrackEnd());
            // other0 belongs to one of the two lists; remove it from whichever holds it
            if (!((pending == null) ? false : unlink(pending, other0)))
                Debug.assertTrue(unlink(done, other0));
        }
        //step 3: locate the crossing ends on both curves and record the span
        HalfEdge edgeA0 = startFace0.findEdgeAt(startKey0, endFace0);
        // findEdgeAt is asked for an existing edge at each key with the other contour as second
        // argument. Null results are made later with splitAt.
        HalfEdge edgeA1 = startFace0.findEdgeAt(endKey0, endFace0);
        // If the accumulator already spans the found edges, nothing more is done.
        if ((accumulator != null) && (edgeA0 != null) && (edgeA1 != null))
            if (accumulator.overlapsRange(edgeA0, edgeA1))
                return true;
        // Both ends on the same existing edge form a zero-length range, which is refused.
        if (ObjectUtils.areEqual(edgeA0, edgeA1))
            if (edgeA0 != null)
                return false;
        HalfEdge edgeB0 = endFace0.findEdgeAt(startKey1, startFace0);
        HalfEdge edgeB1 = endFace0.findEdgeAt(endKey1, startFace0);
        if ((accumulator != null) && (edgeB0 != null) && (edgeB1 != null))
            if (accumulator.overlapsRange(edgeB0, edgeB1))
                return true;
        // Deleted edges cannot anchor a span.
        if (edgeA0 != null)
            if (edgeA0.isDeleted())
                return false;
        if (edgeB0 != null)
            if (edgeB0.isDeleted())
                return false;
        if (edgeA1 != null)
            if (edgeA1.isDeleted())
                return false;
        if (edgeB1 != null)
            if (edgeB1.isDeleted())
                return false;
        HalfEdge firstA = edgeA0;
        HalfEdge lastA = edgeA1;
        if (firstA != null)
            if (ObjectUtils.areEqual(firstA, lastA))
                return false;
        if (lastA != null)
            if (ObjectUtils.areEqual(lastA, edgeA0) || lastA.isInChain(firstA == null ? edgeA0 : firstA))
                return false;
        // For B ends not found against startFace0, findEdgeAt with a null contour looks for any
        // edge at the key. Such edges must not equal each other or already share a chain with the
        // other end.
        HalfEdge looseB0 = edgeB0 == null ? endFace0.findEdgeAt(startKey1, (Contour2) null) : null;
        HalfEdge looseB1 = edgeB1 == null ? endFace0.findEdgeAt(endKey1, (Contour2) null) : null;
        if (looseB0 != null)
            if (ObjectUtils.areEqual(looseB0, looseB1))
                return false;
        if (looseB0 != null)
            if (ObjectUtils.areEqual(looseB0, edgeB1) || looseB0.isInChain(looseB1 == null ? edgeB1 : looseB0))
                return false;
        if (looseB1 != null)
            if (ObjectUtils.areEqual(looseB1, edgeB0) || looseB1.isInChain(looseB0 == null ? edgeB0 : looseB0))
                return false;
        // Missing start edges are made by splitting the contour at the key. unlinkEdge is applied
        // between the two vertices, and edgeB0 becomes the edge that findOnSameVertex returns for
        // the B split.
        if ((edgeA0 == null) || (edgeB0 == null)) {
            HalfEdge phantom = edgeA0 == null ? startFace0.splitAt(startKey0) : edgeA0;
            // Splitting onto the end edge means the range collapses on startFace0; this is
            // accepted without recording.
            if (ObjectUtils.areEqual(phantom, edgeA1)) {
                return true;
            }
            HalfEdge phantom1 = edgeB0 == null ? endFace0.splitAt(startKey1) : edgeB0;
            if (phantom == null || phantom1 == null)
                return false;
            phantom.getVertex().unlinkEdge(phantom1.getVertex());
            edgeA0 = phantom;
            edgeB0 = phantom1.findOnSameVertex();
            if (edgeB0 == null)
                return false;
            // The end edges are checked again after the splits.
            if (edgeA1 != null && edgeA1.isDeleted() || edgeB1 != null && edgeB1.isDeleted())
                return false;
        }
        // Missing end edges are made the same way; here a false from unlinkEdge refuses the range.
        if ((edgeA1 == null) || (edgeB1 == null)) {
            HalfEdge phantom = edgeA1 == null ? startFace0.splitAt(endKey0) : edgeA1;
            HalfEdge phantom1 = edgeB1 == null ? endFace0.splitAt(endKey1) : edgeB1;
            if (phantom == null || phantom1 == null)
                return false;
            if (!phantom.getVertex().unlinkEdge(phantom1.getVertex()))
                return false;
            edgeA1 = phantom;
            edgeB1 = phantom1;
        }
        if (edgeA0.isDeleted())
            return false;
        if (edgeB0.isDeleted())
            return false;
        if (edgeB1.isDeleted())
            return false;
        // A span is recorded only when neither start edge shares a chain with its end edge. With
        // no accumulator a new span is inserted; otherwise the accumulator is extended.
        if (!edgeA0.isInChain(edgeA1) && !edgeB0.isInChain(edgeB1)) {
            boolean extended = true;
            if (accumulator != null) {
                if (ObjectUtils.areEqual(accumulator.getCoinTrackStart().getFace(), startFace0)) {
                    extended = accumulator.extendIfOverlap(edgeA0, edgeA1, edgeB0, edgeB1);
                } else {
                    // The accumulator's first track lies on endFace0, so B is passed first, and
                    // both pairs are reversed when B's keys descend.
                    if (edgeB0.getSortKey() > edgeB1.getSortKey()) {
                        HalfEdge swap = edgeA0;
                        edgeA0 = edgeA1;
                        edgeA1 = swap;
                        swap = edgeB0;
                        edgeB0 = edgeB1;
                        edgeB1 = swap;
                    }
                    extended = accumulator.extendIfOverlap(edgeB0, edgeB1, edgeA0, edgeA1);
                }
            } else
                insertRegion(edgeA0, edgeA1, edgeB0, edgeB1);
            if (extended)
                reversed[0] = true;
            return true;
        }
        return false;
    }

    /**
     * Compares each pending span with every span after it in the list. Where two spans share a
     * contour and their key ranges on it overlap, resolveCrossing maps the overlap onto their
     * other contours and may record a new span there. Like validate, it moves pending into done
     * first and ends with commit. chained[0] starts false and is handed to resolveCrossing as its
     * reversed flag.
     */
    public final boolean processEvents(boolean[] chained) {
        CoincidentSpans currentCoin = pending;
        chained[0] = false;
        if (currentCoin == null)
            return true;
        done = currentCoin;
        pending = null;
        for (; ; ) {
            HalfEdge edgeA0 = currentCoin.getCoinTrackStart();
            if (edgeA0.isDeleted())
                return false;
            Contour2 startFace0 = edgeA0.getFace();
            if (startFace0.isInvalid())
                return false;
            HalfEdge edgeB0 = currentCoin.getOppTrackStart();
            if (edgeB0.isDeleted())
                return true;
            Contour2 endFace0 = edgeB0.getFace();
            Debug.assertTrue(!endFace0.isInvalid());
            // region and face4 are the current span's two contours. Each later span is tested for
            // sharing one of them, in the order coincident-coincident, coincident-opposite,
            // opposite-coincident, opposite-opposite, and only the first match is handled.
            Contour2 region = startFace0;
            Contour2 face4 = endFace0;
            CoincidentSpans foundCoin = currentCoin;
            // bounds the scan over the remaining spans
            int count = 1000;
            for (CoincidentSpans span0 = foundCoin.getParent(); span0 != null; span0 = span0.getParent()) {
                if (--count <= 0)
                    return false;
                double v0;
                double v1;
                HalfEdge edgeA1;
                edgeA1 = span0.getCoinTrackStart();
                if (edgeA1.isDeleted())
                    return false;
                Contour2 face0 = edgeA1.getFace();
                if (face0.isInvalid())
                    return false;
                HalfEdge edgeB1 = span0.getOppTrackStart();
                if (edgeB1.isDeleted())
                    return false;
                Contour2 face1 = edgeB1.getFace();
                Debug.assertTrue(!face1.isInvalid());
                if (ObjectUtils.areEqual(region, face0)) {
                    HalfEdge edge0 = currentCoin.getCoinTrackEnd();
                    if (edge0.isDeleted())
                        return true;
                    HalfEdge edge1 = span0.getCoinTrackEnd();
                    if (edge1.isDeleted())
                        return false;
                    double v00 = Double.NaN;
                    double v11 = Double.NaN;
                    // When the remaining contours match as well, both spans lie on the same pair
                    // and there is no third contour to map onto, so the pair is left alone.
                    boolean cross = !ObjectUtils.areEqual(face4, face1);
                    if (!cross) {
                    } else {
                        double[] v00Ref = new double[1];
                        double[] v11Ref = new double[1];
                        // overlapsInterval writes the shared key range into the one-element arrays
                        // and reports whether it is non-empty.
                        cross = overlapsInterval(edgeA0, edge0, edgeA1, edge1, v00Ref, v11Ref);
                        v00 = v00Ref[0];
                        v11 = v11Ref[0];
                    }
                    v0 = v00;
                    v1 = v11;
                    // minBy and maxBy results go in as the start and end edges of each range,
                    // which resolveCrossing asserts are in ascending key order.
                    if (!cross || resolveCrossing(edgeA0.minBy(edge0), edgeA1.minBy(edge1), v0, v1, face4, face1, chained, edgeA0.maxBy(edge0), edgeA1.maxBy(edge1)))
                    {
                    } else {
                        return false;
                    }
                } else if (ObjectUtils.areEqual(region, face1)) {
                    HalfEdge edge0 = currentCoin.getCoinTrackEnd();
                    if (edge0.isDeleted())
                        return false;
                    HalfEdge edge1 = span0.getOppTrackEnd();
                    if (edge1.isDeleted())
                        return false;
                    double v00 = Double.NaN;
                    double v11 = Double.NaN;
                    boolean cross = !ObjectUtils.areEqual(face4, face0);
                    if (!cross) {
                    } else {
                        double[] v00Ref = new double[1];
                        double[] v11Ref = new double[1];
                        cross = overlapsInterval(edgeA0, edge0, edgeB1, edge1, v00Ref, v11Ref);
                        v00 = v00Ref[0];
                        v11 = v11Ref[0];
                    }
                    v0 = v00;
                    v1 = v11;
                    if (!cross || resolveCrossing(edgeA0.minBy(edge0), edgeB1.minBy(edge1), v0, v1, face4, face0, chained, edgeA0.maxBy(edge0), edgeB1.maxBy(edge1)))
                    {
                    } else {
                        return false;
                    }
                } else if (ObjectUtils.areEqual(face4, face0)) {
                    HalfEdge edge0 = currentCoin.getOppTrackEnd();
                    if (edge0.isDeleted())
                        return false;
                    HalfEdge edge1 = span0.getCoinTrackEnd();
                    if (edge1.isDeleted())
                        return false;
                    Debug.assertTrue(!ObjectUtils.areEqual(region, face1));
                    double[] v00Ref = new double[1];
                    double[] v11Ref = new double[1];
                    boolean cross = overlapsInterval(edgeB0, edge0, edgeA1, edge1, v00Ref, v11Ref);
                    v0 = v00Ref[0];
                    v1 = v11Ref[0];
                    if (!cross || resolveCrossing(edgeB0.minBy(edge0), edgeA1.minBy(edge1), v0, v1, region, face1, chained, edgeB0.maxBy(edge0), edgeA1.maxBy(edge1)))
                    {
                    } else {
                        return false;
                    }
                } else if (ObjectUtils.areEqual(face4, face1)) {
                    HalfEdge edge0 = currentCoin.getOppTrackEnd();
                    if (edge0.isDeleted())
                        return false;
                    HalfEdge edge1 = span0.getOppTrackEnd();
                    if (edge1.isDeleted())
                        return true;
                    Debug.assertTrue(!ObjectUtils.areEqual(region, face0));
                    double[] v00Ref = new double[1];
                    double[] v11Ref = new double[1];
                    boolean cross = overlapsInterval(edgeB0, edge0, edgeB1, edge1, v00Ref, v11Ref);
                    v0 = v00Ref[0];
                    v1 = v11Ref[0];
                    if (!cross || resolveCrossing(edgeB0.minBy(edge0), edgeB1.minBy(edge1), v0, v1, region, face0, chained, edgeB0.maxBy(edge0), edgeB1.maxBy(edge1)))
                    {
                    } else {
                        return false;
                    }
                }
            }
            currentCoin = currentCoin.getParent();
            if (currentCoin == null)
                break;
        }
        commit();
        return true;
    }

    /**
     * Handles each pending span whose two start vertices are non-boundary edges. Both tracks are
     * walked together, and for each edge pair the winding counts (getWindingX and getWindingY) are
     * moved onto one edge while the other is zeroed. Edges left with zero in both counts are
     * removed from their contour. A negative x count returns false, leaving the pairs already
     * processed updated.
     */
    public final boolean reconnectEdges() {
        CoincidentSpans next = pending;
        if (next == null)
            return true;
        for (; ; ) {
            HalfEdge start0 = next.copyCoinTrackStart();
            Region3 vertex0 = start0.getVertex();
            if (vertex0.asFaceOrNull() == null)
                return false;
            Edge2 edge0 = vertex0.asFace();
            if (edge0.isBoundary()) {
            } else {
                Region3 end0 = next.getCoinTrackEnd().getVertex();
                // The start edge must be the findOwner of the end vertex.
                if (edge0 != edge0.findOwner(end0))
                    return false;
                boolean reversed2 = next.isReversed();
                // For a reversed span, track 1 starts at the opposite end and ends at the opposite
                // start.
                HalfEdge start1 = reversed2 ? next.copyOppTrackEnd() : next.copyOppTrackStart();
                Region3 vertex1 = start1.getVertex();
                if (vertex1.asFaceOrNull() == null)
                    return false;
                Edge2 edge1 = vertex1.asFace();
                if (edge1.isBoundary()) {
                } else {
                    Region3 end1 = reversed2 ? next.getOppTrackStart().getVertex() : next.getOppTrackEnd().getVertex();
                    Debug.assertTrue(ObjectUtils.areEqual(edge1, edge1.findOwner(end1)));
                    Contour2 face0 = edge0.getVertex();
                    Contour2 face1 = edge1.getVertex();
                    boolean swap = face0.getOrientation() != face1.getOrientation();
                    // swap means y,x for pt0 and y,x vs x,y for pt1
                    // a reversed span whose far end lies on a boundary is left as it is
                    boolean skip = false;
                    if (!reversed2) {
                    } else if (end1.isBoundary()) {
                        skip = true;
                    } else {
                        // For a reversed span, edge1 first advances with getNext to the edge just
                        // before end1. The pairing loop then steps it back with getFace while
                        // edge0 steps forward.
                        Region3 next1;
                        do {
                            next1 = edge1.getNext();
                            if (next1 == end1)
                                break;
                            if (next1.asFaceOrNull() == null)
                                return false;
                            edge1 = next1.asFace();
                        } while (true);
                    }
                    if (!skip) {
                        do {
                            int dx0 = edge0.getWindingX();
                            int dy0 = edge0.getWindingY();
                            int dx1 = edge1.getWindingX();
                            int dy1 = edge1.getWindingY();
                            int dimension21 = swap ? dy1 : dx1;
                            int dimension20 = swap ? dy0 : dx0;
                            if (!reversed2) {
                                dimension21 = -dimension21;
                                dimension20 = -dimension20;
                            }
                            // flip picks which edge keeps the combined counts: edge0 when flip is
                            // true, edge1 otherwise. If the chosen edge reports isFlipped, the
                            // other one takes the role. Example: unreversed, no swap, dx0 2 and
                            // dx1 1 make dimension21 -1, so flip holds and edge0 gets 3 while
                            // edge1 gets 0.
                            boolean flip = dx0 != 0 && ((dx0 > dimension21) || (dx0 == dimension21 && dx1 <= dimension20));
                            if (flip ? edge0.isFlipped() : edge1.isFlipped())
                                flip = !flip;
                            if (flip) {
                                if (swap) {
                                    int t = dx1;
                                    dx1 = dy1;
                                    dy1 = t;
                                }
                                // A reversed span subtracts the counts and an unreversed one adds
                                // them. Even-odd axes keep only the low bit, so the 3 above
                                // becomes 1.
                                if (reversed2) {
                                    dx0 -= dx1;
                                    dy0 -= dy1;
                                } else {
                                    dx0 += dx1;
                                    dy0 += dy1;
                                }
                                if (face0.isEvenOddX())
                                    dx0 &= 1;
                                if (face0.isEvenOddY())
                                    dy0 &= 1;
                                dx1 = 0;
                                dy1 = 0;
                            } else {
                                if (swap) {
                                    int t = dx0;
                                    dx0 = dy0;
                                    dy0 = t;
                                }
                                if (reversed2) {
                                    dx1 -= dx0;
                                    dy1 -= dy0;
                                } else {
                                    dx1 += dx0;
                                    dy1 += dy0;
                                }
                                if (face1.isEvenOddX())
                                    dx1 &= 1;
                                if (face1.isEvenOddY())
                                    dy1 &= 1;
                                dx0 = 0;
                                dy0 = 0;
                            }
                            if (dx0 <= -1)
                                return false;
                            edge0.setWindingX(dx0);
                            edge0.setWindingY(dy0);
                            if (dx1 <= -1)
                                return false;
                            edge1.setWindingX(dx1);
                            edge1.setWindingY(dy1);
                            if ((dx0 == 0) && (dy0 == 0))
                                face0.removeEdge(edge0);
                            if ((dx1 == 0) && (dy1 == 0))
                                face1.removeEdge(edge1);
                            Region3 next2 = edge0.getNext();
                            Region3 next3 = reversed2 ? edge1.getFace() : edge1.getNext();
                            // Reaching end0 on track 0 ends the walk. Track 1 stays on its current
                            // edge when it has no further edge.
                            if (next2 == end0)
                                break;
                            else if (next2.asFaceOrNull() == null)
                                return false;
                            else {
                                edge0 = next2.asFace();
                                if (next3 == null)
                                    next3 = edge1;
                                else if (next3.asFace() == null)
                                    next3 = edge1;
                                edge1 = next3.asFace();
                            }
                        } while (true);
                    }
                }
            }
            next = next.getParent();
            if (next == null)
                break;
        }
        return true;
    }

    /**
     * For each pending span, applies unlinkEdge between the two start edges and mergeWith between
     * the two end vertices. It then walks the interior vertices of each track and calls
     * applyNeighbor on each with the other track's contour, the span's reversed flag and the side
     * reported by isSameSide. A boundary start or opposite end, a vertex that is not an edge, or a
     * refusal from isSameSide or applyNeighbor returns false.
     */
    public final boolean updateEdges() {
        CoincidentSpans next = pending;
        if (next == null)
            return true;
        for (; ; ) {
            HalfEdge start0 = next.copyCoinTrackStart();
            Region3 vertex0 = start0.getVertex();
            if (vertex0.asFaceOrNull() == null)
                return false;
            Edge2 edge0 = vertex0.asFace();
            if (edge0.isBoundary()) {
                return false;
            }
            Region3 firstNext0 = edge0;
            Region3 end0 = next.copyCoinTrackEnd().getVertex();
            Debug.assertTrue(!end0.isBoundary());
            Region3 start1 = next.copyOppTrackStart().getVertex();
            Debug.assertTrue(!start1.isBoundary());
            Region3 rearEnd1 = next.copyOppTrackEnd().getVertex();
            if (rearEnd1.isBoundary())
                return false;
            Region3 end1 = rearEnd1;
            // A reversed span swaps the opposite track's ends, so start1 pairs with edge0 and end1
            // pairs with end0.
            if (next.isReversed()) {
                Region3 swap = start1;
                start1 = end1;
                end1 = swap;
            }
            if (start1.asFaceOrNull() == null)
                return false;
            edge0.unlinkEdge(start1.asFace());
            end0.mergeWith(end1);
            Contour2 neighbor0 = edge0.getVertex();
            Contour2 neighbor1 = start1.getVertex();
            Region3 next0 = firstNext0;
            Region3 next1 = start1;
            boolean[] reversedRef = new boolean[1];
            boolean ok = next.isSameSide(reversedRef);
            boolean reversed = reversedRef[0];
            if (!ok)
                return false;
            // Each loop advances before testing, so the start and end vertices themselves are
            // never passed to applyNeighbor.
            for (; ; ) {
                next0 = next0.asFace().getNext();
                if (next0 == end0)
                    break;
                if (next0.asFaceOrNull() == null)
                    return false;
                Edge2 edge00 = next0.asFace();
                if (edge00.applyNeighbor(neighbor1, next.isReversed(), reversed))
                    continue;
                else
                    return false;
            }
            do {
                next1 = next1.asFace().getNext();
                if (next1 == end1)
                    break;
                if (next1.asFaceOrNull() == null)
                    return false;
                Edge2 edge1 = next1.asFace();
                if (edge1.applyNeighbor(neighbor0, next.isReversed(), reversed))
                    continue;
                else
                    return false;
            } while (true);
            next = next.getParent();
            if (next == null)
                break;
        }
        return true;
    }

    /**
     * Drops from both lists every span that has v on a track (hasTrack). Where a dropped span's
     * track has both keys at 0 or 1 by FuzzyMath.zeroOrOne, that track's contour is invalidated
     * first.
     */
    public final void removeVertex(HalfEdge v) {
        removeCovered(pending, v);
        removeCovered(done, v);
    }

    /**
     * Removes, from both lists, each span whose coincident start edge is deleted.
     */
    public final void purge() {
        removeDegenerate(pending);
        removeDegenerate(done);
    }

    /**
     * Unlinks from pending every span with any of its four track edges on curve. unlink does not
     * change the removed span's own parent link, so coin.getParent() still leads on through the
     * list.
     */
    public final void removeSegmentsOn(Contour2 curve) {
        CoincidentSpans coin = pending;
        if (coin == null)
            return;
        do {
            if (coin.getCoinTrackStart().getFace() == curve || coin.getCoinTrackEnd().getFace() == curve || coin.getOppTrackStart().getFace() == curve || coin.getOppTrackEnd().getFace() == curve)
                unlink(pending, coin);
            coin = coin.getParent();
        } while (coin != null);
    }

    /**
     * Orders two edges by their contours through precedes.
     */
    public static boolean isLeftOf(HalfEdge edge0, HalfEdge edge1) {
        return precedes(edge0.getFace(), edge1.getFace());
    }

    /**
     * Orders contours by curve type, then by control points compared x before y, in index order.
     * The number of points compared is CurveEvaluators.adjustedIndex plus one. Identical contours
     * give true, which ends the swap recursion in insertRegion and collectOverlaps. Example: with
     * the same type and first points (1, 2) and (1, 3), x ties and 2 < 3, so the result is true.
     */
    public static boolean precedes(Contour2 face0, Contour2 face1) {
        if (face0.getCurveType() < face1.getCurveType())
            return true;
        if (face0.getCurveType() > face1.getCurveType())
            return false;
        int last = CurveEvaluators.adjustedIndex(face0.getCurveType()) + 1;
        for (int index = 0; index < last; ++index) {
            if (face0.getPoints()[index].x < face1.getPoints()[index].x)
                return true;
            if (face0.getPoints()[index].x > face1.getPoints()[index].x)
                return false;
            if (face0.getPoints()[index].y < face1.getPoints()[index].y)
                return true;
            if (face0.getPoints()[index].y > face1.getPoints()[index].y)
                return false;
        }
        return true;
    }

    /**
     * Reports whether one pending span on the same two contours contains the given pairs. The
     * first pair's keys must lie inside its coincident range, and the second pair's key range
     * inside its opposite range in either direction. Only pending is searched; an empty list gives
     * false.
     */
    public final boolean coversSegment(HalfEdge startFace0, HalfEdge endFace0, HalfEdge edgeA0, HalfEdge edgeB0) {
        CoincidentSpans coins = pending;
        if (coins == null)
            return false;
        Contour2 region = startFace0.getFace();
        Contour2 otherFace = edgeA0.getFace();
        // As in insertRegion, the first pair must be on the preceding contour. After a swap, a
        // descending first pair is reversed together with the second.
        if (!isLeftOf(startFace0, edgeA0)) {
            Contour2 swap0 = region;
            region = otherFace;
            otherFace = swap0;
            HalfEdge swap1 = startFace0;
            startFace0 = edgeA0;
            edgeA0 = swap1;
            swap1 = endFace0;
            endFace0 = edgeB0;
            edgeB0 = swap1;
            if (startFace0.getSortKey() > endFace0.getSortKey()) {
                swap1 = startFace0;
                startFace0 = endFace0;
                endFace0 = swap1;
                swap1 = edgeA0;
                edgeA0 = edgeB0;
                edgeB0 = swap1;
            }
        }
        double bottomSortKey = MathUtil.min(edgeA0.getSortKey(), edgeB0.getSortKey());
        double topSortKey = MathUtil.max(edgeA0.getSortKey(), edgeB0.getSortKey());
        // Any mismatch moves to the parent span; running off the list gives false.
        while (region != coins.getCoinTrackStart().getFace()
                || startFace0.getSortKey() < coins.getCoinTrackStart().getSortKey()
                || endFace0.getSortKey() > coins.getCoinTrackEnd().getSortKey()
                || otherFace != coins.getOppTrackStart().getFace()
                || bottomSortKey < MathUtil.min(coins.getOppTrackStart().getSortKey(), coins.getOppTrackEnd().getSortKey())
                || topSortKey > MathUtil.max(coins.getOppTrackStart().getSortKey(), coins.getOppTrackEnd().getSortKey())) {
            coins = coins.getParent();
            if (coins == null)
                return false;
        }
        return true;
    }

    /**
     * Calls registerTrackAccessors on each pending span, head first.
     */
    public final void normalize() {
        CoincidentSpans start = pending;
        if (start == null)
            return;
        do {
            start.registerTrackAccessors();
            start = start.getParent();
        } while (start != null);
    }

    /**
     * Lets extendCoincidence try to grow each pending span. After a growth, the first other span
     * with the same two start edges is unlinked as a duplicate. Returns whether any span grew; an
     * empty list gives false.
     */
    public final boolean mergeDuplicates() {
        CoincidentSpans prev = pending;
        if (prev == null)
            return false;
        boolean merged = false;
        do {
            if (prev.extendCoincidence()) {
                CoincidentSpans next2 = pending;
                // At most one duplicate is removed per growth. prev is never the one unlinked, so
                // the outer walk continues from its link.
                do {
                    if (prev != next2)
                        if (prev.getCoinTrackStart() == next2.getCoinTrackStart())
                            if (prev.getOppTrackStart() == next2.getOppTrackStart()) {
                                unlink(pending, next2);
                                break;
                            }
                    next2 = next2.getParent();
                } while (next2 != null);
                merged = true;
            }
            prev = prev.getParent();
        } while (prev != null);
        return merged;
    }

    /**
     * Applies the same contour normalization as coversSegment, then looks in pending for a span on
     * the same two contours. A span qualifies if its coincident range meets edge0In..edge0Out, or
     * if its opposite top key is not below the second pair's lower key. The first such span is
     * extended with extendIfOverlap and true is returned.
     */
    public final boolean tryInsert(HalfEdge edge0In, HalfEdge edge0Out, HalfEdge edge1In, HalfEdge edge1Out) {
        CoincidentSpans prev = pending;
        if (prev == null)
            return false;
        Contour2 face0 = edge0In.getFace();
        Contour2 face1 = edge1In.getFace();
        if (!isLeftOf(edge0In, edge1In)) {
            Contour2 swapFace = face0;
            face0 = face1;
            face1 = swapFace;
            HalfEdge swapEdge = edge0In;
            edge0In = edge1In;
            edge1In = swapEdge;
            swapEdge = edge0Out;
            edge0Out = edge1Out;
            edge1Out = swapEdge;
            if (edge0In.getSortKey() > edge0Out.getSortKey()) {
                swapEdge = edge0In;
                edge0In = edge0Out;
                edge0Out = swapEdge;
                swapEdge = edge1In;
                edge1In = edge1Out;
                edge1Out = swapEdge;
            }
        }
        double bottomSortKey = MathUtil.min(edge1In.getSortKey(), edge1Out.getSortKey());
        double topSortKey = MathUtil.max(edge1In.getSortKey(), edge1Out.getSortKey());
        do {
            if (face0 != prev.getCoinTrackStart().getFace()) {
                prev = prev.getParent();
            } else if (face1 != prev.getOppTrackStart().getFace()) {
                prev = prev.getParent();
            } else {
                double bottomV = MathUtil.min(prev.getOppTrackStart().getSortKey(),
                        prev.getOppTrackEnd().getSortKey());
                double topV = MathUtil.max(prev.getOppTrackStart().getSortKey(),
                        prev.getOppTrackEnd().getSortKey());
                // The assertion expects the given pairs not to lie wholly inside the span already.
                Debug.assertTrue(
                        (prev.getCoinTrackStart().getSortKey() > edge0In.getSortKey()) || (edge0Out.getSortKey() > prev.getCoinTrackEnd().getSortKey()) || (bottomV > bottomSortKey) || (topV < topSortKey));
                if (((prev.getCoinTrackStart().getSortKey() <= edge0Out.getSortKey()) && (edge0In.getSortKey() <= prev.getCoinTrackEnd().getSortKey()))
                        || (bottomV <= topV && bottomSortKey <= topV)) {
                    prev.extendIfOverlap(edge0In, edge0Out, edge1In, edge1Out);
                    return true;
                }
                prev = prev.getParent();
            }
        } while (prev != null);
        return false;
    }

    /**
     * Clears squared's lists, then checks each pair of pending spans whose first contours differ
     * but that share a contour. HalfEdge.findCrossings locates where their tracks cross on it, and
     * each crossing must pass squared.isCovered, which may insert spans into squared. Returns
     * false at the first crossing not covered.
     */
    public final boolean isValidAgainst(PolygonClipper squared) {
        squared.done = null;
        squared.pending = null;

        for (CoincidentSpans next = pending; next != null; next = next.getParent()) {
            Contour2 region = next.getCoinTrackStart().getFace();
            Contour2 start1 = next.getOppTrackStart().getFace();
            CoincidentSpans invalidated2 = next.getParent();
            while (invalidated2 != null) {
                Contour2 otherFace0 = invalidated2.getCoinTrackStart().getFace();
                if (ObjectUtils.areEqual(region, otherFace0)) {
                    invalidated2 = invalidated2.getParent();
                    continue;
                }
                Contour2 endFace1 = invalidated2.getOppTrackStart().getFace();
                HalfEdge crossingStart = new HalfEdge();
                HalfEdge crossingEnd = new HalfEdge();
                HalfEdge[] crossingStartRef = {crossingStart};
                HalfEdge[] crossingEndRef = {crossingEnd};
                // The chain stops at the first shared contour whose tracks actually cross, and the
                // arrays then hold that crossing's edges.
                boolean crossing = ObjectUtils.areEqual(start1, otherFace0) && HalfEdge.findCrossings(next.getOppTrackStart(), next.getOppTrackEnd(), invalidated2.getCoinTrackStart(), invalidated2.getCoinTrackEnd(), crossingStartRef, crossingEndRef) || ObjectUtils.areEqual(region, endFace1) && HalfEdge.findCrossings(next.getCoinTrackStart(), next.getCoinTrackEnd(), invalidated2.getOppTrackStart(), invalidated2.getOppTrackEnd(), crossingStartRef, crossingEndRef) || ObjectUtils.areEqual(start1, endFace1) && HalfEdge.findCrossings(next.getOppTrackStart(), next.getOppTrackEnd(), invalidated2.getOppTrackStart(), invalidated2.getOppTrackEnd(), crossingStartRef, crossingEndRef);
                crossingStart = crossingStartRef[0];
                crossingEnd = crossingEndRef[0];
                if (!crossing || squared.isCovered(region, start1, otherFace0, endFace1, crossingStart, crossingEnd))
                {
                } else {
                    return false;
                }
                invalidated2 = invalidated2.getParent();
            }
        }
        return true;
    }

    /**
     * Replaces vOld with vNew wherever a span in either list stores it as a track end. A span that
     * would then start and end on the same vertex is dropped instead.
     */
    public final void replaceVertex(HalfEdge vOld, HalfEdge vNew) {
        Debug.assertTrue(vOld != vNew);
        if (pending != null)
            substitute(pending, vOld, vNew);
        if (done != null)
            substitute(done, vOld, vNew);
    }

    /**
     * Checks the four track ends of each span in turn, and after a drop skips the rest of that
     * span.
     */
    private void substitute(CoincidentSpans prev, HalfEdge pLocalOld, HalfEdge pLocalNew) {
        CoincidentSpans start = prev;
        do {
            HalfEdge start0 = prev.getCoinTrackStart();
            if (start0 == pLocalOld) {
                HalfEdge end0 = prev.getCoinTrackEnd();
                if (end0.getVertex() == pLocalNew.getVertex()) {
                    // continue in this do-while jumps to the loop condition, which still advances
                    // through prev's parent, since unlink leaves that link intact.
                    unlink(start, prev);
                    continue;
                }
                prev.setCoinTrackStart(pLocalNew);
            }
            start0 = prev.getCoinTrackEnd();
            if (start0 == pLocalOld) {
                HalfEdge end0 = prev.getCoinTrackStart();
                if (end0.getVertex() == pLocalNew.getVertex()) {
                    unlink(start, prev);
                    continue;
                }
                prev.setCoinTrackEnd(pLocalNew);
            }
            start0 = prev.getOppTrackStart();
            if (start0 == pLocalOld) {
                HalfEdge end0 = prev.getOppTrackEnd();
                if (end0.getVertex() == pLocalNew.getVertex()) {
                    unlink(start, prev);
                    continue;
                }
                prev.setOppTrackStart(pLocalNew);
            }
            start0 = prev.getOppTrackEnd();
            if (start0 == pLocalOld) {
                HalfEdge end0 = prev.getOppTrackStart();
                if (end0.getVertex() == pLocalNew.getVertex())
                    unlink(start, prev);
                else
                    prev.setOppTrackEnd(pLocalNew);
            }
        } while ((prev = prev.getParent()) != null);
    }

    /**
     * Checks whether the crossing between the two given edges is covered. For each span, the
     * lower-keyed found edge on its first contour is looked up; if that vertex's x winding count
     * is zero, the span's other contour is tried, and zero there too means covered. Otherwise,
     * found edges on one contour mean covered. If neither holds, the two ranges are inserted as a
     * new span, ordered so the first pair ascends. Any edge not found gives false.
     */
    private boolean isCovered(Contour2 face0, Contour2 orthoFace0, Contour2 face1, Contour2 orthoFace1, HalfEdge fix0A, HalfEdge fix0B) {
        HalfEdge fix1A = fix0A.findOnFace(face0);
        HalfEdge fix1B = fix0B.findOnFace(face0);
        if (fix1A == null)
            return false;
        if (fix1B == null)
            return false;
        if (fix1A.minBy(fix1B).getVertex().asFace().getWindingX() == 0) {
            fix1A = fix0A.findOnFace(orthoFace0);
            fix1B = fix0B.findOnFace(orthoFace0);
            if (fix1A == null)
                return false;
            if (fix1B == null)
                return false;
            if (fix1A.minBy(fix1B).getVertex().asFace().getWindingX() == 0)
                return true;
        }
        HalfEdge fix2A = fix0A.findOnFace(face1);
        HalfEdge fix2B = fix0B.findOnFace(face1);
        if (fix2A == null)
            return false;
        if (fix2B == null)
            return false;
        if (fix2A.minBy(fix2B).getVertex().asFace().getWindingX() == 0) {
            fix2A = fix0A.findOnFace(orthoFace1);
            fix2B = fix0B.findOnFace(orthoFace1);
            if (fix2A == null)
                return false;
            if (fix2B == null)
                return false;
            if (fix2A.minBy(fix2B).getVertex().asFace().getWindingX() == 0)
                return true;
        }
        if (ObjectUtils.areEqual(fix1A.getFace(), fix2A.getFace()))
            return true;
        if (fix1A.getSortKey() > fix1B.getSortKey()) {
            HalfEdge z = fix1A;
            fix1A = fix1B;
            fix1B = z;
            z = fix2A;
            fix2A = fix2B;
            fix2B = z;
        }
        insertRegion(fix1A, fix1B, fix2A, fix2B);
        return true;
    }

    /**
     * start0 keeps the list head for unlink while start walks the list. The for step reads the
     * parent link of a removed span, which unlink leaves unchanged.
     */
    private void removeCovered(CoincidentSpans start, HalfEdge removedVertex) {
        CoincidentSpans start0 = start;
        for (; start != null; start = start.getParent()) {
            if (start.hasTrack(removedVertex)) {
                if (FuzzyMath.zeroOrOne(start.getCoinTrackStart().getSortKey()) && FuzzyMath.zeroOrOne(start.getCoinTrackEnd().getSortKey()))
                    start.getCoinTrackStart().getFace().invalidate();
                if (FuzzyMath.zeroOrOne(start.getOppTrackStart().getSortKey()) && FuzzyMath.zeroOrOne(start.getOppTrackEnd().getSortKey()))
                    start.getOppTrackStart().getFace().invalidate();
                unlink(start0, start);
            }
        }
    }

    /**
     * Removes coin by relinking its predecessor. When coin is the head, pending is moved past it
     * if list is the current pending head, and done otherwise. list must be non-null, because the
     * loop reads it first.
     */
    private boolean unlink(CoincidentSpans list, CoincidentSpans coin) {
        CoincidentSpans next;
        CoincidentSpans prev1 = list;
        CoincidentSpans prev = null;
        do {
            next = prev1.getParent();
            if (prev1 == coin) {
                if (prev != null)
                    prev.setParent(next);
                else if (list == pending)
                    pending = next;
                else
                    done = next;
                break;
            }
            prev = prev1;
            prev1 = next;
        } while (next != null);
        return prev1 != null; //found
    }

    /**
     * Unlinks, in one pass, every span whose coincident start edge is deleted, keeping the last
     * surviving span as predecessor. The assertions expect the opposite track's matching edge to
     * share the state: its end when reversed, its start otherwise.
     */
    private void removeDegenerate(CoincidentSpans list) {
        if (list == null)
            return;
        CoincidentSpans start = list;
        CoincidentSpans prevCoin = null;
        CoincidentSpans next;
        do {
            next = list.getParent();
            if (list.getCoinTrackStart().isDeleted()) {
                Debug.assertTrue(list.isReversed() ? list.getOppTrackEnd().isDeleted() : list.getOppTrackStart().isDeleted());
                if (prevCoin != null)
                    prevCoin.setParent(next);
                else if (start == pending)
                    pending = next;
                else
                    done = next;
            } else {
                Debug.assertTrue(list.isReversed() ? !list.getOppTrackEnd().isDeleted() : !list.getOppTrackStart().isDeleted());
                prevCoin = list;
            }
            list = next;
        } while (list != null);
    }

    /**
     * True when a span in pending or done has face and transverser as its two contours in either
     * role, and sortKey lies within the range of the track on transverser.
     */
    private boolean isOnBoundary(Contour2 face, Contour2 transverser, double sortKey) {
        if (isOnBoundaryIn(pending, face, transverser, sortKey))
            return true;
        return isOnBoundaryIn(done, face, transverser, sortKey);
    }

    private boolean isOnBoundaryIn(CoincidentSpans coins, Contour2 face, Contour2 transverser, double sortKey) {
        if (coins == null)
            return false;
        do {
            if (coins.getCoinTrackStart().getFace() == face)
                if (coins.getOppTrackStart().getFace() == transverser)
                    if (FuzzyMath.between(coins.getOppTrackStart().getSortKey(), sortKey, coins.getOppTrackEnd().getSortKey()))
                        return true;
            if (coins.getOppTrackStart().getFace() == face)
                if (coins.getCoinTrackStart().getFace() == transverser)
                    if (FuzzyMath.between(coins.getCoinTrackStart().getSortKey(), sortKey, coins.getCoinTrackEnd().getSortKey()))
                        return true;
            coins = coins.getParent();
        } while (coins != null);
        return false;
    }

    /// <summary>
    /// Intersects the sort-key ranges of two edge pairs lying on the same curve.
    ///</summary>
    /// <returns>true if the intersection is not empty</returns>
    private boolean overlapsInterval(HalfEdge d0, HalfEdge e0, HalfEdge d1, HalfEdge e1, double[] start, double[] end) {
        // Example: keys 0.2..0.6 and 0.5..0.9 give start 0.5 and end 0.6, so the result is true.
        // Ranges that only touch, such as 0.2..0.5 and 0.5..0.9, give start equal to end and the
        // result is false.
        Debug.assertTrue(d0.getFace() == d1.getFace());
        start[0] = MathUtil.max(
                MathUtil.min(d0.getSortKey(), e0.getSortKey()),
                MathUtil.min(d1.getSortKey(), e1.getSortKey())
        );
        end[0] = MathUtil.min(
                MathUtil.max(d0.getSortKey(), e0.getSortKey()),
                MathUtil.max(d1.getSortKey(), e1.getSortKey())
        );
        return start[0] < end[0];
    }
}
