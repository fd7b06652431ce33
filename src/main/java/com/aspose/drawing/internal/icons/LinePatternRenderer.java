package com.aspose.drawing.internal.icons;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Renderer that draws a stored 1-bit pattern or, failing that, two diagonal dashed lines.
 *
 * <p>The first pattern strategy that fits into the target is drawn. When no strategy
 * fits, two diagonal dashed lines are drawn using the Bresenham line algorithm.</p>
 */
public class LinePatternRenderer extends Renderer {
    /** Secondary pattern strategy used as fallback. */
    private final SecondaryPatternPainter secondaryStrategy = new SecondaryPatternPainter();

    /** Primary pattern strategy used preferentially. */
    private final PrimaryPatternPainter primaryStrategy = new PrimaryPatternPainter();

    /** Ordered array of pattern strategies, primary first. */
    private final Bw1BppIndexedPainter[] strategies;

    /**
     * Creates a renderer with both primary and secondary pattern strategies.
     */
    public LinePatternRenderer() {
        // The order matters: the primary strategy is tried first, and the first one that fits
        // wins.
        strategies = new Bw1BppIndexedPainter[] {primaryStrategy, secondaryStrategy};
    }

    /**
     * Creates a renderer with a single custom pattern strategy.
     *
     * @param strategy the custom pattern strategy
     */
    public LinePatternRenderer(final Bw1BppIndexedPainter strategy) {
        // With a single strategy, a target smaller than that strategy falls back to the dashed
        // lines.
        strategies = new Bw1BppIndexedPainter[] {strategy};
    }


    /**
     * Draws a dashed line using the Bresenham algorithm, alternating colors based on segment parity.
     *
     * <p>Calculates the line using Bresenham's algorithm with error accumulation. The
     * line is divided into segments based on the maximum of horizontal and vertical
     * pixel counts, and segments alternate between white and black colors.</p>
     *
     * <p>Writes pixel values directly to the pixel array for pixels within the bounding rectangle.</p>
     *
     * @param x0     first point x coordinate
     * @param y0     first point y coordinate
     * @param x1     second point x coordinate
     * @param y1     second point y coordinate
     * @param roi    bounding rectangle for pixel operations
     * @param hints  optional colour palette for white/black mapping
     * @param pixels target pixel container for ARGB values
     */
    private static void drawDashedLine(int x0, int y0, final int x1, final int y1, final RectangleInt roi, final ColorPalette2 hints, final IntStreamCollection pixels) {
        // This is the all-octant Bresenham walk. err and e2 are long so that dx - dy and 2 * err
        // cannot overflow int.
        int dx = MathUtil.abs(x1 - x0);
        int dy = MathUtil.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;
        long err = (long) dx - dy;

        // segmentPeriod is the Euclidean length per major-axis step. From (0,0) to (9,9): width =
        // height = 10, so the period is √200 / 10 ≈ 1.414. idx therefore rises by about one per
        // step, and the colour flips on every drawn pixel.
        int segmentWidth = MathUtil.abs(x0 - x1) + 1;
        int segmentHeight = MathUtil.abs(y0 - y1) + 1;
        int segmentSize = MathUtil.max(segmentWidth, segmentHeight);
        double segmentPeriod = Math.sqrt((double) (segmentWidth * segmentWidth) + segmentHeight * segmentHeight) / segmentSize;

        // Loop through each pixel of the line
        // Alternate both colours (White & Black) to create dashes
        int c0 = ColorUtils.white();
        // Colours are snapped to the palette only when hints are non-null.
        int c1 = ColorUtils.black();
        if (hints != null) {
            c0 = hints.getArgb(hints.findIndexOfArgb(c0));
            c1 = hints.getArgb(hints.findIndexOfArgb(c1));
        }

        for (boolean goOn = true; goOn; ) {

            // Test if we're within clipping rectangle
            if (roi.contains(x0, y0)) {
                // Pixels outside roi are skipped, but the walk continues, so a line may enter and
                // leave roi. Distance is measured from the end point (x1, y1), so the end point
                // always gets idx 0 and colour c0.
                int fx = x0 - x1;
                int fy = y0 - y1;
                double distance = Math.sqrt((double) (fx * fx) + fy * fy);
                // Adding 0.5 before toInt rounds the non-negative ratio to the nearest step. The
                // write index is relative to roi's top-left, with rows roi.getWidth() long.
                int idx = TypeHelper.toInt((distance / segmentPeriod) + .5);

                // Draw a pixel of color
                pixels.setAt((x0 - roi.getLeftEdge()) + ((y0 - roi.getTopEdge()) * roi.getWidth()), idx % 2 == 0 ? c0 : c1);
            }

            // Check end condition
            if (x0 == x1 && y0 == y1) {
                // The end test comes after drawing, so the end point is always drawn. A
                // zero-length line draws exactly one pixel.
                goOn = false;
                continue;
            }

            // Bresenham algorithm
            long e2 = err * 2;
            // Both tests use the same e2, computed before either update. When both pass, the step
            // is diagonal.
            if (e2 > -dy) {
                err -= dy;
                x0 += sx;
            }

            if (e2 < dx) {
                err += dx;
                y0 += sy;
            }
        }

    }


