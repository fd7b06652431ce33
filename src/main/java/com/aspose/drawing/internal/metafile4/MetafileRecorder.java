/*
 * Turns a parsed metafile into a tree of TransformedCanvas groups holding StyledPath, TextRun and
 * Slide nodes. render picks a MetafilePlayer for the metafile type, builds a recorder and lets the
 * player call back into it. Shape callbacks take pen, brush, fill mode and transform from the
 * player's state and add nodes to currentGroup. Between beginPath and endPath, line, polyline,
 * polygon and Bezier calls collect subpaths in pendingPath instead, which a fill, stroke or clip
 * call then commits. save and restore nest and unnest groups through clipStack, while clip changes
 * move drawing into sibling groups that carry the clip as their layer.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.enums2.ObjectStack;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.util2.RegionCodec;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;

class MetafileRecorder
        extends MetafileRenderer {
    /**
     * Origin of the previous text run, compared with the next origin to decide whether text
     * continues at the player's current point.
     */
    private final PointF lastPoint = PointF.getEmpty();
    /**
     * The player driving this recorder; its state, header and current point are read and written
     * here.
     */
    private final MetafilePlayer context;
    /**
     * Root returned by render; the constructor gives it the one child that carries the
     * frame-to-target scale.
     */
    private final TransformedCanvas resultGroup;
    /**
     * Holds the group that was current at each save, for restore to return to.
     */
    private final ObjectStack clipStack = new ObjectStack();
    /**
     * The path being assembled after beginPath. It is null before the first beginPath and again
     * once a fill, stroke or clip commits it.
     */
    private StyledPath pendingPath;
    /**
     * True from beginPath to endPath; while set, line, polyline, polygon and Bezier calls build
     * subpaths instead of drawing.
     */
    private boolean inPath;
    /**
     * The open subpath, or null when no subpath is open.
     */
    private ClosedPath currentPath;
    /**
     * Group that new nodes are added to; save, restore and clip changes move it.
     */
    private TransformedCanvas currentGroup;

    /**
     * Builds the root with a container group whose matrix scales the frame size onto targetSize
     * and is then translated by the negated frame origin. For a 1000 by 500 frame and a 200 by 100
     * target, both factors are 0.2. A zero frame width or height gives an infinite or NaN factor,
     * since float division does not throw.
     */
    private MetafileRecorder(MetafileParser parser, MetafilePlayer player,
                             SizeF targetSize) {
        this.context = player;
        this.resultGroup = new TransformedCanvas();
        TransformedCanvas containerGroup = new TransformedCanvas();
        this.resultGroup.addChild(containerGroup);
        this.currentGroup = containerGroup;
        RectangleF frame = parser.getFrame();
        float scaleX = targetSize.getWidth() / frame.getWidth();
        float scaleY = targetSize.getHeight() / frame.getHeight();
        this.currentGroup.setMatrix(new Matrix2(scaleX, 0.0f, 0.0f, scaleY,
                0.0f, 0.0f));
        this.currentGroup.getMatrix().translate(-frame.getX(),
                -frame.getY(), 0);
    }

    /**
     * Parses the raw bytes and renders them as render does.
     */
    public static TransformedCanvas renderBytes(byte[] data, SizeF targetSize,
                                                FlagHolder useConversion) {
        return render(new MetafileParser(data), targetSize, useConversion);
    }

    /**
     * The recorder must exist before playback because the player sends every record to it. The
     * returned tree is complete only once playWithOptions returns.
     */
    public static TransformedCanvas render(MetafileParser parser,
                                           SizeF targetSize,
                                           FlagHolder useConversion) {
        MetafilePlayer player =
                MetafilePlayer.forMetafileType(parser.getMetafileType());
        MetafileRecorder recorder =
                new MetafileRecorder(parser, player, targetSize);
        player.playWithOptions(parser, recorder, useConversion);
        return recorder.resultGroup;
    }

    /**
     * Copies the header size into the player's size and into its state's window extent.
     */
    @Override
    void begin() {
        SizeF headerSize = this.context.getHeader().getSize2();
        this.context.setSize(headerSize);
        this.context.getState().setWindowExtent(headerSize);
    }

    /**
     * drawText and drawString both go through drawTextRun.
     */
    @Override
    void drawText(PointF origin, String text) {
        drawTextRun(origin, text);
    }

    @Override
    void drawString(PointF origin, String text) {
        drawTextRun(origin, text);
    }

    /**
     * Adds a background box and then the text run, so the box lies under the text. When bit 0x1 of
     * the text alignment is set, the player's current point advances past the run.
     */
    private void drawTextRun(PointF origin, String text) {
        boolean shouldAdvancePoint =
                (this.context.getState().getTextAlign() & 0x1) != 0;
        // With bit 0x1 set, a repeated origin means the text continues, so the current point is
        // copied into origin, overwriting the caller's PointF.
        if (shouldAdvancePoint && PointF.op_Equality(origin, this.lastPoint)) {
            this.context.getCurrentPoint().CloneTo(origin);
        }
        // Recorded after any substitution, so the next call compares against the position actually
        // used.
        origin.CloneTo(this.lastPoint);
        GraphicsState2 state = this.context.getState();
        SizeF size = state.measureText(text);
        TextRun run = new TextRun(state.getFont(), state.getTextColor(),
                ArgbColor.getEmpty(), origin, text, size,
                state.getCharExtra());
        // A one-element array lets buildPath hand back an adjusted start point, which becomes the
        // run's location.
        PointF[] pathStart = new PointF[1];
        pathStart[0] = origin.Clone();
        run.setPathData(state.buildPath(pathStart, size, run.getFont()));
        run.setLocation(pathStart[0]);
        drawTextRecord(run);
        this.currentGroup.addChild(run);
        // Advances along x only: for an origin of (10, 20) and a measured width of 30, the current
        // point becomes (40, 20).
        if (shouldAdvancePoint) {
            this.context.setCurrentPoint(
                    new PointF(origin.getX() + size.getWidth(),
                            origin.getY()));
        }
    }

    /**
     * A zero-length path from the point to itself, stroked with a pen in the given colour and with
     * no brush.
     */
    @Override
    void drawPointColor(PointF point, ArgbColor color) {
        StyledPath path = StyledPath.fromPointPair(point, point);
        path.setPen(new Pen2(color));
        commitPathWithStyle(path, new Pen2(color), null);
    }

    @Override
    void lineTo(PointF target) {
        // Inside a path, the segment runs from the player's current point and joins the open
        // subpath; outside a path it is stroked only. Either way, the current point is not moved
        // here.
        if (this.inPath) {
            ensurePolyBuilder();
            PointF[] segment = new PointF[2];
            segment[0] = this.context.getCurrentPoint().Clone();
            segment[1] = target.Clone();
            this.currentPath.appendPoints(segment);
        } else {
            commitPath(StyledPath.fromPointPair(this.context.getCurrentPoint(),
                    target), true, false);
        }
    }

    /**
     * Outlined with the state pen and filled with the state brush.
     */
    @Override
    void drawRectangle(RectangleF rect) {
        commitPath(StyledPath.fromRectangle(rect), true, true);
    }

    void strokeRectangle(RectangleF rect) {
        commitPath(StyledPath.fromRectangle(rect), true, false);
    }

    @Override
    void fillRectWithBrush(RectangleF rect) {
        commitPath(StyledPath.fromRectangle(rect), false, true);
    }

    /**
     * Fills with a brush of the state's back colour in place of the state brush. It draws nothing
     * when the state has no brush, since the pen is not used.
     */
    @Override
    void fillRectangle(RectangleF rect) {
        commitPathOptions(StyledPath.fromRectangle(rect), false, true, true);
    }

    /**
     * Each region rectangle becomes a closed subpath of one composite, with pen and brush taken
     * from the arguments rather than the state. An empty region still adds an empty path when a
     * pen or brush is given.
     */
    @Override
    void drawRegion(ClipRegion region, Pen2 pen, Brush2 brush) {
        StyledPath composite = new StyledPath();
        for (int i = 0; i < region.getRects().size(); i++) {
            ClosedPath rectPath = ClosedPath.fromRectangle(
                    region.getRects().get_Item(i));
            composite.addChild(rectPath);
        }
        commitPathWithStyle(composite, pen, brush);
    }

    /**
     * Empty arrays are ignored. Inside a path, the points extend the open subpath without ending
     * it, so consecutive calls join a single figure.
     */
    @Override
    void drawLines(PointF[] points) {
        if (points.length > 0) {
            if (this.inPath) {
                ensurePolyBuilder();
                this.currentPath.appendPoints(points);
            } else {
                StyledPath path = StyledPath.fromPoints(points, false);
                commitPath(path, true, false);
            }
        }
    }

    /**
     * Same rules as drawLines, with the points appended as Bezier curves.
     */
    @Override
    void drawBezier(PointF[] points) {
        if (points.length > 0) {
            if (this.inPath) {
                ensurePolyBuilder();
                this.currentPath.appendBezier(points);
            } else {
                StyledPath path = PathShapes.fromBezier(points);
                commitPath(path, true, false);
            }
        }
    }

    /**
     * Inside a path, each polyline becomes its own open subpath. A null array is ignored.
     */
    @Override
    void drawPolyPolyline(PointF[][] polygons) {
        if (polygons != null) {
            if (this.inPath) {
                for (PointF[] polygon : polygons) {
                    ensurePolyBuilder();
                    this.currentPath.appendPoints(polygon);
                    endFigure(false);
                }
            } else {
                StyledPath path = PathShapes.fromPolygons(polygons, false);
                commitPath(path, true, false);
            }
        }
    }

    /**
     * Inside a path, the polygon becomes a closed subpath; outside one it gets both pen and brush.
     */
    @Override
    void drawPolygon(PointF[] points) {
        if (points.length > 0) {
            if (this.inPath) {
                ensurePolyBuilder();
                this.currentPath.appendPoints(points);
                endFigure(true);
            } else {
                StyledPath path = StyledPath.fromPoints(points, true);
                commitPath(path, true, true);
            }
        }
    }

    void fillPolygon(PointF[] points) {
        if (points.length > 0) {
            StyledPath path = StyledPath.fromPoints(points, true);
            commitPath(path, false, true);
        }
    }

    void strokePolygon(PointF[] points) {
        if (points.length > 0) {
            StyledPath path = StyledPath.fromPoints(points, true);
            commitPath(path, true, false);
        }
    }

    /**
     * Like drawPolyPolyline, except that each subpath is closed and, outside a path, both pen and
     * brush are used.
     */
    @Override
    void drawPolyPolygon(PointF[][] polygons) {
        if (polygons.length > 0) {
            if (this.inPath) {
                for (PointF[] polygon : polygons) {
                    ensurePolyBuilder();
                    this.currentPath.appendPoints(polygon);
                    endFigure(true);
                }
            } else {
                StyledPath path = PathShapes.fromPolygons(polygons, true);
                commitPath(path, true, true);
            }
        }
    }

    /**
     * Arcs, ellipses, chords, pies and rectangles never check inPath, so they go straight to the
     * current group even while a path is being built.
     */
    @Override
    void drawArc(RectangleF rect, PointF startPoint, PointF endPoint) {
        StyledPath path = PathShapes.fromArc(rect, startPoint, endPoint);
        commitPath(path, true, false);
    }

    @Override
    void drawEllipse(RectangleF rect) {
        StyledPath path = PathShapes.fromEllipse(rect);
        commitPath(path, true, true);
    }

    void strokeEllipse(RectangleF rect) {
        StyledPath path = PathShapes.fromEllipse(rect);
        commitPath(path, true, false);
    }

    void fillEllipse(RectangleF rect) {
        StyledPath path = PathShapes.fromEllipse(rect);
        commitPath(path, false, true);
    }

    @Override
    void drawChord(RectangleF bounds, PointF startAngle, PointF sweepAngle) {
        StyledPath path = PathShapes.fromChord(bounds, startAngle, sweepAngle);
        commitPath(path, true, true);
    }

    void drawArcAngles(RectangleF bounds, float startAngle,
                       float sweepAngle) {
        StyledPath path = PathShapes.fromArcAngles(bounds, startAngle,
                sweepAngle);
        commitPath(path, true, false);
    }

    @Override
    void drawPie(RectangleF bounds, PointF startAngle, PointF sweepAngle) {
        StyledPath path = PathShapes.fromPie(bounds, startAngle, sweepAngle);
        commitPath(path, true, true);
    }

    @Override
    void drawRoundRect(RectangleF destRect, SizeF cornerSize) {
        StyledPath path = PathShapes.fromRoundRect(destRect, cornerSize);
        commitPath(path, true, true);
    }

    /**
     * Wraps the image in its own group, placed at the source rectangle's origin and size, with the
     * state transform as the group matrix.
     */
    @Override
    void drawImageData(RectangleF bounds, RectangleF srcRect,
                       byte[] imageData) {
        TransformedCanvas container = new TransformedCanvas();
        PointF origin = new PointF(srcRect.getLeft(), srcRect.getTop());
        SizeF frameSize = new SizeF(srcRect.getWidth(), srcRect.getHeight());
        container.addChild(new Slide(origin, frameSize, imageData));
        container.setMatrix(
                this.context.getState().getTransform());
        this.currentGroup.addChild(container);
    }

    /**
     * Same as drawImageData, after which the group matrix is multiplied by the given matrix.
     */
    @Override
    void drawDibImage(RectangleF bounds, RectangleF srcRect, Matrix2 matrix,
                      ArgbColor transparentColor, int scanLineSize,
                      byte[] imageData) {
        TransformedCanvas container = new TransformedCanvas();
        PointF origin = new PointF(srcRect.getLeft(), srcRect.getTop());
        SizeF frameSize = new SizeF(srcRect.getWidth(), srcRect.getHeight());
        container.addChild(new Slide(origin, frameSize, imageData));
        Matrix2 tm = this.context.getState().getTransform();
        container.setMatrix(tm);
        container.getMatrix().multiply(matrix, 0);
        this.currentGroup.addChild(container);
    }

    private void commitPath(StyledPath path, boolean usePen, boolean useBrush) {
        commitPathOptions(path, usePen, useBrush, false);
    }

    /**
     * testPaint swaps a present state brush for one of the back colour; a missing brush stays
     * missing.
     */
    private void commitPathOptions(StyledPath path, boolean usePen,
                                   boolean useBrush, boolean testPaint) {
        GraphicsState2 state = this.context.getState();
        Pen2 pen = usePen ? state.getPen() : null;
        Brush2 brush = useBrush ? state.getBrush() : null;
        if (testPaint && brush != null) {
            brush = new PaintBrush(state.getBackColor());
        }
        commitPathWithStyle(path, pen, brush);
    }

    /**
     * Nothing is added when both pen and brush are null. Otherwise the path takes the fill mode
     * and transform that are current at this call.
     */
    private void commitPathWithStyle(StyledPath path, Pen2 pen,
                                     Brush2 brush) {
        if (pen == null && brush == null) {
            return;
        }
        path.setPen(pen);
        path.setBrush(brush);
        GraphicsState2 state = this.context.getState();
        path.setFillMode(
                MetafilePlayer.toFillModeIndex(state.getFillMode()));
        path.setMatrix(state.getTransform());
        this.currentGroup.addChild(path);
    }

    @Override
    void setPolyFillMode(int fillMode) {
        // Only an open path gets the fill mode that is current once the fill mode is set.
        if (this.inPath) {
            // The mode is read back from the state, not from fillMode, so the state must already
            // hold it when this is called.
            this.pendingPath.setFillMode(MetafilePlayer.toFillModeIndex(
                    this.context.getState().getFillMode()));
        }
    }

    /**
     * Background box for a text run: the run's rectangle filled with the back colour, using the
     * run's matrix or the identity, then translated by minus the font size on y. With a font size
     * of 12, the box moves 12 units toward negative y.
     */
    private void drawTextRecord(TextRun run) {
        StyledPath path = StyledPath.fromRectangle(
                new RectangleF(run.getLocation(), run.getSize()));
        path.setBrush(new PaintBrush(this.context.getState().getBackColor()));
        path.setMatrix(run.getMatrix() == null ? new Matrix2() : run.getMatrix().copy());
        path.getMatrix().translate(0.0f, -run.getFont().getSize(), 0);
        this.currentGroup.addChild(path);
    }

    TransformedCanvas getRootGroup() {
        return this.resultGroup;
    }

    /**
     * Starts a subpath lazily. Later appends extend the same subpath until endFigure moves it
     * into pendingPath.
     */
    private void ensurePolyBuilder() {
        if (this.currentPath == null) {
            this.currentPath = new ClosedPath();
        }
    }

    @Override
    void closeFigure() {
        endFigure(true);
    }

    /**
     * Starts a fresh pendingPath; any earlier one that was never filled, stroked or clipped is
     * dropped.
     */
    @Override
    void beginPath() {
        this.inPath = true;
        this.pendingPath = new StyledPath();
    }

    @Override
    void endPath() {
        // The open subpath is flushed as open. The transform is then stamped before inPath is
        // cleared, because stampPendingPathTransform only acts while inPath is true.
        endFigure(false);
        stampPendingPathTransform();
        this.inPath = false;
    }

    @Override
    void stampPathTransform() {
        stampPendingPathTransform();
    }

    /**
     * Only the first stamp inside a path sticks, because a path that already has a matrix keeps
     * it.
     */
    private void stampPendingPathTransform() {
        if (this.inPath && this.pendingPath.getMatrix() == null) {
            this.pendingPath.setMatrix(
                    this.context.getState().getTransform());
        }
    }

    /**
     * Moves the open subpath into pendingPath, closing it when closed is true, and starts afresh.
     * With no open subpath this does nothing. An open subpath only exists after beginPath has
     * created pendingPath.
     */
    @Override
    public void endFigure(boolean closed) {
        if (this.currentPath == null) {
            return;
        }
        this.currentPath.setClosed(closed);
        this.pendingPath.addChild(this.currentPath);
        this.currentPath = null;
    }

    /**
     * Needs both a pending path and a state brush, and closes the open subpath first. Afterwards
     * pendingPath is null, so a second fill before another beginPath does nothing.
     */
    @Override
    void fillPath() {
        Brush2 brush = this.context.getState().getBrush();
        if (this.pendingPath == null || brush == null) {
            return;
        }
        endFigure(true);
        this.pendingPath.setBrush(brush);
        commitCurrentPath();
    }

    /**
     * The open subpath is left open for stroking.
     */
    @Override
    void strokePath() {
        Pen2 pen = this.context.getState().getPen();
        if (this.pendingPath == null || pen == null) {
            return;
        }
        endFigure(false);
        this.pendingPath.setPen(pen);
        commitCurrentPath();
    }

    /**
     * Pen or brush may be null on its own; the open subpath stays open.
     */
    @Override
    void strokeAndFillPath() {
        Brush2 brush = this.context.getState().getBrush();
        Pen2 pen = this.context.getState().getPen();
        if (this.pendingPath == null || (brush == null && pen == null)) {
            return;
        }
        endFigure(false);
        this.pendingPath.setBrush(brush);
        this.pendingPath.setPen(pen);
        commitCurrentPath();
    }

    private void commitCurrentPath() {
        this.currentGroup.addChild(this.pendingPath);
        this.pendingPath = null;
    }

    /**
     * Closes the open subpath and makes the pending path the current group's clip layer, consuming
     * it.
     */
    @Override
    void selectClipPath(int mode) {
        if (this.pendingPath == null) {
            return;
        }
        endFigure(true);
        clipCurrentGroup(this.pendingPath);
        this.pendingPath = null;
    }

    @Override
    void save() {
        // Pushes the current group and nests a new child group under it. restore pops back, so each
        // restore must follow a matching save.
        this.clipStack.push(this.currentGroup);
        TransformedCanvas newGroup = new TransformedCanvas();
        this.currentGroup.addChild(newGroup);
        this.currentGroup = newGroup;
    }

    /**
     * The group is split before the clip changes, so the new clip applies to a fresh sibling group
     * and not to nodes already drawn.
     */
    @Override
    void intersectClip(RectangleF rect) {
        beginClipChange();
        this.context.getState().getClip().intersect(rect);
    }

    @Override
    void excludeClip(RectangleF rect) {
        beginClipChange();
        this.context.getState().getClip().exclude(rect);
    }

    /**
     * First pins any clip still pending onto the current group, but only if that group has no
     * children yet. It then moves drawing to a new sibling group.
     */
    @Override
    void beginClipChange() {
        flushPendingClip();
        splitState();
    }

    /**
     * Example: save pushes G and draws into child C; intersectClip moves drawing to a sibling C2
     * under G; restore returns to G. Clip splits made inside a save therefore end at its restore.
     */
    @Override
    void restore() {
        flushPendingClip();
        this.currentGroup = (TransformedCanvas) this.clipStack.pop();
    }

    // Bakes the path's own transform into its geometry, then uses it as the clip of the current group.
    private void clipCurrentGroup(StyledPath path) {
        Matrix2 mx = path.getMatrix();
        if (mx != null) {
            path.applyTransform(mx);
            path.setMatrix(null);
        }
        this.currentGroup.setLayer(path);
    }

    /**
     * Only an empty current group receives the clip, as a scan-list path converted from the
     * state's clip region. A group that already holds nodes is left as it is.
     */
    private void flushPendingClip() {
        GraphicsState2 state = this.context.getState();
        boolean hasClip = state.hasClip();
        if (!hasClip) {
            return;
        }
        TransformedCanvas record = currentGroup;
        if (record.getChildCount() != 0) {
            return;
        }
        StyledPath path = RegionCodec.toScanList(state.getClip());
        clipCurrentGroup(path);
    }

    /**
     * The new group takes the current group's matrix and is added under the same parent. Without a
     * parent it is attached nowhere, and nodes drawn into it do not reach the root.
     */
    private void splitState() {
        TransformedCanvas newGroup = new TransformedCanvas();
        CompositeNode parent = (CompositeNode) this.currentGroup.getParent();
        newGroup.setMatrix(this.currentGroup.getMatrix());
        if (parent != null) {
            parent.addChild(newGroup);
        }
        this.currentGroup = newGroup;
    }
}
