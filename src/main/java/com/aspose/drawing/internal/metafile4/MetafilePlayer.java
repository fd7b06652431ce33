package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.enums2.ObjectStack;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Base class for metafile record players.
 */
abstract class MetafilePlayer {
    /**
     * The current point.
     */
    private final PointF currentPoint = PointF.getEmpty();
    /**
     * The canvas.
     */
    protected MetafileRenderer canvas;
    /**
     * The header.
     */
    private MetafileParser header;
    /**
     * The skip records.
     */
    protected boolean skipRecords;
    /**
     * The state.
     */
    private GraphicsState2 state;
    /**
     * The stack.
     */
    private ObjectStack stack;
    /**
     * The sink.
     */
    private ObjectTable sink;
    /**
     * The bounds.
     */
    private RectangleF bounds = RectangleF.getEmpty();

    /**
     * Gets the player for metafile type.
     *
     * @param type the type
     * @return the player
     */
    static MetafilePlayer forMetafileType(int type) {
        switch (type) {
            case 1:
            case 2:
                return new WmfPlayer();

            case 3:
            case 4:
            case 5:
                return new EmfPlayer();

            default:
                throw new InvalidOperationException("Unknown metafile type.");
        }
    }

    /**
     * Converts a GDI fill mode to its index.
     *
     * @param mode the fill mode
     * @return the index
     */
    static int toFillModeIndex(int mode) {
        switch (mode) {
            case 1:
                return 0;

            case 2:
                return 1;

            default:
                throw new InvalidOperationException(StringFormatter.format("Unknown GDI fill mode[{0}].", new Object[]{Integer.valueOf(mode)}));
        }
    }

    /**
     * Play.
     *
     * @param header the header
     * @param canvas the canvas
     */
    void play(MetafileParser header, MetafileRenderer canvas) {
        playWithOptions(header, canvas, new FlagHolder());
    }

    /**
     * Play with options.
     *
     * @param header      the header
     * @param canvas      the canvas
     * @param skipRecords the skip records
     */
    void playWithOptions(MetafileParser header, MetafileRenderer canvas, FlagHolder skipRecords) {
        this.header = header;
        this.canvas = canvas;
        switch (this.header.getMetafileType()) {
            case 1:
            case 2:
                sink = new ObjectTable(false);
                emitPadding();
                break;

            case 3:
            case 4:
            case 5:
                sink = new ObjectTable(true);
                initEmfDefaults();
                break;

            default:
                throw new InvalidOperationException("Unknown metafile type.");
        }

        state = new GraphicsState2(this);
        stack = new ObjectStack();
        bounds = new RectangleF(PointF.getEmpty(), MetafileParser.DEFAULT_SIZE);
        if ((this.header.getMetafileType() != 1) && (this.canvas != null))
            this.canvas.begin();

        playRecords();
        skipRecords.setFlag(this.skipRecords);
    }

    /**
     * Write padding.
     */
    private void emitPadding() {
        for (long i = 0; i < header.getObjectCount(); i++)
            sink.add(null);
    }

    /**
     * Play records.
     */
    protected abstract void playRecords();

    /**
     * Save state.
     */
    void saveState() {
        stack.push(bounds);
        stack.push(state);
        state = state.copy();
        canvas.save();
    }

    /**
     * Restore state.
     */
    void restoreState() {
        canvas.restore();
        state = (GraphicsState2) stack.pop();
        TypeHelper.unboxTo(stack.pop(), RectangleF.class).CloneTo(bounds);
    }