    /**
     * Draws a dashed line using the Bresenham algorithm, alternating colors based on segment parity.
     *
     * <p>Calculates the line using Bresenham's algorithm with error accumulation. The
     * line is divided into segments based on the maximum of horizontal and vertical
     * pixel counts, and segments alternate between white and black colors.</p>
     *
     * <p>Writes 64-bit pixel values directly to the pixel array for pixels within the bounding rectangle.</p>
     *
     * @param x0     first point x coordinate
     * @param y0     first point y coordinate
     * @param x1     second point x coordinate
     * @param y1     second point y coordinate
     * @param roi    bounding rectangle for pixel operations
     * @param hints  optional colour palette for white/black mapping
     * @param pixels target pixel array for 64-bit colour values
     */
    private static void drawDashedLineLong(int x0, int y0, final int x1, final int y1, final RectangleInt roi, final ColorPalette2 hints, final long[] pixels) {
        int dx = MathUtil.abs(x1 - x0);
        int dy = MathUtil.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;
        long err = (long) dx - dy;

        int segmentWidth = MathUtil.abs(x0 - x1) + 1;
        int segmentHeight = MathUtil.abs(y0 - y1) + 1;
        int segmentSize = MathUtil.max(segmentWidth, segmentHeight);
        double segmentPeriod = Math.sqrt((double) (segmentWidth * segmentWidth) + segmentHeight * segmentHeight) / segmentSize;

        // Loop through each pixel of the line
        // Alternate both colours (White & Black) to create dashes
        int c0 = ColorUtils.white();
        int c1 = ColorUtils.black();
        if (hints != null) {
            c0 = hints.getArgb(hints.findIndexOfArgb(c0));
            c1 = hints.getArgb(hints.findIndexOfArgb(c1));
        }
        // The 64-bit colours are expanded once, before the walk, rather than per pixel.
        long cc0 = ColorUtils.expandArgb(c0);
        long cc1 = ColorUtils.expandArgb(c1);
        for (; ; ) {

            // Test if we're within clipping rectangle
            if (roi.contains(x0, y0)) {
                // This uses the same distance-from-end colouring as the int variant, so the end
                // point is always cc0.
                int fx = x0 - x1;
                int fy = y0 - y1;
                double distance = Math.sqrt((double) (fx * fx) + fy * fy);
                int idx = TypeHelper.toInt((distance / segmentPeriod) + .5);

                // Draw a pixel of color
                pixels[(x0 - roi.getLeftEdge()) + ((y0 - roi.getTopEdge()) * roi.getWidth())] = idx % 2 == 0 ? cc0 : cc1;
            }

            // Check end condition
            if (x0 == x1 && y0 == y1) {
                // The walk ends only at the end point, after it has been drawn.
                return;
            }

            // Bresenham algorithm
            long e2 = err * 2;
            if (e2 > -dy) {
                err -= dy;
                x0 += sx;
            }

            if (e2 < dx) {
                err += dx;
                y0 += sy;
            }
        }

    }

