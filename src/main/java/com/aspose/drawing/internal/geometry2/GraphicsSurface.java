/*
 * Paints Graphics calls onto a bitmap. Each figure becomes a GraphicsPath in world coordinates,
 * PaintAdapter builds a FillStyle from the pen, brush or font, and both go to the raster
 * PathBuilder. Before every paint, prepare pushes two things to the builder: the device transform
 * (world transform, then page unit and scale, then the open container's base) and the clip or
 * full-bitmap region. Any state change made between calls therefore takes effect on the next
 * paint. The clip is held in device pixels, so clip queries map it back through the inverse device
 * transform. Saved states and containers share one stack of snapshots, popped by the identity of
 * the handle returned to the caller, and the metafile overloads only convert arguments before
 * forwarding to MetafileRenderer.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Icon;
import com.aspose.drawing.Image;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.GraphicsContainer;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.raster2.FillStyle;
import com.aspose.drawing.internal.raster2.FloatRectangle;
import com.aspose.drawing.internal.raster2.PathBuilder;
import com.aspose.drawing.internal.raster2.Region2;
import com.aspose.drawing.internal.raster2.TextSize;
import com.aspose.drawing.internal.uri.ByteBuffer2;

/**
 * Drawing surface of a Bitmap: every Graphics call on a bitmap ends here. Figures are built as a
 * GraphicsPath in world coordinates, pens and brushes are copied onto a FillStyle by PaintAdapter,
 * and the raster2 PathBuilder paints them onto the bitmap's raster under the world and page
 * transform and the clip. The clip is kept in device (pixel) coordinates.
 */
public class GraphicsSurface implements DrawingSurface {
    /**
     * The target bitmap. Its width and height bound the default clip, and its resolutions set the
     * DPI used for page-unit scaling and image sizes.
     */
    private final Bitmap image;
    /**
     * Receives every path and string. prepare resets its transform and layout region before each
     * paint.
     */
    private final PathBuilder builder;
    /**
     * The world transform alone, without page scale or container base. getTransform and
     * setTransform exchange deep copies, while the translate, scale, rotate and multiply methods
     * change this instance in place.
     */
    private Matrix transform = new Matrix();
    /**
     * Maps the world of the open container to device pixels (identity outside containers).
     */
    private Matrix containerBase = new Matrix();
    /**
     * The clip in device coordinates; null means no clip (the whole bitmap).
     */
    private Region clip;
    /**
     * Copied into each snapshot and reset to 0 by openContainer. This is the value stroke, fill,
     * fillRegion and textStyle hand to applyCompositingMode.
     */
    private int compositingMode;
    /**
     * Stored, returned and snapshotted; no painting step in this class reads it.
     */
    private int compositingQuality;
    /**
     * Passed to applySmoothing by stroke and fill; fillRegion and text styles do not apply it.
     */
    private int smoothingMode;
    /**
     * Applied by textStyle to every string that is drawn or measured.
     */
    private int textRenderingHint;
    /**
     * drawImageCore turns this value into a texture filter level through filterLevel, and
     * openContainer sets it back to 3.
     */
    private int interpolationMode = 3; // Bilinear, as in a new Graphics
    /**
     * Kept and snapshotted, but not read by any painting step in this class.
     */
    private int pixelOffsetMode;
    /**
     * setPixelOffsetMode stores into this field after its 0 to 12 range check; openContainer
     * restores 4.
     */
    private int textContrast = 4;
    /**
     * Unit code fed to unitScale. Value 1, like every code without its own case there, scales by
     * 1, so the page transform then reduces to pageScale.
     */
    private int pageUnit = 1;
    /**
     * Multiplies the unit scale on both axes. setPageScale rejects zero and negative values, which
     * keeps the divisor in textStyle nonzero as long as the resolution is nonzero.
     */
    private float pageScale = 1;
    /**
     * Stored and returned by reference, and snapshot keeps this same Point object rather than a
     * copy.
     */
    private Point renderingOrigin = new Point();
    /**
     * Saved states and containers, newest last; each entry is {handle key, snapshot}.
     */
    private final java.util.ArrayList<Object[]> savedStates = new java.util.ArrayList<Object[]>();
    /**
     * Number for the next container handle: it starts at 1 and rises by one per openContainer,
     * while saveState does not use it.
     */
    private int nextStateId = 1;

    /**
     * Initializes a surface that draws onto the given bitmap through the given path builder.
     *
     * @param image The bitmap drawn on.
     * @param builder The path builder over the bitmap's raster.
     */
    public GraphicsSurface(Bitmap image, PathBuilder builder) {
        // Only the bitmap is checked; the builder is used as given on the first paint.
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        this.image = image;
        this.builder = builder;
    }

    // ---- painting core ----

    private static float unitScale(int unit, float dpi) {
        // Factor from one page unit to pixels at the given DPI. At 96 dpi, unit 3 gives 96/72 =
        // 1.333, unit 4 gives 96, unit 5 gives 0.32 and unit 6 gives about 3.78. Any other code,
        // including 2 as used for image sources, gives 1.
        switch (unit) {
            case 3:
                return dpi / 72f;
            case 4:
                return dpi;
            case 5:
                return dpi / 300f;
            case 6:
                return dpi / 25.4f;
            default:
                return 1f;
        }
    }

    /**
     * The world transform followed by the page transform (page unit and scale).
     */
    private Matrix deviceTransform() {
        // Cloned so that the scale and multiply below do not alter the world transform field.
        Matrix m = transform.deepClone();
        // Order 1 appends, so the page scale acts after the world transform. Example: with an
        // identity world transform, page unit 3 at 96 dpi and page scale 2, the factor is 2.667 on
        // both axes, so world point (3, 0) lands at device (8, 0).
        m.scale(unitScale(pageUnit, getDpiX()) * pageScale, unitScale(pageUnit, getDpiY()) * pageScale, 1);
        // The container base is applied last. This places everything drawn inside a container onto
        // that container's rectangle in the outer device space.
        m.multiply(containerBase, 1);
        return m;
    }

    private void prepare() {
        // Rebuilt on every paint so that any transform, page or container change made since the
        // last call takes effect.
        builder.setTransform(new com.aspose.drawing.internal.raster2.Matrix2(deviceTransform().getNativeMatrix()));
        // Text decorations are laid out untransformed and mapped through the base transform.
        builder.setBaseTransform(builder.getTransform());
        Region2 layout;
        // Without a clip the layout is the whole bitmap. With one, the clip's native region is
        // already in pixels and goes to the builder unchanged.
        if (clip == null) {
            layout = new Region2();
            layout.setRect(0, 0, image.getWidth(), image.getHeight());
        } else {
            layout = clip.getNative();
        }
        // Added after the transform is set. clear and fillRegion call prepare and then overwrite
        // the transform with identity, and they keep this layout.
        builder.addLayout(layout);
    }

