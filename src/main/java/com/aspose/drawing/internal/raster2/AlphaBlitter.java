/*
 * Draws coverage into a one-byte-per-pixel alpha surface, combining the fill style's alpha with
 * what is already stored. Each entry point handles a different shape: a horizontal run, a scanline
 * of run-length coverage, a one-pixel-wide column, and a rectangle. All of them return early when
 * the style alpha is zero. When the effective alpha is 0xFF they write 0xFF directly; otherwise
 * they store the effective alpha plus the old value scaled by 256 minus its ColorMath multiplier.
 */
package com.aspose.drawing.internal.raster2;

public class AlphaBlitter extends BitmapRenderer {
    /**
     * Surface written by every fill method; its pixel array is modified in place.
     */
    private final AlphaSurface source;
    /**
     * Style alpha is captured once at construction, so later changes to the style do not affect
     * this blitter; only its low byte is used.
     */
    private final int alpha;

    public AlphaBlitter(AlphaSurface source, FillStyle style) {
        this.source = source;
        this.alpha = style.getAlpha();
    }

    public final AlphaSurface getSource() {
        return source;
    }

    @Override
    public void fillSpan(int x, int y, int width) {
        // The assertions state the preconditions: the run must lie inside one row of the surface.
        com.aspose.drawing.internal.contracts.Debug.assertTrue(x >= 0, "Invalid X value.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(y >= 0 && y < source.getHeight(), "Invalid Y value.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(width >= 0 && (x + width) <= source.getWidth(), "Invalid width.");

        if ((alpha & 0xFF) == 0) {
            return;
        }

        // Pixels are addressed by index into the surface's array, starting at the first pixel of
        // the run as given by getPixelIndex.
        byte[] pixels = source.getPixels();
        int index = source.getPixelIndex(x, y);

        if ((alpha & 0xFF) == 0xFF) {
            // SetSpan with opaque vs. memset
            while (width-- > 0) {
                pixels[index++] = (byte) 0xFF;
            }
        } else {
            // The old value keeps a share of 256 minus the multiplier for the style alpha, and the
            // style alpha is added on top.
            int multiplier = 256 - ColorMath.toMultiplier(alpha);
            int a2 = alpha & 0xFF;

            for (int i = 0; i < width; i++, index++) {
                pixels[index] = (byte) (a2 + ColorMath.scaleChannel(pixels[index] & 0xFF, multiplier));
            }
        }
    }

    @Override
    public void blendScanline(int x, int y, byte[] coverages, short[] runs) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(x >= 0, "Invalid X value.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(y >= 0 && y < source.getHeight(), "Invalid Y value.");

        if ((alpha & 0xFF) == 0) {
            return;
        }

        byte[] pixels = source.getPixels();
        int index = source.getPixelIndex(x, y);
        int a1 = alpha & 0xFF;
        // runs and coverages are read in parallel at runIndex; the runs array must end with a zero
        // count, which is the only exit from the loop.
        int runIndex = 0;

        while (true) {
            int count = runs[runIndex];
            com.aspose.drawing.internal.contracts.Debug.assertTrue(count >= 0, "Invalid count.");

            if (count == 0) {
                break;
            }

            byte coverage = coverages[runIndex];

            // Only when both the coverage and the style alpha are full can the value be set
            // outright; any lower coverage reduces the effective alpha.
            if ((coverage & 0xFF) == 255 && a1 == 255) {
                // Short runs of opaque coverage
                for (int i = 0; i < count; i++) {
                    pixels[index + i] = (byte) 0xFF;
                }
            } else {
                // Effective alpha is the style alpha scaled by the coverage multiplier, and the
                // destination keeps 256 minus that share.
                int a2 = ColorMath.scaleChannel(a1, ColorMath.toMultiplier(coverage));
                int multiplier = 256 - a2;

                for (int i = 0; i < count; i++) {
                    pixels[index + i] = (byte) (a2 + ColorMath.scaleChannel(pixels[index + i] & 0xFF, multiplier));
                }
            }

            // index always advances by the full run length, so the next run starts right after
            // this one in the row.
            index += count;

            // How far runIndex moves depends on isVisible(): by the run length, or by a single
            // entry.
            if (isVisible()) {
                runIndex += count;
            } else {
                runIndex += 1;
            }
        }

    }

    @Override
    public void fillSpanCoverage(int x, int y, int height, byte coverage) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(x >= 0 && x < source.getWidth(), "Invalid X value.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(y >= 0, "Invalid Y value.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(height >= 0 && (y + height) <= source.getHeight(), "Invalid height.");

        if ((alpha & 0xFF) == 0 || (coverage & 0xFF) == 0) {
            return;
        }

        byte[] pixels = source.getPixels();
        // Writes one pixel per row down a single column, stepping by the surface stride, for
        // height rows starting at (x, y).
        int index = source.getPixelIndex(x, y);
        int stride = source.getStride();
        // Coverage is folded into the style alpha once, since the same value applies to every
        // pixel in the column.
        byte a2 = (byte) ColorMath.scaleChannel(alpha & 0xFF, ColorMath.toMultiplier(coverage));

        // If the combined value is 0xFF the pixels are set outright; otherwise they are blended
        // using the multiplier of the combined value.
        if ((a2 & 0xFF) == 0xFF) {
            for (int j = 0; j < height; j++, index += stride) {
                pixels[index] = (byte) 0xFF;
            }
        } else {
            int multiplier = 256 - ColorMath.toMultiplier(a2);

            for (int j = 0; j < height; j++, index += stride) {
                pixels[index] = (byte) ((a2 & 0xFF) + ColorMath.scaleChannel(pixels[index] & 0xFF, multiplier));
            }
        }
    }

    @Override
    public void fillVerticalSpan(int x, int y, int width, int height) {
        com.aspose.drawing.internal.contracts.Debug.assertTrue(x >= 0, "Invalid X value.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(y >= 0, "Invalid Y value.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(x + width <= source.getWidth(), "Invalid width.");
        com.aspose.drawing.internal.contracts.Debug.assertTrue(y + height <= source.getHeight(), "Invalid height.");

        if ((alpha & 0xFF) == 0) {
            return;
        }

        byte[] pixels = source.getPixels();
        // Fills a width by height rectangle row by row, moving to the next row by the surface
        // stride.
        int index = source.getPixelIndex(x, y);
        int value = alpha;

        if ((value & 0xFF) == 0xFF) {
            // SetVertical
            while (--height >= 0) {
                for (int i = 0; i < width; i++) {
                    pixels[index + i] = (byte) 0xFF;
                }

                index += source.getStride();
            }
        } else {
            int multiplier = 256 - ColorMath.toMultiplier(value);

            while (--height >= 0) {
                for (int i = 0; i < width; i++) {
                    pixels[index + i] = (byte) ((value & 0xFF) + ColorMath.scaleChannel(pixels[index + i] & 0xFF, multiplier));
                }

                index += source.getStride();
            }
        }
    }
}