    /**
     * Draws a dashed line directly into packed pixel bytes of the given format.
     *
     * @param x0 first point x coordinate
     * @param y0 first point y coordinate
     * @param x1 second point x coordinate
     * @param y1 second point y coordinate
     * @param roi bounding rectangle for pixel operations
     * @param pixels target pixel bytes
     * @param imgOpts byte format configuration
     * @param targetFrame read/write coordinate adapter
     * @param colorCellStart starting offset in target
     */
    private static void drawDashedLineBytes(final int x0, final int y0, final int x1, final int y1, final RectangleInt roi, final byte[] pixels, final ImageCreateOptions imgOpts, final Object targetFrame, final int colorCellStart) {
        int bx0 = x0;
        int by0 = y0;
        int bx1 = x1;
        int by1 = y1;

        int dx = MathUtil.abs(bx1 - bx0);
        int dy = MathUtil.abs(by1 - by0);
        int sx = bx0 < bx1 ? 1 : -1;
        int sy = by0 < by1 ? 1 : -1;
        long err = (long) dx - dy;

        // Exactly one of these is set: byte edges for the two wide formats, shifted palette
        // colours for all others.
        int[] imgFillColors = null;
        byte[][] imgFillEdges = null;

        int imgBitDepth = imgOpts.getFilter().getBitsPerPixel();

        if (ColorModel.areEqual(imgOpts.getFilter(), ColorModel.cmyk()) ||
                ColorModel.areEqual(imgOpts.getFilter(), ColorModel.cmyka())) {
            // Wide formats get precomputed byte sequences per colour, which are later copied byte
            // by byte.
            imgFillEdges = IndexedPixelWriter.buildEdgeColors(ColorUtils.white(), ColorUtils.black(), (byte) (-1), imgOpts, targetFrame, colorCellStart);
        } else {
            // Entries 0 and 1 are the two dash colours chosen by i below. The shift that follows
            // top-aligns them: at 4 bits per pixel, 0x5 becomes 0x50000000.
            imgFillColors = IndexedPixelWriter.computePaletteColors((byte) (-1), imgOpts, targetFrame, colorCellStart);

            // Align the colour bits to the top of the int
            imgFillColors[0] <<= 32 - imgBitDepth;
            imgFillColors[1] <<= 32 - imgBitDepth;
        }

        // Used below as the number of bytes per target row.
        int imgFillWidth = imgOpts.getDepth();
        int imgFillTop = roi.getTopEdge();
        // roi's left edge converted to a byte offset, so byteStart is relative to roi's first
        // byte. Left 10 at 4 bits per pixel gives 5.
        int imgFillLeft = (roi.getLeftEdge() * imgBitDepth) / 8;

        int segmentWidth = MathUtil.abs(bx0 - bx1) + 1;
        int segmentHeight = MathUtil.abs(by0 - by1) + 1;
        int segmentSize = MathUtil.max(segmentWidth, segmentHeight);
        double segmentPeriod = Math.sqrt((double) (segmentWidth * segmentWidth) + segmentHeight * segmentHeight) / segmentSize;

        // Loop through each pixel of the line
        // Alternate both colours (White & Black) to create dashes
        for (; ; ) {
            // Test if we're within clipping rectangle
            if (roi.contains(bx0, by0)) {
                double distance = Math.sqrt((double) ((bx0 - bx1) * (bx0 - bx1)) + (by0 - by1) * (by0 - by1));
                int idx = TypeHelper.toInt((distance / segmentPeriod) + .5);

                int i = idx % 2 == 0 ? 0 : 1;

                // With 4 bits per pixel, bx0 = 11, row width 20 and by0 two rows below the top:
                // bitStart = 44, so byteStart = 40 + 5 − 5 = 40, with bitOffset 4.
                int bitStart = bx0 * imgBitDepth;
                int byteStart = (((by0 - imgFillTop) * imgFillWidth) + bitStart / 8) - imgFillLeft;

                int bitCount = imgBitDepth;
                int bitOffset = bitStart % 8;
                // bitNumber is the number of bits written into the current byte.
                // bitNumberRemaining is the number of bits from bitOffset to the end of the byte.
                int bitNumber = MathUtil.min((8 - bitOffset), bitCount);
                int bitNumberRemaining = 8 - bitOffset;

                if (imgFillColors != null) {
                    int field32 = imgFillColors[i];

                    for (; bitNumber > 0; ) {
                        // Target bytes are packed most significant bit first. The top
                        // bitNumberRemaining bits of field32 are moved into the low bits of the
                        // byte. At 4 bits per pixel and offset 4, the colour lands in the low
                        // nibble.
                        byte field8 = (byte) (field32 >> 32 - bitNumberRemaining);

                        int bitMask = 1 << bitNumberRemaining;
                        int bitMaskEnd = 1 << (bitNumberRemaining - bitNumber);
                        int bitMaskFill = (bitMask - 1) & -bitMaskEnd;

                        // Only the bits under bitMaskFill change, so neighbouring pixels that
                        // share this byte keep their bits. At offset 0 and 4 bits per pixel the
                        // mask is 0xF0; at offset 4 it is 0x0F.
                        pixels[byteStart] = (byte) (
                                (pixels[byteStart] & 0xFF & ~bitMaskFill) & 0xFF |
                                        (field8 & 0xFF & bitMaskFill) & 0xFF);

                        // The bits already written are shifted out. Any later byte is filled from
                        // its most significant bit, 8 bits at a time.
                        field32 <<= bitNumber;

                        bitNumberRemaining = 8;
                        bitCount -= bitNumber;
                        bitNumber = MathUtil.min(8, bitCount);


                        ++byteStart;
                    }
                } else {
                    int bytesPerPixel = imgOpts.getFilter().getBytesPerPixel();
                    byte[] imgFillPixelEdge = imgFillEdges[i];

                    // The precomputed bytes for the chosen colour are copied as they are, starting
                    // at byteStart.
                    for (int p = 0, to = byteStart; p < bytesPerPixel; p++, ++to) {
                        pixels[to] = imgFillPixelEdge[p];
                    }
                }
            }

            // Check end condition
            if (bx0 == bx1 && by0 == by1) {
                return;
            }

            // Bresenham algorithm
            long e2 = err * 2;
            if (e2 > -dy) {
                err -= dy;
                bx0 += sx;
            }

            if (e2 < dx) {
                err += dx;
                by0 += sy;
            }
        }

    }

