/*
 * Finds shapes in a slide object tree that are largely overlapped by later-numbered shapes and
 * either removes them from their parent or clears brush colors that fall in a given range. layout
 * climbs to the tree root, reads bounds, threshold index and optional colors from the settings,
 * then runs collectShapes, computeLevels and assignLevels in that order over the shared shapes
 * list. collectShapes numbers each path, text run, page size or slide meeting the bounds;
 * computeLevels measures coverage and stacks nodes into levels; assignLevels walks levels upward,
 * acting on nodes until coverage falls short.
 */
package com.aspose.drawing.internal.encode;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.geometry2.GeometryConverter2;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.PathState;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.pathmodel.BoundsCalculator;
import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.FormattedItem;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Each layout call rebuilds shapes and maxLevel and overwrites the threshold and colors, so
 * results reflect only the latest call.
 */
public class ShapeHierarchy {
    /**
     * Nodes from the latest layout, in collection order until computeLevels sorts them by level
     * and then number.
     */
    private List<ShapeNode> shapes = new List<ShapeNode>();
    /**
     * Highest node level; assignLevels stops on reaching any node at this level, so the topmost
     * nodes are never removed or recolored.
     */
    private int maxLevel;
    /**
     * Copy of the settings bounds; nodes that miss it are dropped and the rest are clipped to it.
     */
    private final RectangleFloat unionBounds = new RectangleFloat();
    /**
     * Covered percent that a level's first child must exceed for assignLevels to continue; layout
     * derives it from the settings index.
     */
    private int levelThreshold = 75;
    /**
     * With endMatrix, the two colors whose per-channel minimum and maximum bound the range
     * isWithinRange tests.
     */
    private final com.aspose.drawing.internal.imaging2.ArgbColor startMatrix = new com.aspose.drawing.internal.imaging2.ArgbColor();
    private final com.aspose.drawing.internal.imaging2.ArgbColor endMatrix = new com.aspose.drawing.internal.imaging2.ArgbColor();
    /**
     * A pair whose overlap is under this percent of both shapes' areas is not treated as
     * overlapping.
     */
    private static final float MIN_OVERLAP_PERCENT = 6.0f;
    
    /**
     * True when the settings supply a start color; assignLevels then clears matching brush colors
     * instead of removing shapes.
     */
    private boolean hasTransform;
    
    public final void layout(SlideObject root, PathState settings) {
        // Throws before any state is touched, so a failed call leaves the previous results in
        // place.
        RectangleFloat bounds = settings.getBounds();
        if (bounds == null)
            throw new NullReferenceException("Bounds cannot be null");

        // Works on the whole tree, not only on the subtree passed in.
        root = findRoot(root);

        Integer settingsIndex = settings.getIndex();
        if (settingsIndex == null)
            settingsIndex = 25; 

        // Index null defaults to 25. The threshold is 100 minus the index clamped to 0..100,
        // floored at 10: index 25 gives 75, index 0 gives 100, and index 95 gives 5, raised to 10.
        levelThreshold = 100 - MathUtil.maxInt(0, MathUtil.minInt(settingsIndex, 100));
        levelThreshold = MathUtil.maxInt(10, levelThreshold);

        shapes = new List<ShapeNode>();
        maxLevel = 0;
        bounds.copyTo(this.unionBounds);

        com.aspose.drawing.internal.imaging2.ArgbColor startMatrix = settings.getStartShape();
        hasTransform = false;
        // With only a start color, it is copied to the end color too, so the range is that single
        // color.
        if (startMatrix != null) {
            hasTransform = true;
            startMatrix.copyTo(this.startMatrix);
            com.aspose.drawing.internal.imaging2.ArgbColor endMatrix = settings.getEndShape();
            if (endMatrix != null) {
                endMatrix.copyTo(this.endMatrix);
            } else {
                this.startMatrix.copyTo(this.endMatrix);
            }
        }

        // Collection starts at the root with a fresh matrix; each FormattedItem below multiplies
        // in its own matrix.
        Matrix2 transform = new Matrix2();
        collectShapes(root, transform);

        computeLevels();
        assignLevels();
    }

