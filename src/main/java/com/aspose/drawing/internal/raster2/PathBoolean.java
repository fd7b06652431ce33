/*
 * Finds where the segments of contours meet and splices each meeting point into both contours'
 * half-edge chains (resolveOverlaps), then drives the clipper through its settle-and-check stages
 * (simplifyContour) and walks the resulting crossings, handing each stretch to a Sweep (the trace
 * methods). Contours form a singly linked chain through getParent, which relinkSegments rebuilds
 * in sorted order and which the small all/has/reset helpers walk from a given node to its end.
 * Tracing keeps an explicit stack of Region3 values: nextEdge and nextEdgeSimple pop a region, try
 * to step along it, and otherwise fall back to traceCrossing, which circles the crossing ring
 * looking for a known winding. The value -2147483647 serves as the unknown marker for windings,
 * weights and indices throughout. Output parameters are one-element arrays that the callee writes
 * and the caller reads back right after the call.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Holds only static methods and no fields, so all state lives in the contours, regions, crossings
 * and sinks passed in.
 */
public class PathBoolean {
    // -2147483647 marks a winding that is not known yet
    public static Crossing traceCrossing(Region3 start, Region3 end, int[] weight, boolean[] remaining) {
        // Finds the crossing that joins start to end around start's vertex, then steps along the
        // crossing ring until one reports a known winding. weight[0] receives the winding found or
        // the unknown marker, and remaining[0] is true only when no marked crossing was met; the
        // returned crossing is the one whose winding was taken, or the stop point of the fallback
        // scan.
        Crossing entry = start.getVertex().findEdgeBetween(start, end);
        // Without a joining crossing there is nothing to walk; weight is set to the unknown marker
        // and remaining is left as the caller had it.
        if (entry == null) {
            weight[0] = -2147483647;
            return null;
        }
        Crossing first = entry;
        boolean cycled = false;
        boolean known = false;
        int entryWeight = -2147483647;
        boolean exhausted;
        do {
            entry = entry.next();
            // A ring that ends here returns null without writing either output slot, so callers
            // keep whatever values they put in.
            if (entry == null) {
                return null;
            }
            // Once any visited crossing is marked, known stays true and the walk stops at that
            // crossing.
            known |= entry.isMarked();
            // cycled is only set after this test, so the first return to first is still examined;
            // the walk gives up on the second return, after going round the ring twice without a
            // known winding.
            exhausted = known || cycled && entry == first;
            if (exhausted) break;
            cycled |= entry == first;
            // windingOf may return the unknown marker, which keeps the loop going.
            entryWeight = entry.getContour().windingOf(entry);
        } while (entryWeight == -2147483647);
        // Reached only when the walk stopped on a marked crossing or went round twice; entry is
        // that stop crossing.
        if (exhausted) {
            // no winding found on the way: take the last known one of the whole ring
            Crossing stop = entry;
            entryWeight = -2147483647;
            // Goes once round the ring from the stop crossing back to it, using each lighter
            // face's weight or its alternative weight when the first is unknown; e.g. faces
            // reporting unknown, 4, unknown, 7 in that order leave entryWeight at 7, and it stays
            // unknown if every face is unknown.
            do {
                Edge2 face = entry.getFrom().lighterFace(entry.getTo());
                int altWeight = face.getWeight();
                if (altWeight == -2147483647) {
                    altWeight = face.getAltWeight();
                }
                if (altWeight != -2147483647) {
                    entry.getContour();
                    entryWeight = altWeight;
                }
                entry = entry.next();
            } while (entry != stop);
        }
        // After the fallback loop entry is back at the stop crossing, so that crossing is what is
        // returned.
        remaining[0] = !known;
        weight[0] = entryWeight;
        return entry;
    }

    /**
     * Rebuilds the list from segment[0] in sorted order. Empty contours are dropped; contours of
     * the second operand (isInverted) get polygon as fill side and the others front. setParent
     * serves as the link to the following contour and is null on the last one. The new head is written to segment[0] and
     * made owner of its region. Returns false, leaving segment[0] unchanged, when every contour is
     * empty.
     */
    public static boolean relinkSegments(Contour[] segment, boolean polygon, boolean front) {
        // Contours are gathered first and relinked afterwards, so rewriting parent links cannot
        // disturb the walk along the old chain.
        List<Contour> ordered = new List<Contour>();
        Contour segment2 = segment[0];
        do {
            // continue in a do-while jumps to the loop test, so an empty contour is skipped but
            // the walk still moves on to its parent.
            if (segment2.getSegmentCount() == 0) continue;
            segment2.setFillSide(segment2.isInverted() ? polygon : front);
            ordered.addItem(segment2);
        } while ((segment2 = segment2.getParent()) != null);
        int added = ordered.size();
        if (added == 0) {
            return false;
        }
        if (added > 1) {
            ordered.sort();
        }
        Contour[] nodes = ordered.toArray(new Contour[0]);
        Contour first = nodes[0];
        Contour current = first;
        // Only the new head is made owner of its region; e.g. non-empty contours sorted to C, A, B
        // become the chain C then A then B then null, with segment[0] set to C.
        first.getRegion().setOwner(first);
        segment[0] = current;
        for (int i = 1; i < added; ++i) {
            Contour next = ordered.get_Item(i);
            current.setParent(next);
            current = next;
        }
        // Ends the chain so the helpers that follow getParent stop at the last kept contour.
        current.setParent(null);
        return true;
    }