    /**
     * Blends a 1-bit-per-pixel indexed image pattern onto the provided pixel
     * array within the specified region of interest.
     *
     * <p>The pattern is decoded into ARGB values and alpha-blended onto the
     * existing target pixels by reading each pixel, blending alpha components,
     * and writing the result back to the container.</p>
     *
     * @param roi the region of interest in the target surface
     * @param pixels the container holding ARGB pixel data for read-modify-write
     * @param bounds the bounding rectangle of the indexed pattern data
     * @param imageAlpha the alpha byte of the pattern
     * @param imagePixels the packed 1-bit-per-pixel pattern data
     * @param hints optional color palette for mapping the results
     * @param cache optional cache for prior pixel values
     */
    private static void applyPattern(final RectangleInt roi, final IntStreamCollection pixels, final RectangleInt bounds, final byte imageAlpha, final byte[] imagePixels, final ColorPalette2 hints, final RegionCache cache) {
        // Only the overlap of roi and the pattern bounds is drawn. An empty or negative overlap
        // returns before the cache is touched.
        var hardSwap = RectangleInt.intersect(roi, bounds);
        if (hardSwap.getLeft() < 0 || hardSwap.getTop() < 0 || hardSwap.getWidth() <= 0 || hardSwap.getHeight() <= 0) {
            return;
        }

        IndexedPixelSource softSwap = null;
        int nullColor = 0;

        if (hints != null && hints.getCount() != 0) {
            softSwap = new IndexedPixelSource(hints);
            // nullColor starts at 0 and is replaced by the palette entry nearest to 0 only when
            // the palette is non-empty.
            nullColor = hints.getArgb(softSwap.findIndexOfArgb(nullColor));
        }

        // No hints are passed, so the decoded pattern is plain white and black with the pattern
        // alpha. Palette snapping happens per pixel below.
        Bw1BppIndexedDecoder ibpImg = new Bw1BppIndexedDecoder(imageAlpha, imagePixels, bounds, null);

        if (cache != null) {
            // The cache is filled before any pixel is written, so it sees the prior values.
            cache.fillPixels(roi, pixels);
        }

        var hardRec = hardSwap.copy();
        hardRec.offset(-roi.getLeft(), -roi.getTop());

        int pixelStart = hardRec.getLeft() + hardRec.getTop() * hardRec.getWidth();

        // The decoded pixels are row-major, with rows hardSwap.getWidth() long. copyIndex walks
        // them in step with copyPixel.
        int[] frImgPix = ibpImg.readPixels(hardSwap);

        for (int copyY = 0; copyY < hardSwap.getHeight(); copyY++) {
            int copyIndex = copyY * hardSwap.getWidth();

            int copyPixel = pixelStart;

            for (int copyX = 0; copyX < hardSwap.getWidth(); copyX++) {
                int srcPixel = pixels.getAt(copyPixel);

                int srcColor = srcPixel >> 24;
                int srcRed = (srcPixel >> 16) & 0xFF;
                int srcGreen = (srcPixel >> 8) & 0xFF;
                int srcBlue = srcPixel & 0xFF;

                // These are the source-over terms. For example, with pattern alpha 0.5 over a
                // source alpha of 1.0, sumAlpha = 0.5 + 1.0 × 0.5 = 1.0.
                double imgAlpha = ((imageAlpha & 0xFF) / 255d);
                double srcAlpha = (srcColor / 255d);
                double alphaTooth = (1d - imgAlpha);
                double sumAlpha = (imgAlpha + srcAlpha * alphaTooth);

                if ((imageAlpha & 0xFF) != 0 || srcColor != 0) { // Non-zero opacity

                    byte prevRed = TypeHelper.toByte((((frImgPix[copyIndex] >> 16) & 0xFF) * imgAlpha
                            + (srcRed * srcAlpha * alphaTooth)) / sumAlpha);
                    byte prevGreen = TypeHelper.toByte((((frImgPix[copyIndex] >> 8) & 0xFF) * imgAlpha
                            + (srcGreen * srcAlpha * alphaTooth)) / sumAlpha);
                    byte prevBlue = TypeHelper.toByte(((frImgPix[copyIndex] & 0xFF) * imgAlpha
                            + (srcBlue * srcAlpha * alphaTooth)) / sumAlpha);

                    int color = (TypeHelper.toByte(sumAlpha * 255.0) & 0xFF) << 24
                            | (prevRed & 0xFF) << 16 | (prevGreen & 0xFF) << 8 | (prevBlue & 0xFF);

                    if (softSwap != null) {
                        // When a non-empty palette was given, the blended colour is snapped to its
                        // nearest entry.
                        pixels.setAt(copyPixel, hints.getArgb(softSwap.findIndexOfArgb(color)));
                    } else {
                        pixels.setAt(copyPixel, color);
                    }
                } else {

                    // Pixels on this branch receive nullColor, mapped through the palette when one
                    // is present.
                    if (softSwap != null) {
                        pixels.setAt(copyPixel, hints.getArgb(softSwap.findIndexOfArgb(nullColor)));
                    } else {
                        pixels.setAt(copyPixel, nullColor);
                    }
                }

                ++copyPixel;
                ++copyIndex;
            }

            // Target rows are roi.getWidth() long, so the start moves by a full roi row, not by
            // the overlap width.
            pixelStart += roi.getWidth();
        }
    }

