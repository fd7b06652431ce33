/*
 * Holds one set of drawing attributes for metafile playback: colors, bounds, points, pen, brush,
 * font, regions, transform, numeric handles, ids and modes, each behind a plain getter and setter
 * pair. No method checks, derives or links values, so every field keeps whatever was last set.
 * Rectangle, Color and Point values live in final instances that setters fill through CloneTo and
 * getters return as Clone() results, while object references are stored and returned as given.
 * Fields never set keep Java defaults: zero for numbers and null for references.
 */
package com.aspose.drawing.internal.graphicsstate;

import com.aspose.drawing.Rectangle;

public final class DrawState {
	/**
	 * These seven fields are final and created here, so they are never null and never replaced;
	 * their setters overwrite the contents instead, which means those setters throw
	 * NullPointerException on a null argument.
	 */
	private final Rectangle clipBounds = new Rectangle();
	private final com.aspose.drawing.Color fillColor = new com.aspose.drawing.Color();
	private final com.aspose.drawing.Color backgroundColor = new com.aspose.drawing.Color();
	private final com.aspose.drawing.Point origin = new com.aspose.drawing.Point();
	private final com.aspose.drawing.Rectangle viewBounds = new com.aspose.drawing.Rectangle();
	private final com.aspose.drawing.Rectangle destBounds = new com.aspose.drawing.Rectangle();
	private final com.aspose.drawing.Point offset = new com.aspose.drawing.Point();
	/**
	 * Reference fields from here on are null until set; their setters accept null and keep the
	 * caller's object itself, so later changes the caller makes to that object show through the
	 * getter.
	 */
	private com.aspose.drawing.drawing2d.GraphicsPath path;
	private com.aspose.drawing.Pen pen;
	private com.aspose.drawing.Region clipRegion;
	private com.aspose.drawing.Region visibleRegion;
	private com.aspose.drawing.drawing2d.Matrix transform;
	/**
	 * Handles, ids, modes and flags are raw numbers with no range check; an unset one reads as 0,
	 * and opacity as 0.0f.
	 */
	private long sourceHandle;
	private long targetHandle;
	private int textureMode;
	private int blendMode;
	private long fillMode;
	private long stateFlags;
	private float opacity;
	private long stateKey;
	private int lineStyle;
	private int hatchStyle;
	private long styleId;
	private long pathId;
	private long fontId;
	private long brushId;
	private com.aspose.drawing.internal.emf.ExtendedMetrics geometry;
	private long sequenceNo;
	private com.aspose.drawing.internal.emf.LongPair graphicsInfo;
	private ObjectTable currentStep;
	private com.aspose.drawing.internal.emf3.RenderContext imageEffect;
	private com.aspose.drawing.Brush brush;
	private com.aspose.drawing.Font font;
	private long pixelHandle;
	private long clipHandle;
	private long regionHandle;
	private com.aspose.drawing.internal.icon.ColorPalette2 fxState;
	private Object userData;
	
	/**
	 * Sets nothing beyond the field initializers, so any attribute a caller later relies on has to
	 * be set explicitly first.
	 */
	public DrawState() {
	}

    public final com.aspose.drawing.drawing2d.GraphicsPath getPath() {
        return path;
    }

    public final void setPath(com.aspose.drawing.drawing2d.GraphicsPath value) {
        path = value;
    }

    /**
     * The class only stores these handle numbers; it never opens, checks or releases anything they
     * refer to.
     */
    public final long getPixelHandle() {
        return pixelHandle;
    }

    public final void setPixelHandle(long value) {
        pixelHandle = value;
    }

    public final long getClipHandle() {
        return clipHandle;
    }

    public final void setClipHandle(long value) {
        clipHandle = value;
    }

    public final long getRegionHandle() {
        return regionHandle;
    }

    public final void setRegionHandle(long value) {
        regionHandle = value;
    }

    public final long getSourceHandle() {
        return sourceHandle;
    }

    public final void setSourceHandle(long value) {
        sourceHandle = value;
    }

    public final long getTargetHandle() {
        return targetHandle;
    }

    public final void setTargetHandle(long value) {
        targetHandle = value;
    }

    public final com.aspose.drawing.Pen getPen() {
        return pen;
    }

    public final void setPen(com.aspose.drawing.Pen value) {
        pen = value;
    }

    public final com.aspose.drawing.Brush getBrush() {
        return brush;
    }

    public final void setBrush(com.aspose.drawing.Brush value) {
        brush = value;
    }

    public final com.aspose.drawing.Font getFont() {
        return font;
    }

    public final void setFont(com.aspose.drawing.Font value) {
        font = value;
    }

    public final com.aspose.drawing.internal.icon.ColorPalette2 getFxState() {
        return fxState;
    }

    public final void setFxState(com.aspose.drawing.internal.icon.ColorPalette2 value) {
        fxState = value;
    }

    public final Object getUserData() {
        return userData;
    }

    public final void setUserData(Object value) {
        userData = value;
    }

    /**
     * Nothing here keeps clipRegion, visibleRegion and clipBounds in step; each changes only
     * through its own setter.
     */
    public final com.aspose.drawing.Region getClipRegion() {
        return clipRegion;
    }

    public final void setClipRegion(com.aspose.drawing.Region value) {
        clipRegion = value;
    }

