/*
 * Splits integer rectangles into lists of smaller ones: tile cuts an area into a row-major grid of
 * blocks no larger than a given size, and subtract returns the pieces of one rectangle that remain
 * after removing another. subtract classifies the overlap by counting how many corners of the
 * excluded rectangle lie inside the source. When none do, it counts how many source corners fall
 * inside the excluded rectangle grown by one, then emits up to four strips for the case found.
 * Every subtract piece passes through a private collector that drops pieces with non-positive
 * width or height and stores copies. Each call builds and returns a new list.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

public final class RectangleSplitter {
    private RectangleSplitter() {
    }

    /**
     * Only the width and height of x1 are used. For example, tiling x=(10,20,5,3) with a 2x2 size
     * gives a first row at x offsets 0, 2 and 4 with widths 2, 2 and 1 and height 2. The second
     * row starts at y offset 2, and its height is clipped to 1. That makes six tiles whose areas
     * add up to 15.
     */
    public static List<RectangleInt> tile(RectangleInt x, RectangleInt x1) {
        List<RectangleInt> list = new List<>();
        int width = x.getWidth();
        int height = x.getHeight();
        // The loop ends once the summed tile areas reach this value, so a zero width or height
        // produces no tiles.
        int area = width * height;
        int xPos = 0;
        int yPos = 0;
        int xShift;
        int yShift;

        // Walks the area row by row, each tile at most the size of x1 and clipped to x
        for (int coveredSquare = 0; coveredSquare < area; coveredSquare += xShift * yShift) {

            // Reset on every iteration because the previous tile may have been clipped at the row
            // or column end.
            xShift = MathUtil.min(x.getWidth(), x1.getWidth());
            yShift = MathUtil.min(x.getHeight(), x1.getHeight());

            // Clips the last column so tiles do not extend past x's right edge.
            if (xPos + xShift > width) {
                xShift = width - xPos;
            }

            // Clips the last row so tiles do not extend past x's bottom edge.
            if (yPos + yShift > height) {
                yShift = height - yPos;
            }

            // Positions are tracked relative to x and translated to absolute coordinates here.
            list.addItem(new RectangleInt(xPos + x.getLeft(),
                    yPos + x.getTop(), xShift, yShift));

            boolean isNewLine = false;

            // At the row end xPos resets to zero; xShift already equals the clipped width, so the
            // area added to coveredSquare matches the tile just emitted.
            if (xPos + xShift >= width) {
                xShift = width - xPos;
                xPos = 0;
                isNewLine = true;
            } else {
                xPos += xShift;
            }

            // yPos advances by the row height only after a row is finished, so every tile in a row
            // shares the same top.
            if (isNewLine) {
                if (yPos + yShift >= height) {
                    yShift = height - yPos;
                }

                yPos += yShift;
            }
        }

        return list;
    }

    /**
     * Returns the parts of r not covered by excluded. For example, r=(0,0,10,10) and
     * excluded=(3,3,4,4) leave a top band (0,0,10,3), left (0,3,3,4), right (7,3,3,4) and bottom
     * band (0,7,10,3), totalling 84 = 100 - 16.
     */
    public static List<RectangleInt> subtract(RectangleInt r, RectangleInt excluded) {
        RectangleCollector collector = new RectangleCollector();

        // Uses RectangleInt.isEmpty, so only an all-zero rectangle short-circuits here, returning
        // an empty list.
        if (r.isEmpty() || excluded.isEmpty()) {
            return collector.getRectangles();
        }

        // Ends early with an empty list when there is no overlap or when excluded covers all of r.
        if (!r.intersects(excluded) || excluded.containsRect(r)) {
            return collector.getRectangles();
        }

        // Corners are ordered top-left, top-right, bottom-right, bottom-left, and every index
        // below relies on that order. Because contains is half-open, the right and bottom corners
        // of excluded count as inside only when they lie strictly before r's far edges.
        IntPoint[] points = getCorners(excluded);
        // Number of corners of the excluded rectangle lying inside r
        int insidePointPosCount = 0;

        for (IntPoint p : points) {
            if (r.contains(p)) {
                insidePointPosCount++;
            }
        }

        // All four corners inside means excluded is a hole in r: emit a full-width top band,
        // pieces left and right of the hole, and a full-width bottom band.
        switch (insidePointPosCount) {
            case 4:
                collector.add(new RectangleInt(r.getLeftEdge(),
                        r.getTopEdge(),
                        r.getWidth(),
                        excluded.getTopEdge() - r.getTopEdge()));
                collector.add(new RectangleInt(r.getLeftEdge(),
                        excluded.getTopEdge(),
                        excluded.getLeftEdge() - r.getLeftEdge(),
                        excluded.getHeight()));
                collector.add(new RectangleInt(excluded.getRight(),
                        excluded.getTopEdge(),
                        r.getRight() - excluded.getRight(),
                        excluded.getHeight()));
                collector.add(new RectangleInt(r.getLeftEdge(),
                        excluded.getBottom(),
                        r.getWidth(),
                        r.getBottom() - excluded.getBottom()));

                return collector.getRectangles();

            // Two corners inside means one side of excluded sticks out of r; for a rectangle the
            // two inside corners are adjacent.
            case 2:
                if (r.contains(points[0])) {
                    // Both top corners inside, so excluded hangs off r's bottom: keep the top band
                    // plus the columns left and right of it down to r's bottom.
                    if (r.contains(points[1])) {
                        collector.add(new RectangleInt(r.getLeftEdge(),
                                r.getTopEdge(),
                                r.getWidth(),
                                excluded.getTopEdge() - r.getTopEdge()));

                        collector.add(new RectangleInt(r.getLeftEdge(),
                                excluded.getTopEdge(),
                                excluded.getLeftEdge() - r.getLeftEdge(),
                                r.getBottom() - excluded.getTopEdge()));

                        collector.add(new RectangleInt(excluded.getRight(),
                                excluded.getTopEdge(),
                                r.getRight() - excluded.getRight(),
                                r.getBottom() - excluded.getTopEdge()));
                    } else {
                        // Top-left and bottom-left inside, so excluded hangs off r's right: keep
                        // the top band, the piece left of excluded and the bottom band.
                        collector.add(new RectangleInt(r.getLeftEdge(),
                                r.getTopEdge(),
                                r.getWidth(),
                                excluded.getTopEdge() - r.getTopEdge()));

                        collector.add(new RectangleInt(r.getLeftEdge(),
                                excluded.getTopEdge(),
                                excluded.getLeftEdge() - r.getLeftEdge(),
                                excluded.getHeight()));

                        collector.add(new RectangleInt(r.getLeftEdge(),
                                excluded.getBottom(),
                                r.getWidth(),
                                r.getBottom() - excluded.getBottom()));
                    }
                    return collector.getRectangles();
                }

                // Top-right and bottom-right inside, so excluded hangs off r's left: keep the top
                // band, the piece right of excluded and the bottom band.
                if (r.contains(points[1])) {
                    collector.add(new RectangleInt(r.getLeftEdge(),
                            r.getTopEdge(),
                            r.getWidth(),
                            excluded.getTopEdge() - r.getTopEdge()));

                    collector.add(new RectangleInt(excluded.getRight(),
                            excluded.getTopEdge(),
                            r.getRight() - excluded.getRight(),
                            excluded.getHeight()));

                    collector.add(new RectangleInt(r.getLeftEdge(),
                            excluded.getBottom(),
                            r.getWidth(),
                            r.getBottom() - excluded.getBottom()));

                    return collector.getRectangles();
                }

                // Only the bottom corners can remain, so excluded hangs off r's top: keep the
                // columns beside it from r's top to excluded's bottom, plus the bottom band.
                collector.add(new RectangleInt(r.getLeftEdge(),
                        r.getTopEdge(),
                        excluded.getLeftEdge() - r.getLeftEdge(),
                        excluded.getBottom() - r.getTopEdge()));

                collector.add(new RectangleInt(excluded.getRight(),
                        r.getTopEdge(),
                        r.getRight() - excluded.getRight(),
                        excluded.getBottom() - r.getTopEdge()));

                collector.add(new RectangleInt(r.getLeftEdge(),
                        excluded.getBottom(),
                        r.getWidth(),
                        r.getBottom() - excluded.getBottom()));

                return collector.getRectangles();

            // One corner inside means excluded overlaps a corner region of r, and two pieces
            // remain.
            case 1:
                // Top-left inside, so excluded covers r's bottom-right: keep the full top band and
                // the piece left of excluded down to r's bottom.
                if (r.contains(points[0])) {
                    collector.add(new RectangleInt(r.getLeftEdge(),
                            r.getTopEdge(),
                            r.getWidth(),
                            excluded.getTopEdge() - r.getTopEdge()));

                    collector.add(new RectangleInt(r.getLeftEdge(),
                            excluded.getTopEdge(),
                            excluded.getLeftEdge() - r.getLeftEdge(),
                            r.getBottom() - excluded.getTopEdge()));

                    return collector.getRectangles();
                }

                // Top-right inside, so excluded covers r's bottom-left: keep the top band and the
                // piece right of excluded down to r's bottom.
                if (r.contains(points[1])) {
                    collector.add(new RectangleInt(r.getLeftEdge(),
                            r.getTopEdge(),
                            r.getWidth(),
                            excluded.getTopEdge() - r.getTopEdge()));

                    collector.add(new RectangleInt(excluded.getRight(),
                            excluded.getTopEdge(),
                            r.getRight() - excluded.getRight(),
                            r.getBottom() - excluded.getTopEdge()));

                    return collector.getRectangles();
                }

                // Bottom-right inside, so excluded covers r's top-left: keep the piece right of
                // excluded from r's top to excluded's bottom, plus the bottom band.
                if (r.contains(points[2])) {
                    collector.add(new RectangleInt(excluded.getRight(),
                            r.getTopEdge(),
                            r.getRight() - excluded.getRight(),
                            excluded.getBottom() - r.getTopEdge()));

                    collector.add(new RectangleInt(r.getLeftEdge(),
                            excluded.getBottom(),
                            r.getWidth(),
                            r.getBottom() - excluded.getBottom()));

                    return collector.getRectangles();
                }

                // Only the bottom-left corner is inside, so excluded covers r's top-right: keep
                // the piece left of excluded and the bottom band.
                collector.add(new RectangleInt(r.getLeftEdge(),
                        r.getTopEdge(),
                        excluded.getLeftEdge() - r.getLeftEdge(),
                        excluded.getBottom() - r.getTopEdge()));

                collector.add(new RectangleInt(r.getLeftEdge(),
                        excluded.getBottom(),
                        r.getWidth(),
                        r.getBottom() - excluded.getBottom()));

                return collector.getRectangles();

            case 0:
                // Excluded rectangle grown by one so corners on its far edges are counted
                RectangleInt rEx = new RectangleInt(excluded.getLeftEdge(),
                        excluded.getTopEdge(),
                        excluded.getWidth() + 1,
                        excluded.getHeight() + 1);

                // From here on points holds r's corners, not excluded's, in the same order.
                points = getCorners(r);
                int insideRectPosCount = 0;

                for (IntPoint p : points) {
                    if (rEx.contains(p)) {
                        insideRectPosCount++;
                    }
                }

                // Two of r's corners inside rEx means excluded covers one whole side of r, so a
                // single piece remains.
                switch (insideRectPosCount) {
                    case 2:
                        // r's top-left lies inside excluded. If top-right is also in rEx, the top
                        // is covered and the bottom band remains; otherwise the left side is
                        // covered and the part right of excluded remains.
                        if (excluded.contains(points[0])) {
                            if (rEx.contains(points[1])) {
                                collector.add(new RectangleInt(r.getLeftEdge(),
                                        excluded.getBottom(),
                                        r.getWidth(),
                                        r.getBottom() - excluded.getBottom()));
                            } else {
                                collector.add(new RectangleInt(excluded.getRight(),
                                        r.getTopEdge(),
                                        r.getRight() - excluded.getRight(),
                                        r.getHeight()));
                            }

                            return collector.getRectangles();
                        }

                        // r's top-right is covered, so the right side of r is under excluded, and
                        // only the part left of it remains.
                        if (rEx.contains(points[1])) {
                            collector.add(new RectangleInt(r.getLeftEdge(),
                                    r.getTopEdge(),
                                    excluded.getLeftEdge() - r.getLeftEdge(),
                                    r.getHeight()));

                            return collector.getRectangles();
                        }

                        // The remaining covered pair is r's bottom corners, so only the band above
                        // excluded remains.
                        collector.add(new RectangleInt(r.getLeftEdge(),
                                r.getTopEdge(),
                                r.getWidth(),
                                excluded.getTopEdge() - r.getTopEdge()));

                        return collector.getRectangles();

                    // Neither rectangle has a corner inside the other, so excluded crosses r as a
                    // band. When excluded starts right of r's left edge it is a vertical band,
                    // leaving left and right columns; otherwise it is horizontal, leaving top and
                    // bottom bands. For example, r=(0,0,10,10) and excluded=(4,-5,2,20) leave
                    // (0,0,4,10) and (6,0,4,10).
                    case 0:
                        if (excluded.getLeftEdge() > r.getLeftEdge()) {
                            collector.add(new RectangleInt(r.getLeftEdge(),
                                    r.getTopEdge(),
                                    excluded.getLeftEdge() - r.getLeftEdge(),
                                    r.getHeight()));

                            collector.add(new RectangleInt(excluded.getRight(),
                                    r.getTopEdge(),
                                    r.getRight() - excluded.getRight(),
                                    r.getHeight()));
                        } else {
                            collector.add(new RectangleInt(r.getLeftEdge(),
                                    r.getTopEdge(),
                                    r.getWidth(),
                                    excluded.getTopEdge() - r.getTopEdge()));

                            collector.add(new RectangleInt(r.getLeftEdge(),
                                    excluded.getBottom(),
                                    r.getWidth(),
                                    r.getBottom() - excluded.getBottom()));
                        }

                        return collector.getRectangles();

                    // Counts not handled above throw, with the same message as the outer switch.
                    default:
                        throw new TiffReadException("Unexpected number of vertex.");
                }

            // Any other count of excluded corners inside r, such as 3, throws.
            default:
                throw new TiffReadException("Unexpected number of vertex.");
        }
    }

    /**
     * Returns corners as top-left, top-right, bottom-right, bottom-left, with the right and bottom
     * corners on the exclusive far edges.
     */
    private static IntPoint[] getCorners(RectangleInt x) {
        return new IntPoint[]{
                new IntPoint(x.getLeftEdge(), x.getTopEdge()),
                new IntPoint(x.getRight(), x.getTopEdge()),
                new IntPoint(x.getRight(), x.getBottom()),
                new IntPoint(x.getLeftEdge(), x.getBottom())
        };
    }

    /**
     * Accumulates subtract's pieces so each branch can add strips without checking their size.
     */
    private static class RectangleCollector {
        private final List<RectangleInt> rectangles = new List<>();

        public final List<RectangleInt> getRectangles() {
            return rectangles;
        }

        /**
         * Strips whose size comes out zero or negative are dropped, which lets the branches above
         * emit bands that collapse when edges coincide.
         */
        public final void add(RectangleInt r) {
            if (r.getWidth() <= 0 || r.getHeight() <= 0) {
                return;
            }

            // Stores a copy, so later changes to the caller's instance do not alter the list.
            rectangles.addItem(r.copy());
        }
    }
}