    /**
     * Intersects each segment of first with each segment of second (or, for one contour against
     * itself, the pairs that moveFrom allows), splices every meeting into both half-edge chains
     * and passes suitable pairs of removable meetings to clipper.insertRegion. Returns false only
     * when two distinct contours abut, with first's right edge almost equal in ULPs to second's
     * left edge; otherwise true.
     */
    public static boolean resolveOverlaps(Contour first, Contour second, PolygonClipper clipper) {
        if (!ObjectUtils.referenceEquals(first, second)) {
            if (FuzzyMath.almostEqualUlps2(first.getBounds().getRight(), second.getBounds().getLeft())) {
                return false;
            }
            // Distinct contours whose bounds do not meet have no intersections to record, which
            // counts as success.
            if (!ClipCompat.intersects(first.getBounds(), second.getBounds())) {
                return true;
            }
        }
        // The outer cursor walks first's segments and, for each one, a fresh inner cursor walks
        // second's segments from their start.
        LayoutCursor firstCursor = new LayoutCursor();
        firstCursor.setNode(first);
        do {
            LayoutCursor secondCursor = new LayoutCursor();
            secondCursor.setNode(second);
            // For a contour against itself the inner cursor is positioned from the outer one; if
            // moveFrom fails, continue jumps to firstCursor.advance().
            if (ObjectUtils.referenceEquals(first, second) && !secondCursor.moveFrom(firstCursor)) continue;
            do {
                int result;
                // Segments with disjoint bounds are skipped; continue here jumps to
                // secondCursor.advance().
                if (!ClipCompat.intersects(firstCursor.getBounds(), secondCursor.getBounds())) continue;
                result = 0;
                // A fresh classifier per pair holds that pair's meeting count, parameters on both
                // operands and meeting points.
                Classifier classifier = new Classifier();
                boolean fromFirst = false;
                // BezierBasis objects carry direction-2 segments and CharMap objects direction-4
                // segments when one curve is intersected with another.
                BezierBasis basisA = new BezierBasis();
                BezierBasis basisB = new BezierBasis();
                CharMap mapA = new CharMap();
                CharMap mapB = new CharMap();
                // Direction codes as used below: -1 supplies a y with a left-right span, 0 an x
                // with a top-bottom span, 1 a line given by its children, 2 and 4 curves of two
                // kinds; 3 or any other value is asserted never to occur and leaves result at 0.
                switch (firstCursor.getDirection()) {
                    case -1: {
                        // fromFirst is set whenever the classifier's first operand is taken from
                        // secondCursor, so parameter index 1 then belongs to firstCursor's
                        // segment.
                        fromFirst = true;
                        switch (secondCursor.getDirection()) {
                            // Every line-like direction of the other segment goes through the same
                            // routine.
                            case 1: 
                            case 0: 
                            case -1: {
                                result = classifier.intersectLineHorizontal(secondCursor.getChildren(), firstCursor.getY(), firstCursor.getLeft(), firstCursor.getRight(), firstCursor.getHorizontalSign());
                                break;
                            }
                            case 2: {
                                result = classifier.intersectQuadHorizontal(secondCursor.getChildren(), firstCursor.getY(), firstCursor.getLeft(), firstCursor.getRight(), firstCursor.getHorizontalSign());
                                break;
                            }
                            case 4: {
                                result = classifier.intersectCubicHorizontal(secondCursor.getChildren(), firstCursor.getY(), firstCursor.getLeft(), firstCursor.getRight(), firstCursor.getHorizontalSign());
                                break;
                            }
                            case 3: {
                                Debug.assertTrue(false);
                                break;
                            }
                            default: {
                                Debug.assertTrue(false);
                            }
                        }
                        break;
                    }
                    case 0: {
                        fromFirst = true;
                        switch (secondCursor.getDirection()) {
                            case 1: 
                            case 0: 
                            case -1: {
                                result = classifier.intersectLineVertical(secondCursor.getChildren(), firstCursor.getX(), firstCursor.getTop(), firstCursor.getBottom(), firstCursor.getVerticalSign());
                                break;
                            }
                            case 2: {
                                result = classifier.intersectQuadVertical(secondCursor.getChildren(), firstCursor.getX(), firstCursor.getTop(), firstCursor.getBottom(), firstCursor.getVerticalSign());
                                break;
                            }
                            case 4: {
                                result = classifier.intersectCubicVertical(secondCursor.getChildren(), firstCursor.getX(), firstCursor.getTop(), firstCursor.getBottom(), firstCursor.getVerticalSign());
                                break;
                            }
                            case 3: {
                                Debug.assertTrue(false);
                                break;
                            }
                            default: {
                                Debug.assertTrue(false);
                            }
                        }
                        break;
                    }
                    // With a line first, only a curve on the second side is passed to the
                    // classifier first, which is why fromFirst is set just for directions 2 and 4.
                    case 1: {
                        switch (secondCursor.getDirection()) {
                            case -1: {
                                result = classifier.intersectLineHorizontal(firstCursor.getChildren(), secondCursor.getY(), secondCursor.getLeft(), secondCursor.getRight(), secondCursor.getHorizontalSign());
                                break;
                            }
                            case 0: {
                                result = classifier.intersectLineVertical(firstCursor.getChildren(), secondCursor.getX(), secondCursor.getTop(), secondCursor.getBottom(), secondCursor.getVerticalSign());
                                break;
                            }
                            case 1: {
                                result = classifier.intersectLines(firstCursor.getChildren(), secondCursor.getChildren());
                                break;
                            }
                            case 2: {
                                fromFirst = true;
                                result = classifier.intersectQuadLine(secondCursor.getChildren(), firstCursor.getChildren());
                                break;
                            }
                            case 4: {
                                fromFirst = true;
                                result = classifier.intersectCubicLine(secondCursor.getChildren(), firstCursor.getChildren());
                                break;
                            }
                            case 3: {
                                Debug.assertTrue(false);
                                break;
                            }
                            default: {
                                Debug.assertTrue(false);
                            }
                        }
                        break;
                    }
                    // Two direction-2 segments use BezierBasis on both sides; against a
                    // direction-4 segment the direction-4 one goes first as a CharMap and
                    // fromFirst is set.
                    case 2: {
                        switch (secondCursor.getDirection()) {
                            case -1: {
                                result = classifier.intersectQuadHorizontal(firstCursor.getChildren(), secondCursor.getY(), secondCursor.getLeft(), secondCursor.getRight(), secondCursor.getHorizontalSign());
                                break;
                            }
                            case 0: {
                                result = classifier.intersectQuadVertical(firstCursor.getChildren(), secondCursor.getX(), secondCursor.getTop(), secondCursor.getBottom(), secondCursor.getVerticalSign());
                                break;
                            }
                            case 1: {
                                result = classifier.intersectQuadLine(firstCursor.getChildren(), secondCursor.getChildren());
                                break;
                            }
                            case 2: {
                                result = classifier.intersectCurves(basisA.setPoints(firstCursor.getChildren()), basisB.setPoints(secondCursor.getChildren()));
                                break;
                            }
                            case 4: {
                                fromFirst = true;
                                result = classifier.intersectCurves(mapB.setPoints(secondCursor.getChildren()), basisA.setPoints(firstCursor.getChildren()));
                                break;
                            }
                            case 3: {
                                Debug.assertTrue(false);
                                break;
                            }
                            default: {
                                Debug.assertTrue(false);
                            }
                        }
                        break;
                    }
                    // A direction-4 first segment is always the classifier's first operand, so
                    // fromFirst stays false in every branch here.
                    case 4: {
                        switch (secondCursor.getDirection()) {
                            case -1: {
                                result = classifier.intersectCubicHorizontal(firstCursor.getChildren(), secondCursor.getY(), secondCursor.getLeft(), secondCursor.getRight(), secondCursor.getHorizontalSign());
                                break;
                            }
                            case 0: {
                                result = classifier.intersectCubicVertical(firstCursor.getChildren(), secondCursor.getX(), secondCursor.getTop(), secondCursor.getBottom(), secondCursor.getVerticalSign());
                                break;
                            }
                            case 1: {
                                result = classifier.intersectCubicLine(firstCursor.getChildren(), secondCursor.getChildren());
                                break;
                            }
                            case 2: {
                                result = classifier.intersectCurves(mapA.setPoints(firstCursor.getChildren()), basisB.setPoints(secondCursor.getChildren()));
                                break;
                            }
                            case 4: {
                                result = classifier.intersectCurves(mapA.setPoints(firstCursor.getChildren()), mapB.setPoints(secondCursor.getChildren()));
                                break;
                            }
                            case 3: {
                                Debug.assertTrue(false);
                                break;
                            }
                            default: {
                                Debug.assertTrue(false);
                            }
                        }
                        break;
                    }
                    case 3: {
                        Debug.assertTrue(false);
                        break;
                    }
                    default: {
                        Debug.assertTrue(false);
                    }
                }
                // Meetings flagged by canRemove are taken in pairs: the first is held in anchor,
                // and the second either yields one insertRegion call or discards the pair.
                boolean hasAnchor = false;
                HalfEdge[] anchor = new HalfEdge[]{null, null};
                for (int i = 0; i < result; ++i) {
                    // Both parameters are asserted to lie within their segments, from 0 to 1
                    // inclusive.
                    Debug.assertTrue(classifier.getParams(0)[i] >= 0.0 && classifier.getParams(0)[i] <= 1.0);
                    Debug.assertTrue(classifier.getParams(1)[i] >= 0.0 && classifier.getParams(1)[i] <= 1.0);
                    FloatPoint point = classifier.getPoint(i).toFloatPoint();
                    // integral coordinates are inserted exactly, others by parameter only
                    boolean strict = point.x == MathUtil.round(point.x) && point.y == MathUtil.round(point.y);
                    // fromFirst picks the parameter array for each cursor, so edgeA always comes
                    // from firstCursor's contour and edgeB from secondCursor's; e.g. a meeting at
                    // (3.0, 5.0) gets vertices at that exact point, one at (3.5, 5.0) is placed by
                    // parameter alone.
                    HalfEdge edgeA = strict ? firstCursor.getNode().vertexAt(classifier.getParams(fromFirst ? 1 : 0)[i], point) : firstCursor.getNode().vertexAtSortKey(classifier.getParams(fromFirst ? 1 : 0)[i]);
                    HalfEdge edgeB = strict ? secondCursor.getNode().vertexAt(classifier.getParams(fromFirst ? 0 : 1)[i], point) : secondCursor.getNode().vertexAtSortKey(classifier.getParams(fromFirst ? 0 : 1)[i]);
                    // Edges already in one chain are left alone; otherwise, when findPredecessor
                    // yields a place, crossings between the two vertices are resolved before the
                    // chains are spliced.
                    if (!edgeA.isInChain(edgeB)) {
                        HalfEdge predecessor = edgeA.findPredecessor(edgeB);
                        if (predecessor != null) {
                            edgeA.getVertex().resolveCrossings(edgeB.getVertex());
                            edgeA.splice(edgeB, predecessor);
                        }
                        if (FloatPoint.samePoint(edgeA.getPoint(), edgeB.getPoint())) {
                            edgeA.getVertex().clearDirty();
                            edgeB.getVertex().clearDirty();
                        }
                    }
                    // Meetings that canRemove rejects are still spliced above but never take part
                    // in a pair.
                    if (!classifier.canRemove(i)) continue;
                    if (!hasAnchor) {
                        anchor[0] = edgeA;
                        anchor[1] = edgeB;
                        hasAnchor = true;
                        continue;
                    }
                    // A pair whose two meetings fall on the same vertex of either contour is
                    // dropped without an insert.
                    if (anchor[0].getVertex() == edgeA.getVertex()) {
                        hasAnchor = false;
                        continue;
                    }
                    if (anchor[1].getVertex() == edgeB.getVertex()) {
                        hasAnchor = false;
                        continue;
                    }
                    // After this swap anchor[0] and edgeA come from the classifier's first operand
                    // in every case, since that operand is secondCursor's segment exactly when
                    // fromFirst is set.
                    if (fromFirst) {
                        HalfEdge swap = anchor[0];
                        anchor[0] = anchor[1];
                        anchor[1] = swap;
                        HalfEdge tmp = edgeA;
                        edgeA = edgeB;
                        edgeB = tmp;
                    }
                    // The pair is also dropped when either meeting's first-operand vertex is a
                    // boundary vertex.
                    if (anchor[0].getVertex().isBoundary()) {
                        hasAnchor = false;
                        continue;
                    }
                    if (edgeA.getVertex().isBoundary()) {
                        hasAnchor = false;
                        continue;
                    }
                    clipper.insertRegion(anchor[0], edgeA, anchor[1], edgeB);
                    // hasAnchor is cleared after every second removable meeting, so pairs never
                    // overlap: removable meetings 1 and 2 form one pair, 3 and 4 the next.
                    hasAnchor = false;
                }
            } while (secondCursor.advance());
        } while (firstCursor.advance());
        return true;
    }

