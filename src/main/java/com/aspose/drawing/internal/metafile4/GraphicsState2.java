package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.PathData;
import com.aspose.drawing.internal.wmftypes.DrawMode;

/**
 * The device context state of a metafile player: mapping mode, window and world transforms, the
 * selected brush, pen and font, the text and background settings, and the clip region. The
 * viewport is the player's bounds. Players save it by copy and restore the copy.
 */
class GraphicsState2 {
    /** Logical units per inch of the fixed mapping modes LO_METRIC to TWIPS (2 to 6). */
    private static final float[] UNITS_PER_INCH = {254f, 2540f, 100f, 1000f, 1440f};

    private final MetafilePlayer player;
    private int mapMode = MapMode.TEXT;
    private int backgroundMode = BackgroundMode.opaque;
    private int polyFillMode = FillMode2.ALTERNATE;
    private int rop2 = DrawMode.CopyPen;
    private int stretchMode = StretchModeEnum.blackOnWhite;
    private int icmMode = 1;
    private int textAlign = TextAlignEnum.left;
    private float charExtra;
    private ArgbColor textColor = new ArgbColor(0, 0, 0);
    private ArgbColor backColor = new ArgbColor(255, 255, 255);
    private PointF windowOrigin = new PointF(0f, 0f);
    private SizeF windowExtent = new SizeF(1f, 1f);
    private Matrix2 worldTransform = new Matrix2();
    private Matrix2 transform = new Matrix2();
    private Region clip;
    private BrushPenObject brush;
    private PenRecord pen = new PenRecord();
    private FontObject font = new FontObject();
    private FontMetrics fontMetrics;

    GraphicsState2(MetafilePlayer player) {
        this.player = player;
        // The default brush of a device context is the white stock brush.
        this.brush = new BrushPenObject();
        this.brush.setColor(new ArgbColor(255, 255, 255));
        update();
    }

    /**
     * A copy for SaveDC: the same selections and settings, with its own transforms and clip.
     */
    GraphicsState2 copy() {
        GraphicsState2 result = new GraphicsState2(this.player);
        result.mapMode = this.mapMode;
        result.backgroundMode = this.backgroundMode;
        result.polyFillMode = this.polyFillMode;
        result.rop2 = this.rop2;
        result.stretchMode = this.stretchMode;
        result.icmMode = this.icmMode;
        result.textAlign = this.textAlign;
        result.charExtra = this.charExtra;
        result.textColor = this.textColor;
        result.backColor = this.backColor;
        result.windowOrigin = this.windowOrigin.Clone();
        result.windowExtent = new SizeF(this.windowExtent);
        result.worldTransform = this.worldTransform.copy();
        result.transform = this.transform.copy();
        result.clip = this.clip == null ? null : this.clip.deepClone();
        result.brush = this.brush;
        result.pen = this.pen;
        result.font = this.font;
        result.fontMetrics = this.fontMetrics;
        return result;
    }

    /**
     * Recomputes the transform from logical to device units: the world transform, then the page
     * transform that maps the window onto the viewport (the player's bounds) as the mapping mode
     * says. For example, MM_ANISOTROPIC with window extent 100 x 100 and viewport extent 200 x 50
     * scales x by 2 and y by 0.5.
     */
    void update() {
        RectangleF viewport = this.player.getBounds();
        float scaleX;
        float scaleY;
        switch (this.mapMode) {
            case MapMode.ISOTROPIC:
            case MapMode.ANISOTROPIC:
                scaleX = ratio(viewport.getWidth(), this.windowExtent.getWidth());
                scaleY = ratio(viewport.getHeight(), this.windowExtent.getHeight());
                if (this.mapMode == MapMode.ISOTROPIC) {
                    float uniform = Math.min(Math.abs(scaleX), Math.abs(scaleY));
                    scaleX = Math.signum(scaleX) * uniform;
                    scaleY = Math.signum(scaleY) * uniform;
                }
                break;
            case MapMode.LO_METRIC:
            case MapMode.HI_METRIC:
            case MapMode.LO_ENGLISH:
            case MapMode.HI_ENGLISH:
            case MapMode.TWIPS:
                float unitsPerInch = UNITS_PER_INCH[this.mapMode - MapMode.LO_METRIC];
                // The fixed modes have y growing upwards.
                scaleX = this.player.getHeader().getDpiX() / unitsPerInch;
                scaleY = -this.player.getHeader().getDpiY() / unitsPerInch;
                break;
            default:
                scaleX = 1f;
                scaleY = 1f;
                break;
        }
        Matrix2 page = new Matrix2(scaleX, 0f, 0f, scaleY,
                viewport.getX() - this.windowOrigin.getX() * scaleX,
                viewport.getY() - this.windowOrigin.getY() * scaleY);
        Matrix2 combined = this.worldTransform.copy();
        combined.multiply(page, 1);
        this.transform = combined;
    }

