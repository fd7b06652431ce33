package com.aspose.drawing.internal.psrender;

/**
 * Application render settings singleton.
 *
 * Contains global render configuration settings such as rendering zoom values,
 * curve approximation tolerance and default stroking options.
 */
public class RenderSettings {

    /**
     * One instance is created at class load; every caller of getInstance shares it, so a setter
     * changes the settings for all callers.
     */
    private static final RenderSettings DEFAULT_INSTANCE = new RenderSettings();

    /// Maximum of zoom presets
    private double maxZoom;

    /// Acceptable curve flattening tolerance
    private double tolerance;

    /// Default miter limit.
    private double miterLimit;

    /// Default line width.
    private double lineWidth;

    /// Default dash scale.
    private double dashScale;

    /// True if fill operation is allowed.
    private boolean fillEnabled = true;

    /// True if stroke operation is allowed.
    private boolean strokeEnabled = true;

    /// True if polygon clipping is allowed.
    private boolean clipEnabled;

    /// True if hinting is allowed.
    private boolean hintingEnabled;

    /// True if text warping is enabled.
    private boolean warpEnabled;

    /// Current render zoom scale.
    private double zoom;

    /**
     * The private constructor keeps this the only instance. fillEnabled and strokeEnabled start
     * true from their field initializers.
     */
    private RenderSettings() {
        this.tolerance = 0.01;
        this.miterLimit = 10;
        this.lineWidth = 2;
        this.dashScale = 5;
        this.clipEnabled = true;
        this.hintingEnabled = true;
        this.warpEnabled = false;
        this.zoom = 1;
        this.maxZoom = 100;
    }

    /**
     * Gets the single instance of RenderSettings.
     *
     * @return The render settings instance.
     */
    public static RenderSettings getInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Gets the current zoom value.
     *
     * @return The zoom value
     */
    public final double getZoom() {
        return this.zoom;
    }

    /**
     * Sets the zoom value.
     *
     * @param zoom
     *            The zoom value
     */
    public final void setZoom(double zoom) {
        // Stored unchecked: zero, negative, or values above maxZoom are kept as given.
        this.zoom = zoom;
    }

    /**
     * Gets the maximum available zoom value.
     *
     * @return The maximum available zoom value
     */
    public final double getMaxZoom() {
        return this.maxZoom;
    }

    /**
     * Sets the maximum available zoom value.
     *
     * @param maxZoom
     *            The maximum available zoom value
     */
    public final void setMaxZoom(double maxZoom) {
        // Not compared with the current zoom, which may end up larger.
        this.maxZoom = maxZoom;
    }

    /**
     * Gets the flattening tolerance.
     *
     * @return The flattening tolerance
     */
    public final double getTolerance() {
        return this.tolerance;
    }

    /**
     * Sets the flattening tolerance.
     *
     * @param tolerance
     *            The flattening tolerance
     */
    public final void setTolerance(double tolerance) {
        // Stored unchecked; zero or negative tolerances are accepted.
        this.tolerance = tolerance;
    }

    /**
     * Gets the default miter limit.
     *
     * @return The default miter limit.
     */
    public final double getMiterLimit() {
        return this.miterLimit;
    }

    /**
     * Sets the default miter limit.
     *
     * @param miterLimit
     *            The default miter limit.
     */
    public final void setMiterLimit(double miterLimit) {
        // Stored unchecked; any value is kept as given.
        this.miterLimit = miterLimit;
    }

    /**
     * Gets the default line width.
     *
     * @return The default line width.
     */
    public final double getLineWidth() {
        return this.lineWidth;
    }

    /**
     * Sets the default line width.
     *
     * @param lineWidth
     *            The default line width.
     */
    public final void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Gets the default dash scale.
     *
     * @return The default dash scale.
     */
    public final double getDashScale() {
        return this.dashScale;
    }

    /**
     * Sets the default dash scale.
     *
     * @param dashScale
     *            The default dash scale.
     */
    public final void setDashScale(double dashScale) {
        this.dashScale = dashScale;
    }

    /**
     * Gets a value indicating whether fill operation is allowed.
     *
     * @return true if fill operation is allowed.
     */
    public final boolean isFillEnabled() {
        return this.fillEnabled;
    }

    /**
     * Sets a value indicating whether fill operation is allowed.
     *
     * @param fillEnabled
     *            true if fill operation is allowed.
     */
    public final void setFillEnabled(boolean fillEnabled) {
        this.fillEnabled = fillEnabled;
    }

    /**
     * Gets a value indicating whether stroke operation is allowed.
     *
     * @return true if stroke operation is allowed.
     */
    public final boolean isStrokeEnabled() {
        return this.strokeEnabled;
    }

    /**
     * Sets a value indicating whether stroke operation is allowed.
     *
     * @param strokeEnabled
     *            true if stroke operation is allowed.
     */
    public final void setStrokeEnabled(boolean strokeEnabled) {
        this.strokeEnabled = strokeEnabled;
    }

    /**
     * Gets a value indicating whether polygon clipping is allowed.
     *
     * @return true if polygon clipping is allowed.
     */
    public final boolean isClipEnabled() {
        return this.clipEnabled;
    }

    /**
     * Sets a value indicating whether polygon clipping is allowed.
     *
     * @param clipEnabled
     *            true if polygon clipping is allowed.
     */
    public final void setClipEnabled(boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
    }

    /**
     * Gets a value indicating whether hinting is allowed.
     *
     * @return true if hinting is allowed.
     */
    public final boolean isHintingEnabled() {
        return this.hintingEnabled;
    }

    /**
     * Sets a value indicating whether hinting is allowed.
     *
     * @param hintingEnabled
     *            true if hinting is allowed.
     */
    public final void setHintingEnabled(boolean hintingEnabled) {
        this.hintingEnabled = hintingEnabled;
    }

    /**
     * Gets a value indicating whether text warping is enabled.
     *
     * @return true if text warping is enabled.
     */
    public final boolean isWarpEnabled() {
        return this.warpEnabled;
    }

    /**
     * Sets a value indicating whether text warping is enabled.
     *
     * @param warpEnabled
     *            true if text warping is enabled.
     */
    public final void setWarpEnabled(boolean warpEnabled) {
        this.warpEnabled = warpEnabled;
    }
}