    /**
     * True when any contour from node to the end of the parent chain reports hasDegenerate; every
     * contour is visited because the OR does not stop early. node must not be null.
     */
    public static boolean hasFlag(Contour node) {
        boolean any = false;
        do {
            any |= node.hasDegenerate();
        } while ((node = node.getParent()) != null);
        return any;
    }

    /**
     * True only when each contour from node to the end of the parent chain passes allAligned;
     * continue goes to the parent test, and the first failing contour ends the walk with false.
     */
    public static boolean allMarked(Contour node) {
        do {
            if (node.allAligned()) continue;
            return false;
        } while ((node = node.getParent()) != null);
        return true;
    }

    /**
     * Same walk as allMarked, testing allSameSide instead.
     */
    public static boolean allChecked(Contour node) {
        do {
            if (node.allSameSide()) continue;
            return false;
        } while ((node = node.getParent()) != null);
        return true;
    }

    /**
     * Calls finishSegments on node and on each contour after it in the parent chain.
     */
    public static void resetAll(Contour node) {
        do {
            node.finishSegments();
        } while ((node = node.getParent()) != null);
    }

    /**
     * Same walk as allMarked, testing allOpposite; it is the last check of simplifyContour.
     */
    private static boolean allLinked(Contour node) {
        do {
            if (node.allOpposite()) continue;
            return false;
        } while ((node = node.getParent()) != null);
        return true;
    }