    private static float ratio(float viewport, float window) {
        return window == 0f ? 1f : viewport / window;
    }

    /** SetMapMode. */
    void setMapMode(int mode) {
        this.mapMode = mode;
    }

    /** SetWindowOrgEx. */
    void setWindowOrigin(PointF origin) {
        this.windowOrigin = origin.Clone();
    }

    /** SetWindowExtEx. */
    void setWindowExtent(SizeF extent) {
        this.windowExtent = new SizeF(extent);
    }

    /**
     * SetViewportExtEx: in MM_ISOTROPIC the viewport shrinks along one axis so that a logical unit
     * has the same size on both; the player keeps the adjusted extent as its bounds' size.
     */
    void setViewportExtent(SizeF extent) {
        if (this.mapMode != MapMode.ISOTROPIC || this.windowExtent.getWidth() == 0f
                || this.windowExtent.getHeight() == 0f) {
            return;
        }
        float scaleX = extent.getWidth() / this.windowExtent.getWidth();
        float scaleY = extent.getHeight() / this.windowExtent.getHeight();
        float uniform = Math.min(Math.abs(scaleX), Math.abs(scaleY));
        this.player.setSize(new SizeF(Math.signum(scaleX) * uniform * this.windowExtent.getWidth(),
                Math.signum(scaleY) * uniform * this.windowExtent.getHeight()));
    }

    RectangleF getWindowRect() {
        return new RectangleF(this.windowOrigin, this.windowExtent);
    }

    /**
     * SelectObject: makes the brush, pen or font of the handle current, or sets the clip to the
     * region of the handle. Palettes and unknown handles change nothing.
     */
    void selectObject(int handle) {
        IndexCounter item = this.player.getSink().get(handle);
        if (item == null) {
            return;
        }
        switch (item.getIndex()) {
            case ObjectKind.BRUSH:
                this.brush = (BrushPenObject) item;
                break;
            case ObjectKind.PEN:
                this.pen = (PenRecord) item;
                break;
            case ObjectKind.FONT:
                this.font = (FontObject) item;
                this.fontMetrics = null;
                break;
            case ObjectKind.REGION:
                ClipRegion region = (ClipRegion) item;
                Region selected = new Region();
                selected.makeEmpty();
                for (int i = 0; i < region.getRects().size(); i++) {
                    selected.union(region.getRects().get_Item(i));
                }
                this.clip = selected;
                break;
            default:
                break;
        }
    }

    /** SetBkMode: 1 transparent, 2 opaque. */
    void setBackgroundMode(int mode) {
        this.backgroundMode = mode;
    }

    /** SetTextAlign. */
    void setTextAlign(int align) {
        this.textAlign = align;
    }

    /** The text alignment flags; bit 1 moves the current point after each text output. */
    int getTextAlign() {
        return this.textAlign;
    }

    /** SetBkColor. */
    void setBackColor(ArgbColor color) {
        this.backColor = color;
    }

    /** The background colour, which opaque text backgrounds and opaque rectangles are filled with. */
    ArgbColor getBackColor() {
        return this.backColor;
    }

    /** SetTextColor. */
    void setTextColor(ArgbColor color) {
        this.textColor = color;
    }

    ArgbColor getTextColor() {
        return this.textColor;
    }

    /** SetPolyFillMode: 1 alternate, 2 winding. */
    void setPolyFillMode(int mode) {
        this.polyFillMode = mode;
    }

    int getFillMode() {
        return this.polyFillMode;
    }

    /** SetROP2. */
    void setRop2(int mode) {
        this.rop2 = mode;
    }

    /** SetStretchBltMode. */
    void setStretchMode(int mode) {
        this.stretchMode = mode;
    }

    /** SetICMMode. */
    void setIcmMode(int mode) {
        this.icmMode = mode;
    }

    /** SetTextCharacterExtra: the extra space after each character, in logical units. */
    void setCharExtra(int extra) {
        this.charExtra = extra;
    }

    float getCharExtra() {
        return this.charExtra;
    }