    /**
     * Getters for the final fields hand back Clone() results instead of the field instances, and
     * setters copy in with CloneTo; keep both halves when adding a similar attribute so the final
     * field is never handed out or replaced.
     */
    public final com.aspose.drawing.Rectangle getClipBounds() {
        return clipBounds.Clone();
    }

    /**
     * value.CloneTo writes into clipBounds; a null value throws NullPointerException before the
     * field changes.
     */
    public final void setClipBounds(com.aspose.drawing.Rectangle value) {
        value.CloneTo(clipBounds);
    }

    public final com.aspose.drawing.Region getVisibleRegion() {
        return visibleRegion;
    }

    public final void setVisibleRegion(com.aspose.drawing.Region value) {
        visibleRegion = value;
    }

    public final com.aspose.drawing.drawing2d.Matrix getTransform() {
        return transform;
    }

    /**
     * The matrix is kept by reference, so a caller that mutates it after this call changes this
     * state's transform too.
     */
    public final void setTransform(com.aspose.drawing.drawing2d.Matrix value) {
        transform = value;
    }

    public final com.aspose.drawing.Color getFillColor() {
        return fillColor.Clone();
    }

    public final void setFillColor(com.aspose.drawing.Color value) {
        value.CloneTo(fillColor);
    }

    public final com.aspose.drawing.Color getBackgroundColor() {
        return backgroundColor.Clone();
    }

    public final void setBackgroundColor(com.aspose.drawing.Color value) {
        value.CloneTo(backgroundColor);
    }

    public final com.aspose.drawing.Point getOrigin() {
        return origin.Clone();
    }

    public final void setOrigin(com.aspose.drawing.Point value) {
        value.CloneTo(origin);
    }

    public final int getTextureMode() {
        return textureMode;
    }

    public final void setTextureMode(int value) {
        textureMode = value;
    }

    public final int getBlendMode() {
        return blendMode;
    }

    public final void setBlendMode(int value) {
        blendMode = value;
    }

    public final long getFillMode() {
        return fillMode;
    }

    public final void setFillMode(long value) {
        fillMode = value;
    }

    public final long getStateFlags() {
        return stateFlags;
    }

    public final void setStateFlags(long value) {
        stateFlags = value;
    }

    public final float getOpacity() {
        return opacity;
    }

    /**
     * Stored as given with no clamping, so values outside 0 to 1 are kept.
     */
    public final void setOpacity(float value) {
        opacity = value;
    }

    public final long getStateKey() {
        return stateKey;
    }

    public final void setStateKey(long value) {
        stateKey = value;
    }

    public final int getLineStyle() {
        return lineStyle;
    }

    public final void setLineStyle(int value) {
        lineStyle = value;
    }

    public final int getHatchStyle() {
        return hatchStyle;
    }

    public final void setHatchStyle(int value) {
        hatchStyle = value;
    }

    public final com.aspose.drawing.Rectangle getViewBounds() {
        return viewBounds.Clone();
    }

    public final void setViewBounds(com.aspose.drawing.Rectangle value) {
        value.CloneTo(viewBounds);
    }

    public final com.aspose.drawing.Rectangle getDestBounds() {
        return destBounds.Clone();
    }

    public final void setDestBounds(com.aspose.drawing.Rectangle value) {
        value.CloneTo(destBounds);
    }

    public final long getStyleId() {
        return styleId;
    }

    public final void setStyleId(long value) {
        styleId = value;
    }

    public final long getPathId() {
        return pathId;
    }

    public final void setPathId(long value) {
        pathId = value;
    }

    public final long getFontId() {
        return fontId;
    }

    public final void setFontId(long value) {
        fontId = value;
    }

    public final long getBrushId() {
        return brushId;
    }

    public final void setBrushId(long value) {
        brushId = value;
    }

    /**
     * Offset and origin are separate points; neither is applied to the other or to any bounds
     * here.
     */
    public final com.aspose.drawing.Point getOffset() {
        return offset.Clone();
    }

    public final void setOffset(com.aspose.drawing.Point value) {
        value.CloneTo(offset);
    }

    public final com.aspose.drawing.internal.emf.ExtendedMetrics getGeometry() {
        return geometry;
    }

    public final void setGeometry(com.aspose.drawing.internal.emf.ExtendedMetrics value) {
        geometry = value;
    }

    public final long getSequenceNo() {
        return sequenceNo;
    }

    /**
     * Not incremented anywhere in this class; the value changes only through this setter.
     */
    public final void setSequenceNo(long value) {
        sequenceNo = value;
    }

    public final com.aspose.drawing.internal.emf.LongPair getGraphicsInfo() {
        return graphicsInfo;
    }

    public final void setGraphicsInfo(com.aspose.drawing.internal.emf.LongPair value) {
        graphicsInfo = value;
    }

    public final ObjectTable getCurrentStep() {
        return currentStep;
    }

    public final void setCurrentStep(ObjectTable value) {
        currentStep = value;
    }

    public final com.aspose.drawing.internal.emf3.RenderContext getImageEffect() {
        return imageEffect;
    }

    public final void setImageEffect(com.aspose.drawing.internal.emf3.RenderContext value) {
        imageEffect = value;
    }
}