    /**
     * Runs the clipper through a fixed sequence of stages and returns false as soon as a checked
     * stage fails, checking node's chain with the helper walks between stages. The region is read
     * before any stage runs and later seeds a second clipper.
     */
    public static boolean simplifyContour(Contour node, PolygonClipper region) {
        ClipState clip = node.getRegion();
        if (!region.verify()) {
            return false;
        }
        if (!PathBoolean.allMarked(node)) {
            return false;
        }
        if (!PathBoolean.allChecked(node)) {
            return false;
        }
        region.normalize();
        if (!region.validate()) {
            return false;
        }
        // processEvents must settle: each round that reports a change spends one unit, so two
        // changing rounds are allowed and a third returns false; only a round with no change moves
        // on.
        int count = 3;
        while (true) {
            boolean[] changed = new boolean[]{false};
            if (!region.processEvents(changed)) {
                return false;
            }
            // Once settled, duplicates are merged; if that merged anything, events are processed
            // once more and the chain is verified and checked again before the edge stages.
            if (!changed[0]) {
                if (region.mergeDuplicates()) {
                    if (!region.processEvents(new boolean[]{false})) {
                        return false;
                    }
                    if (!region.verify()) {
                        return false;
                    }
                    if (!PathBoolean.allMarked(node)) {
                        return false;
                    }
                    PathBoolean.allChecked(node);
                }
                if (!region.verify()) {
                    return false;
                }
                region.updateEdges();
                // When some contour reports a degenerate part, duplicates are merged and the
                // clipper must verify and update its edges successfully once more.
                if (PathBoolean.hasFlag(node)) {
                    region.mergeDuplicates();
                    if (!region.verify()) {
                        return false;
                    }
                    if (!region.updateEdges()) {
                        return false;
                    }
                } else {
                    region.mergeDuplicates();
                }
                region.mergeDuplicates();
                // A second clipper built on the region read at the start serves as a staging area;
                // while it is empty the original clipper is reconnected instead.
                PolygonClipper stage = new PolygonClipper(clip);
                // Allows at most two successful passes: the pass that brings passes to 0 fails, so
                // the stage must be empty after the first or second pass; e.g. a stage empty from
                // the start gives one pass on region, while a stage still non-empty after two
                // passes gives false.
                int passes = 3;
                do {
                    PolygonClipper candidate = stage.isEmpty() ? region : stage;
                    if (!candidate.reconnectEdges()) {
                        return false;
                    }
                    if (!candidate.isValidAgainst(stage)) {
                        return false;
                    }
                    if (--passes <= 0) {
                        return false;
                    }
                } while (!stage.isEmpty());
                // Segments of every contour are finished before the final allOpposite check
                // decides the result.
                PathBoolean.resetAll(node);
                if (!PathBoolean.allLinked(node)) return false;
                return true;
            }
            if (--count == 0) {
                return false;
            }
            PathBoolean.allChecked(node);
        }
    }

