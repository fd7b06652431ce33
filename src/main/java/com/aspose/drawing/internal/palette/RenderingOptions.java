package com.aspose.drawing.internal.palette;

/**
 * Switches of the bitmap redraw that {@link GraphicsHelper#resetBitmap} performs: it runs only
 * when the redraw is both enabled and supported. Both are off by default.
 */
public final class RenderingOptions {
    public static boolean bitmapRedrawEnabled;
    public static boolean bitmapRedrawSupported;

    private RenderingOptions() {
    }
}
