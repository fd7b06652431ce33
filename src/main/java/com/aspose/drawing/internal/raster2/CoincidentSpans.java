/*
 * Records a coincident stretch between two contours as four half-edge endpoints: a start and an
 * end on the first contour (coin), a start and an end on the opposing contour (opp), and an
 * optional parent link. init or the paired setters fill the endpoints. Each setter checks that the
 * edge is its vertex's head edge and that it shares a face with its partner endpoint but differs
 * from it in sort key; it then marks the edge done. extendCoincidence and extendIfOverlap widen
 * the stretch, overlapsRange and hasTrack test edges against it, and isSameSide walks the regions
 * between the coin endpoints. clear resets all state so the object can be reused.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public class CoincidentSpans {
    public CoincidentSpans() {
    }

    /**
     * Link to another coincidence record, set by init or setParent; clear resets it to null.
     */
    private CoincidentSpans parent;

    public final CoincidentSpans getParent() {
        return parent;
    }

    public final void setParent(CoincidentSpans value) {
        parent = value;
    }

    private CoincidentSpans peekParent() {
        return parent;
    }

    /**
     * The opposing track runs backwards when its start has a larger sort key than its end; several
     * methods use this to flip their comparisons. Both opp endpoints must be set.
     */
    public final boolean isReversed() {
        return oppTrackStart.getSortKey() > oppTrackEnd.getSortKey();
    }

    /**
     * Nulls every endpoint, so the setters' partner checks, which are skipped while the partner is
     * null, start fresh on the next init.
     */
    public final void clear() {
        parent = null;
        coinTrackStart = null;
        coinTrackEnd = null;
        oppTrackStart = null;
        oppTrackEnd = null;
    }

    /**
     * Coin endpoints lie on one face of the first contour; the setters require the start and the
     * end to share that face.
     */
    private HalfEdge coinTrackStart;

    public final HalfEdge getCoinTrackStart() {
        return coinTrackStart;
    }

    public final void setCoinTrackStart(HalfEdge value) {
        // The edge must be the one its vertex reports as its head edge; when the end is already
        // set, the start must differ from it in sort key and share its face.
        com.aspose.drawing.internal.contracts.Debug.assertTrue(value == value.getVertex().getEdges());
        com.aspose.drawing.internal.contracts.Debug.assertTrue(coinTrackEnd == null || value.getSortKey() != coinTrackEnd.getSortKey());
        com.aspose.drawing.internal.contracts.Debug.assertTrue(coinTrackEnd == null || value.getFace() == coinTrackEnd.getFace());

        coinTrackStart = value;
        // The edge is marked done on every assignment, including reassignments made by the extend
        // methods.
        value.markDone();
    }

    private HalfEdge coinTrackEnd;

    public final HalfEdge getCoinTrackEnd() {
        return coinTrackEnd;
    }

    public final void setCoinTrackEnd(HalfEdge value) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(value == value.getVertex().getEdges());
        com.aspose.drawing.internal.contracts.Debug.assertTrue(coinTrackStart == null || value.getSortKey() != coinTrackStart.getSortKey());
        com.aspose.drawing.internal.contracts.Debug.assertTrue(coinTrackStart == null || value.getFace() == coinTrackStart.getFace());

        coinTrackEnd = value;
        value.markDone();
    }

    private HalfEdge oppTrackStart;

    public final HalfEdge getOppTrackStart() {
        return oppTrackStart;
    }

    public final void setOppTrackStart(HalfEdge value) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(value == value.getVertex().getEdges());
        com.aspose.drawing.internal.contracts.Debug.assertTrue(oppTrackEnd == null || value.getSortKey() != oppTrackEnd.getSortKey());
        com.aspose.drawing.internal.contracts.Debug.assertTrue(oppTrackEnd == null || value.getFace() == oppTrackEnd.getFace());

        oppTrackStart = value;
        value.markDone();
    }

    private HalfEdge oppTrackEnd;

    public final HalfEdge getOppTrackEnd() {
        return oppTrackEnd;
    }

    public final void setOppTrackEnd(HalfEdge value) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(value == value.getVertex().getEdges());
        com.aspose.drawing.internal.contracts.Debug.assertTrue(oppTrackStart == null || value.getSortKey() != oppTrackStart.getSortKey());
        com.aspose.drawing.internal.contracts.Debug.assertTrue(oppTrackStart == null || value.getFace() == oppTrackStart.getFace());

        oppTrackEnd = value;
        value.markDone();
    }

    /**
     * Returns a new HalfEdge built from the stored start, not the stored object itself.
     */
    public final HalfEdge copyCoinTrackStart() {
        return new HalfEdge(coinTrackStart);
    }

    public final HalfEdge copyCoinTrackEnd() {
        return new HalfEdge(coinTrackEnd);
    }

    public final HalfEdge copyOppTrackStart() {
        return new HalfEdge(oppTrackStart);
    }

    public final HalfEdge copyOppTrackEnd() {
        return new HalfEdge(oppTrackEnd);
    }

    /**
     * Starts are always set together, coin first and then opp; each setter checks against the
     * matching end already stored.
     */
    public final void setTrackStarts(HalfEdge oldCoinTrackStart, HalfEdge newOppTrackStart) {
        setCoinTrackStart(oldCoinTrackStart);
        setOppTrackStart(newOppTrackStart);
    }

    public final void setTrackEnds(HalfEdge oldCoinTrackEnd, HalfEdge newOppTrackEnd) {
        setCoinTrackEnd(oldCoinTrackEnd);
        setOppTrackEnd(newOppTrackEnd);
    }

    /**
     * True when match is one of the four endpoints and the other endpoint of the same track finds
     * match in its chain through isInChain.
     */
    public final boolean hasTrack(HalfEdge match) {
        return coinTrackStart == match && coinTrackEnd.isInChain(match)
                || coinTrackEnd == match && coinTrackStart.isInChain(match)
                || oppTrackStart == match && oppTrackEnd.isInChain(match)
                || oppTrackEnd == match && oppTrackStart.isInChain(match);
    }

    /**
     * Ordering start and last by sort key first lets callers pass the range in either direction.
     */
    public final boolean overlapsRange(HalfEdge start, HalfEdge last) {
        if (start.getSortKey() > last.getSortKey()) {
            HalfEdge temp = start;
            start = last;
            last = temp;
        }

        // A range on the coin face must fall between the coin start and end sort keys, taken as
        // stored with the start lowest; for example, keys 0.2 to 0.7 contain 0.3 to 0.5 but not
        // 0.1 to 0.5. Any other range must be on the opposing face.
        if (start.getFace() == coinTrackStart.getFace()) {
            return coinTrackStart.getSortKey() <= start.getSortKey() && last.getSortKey() <= coinTrackEnd.getSortKey();
        }

        com.aspose.drawing.internal.contracts.Debug.assertTrue(start.getFace() == oppTrackStart.getFace());
        double oppStart = oppTrackStart.getSortKey();
        double oppLast = oppTrackEnd.getSortKey();

        // The opposing range can be reversed, so its keys are sorted before the containment test;
        // for example, opp keys 0.9 and 0.4 become the range 0.4 to 0.9.
        if (oppStart > oppLast) {
            double temp = oppStart;
            oppStart = oppLast;
            oppLast = temp;
        }

        return oppStart <= start.getSortKey() && last.getSortKey() <= oppLast;
    }

    /**
     * Reads one endpoint through the getter and derives the edge it should be. If the vertex has a
     * face, that is the head edge of the face's neighbor; if not, it is the half edge of the face
     * neighboring the vertex viewed as a face. The setter runs only when that edge differs, so an
     * unchanged endpoint is not marked done again.
     */
    public final void fixStartTrack(TrackGetter getter, TrackSetter setter) {
        HalfEdge track = getter.get();
        Region3 vertex = track.getVertex();
        Edge2 region = vertex.getFace();

        HalfEdge fullTrack = region != null
                ? region.getNeighbor().getEdges()
                : vertex.asFace().getNeighbor().getFace().getHalfEdge();

        if (track != fullTrack) {
            setter.invoke(fullTrack);
        }
    }

    /**
     * Runs fixStartTrack on all four endpoints in the order coin start, coin end, opp start, opp
     * end. Each setter still checks against the other endpoint of its track as it stands at that
     * moment.
     */
    public final void registerTrackAccessors() {
        fixStartTrack(
                new TrackGetter() {
                    @Override
                    public String getDelegateId() {
                        // The id combines this delegate's identity hash with a fixed member
                        // signature string, so each instance gets its own id.
                        return System.identityHashCode(this) + "Skia.Core.CoincidentSpans.CoinTrackStart()";
                    }

                    @Override
                    public HalfEdge get() {
                        return CoincidentSpans.this.getCoinTrackStart();
                    }
                },

                new TrackSetter() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(this) + "Skia.Core.CoincidentSpans.SetCoinTrackStart(Skia.Core.Track)";
                    }

                    @Override
                    public void invoke(HalfEdge value) {
                        CoincidentSpans.this.setCoinTrackStart(value);
                    }
                });

        fixStartTrack(
                new TrackGetter() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(this) + "Skia.Core.CoincidentSpans.CoinTrackEnd()";
                    }

                    @Override
                    public HalfEdge get() {
                        return CoincidentSpans.this.getCoinTrackEnd();
                    }
                },

                new TrackSetter() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(this) + "Skia.Core.CoincidentSpans.SetCoinTrackEnd(Skia.Core.Track)";
                    }

                    @Override
                    public void invoke(HalfEdge value) {
                        CoincidentSpans.this.setCoinTrackEnd(value);
                    }
                });

        fixStartTrack(
                new TrackGetter() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(this) + "Skia.Core.CoincidentSpans.OppTrackStart()";
                    }

                    @Override
                    public HalfEdge get() {
                        return CoincidentSpans.this.getOppTrackStart();
                    }
                },

                new TrackSetter() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(this) + "Skia.Core.CoincidentSpans.SetOppTrackStart(Skia.Core.Track)";
                    }

                    @Override
                    public void invoke(HalfEdge value) {
                        CoincidentSpans.this.setOppTrackStart(value);
                    }
                });

        fixStartTrack(
                new TrackGetter() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(this) + "Skia.Core.CoincidentSpans.OppTrackEnd()";
                    }

                    @Override
                    public HalfEdge get() {
                        return CoincidentSpans.this.getOppTrackEnd();
                    }
                },

                new TrackSetter() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(this) + "Skia.Core.CoincidentSpans.SetOppTrackEnd(Skia.Core.Track)";
                    }

                    @Override
                    public void invoke(HalfEdge value) {
                        CoincidentSpans.this.setOppTrackEnd(value);
                    }
                });
    }

    /**
     * Grows the coincidence in both directions until a step fails, and returns true if either end
     * moved. coinFace and oppFace are captured once, so every step looks for edges on the same two
     * faces.
     */
    public final boolean extendCoincidence() {
        boolean result = false;
        Contour2 coinFace = coinTrackStart.getFace();
        Contour2 oppFace = oppTrackStart.getFace();

        for (; ; ) {
            // Each pass starts from the current coin start, which the previous pass may have
            // replaced.
            Edge2 startFace = coinTrackStart.getVertex().asFace();
            Edge2 nextEdge = startFace.getNextEdge();

            // The forward walk stops at the first missing next edge, the first missing edge on the
            // opposing face, or the first midpoint that is not coincident.
            if (nextEdge == null) {
                break;
            }

            HalfEdge t1Start = nextEdge.findHalfEdge(oppFace);

            if (t1Start == null) {
                break;
            }

            // Midpoint test: the average of the two weights (0.25 and 0.75 give 0.5) must still
            // lie on the opposing face according to containsAt.
            if (!coinFace.containsAt(
                    (nextEdge.getWeight() + startFace.getWeight()) / 2.0, oppFace)) {
                break;
            }

            setTrackStarts(nextEdge.getHalfEdge(), t1Start);
            result = true;
        }

        for (; ; ) {
            Region3 endFace = coinTrackEnd.getVertex();
            // A unit vertex has no face to step through, so it ends the walk just as a missing
            // neighbor does.
            Region3 nextFace = endFace.isUnit()
                    ? null
                    : endFace.asFace().getNeighbor();

            // A boundary neighbor ends the walk before any opposing edge is looked up.
            if (nextFace != null && nextFace.isBoundary()) {
                break;
            }

            if (nextFace == null) {
                break;
            }

            HalfEdge t2Start = nextFace.findEdgeFor(oppFace);

            if (t2Start == null) {
                break;
            }

            if (!coinFace.containsAt(
                    (endFace.getWeight() + nextFace.getWeight()) / 2.0, oppFace)) {
                break;
            }

            // Ends are replaced only after all checks pass, so a failed step leaves the stored
            // ends unchanged.
            setTrackEnds(nextFace.getEdges(), t2Start);

            result = true;
        }

        return result;
    }

    /**
     * Replaces the starts with startA and startB if either track's start lies past the given one,
     * and does the same for the ends. The opp comparison runs in the direction isReversed gives.
     */
    public final boolean extendIfOverlap(HalfEdge startA, HalfEdge endA, HalfEdge startB, HalfEdge endB) {
        boolean result = false;

        if (coinTrackStart.getSortKey() > startA.getSortKey() || (!isReversed()
                ? oppTrackStart.getSortKey() > startB.getSortKey()
                : oppTrackStart.getSortKey() < startB.getSortKey())) {
            setTrackStarts(startA, startB);
            result = true;
        }

        // isReversed is evaluated again here, after the starts may have changed, so the end test
        // uses the direction of the updated opposing track.
        if (coinTrackEnd.getSortKey() < endA.getSortKey() || (!isReversed()
                ? oppTrackEnd.getSortKey() < endB.getSortKey()
                : oppTrackEnd.getSortKey() > endB.getSortKey())) {
            setTrackEnds(endA, endB);
            result = true;
        }

        return result;
    }

    /**
     * The coin start must lie left of the opposing start according to PolygonClipper.isLeftOf.
     * Starts are set before ends, so each end setter checks against the new start. If ends remain
     * from earlier use, the start setters compare against those stale ends; calling clear first
     * avoids this.
     */
    public final void init(CoincidentSpans parentSpans, HalfEdge start, HalfEdge end, HalfEdge opposingStart, HalfEdge opposingEnd) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(PolygonClipper.isLeftOf(start, opposingStart));
        parent = parentSpans;
        setTrackStarts(start, opposingStart);
        setTrackEnds(end, opposingEnd);
    }

    /**
     * Reports through isOpposite[0] how the walk from the coin start's neighbor region ended. It
     * returns false only when some region on the way has no edge on the opposing face, and in that
     * case isOpposite is left untouched.
     */
    public final boolean isSameSide(boolean[] isOpposite) {
        Region3 startRegion = getCoinTrackStart().getVertex();
        Region3 endRegion = getCoinTrackEnd().getVertex();
        Region3 firstRegion = startRegion.asFace().getNeighbor();

        // The endpoints are adjacent, because the end region is the first neighbor, so no opposing
        // edge is examined.
        if (firstRegion == endRegion) {
            isOpposite[0] = true;
            return true;
        }

        boolean flipped = isReversed();
        Contour2 oppFace = oppTrackStart.getFace();
        double sortKey = getOppTrackStart().getSortKey();
        Region3 region = firstRegion;

        while (true) {
            HalfEdge edge = region.findEdgeFor(oppFace);

            if (edge == null) {
                return false;
            }

            // Keys must follow the opposing track's direction. Without reversal, a key lower than
            // the previous one (for example 0.2 followed by 0.1) ends the walk with isOpposite
            // false; an equal key does not.
            if (sortKey > edge.getSortKey() != flipped) {
                isOpposite[0] = false;
                return true;
            }

            sortKey = edge.getSortKey();

            if (region == endRegion) {
                isOpposite[0] = true;
                return true;
            } else if (region.asFaceOrNull() == null) {
                isOpposite[0] = false;
                return true;
            }

            region = region.asFace().getNeighbor();
        }
    }

    /**
     * Delegate for reading one endpoint. beginGet hands get() to AsyncHelper.begin, the operation
     * stores its value with pushResult, and endGet returns that value after AsyncHelper.end.
     */
    public abstract static class TrackGetter extends MulticastDelegate {
        public abstract HalfEdge get();

        public final IAsyncResult beginGet(AsyncCallback callback, Object _object) {
            return com.aspose.drawing.internal.delegates.AsyncHelper.begin(new com.aspose.drawing.internal.delegates.AsyncOperation(this, callback, _object) {
                @Override
                public void run() {
                    TrackGetter.this.pushResult(TrackGetter.this.get());
                }
            });
        }

        public final HalfEdge endGet(IAsyncResult result) {
            com.aspose.drawing.internal.delegates.AsyncHelper.end(this, result);
            return (HalfEdge) peekResult();
        }
    }

    /**
     * Delegate for writing one endpoint. beginInvoke captures value and passes invoke(value) to
     * AsyncHelper.begin, and endInvoke completes it through AsyncHelper.end.
     */
    public abstract static class TrackSetter extends MulticastDelegate {
        public abstract void invoke(HalfEdge value);

        public final IAsyncResult beginInvoke(HalfEdge value, AsyncCallback callback, Object _object) {
            return com.aspose.drawing.internal.delegates.AsyncHelper.begin(new com.aspose.drawing.internal.delegates.AsyncOperation(this, callback, _object) {
                @Override
                public void run() {
                    TrackSetter.this.invoke(value);
                }
            });
        }

        public final void endInvoke(IAsyncResult result) {
            com.aspose.drawing.internal.delegates.AsyncHelper.end(this, result);
        }
    }
}