    /** SetWorldTransform. */
    void setTransform(Matrix2 matrix) {
        this.worldTransform = matrix.copy();
        update();
    }

    /**
     * ModifyWorldTransform: 1 resets the world transform to identity, 2 applies the matrix before
     * it, 3 after it, 4 replaces it.
     */
    void modifyTransform(Matrix2 matrix, int mode) {
        switch (mode) {
            case 1:
                this.worldTransform.reset();
                break;
            case 2:
                this.worldTransform.multiply(matrix, 0);
                break;
            case 3:
                this.worldTransform.multiply(matrix, 1);
                break;
            case 4:
                this.worldTransform = matrix.copy();
                break;
            default:
                return;
        }
        update();
    }

    /** The transform from logical to device units. */
    Matrix2 getTransform() {
        return this.transform;
    }

    /** The current brush, or null for the null brush. */
    Brush2 getBrush() {
        return this.brush == null ? null : this.brush.createObject(this.transform);
    }

    /** The brush of the object handle, or null when the handle holds no brush. */
    Brush2 getBrush(int handle) {
        IndexCounter item = this.player.getSink().get(handle);
        return item instanceof BrushPenObject ? ((BrushPenObject) item).createObject(this.transform) : null;
    }

    /** The current pen, or null for the null pen. */
    Pen2 getPen() {
        return this.pen.createPen();
    }

    /** The clip region in device units; with no clip yet, an infinite region that becomes it. */
    Region getClip() {
        if (this.clip == null) {
            this.clip = new Region();
        }
        return this.clip;
    }

    void setClip(Region region) {
        this.clip = region;
    }

    boolean hasClip() {
        return this.clip != null;
    }

    /** The selected GDI font object. */
    FontObject getFontObject() {
        return this.font;
    }

    /** The metrics of the selected font, made once per selection. */
    FontMetrics getFont() {
        if (this.fontMetrics == null) {
            this.fontMetrics = this.font.createFont();
        }
        return this.fontMetrics;
    }

    /** The size of the text in the selected font, without the character extra. */
    SizeF measureText(String text) {
        return getFont().measure(text);
    }

    /**
     * Moves the reference point of a text output (pts[0], logical units) to the top left corner of
     * its box of the given size, as the text alignment says, and returns the transform that
     * rotates the box by the font's escapement about the reference point and then maps it to
     * device units. For example, TA_RIGHT | TA_BOTTOM moves (100, 50) with a 40 x 10 box to
     * (60, 40).
     */
    Matrix2 getTextTransform(PointF[] pts, SizeF size, int align) {
        return textTransform(pts, size, align, getFont());
    }

    private Matrix2 textTransform(PointF[] pts, SizeF size, int align, FontMetrics metrics) {
        PointF reference = pts[0];
        float x = reference.getX();
        float y = reference.getY();
        if ((align & TextAlignEnum.center) == TextAlignEnum.center) {
            x -= size.getWidth() / 2;
        } else if ((align & TextAlignEnum.center) == TextAlignEnum.right) {
            x -= size.getWidth();
        }
        if ((align & TextAlignEnum.baseline) == TextAlignEnum.baseline) {
            y -= metrics.getAscent();
        } else if ((align & TextAlignEnum.baseline) == TextAlignEnum.bottom) {
            y -= size.getHeight();
        }
        pts[0] = new PointF(x, y);

        Matrix2 result = new Matrix2();
        float escapement = this.font.getEscapementDegrees();
        if (escapement != 0f) {
            // Escapement turns counterclockwise, which is a negative angle with y growing down.
            result.translate(-reference.getX(), -reference.getY(), 1);
            result.rotate(-escapement, 1);
            result.translate(reference.getX(), reference.getY(), 1);
        }
        result.multiply(this.transform, 1);
        return result;
    }

    /**
     * Places a text run: start[0], the reference point in logical units, becomes the device
     * position of the run's baseline origin (the left end of its baseline), as the text alignment
     * and the font's escapement place it. The run keeps no explicit glyph positions, so the result
     * is null and the glyphs follow the advances of the run's font.
     */
    PathData buildPath(PointF[] start, SizeF size, FontMetrics runFont) {
        Matrix2 textTransform = textTransform(start, size, this.textAlign, runFont);
        PointF[] origin = {new PointF(start[0].getX(), start[0].getY() + runFont.getAscent())};
        textTransform.transformPoints(origin);
        start[0] = origin[0];
        return null;
    }
}