    /**
     * Pops regions until one yields a contour to continue with, writing it to result[0] and its
     * start and end into from[0] and to[0]. Returns false only when a connect fails; true with
     * result[0] null means the stack ran dry or no crossing joined the current pair.
     */
    public static boolean nextEdge(List<Region3> stack, Region3[] from, Region3[] to, Contour2[] result) {
        Region3[] out = new Region3[]{null};
        while (!stack.isEmpty()) {
            Region3 top = stack.get(stack.size() - 1);
            stack.removeAt(stack.size() - 1);
            // The walk resumes from the source of the region's last edge, on that point's own
            // vertex.
            from[0] = top.getEdges().getLast().getSource();
            Contour2 owner = from[0].getVertex();
            boolean remaining = true;
            to[0] = null;
            boolean[] remainingArray = new boolean[]{remaining};
            // advanceEdge may write from[0] and to[0]; when it finds no crossing those values are
            // what traceCrossing starts from below.
            Crossing crossing = owner.advanceEdge(from[0], from, to, remainingArray);
            remaining = remainingArray[0];
            if (crossing != null) {
                from[0] = crossing.getFrom();
                to[0] = crossing.getTo();
                // A region that could step is pushed back so a later call continues from it.
                stack.add(top);
                result[0] = crossing.getContour();
                return true;
            }
            // When advanceEdge leaves remaining set the region is dropped and the next one popped.
            if (remaining) continue;
            int sample = 0;
            boolean pending = false;
            int[] weightArray = new int[]{sample};
            boolean[] pendingArray = new boolean[]{pending};
            Crossing entry = PathBoolean.traceCrossing(from[0], to[0], weightArray, pendingArray);
            sample = weightArray[0];
            pending = pendingArray[0];
            // A missing crossing ends the whole search, even with regions left on the stack.
            if (entry == null) {
                result[0] = null;
                return true;
            }
            // A ring with no known winding is given up and the next region popped.
            if (sample == -2147483647) continue;
            int fi = 0;
            int ti = 0;
            // Indices are needed only when no marked crossing was met; an unknown index ends the
            // search with no result, and a flipped contour has its two indices swapped.
            if (pending) {
                Contour2 c = entry.getContour();
                fi = c.indexOf(entry);
                if (fi == -2147483647) {
                    result[0] = null;
                    return true;
                }
                ti = c.nextIndexOf(entry);
                if (ti == -2147483647) {
                    result[0] = null;
                    return true;
                }
                if (c.isFlipped()) {
                    int s = fi;
                    fi = ti;
                    ti = s;
                }
            }
            Contour2 candidate = null;
            Crossing stop = entry;
            // Visits every crossing of the ring except the returned one, which serves as the stop
            // mark; fi and ti are threaded through relinkAll so each crossing starts from the
            // indices the previous one left.
            while ((entry = entry.next()) != stop) {
                Contour2 c = entry.getContour();
                Region3 from2 = entry.getFrom();
                Region3 to2 = entry.getTo();
                int sourceIndex = 0;
                int sourceOffset = 0;
                int targetIndex = 0;
                int targetOffset = 0;
                if (pending) {
                    int[] fiRef = new int[]{fi};
                    int[] tiRef = new int[]{ti};
                    int[] sourceIndexRef = new int[]{sourceIndex};
                    int[] sourceOffsetRef = new int[]{sourceOffset};
                    int[] targetIndexRef = new int[]{targetIndex};
                    int[] targetOffsetRef = new int[]{targetOffset};
                    c.relinkAll(from2, to2, fiRef, tiRef, sourceIndexRef, sourceOffsetRef, targetIndexRef, targetOffsetRef);
                    fi = fiRef[0];
                    ti = tiRef[0];
                    sourceIndex = sourceIndexRef[0];
                    sourceOffset = sourceOffsetRef[0];
                    targetIndex = targetIndexRef[0];
                    targetOffset = targetOffsetRef[0];
                }
                // Stitched crossings are neither candidates nor connected.
                if (c.isStitched(entry)) continue;
                // The first unstitched crossing becomes the result when indices are being rebuilt
                // or its lighter face has a known weight; later crossings are still relinked and
                // connected.
                if (candidate == null && (pending || from2.lighterFace(to2).getWeight() != -2147483647)) {
                    candidate = c;
                    from[0] = from2;
                    to[0] = to2;
                }
                if (pending) {
                    Region3[] dummy = new Region3[]{null};
                    // connect reports a face through a one-element array, and a failing connect
                    // aborts the whole search with false.
                    boolean ok = c.connect(sourceIndex, sourceOffset, targetIndex, targetOffset, entry, dummy);
                    Region3 face = dummy[0];
                    if (!ok) {
                        return false;
                    }
                }
            }
            if (candidate != null) {
                stack.addItem(top);
                result[0] = candidate;
                return true;
            }
        }
        result[0] = null;
        return true;
    }