    /**
     * <p>Not implemented for 64-bit pixel arrays.</p>
     *
     * @param roi        the region of interest
     * @param pixels     the target pixel array
     * @param bounds     the bounding rectangle
     * @param imgAlpha   the alpha byte of the pattern
     * @param imgPixels  the packed 1-bit-per-pixel pattern data
     * @param hints the color palette
     * @param cache       optional cache for prior pixel values
     * @throws NotImplementedException always
     */
    private static void applyPatternLong(final RectangleInt roi, final long[] pixels, final RectangleInt bounds, final byte imgAlpha, final byte[] imgPixels, final ColorPalette2 hints, final RegionCache cache) {
        throw new NotImplementedException();
    }

    /**
     * <p>Copies the decoded pattern pixels into the target pixel container.</p>
     *
     * @param roi        the region of interest
     * @param pixels     the target pixel container
     * @param bounds     the bounding rectangle
     * @param imageAlpha the alpha byte of the pattern
     * @param imagePixels  the packed 1-bit-per-pixel pattern data
     * @param hints the color palette
     * @param cache       optional cache for prior pixel values
     */
    private static void renderPatternPixels(final RectangleInt roi, final IntStreamCollection pixels, final RectangleInt bounds, final byte imageAlpha, final byte[] imagePixels, final ColorPalette2 hints, final RegionCache cache) {
        RectangleInt hardSwap = RectangleInt.intersect(roi, bounds);
        if (hardSwap.getLeft() < 0 || hardSwap.getTop() < 0 || hardSwap.getWidth() <= 0 || hardSwap.getHeight() <= 0) {
            return;
        }

        // Hints are passed here, so the white and black mapping happens inside the decoder. It
        // throws ArgumentException when the palette cannot supply two distinct colours.
        Bw1BppIndexedDecoder indPixSrc = new Bw1BppIndexedDecoder(imageAlpha, imagePixels, bounds, hints);

        int imgIdx = 0;

        if (cache != null) {
            cache.fillPixels(roi, pixels);
        }

        RectangleInt hardRec = hardSwap.copy();
        hardRec.offset(-roi.getLeft(), -roi.getTop());

        int pixelStart = hardRec.getLeft() + hardRec.getTop() * hardRec.getWidth();

        int[] frImgPix = indPixSrc.readPixels(hardSwap);

        for (int i = 0; i < hardSwap.getHeight(); i++) {
            // Source rows are contiguous at the overlap width, while target rows step by
            // roi.getWidth().
            IntBuffer2.copyFromArray(frImgPix, imgIdx, pixels, pixelStart, hardSwap.getWidth());

            imgIdx += hardSwap.getWidth();
            pixelStart += roi.getWidth();
        }
    }

    /**
     * <p>Copies the decoded pattern pixels into the target 64-bit pixel array.</p>
     *
     * @param roi        the region of interest
     * @param pixels     the target pixel array
     * @param bounds     the bounding rectangle
     * @param imgAlpha   the alpha byte of the pattern
     * @param imgPixels  the packed 1-bit-per-pixel pattern data
     * @param hints the color palette
     * @param cache       optional cache for prior pixel values
     */
    private static void renderPatternLong(final RectangleInt roi, final long[] pixels, final RectangleInt bounds, final byte imgAlpha, final byte[] imgPixels, final ColorPalette2 hints, final RegionCache cache) {
        RectangleInt hardSwap = RectangleInt.intersect(roi, bounds);

        int imgPixH = hardSwap.getHeight();
        int imgPixW = hardSwap.getWidth();

        // The size is read before the empty check, but nothing is written or cached for an empty
        // overlap.
        if (hardSwap.getLeft() < 0 || hardSwap.getTop() < 0 || imgPixW <= 0 || imgPixH <= 0) {
            return;
        }

        Bw1BppIndexedDecoder indPixSrc = new Bw1BppIndexedDecoder(imgAlpha, imgPixels, bounds, hints);

        int imgIdx = 0;

        if (cache != null) {
            // The prior values are recorded before any row is overwritten.
            cache.recordLongs(roi, pixels);
        }

        RectangleInt hardRec = hardSwap.copy();
        hardRec.offset(-roi.getLeft(), -roi.getTop());

        int pixelStart = hardRec.getLeft() + hardRec.getTop() * hardRec.getWidth();

        // The decoded ARGB values are widened to 64 bits once, and then whole rows are copied.
        long[] frImgPix = ColorUtils.packLongs(indPixSrc.readPixels(hardSwap));

        final int roiWid = roi.getWidth();
        for (int i = 0; i < imgPixH; i++) {
            System.arraycopy(frImgPix, imgIdx, pixels, pixelStart, imgPixW);

            imgIdx += imgPixW;
            pixelStart += roiWid;
        }
    }

