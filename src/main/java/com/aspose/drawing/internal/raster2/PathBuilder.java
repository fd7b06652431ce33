package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.collections.Generic.List;

/**
 * Path composer.
 */
public class PathBuilder {
    /**
     * Holds the current transforms and pushes them into the PathPainter before each paint call.
     * The painter also owns the clip region that the layout methods change.
     */
    private final PathPainter pathEngine;

    private Raster owner;
    private Matrix2 transform;
    private Matrix2 baseTransform;
    private Matrix2 pendingTransform;
    private Matrix2 worldTransform;

    /**
     * Initializes a new PathBuilder class.
     */
    public PathBuilder(Raster bitmap) {
        // The transform starts as identity and the clip is off. The base, pending and world
        // transforms start null. The owner raster sizes the full-area region used in drawPath.
        pathEngine = new PathPainter(bitmap);

        setTransform(new Matrix2());

        setDirty(false);

        owner = bitmap;
    }

    /**
     * Get transform
     *
     * @return Matrix2
     */
    public final Matrix2 getTransform() {
        return transform;
    }

    /**
     * Set transform
     *
     * @param value Matrix2
     */
    public final void setTransform(Matrix2 value) {
        // The matrix is stored by reference. concatTransform multiplies it in place, so a matrix
        // passed here is changed by later translate, scale, rotate or skew calls.
        transform = value;
    }

    /**
     * Get base transform
     *
     * @return Matrix2
     */
    public final Matrix2 getBaseTransform() {
        return baseTransform;
    }

    /**
     * Set base transform
     *
     * @param value Matrix2
     */
    public final void setBaseTransform(Matrix2 value) {
        baseTransform = value;
    }

    /**
     * Get pendingTransform
     *
     * @return Matrix2
     */
    public final Matrix2 getPendingTransform() {
        return pendingTransform;
    }

    /**
     * Set pendingTransform
     *
     * @param value Matrix2
     */
    public final void setPendingTransform(Matrix2 value) {
        pendingTransform = value;
    }

    /**
     * Get worldTransform
     *
     * @return Matrix2
     */
    public final Matrix2 getWorldTransform() {
        return worldTransform;
    }

    /**
     * Set worldTransform
     *
     * @param value Matrix2
     */
    public final void setWorldTransform(Matrix2 value) {
        worldTransform = value;
    }

    /**
     * Get whether the painter's clip is used.
     *
     * @return Clip usage flag.
     */
    public final boolean isDirty() {
        // Reports the painter's clip-usage flag; the builder keeps no state of its own for it.
        return pathEngine.isUseClip();
    }

    public final void setDirty(boolean value) {
        pathEngine.setUseClip(value);
    }

    /**
     * Get layout region.
     *
     * @return Layout region.
     */
    public final Region2 getLayout() {
        return pathEngine.getClipRegion();
    }

    /**
     * Add path.
     *
     * @param path Path data.
     * @param style Fill style.
     */
    public final void addPath(PathData path, FillStyle style) {
        // All three transforms are re-sent on every paint call, because drawGlyphs swaps the
        // current transform between calls.
        pathEngine.setTransform(getTransform());
        pathEngine.setStrokeTransform(getPendingTransform());
        pathEngine.setPathTransform(getWorldTransform());
        pathEngine.paintPath(path, style);
    }

    /**
     * Paint a rectangle.
     *
     * @param area Rectangle area.
     * @param style Fill style.
     */
    public final void addTextRun(FloatRectangle area, FillStyle style) {
        pathEngine.setTransform(getTransform());
        pathEngine.setStrokeTransform(getPendingTransform());
        pathEngine.setPathTransform(getWorldTransform());
        pathEngine.paintRect(area, style);
    }

    /**
     * Paint a raster into an area.
     *
     * @param font Source raster.
     * @param area Destination area.
     * @param charRange Raster transform.
     * @param style Fill style.
     */
    public final void addTextWithFont(Raster font, FloatRectangle area, Matrix2 charRange, FillStyle style) {
        pathEngine.setTransform(getTransform());
        pathEngine.setStrokeTransform(getPendingTransform());
        pathEngine.setPathTransform(getWorldTransform());
        pathEngine.paintQuad(font, area, charRange, style);
    }