    /**
     * Climbs parent links until a node has no parent or is its own parent; returns null only when
     * given null.
     */
    private static SlideObject findRoot(SlideObject root) {
        SlideObject current = root;
        while (current != null) {
            SlideObject parent = current.getParent();
            if (parent == null || parent == current)
                return current;
            current = parent;
        }

        return null;
    }

    private void collectShapes(SlideObject shape, Matrix2 transform) {
        // Works on a copy so sibling subtrees each start from the parent's matrix rather than from
        // one another's.
        Matrix2 transformation = transform.copy();

        if (TypeHelper.isInstance(shape, FormattedItem.class)
                && TypeHelper.as(shape, FormattedItem.class).getMatrix() != null)
            transformation.multiply(TypeHelper.as(shape, FormattedItem.class).getMatrix(), 0);

        // Only these four kinds become nodes; any object that is a CompositeNode, node or not, is
        // also descended into below.
        if (TypeHelper.isInstance(shape, StyledPath.class) || TypeHelper.isInstance(shape, TextRun.class)
                || TypeHelper.isInstance(shape, PageSize.class) || TypeHelper.isInstance(shape, Slide.class)) {
            ShapeNode node = new ShapeNode();
            if (TypeHelper.isInstance(shape, StyledPath.class) || TypeHelper.isInstance(shape, Slide.class)
                    || TypeHelper.isInstance(shape, TextRun.class)) {
                // Starts from an inverted box for adjustPoints to widen; width and height are
                // floored at 1 so a point or line still gets an area.
                PointF curMin = new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
                PointF curMax = new PointF(-Float.MAX_VALUE, -Float.MAX_VALUE);
                PointF[] rcMin = new PointF[] { curMin };
                PointF[] rcMax = new PointF[] { curMax };
                shape.adjustPoints(rcMin, rcMax, transformation);
                curMin = rcMin[0];
                curMax = rcMax[0];
                node.setBounds(new RectangleFloat(curMin.getX(), curMin.getY(),
                        MathUtil.maxFloat(1.0f, MathUtil.abs((curMax.getX() - curMin.getX()))),
                        MathUtil.maxFloat(1.0f, MathUtil.abs((curMax.getY() - curMin.getY())))));
            } else if (TypeHelper.isInstance(shape, PageSize.class)) {
                // Page sizes are measured by BoundsCalculator without the accumulated matrix.
                BoundsCalculator boundsCalc = new BoundsCalculator();
                node.setBounds(GeometryConverter2.toInternalRect(boundsCalc.measure(shape)));
            }

            RectangleFloat bounds = node.getBounds();

            if (bounds.intersects(this.unionBounds)) {
                node.setBounds(RectangleFloat.intersect(this.unionBounds, bounds));

                // Numbers start at 1 and follow depth-first order of kept nodes; computeLevels
                // treats the higher number as the covering side of a pair.
                node.setNumber(shapes.size() + 1);
                node.setShape(shape);
                // bounds is the node's own rectangle object, so after setBounds overwrote it with
                // the clipped rectangle this is the clipped area.
                node.setArea(bounds.getWidth() * bounds.getHeight());
                shapes.addItem(node);
            }
        }

        CompositeNode composite = TypeHelper.as(shape, CompositeNode.class);
        if (composite == null)
            return;

        // Children inherit this object's accumulated matrix.
        for (int i = 0; i < composite.getChildCount(); i++) {
            collectShapes(composite.getChild(i), transformation);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        for (ShapeNode s : shapes) sb.append(s.toString());
        return sb.toString();
    }

    private void computeLevels() {
        // Both loops run in number order here, since sorting happens only at the end, so each
        // intersecting pair is seen from both sides.
        for (ShapeNode i : shapes) {
            List<RectangleFloat> list = new List<RectangleFloat>();
            for (ShapeNode j : shapes) {
                if (j == i)
                    continue;

                if (i.getBounds().intersects(j.getBounds())) {
                    RectangleFloat overlap = RectangleFloat.intersect(i.getBounds(), j.getBounds());

                    float overlapArea = overlap.getWidth() * overlap.getHeight();

                    // When i has zero area the percent test is skipped and any intersecting pair
                    // counts.
                    if (i.getArea() > 0) {
                        // skip the pair when neither shape is covered by at least 6%
                        float maxOverlapPercent = MathUtil.maxFloat((overlapArea * 100.0f / j.getArea()),
                                overlapArea * 100.0f / i.getArea());

                        if (maxOverlapPercent < MIN_OVERLAP_PERCENT)
                            continue;
                    }

                    // A later-numbered j covers i: the overlap adds to i's covered area, less
                    // parts already counted through earlier overlaps in list, and j is lifted at
                    // least one level above i. For i of area 100, a first overlap of 30 gives
                    // percent 30; a second overlap of 20 sharing 10 with the first adds 10, giving
                    // 40.
                    if (j.getNumber() > i.getNumber()) {
                        float coveredArea = overlapArea;
                        
                        Iterator<RectangleFloat> recIterator = list.iterator();
                        try {
                            while (recIterator.hasNext()) {
                                RectangleFloat rec = recIterator.next();
                                if (rec.intersects(overlap)) {
                                    RectangleFloat r =
                                        RectangleFloat.intersect(rec, overlap);
                                    float delta =
                                        r.getWidth() * r.getHeight();
                                    coveredArea -= delta;
                                    if (coveredArea <= 0)
                                        break;
                                }
                            }
                        } finally {
                            if (TypeHelper.isInstanceOf(recIterator, Disposable.class))
                                ((Disposable) recIterator).dispose();
                        }

                        // Subtraction is pairwise, so overlapping earlier rectangles can drive the
                        // sum below zero; clamping keeps a pair from lowering coverage.
                        if (coveredArea < 0)
                            coveredArea = 0;

                        list.addItem(overlap);
                        i.setCoveredArea(i.getCoveredArea() + coveredArea);
                        i.setPercent((i.getCoveredArea() * 100.0f) / i.getArea());
                        j.setLevel(MathUtil.maxInt((i.getLevel() + 1), j.getLevel()));
                        i.getParents().addItem(j);
                    } else {
                        // An earlier-numbered j becomes a child; inserting at the front leaves the
                        // highest-numbered earlier overlap at index 0, the child assignLevels
                        // checks.
                        i.getChildren().insertItem(0, j);
                    }
                }
            }
        }

        // Lifts each node with children to one above its highest child, reading levels already
        // changed earlier in this same pass.
        for (ShapeNode i : shapes) {
            if (i.getChildren().isEmpty())
                continue;

            int largestChildLevel = 0;
            for (ShapeNode j : i.getChildren())
                largestChildLevel = Math.max(largestChildLevel, j.level);

            i.setLevel(largestChildLevel + 1);
        }

        int maxLevel = 0;
        for (ShapeNode i : shapes) maxLevel = Math.max(maxLevel, i.level);
        this.maxLevel = maxLevel;

        // After sorting, each level's nodes come together, lowest level first and in number order
        // within a level.
        shapes.sort(new BoundsComparator());
    }

    private void assignLevels() {

        int lastLevel = 0;
        // nodes are sorted by level; stop at a higher level whose first child is not covered enough, or at the top level
        for (ShapeNode i : shapes) {
            // Only the first node met at each new level is checked; later nodes of the same level
            // pass unchecked. With threshold 75 that child needs more than 75 percent covered. If
            // maxLevel is 0 the first node already ends the walk, so nothing changes.
            if (i.getLevel() > lastLevel
                    && !(i.getChildren().get_Item(0).getPercent() > levelThreshold)
                    || i.getLevel() >= this.maxLevel)
                return;

            // A shape whose parent is not a CompositeNode stays where it is.
            if (!hasTransform) {
                SlideObject p = i.getShape();
                CompositeNode composite = TypeHelper.as(p.getParent(),
                        CompositeNode.class);
                if (composite != null)
                    composite.removeChild(p);
            } else {
                applyTransform(i);
            }

            lastLevel = i.getLevel();
        }
    }

    /**
     * Only StyledPath shapes with a brush change. Type codes 0 to 4 choose the brush class to cast
     * to, each color in range becomes the empty color, and any other code throws
     * ArgumentOutOfRangeException.
     */
    private void applyTransform(ShapeNode node) {
        SlideObject shape = node.getShape();
        StyledPath path;
        path = TypeHelper.as(shape, StyledPath.class);
        if (path == null)
            return;

        Brush2 brush = path.getBrush();
        if (brush == null)
            return;

        switch (brush.getType()) {
            case 0 :
                PaintBrush paintBrush = (PaintBrush) brush;
                if (isWithinRange(paintBrush.getPaint()))
                    paintBrush.setPaint(ArgbColor.getEmpty());
                break;

            case 1 :
                HatchBrush2 hatchBrush = (HatchBrush2) brush;
                if (isWithinRange(hatchBrush.getBackgroundColor()))
                    hatchBrush.setBackgroundColor(ArgbColor.getEmpty());
                if (isWithinRange(hatchBrush.getForegroundColor()))
                    hatchBrush.setForegroundColor(ArgbColor.getEmpty());
                break;

            case 2 :
                ImageBrush texturedBrush = (ImageBrush) brush;
                ArgbColor[] pixels = texturedBrush.getPaints();
                if (pixels != null) {
                    for (int n = 0; n < pixels.length; n++) {
                        if (isWithinRange(pixels[n]))
                            pixels[n] = ArgbColor.getEmpty();
                    }
                }
                break;

            case 3 :
                Path pathGradient = (Path) brush;
                if (isWithinRange(pathGradient.getFill()))
                    pathGradient.setFill(ArgbColor.getEmpty());
                if (isWithinRange(pathGradient.getStroke()))
                    pathGradient.setStroke(ArgbColor.getEmpty());

                if (pathGradient.getEntries() != null) {
                    for (int m = 0; m < pathGradient.getEntries().length; m++) {
                        if (isWithinRange(pathGradient.getEntries()[m].getPaint()))
                            pathGradient.getEntries()[m].setPaint(ArgbColor.getEmpty());
                    }
                }
                break;

            case 4 :
                Segment lineGradient = (Segment) brush;
                if (isWithinRange(lineGradient.getPaint()))
                    lineGradient.setPaint(ArgbColor.getEmpty());

                if (lineGradient.getEntries() != null) {
                    for (int n = 0; n < lineGradient.getEntries().length; n++) {
                        if (isWithinRange(lineGradient.getEntries()[n].getPaint()))
                            lineGradient.getEntries()[n]
                                .setPaint(ArgbColor.getEmpty());
                    }
                }

                if (lineGradient.getPaints() != null) {
                    for (int c = 0; c < lineGradient.getPaints().length; c++) {
                        if (isWithinRange(lineGradient.getPaints()[c]))
                            lineGradient.getPaints()[c] = ArgbColor.getEmpty();
                    }
                }
                break;

            default :
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Alpha is not compared and a null color never matches. Start (10, 90, 0) and end (30, 60, 0)
     * give red 10..30, green 60..90 and blue 0; target (20, 70, 0) matches, (20, 70, 5) does not.
     */
    private boolean isWithinRange(ArgbColor target) {
        if (target == null)
            return false;

        byte rMin = MathUtil.minByte(startMatrix.getRed(), endMatrix.getRed());
        byte gMin = MathUtil.minByte(startMatrix.getGreen(), endMatrix.getGreen());
        byte bMin = MathUtil.minByte(startMatrix.getBlue(), endMatrix.getBlue());

        byte rMax = MathUtil.maxByte(startMatrix.getRed(), endMatrix.getRed());
        byte gMax = MathUtil.maxByte(startMatrix.getGreen(), endMatrix.getGreen());
        byte bMax = MathUtil.maxByte(startMatrix.getBlue(), endMatrix.getBlue());

        // the signed bytes are converted to unsigned values when comparing
        return (target.getR() <= (rMax & 0xff)
                && target.getR() >= (rMin & 0xff)
                && target.getG() <= (gMax & 0xff)
                && target.getG() >= (gMin & 0xff)
                && target.getB() <= (bMax & 0xff)
                && target.getB() >= (bMin & 0xff));
    }
    
    /**
     * Orders by level, then number, with null before any node; this gives assignLevels its
     * level-by-level walk.
     */
    private static class BoundsComparator implements Comparator {
        public final int compareNodes(ShapeNode n1, ShapeNode n2) {
            if (ObjectUtils.referenceEquals(n1, n2))
                return 0;
            else if (ObjectUtils.referenceEquals(null, n2))
                return 1;
            else if (ObjectUtils.referenceEquals(null, n1))
                return -1;

            int levelComparison = NumberFormatter.compare(n1.getLevel(),
                    n2.getLevel());
            if (levelComparison != 0)
                return levelComparison;

            return NumberFormatter.compare(n1.getNumber(), n2.getNumber());
        }

        @Override
        public int compare(Object x, Object y) {
            return compareNodes((ShapeNode) x, (ShapeNode) y);
        }
    }   
   
    /**
     * percent is coveredArea as a share of area; children are overlapping earlier-numbered nodes,
     * parents the later-numbered nodes that cover this one.
     */
    private static class ShapeNode {
        private int number;
        private final RectangleFloat bounds = new RectangleFloat();
        private SlideObject shape;
        private float area;
        private float coveredArea;
        private float percent;
        private int level;
        private final List<ShapeNode> children = new List<ShapeNode>();
        private final List<ShapeNode> parents = new List<ShapeNode>();

        public final int getNumber() {
            return this.number;
        }

        public final void setNumber(int value) {
            this.number = value;
        }

        public final RectangleFloat getBounds() {
            return this.bounds;
        }

        /**
         * Copies into the node's own rectangle, so getBounds keeps returning the same object.
         */
        public final void setBounds(com.aspose.drawing.internal.imaging2.RectangleFloat value) {
            value.copyTo(this.bounds);
        }

        public final SlideObject getShape() {
            return this.shape;
        }

        public final void setShape(SlideObject value) {
            this.shape = value;
        }

        public final float getArea() {
            return this.area;
        }

        public final void setArea(float value) {
            this.area = value;
        }

        public final float getCoveredArea() {
            return this.coveredArea;
        }

        public final void setCoveredArea(float value) {
            this.coveredArea = value;
        }

        public final float getPercent() {
            return this.percent;
        }

        public final void setPercent(float value) {
            this.percent = value;
        }

        public final List<ShapeNode> getChildren() {
            return this.children;
        }

        public final List<ShapeNode> getParents() {
            return this.parents;
        }

        public final int getLevel() {
            return this.level;
        }

        public final void setLevel(int value) {
            this.level = value;
        }

        /**
         * The outer toString joins these strings with no separator.
         */
        @Override
        public String toString() {
            return StringFormatter.format("{0}: Number:{1} Bounds:{2} Percent:{3} Level:{4}",
                  new Object[] { ObjectUtils.toDisplayString(this.shape), Integer.valueOf(this.number),
                  this.bounds, Float.valueOf(this.percent), Integer.valueOf(this.level) });
        }
    }
}