    /**
     * <p>Not implemented for blended patterns on byte views.</p>
     *
     * @param roi      the region of interest
     * @param view         the target byte view
     * @param imgFormat    the pixel format
     * @param bounds       the pattern bounds
     * @param imgAlpha     the alpha byte of the pattern
     * @param imgPixels    the pattern data bits
     * @param pixelRegCache optional cache for prior pixel values
     * @throws NotImplementedException always
     */
    private static void renderPatternIndexedStub(final RectangleInt roi, final byte[] view, final ImageCreateOptions imgFormat, final RectangleInt bounds, final byte imgAlpha, final byte[] imgPixels, final RegionCache pixelRegCache) {
        throw new NotImplementedException();
    }

    /**
     * <p>Writes the pattern into the target byte view in the given pixel format.</p>
     *
     * @param roi          the region of interest
     * @param pixels         the target view
     * @param imgFormat         the pixel format
     * @param bounds           the indexed pattern dimensions region
     * @param imgAlpha         the alpha byte of the pattern
     * @param imgPixels        the indexed pattern data bits
     * @param pixelRegCache     optional cache for prior pixel values
     * @param pixelsFrame read/write coordinate adapter
     * @param pixelsCellFrom starting offset within the target
     */
    private static void renderPatternIndexed(final RectangleInt roi, final byte[] pixels, final ImageCreateOptions imgFormat, final RectangleInt bounds, final byte imgAlpha, final byte[] imgPixels, final RegionCache pixelRegCache, final Object pixelsFrame, final int pixelsCellFrom) {
        RectangleInt hardSwap = RectangleInt.intersect(roi, bounds);
        if (hardSwap.getLeft() < 0 || hardSwap.getTop() < 0 || hardSwap.getWidth() <= 0 || hardSwap.getHeight() <= 0) {
            return;
        }

        // The writer packs the pattern into the target format and writes only the overlap
        // rectangle.
        IndexedPixelWriter indPixSrc = new IndexedPixelWriter(imgAlpha, imgPixels, bounds, imgFormat, pixelsFrame, pixelsCellFrom);

        if (pixelRegCache != null) {
            // The prior bytes are recorded before the writer changes them.
            pixelRegCache.recordBytes(pixels, roi, imgFormat);
        }

        indPixSrc.writePackedPixels(hardSwap, pixels, roi);
    }

    /**
     * Returns the bounds of the first pattern strategy that fits into the region,
     * or a copy of the region when none fits.
     *
     * @param roi the region of interest in the target surface
     * @return the bounds to render into
     */
    @Override
    public RectangleInt getScaledBounds(final RectangleInt roi) {
        // When nothing fits, roi.copy() is returned. A fitting strategy yields bounds at (0,0)
        // with the strategy's size, not roi's position.
        RectangleInt rest = roi.copy();

        for (Bw1BppIndexedPainter strategy : strategies) {
            // A strategy fits only if roi is at least as wide and as tall as it. An equal size
            // fits.
            if (roi.getWidth() < strategy.getWidth() || roi.getHeight() < strategy.getHeight()) continue;

            rest = new RectangleInt(0, 0, strategy.getWidth(), strategy.getHeight());
            break;
        }

        return rest;
    }

    /**
     * Selects the first pattern strategy that fits into the region.
     *
     * @param roi  the region of interest in the target surface
     * @param reqPattern receives the selected strategy at index 0, or {@code null} when none fits
     * @return the bounds of the selected strategy, or a copy of the region when none fits
     */
    public RectangleInt fitBoundsAndSelect(final RectangleInt roi, final Bw1BppIndexedPainter[] reqPattern) {
        RectangleInt resolutionAdaptation = roi.copy();
        // Cleared first, so callers see null when nothing fits, even if the slot held an earlier
        // value.
        reqPattern[0] = null;

        for (Bw1BppIndexedPainter strategy : strategies) {
            if (roi.getWidth() < strategy.getWidth() || roi.getHeight() < strategy.getHeight()) continue;

            reqPattern[0] = strategy;
            resolutionAdaptation = new RectangleInt(0, 0, strategy.getWidth(), strategy.getHeight());
            break;
        }

        return resolutionAdaptation;
    }