    /**
     * Same search as nextEdge with fewer indices: the walk starts from the first edge of the
     * popped region on the region's own vertex, only fi is threaded through relinkSimple, and
     * connectSimple cannot abort it. Returns the contour to continue with, or null when the stack
     * ran dry or no crossing joined the pair.
     */
    public static Contour2 nextEdgeSimple(List<Region3> stack, Region3[] from, Region3[] to) {
        while (stack.size() != 0) {
            Region3 top = stack.get_Item(stack.size() - 1);
            stack.removeAt(stack.size() - 1);
            Contour2 owner = top.getVertex();
            from[0] = top.getEdges().getFirst().getSource();
            boolean remaining = true;
            to[0] = null;
            boolean[] remainingArray = new boolean[]{remaining};
            Crossing crossing = owner.advanceEdge(from[0], from, to, remainingArray);
            remaining = remainingArray[0];
            if (crossing != null) {
                from[0] = crossing.getFrom();
                to[0] = crossing.getTo();
                stack.addItem(top);
                return crossing.getContour();
            }
            if (remaining) continue;
            int sample = 0;
            boolean pending = false;
            int[] weightArray = new int[]{sample};
            boolean[] pendingArray = new boolean[]{pending};
            Crossing entry = PathBoolean.traceCrossing(from[0], to[0], weightArray, pendingArray);
            sample = weightArray[0];
            pending = pendingArray[0];
            if (entry == null) {
                return null;
            }
            if (sample == -2147483647) continue;
            int fi = 0;
            if (pending) {
                fi = entry.getContour().indexOf(entry);
            }
            Contour2 candidate = null;
            Crossing stop = entry;
            while ((entry = entry.next()) != stop) {
                Contour2 c = entry.getContour();
                Region3 from2 = entry.getFrom();
                Region3 to2 = entry.getTo();
                int sourceIndex = 0;
                if (pending) {
                    int[] sourceIndexRef = new int[]{sourceIndex};
                    int[] fiRef = new int[]{fi};
                    c.relinkSimple(from2, to2, sourceIndexRef, fiRef);
                    sourceIndex = sourceIndexRef[0];
                    fi = fiRef[0];
                }
                if (c.isStitched(entry)) continue;
                if (candidate == null && (pending || from2.lighterFace(to2).getWeight() != -2147483647)) {
                    candidate = c;
                    from[0] = from2;
                    to[0] = to2;
                }
                if (pending) {
                    Region3[] dummy = new Region3[]{null};
                    c.connectSimple(sourceIndex, fi, entry, dummy);
                    Region3 face = dummy[0];
                }
            }
            if (candidate != null) {
                stack.addItem(top);
                return candidate;
            }
        }
        return null;
    }

