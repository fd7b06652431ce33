/*
 * Turns individual path segments into geometry objects and appends them to the shape list of one
 * GlyphOutline. Each add method copies the segment's coordinates into a geometry type and sets the
 * current style list as that shape's owner. clearStyle hands the style list to the outline's
 * renderer and then drops it, so shapes added afterwards get a null owner. A second clearStyle
 * call passes nothing to the renderer. Whole containers can be appended either unchanged or as
 * translated copies.
 */
package com.aspose.drawing.internal.paths2;

import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.geometry4.AffineMatrix;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.TransformContainer;
import com.aspose.drawing.internal.geometry4.Transformable;
import com.aspose.drawing.internal.geometry4.Vector2D;
import com.aspose.drawing.internal.path.CurveSegment;
import com.aspose.drawing.internal.path.LineSegment;
import com.aspose.drawing.internal.path.PointSegment;
import com.aspose.drawing.internal.path.MoveSegment;
import com.aspose.drawing.internal.path.SizeSegment;
import com.aspose.drawing.internal.pathsegments.PathSegmentList;

/**
 * Writes path segments into a glyph outline
 */
public class PathWriter {
    private final GlyphOutline target;
    private PathSegmentList style = new PathSegmentList();

    /**
     * Binds the writer to a single outline for its whole life and sets that outline's revision to
     * 1000 at construction.
     */
    public PathWriter(GlyphOutline glyph) {
        target = glyph;
        glyph.setRevision(1000);
    }

    public final GlyphOutline getTarget() {
        return target;
    }

    /**
     * Stores x as the outline's minimum X and y as its maximum Y.
     */
    public final void setPosition(double x, double y) {
        target.setMinX(x);
        target.setMaxY(y);
    }

    /**
     * Sets the glyph offset
     */
    public final void setOffset(double x, double y) {
        target.setOffsetX(x);
        target.setOffsetY(y);
    }

    /**
     * The style list is non-null from construction, so only the first call hands a list to the
     * renderer. Later calls only null the field again.
     */
    public final void clearStyle() {
        if (style != null) {
            target.getRenderer().add(style);
        }

        style = null;
    }

    /**
     * Only the segment's end point is kept, stored as a Vector2D owned by the current style.
     */
    public final void addLine(LineSegment segment) {
        Vector2D v = new Vector2D(segment.getX(), segment.getY());
        v.setOwner(style);
        target.getShapes().getItems().add(v);
    }

    /**
     * Starts a new contour at the move's point (a Size2D shape, as addPoint adds).
     */
    public final void addMove(MoveSegment segment) {
        Size2D s = new Size2D(segment.getX(), segment.getY());
        s.setOwner(style);
        target.getShapes().getItems().add(s);
    }

    /**
     * Builds the same Size2D shape that addMove builds, so a point and a move look identical in
     * the outline's shape list.
     */
    public final void addPoint(SizeSegment segment) {
        Size2D s = new Size2D(segment.getX(), segment.getY());
        s.setOwner(style);
        target.getShapes().getItems().add(s);
    }

    /**
     * All three control points go into one AffineMatrix, in the order x0, y0, x1, y1, x2, y2.
     */
    public final void addCurve(CurveSegment segment) {
        AffineMatrix c = new AffineMatrix(segment.getX0(), segment.getY0(), segment.getX1(), segment.getY1(),
                segment.getX2(), segment.getY2());

        c.setOwner(style);
        target.getShapes().getItems().add(c);
    }

    /**
     * Keeps only the quad segment's single point, stored as a Point2D.
     */
    public final void addQuad(PointSegment segment) {
        Point2D p = new Point2D(segment.getX(), segment.getY());
        p.setOwner(style);
        target.getShapes().getItems().add(p);
    }

    /**
     * Appends the container's own items directly, without copying them and without setting their
     * owner.
     */
    public final void addSegments(TransformContainer segments) {
        for (Transformable segment : (Iterable<Transformable>) segments.getItems()) {
            target.getShapes().getItems().add(segment);
        }
    }

    /**
     * translate is applied to the object returned by copy(), not to the container's item, and that
     * returned object is what gets appended.
     */
    public final void addSegmentsOffset(TransformContainer segments, double x, double y) {
        for (Transformable segment : (Iterable<Transformable>) segments.getItems()) {
            segment = segment.copy();
            segment.translate(x, y);
            target.getShapes().getItems().add(segment);
        }
    }
}