    /**
     * Draws the pattern on top of pre-existing pixels read from the bitmap and writes the result back.
     *
     * @param outputBitmap the target bitmap to draw on
     * @param hints     the target colour palette
     * @param cache        optional cache for prior pixel values
     */
    @Override
    public void drawBitmap(final Bitmap outputBitmap, final ColorPalette2 hints, final RegionCache cache) {
        // This one-element array receives the selected strategy from fitBoundsAndSelect.
        Bw1BppIndexedPainter[] strategy = {null};

        RectangleInt strategyBounds = fitBoundsAndSelect(
                new RectangleInt(0, 0, outputBitmap.getWidth(), outputBitmap.getHeight()),
                strategy);

        // The buffer is sized to the selected bounds: the strategy's size, or the whole bitmap
        // when nothing fits. Reads and writes use those same bounds.
        IntStreamCollection pixels = new IntArrayWrapper(new int[strategyBounds.getWidth() * strategyBounds.getHeight()]);
        BitmapPixels.readPixels(outputBitmap, (int[]) pixels.getArray(), strategyBounds);

        // A pattern with alpha is blended over the existing pixels. Otherwise it is copied over
        // them.
        if (strategy[0] != null) {
            if (strategy[0].hasAlpha()) {
                applyPattern(
                        strategyBounds, pixels
                        , strategy[0].getBounds()
                        , strategy[0].getTransparentIndex()
                        , strategy[0].getPixelData()
                        , hints, cache
                );
            } else {
                renderPatternPixels(
                        strategyBounds, pixels
                        , strategy[0].getBounds()
                        , strategy[0].getTransparentIndex()
                        , strategy[0].getPixelData()
                        , hints, cache
                );
            }
        } else {
            // The fallback draws corner-to-corner diagonals forming an X. The end coordinates are
            // the last pixel, width − 1 and height − 1.
            drawDashedLine(0, 0
                    , outputBitmap.getWidth() - 1, outputBitmap.getHeight() - 1
                    , strategyBounds, hints, pixels
            );
            drawDashedLine(outputBitmap.getWidth() - 1, 0
                    , 0, outputBitmap.getHeight() - 1
                    , strategyBounds, hints, pixels
            );
        }

        // The buffer is written back after drawing, with hints passed to the write.
        BitmapPixels.writePixels(outputBitmap, (int[]) pixels.getArray(), strategyBounds, hints);
    }

    /**
     * Draws the pattern, or two diagonal dashed lines, into the target pixels.
     *
     * @param pixels         the target pixels to draw on
     * @param roi      the bounds of the target pixels
     * @param objectWithBounds the object whose size selects the pattern
     * @param hints  the target colour palette
     * @param cache     optional cache for prior pixel values
     * @throws ArgumentNullException if {@code objectWithBounds} is {@code null}
     */
    @Override
    public void renderToSurface(final IntStreamCollection pixels, final RectangleInt roi, final Image2 objectWithBounds, final ColorPalette2 hints, final RegionCache cache) {
        if (objectWithBounds == null)
            throw new ArgumentNullException("objectWithBounds");

        boolean applied = false;
        // The strategy is chosen by the object's size, while drawing targets roi. Pixels outside
        // roi are clipped by the helpers.
        for (Bw1BppIndexedPainter strategy : strategies) {
            if (objectWithBounds.getWidth() < strategy.getWidth() ||
                    objectWithBounds.getHeight() < strategy.getHeight()) continue;

            if (strategy.hasAlpha()) {
                applyPattern(
                        roi, pixels
                        , strategy.getBounds()
                        , strategy.getTransparentIndex()
                        , strategy.getPixelData()
                        , hints, cache
                );
            } else {
                renderPatternPixels(
                        roi, pixels
                        , strategy.getBounds()
                        , strategy.getTransparentIndex()
                        , strategy.getPixelData()
                        , hints, cache
                );
            }

            applied = true;
            break;
        }

        if (!applied) {
            // On the pattern path, the helpers fill the cache themselves. Here it is filled before
            // the lines overwrite pixels.
            if (cache != null) {
                cache.fillPixels(roi, pixels);
            }

            // The endpoints are in object coordinates. drawDashedLine writes only the points that
            // fall inside roi.
            drawDashedLine(0, 0
                    , objectWithBounds.getWidth() - 1, objectWithBounds.getHeight() - 1
                    , roi, hints, pixels
            );
            drawDashedLine(objectWithBounds.getWidth() - 1, 0
                    , 0, objectWithBounds.getHeight() - 1
                    , roi, hints, pixels
            );
        }
    }