    /**
     * Returns the first crossing of the first incomplete contour along the parent chain that has
     * one, or null when none has.
     */
    public static Edge2 findFirstEdge(Contour node) {
        Contour cur = node;
        do {
            if (!cur.isComplete()) {
                Edge2 face = cur.getFirstCrossing();
                if (face != null) {
                    return face;
                }
            }
        } while ((cur = cur.getParent()) != null);
        return null;
    }

    /**
     * Repeatedly picks an available entry and walks from it, writing traversable stretches to sink
     * and discovering further regions through a stack, until no entry is left (true) or a walk,
     * boundary search or connect fails (false). outside, parity and weight are passed unchanged to
     * each contour's traversal test and to advanceRegion.
     */
    public static boolean traceRegion(Contour input, int outside, int parity, int weight, Sweep sink) {
        // twist and pending live across all entries, so their state at the end of one walk carries
        // into the next.
        boolean twist = false;
        boolean pending = false;
        while (true) {
            Edge2 entry = ChannelUtil.findAvailableEntry(input);
            if (entry == null) {
                return true;
            }
            Contour2 current = entry.getVertex();
            Region3 currentStart = entry.getFrom();
            // The entry edge itself serves as the end region of the first step.
            Region3 currentEnd = entry;
            // Each entry gets its own empty stack, which nextEdge consumes as the walk goes on.
            List<Region3> stack = new List<Region3>();
            do {
                if (current.isTraversable(currentStart, currentEnd, parity, weight, outside)) {
                    // Follows consecutive stretches while a twist is in progress or the current
                    // contour is not simple, writing each stretch before moving to the next.
                    while (twist || !current.isSimple()) {
                        Debug.assertTrue(twist || !current.isSimple());
                        boolean pendingBefore = pending;
                        List[] stackRef = new List[]{stack};
                        Region3[] startRef = new Region3[]{currentStart};
                        Region3[] endRef = new Region3[]{currentEnd};
                        boolean[] twistRef = new boolean[]{twist};
                        boolean[] pendingRef = new boolean[]{pending};
                        Contour2 next = current.advanceRegion(stackRef, startRef, endRef, twistRef, pendingRef, outside, parity, weight);
                        stack = stackRef[0];
                        Region3 nextStart = startRef[0];
                        Region3 nextEnd = endRef[0];
                        twist = twistRef[0];
                        pending = pendingRef[0];
                        // At a dead end the current stretch is written only when not twisting, the
                        // sink is tracing, the contour's degree is not 1 and the sink is
                        // unfinished, or else when pending was set before advanceRegion ran;
                        // either way the stretch loop ends.
                        if (next == null) {
                            if (!twist && sink.isTracing() && current.getDegree() != 1 && !sink.isFinished()) {
                                if (!current.walk(currentStart, currentEnd, sink)) {
                                    return false;
                                }
                            } else if (pendingBefore && !current.walk(currentStart, currentEnd, sink)) {
                                return false;
                            }
                            break;
                        }
                        if (!current.walk(currentStart, currentEnd, sink)) {
                            return false;
                        }
                        current = next;
                        currentStart = nextStart;
                        currentEnd = nextEnd;
                        // Stops when the sink is done, or during a twist once the lighter face
                        // between the new ends is free.
                        if (sink.isFinished() || twist && currentStart.lighterFace(currentEnd).isFree()) {
                            break;
                        }
                    }
                    // A closed stretch whose lighter face is not yet free is written once more and
                    // that face removed from the contour.
                    if (current.isClosedAt(currentStart, currentEnd) && !sink.isFinished()) {
                        Edge2 closing = currentStart.lighterFace(currentEnd);
                        if (!closing.isFree()) {
                            if (!current.walk(currentStart, currentEnd, sink)) {
                                return false;
                            }
                            current.removeEdge(closing);
                        }
                    }
                    // Advances the sink once per traversable visit, after any closing stretch.
                    sink.advance();
                } else {
                    // A stretch that is not traversable is not written; its boundary region is
                    // queued once, the visited flag keeping it from being pushed again.
                    Region3[] boundaryRef = new Region3[]{null};
                    if (!current.findBoundary(currentStart, currentEnd, boundaryRef)) {
                        return false;
                    }
                    Region3 next = boundaryRef[0];
                    if (next != null && !next.isVisited()) {
                        next.setVisited(true);
                        stack.add(next);
                    }
                }
                Region3[] startRef = new Region3[]{currentStart};
                Region3[] endRef = new Region3[]{currentEnd};
                Contour2[] contourRef = new Contour2[]{current};
                // nextEdge decides where the walk continues; a null contour ends this entry and
                // the outer loop picks a new one.
                boolean ok = PathBoolean.nextEdge(stack, startRef, endRef, contourRef);
                currentStart = startRef[0];
                currentEnd = endRef[0];
                current = contourRef[0];
                if (!ok) {
                    return false;
                }
            } while (current != null);
        }
    }