    /**
     * Sets the location.
     *
     * @param location the new location
     */
    void setLocation(PointF location) {
        bounds = new RectangleF(location.getX(), location.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Sets the size.
     *
     * @param size the new size
     */
    void setSize(SizeF size) {
        bounds = new RectangleF(bounds.getX(), bounds.getY(), size.getWidth(), size.getHeight());
    }

    /**
     * Adds the color record.
     *
     * @param color the color
     */
    private void addColorRecord(ArgbColor color) {
        BrushPenObject brush = new BrushPenObject();
        if (ArgbColor.isEqual(color, ArgbColor.getEmpty()))
            brush.setStyle(1);
        else
            brush.setColor(color);

        sink.add(brush);
    }

    /**
     * Adds the pen record.
     *
     * @param color the color
     */
    private void addPenRecord(ArgbColor color) {
        BrushPenObject pen = new BrushPenObject();
        if (ArgbColor.isEqual(color, ArgbColor.getEmpty()))
            pen.setStyle(5);
        else
            pen.setColor(color);

        sink.add(pen);
    }

    /**
     * Adds the font record.
     *
     * @param name the name
     */
    private void addFontRecord(String name) {
        FontObject font = new FontObject();
        font.setFaceName(name);
        sink.add(font);
    }

    /**
     * Adds the stock object record.
     */
    private void addResetRecord() {
        CurrentObject current = new CurrentObject();
        sink.add(current);
    }

    /**
     * Inits the EMF defaults.
     */
    private void initEmfDefaults() {
        addColorRecord(new ArgbColor(255, 255, 255));
        addColorRecord(new ArgbColor(192, 192, 192));
        addColorRecord(new ArgbColor(128, 128, 128));
        addColorRecord(new ArgbColor(64, 64, 64));
        addColorRecord(new ArgbColor(0, 0, 0));
        addColorRecord(ArgbColor.getEmpty());
        addPenRecord(new ArgbColor(255, 255, 255));
        addPenRecord(new ArgbColor(0, 0, 0));
        addPenRecord(ArgbColor.getEmpty());
        addPenRecord(ArgbColor.getEmpty());

        String s = "Microsoft Sans Serif";
        addFontRecord("Microsoft Sans Serif");
        addFontRecord("Courier New");
        addFontRecord("Microsoft Sans Serif");
        addFontRecord("Tahoma");
        addFontRecord("Microsoft Sans Serif");
        sink.add(new PaletteObject());
        addFontRecord("Microsoft Sans Serif");
        addFontRecord("Microsoft Sans Serif");
        addResetRecord();
        addResetRecord();
    }

    /**
     * Gets the header.
     *
     * @return the header
     */
    MetafileParser getHeader() {
        return header;
    }

    /**
     * Gets the state.
     *
     * @return the state
     */
    GraphicsState2 getState() {
        return state;
    }

    /**
     * Gets the bounds.
     *
     * @return the bounds
     */
    RectangleF getBounds() {
        return bounds.Clone();
    }

    /**
     * Intersect clip rect.
     *
     * @param rect the rect
     */
    protected void intersectClipRect(RectangleF rect) {
        canvas.intersectClip(transformRect(rect));
    }

    /**
     * Exclude clip rect.
     *
     * @param rect the rect
     */
    protected void excludeClipRect(RectangleF rect) {
        canvas.excludeClip(transformRect(rect));
    }

    /**
     * Offset by.
     *
     * @param offset the offset
     */
    protected void offsetBy(SizeF offset) {
        state.getClip().translate((offset.getWidth() * state.getTransform().getM11()),
                (offset.getHeight() * state.getTransform().getM22()));
    }

    /**
     * Sets the background color.
     *
     * @param color the new background color
     */
    protected void setBackColor(ArgbColor color) {
        state.setBackColor(color);
    }

    /**
     * Sets the mapping mode.
     *
     * @param mode the mapping mode
     */
    protected void setMapMode(int mode) {
        state.setMapMode(mode);
        state.update();
    }

    /**
     * Sets the window origin.
     *
     * @param point the origin
     */
    protected void setWindowOrigin(PointF point) {
        state.setWindowOrigin(point);
        state.update();
    }

    /**
     * Sets the window extent.
     *
     * @param size the extent
     */
    protected void setWindowExtent(SizeF size) {
        state.setWindowExtent(size);
        state.update();
    }

    /**
     * Sets the location.
     *
     * @param location the location
     */
    protected void setLocationAndApply(PointF location) {
        setLocation(location);
        state.update();
    }

    /**
     * Sets the size.
     *
     * @param size the size
     */
    protected void setSizeAndApply(SizeF size) {
        setSize(size);
        state.update();
    }

    /**
     * Adds the command.
     *
     * @param obj the obj
     */
    protected void addCommand(IndexCounter obj) {
        sink.add(obj);
    }

    /**
     * Selects the object of a handle.
     *
     * @param handle the object handle
     */
    protected void selectObject(int handle) {
        state.selectObject(handle);
    }

    /**
     * Deletes the object of a handle.
     *
     * @param handle the object handle
     */
    protected void deleteObject(int handle) {
        sink.remove(handle);
    }

    /**
     * Sets the background mode.
     *
     * @param mode the new background mode
     */
    protected void setBackgroundMode(int mode) {
        state.setBackgroundMode(mode);
    }

    /**
     * Sets the text color.
     *
     * @param color the new text color
     */
    protected void setTextColor(ArgbColor color) {
        state.setTextColor(color);
    }

    /**
     * Sets the text alignment.
     *
     * @param align the new text alignment flags
     */
    protected void setTextAlign(int align) {
        state.setTextAlign(align);
    }

    /**
     * Move to point.
     *
     * @param point the point
     */
    protected void moveToPoint(PointF point) {
        setCurrentPoint(point);
        canvas.endFigure(false);
    }

    /**
     * Line to.
     *
     * @param point the point
     */
    protected void lineTo(PointF point) {
        canvas.lineTo(point);
        setCurrentPoint(point);
    }

    /**
     * Draw rectangle.
     *
     * @param rect the rect
     */
    protected void drawRectangle(RectangleF rect) {
        canvas.drawRectangle(rect);
    }

    /**
     * Gets the current point.
     *
     * @return the current point
     */
    PointF getCurrentPoint() {
        return currentPoint.Clone();
    }

    /**
     * Sets the current point.
     *
     * @param point the new current point
     */
    void setCurrentPoint(PointF point) {
        point.CloneTo(currentPoint);
    }

    /**
     * Gets the sink.
     *
     * @return the sink
     */
    ObjectTable getSink() {
        return sink;
    }

    /**
     * Transform rect.
     *
     * @param rect the rect
     * @return the rectangle F
     */
    private RectangleF transformRect(RectangleF rect) {
        PointF[] points = {new PointF(rect.getX(), rect.getY()),
                new PointF((rect.getX() + rect.getWidth()), (rect.getY() + rect.getHeight()))};
        state.getTransform().transformPoints(points);
        return RectangleF.fromLTRB(points[0].getX(), points[0].getY(), points[1].getX(),
                points[1].getY());
    }

    /**
     * Sets the extent.
     *
     * @param extent the new extent
     */
    protected void setExtent(SizeF extent) {
        setSize(extent);
        state.setViewportExtent(extent);
        state.update();
    }

}