    /**
     * A new FillStyle is filled from the pen and the current smoothing and compositing fields.
     * prepare then sets the transform and clip before the path is handed over in world
     * coordinates.
     */
    private void stroke(Pen pen, GraphicsPath path) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        FillStyle style = new FillStyle();
        PaintAdapter.applyPen(pen, style);
        PaintAdapter.applySmoothing(smoothingMode, style);
        PaintAdapter.applyCompositingMode(compositingMode, style);
        prepare();
        builder.addPath(path.getInternalPath(), style);
    }

    /**
     * Plain fills use filter level 0; only drawImageCore passes another level.
     */
    private void fill(Brush brush, GraphicsPath path) {
        fill(brush, path, 0);
    }

    private void fill(Brush brush, GraphicsPath path, int filterLevel) {
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        FillStyle style = new FillStyle();
        PaintAdapter.applyBrush(brush, style);
        style.setFilterLevel(filterLevel);
        PaintAdapter.applySmoothing(smoothingMode, style);
        PaintAdapter.applyCompositingMode(compositingMode, style);
        prepare();
        builder.addPath(path.getInternalPath(), style);
    }

    /**
     * A null array throws ArgumentNullException before anything is drawn, while a null element
     * fails on getX.
     */
    private static PointF[] toF(Point[] points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new PointF(points[i].getX(), points[i].getY());
        }
        return result;
    }

    /**
     * Widens the int fields to float. There is no null check, so a null rectangle throws
     * NullPointerException.
     */
    private static RectangleF toF(Rectangle r) {
        return new RectangleF(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Takes Object so that one check serves both PointF[] and Point[] arrays.
     */
    private static void checkPoints(Object points) {
        if (points == null) {
            throw new ArgumentNullException("points");
        }
    }

    // ---- settings ----

    public int getCompositingQuality() {
        return compositingQuality;
    }

    public void setCompositingQuality(int quality) {
        compositingQuality = quality;
    }

    /**
     * Graphics.getCompositingMode reads this member.
     */
    public int getSmoothingMode() {
        return compositingMode;
    }

    public void setSmoothingMode(int mode) {
        // Writes compositingMode, the field used as the compositing mode of strokes, fills and
        // text.
        compositingMode = mode;
    }

    /**
     * Graphics.getSmoothingMode reads this member.
     */
    public int getInterpolationMode() {
        return smoothingMode;
    }

    public void setInterpolationMode(int mode) {
        // smoothingFlag receives the value before it is stored. The stored smoothingMode is what
        // stroke and fill pass to applySmoothing.
        PaintAdapter.smoothingFlag(mode);
        smoothingMode = mode;
    }

    /**
     * Graphics.getInterpolationMode reads this member.
     */
    public int getTextContrast() {
        return interpolationMode;
    }

    public void setTextContrast(int mode) {
        // Writes interpolationMode, which drawImageCore turns into a texture filter level.
        interpolationMode = mode;
    }

    /**
     * Graphics.getPixelOffsetMode reads this member.
     */
    public int getTextRenderingHint() {
        return pixelOffsetMode;
    }

    public void setTextRenderingHint(int mode) {
        // Writes pixelOffsetMode, which no paint in this class reads.
        pixelOffsetMode = mode;
    }

    /**
     * Graphics.getTextContrast reads this member.
     */
    public int getPixelOffsetMode() {
        return textContrast;
    }

    public void setPixelOffsetMode(int contrast) {
        // Accepts 0 to 12 inclusive. A value outside that range throws ArgumentException and
        // leaves textContrast unchanged.
        if (contrast < 0 || contrast > 12) {
            throw new ArgumentException("Parameter is not valid.");
        }
        textContrast = contrast;
    }

    /**
     * Graphics.getTextRenderingHint reads this member.
     */
    public int getCompositingMode() {
        return textRenderingHint;
    }

    public void setCompositingMode(int hint) {
        // Writes textRenderingHint, which textStyle applies to every string drawn or measured.
        textRenderingHint = hint;
    }

    public float getDpiX() {
        // Both resolutions are read from the bitmap on each call, so changing its resolution later
        // changes page-unit scaling and drawImage sizes.
        return image.getHorizontalResolution();
    }

    public float getDpiY() {
        return image.getVerticalResolution();
    }

    public float getPageScale() {
        return pageScale;
    }

    public void setPageScale(float value) {
        // Zero, negative values and values above 1000000032 throw ArgumentException.
        if (value <= 0 || value > 1000000032) {
            throw new ArgumentException("Parameter is not valid.");
        }
        pageScale = value;
    }

    public int getPageUnit() {
        return pageUnit;
    }

    public void setPageUnit(int value) {
        // Codes 0 to 6 are accepted, but unitScale gives a factor other than 1 only to 3, 4, 5 and
        // 6.
        if (value < 0 || value > 6) {
            throw new ArgumentException("Parameter is not valid.");
        }
        pageUnit = value;
    }

    public Point getRenderingOrigin() {
        return renderingOrigin;
    }

    public void setRenderingOrigin(Point origin) {
        // Stored as given, without a copy, and no painting step here reads it.
        renderingOrigin = origin;
    }

    public Matrix getTransform() {
        // A copy, so changing the returned matrix does not move later drawing.
        return transform.deepClone();
    }

    public void setTransform(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("matrix");
        }
        // Stores a copy, so later changes to the caller's matrix do not affect this surface.
        transform = matrix.deepClone();
    }

    /**
     * Graphics.resetTransform.
     */
    public void endPaint() {
        // Only the world transform returns to identity; page unit, page scale and the container
        // base stay as they are.
        transform = new Matrix();
    }

    /**
     * Graphics.translateTransform(dx, dy).
     */
    public void translateTransform(float x, float y) {
        // The transform methods change the world transform in place. Page settings and the
        // container base are added later, in deviceTransform.
        transform.translate(x, y);
    }

    /**
     * Graphics.translateTransform(dx, dy, order).
     */
    public void translateTransform(float x, float y, int order) {
        transform.translate(x, y, order);
    }

    /**
     * Graphics.scaleTransform(sx, sy).
     */
    public void scaleTransform(float sx, float sy) {
        transform.scale(sx, sy);
    }

    /**
     * Graphics.scaleTransform(sx, sy, order).
     */
    public void scaleTransform(float sx, float sy, int order) {
        transform.scale(sx, sy, order);
    }

    public void rotate(float angle) {
        transform.rotate(angle);
    }

    public void rotate(float angle, int order) {
        transform.rotate(angle, order);
    }

    public void multiplyTransform(Matrix matrix) {
        transform.multiply(matrix);
    }

    public void multiplyTransform(Matrix matrix, int order) {
        transform.multiply(matrix, order);
    }

    /**
     * Graphics.transformPoints: maps between world (0), page (1) and device (2) coordinates.
     */
    public void transformPoints(int destSpace, int srcSpace, PointF[] points) {
        // Points are rewritten in place. When both spaces are equal, spaceTransform returns null
        // and the points are left untouched.
        checkPoints(points);
        Matrix m = spaceTransform(destSpace, srcSpace);
        if (m != null) {
            m.transformPoints(points);
        }
    }

    public void transformPoints(int destSpace, int srcSpace, Point[] points) {
        checkPoints(points);
        Matrix m = spaceTransform(destSpace, srcSpace);
        if (m != null) {
            m.transformPoints(points);
        }
    }

    /**
     * Builds the map from the given space to device pixels by including fewer steps as the space
     * rises. Space 0 includes the world transform, spaces 0 and 1 include page scale and container
     * base, and 2 or any higher code gets identity. It repeats the steps of deviceTransform, so
     * the two must change together.
     */
    private Matrix toDevice(int space) {
        Matrix m = new Matrix();
        if (space == 0) {
            m.multiply(transform, 1);
        }
        if (space <= 1) {
            m.scale(unitScale(pageUnit, getDpiX()) * pageScale, unitScale(pageUnit, getDpiY()) * pageScale, 1);
            m.multiply(containerBase, 1);
        }
        return m;
    }

    private Matrix spaceTransform(int destSpace, int srcSpace) {
        if (destSpace == srcSpace) {
            return null;
        }
        // From world (0) to device (2), back is identity, so m is the full world-to-device map.
        // From device to world, m is identity followed by the inverse of that map.
        Matrix m = toDevice(srcSpace);
        Matrix back = toDevice(destSpace);
        back.invert();
        m.multiply(back, 1);
        return m;
    }

    // ---- clip ----

    private Region deviceRegion(Region worldRegion) {
        // The caller's region is cloned before transforming, so it stays in world coordinates for
        // the caller.
        Region r = worldRegion.deepClone();
        r.transform(deviceTransform());
        return r;
    }

    private Region deviceRegion(GraphicsPath path) {
        return deviceRegion(new Region(path));
    }

    private Region deviceRegion(RectangleF rect) {
        return deviceRegion(new Region(rect));
    }

    /**
     * Combines a device-space region into the clip with a CombineMode value.
     */
    private void combine(Region region, int combineMode) {
        // A missing clip first becomes the whole bitmap. Intersect, exclude and the other modes
        // therefore start from the visible area rather than from an unbounded region.
        if (clip == null) {
            clip = new Region(new RectangleF(0, 0, image.getWidth(), image.getHeight()));
        }
        switch (combineMode) {
            case 0:
                // Mode 0 takes the region itself as the new clip; each caller passes a private
                // device copy made by deviceRegion.
                clip = region;
                break;
            case 1:
                clip.intersect(region);
                break;
            case 2:
                clip.union(region);
                break;
            case 3:
                clip.xor(region);
                break;
            case 4:
                clip.exclude(region);
                break;
            case 5:
                clip.complement(region);
                break;
            default:
                throw new ArgumentException("Parameter is not valid.");
        }
    }

    public Region getClip() {
        // With no clip, a new Region as built by its constructor is returned. Otherwise the device
        // clip is mapped back to world units through the inverse device transform.
        if (clip == null) {
            return new Region();
        }
        Region r = clip.deepClone();
        // Example: with a world scale of 2 and a device clip of (0, 0, 100, 100), the returned
        // region is (0, 0, 50, 50).
        Matrix inverse = deviceTransform();
        inverse.invert();
        r.transform(inverse);
        return r;
    }

    public void setClip(Region region) {
        if (region == null) {
            throw new ArgumentNullException("region");
        }
        // The region is fixed in pixels at the current transform. A later transform change moves
        // drawing but not this clip.
        clip = deviceRegion(region);
    }

    /**
     * Graphics.setClip(Graphics): takes the clip of the other graphics.
     */
    public void copyFromGraphics(Graphics source) {
        copyFromGraphics(source, 0);
    }

    public void copyFromGraphics(Graphics source, int combineMode) {
        if (source == null) {
            // The parameter name reported in the exception is g.
            throw new ArgumentNullException("g");
        }
        // The other graphics reports its clip in its own world units, and this surface maps it
        // through its own device transform.
        combine(deviceRegion(source.getClip()), combineMode);
    }

    /**
     * Graphics.setClip(Rectangle).
     */
    public void intersectClip(Rectangle rect) {
        // The rectangle replaces the clip (mode 0), like the other overloads that take no mode.
        intersectClip(toF(rect), 0);
    }

    public void intersectClip(RectangleF rect) {
        intersectClip(rect, 0);
    }

    public void intersectClip(Rectangle rect, int combineMode) {
        intersectClip(toF(rect), combineMode);
    }

    public void intersectClip(RectangleF rect, int combineMode) {
        // Every clip entry point ends in combine with a device region, so the handling of each
        // mode lives in one place.
        combine(deviceRegion(rect), combineMode);
    }

    public void intersectClip(GraphicsPath path, int combineMode) {
        combine(deviceRegion(path), combineMode);
    }

    public void intersectClip(Region region, int combineMode) {
        combine(deviceRegion(region), combineMode);
    }

    public void setClipPath(GraphicsPath path) {
        // Mode 0: the path's device region replaces the clip.
        intersectClip(path, 0);
    }

    /**
     * Graphics.intersectClip(Region).
     */
    public void excludeClip(Region region) {
        // Mode 1 intersects the clip with the region; a missing clip counts as the whole bitmap
        // first.
        combine(deviceRegion(region), 1);
    }

    public void excludeClip(Rectangle rect) {
        // The same intersection, for an integer rectangle widened to float.
        combine(deviceRegion(toF(rect)), 1);
    }

    public void excludeClip(RectangleF rect) {
        combine(deviceRegion(rect), 1);
    }

    /**
     * Graphics.excludeClip(Region).
     */
    public void combineClip(Region region) {
        // Mode 4 removes the region from the clip.
        combine(deviceRegion(region), 4);
    }

    public void excludeClipRect(Rectangle rect) {
        // Removes the rectangle from the clip, as combineClip does for a region.
        combine(deviceRegion(toF(rect)), 4);
    }

    /**
     * Graphics.resetClip.
     */
    public void beginScope() {
        // Back to no clip, so paints and visibility checks cover the whole bitmap.
        clip = null;
    }

    /**
     * Graphics.translateClip(int, int): the offsets are world units.
     */
    public void translateClip(int dx, int dy) {
        translateClip((float) dx, (float) dy);
    }

    /**
     * Graphics.translateClip(float, float).
     */
    public void translateClip(float dx, float dy) {
        // With no clip there is nothing to move.
        if (clip == null) {
            return;
        }
        PointF[] v = {new PointF(dx, dy)};
        // transformVectors ignores the translation part, so only scale, rotation and shear act on
        // the offset. Example: a world scale of 2 turns dx = 5 into a move of 10 pixels.
        deviceTransform().transformVectors(v);
        clip.translate(v[0].getX(), v[0].getY());
    }

    private RectangleF deviceClipBounds() {
        // The bitmap rectangle intersected with the clip, as integer pixel bounds.
        Region2 layout = new Region2();
        layout.setRect(0, 0, image.getWidth(), image.getHeight());
        if (clip != null) {
            layout.combineWithRegion(clip.getNative(), Region2.INTERSECT);
        }
        // An empty intersection gives an empty RectangleF.
        if (layout.isEmpty()) {
            return new RectangleF();
        }
        com.aspose.drawing.internal.raster2.IntRect b = layout.getBounds();
        return new RectangleF(b.left, b.top, b.right - b.left, b.bottom - b.top);
    }

    private RectangleF toWorld(RectangleF device) {
        // All four corners are needed because under rotation or shear any of them can be the
        // extreme in world space.
        PointF[] corners = {
            new PointF(device.getLeft(), device.getTop()), new PointF(device.getRight(), device.getTop()),
            new PointF(device.getLeft(), device.getBottom()), new PointF(device.getRight(), device.getBottom())};
        // From space 2 (device) to space 0 (world).
        transformPoints(0, 2, corners);
        float minX = corners[0].getX(), minY = corners[0].getY(), maxX = minX, maxY = minY;
        for (PointF p : corners) {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        // Example: a device square under a 45-degree world rotation maps to a diamond. The result
        // is the axis-aligned box around it, which is larger than the square.
        return new RectangleF(minX, minY, maxX - minX, maxY - minY);
    }

    public RectangleF getClipBounds() {
        if (clip == null) {
            // With no clip, the result is a device square running from -4194304 to 4194304 on each
            // axis, mapped to world units, not the bitmap's bounds.
            return toWorld(new RectangleF(-4194304, -4194304, 8388608, 8388608));
        }
        com.aspose.drawing.internal.raster2.IntRect b = clip.getNative().getBounds();
        // Here the clip is not intersected with the bitmap, unlike in getVisibleClipBounds.
        return clip.getNative().isEmpty() ? new RectangleF()
                : toWorld(new RectangleF(b.left, b.top, b.right - b.left, b.bottom - b.top));
    }

    public boolean isClipEmpty() {
        // No clip counts as not empty.
        return clip != null && clip.getNative().isEmpty();
    }

    public RectangleF getVisibleClipBounds() {
        RectangleF device = deviceClipBounds();
        // An empty device rectangle is returned as it is, without mapping.
        return device.isEmpty() ? device : toWorld(device);
    }

    public boolean isVisibleClipEmpty() {
        // True when the clip and the bitmap do not overlap at all.
        return deviceClipBounds().isEmpty();
    }

    public boolean isVisible(int x, int y) {
        return isVisible((float) x, (float) y);
    }

    public boolean isVisible(Point point) {
        return isVisible((float) point.getX(), (float) point.getY());
    }

    public boolean isVisible(PointF point) {
        return isVisible(point.getX(), point.getY());
    }

    public boolean isVisible(float x, float y) {
        PointF[] p = {new PointF(x, y)};
        transformPoints(2, 0, p);
        // Flooring picks the pixel that holds the point. Example: x = -0.5 floors to -1, which is
        // outside. x = 99.9 on a bitmap 100 pixels wide floors to 99, which is inside.
        int px = (int) Math.floor(p[0].getX());
        int py = (int) Math.floor(p[0].getY());
        if (px < 0 || py < 0 || px >= image.getWidth() || py >= image.getHeight()) {
            return false;
        }
        // Inside the bitmap and with no clip, the point is visible.
        return clip == null || clip.getNative().containsPoint(px, py);
    }

    public boolean isVisible(int x, int y, int width, int height) {
        return isVisible((float) x, (float) y, (float) width, (float) height);
    }

    public boolean isVisible(Rectangle rect) {
        return isVisible(toF(rect));
    }

    public boolean isVisible(RectangleF rect) {
        return isVisible(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public boolean isVisible(float x, float y, float width, float height) {
        // The rectangle is mapped to device space as a region, so a rotated rectangle is tested by
        // its true shape rather than its bounds.
        Region r = deviceRegion(new RectangleF(x, y, width, height));
        Region2 area = new Region2(r.getNative());
        area.combineWithRectArgs(0, 0, image.getWidth(), image.getHeight(), Region2.INTERSECT);
        if (clip != null) {
            area.combineWithRegion(clip.getNative(), Region2.INTERSECT);
        }
        // True as soon as any part lies both on the bitmap and inside the clip.
        return !area.isEmpty();
    }

    // ---- drawing ----

    public void clear(Color color) {
        // Paints one color over the whole bitmap, using compositing mode 1 in place of the
        // compositingMode field.
        FillStyle style = new FillStyle();
        PaintAdapter.applyBrush(new SolidBrush(color), style);
        PaintAdapter.applyCompositingMode(1, style);
        prepare();
        // prepare has set the clip as layout. The identity transform then lets the rectangle below
        // be given in pixels, so the world transform does not move or rotate it.
        builder.setTransform(new com.aspose.drawing.internal.raster2.Matrix2());
        GraphicsPath area = new GraphicsPath();
        area.addRectangle(new RectangleF(0, 0, image.getWidth(), image.getHeight()));
        builder.addPath(area.getInternalPath(), style);
    }

    public void drawArc(Pen pen, RectangleF rect, float startAngle, float sweepAngle) {
        // Each draw method builds a new path, strokes it once and keeps nothing afterwards.
        GraphicsPath path = new GraphicsPath();
        path.addArc(rect, startAngle, sweepAngle);
        stroke(pen, path);
    }

    /**
     * Graphics.drawArc(pen, x, y, width, height, startAngle, sweepAngle).
     */
    public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        drawArc(pen, new RectangleF(x, y, width, height), startAngle, sweepAngle);
    }

    public void drawBezier(Pen pen, PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
        GraphicsPath path = new GraphicsPath();
        path.addBezier(pt1, pt2, pt3, pt4);
        stroke(pen, path);
    }

    public void drawBezier(Pen pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        GraphicsPath path = new GraphicsPath();
        path.addBezier(x1, y1, x2, y2, x3, y3, x4, y4);
        stroke(pen, path);
    }

    /**
     * Graphics.drawBeziers.
     */
    public void drawBeziers(Pen pen, PointF[] points) {
        // Only null is checked here; any other check on the point count is up to addBeziers.
        checkPoints(points);
        GraphicsPath path = new GraphicsPath();
        path.addBeziers(points);
        stroke(pen, path);
    }

    public void drawBeziers(Pen pen, Point[] points) {
        drawBeziers(pen, toF(points));
    }

    /**
     * Graphics.drawCurve(pen, points).
     */
    public void drawCurve(Pen pen, PointF[] points) {
        // Tension 0.5 is the default for every curve overload that takes none.
        drawCurve(pen, points, 0.5f);
    }

    public void drawCurve(Pen pen, Point[] points) {
        drawCurve(pen, toF(points), 0.5f);
    }

    public void drawCurve(Pen pen, PointF[] points, float tension) {
        checkPoints(points);
        GraphicsPath path = new GraphicsPath();
        path.addCurve(points, tension);
        stroke(pen, path);
    }

    public void drawCurve(Pen pen, Point[] points, float tension) {
        drawCurve(pen, toF(points), tension);
    }

    /**
     * Graphics.drawClosedCurve(pen, points, tension, fillMode); the fill mode does not change a
     * stroke.
     */
    public void drawClosedCurve(Pen pen, PointF[] points, float tension, int fillMode) {
        checkPoints(points);
        GraphicsPath path = new GraphicsPath(fillMode);
        path.addClosedCurve(points, tension);
        stroke(pen, path);
    }

    public void drawClosedCurve(Pen pen, Point[] points, float tension, int fillMode) {
        drawClosedCurve(pen, toF(points), tension, fillMode);
    }

    public void drawClosedCurve(Pen pen, PointF[] points) {
        // Defaults: tension 0.5 and fill mode 0.
        drawClosedCurve(pen, points, 0.5f, 0);
    }

    public void drawClosedCurve(Pen pen, Point[] points) {
        drawClosedCurve(pen, toF(points), 0.5f, 0);
    }

    /**
     * Graphics.drawCurve(pen, points, offset, numberOfSegments).
     */
    public void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments) {
        drawCurve(pen, points, offset, numberOfSegments, 0.5f);
    }

    public void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments, float tension) {
        checkPoints(points);
        GraphicsPath path = new GraphicsPath();
        // offset and numberOfSegments pick the part of the curve that is added, and addCurve does
        // any checking of them.
        path.addCurve(points, offset, numberOfSegments, tension);
        stroke(pen, path);
    }

    public void drawCurve(Pen pen, Point[] points, int offset, int numberOfSegments, float tension) {
        drawCurve(pen, toF(points), offset, numberOfSegments, tension);
    }

    /**
     * Graphics.drawEllipse(pen, rect).
     */
    public void drawRectangle(Pen pen, RectangleF rect) {
        drawRectangle(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Graphics.drawEllipse(pen, x, y, width, height).
     */
    public void drawRectangle(Pen pen, float x, float y, float width, float height) {
        GraphicsPath path = new GraphicsPath();
        path.addEllipse(x, y, width, height);
        stroke(pen, path);
    }

    /**
     * Graphics.drawRectangle(pen, x, y, width, height) with floats.
     */
    public void drawEllipse(Pen pen, float x, float y, float width, float height) {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(new RectangleF(x, y, width, height));
        stroke(pen, path);
    }

    public void drawRectangle(Pen pen, int x, int y, int width, int height) {
        drawEllipse(pen, x, y, width, height);
    }

    public void drawRectangle(Pen pen, Rectangle rect) {
        drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void drawRectangles(Pen pen, RectangleF[] rects) {
        // Both rectangle-array overloads check only the array for null; the pen is checked later,
        // in stroke.
        if (rects == null) {
            throw new ArgumentNullException("rects");
        }
        GraphicsPath path = new GraphicsPath();
        path.addRectangles(rects);
        stroke(pen, path);
    }

    public void drawRectangles(Pen pen, Rectangle[] rects) {
        if (rects == null) {
            throw new ArgumentNullException("rects");
        }
        GraphicsPath path = new GraphicsPath();
        path.addRectangles(rects);
        stroke(pen, path);
    }

    public void drawLine(Pen pen, Point pt1, Point pt2) {
        // Every drawLine form ends in drawRectangle2 with float coordinates.
        drawRectangle2(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
        drawRectangle2(pen, x1, y1, x2, y2);
    }

    public void drawLine(Pen pen, PointF pt1, PointF pt2) {
        drawRectangle2(pen, pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    /**
     * Graphics.drawLine(pen, x1, y1, x2, y2) with floats.
     */
    public void drawRectangle2(Pen pen, float x1, float y1, float x2, float y2) {
        GraphicsPath path = new GraphicsPath();
        path.addLine(x1, y1, x2, y2);
        stroke(pen, path);
    }

    /**
     * Graphics.drawLines.
     */
    public void drawPolyline(Pen pen, PointF[] points) {
        checkPoints(points);
        GraphicsPath path = new GraphicsPath();
        // addLines joins the points in order without closing the figure, unlike drawPolygon.
        path.addLines(points);
        stroke(pen, path);
    }

    public void drawPolyline(Pen pen, Point[] points) {
        drawPolyline(pen, toF(points));
    }

    public void drawPath(Pen pen, GraphicsPath path) {
        // The caller's path is stroked directly, without being copied into a new path.
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        stroke(pen, path);
    }

    /**
     * Graphics.drawPie(pen, rect, startAngle, sweepAngle).
     */
    public void drawPie(Pen pen, RectangleF rect, float startAngle, float sweepAngle) {
        drawPie(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    /**
     * Graphics.drawPie(pen, x, y, width, height, startAngle, sweepAngle).
     */
    public void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        GraphicsPath path = new GraphicsPath();
        // addPie makes a closed figure, so the stroke also draws the two straight edges to the
        // center.
        path.addPie(x, y, width, height, startAngle, sweepAngle);
        stroke(pen, path);
    }

    /**
     * Graphics.drawPolygon.
     */
    public void drawPolygon(Pen pen, PointF[] points) {
        checkPoints(points);
        GraphicsPath path = new GraphicsPath();
        path.addPolygon(points);
        stroke(pen, path);
    }

    public void drawPolygon(Pen pen, Point[] points) {
        drawPolygon(pen, toF(points));
    }

    // ---- filling ----

    /**
     * Graphics.fillClosedCurve(brush, points, fillMode, tension).
     */
    public void fillClosedCurve(Brush brush, PointF[] points, int fillMode, float tension) {
        checkPoints(points);
        // The fill mode on the path decides which overlapping areas count as inside.
        GraphicsPath path = new GraphicsPath(fillMode);
        path.addClosedCurve(points, tension);
        fill(brush, path);
    }

    public void fillClosedCurve(Brush brush, PointF[] points) {
        // Defaults: fill mode 0 and tension 0.5.
        fillClosedCurve(brush, points, 0, 0.5f);
    }

    public void fillClosedCurve(Brush brush, PointF[] points, int fillMode) {
        fillClosedCurve(brush, points, fillMode, 0.5f);
    }

    public void fillClosedCurve(Brush brush, Point[] points) {
        fillClosedCurve(brush, toF(points), 0, 0.5f);
    }

    public void fillClosedCurve(Brush brush, Point[] points, int fillMode) {
        fillClosedCurve(brush, toF(points), fillMode, 0.5f);
    }

    public void fillClosedCurve(Brush brush, Point[] points, int fillMode, float tension) {
        fillClosedCurve(brush, toF(points), fillMode, tension);
    }

    /**
     * Graphics.fillPolygon(brush, points, fillMode).
     */
    public void fillPolygon(Brush brush, PointF[] points, int fillMode) {
        checkPoints(points);
        GraphicsPath path = new GraphicsPath(fillMode);
        path.addPolygon(points);
        fill(brush, path);
    }

    public void fillPolygon(Brush brush, PointF[] points) {
        // Fill mode 0 is used when none is given.
        fillPolygon(brush, points, 0);
    }

    public void fillPolygon(Brush brush, Point[] points) {
        fillPolygon(brush, toF(points), 0);
    }

    public void fillPolygon(Brush brush, Point[] points, int fillMode) {
        fillPolygon(brush, toF(points), fillMode);
    }

    /**
     * Graphics.fillEllipse(brush, rect).
     */
    public void fillEllipse(Brush brush, RectangleF rect) {
        fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void fillEllipse(Brush brush, float x, float y, float width, float height) {
        GraphicsPath path = new GraphicsPath();
        path.addEllipse(x, y, width, height);
        fill(brush, path);
    }

    public void fillPath(Brush brush, GraphicsPath path) {
        // The path is checked here, before fill checks the brush.
        if (path == null) {
            throw new ArgumentNullException("path");
        }
        fill(brush, path);
    }

    /**
     * Graphics.fillPie(brush, rect, startAngle, sweepAngle).
     */
    public void fillPie(Brush brush, Rectangle rect, float startAngle, float sweepAngle) {
        fillPie(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    public void fillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        GraphicsPath path = new GraphicsPath();
        path.addPie(x, y, width, height, startAngle, sweepAngle);
        fill(brush, path);
    }

    public void fillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        fillPie(brush, (float) x, (float) y, (float) width, (float) height, (float) startAngle, (float) sweepAngle);
    }

    /**
     * Graphics.fillRectangle(brush, x, y, width, height).
     */
    public void fillRectangle(Brush brush, float x, float y, float width, float height) {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(new RectangleF(x, y, width, height));
        fill(brush, path);
    }

    /**
     * Graphics.fillRectangle(brush, rect).
     */
    public void fillRectangle(Brush brush, RectangleF rect) {
        fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void fillRectangles(Brush brush, Rectangle[] rects) {
        // A null array throws here; the brush is checked later, in fill.
        if (rects == null) {
            throw new ArgumentNullException("rects");
        }
        GraphicsPath path = new GraphicsPath();
        path.addRectangles(rects);
        fill(brush, path);
    }

    public void fillRectangles(Brush brush, RectangleF[] rects) {
        if (rects == null) {
            throw new ArgumentNullException("rects");
        }
        GraphicsPath path = new GraphicsPath();
        path.addRectangles(rects);
        fill(brush, path);
    }

    public void fillRegion(Brush brush, Region region) {
        // fillRegion builds its own style and, unlike fill, does not call applySmoothing.
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        if (region == null) {
            throw new ArgumentNullException("region");
        }
        FillStyle style = new FillStyle();
        PaintAdapter.applyBrush(brush, style);
        PaintAdapter.applyCompositingMode(compositingMode, style);
        // prepare installs the layout; the region itself is then converted to pixels and outlined.
        prepare();
        // deviceRegion clones and maps the region, so the caller's Region stays in world units.
        Region2 area = deviceRegion(region).getNative();
        com.aspose.drawing.internal.raster2.PathData[] outline = new com.aspose.drawing.internal.raster2.PathData[1];
        // toPath reports whether an outline was produced; when it returns false, nothing is
        // painted.
        if (area.toPath(outline)) {
            // The outline is already in pixels, so the device transform set by prepare is replaced
            // by identity.
            builder.setTransform(new com.aspose.drawing.internal.raster2.Matrix2());
            builder.addPath(outline[0], style);
        }
    }

    // ---- images ----

    /**
     * Draws the part srcRect of an image into the parallelogram given by its upper-left,
     * upper-right and lower-left corners, through a texture brush that maps the source rectangle
     * onto it.
     */
    private void drawImageCore(Image source, PointF[] dest, RectangleF srcRect, int srcUnit, ImageAttributes attributes) {
        if (source == null) {
            throw new ArgumentNullException("image");
        }
        if (dest == null) {
            throw new ArgumentNullException("destPoints");
        }
        // The array is checked for null before its length, so a null and a wrong-length array give
        // different exceptions.
        if (dest.length != 3) {
            throw new ArgumentException("Parameter is not valid.");
        }
        // The source rectangle is converted from its unit to image pixels at the image's own
        // resolution. Example: unit 4 (factor equal to the DPI) with a 72 dpi image turns srcRect
        // (0, 0, 1, 1) into (0, 0, 72, 72).
        float sx = unitScale(srcUnit, source.getHorizontalResolution());
        float sy = unitScale(srcUnit, source.getVerticalResolution());
        RectangleF src = new RectangleF(srcRect.getX() * sx, srcRect.getY() * sy,
                srcRect.getWidth() * sx, srcRect.getHeight() * sy);
        // Only the part of the source inside the image is drawn, where the src -> dest mapping
        // puts it.
        RectangleF part = RectangleF.intersect(src, new RectangleF(0, 0, source.getWidth(), source.getHeight()));
        // A source that misses the image entirely, or has zero size, draws nothing and returns
        // without an error.
        if (part.getWidth() <= 0 || part.getHeight() <= 0) {
            return;
        }
        // When the source sticks out of the image, the part inside is mapped through the
        // src-to-dest matrix to give a smaller destination. Example: a 100 by 100 image, src (-50,
        // 0, 100, 100) and dest (0,0), (200,0), (0,200) give part (0, 0, 50, 100) and new dest
        // (100,0), (200,0), (100,200). The right half of the target then gets the left half of the
        // image.
        if (!part.equals(src)) {
            PointF[] corners = {new PointF(part.getLeft(), part.getTop()), new PointF(part.getRight(), part.getTop()),
                new PointF(part.getLeft(), part.getBottom())};
            new Matrix(src, dest).transformPoints(corners);
            dest = corners;
            src = part;
        }
        TextureBrush brush = new TextureBrush(source, src, attributes);
        // Clamp, with or without attributes: filtering reads nothing past the image's edges.
        brush.setWrapMode(WrapMode.Clamp);
        // The brush maps texture space, which starts at 0 for the cut part, onto the destination
        // parallelogram.
        brush.setTransform(new Matrix(new RectangleF(0, 0, src.getWidth(), src.getHeight()), dest));
        // The fourth corner completes the parallelogram as dest1 + dest2 - dest0. Example:
        // (100,0), (200,0) and (100,200) give (200,200).
        PointF corner = new PointF(dest[1].getX() + dest[2].getX() - dest[0].getX(),
                dest[1].getY() + dest[2].getY() - dest[0].getY());
        GraphicsPath path = new GraphicsPath();
        path.addPolygon(new PointF[] {dest[0], dest[1], corner, dest[2]});
        // Images are filled with the filter level of the current interpolation mode, while other
        // fills use 0.
        fill(brush, path, filterLevel(interpolationMode));
    }

    /**
     * The FillStyle filter level (0 nearest, 1 bilinear, 2 bilinear with mipmaps, 3 bicubic) of
     * an interpolation mode.
     */
    private static int filterLevel(int mode) {
        switch (mode) {
            case 5: // NearestNeighbor
                return 0;
            case 6: // HighQualityBilinear
                return 2;
            case 2: // High
            case 4: // Bicubic
            case 7: // HighQualityBicubic
                return 3;
            default: // Default, Low, Bilinear
                return 1;
        }
    }

    private void drawImageCore(Image source, RectangleF dest, RectangleF srcRect, int srcUnit, ImageAttributes attributes) {
        if (dest == null) {
            throw new ArgumentNullException("destRect");
        }
        // Upper-left, upper-right and lower-left corners of the rectangle, in the order the
        // parallelogram form expects.
        drawImageCore(source, new PointF[] {new PointF(dest.getLeft(), dest.getTop()),
            new PointF(dest.getRight(), dest.getTop()), new PointF(dest.getLeft(), dest.getBottom())},
            srcRect, srcUnit, attributes);
    }

    private static RectangleF fullImage(Image source) {
        if (source == null) {
            throw new ArgumentNullException("image");
        }
        return new RectangleF(0, 0, source.getWidth(), source.getHeight());
    }

    /**
     * The image at its physical size (its resolution against this surface's) at a point.
     */
    private void drawImageAt(Image source, float x, float y) {
        RectangleF src = fullImage(source);
        // Example: a 300 by 300 image at 300 dpi, drawn on a 96 dpi surface, gets a 96 by 96
        // destination in world units.
        float w = src.getWidth() * getDpiX() / source.getHorizontalResolution();
        float h = src.getHeight() * getDpiY() / source.getVerticalResolution();
        // Unit 2 gets factor 1 from unitScale, so src stays in image pixels.
        drawImageCore(source, new RectangleF(x, y, w, h), src, 2, null);
    }

    private static Bitmap iconBitmap(Icon icon) {
        if (icon == null) {
            throw new ArgumentNullException("icon");
        }
        return icon.toBitmap();
    }

    public void drawIcon(Icon icon, int x, int y) {
        Bitmap b = iconBitmap(icon);
        // Unlike drawImage at a point, the icon bitmap is drawn at its pixel size without
        // resolution scaling.
        drawImageCore(b, new RectangleF(x, y, b.getWidth(), b.getHeight()), fullImage(b), 2, null);
    }

    public void drawIcon(Icon icon, Rectangle targetRect) {
        Bitmap b = iconBitmap(icon);
        drawImageCore(b, toF(targetRect), fullImage(b), 2, null);
    }

    /**
     * Graphics.drawIconUnstretched: the icon at its own size, cut to the rectangle.
     */
    public void drawIconUnstretched(Icon icon, Rectangle targetRect) {
        drawImageUnscaledAndClipped(iconBitmap(icon), targetRect);
    }

    public void drawImage(Image source, int x, int y) {
        drawImageAt(source, x, y);
    }

    public void drawImage(Image source, float x, float y) {
        drawImageAt(source, x, y);
    }

    public void drawImage(Image source, Point point) {
        drawImageAt(source, point.getX(), point.getY());
    }

    public void drawImage(Image source, PointF point) {
        drawImageAt(source, point.getX(), point.getY());
    }

    public void drawImage(Image source, Point[] destPoints) {
        // A null array is passed on so that drawImageCore reports it under the name destPoints.
        drawImageCore(source, destPoints == null ? null : toF(destPoints), fullImage(source), 2, null);
    }

    public void drawImage(Image source, PointF[] destPoints) {
        drawImageCore(source, destPoints, fullImage(source), 2, null);
    }

    public void drawImage(Image source, int x, int y, int width, int height) {
        drawImageCore(source, new RectangleF(x, y, width, height), fullImage(source), 2, null);
    }

    public void drawImage(Image source, Rectangle rect) {
        drawImageCore(source, toF(rect), fullImage(source), 2, null);
    }

    public void drawImage(Image source, RectangleF rect) {
        drawImageCore(source, rect, fullImage(source), 2, null);
    }

    public void drawImage(Image source, float x, float y, float width, float height) {
        drawImageCore(source, new RectangleF(x, y, width, height), fullImage(source), 2, null);
    }

    public void drawImage(Image source, int x, int y, Rectangle srcRect, int srcUnit) {
        drawImage(source, (float) x, (float) y, toF(srcRect), srcUnit);
    }

    public void drawImage(Image source, float x, float y, RectangleF srcRect, int srcUnit) {
        // The destination size is srcRect's width and height read as world units, while
        // drawImageCore converts srcRect itself from srcUnit. With srcUnit 2 the two agree.
        drawImageCore(source, new RectangleF(x, y, srcRect.getWidth(), srcRect.getHeight()), srcRect, srcUnit, null);
    }

    public void drawImage(Image source, PointF[] destPoints, RectangleF srcRect, int srcUnit) {
        drawImageCore(source, destPoints, srcRect, srcUnit, null);
    }

    public void drawImage(Image source, Point[] destPoints, Rectangle srcRect, int srcUnit) {
        drawImageCore(source, destPoints == null ? null : toF(destPoints), toF(srcRect), srcUnit, null);
    }

    public void drawImage(Image source, Point[] destPoints, Rectangle srcRect, int srcUnit, ImageAttributes attributes) {
        drawImageCore(source, destPoints == null ? null : toF(destPoints), toF(srcRect), srcUnit, attributes);
    }

    public void drawImage(Image source, PointF[] destPoints, RectangleF srcRect, int srcUnit, ImageAttributes attributes) {
        drawImageCore(source, destPoints, srcRect, srcUnit, attributes);
    }

    public void drawImage(Image source, Rectangle destRect, Rectangle srcRect, int srcUnit) {
        drawImageCore(source, toF(destRect), toF(srcRect), srcUnit, null);
    }

    public void drawImage(Image source, RectangleF destRect, RectangleF srcRect, int srcUnit) {
        drawImageCore(source, destRect, srcRect, srcUnit, null);
    }

    public void drawImage(Image source, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit) {
        drawImageCore(source, toF(destRect), new RectangleF(srcX, srcY, srcWidth, srcHeight), srcUnit, null);
    }

    public void drawImage(Image source, Rectangle destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit,
            ImageAttributes attributes) {
        drawImageCore(source, toF(destRect), new RectangleF(srcX, srcY, srcWidth, srcHeight), srcUnit, attributes);
    }

    public void drawImage(Image source, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit) {
        drawImageCore(source, toF(destRect), new RectangleF(srcX, srcY, srcWidth, srcHeight), srcUnit, null);
    }

    public void drawImage(Image source, Rectangle destRect, float srcX, float srcY, float srcWidth, float srcHeight, int srcUnit,
            ImageAttributes attributes) {
        drawImageCore(source, toF(destRect), new RectangleF(srcX, srcY, srcWidth, srcHeight), srcUnit, attributes);
    }

    /**
     * Graphics.drawImageUnscaled(image, x, y).
     */
    public void drawImageUnscaled(Image source, int x, int y) {
        // Same as drawImage at a point: the resolution decides the size.
        drawImageAt(source, x, y);
    }

    public void drawImageUnscaled(Image source, Point point) {
        drawImageAt(source, point.getX(), point.getY());
    }

    public void drawImageUnscaled(Image source, Rectangle rect) {
        // Only the rectangle's position is used.
        drawImageAt(source, rect.getX(), rect.getY());
    }

    public void drawImageUnscaled(Image source, int x, int y, int width, int height) {
        // Width and height are not read; the image keeps its resolution-based size.
        drawImageAt(source, x, y);
    }

    /**
     * Graphics.drawImageUnscaledAndClipped: the image at its pixel size, cut to the rectangle.
     */
    public void drawImageUnscaledAndClipped(Image source, Rectangle rect) {
        RectangleF src = fullImage(source);
        // Example: a 100 by 50 image in an 80 by 80 rectangle draws its top-left 80 by 50 pixels,
        // one pixel per world unit.
        float w = Math.min(src.getWidth(), rect.getWidth());
        float h = Math.min(src.getHeight(), rect.getHeight());
        drawImageCore(source, new RectangleF(rect.getX(), rect.getY(), w, h), new RectangleF(0, 0, w, h), 2, null);
    }

    /**
     * Graphics.copyFromScreen: a bitmap surface has no screen to copy from.
     */
    public void copyArea(Point srcPos, Point destPos, Size size) {
        // Every copyArea overload throws NotImplementedException with the same formatted message.
        throw new NotImplementedException(UsageLogger.format("Graphics.CopyFromScreen"));
    }

    public void copyArea(int srcX, int srcY, int destX, int destY, Size size, int operation) {
        throw new NotImplementedException(UsageLogger.format("Graphics.CopyFromScreen"));
    }

    public void copyArea(Point srcPos, Point destPos, Size size, int operation) {
        throw new NotImplementedException(UsageLogger.format("Graphics.CopyFromScreen"));
    }

    // ---- text ----

    private FillStyle textStyle(String text, Font font, Brush brush, StringFormat format) {
        // The font is checked here, so every text call that reaches this method rejects a null
        // font.
        if (font == null) {
            throw new ArgumentNullException("font");
        }
        FillStyle style = new FillStyle();
        // Measuring passes no brush, so only drawing sets the paint.
        if (brush != null) {
            PaintAdapter.applyBrush(brush, style);
        }
        PaintAdapter.applyFont(text, font, 2, getDpiY(), style);
        PaintAdapter.applyStringFormat(format, 2, getDpiY(), style);
        PaintAdapter.applyTextRenderingHint(textRenderingHint, style);
        PaintAdapter.applyCompositingMode(compositingMode, style);
        // applyFont gives the size in pixels; the page transform scales world units to pixels.
        style.setFontSize(style.getFontSize() / (unitScale(pageUnit, getDpiY()) * pageScale));
        return style;
    }

    private static FloatRectangle toFloatRectangle(RectangleF r) {
        // FloatRectangle takes left, top, right and bottom rather than width and height.
        return new FloatRectangle(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
    }

    public void drawString(String text, Font font, Brush brush, RectangleF layoutRectangle) {
        drawString(text, font, brush, layoutRectangle, null);
    }

    public void drawString(String text, Font font, Brush brush, RectangleF layoutRectangle, StringFormat format) {
        // The brush is checked before the empty-text return, so a null brush throws even for an
        // empty string.
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        // Null or empty text draws nothing, and the font check in textStyle is then not reached.
        if (text == null || text.length() == 0) {
            return;
        }
        FillStyle style = textStyle(text, font, brush, format);
        prepare();
        builder.addString(text, toFloatRectangle(layoutRectangle), style);
    }

    public void drawString(String text, Font font, Brush brush, PointF point) {
        drawString(text, font, brush, point.getX(), point.getY(), null);
    }

    public void drawString(String text, Font font, Brush brush, PointF point, StringFormat format) {
        drawString(text, font, brush, point.getX(), point.getY(), format);
    }

    public void drawString(String text, Font font, Brush brush, float x, float y) {
        drawString(text, font, brush, x, y, null);
    }

    public void drawString(String text, Font font, Brush brush, float x, float y, StringFormat format) {
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        FillStyle style = textStyle(text, font, brush, format);
        prepare();
        // A zero-size rectangle at the point: left and right are both x, and top and bottom are
        // both y.
        builder.addString(text, new FloatRectangle(x, y, x, y), style);
    }

    public SizeF measureString(String text, Font font) {
        // The short overloads pass throwaway one-element arrays for the fitted character and line
        // counts.
        return measureString(text, font, new SizeF(), null, new int[1], new int[1]);
    }

    public SizeF measureString(String text, Font font, SizeF layoutArea) {
        return measureString(text, font, layoutArea, null, new int[1], new int[1]);
    }

    public SizeF measureString(String text, Font font, int width) {
        // A width gives a layout area of that width and height 0.
        return measureString(text, font, new SizeF(width, 0), null, new int[1], new int[1]);
    }

    public SizeF measureString(String text, Font font, PointF origin, StringFormat format) {
        // The origin is not read; only the format is used, with an empty layout area.
        return measureString(text, font, new SizeF(), format, new int[1], new int[1]);
    }

    public SizeF measureString(String text, Font font, int width, StringFormat format) {
        return measureString(text, font, new SizeF(width, 0), format, new int[1], new int[1]);
    }

    public SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat format) {
        return measureString(text, font, layoutArea, format, new int[1], new int[1]);
    }

    public SizeF measureString(String text, Font font, SizeF layoutArea, StringFormat format, int[] charactersFitted,
            int[] linesFilled) {
        // No brush is given, so the style carries only the font, format, rendering hint and
        // compositing mode.
        FillStyle style = textStyle(text, font, null, format);
        TextSize size = style.measureText(text,
                new FloatRectangle(0, 0, layoutArea.getWidth(), layoutArea.getHeight()), charactersFitted, linesFilled);
        return new SizeF(size.getWidth(), size.getHeight());
    }

    public Region[] measureCharacterRanges(String text, Font font, RectangleF layoutRect, StringFormat format) {
        // The format is required because its measurable ranges select the regions.
        if (format == null) {
            throw new ArgumentNullException("stringFormat");
        }
        FillStyle style = textStyle(text, font, null, format);
        Region2[] regions = style.getGlyphRegions(text, toFloatRectangle(layoutRect),
                PaintAdapter.convertRanges(format.getMeasurableCharacterRanges()));
        Region[] result = new Region[regions.length];
        for (int i = 0; i < regions.length; i++) {
            // One Region per native glyph region, in the order getGlyphRegions returns them.
            result[i] = Region.fromNative(regions[i]);
        }
        return result;
    }

    // ---- state ----

    private Object[] snapshot() {
        // Clip, transform and container base are cloned so that later in-place changes do not
        // alter the saved copy. The int array order must match the indexes in restoreSnapshot, and
        // pageScale is boxed as a Float.
        return new Object[] {clip == null ? null : clip.deepClone(), transform.deepClone(), containerBase.deepClone(),
            new int[] {compositingMode, compositingQuality, smoothingMode, textRenderingHint, interpolationMode,
                pixelOffsetMode, textContrast, pageUnit},
            pageScale, renderingOrigin};
    }

    private void restoreSnapshot(Object[] s) {
        // The saved objects are taken over directly; restoreTo removes the entry right after, so
        // no saved entry still holds them.
        clip = (Region) s[0];
        transform = (Matrix) s[1];
        containerBase = (Matrix) s[2];
        int[] modes = (int[]) s[3];
        compositingMode = modes[0];
        compositingQuality = modes[1];
        smoothingMode = modes[2];
        textRenderingHint = modes[3];
        interpolationMode = modes[4];
        pixelOffsetMode = modes[5];
        textContrast = modes[6];
        pageUnit = modes[7];
        // Unboxes the Float stored by snapshot.
        pageScale = (Float) s[4];
        renderingOrigin = (Point) s[5];
    }

    /**
     * Pops the saved entries back to the one whose key is the given state or container.
     */
    private void restoreTo(Object key) {
        // Searches newest first and compares keys by identity, so only the exact handle returned
        // earlier matches.
        for (int i = savedStates.size() - 1; i >= 0; i--) {
            if (savedStates.get(i)[0] == key) {
                restoreSnapshot((Object[]) savedStates.get(i)[1]);
                // Drops the matched entry and everything saved after it. Example: with [s1, c2,
                // s3], ending c2 restores c2's snapshot and leaves only [s1], and restoring s3
                // afterwards finds nothing.
                while (savedStates.size() > i) {
                    savedStates.remove(savedStates.size() - 1);
                }
                // Returns at the first match. If the loop ends, the key was unknown or already
                // popped, and the state stays as it is.
                return;
            }
        }
    }

    public GraphicsState saveState() {
        // The GraphicsState carries the world clip and transform for its holder, but restoring
        // uses the full snapshot stored beside it.
        GraphicsState state = new GraphicsState();
        state.setClip(getClip());
        state.setTransform(getTransform());
        // The state object is the key, stored together with its snapshot.
        savedStates.add(new Object[] {state, snapshot()});
        return state;
    }

    public void restoreState(GraphicsState state) {
        restoreTo(state);
    }

    /**
     * Graphics.beginContainer(): a new container starts from the current drawing state as its
     * base, with an identity world transform and the default page and quality settings.
     */
    public GraphicsContainer saveContainer() {
        // Identity map: the container's world space starts where the current drawing state places
        // it.
        return openContainer(new Matrix());
    }

    public GraphicsContainer beginContainer(Rectangle dest, Rectangle src, int unit) {
        return beginContainer(toF(dest), toF(src), unit);
    }

    public GraphicsContainer beginContainer(RectangleF dest, RectangleF src, int unit) {
        // Example: dest (10, 10, 200, 100), src (0, 0, 100, 50) and unit 2 (factor 1). The src
        // corner (100, 50) is stretched to (200, 100) and then moved to (210, 110), the dest
        // corner.
        float sx = unitScale(unit, getDpiX());
        float sy = unitScale(unit, getDpiY());
        Matrix map = new Matrix();
        // Each call is prepended, so a point meets the last step first: the unit scale, then the
        // shift by the source origin, then the stretch to the dest size, then the move to the dest
        // origin.
        map.translate(dest.getX(), dest.getY());
        map.scale(dest.getWidth() / (src.getWidth() * sx), dest.getHeight() / (src.getHeight() * sy));
        map.translate(-src.getX() * sx, -src.getY() * sy);
        map.scale(sx, sy);
        return openContainer(map);
    }

    private GraphicsContainer openContainer(Matrix map) {
        // Container numbers come from nextStateId, starting at 1.
        GraphicsContainer container = GraphicsContainer.create(nextStateId++);
        // The snapshot is taken before anything changes, so endContainer restores the outer state,
        // including the old container base.
        savedStates.add(new Object[] {container, snapshot()});
        // The current device transform already contains any outer container base, so nested
        // containers compose.
        Matrix base = deviceTransform();
        map.multiply(base, 1);
        containerBase = map;
        // The world transform and the settings below return to the fields' initial values, while
        // the clip and rendering origin carry over.
        transform = new Matrix();
        pageUnit = 1;
        pageScale = 1;
        compositingMode = 0;
        compositingQuality = 0;
        smoothingMode = 0;
        textRenderingHint = 0;
        interpolationMode = 3;
        pixelOffsetMode = 0;
        textContrast = 4;
        return container;
    }

    public void endContainer(GraphicsContainer container) {
        if (container == null) {
            throw new ArgumentNullException("container");
        }
        // Ends this container and drops any states or inner containers saved after it.
        restoreTo(container);
    }

    // ---- device ----

    /**
     * Graphics.getHdc: a bitmap surface has no device context handle.
     */
    public byte[] getBytes() {
        return null;
    }

    /**
     * Graphics.releaseHdc(hdc): nothing is held for a handle, so nothing is released.
     */
    public void applyState(ByteBuffer2 state) {
    }

    /**
     * Graphics.releaseHdc().
     */
    public void flushBuffers() {
    }

    /**
     * Graphics.getNearestColor: the nearest palette entry on an indexed bitmap, else the colour.
     */
    public Color getBlendedColor(Color color) {
        // Colors are returned unchanged unless the pixel format has the 0x10000 bit set and a
        // palette exists.
        if ((image.getPixelFormat() & 0x10000) == 0 || image.getPalette() == null) {
            return color;
        }
        Color best = color;
        long bestDistance = Long.MAX_VALUE;
        for (Color entry : image.getPalette().getEntries()) {
            long dr = entry.getR() - color.getR();
            long dg = entry.getG() - color.getG();
            long db = entry.getB() - color.getB();
            // Squared distance over red, green and blue, with alpha ignored. Example: color (10,
            // 20, 30) against entry (12, 20, 27) gives 4 + 0 + 9 = 13.
            long distance = dr * dr + dg * dg + db * db;
            // Strict less-than keeps the first of several equally near entries.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = entry;
            }
        }
        return best;
    }

    /**
     * Painting goes straight to the bitmap, so there is nothing pending to flush.
     */
    public void flush() {
    }

    /**
     * Graphics.flush(intention).
     */
    public void setAlphaBlend(int intention) {
    }

    /**
     * Graphics.addMetafileComment: a bitmap surface records nothing, so a comment is dropped.
     */
    public void addMetafileComment(byte[] data) {
        if (data == null) {
            // Only null is rejected; any other data is ignored.
            throw new ArgumentNullException("data");
        }
    }

    public void dispose() {
        // Only the saved states are cleared. After this, restoreState and endContainer find no
        // handle and change nothing.
        savedStates.clear();
    }

    /**
     * One of the few playMetafile overloads that does real work. All the others convert their
     * arguments and funnel into one of the MetafileRenderer.drawMetafile calls. Keep each
     * forwarding overload pointing at a more specific one, because a chain that resolves back to
     * itself would recurse until a StackOverflowError.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // Rendering goes straight to MetafileRenderer, not through the wrapper. Transform, page
        // unit and other state set on this surface is not passed along by this call.
        MetafileRenderer.drawMetafile(metafile,  destPoint, callback,  callbackData,  imageAttrs);
    }
    /**
     * Omitted image attributes become null. The literal null binds to the ImageAttributes overload
     * only because it is the sole five-argument PointF variant whose last parameter is a reference
     * type. Adding another such overload would make this call ambiguous at compile time.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoint, callback, callbackData,  null);
    }
    /**
     * Omitted callback data becomes ByteBuffer2.DEFAULT, not null. Every overload without a
     * callbackData parameter uses the same value, so all entry points pass identical data to the
     * renderer.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoints, callback, ByteBuffer2.DEFAULT );
    }
    /**
     * Point destination with a callback only: DEFAULT data is added, then null attributes, then
     * the point is widened to PointF.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoint, callback, ByteBuffer2.DEFAULT );
    }
    /**
     * Adds null attributes and goes on to the overload that widens the point.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoint, callback, callbackData, null);
    }
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // Integer coordinates are widened to float before dispatch. Values up to 16,777,216 in
        // magnitude convert exactly. Above that, float rounding applies; for example, 16,777,217
        // becomes 16,777,216.0f.
        playMetafile(metafile, new PointF(destPoint.getX(), destPoint.getY()), callback, callbackData, imageAttrs);
    }
    /**
     * RectangleF with a callback only: DEFAULT data, then null attributes, then MetafileRenderer.
     */
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destRect, callback, ByteBuffer2.DEFAULT);
    }
    /**
     * Supplies null attributes to the RectangleF overload that calls MetafileRenderer.
     */
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destRect, callback, callbackData, null);
    }
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        MetafileRenderer.drawMetafile(metafile, destRect, callback, callbackData,  imageAttrs);
    }
    /**
     * Rectangle destination: DEFAULT data, then null attributes, then conversion to RectangleF.
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destRect, callback, ByteBuffer2.DEFAULT);
    }
    /**
     * Same default as the other callback-only overloads: DEFAULT callback data, then null image
     * attributes one level down.
     */
    @Override
    public final
    void
    playMetafile(
    		Metafile metafile,
    		PointF destPoint,
    		Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoint, callback, ByteBuffer2.DEFAULT);
    }

    /**
     * Adds null attributes; the PointF[] overload it reaches calls MetafileRenderer directly.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoints, callback, callbackData,  null);
    }

    /**
     * Point[] with a callback only: DEFAULT data, then null attributes, then the copy of the first
     * three points.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoints, callback, ByteBuffer2.DEFAULT);
    }

    /**
     * Adds null attributes before the Point[] overload copies the first three points.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoints, callback, callbackData, null);
    }

    /**
     * Only destPoints[0], [1] and [2] are read. A longer array has its extra points dropped. A
     * shorter one throws ArrayIndexOutOfBoundsException, and a null array throws
     * NullPointerException, before anything is drawn.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // Both the three points and the source rectangle are rebuilt as float types, so this call
        // lands on the PointF[]/RectangleF overload that reaches MetafileRenderer.
        playMetafile(metafile, new PointF[] {
            new PointF(destPoints[0].getX(), destPoints[0].getY()),
            new PointF(destPoints[1].getX(), destPoints[1].getY()),
            new PointF(destPoints[2].getX(), destPoints[2].getY()) },
                new RectangleF(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight()), srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Supplies null image attributes and otherwise passes everything through. It inherits the
     * three-point rule of the overload it calls.
     */
    @Override
    public final
    void playMetafile(
    		Metafile metafile,
    		Point[] destPoints,
    		Rectangle srcRect,
    		int srcUnit,
    		Graphics.EnumerateMetafileProcByte callback,
    		ByteBuffer2 callbackData
    		)
    {
        // The explicit this. qualifier has no effect on dispatch. Overload choice rests only on
        // the static argument types.
        this.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, callbackData, null);
    }

    /**
     * DEFAULT callback data, then null attributes, then float conversion of the points and the
     * source rectangle.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        this.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT );
    }

    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // The float form of the parallelogram-with-source-rectangle call. The integer
        // Point[]/Rectangle variants all arrive here after conversion.
        MetafileRenderer.drawMetafile(metafile, destPoints, srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Null attributes, then MetafileRenderer through the overload just above.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        this.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, callbackData,  null);
    }

    /**
     * DEFAULT data first; the chain then adds null attributes.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        this.playMetafile(metafile, destPoints, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT);
    }

    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // Both rectangles are widened from int to float field by field. A Rectangle of (0, 0, 100,
        // 50) becomes RectangleF(0.0f, 0.0f, 100.0f, 50.0f). srcUnit is passed through untouched.
        playMetafile(metafile, new RectangleF(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight()), new RectangleF(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight()), srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Null attributes, then both rectangles are widened to float.
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destRect, srcRect, srcUnit, callback, callbackData,  null);
    }

    /**
     * DEFAULT data, then null attributes, then the float rectangles.
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destRect, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT );
    }

    /**
     * The float parallelogram call without a source rectangle. Point[] overloads reach it only
     * after their first three points are copied.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        MetafileRenderer.drawMetafile(metafile, destPoints, callback, callbackData, imageAttrs);
    }

    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // The RectangleF destination-and-source call. Every Rectangle/Rectangle overload reaches
        // it after conversion to float.
        MetafileRenderer.drawMetafile(metafile, destRect, srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * DEFAULT data, then null attributes through the overload that takes callbackData.
     */
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destRect, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT );
    }

    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // The single point and the source rectangle are both converted, so this lands on the
        // PointF/RectangleF overload rather than calling itself.
        playMetafile(metafile, new PointF(destPoint.getX(), destPoint.getY()), new RectangleF(srcRect.getX(), srcRect.getY(), srcRect.getWidth(), srcRect.getHeight()), srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Null attributes, then conversion to PointF and RectangleF.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoint, srcRect, srcUnit, callback, callbackData, null);
    }

    /**
     * DEFAULT data, then null attributes, then conversion to float types.
     */
    @Override
    public final void playMetafile(Metafile metafile, Point destPoint, Rectangle srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoint, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT);
    }

    /**
     * Null attributes, then the integer rectangle is widened in the last overload of the class.
     */
    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        this.playMetafile(metafile, destRect, callback, callbackData, null );
    }

    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // The PointF-with-source-rectangle call. The Point-based variants above convert into this
        // one.
        MetafileRenderer.drawMetafile(metafile, destPoint, srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Null attributes, then MetafileRenderer through the PointF and RectangleF overload.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destPoint, srcRect, srcUnit, callback, callbackData,  null);
    }

    /**
     * DEFAULT data, then null attributes.
     */
    @Override
    public final void playMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback)
    {
        playMetafile(metafile, destPoint, srcRect, srcUnit, callback, ByteBuffer2.DEFAULT);
    }

    @Override
    public final void playMetafile(Metafile metafile, Point[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // As with the source-rectangle variant, only the first three points are copied. An array
        // with fewer than three elements throws before rendering starts.
        playMetafile(metafile, new PointF[] {
            new PointF(destPoints[0].getX(), destPoints[0].getY()),
            new PointF(destPoints[1].getX(), destPoints[1].getY()),
            new PointF(destPoints[2].getX(), destPoints[2].getY()) },
                callback, callbackData, imageAttrs);
    }

    /**
     * Null attributes, then the overload taking two RectangleF values, which calls
     * MetafileRenderer.
     */
    @Override
    public final void playMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData)
    {
        playMetafile(metafile, destRect, srcRect, srcUnit, callback, callbackData, null);
    }

    @Override
    public final void playMetafile(Metafile metafile, Rectangle destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData,  ImageAttributes imageAttrs)
    {
        // Converts the integer destination rectangle so the call resolves to the RectangleF
        // overload that reaches MetafileRenderer. Without the conversion this method would call
        // itself.
        playMetafile(metafile, new RectangleF(destRect.getX(), destRect.getY(), destRect.getWidth(), destRect.getHeight()), callback, callbackData, imageAttrs);
    }

}