    /**
     * Same two-level walk as traceRegion without the traversal parameters, the pending state or
     * failing connects: a stretch is followed when current.isClosedAt holds for it, and a dead end
     * in advanceSimple just ends the stretch loop without writing.
     */
    public static boolean traceSimple(Contour input, Sweep sink) {
        boolean twist = false;
        while (true) {
            Edge2 entry = ChannelUtil.findAvailableEntry(input);
            if (entry == null) {
                return true;
            }
            Contour2 current = entry.getVertex();
            Region3 currentStart = entry.getFrom();
            Region3 currentEnd = entry;
            List<Region3> stack = new List<Region3>();
            do {
                if (current.isClosedAt(currentStart, currentEnd)) {
                    while (twist || !current.isSimple()) {
                        Debug.assertTrue(twist || !current.isSimple());
                        Region3[] startRef = new Region3[]{currentStart};
                        Region3[] endRef = new Region3[]{currentEnd};
                        boolean[] twistRef = new boolean[]{twist};
                        Contour2 next = current.advanceSimple(stack, startRef, endRef, twistRef);
                        Region3 nextStart = startRef[0];
                        Region3 nextEnd = endRef[0];
                        twist = twistRef[0];
                        if (next == null) break;
                        if (!current.walk(currentStart, currentEnd, sink)) {
                            return false;
                        }
                        current = next;
                        currentStart = nextStart;
                        currentEnd = nextEnd;
                        if (sink.isFinished() || twist && currentStart.lighterFace(currentEnd).isFree()) {
                            break;
                        }
                    }
                    if (current.isClosedAt(currentStart, currentEnd) && !sink.isFinished()) {
                        Edge2 closing = currentStart.lighterFace(currentEnd);
                        if (!closing.isFree()) {
                            if (!current.walk(currentStart, currentEnd, sink)) {
                                return false;
                            }
                            current.removeEdge(closing);
                        }
                    }
                    sink.advance();
                } else {
                    Region3[] boundaryRef = new Region3[]{null};
                    if (!current.findBoundary(currentStart, currentEnd, boundaryRef)) {
                        return false;
                    }
                    Region3 next = boundaryRef[0];
                    if (next != null && !next.isVisited()) {
                        next.setVisited(true);
                        stack.addItem(next);
                    }
                }
                Region3[] startRef = new Region3[]{currentStart};
                Region3[] endRef = new Region3[]{currentEnd};
                current = PathBoolean.nextEdgeSimple(stack, startRef, endRef);
                currentStart = startRef[0];
                currentEnd = endRef[0];
            } while (current != null);
        }
    }

    /**
     * Walks from the first crossing of each incomplete contour in the chain using advanceLoop,
     * writing each stretch to sink, with no stack or region discovery.
     */
    public static boolean traceLoop(Contour input, Sweep sink) {
        boolean twist = false;
        // upper bound on steps so a broken ring cannot loop forever
        int budget = 1000000;
        while (true) {
            Edge2 entry = PathBoolean.findFirstEdge(input);
            if (entry == null) {
                return true;
            }
            Contour2 current = entry.getVertex();
            Region3 currentStart = entry.getFrom();
            Region3 currentEnd = entry;
            do {
                if (--budget < 0) {
                    return false;
                }
                // A contour that is simple while not twisting is not walked at all; the checks
                // after the loop then apply to the entry's own pair.
                if (!twist && current.isSimple()) break;
                Debug.assertTrue(twist || !current.isSimple());
                Region3[] startRef = new Region3[]{currentStart};
                Region3[] endRef = new Region3[]{currentEnd};
                boolean[] twistRef = new boolean[]{twist};
                Contour2 next = current.advanceLoop(startRef, endRef, twistRef);
                Region3 nextStart = startRef[0];
                Region3 nextEnd = endRef[0];
                twist = twistRef[0];
                if (next == null) break;
                if (!current.walk(currentStart, currentEnd, sink)) {
                    return false;
                }
                current = next;
                currentStart = nextStart;
                currentEnd = nextEnd;
            } while (!sink.isFinished() && (!twist || !currentStart.lighterFace(currentEnd).isFree()));
            // Unless the sink has finished, a walk must end on a free lighter face; otherwise the
            // call fails.
            if (!sink.isFinished() && !currentStart.lighterFace(currentEnd).isFree()) {
                return false;
            }
            sink.advance();
        }
    }
}