    /**
     * Draw an alpha mask.
     *
     * @param glyphSurface Alpha surface.
     * @param glyphIndex X offset.
     * @param dimension Y offset.
     * @param mask Fill style.
     * @param layoutArea Integer rectangle.
     */
    public final void addGlyphRun(AlphaSurface glyphSurface, int glyphIndex, int dimension, FillStyle mask, com
            .aspose.drawing.internal.raster2.IntRect layoutArea) {
        pathEngine.setTransform(getTransform());
        pathEngine.setStrokeTransform(getPendingTransform());
        pathEngine.setPathTransform(getWorldTransform());
        pathEngine.drawMask(glyphSurface, glyphIndex, dimension, mask, layoutArea);
    }

    public final void addString(String value, FloatRectangle bounds, FillStyle style) {
        pathEngine.setTransform(getTransform());

        Matrix2 baseTransform = getBaseTransform();

        // With no base transform, fills use the current transform.
        if (baseTransform == null) {
            baseTransform = getTransform();
        }

        pathEngine.setFillTransform(baseTransform);
        pathEngine.setStrokeTransform(getPendingTransform());
        pathEngine.setPathTransform(getWorldTransform());

        FloatPoint position = new FloatPoint();

        // Single-element arrays serve as out parameters. The layout call fills in the glyph list
        // and the start position, which are copied back afterwards.
        List<IntRect>[] glyphsRef = new List[1];
        glyphsRef[0] = null;
        List<IntRect> glyphs;
        Matrix2 matrix = pathEngine.getTransform();

        // Bit 0x4 set in the matrix type, or a negative scale on either axis, selects
        // layoutTextScaled. All other matrices use layoutText.
        if ((((matrix.getType() & 4) != 0) || (matrix.getScaleX() < 0) || (matrix.getScaleY() < 0))) {
            FloatPoint[] positionRef = new FloatPoint[1];
            positionRef[0] = position;
            pathEngine.layoutTextScaled(value, bounds, style, glyphsRef, positionRef);
            positionRef[0].copyTo(position);
        } else {
            FloatPoint[] positionRef = new FloatPoint[1];
            positionRef[0] = position;
            pathEngine.layoutText(value, bounds, style, glyphsRef, positionRef);
            positionRef[0].copyTo(position);
        }

        glyphs = glyphsRef[0];

        drawGlyphs(glyphs, position, style);
    }

    public final void addStringAt(String value, float x, float y, FillStyle style) {
        pathEngine.setTransform(getTransform());
        Matrix2 baseTransform = getBaseTransform();
        if (baseTransform == null) {
            baseTransform = getTransform();
        }

        pathEngine.setFillTransform(baseTransform);
        pathEngine.setStrokeTransform(getPendingTransform());

        pathEngine.setPathTransform(getWorldTransform());

        // layoutTextAt is always called with this flag set to true.
        boolean use3 = true;
        List<IntRect>[] glyphsRef = new List[1];
        glyphsRef[0] = null;
        List<IntRect> glyphs = null;
        FloatPoint position = new FloatPoint();
        FloatPoint[] positionRef = new FloatPoint[1];
        positionRef[0] = position;
        pathEngine.layoutTextAt(value, x, y, style, use3, glyphsRef, positionRef);
        glyphs = glyphsRef[0];
        positionRef[0].copyTo(position);

        drawGlyphs(glyphs, position, style);
    }

    /**
     * Apply translation transform to current transform.
     *
     * @param dx Delta X
     * @param dy Delta Y
     */
    public final void translate(float dx, float dy) {
        Matrix2 matrix = new Matrix2();
        matrix.translate(dx, dy);
        concatTransform(matrix);
    }

    /**
     * Apply scale transform to current transform.
     *
     * @param sx X scale
     * @param sy Y scale
     */
    public final void scale(float sx, float sy) {
        Matrix2 matrix = new Matrix2();
        matrix.scale(sx, sy);
        concatTransform(matrix);
    }

    /**
     * Apply rotation transform to current transform.
     *
     * @param fAngle Angle of rotation
     */
    public final void rotate(float fAngle) {
        Matrix2 matrix = new Matrix2();
        matrix.rotate(fAngle);
        concatTransform(matrix);
    }

    /**
     * Apply skew transform to current transform.
     *
     * @param skewx Skew X.
     * @param skewy Skew Y.
     */
    public final void skew(float skewx, float skewy) {
        Matrix2 matrix = new Matrix2();
        matrix.shear(skewx, skewy);
        concatTransform(matrix);
    }