    /**
     * Draws the pattern, or two diagonal dashed lines, into the target 64-bit pixels.
     *
     * @param pixels         the target pixels
     * @param roi      the dimensions region of the target pixels
     * @param objectWithBounds the object whose size selects the pattern
     * @param hints  the target colour palette
     * @param cache     optional cache for prior pixel values
     * @throws ArgumentNullException if {@code objectWithBounds} is {@code null}
     */
    @Override
    public void renderToLongs(final long[] pixels, final RectangleInt roi, final Image2 objectWithBounds, final ColorPalette2 hints, final RegionCache cache) {
        if (objectWithBounds == null)
            throw new ArgumentNullException("objectWithBounds");

        var applied = false;
        for (Bw1BppIndexedPainter strategy : strategies) {
            if (objectWithBounds.getWidth() < strategy.getWidth() ||
                    objectWithBounds.getHeight() < strategy.getHeight()) continue;

            if (strategy.hasAlpha()) {
                applyPatternLong(
                        roi, pixels
                        , strategy.getBounds()
                        , strategy.getTransparentIndex()
                        , strategy.getPixelData()
                        , hints, cache
                );
            } else {
                renderPatternLong(
                        roi, pixels
                        , strategy.getBounds()
                        , strategy.getTransparentIndex()
                        , strategy.getPixelData()
                        , hints, cache
                );
            }

            applied = true;
            break;
        }

        if (!applied) {
            if (cache != null) {
                // Prior values are recorded before the lines overwrite them.
                cache.recordLongs(roi, pixels);
            }

            drawDashedLineLong(0, 0
                    , objectWithBounds.getWidth() - 1, objectWithBounds.getHeight() - 1
                    , roi, hints, pixels
            );
            drawDashedLineLong(objectWithBounds.getWidth() - 1, 0
                    , 0, objectWithBounds.getHeight() - 1
                    , roi, hints, pixels
            );
        }
    }

    /**
     * Draws the pattern, or two diagonal dashed lines, directly into the target byte view.
     *
     * @param pixels         the target view
     * @param imgFormat         the pixel format
     * @param roi       the dimensions region of the target view
     * @param objectWithBounds  the object whose size selects the pattern
     * @param cache          optional cache for prior pixel values
     * @param pixelsFrame read/write coordinate adapter
     * @param pixelsCellFrom starting offset within the target
     * @throws ArgumentNullException if {@code objectWithBounds} is {@code null}
     */
    @Override
    public void renderToBytes(final byte[] pixels, final ImageCreateOptions imgFormat, final RectangleInt roi, final Image2 objectWithBounds, final RegionCache cache, final Object pixelsFrame, final int pixelsCellFrom) {
        if (objectWithBounds == null)
            throw new ArgumentNullException("objectWithBounds");

        boolean applied = false;
        for (Bw1BppIndexedPainter strategy : strategies) {
            if (objectWithBounds.getWidth() < strategy.getWidth() ||
                    objectWithBounds.getHeight() < strategy.getHeight()) continue;

            // This records under the object's bounds, the key that selects the tile. renderPatternIndexed also calls
            // recordBytes on the same cache before writing.
            if (cache != null) {
                cache.recordBytesAt(objectWithBounds.getBounds(), pixels, roi, imgFormat);
            }

            if (strategy.hasAlpha()) {
                renderPatternIndexedStub(
                        roi, pixels, imgFormat
                        , strategy.getBounds()
                        , strategy.getTransparentIndex()
                        , strategy.getPixelData()
                        , cache
                );

            } else {
                renderPatternIndexed(
                        roi, pixels, imgFormat
                        , strategy.getBounds()
                        , strategy.getTransparentIndex()
                        , strategy.getPixelData()
                        , cache, pixelsFrame, pixelsCellFrom
                );
            }

            applied = true;
            break;
        }

        if (!applied) {
            if (cache != null) {
                cache.recordBytesAt(objectWithBounds.getBounds(), pixels, roi, imgFormat);
            }

            // The lines are written straight into the packed bytes in imgFormat's layout. Sub-byte
            // formats change only the bits of each drawn pixel.
            drawDashedLineBytes(0, 0
                    , objectWithBounds.getWidth() - 1, objectWithBounds.getHeight() - 1
                    , roi, pixels, imgFormat, pixelsFrame, pixelsCellFrom
            );

            drawDashedLineBytes(objectWithBounds.getWidth() - 1, 0
                    , 0, objectWithBounds.getHeight() - 1
                    , roi, pixels, imgFormat, pixelsFrame, pixelsCellFrom
            );
        }
    }

}
