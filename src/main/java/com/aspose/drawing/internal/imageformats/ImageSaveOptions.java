/*
 * Bundles what a provider needs to save an image: format code, color index collection, resolution,
 * alpha flag, pixel array, size and optional frames. Every value is fixed at construction except
 * tag, which callers may set freely. The shorter constructors chain into the nine-argument one,
 * filling a missing width or height with 0 and frames with null.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.raster2.RasterBuffer;
import com.aspose.drawing.system.collections.Generic.List;

public class ImageSaveOptions {
    private int format;
    private FormatIndexCollection colors;
    private int width;
    private int height;
    private double dpiX;
    private double dpiY;
    private boolean hasAlpha;
    /**
     * Stored as the caller's array, not copied, so later writes to that array change what
     * getPixels returns.
     */
    private int[] pixels;
    /**
     * The only field with a setter; nothing in this class reads it.
     */
    private Object tag;
    private List<RasterBuffer> frames;

    public final int getFormat() {
        return format;
    }

    public final FormatIndexCollection getColors() {
        return colors;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final double getDpiX() {
        return dpiX;
    }

    public final double getDpiY() {
        return dpiY;
    }

    public final boolean hasAlpha() {
        return hasAlpha;
    }

    public final int[] getPixels() {
        return pixels;
    }

    public final Object getTag() {
        return tag;
    }

    public final void setTag(Object value) {
        tag = value;
    }

    /**
     * Frames can be null when the options were built through create or a shorter constructor, so
     * check getFrames before relying on this conversion.
     */
    public final java.util.List<RasterBuffer> getFramesJava() {
        return List.<RasterBuffer>toJava(getFrames());
    }

    public final List<RasterBuffer> getFrames() {
        return frames;
    }

    ImageSaveOptions(int format, FormatIndexCollection colors, double dpiX, double dpiY, boolean hasAlpha, int[] pixels) {
        this(format, colors, dpiX, dpiY, hasAlpha, pixels, 0, 0, (List<RasterBuffer>) null);
    }

    ImageSaveOptions(int format, FormatIndexCollection colors, double dpiX, double dpiY, boolean hasAlpha, int[] pixels, int width) {
        this(format, colors, dpiX, dpiY, hasAlpha, pixels, width, 0, (List<RasterBuffer>) null);
    }

    ImageSaveOptions(int format, FormatIndexCollection colors, double dpiX, double dpiY, boolean hasAlpha, int[] pixels, int width, int height) {
        this(format, colors, dpiX, dpiY, hasAlpha, pixels, width, height, (List<RasterBuffer>) null);
    }

    /**
     * The only public constructor; it converts the java.util.List with List.fromJava before
     * storing it.
     */
    public ImageSaveOptions(int format, FormatIndexCollection colors, double dpiX, double dpiY, boolean hasAlpha, int[] pixels, int width, int height, java.util.List<RasterBuffer> frames) {
        this(format, colors, dpiX, dpiY, hasAlpha, pixels, width, height, List.fromJava(frames));
    }

    ImageSaveOptions(int format, FormatIndexCollection colors, double dpiX, double dpiY, boolean hasAlpha, int[] pixels, int width, int height, List<RasterBuffer> frames) {
        super();
        this.format = format;
        this.colors = colors;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        this.hasAlpha = hasAlpha;
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.frames = frames;
    }

    /**
     * Public factory for single-image saves: it uses the eight-argument constructor, so frames is
     * always null.
     */
    public static ImageSaveOptions create(int format, FormatIndexCollection colors, double dpiX, double dpiY, boolean hasAlpha, int[] pixels, int width, int height) {
        return new ImageSaveOptions(format, colors, dpiX, dpiY, hasAlpha, pixels, width, height);
    }

}