    /**
     * Apply another transform to current transform.
     *
     * @param t Applied transform matrix
     */
    public final void concatTransform(Matrix2 t) {
        // An identity matrix is skipped, so the current matrix is not touched.
        if (t.isIdentity()) {
            return;
        }

        getTransform().multiply(t);
    }

    /**
     * Reset current transform.
     */
    public final void reset() {
        setTransform(new Matrix2());
    }

    /**
     * Add layout region.
     *
     * @param region Layout region.
     */
    public final void addLayout(Region2 region) {
        // Mode 0 (replace) is the value drawPath handles by calling clipPath on the clip region
        // itself rather than combining.
        addLayoutWithMode(region, Region2.REPLACE);
    }

    /**
     * Append layout region.
     *
     * @param region Layout region.
     */
    public final void appendLayout(Region2 region) {
        addLayoutWithMode(region, Region2.INTERSECT);
    }

    /**
     * Add layout region.
     *
     * @param region Layout region.
     * @param combineMode Combine mode.
     */
    public final void addLayoutWithMode(Region2 region, int combineMode) {
        pathEngine.getClipRegion().combineWithRegion(region, combineMode);
    }

    /**
     * Add rectangle to the layout.
     *
     * @param textArea Rectangle area.
     */
    public final void addTextRunDefault(FloatRectangle textArea) {
        addTextRunEx(textArea, 1, false);
    }

    /**
     * Add rectangle to the layout.
     *
     * @param textArea Rectangle area.
     * @param combineMode Combine mode.
     */
    public final void addTextRunMode(FloatRectangle textArea, int combineMode) {
        addTextRunEx(textArea, combineMode, false);
    }

    /**
     * Add rectangle to the layout.
     *
     * @param textArea Rectangle area.
     * @param combineMode Combine mode.
     * @param useInvert Invertation flag (not applied).
     */
    public final void addTextRunEx(FloatRectangle textArea, int combineMode, boolean useInvert) {
        drawTextRun(textArea, combineMode);
    }

    /**
     * Add path.
     *
     * @param path Path.
     */
    public final void addPathDefault(PathData path) {
        addPathEx(path, 1, false);
    }

    /**
     * Add path.
     *
     * @param path Path.
     * @param combineMode Combine mode.
     */
    public final void addPathMode(PathData path, int combineMode) {
        addPathEx(path, combineMode, false);
    }

    /**
     * Add path.
     *
     * @param path Path.
     * @param combineMode Combine mode.
     * @param useInvert Invertation flag (not applied).
     */
    public final void addPathEx(PathData path, int combineMode, boolean useInvert) {
        FloatRectangle textArea = new FloatRectangle();

        FloatRectangle[] textAreaRef = new FloatRectangle[1];
        textAreaRef[0] = textArea;
        // An empty path is never treated as a rectangle. Rectangular paths take the drawTextRun
        // route, which can use an integer rectangle.
        boolean isRect = !path.isEmpty()
                && path.tryGetRectangle(textAreaRef);
        textAreaRef[0].copyTo(textArea);

        if (isRect) {
            drawTextRun(textArea, combineMode);
        } else {
            drawPath(path, combineMode);
        }
    }

    private void drawTextRun(FloatRectangle textArea, int combineMode) {
        // Under a simple transform the rectangle is mapped and converted to an IntRect. Otherwise
        // it goes through the general path route.
        if (getTransform().isSimple()) {
            FloatRectangle[] textAreaRef = new FloatRectangle[1];
            textAreaRef[0] = textArea;
            FloatRectangle targetArea = new FloatRectangle();
            FloatRectangle[] targetAreaRef = new FloatRectangle[1];
            targetAreaRef[0] = targetArea;
            getTransform().transform(targetAreaRef[0], textAreaRef[0]);

            targetAreaRef[0].copyTo(targetArea);

            IntRect bounds = new IntRect();
            IntRect[] boundsRef = new IntRect[1];
            boundsRef[0] = bounds;
            targetArea.writeTo(boundsRef);
            boundsRef[0].copyTo(bounds);

            pathEngine.getClipRegion().combineWithRect(bounds, combineMode);
        } else {
            PathData textAreaPath = new PathData();

            textAreaPath.addRectangle(textArea);

            drawPath(textAreaPath, combineMode);
        }
    }

