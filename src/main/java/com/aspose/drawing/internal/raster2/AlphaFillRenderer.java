/*
 * Paints one solid color into the owner's 32-bit pixel buffer, four bytes per pixel, for
 * horizontal spans, coverage-weighted scanline runs, single-pixel columns and rectangles. The
 * constructor premultiplies the paint color once into blendedColor, and every paint method either
 * writes that value or scales it first. Each method turns (x, y) into a byte offset with
 * getPixelIndex, then steps 4 bytes per pixel along a row or getStride bytes per row down a
 * column. When invertRows is set the color goes through fillPremultipliedBytes; otherwise
 * blendPremultipliedRow or blendPixelBytes gets the current pixels as both source and destination.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.SystemArray;

public class AlphaFillRenderer extends BoundItem {
    /**
     * The paint color as given; its alpha drives the early exits and the full-coverage shortcut.
     */
    private final Color32 baseColor;
    /**
     * baseColor with red, green and blue premultiplied by its alpha; the alpha byte itself is kept
     * unchanged.
     */
    private final Color32 blendedColor;
    /**
     * True when the paint's rendering mode is 1; each paint method then uses
     * fillPremultipliedBytes instead of the blending calls.
     */
    private final boolean invertRows;

    /**
     * Whether the run arrays handed to blendScanline are sparse, each run's length and coverage
     * standing at the run's first pixel, as BitmapRenderer.sumRunLengths reads them. The
     * rasterizer always builds them so.
     */
    private boolean hasPerPixelCoverage() {
        return true;
    }

    public AlphaFillRenderer(Bgra32Image owner, FillStyle paint) {
        super(owner);
        baseColor = paint.copyColor();

        final byte baseColorAsAlpha = baseColor.getAlpha();
        // Scales by alpha+1 and shifts right by 8 instead of dividing by 255, so alpha 255 leaves
        // a channel unchanged (x*256>>8 = x) and alpha 0 gives 0. For example alpha 128 and red
        // 200 give 200*129 = 25800, and 25800>>8 = 100.
        final long alpha = ((long) ((char) baseColorAsAlpha & 0xFF) + (long) 1) & 0xFFFFFFFFL;
        byte red = (byte) ((((long) (baseColor.getRed() & 0xFF) * alpha) & 0xFFFFFFFFL) >> 8 &
                0xFFFFFFFFL);
        byte green = (byte) ((((long) (baseColor.getGreen() & 0xFF) * alpha) & 0xFFFFFFFFL) >> 8 &
                0xFFFFFFFFL);
        byte blue = (byte) ((((long) (baseColor.getBlue() & 0xFF) * alpha) & 0xFFFFFFFFL) >> 8 &
                0xFFFFFFFFL);
        blendedColor = new Color32(baseColorAsAlpha, red,
                green, blue);
        blendedColor.setDefined(true);

        invertRows = paint.getRenderingMode() == 1;
    }

    @Override
    public void fillSpan(final int x, final int y, final int count) {
        Debug.assertTrue(x >= 0, "Invalid X value.");
        Debug.assertTrue(y >= 0 && y < getOwner().getHeight(), "Invalid Y value.");
        Debug.assertTrue(x + count <= getOwner().getWidth(), "Invalid width.");

        int destPtr;
        destPtr = getOwner().getPixelIndex(x, y);

        if (!invertRows) {
            BlitOps.blendPremultipliedRow(getOwner().getPixels(), destPtr, getOwner().getPixels(), destPtr, count,
                    blendedColor.toBytes());
        } else {
            BlitOps.fillPremultipliedBytes(getOwner().getPixels(), destPtr, count,
                    blendedColor.toBytes());
        }
    }

    @Override
    public void blendScanline(final int x, final int y, final byte[] coverages,
                              final short[] runLengths) {
        Debug.assertTrue(x >= 0, "Invalid X value.");
        Debug.assertTrue(y >= 0 && y < getOwner().getHeight(), "Invalid Y value.");

        // A fully transparent paint changes nothing, so the whole scanline is skipped.
        if ((char) (baseColor.getAlpha() & 0xFF) == 0) {
            return;
        }

        int destPtr;
        destPtr = getOwner().getPixelIndex(x, y);

        final int alpha = (int) (baseColor
                .getAlpha() & 0xFF);

        // s indexes coverages and r indexes runLengths; the two always advance together.
        int s = 0;
        int r = 0;

        for (; ; ) {
            int count = (int) runLengths[r];

            Debug.assertTrue(count >= 0, "Invalid count.");

            // A zero run length marks the end of the runs and is the only way out of the loop.
            if (count <= 0) {
                return;
            }

            // A zero coverage leaves the run's pixels untouched, but destPtr still moves past them
            // below.
            if (coverages[s] != 0) {
                // collapse common case(full coverage).
                if ((alpha & coverages[s]) == 255) {
                    // coverages[s] is a signed byte, so alpha & coverages[s] is 255 only for alpha
                    // 255 with coverage 0xFF (sign-extended to -1); any smaller coverage clears a
                    // bit. Those pixels get the 4 color bytes copied in with no blending.
                    for (int i = 0; i < count; ++i) {
                        SystemArray.copy(blendedColor.toBytes(), 0, getOwner().getPixels(),
                                destPtr + 4 * i, 4);
                    }
                } else {
                    // Any other nonzero coverage passes coverage+1 (2 to 256) to multiply, and the
                    // scaled color is blended, or with invertRows filled, over the run.
                    final Color32 blendedColor1 = blendedColor.multiply(
                            (coverages[s] & 0xFF) + 1);
                    if (!invertRows) {
                        BlitOps.blendPremultipliedRow(getOwner().getPixels(), destPtr, getOwner().getPixels(),
                                destPtr, count, blendedColor1.toBytes());
                    } else {
                        BlitOps.fillPremultipliedBytes(getOwner().getPixels(), destPtr, count,
                                blendedColor1.toBytes());
                    }
                }
            }

            // Four bytes per pixel; the offset advances even for skipped zero-coverage runs so the
            // next run starts on its own pixels.
            destPtr += 4 * count;

            // hasPerPixelCoverage always returns true, so both indexes jump by count to the next
            // run's first entry. For example runLengths {3,_,_,2,_,0} with coverages at indexes 0
            // and 3 paint 3 pixels, then 2, then stop at index 5.
            if (hasPerPixelCoverage()) {
                s += count;
                r += count;
            } else {
                ++s;
                ++r;
            }
        }
    }

    @Override
    public void fillSpanCoverage(final int x, final int y, int height,
                                 final byte coverage) {
        Debug.assertTrue(x >= 0 && x < getOwner().getWidth(), "Invalid X value.");
        Debug.assertTrue(y >= 0, "Invalid Y value.");
        Debug.assertTrue(y + height <= getOwner().getHeight(), "Invalid height.");

        // Zero coverage or a fully transparent paint leaves the column unchanged.
        if ((char) (coverage & 0xFF) == 0 || ((char) (baseColor.getAlpha() & 0xFF)) == 0) {
            return;
        }

        int row;
        row = getOwner().getPixelIndex(x, y);
        // Moving down one row adds the stride in bytes, so the loop below visits a single pixel
        // column.
        int increment = getOwner().getStride();


        Color32 p = blendedColor;

        // At full coverage the premultiplied color is used as is; otherwise coverage+1 is passed
        // to multiply.
        if ((char) (coverage & 0xFF) != (char) 255) {
            p = p.multiply((char) (coverage & 0xFF) + (char) 1);
        }

        if (!invertRows) {
            // 255 minus the scaled color's alpha, handed to blendPixelBytes for each pixel; alpha
            // 255 gives 0 and alpha 64 gives 191.
            final long oneMinusAa = ((long) 255 - (((long) (p.getAlpha() & 0xFF)) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
            // --height >= 0 runs the body exactly height times and does nothing for height 0.
            while (--height >= 0) {
                BlitOps.blendPixelBytes(getOwner().getPixels(), row, getOwner().getPixels(), row,
                        p.toBytes(), (byte) oneMinusAa);
                row += increment;
            }
        } else {
            p.toBytes();
            while (--height >= 0) {
                BlitOps.fillPremultipliedBytes(getOwner().getPixels(), row, 1,
                        p.toBytes());
                row += increment;
            }
        }
    }

    @Override
    public void fillVerticalSpan(final int x, final int y, final int width, final int height) {
        Debug.assertTrue(x >= 0, "Invalid X value.");
        Debug.assertTrue(y >= 0, "Invalid Y value.");
        Debug.assertTrue(x + width <= getOwner().getWidth(), "Invalid width.");
        Debug.assertTrue(y + height <= getOwner().getHeight(), "Invalid height.");

        // Paints a width by height block: one call per row covering width pixels, then a stride
        // step to the next row.
        int destPtr = getOwner().getPixelIndex(x, y);

        if (!invertRows) {
            for (int i = 0; i < height; ++i) {
                BlitOps.blendPremultipliedRow(getOwner().getPixels(), destPtr, getOwner().getPixels(),
                        destPtr, width, blendedColor.toBytes());

                destPtr += (int) getOwner().getStride();
            }
        } else {
            for (int i = 0; i < height; ++i) {
                BlitOps.fillPremultipliedBytes(getOwner().getPixels(), destPtr, width,
                        blendedColor.toBytes());

                destPtr += (int) getOwner().getStride();
            }
        }
    }
}