    private void drawPath(PathData path, int combineMode) {
        PathData fillPath = new PathData();
        path.transform(getTransform(), fillPath);

        // A transformed path with empty bounds is reset, so it contributes no figures.
        if (fillPath.getBounds().isEmpty()) {
            fillPath.reset();
        }

        Region2 region = new Region2();
        Region2 clipRegion = pathEngine.getClipRegion();

        // Mode 2 (intersect) works within the current clip. A clip of one rectangle (isComplex)
        // is clipped by the path directly. Any other clip is clipped against its bounding
        // rectangle and then combined. All other modes use the whole raster, from 0,0 to its
        // width and height, as the bounding region.
        if (combineMode == Region2.INTERSECT) {
            if (clipRegion.isComplex()) {
                clipRegion.clipPath(fillPath, clipRegion);
            } else {
                region.setBounds(clipRegion.getBounds());

                Region2 clipped = new Region2();
                clipped.clipPath(fillPath, region);

                clipRegion.combineWithRegion(clipped, combineMode);
            }
        } else {
            region.setRect(0, 0, owner.getWidth(), owner.getHeight());

            if (combineMode == Region2.REPLACE) {
                clipRegion.clipPath(fillPath, region);
            } else {
                Region2 clipped = new Region2();
                clipped.clipPath(fillPath, region);

                clipRegion.combineWithRegion(clipped, combineMode);
            }
        }
    }

    private void drawGlyphs(List<IntRect> glyphs, FloatPoint position, FillStyle style) {
        // An empty glyph list returns before the current transform is replaced. A null list is not
        // handled here.
        if (glyphs.isEmpty()) {
            return;
        }

        // The current matrix is kept so it can be restored after the loop. Each glyph temporarily
        // gets its own translation-only transform.
        Matrix2 originalTransform = getTransform();

        for (IntRect intRect : glyphs) {
            FloatPoint glyphPosition = new FloatPoint();

            FloatPoint[] glyphPositionRef = new FloatPoint[1];
            glyphPositionRef[0] = glyphPosition;
            // Every glyph maps the same start position. Each glyph's own offset comes from its
            // rectangle coordinates.
            originalTransform.getPointMapper().transformPoint(originalTransform, position.x, position.y, glyphPositionRef);
            glyphPositionRef[0].copyTo(glyphPosition);

            if (getBaseTransform() != null) {
                // get translation as if transform starts from base position
                FloatPoint baseTransformedOrigin = new FloatPoint();

                FloatPoint[] baseTransformedOriginRef = new FloatPoint[1];
                baseTransformedOriginRef[0] = baseTransformedOrigin;
                getBaseTransform().getPointMapper().transformPoint(getBaseTransform(), position.x, position.y,
                        baseTransformedOriginRef);
                baseTransformedOriginRef[0].copyTo(baseTransformedOrigin);
                // Subtracting the base-mapped origin stops the base transform being counted twice.
                // It is applied again to the glyph path below.
                glyphPosition = FloatPoint.subtract(glyphPosition, baseTransformedOrigin);
            }

            // Rounding applies only under a simple transform. Otherwise the mapped position is
            // used unchanged.
            if (originalTransform.isSimple()) {
                glyphPosition.x = (float) com.aspose.drawing.internal.uri.MathUtil.round(glyphPosition.x, (short) 1);
                glyphPosition.y = (float) com.aspose.drawing.internal.uri.MathUtil.round(glyphPosition.y, (short) 1);
            }

            setTransform(new Matrix2());
            getTransform().translate(glyphPosition.x, glyphPosition.y);

            PathData glyphPath = new PathData();
            glyphPath.addRectangleEdges(intRect.left, intRect.top, intRect.right, intRect.bottom);
            PathData transformedGlyphPath = new PathData();

            if (getBaseTransform() != null) {
                // With a base transform the glyph rectangle is mapped through it. Otherwise the
                // untransformed rectangle is painted.
                glyphPath.transform(getBaseTransform(), transformedGlyphPath);
            } else {
                transformedGlyphPath = glyphPath;
            }

            addPath(transformedGlyphPath, style);
        }

        // restore the original transform
        setTransform(originalTransform);
    }
}
