/*
 * Turns a destination-to-source matrix, a fill style and a source raster into callbacks that
 * produce packed pixels for runs of destination pixels. setup must follow setSourcePixmap and both
 * tile-mode setters. It may swap in a resized image or mipmap level, settles the filter level, and
 * stores steps, alpha and tiling delegates in fields that every sampler reads. The span proc maps
 * the run's first pixel center through inverseMapper and fills a long buffer with packed source
 * indices and 4-bit fractions. The scanline proc then reads that buffer into dest, so the two must
 * agree on its layout. At level 3 no scanline proc is chosen and highQualityProc filters each
 * pixel directly.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.DivideByZeroException;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * State used to sample a source pixmap through an inverse matrix.
 */
public class SamplingState {
    /**
     * The raster that every sampler reads. setup starts it as the source pixmap, and tryDownscale
     * may replace it with a resized image or a mipmap level, so its size can differ from
     * getSourcePixmap().
     */
    private IntRaster2 pixmap;

    /**
     * Weight table for filterHighQuality, assigned only by enableHighQuality. lookup gives the
     * weight for an offset, and getGamma() bounds the window of source pixels that are visited.
     */
    private TransferCurve filter;

    /**
     * Working matrix that setup builds from the caller's matrix. setup and tryDownscale then scale
     * or retranslate it, and inverseMapper maps destination pixel centers through it into source
     * space.
     */
    private Matrix2 matrix;

    /**
     * Created in setup after the last change to matrix, so each span proc that calls map with
     * matrix sees the final transform.
     */
    private Matrix2.MatrixCursor inverseMapper;

    /**
     * Source x step per destination pixel, taken from the matrix's x scale in the long form of
     * toFixed48. sampleNearestPackFilters, sampleAffineRow and sampleAffineRowFilter add it to fx
     * once per output pixel.
     */
    private long fixedDx;
    /**
     * Source y step per destination pixel along a row, taken from the matrix's y skew in the same
     * long form. Only sampleAffineRowFilter advances fy by it.
     */
    private long fixedDy;

    /**
     * Set by chooseProc for the nearest table. Each coordinate delegate turns a 16-bit tile
     * coordinate into its tiled form for one axis, and DefaultChannelSampler then multiplies that
     * by the raster size.
     */
    private TileCoordDelegate tileXFunc, tileYFunc;
    /**
     * Fraction lookups for the same two axes. They give the 4-bit sub-pixel weight that
     * packGeneralX and packGeneralY store next to the index.
     */
    private TileIndexDelegate tileXLookup, tileYLookup;
    /**
     * Row selector for translate-only spans. chooseProc picks it from the vertical tile mode, and
     * prepareSpan calls it with the raster height.
     */
    private TileWrapDelegate tileWrap;

    /**
     * These hold two kinds of value. chooseProc stores the sample step for one source pixel: 65536
     * divided by the size for normalized coordinates, or 65536 otherwise. computeSampleCenter
     * instead stores a rounded source position, which spanCopy reads.
     */
    private int scaleX, scaleY;

    /**
     * Per-pixel source steps in toFixed16 form, whose integer part prepareSpan reads with >> 16.
     * sampleBilerpPackFilters adds them to fx and fy on every output pixel.
     */
    private int fixedSx, fixedSy;

    /**
     * Set from the fill style through ColorMath.toMultiplier and kept to 16 bits. Values below 256
     * select the transparent scanline procs, which scale each fetched pixel by this factor.
     */
    private int alpha; // 256 means opaque

    /**
     * Non-null only after enableHighQuality succeeds. setup clears it first, so a state reused for
     * another setup does not keep an earlier filter.
     */
    private BrushBase.BrushContext.FilterState highQualityProc;
    private SpanDelegate spanProc;
    /**
     * Left null when the final filter level is 3, because the high-quality filter then produces
     * the pixels itself.
     */
    private ScanlineDelegate scanlineProc;

    /**
     * Type flags of the final matrix. The code treats a value of at most 1 as translate-only and
     * at most 3 as translate or scale. Bit 4 is treated as affine, and chooseProc adds 4 to its
     * table index when bit 8 is set.
     */
    private int matrixType;
    /**
     * 0 means no filtering and 3 asks for high-quality sampling. setup folds 2 into 1 and may
     * lower the level step by step when the matrix, the image size or the alpha rules out a path.
     */
    private int filterLevel;

    /**
     * The raster passed in by the caller. setup reads it but never reassigns it, unlike pixmap.
     */
    public final IntRaster2 getSourcePixmap() {
        return sourcePixmap;
    }

    /**
     * Must be called before setup, which copies this raster into pixmap and reads its size.
     */
    public final void setSourcePixmap(IntRaster2 value) {
        sourcePixmap = value;
    }

    /**
     * Input image for sampling. tryDownscale resizes it or builds mipmaps from it, never from
     * pixmap.
     */
    private IntRaster2 sourcePixmap;

    /**
     * Horizontal tile mode.
     */
    private int tileModeX;

    /**
     * Read by setup and chooseProc. Mode 0 clamps to the edge pixel, 1 wraps around, 2 mirrors
     * every other tile, and 3 sends out-of-range coordinates to the index one past the last pixel.
     */
    public final int getTileModeX() {
        return tileModeX;
    }

    /**
     * Has to be set before setup, since the span proc and the tiling delegates are chosen there.
     */
    public final void setTileModeX(int tileModeX) {
        this.tileModeX = tileModeX;
    }

    /**
     * Vertical tile mode.
     */
    private int tileModeY;

    /**
     * Takes the same mode values as getTileModeX and applies them to rows, through tileWrap or the
     * y delegates.
     */
    public final int getTileModeY() {
        return tileModeY;
    }

    /**
     * Like the horizontal mode, this must be set before setup.
     */
    public final void setTileModeY(int tileModeY) {
        this.tileModeY = tileModeY;
    }

    /**
     * Returns the raster the samplers read, which after setup may be smaller than the source
     * pixmap.
     */
    public final IntRaster2 getPixmap() {
        return this.pixmap;
    }

    /**
     * Null unless setup ended at filter level 3 with opaque alpha.
     */
    public final BrushBase.BrushContext.FilterState getHighQualityProc() {
        return this.highQualityProc;
    }

    /**
     * Rounds index down to a multiple of 4, then divides it by a factor set by the matrix type and
     * filter level. For a translate or scale matrix it subtracts 4, stops at 0 and halves;
     * otherwise it quarters; filtering halves the result once more. Example: 22 becomes 20, then 8
     * for a scale matrix, or 4 when filtered. For an affine matrix 20 becomes 5, or 2 when
     * filtered.
     */
    public final int scaledIndex(int index) {
        index &= ~3;

        if (matrixType <= 3) {
            index -= 4;

            if (index < 0) {
                index = 0;
            }

            index >>= 1;
        } else {
            index >>= 2;
        }

        if (filterLevel != 0) {
            index >>= 1;
        }

        return index;
    }

    /**
     * The proc fills a long buffer with packed source coordinates for a run. It is non-null
     * whenever setup returned true.
     */
    public final SpanDelegate getSpanProc() {
        return this.spanProc;
    }

    /**
     * The proc consumes the buffer filled by getSpanProc and writes pixels into dest. It is null
     * at filter level 3.
     */
    public final ScanlineDelegate getScanlineProc() {
        return this.scanlineProc;
    }

    /**
     * Prepares all sampling state for one matrix and fill style, and returns false when no span
     * proc matches the mix of matrix type, filter level and tile modes. The order matters:
     * downscaling runs before the level-2 fold and before normalization, and the cursor and steps
     * are read only once the matrix is final.
     */
    public final boolean setup(Matrix2 matrix, FillStyle fillStyle) {
        // Starts from the caller's raster each time, so a downscale from an earlier setup does not
        // carry over.
        this.pixmap = this.getSourcePixmap();
        // The later scale and setTranslate calls act on this new matrix rather than on the
        // argument.
        this.matrix = new Matrix2(matrix);

        this.filterLevel = fillStyle.getFilterLevel();

        // Runs before the fold below, because it treats levels 2 and 3 differently. It may change
        // pixmap, matrix and filterLevel.
        this.tryDownscale();

        // Level 2 is handled as level 1.
        if (this.filterLevel == 2)
            this.filterLevel = 1;

        // True when the type has no bit other than 1 set, which the Debug checks elsewhere call a
        // translate matrix.
        boolean trivialMatrix = (this.matrix.getType() & ~1) == 0;
        // Both dimensions must be below 16384. The packed bilinear entries keep the next index in
        // a 14-bit field, which the bilinear scanline procs read with the mask 0x3FFF.
        boolean is14Bits = fitsIn14Bits((this.pixmap.getWidth() | this.pixmap.getHeight()) & 0xFFFFFFFFL);

        // The filtered clamp and decal tables work in whole source pixels with a step of 65536, so
        // the matrix keeps its pixel scale for them and for translate-only copies. Example: a
        // 200-pixel-wide raster on any other path has x scaled by 0.005.
        if (!((filterLevel == 1 || filterLevel == 3)
            && is14Bits && (getTileModeX() == 0 || getTileModeX() == 3)
            && (getTileModeY() == 0 || getTileModeY() == 3))
            && !trivialMatrix) {
            // The nearest procs take coordinates normalized to the source size.
            this.matrix.scale(1f / this.pixmap.getWidth(), 1f / this.pixmap.getHeight());
        }

        // Built only after the scale above, so every later map call includes it.
        this.inverseMapper = this.matrix.createCursor();
        // Holds the flags of the final matrix, while trivialMatrix still reflects the flags read
        // before normalization.
        this.matrixType = this.matrix.getType();

        // Scale x and skew y are the change in source x and y for one step right in the
        // destination. Each is kept in both the int form and the long form.
        this.fixedSx = FixedPoint.toFixed16(this.matrix.getScaleX());
        this.fixedDx = FixedPoint.toFixed48(this.matrix.getScaleX());
        this.fixedSy = FixedPoint.toFixed16(this.matrix.getSkewY());
        this.fixedDy = FixedPoint.toFixed48(this.matrix.getSkewY());

        // A multiplier of 256 marks the fill opaque and leaves pixels unchanged. Smaller values
        // make the transparent procs scale pixels down.
        this.alpha = (ColorMath.toMultiplier(fillStyle.getAlpha()) & 0xFFFF);
        // Both are reset so that a reused state never keeps procs chosen by an earlier setup.
        this.highQualityProc = null;
        this.scanlineProc = null;

        if ((this.matrix.getType() & ~1) == 0) {
            trivialMatrix = true;
        }

        // Check if we should do high quality sampling.
        if (this.filterLevel == 3 && !this.enableHighQuality()) {
            // enableHighQuality refuses non-opaque alpha, and the fill then drops to bilinear.
            this.filterLevel = 1;
        }

        // Bilinear needs a matrix beyond translate-only and a raster that fits the 14-bit fields;
        // otherwise no filtering is used. Example: a 20000-pixel-wide raster fails is14Bits and is
        // sampled unfiltered.
        if (this.filterLevel == 1
            && (this.matrixType <= 1 || !is14Bits)) {
            this.filterLevel = 0;
        }

        // chooseProc also sets scaleX, scaleY and the tiling delegates that the span procs read,
        // so it must run after filterLevel and matrixType are final.
        this.spanProc = this.chooseProc(trivialMatrix);

        // Null comes from an empty table slot, for example any matrix with bit 8 set.
        if (this.spanProc == null) {
            return false;
        }

        // At level 3 the high-quality filter computes pixels directly, so no scanline proc is
        // chosen.
        if (this.filterLevel < 3) {
            // Indexed by alpha, matrix type and filtering.
            final ScanlineDelegate[] procs = new ScanlineDelegate[]{

                new ScanlineDelegate() {
                    @Override
                    public void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
                        SamplingState.sampleOpaqueDirect(state, values, count, dest, destOffset);
                    }
                },

                new ScanlineDelegate() {
                    @Override
                    public void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
                        SamplingState.sampleTransparentDirect(state, values, count, dest, destOffset);
                    }
                },

                new ScanlineDelegate() {
                    @Override
                    public void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
                        SamplingState.sampleOpaqueScaled(state, values, count, dest, destOffset);
                    }
                },

                new ScanlineDelegate() {
                    @Override
                    public void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
                        SamplingState.sampleTransparentScaled(state, values, count, dest, destOffset);
                    }
                },

                new ScanlineDelegate() {
                    @Override
                    public void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
                        SamplingState.sampleBilerpY(state, values, count, dest, destOffset);
                    }
                },

                new ScanlineDelegate() {
                    @Override
                    public void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
                        SamplingState.sampleBilerpXFast(state, values, count, dest, destOffset);
                    }
                },

                new ScanlineDelegate() {
                    @Override
                    public void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
                        SamplingState.sampleBilerpX(state, values, count, dest, destOffset);
                    }
                },

                new ScanlineDelegate() {
                    @Override
                    public void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
                        SamplingState.sampleBilerpFast(state, values, count, dest, destOffset);
                    }
                }

            };

            {
                // Bit 1 marks non-opaque alpha, bit 2 a translate or scale matrix, and bit 4
                // filtering. Example: alpha 128, a scale matrix and level 1 give 1 + 2 + 4 = 7,
                // which selects sampleBilerpFast. An opaque affine matrix without filtering gives
                // 0 and selects sampleOpaqueDirect.
                int index = 0;

                if ((this.alpha & 0xFFFF) < 256) {
                    index |= 1;
                }

                if (this.matrixType <= 3) {
                    index |= 2;
                }

                if (filterLevel > 0) {
                    index |= 4;
                }

                // Each entry reads the layout its span proc writes. The Scaled procs read a row
                // and then paired 16-bit columns, and the Direct procs read one y<<16|x entry per
                // pixel. sampleBilerpX and sampleBilerpFast read one row entry, then one column
                // entry per pixel. sampleBilerpY and sampleBilerpXFast read a row entry and a
                // column entry for every pixel.
                this.scanlineProc = procs[index];
            }
        }

        if (this.highQualityProc == null) {
        }

        // True means getSpanProc is set, and getScanlineProc is set too unless the level is 3.
        return true;
    }

    /**
     * Tests bits 14 to 31 of the low word. Example: 16383 passes and 16384 fails. setup passes
     * width | height, so a single test covers both sizes.
     */
    private static boolean fitsIn14Bits(long value) {
        // (unsigned)(v >> 14) == 0
        return (value & 0xFFFFFFFFL & ~0x3FFFL & 0xFFFFFFFFL) == 0L;
    }

    /**
     * For each of count destination pixels on row y, starting at x, maps the pixel center into
     * source space and weights every source pixel in a window by the separable filter. It writes
     * the normalized sum. Throws DivideByZeroException when the weights add up to zero, for
     * example when the window is empty.
     */
    private static void filterHighQuality(Object stateObject, int x, int y, int[] dest, int destOffset, int count) {
        SamplingState state = TypeHelper.cast(stateObject, SamplingState.class);

        int width = state.getPixmap().getWidth();
        int height = state.getPixmap().getHeight();

        while (count-- > 0) {
            FloatPoint point = new FloatPoint();
            FloatPoint[] points = new FloatPoint[]{point};

            // The +0.5 samples at the destination pixel center.
            state.inverseMapper.map(state.matrix, x + 0.5F, y + 0.5F, points);
            points[0].copyFrom(point);

            // Shifts from pixel-center space back to pixel indices, so a point of 3.0 lies exactly
            // on source pixel 3.
            point.x -= 0.5F;
            point.y -= 0.5F;

            // Sample the source image.
            float weight = 0;
            float red = 0;
            float green = 0;
            float blue = 0;
            float alpha = 0;

            // The window holds the rows and columns within getGamma() of the point, the range the
            // filter table covers. clampIndex allows n itself, and maxY and maxX serve as
            // exclusive loop bounds, so the window never reaches past the last row or column.
            int minY = MatrixProcs.clampIndex(TypeHelper.toInt(MathUtil.ceil((double) (point.y - state.filter.getGamma()))), height);
            int maxY = MatrixProcs.clampIndex(TypeHelper.toInt(MathUtil.floor((double) (point.y + state.filter.getGamma() + 1.0F))), height);
            int minX = MatrixProcs.clampIndex(TypeHelper.toInt(MathUtil.ceil((double) (point.x - state.filter.getGamma()))), width);
            int maxX = MatrixProcs.clampIndex(TypeHelper.toInt(MathUtil.floor((double) (point.x + state.filter.getGamma() + 1.0F))), width);

            for (int yy = minY; yy < maxY; ++yy) {
                // The row weight depends only on yy, so it is computed once per row and multiplied
                // into each column weight.
                float verticalWeight = state.filter.lookup((point.y - yy));

                for (int xx = minX; xx < maxX; ++xx) {
                    float partialWeight = state.filter.lookup((point.x - xx)) * (verticalWeight);

                    Color32 color = new Color32();
                    // The Color32 passed here supplies the channels of the pixel at (xx, yy),
                    // which are added below.
                    state.getPixmap().writeRow(xx, yy, color);

                    red += partialWeight * (color.getRed() & 0xFF);
                    green += partialWeight * (color.getGreen() & 0xFF);
                    blue += partialWeight * (color.getBlue() & 0xFF);
                    alpha += partialWeight * (color.getAlpha() & 0xFF);
                    weight += partialWeight;
                }
            }

            // Dividing by a zero sum would give non-finite channels, so the method stops here
            // instead.
            if (weight == 0.0F) {
                throw new DivideByZeroException("weight in zero");
            }

            red /= weight;
            green /= weight;
            blue /= weight;
            // Alpha is clamped to 0..255, and each color channel is then clamped to that alpha, so
            // no channel exceeds alpha even when a weighted sum overshoots. Example: weighted
            // alpha 200 and red 210 store red as 200.
            int finalAlpha = MatrixProcs.clampIndex(TypeHelper.toInt(MathUtil.round(alpha / weight + 0.5F)), 255);
            int finalRed = MatrixProcs.clampIndex(TypeHelper.toInt(MathUtil.round(red + 0.5F)), finalAlpha);
            int finalGreen = MatrixProcs.clampIndex(TypeHelper.toInt(MathUtil.round(green + 0.5F)), finalAlpha);
            int finalBlue = MatrixProcs.clampIndex(TypeHelper.toInt(MathUtil.round(blue + 0.5F)), finalAlpha);

            // Channels are passed as bytes in alpha, red, green, blue order.
            dest[destOffset++] = ColorMath.packArgb((byte) finalAlpha, (byte) finalRed, (byte) finalGreen, (byte) finalBlue);

            // Only x advances, because the whole run lies on one destination row.
            x++;
        }
    }

    // Bilinear blend of four packed pixels with 4-bit sub-pixel weights.
    private static int bilerpPixel(long subX, long subY, int c00, int c01, int c10, int c11) {
        // Fractions run 0..15, so the four weights below are (16-subX)(16-subY), subX(16-subY),
        // subY(16-subX) and subX*subY, which always sum to 256. Example: subX 4 and subY 8 give
        // 96, 32, 96 and 32.
        int xy = (int) ((subX & 0xFFFFFFFFL) * (subY & 0xFFFFFFFFL));
        long mask = 0x00FF00FFL;
        int scale00 = (int) (((256L - (16L * (subY & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
            - (16L * (subX & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL) + xy & 0xFFFFFFFFL);
        // The mask keeps bytes 0 and 2 in separate 16-bit lanes. A byte times a weight of at most
        // 256 stays inside its lane, so one multiply blends two channels.
        long lo = (c00 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale00 & 0xFFFFFFFFL;
        // Shifting by 8 first does the same for bytes 1 and 3.
        long hi = (c00 >> 8 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale00 & 0xFFFFFFFFL;
        // Weight of c01, the neighbor along x.
        int scale01 = (int) ((16L * (subX & 0xFFFFFFFFL) & 0xFFFFFFFFL) - xy & 0xFFFFFFFFL);
        long loSum = (lo & 0xFFFFFFFFL) + ((c01 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale01 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        long hiSum = (hi & 0xFFFFFFFFL) + ((c01 >> 8 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale01 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        // Weight of c10, the neighbor along y; c11 takes xy.
        int scale10 = (int) ((16L * (subY & 0xFFFFFFFFL) & 0xFFFFFFFFL) - xy & 0xFFFFFFFFL);
        // The low sums are shifted down by 8 to divide by 256 and masked back to bytes 0 and 2.
        // The high sums already hold their results in bytes 1 and 3 and only need ~mask to clear
        // the remainders.
        return (int) ((((loSum & 0xFFFFFFFFL) + ((c10 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale10 & 0xFFFFFFFFL) & 0xFFFFFFFFL
            & 0xFFFFFFFFL) + ((c11 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * xy & 0xFFFFFFFFL) & 0xFFFFFFFFL
            & 0xFFFFFFFFL) >> 8 & mask | ((hiSum & 0xFFFFFFFFL)
            + ((c10 >> 8 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale10 & 0xFFFFFFFFL) & 0xFFFFFFFFL & 0xFFFFFFFFL)
            + ((c11 >> 8 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * xy & 0xFFFFFFFFL) & 0xFFFFFFFFL
            & (~(mask & 0xFFFFFFFFL) & 0xFFFFFFFFL));
    }

    /**
     * Bilinear sampling with edge checks for a run with one row setting. The first buffer entry
     * packs both rows and the y fraction, and each later entry packs the two columns and the x
     * fraction of one pixel.
     */
    private static void sampleBilerpX(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
        int base = state.pixmap.getPixelIndex(0, 0);
        int stride = state.pixmap.getDepth();
        int[] pixels = state.pixmap.getPalette();

        int outIdx = destOffset;

        int valueIdx = 0;

        // The first value holds the packed rows and the y fraction.
        long x1 = values[valueIdx++];
        // The upper part of the entry is (row << 4 | fraction). x0 becomes the first row's offset,
        // and x2 the second row's offset, taken from the low 14 bits.
        long y0 = ((x1 & 0xFFFFFFFFL) >> 14 & 0xFFFFFFFFL);
        int x0 = (int) ((((y0 & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL) * stride) & 0xFFFFFFFFL);
        int x2 = (int) (((x1 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL) * stride) & 0xFFFFFFFFL);
        // The low 4 bits are the y fraction, shared by the whole run.
        long yy = y0 & 0xFFFFFFFFL & 0x000FL & 0xFFFFFFFFL;

        do {
            long x3 = values[valueIdx++];
            // Each pixel entry has the same layout: y1 is the first column, xx the next column and
            // h0 the x fraction.
            long hy0 = ((x3 & 0xFFFFFFFFL) >> 14 & 0xFFFFFFFFL);
            long xx = x3 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL;
            long h0 = hy0 & 0xFFFFFFFFL & 0x000FL & 0xFFFFFFFFL;
            long y1 = ((hy0 & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL);

            // An index equal to the height or width marks a neighbor outside the image, as
            // decalIndex produces. Such corners stay 0 in d.
            boolean h1 = ((y0 & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL) == state.pixmap.getHeight();
            boolean h2 = (x1 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL) == state.pixmap.getHeight();
            boolean h3 = (y1 & 0xFFFFFFFFL) == state.pixmap.getWidth();
            boolean h4 = (xx & 0xFFFFFFFFL) == state.pixmap.getWidth();

            int[] d = new int[4];

            // When all four neighbors are outside, dest keeps what it held; otherwise the outside
            // corners blend in as zero.
            if (!h1 || !h2 || !h3 || !h4) {
                if (!h1 && !h3) {
                    d[0] = pixels[(int) ((base + x0 + (y1 & 0xFFFFFFFFL)) & 0xFFFFFFFFL)];
                }

                if (!h1 && !h4) {
                    d[1] = pixels[(int) ((base + x0 + (xx & 0xFFFFFFFFL)) & 0xFFFFFFFFL)];
                }

                if (!h2 && !h3) {
                    d[2] = pixels[(int) ((base + x2 + (y1 & 0xFFFFFFFFL)) & 0xFFFFFFFFL)];
                }

                if (!h2 && !h4) {
                    d[3] = pixels[(int) ((base + x2 + (xx & 0xFFFFFFFFL)) & 0xFFFFFFFFL)];
                }

                dest[outIdx] = bilerpPixel(h0, yy, d[0], d[1], d[2], d[3]);
            }

            // Advances even for skipped pixels, so dest stays aligned with the buffer.
            outIdx++;
        } while (--count != 0);
    }

    /**
     * Bilinear sampling with edge checks when every pixel has its own row data. Entries come in
     * pairs, as sampleBilerpPackFilters writes them: first the packed rows and y fraction, then
     * the packed columns and x fraction.
     */
    private static void sampleBilerpY(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
        int base = state.pixmap.getPixelIndex(0, 0);
        int stride = state.pixmap.getDepth();
        int[] pixels = state.pixmap.getPalette();

        int outIdx = destOffset;

        int valueIdx = 0;

        do {
            long x1 = values[valueIdx++];
            // First entry of the pair: iy is the first row, t1x the next row and yy the y
            // fraction.
            long t1y = ((x1 & 0xFFFFFFFFL) >> 14 & 0xFFFFFFFFL);
            long t1x = x1 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL;
            long yy = t1y & 0xFFFFFFFFL & 0x000FL & 0xFFFFFFFFL;
            long iy = (t1y & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL;

            long x3 = values[valueIdx++];

            // Second entry: y1 is the first column, t2x the next column and h0 the x fraction.
            long t2y = ((x3 & 0xFFFFFFFFL) >> 14 & 0xFFFFFFFFL);
            long t2x = x3 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL;
            long h0 = t2y & 0xFFFFFFFFL & 0x000FL & 0xFFFFFFFFL;
            long y1 = ((t2y & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL);

            int x0 = (int) iy * stride;
            int x2 = (int) t1x * stride;

            // The same outside test as in sampleBilerpX: an index equal to the height or width
            // means the neighbor lies outside and contributes zero.
            boolean h1 = ((iy & 0xFFFFFFFFL) == state.pixmap.getHeight());
            boolean h2 = ((t1x & 0xFFFFFFFFL) == state.pixmap.getHeight());
            boolean h3 = ((y1 & 0xFFFFFFFFL) == state.pixmap.getWidth());
            boolean h4 = ((t2x & 0xFFFFFFFFL) == state.pixmap.getWidth());

            int[] d = new int[4];

            if (!h1 || !h2 || !h3 || !h4) {
                if (!h1 && !h3) {
                    d[0] = pixels[(int) (base + x0 + (y1 & 0xFFFFFFFFL) & 0xFFFFFFFFL)];
                }

                if (!h1 && !h4) {
                    d[1] = pixels[(int) (base + x0 + (t2x & 0xFFFFFFFFL) & 0xFFFFFFFFL)];
                }

                if (!h2 && !h3) {
                    d[2] = pixels[(int) (base + x2 + (y1 & 0xFFFFFFFFL) & 0xFFFFFFFFL)];
                }

                if (!h2 && !h4) {
                    d[3] = pixels[(int) (base + x2 + (t2x & 0xFFFFFFFFL) & 0xFFFFFFFFL)];
                }

                dest[outIdx] = bilerpPixel(h0, yy, d[0], d[1], d[2], d[3]);
            }

            outIdx++;
        } while (--count != 0);
    }

    /**
     * Uses the same two-entries-per-pixel layout as sampleBilerpY, but has no outside checks and
     * scales the result by alpha, so every packed index must address a real pixel.
     */
    private static void sampleBilerpXFast(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
        int base = state.pixmap.getPixelIndex(0, 0);
        int stride = state.pixmap.getDepth();
        int[] pixels = state.pixmap.getPalette();

        int outIdx = destOffset;

        int valueIdx = 0;

        do {
            long x1 = values[valueIdx++];
            long t1y = ((x1 & 0xFFFFFFFFL) >> 14 & 0xFFFFFFFFL);
            long t1x = x1 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL;
            long yy = t1y & 0xFFFFFFFFL & 0x000FL & 0xFFFFFFFFL;
            long iy = (t1y & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL;

            long x3 = values[valueIdx++];

            long t2y = ((x3 & 0xFFFFFFFFL) >> 14 & 0xFFFFFFFFL);
            long t2x = x3 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL;
            long h0 = t2y & 0xFFFFFFFFL & 0x000FL & 0xFFFFFFFFL;
            long y1 = ((t2y & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL);

            int x0 = (int) iy * stride;
            int x2 = (int) t1x * stride;

            // bilerpPixelAlpha takes the x fraction first and the y fraction second, then the
            // first row's two columns and the second row's two columns.
            dest[outIdx++] = bilerpPixelAlpha(
                h0,
                yy,
                pixels[(int) (base + x0 + (y1 & 0xFFFFFFFFL) & 0xFFFFFFFFL)],
                pixels[(int) (base + x0 + (t2x & 0xFFFFFFFFL) & 0xFFFFFFFFL)],
                pixels[(int) (base + x2 + (y1 & 0xFFFFFFFFL) & 0xFFFFFFFFL)],
                pixels[(int) (base + x2 + (t2x & 0xFFFFFFFFL) & 0xFFFFFFFFL)],
                state.alpha & 0xFFFF
            );
        } while (--count != 0);
    }

    // Bilinear blend of four packed pixels, then scaled by alpha.
    private static int bilerpPixelAlpha(long subX, long subY, int c00, int c01, int c10, int c11, long alpha) {
        // Uses the same four weights as bilerpPixel. After the blend each lane pair is multiplied
        // by alpha and shifted down by 8 again. Example: alpha 128 turns a blended channel of 200
        // into 100.
        int xy = (int) ((subX & 0xFFFFFFFFL) * (subY & 0xFFFFFFFFL));
        long mask = 0x00FF00FFL;
        int scale00 = (int) (((256L - (16L * (subY & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
            - (16L * (subX & 0xFFFFFFFFL) & 0xFFFFFFFFL) & 0xFFFFFFFFL) + xy & 0xFFFFFFFFL);
        long lo = (c00 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale00 & 0xFFFFFFFFL;
        long hi = (c00 >> 8 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale00 & 0xFFFFFFFFL;
        int scale01 = (int) ((16L * (subX & 0xFFFFFFFFL) & 0xFFFFFFFFL) - xy & 0xFFFFFFFFL);
        long loSum = (lo & 0xFFFFFFFFL) + ((c01 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale01 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        long hiSum = (hi & 0xFFFFFFFFL) + ((c01 >> 8 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale01 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        int scale10 = (int) ((16L * (subY & 0xFFFFFFFFL) & 0xFFFFFFFFL) - xy & 0xFFFFFFFFL);
        // The low lanes are masked to bytes 0 and 2 before the alpha multiply and shifted back
        // after it. The high lanes are masked with ~mask after the multiply, so the two lane pairs
        // never mix.
        return (int) ((((((loSum & 0xFFFFFFFFL) + ((c10 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale10 & 0xFFFFFFFFL)
            & 0xFFFFFFFFL & 0xFFFFFFFFL) + ((c11 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * xy & 0xFFFFFFFFL)
            & 0xFFFFFFFFL & 0xFFFFFFFFL) >> 8 & mask & 0xFFFFFFFFL) * (alpha & 0xFFFFFFFFL) & 0xFFFFFFFFL & 0xFFFFFFFFL)
            >> 8 & mask | ((((hiSum & 0xFFFFFFFFL) + ((c10 >> 8 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * scale10 & 0xFFFFFFFFL)
            & 0xFFFFFFFFL & 0xFFFFFFFFL) + ((c11 >> 8 & (mask & 0xFFFFFFFFL) & 0xFFFFFFFFL) * xy & 0xFFFFFFFFL)
            & 0xFFFFFFFFL & 0xFFFFFFFFL) >> 8 & mask & 0xFFFFFFFFL) * (alpha & 0xFFFFFFFFL) & 0xFFFFFFFFL
            & (~(mask & 0xFFFFFFFFL) & 0xFFFFFFFFL));
    }

    /**
     * Alpha-scaled bilinear sampling without outside checks. It uses the layout of sampleBilerpX:
     * one row entry for the whole run, then one column entry per pixel.
     */
    private static void sampleBilerpFast(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
        int base = state.pixmap.getPixelIndex(0, 0);
        int stride = state.pixmap.getDepth();
        int[] pixels = state.pixmap.getPalette();

        int outIdx = destOffset;

        int valueIdx = 0;

        // The first value holds the packed rows and the y fraction.
        long x1 = values[valueIdx++];
        // Decoded once per run: x0 and x2 are the two row offsets and yy is the y fraction used
        // for every pixel.
        long y0 = ((x1 & 0xFFFFFFFFL) >> 14 & 0xFFFFFFFFL);
        int x0 = (int) ((((y0 & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL) * stride) & 0xFFFFFFFFL);
        int x2 = (int) (((x1 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL) * stride) & 0xFFFFFFFFL);
        long yy = y0 & 0xFFFFFFFFL & 0x000FL & 0xFFFFFFFFL;

        do {
            long x3 = values[valueIdx++];
            long hy0 = ((x3 & 0xFFFFFFFFL) >> 14 & 0xFFFFFFFFL);
            long xx = x3 & 0xFFFFFFFFL & 0x3FFFL & 0xFFFFFFFFL;
            long h0 = hy0 & 0xFFFFFFFFL & 0x000FL & 0xFFFFFFFFL;
            long y1 = ((hy0 & 0xFFFFFFFFL) >> 4 & 0xFFFFFFFFL);

            dest[outIdx++] = bilerpPixelAlpha(
                h0,
                yy,
                pixels[(int) (base + x0 + (y1 & 0xFFFFFFFFL) & 0xFFFFFFFFL)],
                pixels[(int) (base + x0 + (xx & 0xFFFFFFFFL) & 0xFFFFFFFFL)],
                pixels[(int) (base + x2 + (y1 & 0xFFFFFFFFL) & 0xFFFFFFFFL)],
                pixels[(int) (base + x2 + (xx & 0xFFFFFFFFL) & 0xFFFFFFFFL)],
                state.alpha & 0xFFFF
            );
        } while (--count != 0);
    }

    /**
     * Nearest sampling for opaque fills under a translate or scale matrix. The first entry is the
     * row, each later entry packs two column indices with the first in the low 16 bits, and an odd
     * count leaves one index in the last entry. Pixels whose column or row is out of range leave
     * dest unchanged.
     */
    private static void sampleOpaqueScaled(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
        Debug.assertTrue(count > 0, "Invalid count.");
        Debug.assertTrue(state.matrixType <= 3, "The method is only suitable for translate/scale matrix.");
        Debug.assertTrue(0 == state.filterLevel, "The method doesn't support filtering.");
        Debug.assertTrue((state.alpha & 0xFFFF) == 256, "The method requires opaque alpha.");
        Debug.assertTrue((values[0] & 0xFFFFFFFFL) <= (state.pixmap.getHeight() & 0xFFFFFFFFL), "Y value is out of range.");

        // The debug check above allows the row to equal the height, which is the outside value
        // clampIndexDecal produces.
        int row = (int) values[0];

        int base = state.pixmap.getPixelIndex(0, row);
        int[] pixels = state.pixmap.getPalette();

        int outIdx = destOffset;

        // Column entries start after the row entry.
        int valueIdx = 1;

        // Example: a count of 5 reads two paired entries and then one single entry, entries 1 to
        // 3.
        int pairs = (count >> 1);

        while (pairs > 0) {
            pairs--;

            long xLong = values[valueIdx++];

            Debug.assertTrue((xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) <= (state.pixmap.getWidth() & 0xFFFFFFFFL), "X value is out of range.");
            Debug.assertTrue((((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) <= (state.pixmap.getWidth() & 0xFFFFFFFFL), "X value is out of range.");

            // The decal span marks outside columns with the width, so this test skips them.
            if ((xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) < (state.pixmap.getWidth() & 0xFFFFFFFFL)
                && row < (state.pixmap.getHeight() & 0xFFFFFFFFL)) {
                dest[outIdx] = pixels[(int) (base + ((xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL)) & 0xFFFFFFFFL)];
            }

            // Advances whether or not a pixel was written, keeping dest in step with the buffer.
            outIdx++;

            if ((((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) < (state.pixmap.getWidth() & 0xFFFFFFFFL)
                && row < (state.pixmap.getHeight() & 0xFFFFFFFFL)) {
                dest[outIdx] = pixels[(int) (base + (((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) & 0xFFFFFFFFL)];
            }

            outIdx++;
        }

        // The last odd pixel sits alone in the low 16 bits of its entry.
        if ((count & 1) != 0) {
            Debug.assertTrue((values[valueIdx] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) <= (state.pixmap.getWidth() & 0xFFFFFFFFL), "X value is out of range.");

            if ((values[valueIdx] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) < (state.pixmap.getWidth() & 0xFFFFFFFFL)
                && row < (state.pixmap.getHeight() & 0xFFFFFFFFL)) {
                dest[outIdx] = pixels[(int) (base + (values[valueIdx] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) & 0xFFFFFFFFL)];
            }
        }
    }

    /**
     * Transparent counterpart of sampleOpaqueScaled with the same buffer layout. No pixel is
     * skipped, so every index must be in range, and each fetched pixel is scaled by alpha.
     */
    private static void sampleTransparentScaled(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
        Debug.assertTrue(count > 0, "Invalid count.");
        Debug.assertTrue(state.matrixType <= 3, "The method is only suitable for translate/scale matrix.");
        Debug.assertTrue(0 == state.filterLevel, "The method doesn't support filtering.");
        Debug.assertTrue((state.alpha & 0xFFFF) < 256, "The method requires non-opaque alpha.");

        long alpha = (state.alpha & 0xFFFF);

        Debug.assertTrue((values[0] & 0xFFFFFFFFL) < (state.pixmap.getHeight() & 0xFFFFFFFFL), "Y value is out of range.");

        int row = (int) values[0];

        int base = state.pixmap.getPixelIndex(0, row);
        int[] pixels = state.pixmap.getPalette();

        int outIdx = destOffset;

        int valueIdx = 1;

        // With a single column every pixel of the run is the same source pixel, so it is scaled
        // once and repeated without reading the buffer.
        if (state.pixmap.getWidth() == 1) {
            int scaledPixel = (int) ColorMath.scaleArgb(pixels[base] & 0xFFFFFFFFL, alpha);

            for (int i = 0; i < count; i++) {
                dest[outIdx++] = scaledPixel;
            }
        } else {
            int pairs = (count >> 1);

            while (pairs > 0) {
                pairs--;

                // The low half is the first pixel and the high half the second.
                long xLong = values[valueIdx++];

                Debug.assertTrue((xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) < (state.pixmap.getWidth() & 0xFFFFFFFFL), "X value is out of range.");
                Debug.assertTrue((((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) < (state.pixmap.getWidth() & 0xFFFFFFFFL), "X value is out of range.");

                int pixel0 = pixels[(int) (base + ((xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL)) & 0xFFFFFFFFL)];
                int pixel1 = pixels[(int) (base + (((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) & 0xFFFFFFFFL)];

                dest[outIdx++] = (int) ColorMath.scaleArgb(pixel0 & 0xFFFFFFFFL, alpha);
                dest[outIdx++] = (int) ColorMath.scaleArgb(pixel1 & 0xFFFFFFFFL, alpha);
            }

            if ((count & 1) != 0) {
                Debug.assertTrue((values[valueIdx] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) < (state.pixmap.getWidth() & 0xFFFFFFFFL), "X value is out of range.");
                dest[outIdx] = (int) ColorMath.scaleArgb(pixels[(int) (base + ((values[valueIdx] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL)) & 0xFFFFFFFFL)]
                    & 0xFFFFFFFFL, alpha);
            }
        }
    }

    /**
     * Nearest sampling for opaque fills under an affine matrix. Each entry packs the row in the
     * high 16 bits and the column in the low 16 bits, as sampleAffineRowFilter writes them.
     */
    private static void sampleOpaqueDirect(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
        Debug.assertTrue(count > 0, "Invalid count.");
        Debug.assertTrue(0 == state.filterLevel, "The method doesn't support filtering.");
        Debug.assertTrue((state.alpha & 0xFFFF) == 256, "The method requires opaque alpha.");

        int base = state.pixmap.getPixelIndex(0, 0);
        int stride = state.pixmap.getDepth();
        int[] pixels = state.pixmap.getPalette();

        int outIdx = destOffset;
        int valueIdx = 0;
        int valuesRemaining = count;

        while (valuesRemaining > 0) {
            valuesRemaining--;

            long xLong = values[valueIdx++];

            Debug.assertTrue(((((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) < (state.pixmap.getHeight() & 0xFFFFFFFFL))
                && ((xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) < (state.pixmap.getWidth() & 0xFFFFFFFFL)),
                "Source bitmap coordinates are out of bounds.");

            // The index is the row times the getDepth() stride plus the column, offset by
            // getPixelIndex(0, 0). Example: row 2, column 5 and stride 10 read base + 25.
            int pixel = pixels[(int) (base + ((((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) * stride & 0xFFFFFFFFL) + (xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL))];

            dest[outIdx++] = pixel;
        }
    }

    /**
     * Same layout and lookup as sampleOpaqueDirect, with each pixel scaled by alpha.
     */
    private static void sampleTransparentDirect(SamplingState state, long[] values, int count, int[] dest, int destOffset) {
        Debug.assertTrue(count > 0, "Invalid count.");
        Debug.assertTrue(0 == state.filterLevel, "The method doesn't support filtering.");
        Debug.assertTrue((state.alpha & 0xFFFF) < 256, "The method requires non-opaque alpha.");

        long alpha = (state.alpha & 0xFFFF);

        int base = state.pixmap.getPixelIndex(0, 0);
        int stride = state.pixmap.getDepth();
        int[] pixels = state.pixmap.getPalette();

        int outIdx = destOffset;
        int valueIdx = 0;
        int valuesRemaining = count;

        while (valuesRemaining > 0) {
            valuesRemaining--;

            long xLong = values[valueIdx++];

            Debug.assertTrue(((((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) < (state.pixmap.getHeight() & 0xFFFFFFFFL))
                && ((xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) < (state.pixmap.getWidth() & 0xFFFFFFFFL)),
                "Source bitmap coordinates are out of bounds.");

            int pixel = pixels[(int) (base + ((((xLong & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) * stride & 0xFFFFFFFFL) + (xLong & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL))];

            dest[outIdx++] = (int) ColorMath.scaleArgb(pixel & 0xFFFFFFFFL, alpha);
        }
    }

    /**
     * Copies source rows straight into dest for an integer offset. scaleX and scaleY hold the
     * source position of destination (0, 0), rows and columns wrap, and each copy runs to the row
     * end before restarting at column 0. Throws ArgumentException when the cast of the context
     * returns null.
     */
    private static void spanCopy(Object stateObject, int x, int y, int[] dest, int destOffset, int count) {
        SamplingState state = TypeHelper.cast(stateObject, SamplingState.class);

        if (state == null) {
            throw new ArgumentException("ctx is not a BitmapProcState.");
        }

        int width = state.pixmap.getWidth();
        int height = state.pixmap.getHeight();
        int x0 = state.scaleX + x;
        int y0 = wrapIndex(state.scaleY + y, height);
        int base = state.pixmap.getPixelIndex(0, y0);
        // Example: width 10, start column 17 and count 8 wrap to column 7, copy 3 pixels, then
        // copy 5 more from column 0.
        int ui = wrapIndex(x0, width);
        while (true) {
            // Never copies past the row end; width - ui is the room left in the current row.
            int amount = MathUtil.min(width - ui, count);
            SystemArray.copyTo(state.pixmap.getPalette(), base + ui, dest, destOffset, amount);
            count -= amount;
            if (count == 0) return;
            destOffset += amount;
            ui = 0;
        }
    }

    /**
     * Maps any index into [0, size). The unsigned compare sends both negative and too-large values
     * into the slow branch with one test, and size + ~((~index) % size) avoids a negative
     * remainder. Example: with size 5, -1 gives 4, -6 gives 4, -5 gives 0 and 12 gives 2.
     */
    private static int wrapIndex(int index, int size) {
        Debug.assertTrue(size > 0, "n must be positive.");

        if (((index & 0xFFFFFFFFL)) >= (size & 0xFFFFFFFFL)) {
            if (index < 0) {
                index = size + (~((~index) % size));
            } else {
                index %= size;
            }
        }

        return index;
    }

    /**
     * Combines with hypot the norm() values of the matrix's two columns, (scaleX, skewY) and
     * (skewX, scaleY). tryDownscale compares the result with 1 and 16 and picks a mipmap level
     * from its square root.
     */
    private static float vectorLength(Matrix2 matrix) {
        FloatPoint p1 = new FloatPoint();
        FloatPoint p2 = new FloatPoint();

        p1.x = matrix.getScaleX();
        p1.y = matrix.getSkewY();
        p2.x = matrix.getSkewX();
        p2.y = matrix.getScaleY();

        return MathUtil.hypot(p1.norm(), p2.norm());
    }

    /**
     * Accepts only opaque fills. On success it installs the filter kernel and a FilterState whose
     * apply runs filterHighQuality with the given context.
     */
    private boolean enableHighQuality() {
        if ((this.alpha & 0xFFFF) != 256) {
            return false;
        }

        // The kernel's getGamma() sets the window size that filterHighQuality uses.
        this.filter = new MitchellKernel(0.3333333333333333f, 0.3333333333333333f);

        this.highQualityProc = new BrushBase.BrushContext.FilterState() {
            @Override
            public String getDelegateId() {
                return "com.aspose.skiainternal.BitmapProcState.HighQualityFilter(System.Object,int,int,System.Int32[],int,int)";
            }

            @Override
            public void apply(Object context, int x, int y, int[] dest, int destOffset, int count) {
                SamplingState.filterHighQuality(context, x, y, dest, destOffset, count);
            }
        };

        return true;
    }

    /**
     * Reduces the cost of strong minification before procs are chosen, and returns true when
     * pixmap was replaced. Level 3 with a scale matrix resizes the whole image and turns filtering
     * off. Other levels of 2 or more pick a mipmap level and use bilinear filtering. Levels 0 and
     * 1 return false at once.
     */
    private boolean tryDownscale() {
        if (this.filterLevel <= 1) {
            return false;
        }

        if (this.filterLevel == 3 && this.matrix.getType() <= 3) {
            float scaleXValue = this.matrix.getScaleX();
            float scaleYValue = this.matrix.getScaleY();

            // Example: a 400-pixel-wide source under an x scale of 4 is resized to 100 pixels.
            int newWidth = TypeHelper.toInt(MathUtil.floor((double) (getSourcePixmap().getWidth() / scaleXValue)));
            int newHeight = TypeHelper.toInt(MathUtil.floor((double) (getSourcePixmap().getHeight() / scaleYValue)));
            IntRaster2[] pixmaps = new IntRaster2[]{null};
            // Resizes the caller's raster. On failure nothing has changed and level 3 stays.
            boolean failed = !ImageResizer.tryResize(this.getSourcePixmap(), 0, newWidth, newHeight, pixmaps);
            IntRaster2 resized = pixmaps[0];

            if (failed) {
                return false;
            }

            this.pixmap = resized;
            // Translation is divided by the scale to match the smaller image. Example: a
            // translation of 40 under a scale of 4 becomes 10.
            this.matrix.setTranslate(this.matrix.getTranslateX() / this.matrix.getScaleX(), this.matrix.getTranslateY() / this.matrix.getScaleY());
            // The resized image is sampled without filtering.
            this.filterLevel = 0;

            return true;
        } else {
            // Otherwise scale down through a mipmap level.
            float vector_length = vectorLength(this.matrix);
            float minVectorLength;

            if (this.filterLevel == 3) {
                minVectorLength = 4.0F;

                // Level 3 keeps its own filter when the length is below 16, the square of
                // minVectorLength; otherwise it continues as level 2 on a mipmap.
                if (vector_length < minVectorLength * minVectorLength) {
                    return false;
                }

                this.filterLevel = 2;
            }

            // Only a length above 1 builds the mipmap chain. When no level is found the method
            // returns false, and setup folds level 2 into 1.
            if (vector_length > 1.0F) {
                MipmapChain chain = MipmapChain.build(this.getSourcePixmap());
                if (chain != null) {
                    // Example: a length of 16 asks for a level at scale 0.25.
                    float scale = (float) (1.0 / MathUtil.sqrt(vector_length));
                    IntRaster2[] levels = new IntRaster2[]{null};
                    boolean found = chain.tryGetLevel(scale, levels);
                    IntRaster2 level = levels[0];

                    if (found) {
                        // The ratio of the chosen level's width to the source width is applied
                        // after the matrix. For example, 100 / 400 gives 0.25.
                        float ratio = (float) level.getWidth() / this.getSourcePixmap().getWidth();
                        // Scaling after the existing matrix maps source coordinates into the
                        // smaller level.
                        this.matrix.scale(ratio, ratio);

                        this.pixmap = level;
                        // The chosen level is filtered bilinearly.
                        this.filterLevel = 1;

                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Maps the source position of destination pixel (0.5, 0.5) and stores it, rounded, in scaleX
     * and scaleY for spanCopy. Returns false when either coordinate exceeds the limit, which keeps
     * the rounded values within int range.
     */
    private boolean computeSampleCenter() {
        FloatPoint point = new FloatPoint();
        FloatPoint[] points = new FloatPoint[]{point};

        this.inverseMapper.map(this.matrix, 0.5F, 0.5F, points);
        points[0].copyFrom(point);

        float limit = 1.0737418E09F;
        if (MathUtil.abs(point.x) > limit || MathUtil.abs(point.y) > limit) {
            return false;
        }

        this.scaleX = TypeHelper.toInt(MathUtil.round(point.x));
        this.scaleY = TypeHelper.toInt(MathUtil.round(point.y));

        return true;
    }

    /**
     * Returns a FilterState that calls spanCopy, or null when computeSampleCenter rejects the
     * position.
     */
    private BrushBase.BrushContext.FilterState createFilterProc() {
        if (this.computeSampleCenter()) {
            return new BrushBase.BrushContext.FilterState() {
                @Override
                public void apply(Object context, int x, int y, int[] dest, int destOffset, int count) {
                    SamplingState.spanCopy(context, x, y, dest, destOffset, count);
                }
            };
        }

        return null;
    }

    /**
     * Picks the span proc and sets the tile delegates and sample steps it needs. A translate-only
     * matrix picks by horizontal tile mode. Otherwise the index is 1 when filtering, plus 4 for
     * matrix bit 8 or 2 for bit 4, and the tile modes choose among three tables. May return null
     * from an empty slot.
     */
    private SpanDelegate chooseProc(boolean trivialMatrix) {
        if (trivialMatrix) {
            // setup drops filtering for translate-only matrices, so level 0 must hold here.
            Debug.assertTrue(0 == this.filterLevel, "Filter level must be 'none' for trivial matrix.");

            // prepareSpan tiles the row once per span, using the vertical mode.
            this.tileWrap = MatrixProcs.makeTileSampler(getTileModeY());

            switch (getTileModeX()) {
                case 0:
                    return new SpanDelegate() {
                        @Override
                        public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                            MatrixProcs.applyRepeatSpan(state, values, count, x, y);
                        }
                    };

                case 1:
                    return new SpanDelegate() {
                        @Override
                        public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                            MatrixProcs.applyMirrorSpan(state, values, count, x, y);
                        }
                    };

                case 2:
                    return new SpanDelegate() {
                        @Override
                        public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                            MatrixProcs.applyMirrorAltSpan(state, values, count, x, y);
                        }
                    };

                case 3:
                    return new SpanDelegate() {
                        @Override
                        public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                            MatrixProcs.applyDecalSpan(state, values, count, x, y);
                        }
                    };

                // An unknown horizontal mode falls through to the table lookup below.
                default:
                    break;
            }
        }

        int index = 0;

        if (this.filterLevel != 0) {
            index = 1;
        }

        // Example: a filtered affine matrix gives 1 + 2 = 3, and a filtered matrix with bit 8
        // gives 5, which is an empty slot in each table.
        if ((this.matrixType & 8) != 0) {
            index += 4;
        } else if ((this.matrixType & 4) != 0) {
            index += 2;
        }

        // The nearest table serves every case except filtered levels with both tile modes 0, which
        // use bilerpProcs, or both tile modes 3, which use repeatProcs.
        if ((this.filterLevel != 1 && this.filterLevel != 3)
            || (0 != getTileModeX())
            || (0 != getTileModeY())) {
            if ((this.filterLevel != 1 && this.filterLevel != 3)
                || (3 != getTileModeX())
                || (3 != getTileModeY())) {

                // One source pixel in 16-bit normalized units, since setup divided the matrix by
                // the size. Example: a width of 256 gives 256.
                this.scaleX = 65536 / this.pixmap.getWidth();
                this.scaleY = 65536 / this.pixmap.getHeight();

                // Both coordinate functions come from makeTileXSampler and both fraction lookups
                // from makeTileYSampler, each keyed by its own axis mode.
                this.tileXFunc = MatrixProcs.makeTileXSampler(getTileModeX());
                this.tileYFunc = MatrixProcs.makeTileXSampler(getTileModeY());
                this.tileXLookup = MatrixProcs.makeTileYSampler(getTileModeX());
                this.tileYLookup = MatrixProcs.makeTileYSampler(getTileModeY());

                return MatrixProcs.getNearestProcs()[index];
            } else {
                // The decal bilinear procs work in source pixels, where one pixel is 65536.
                this.scaleX = 65536;
                this.scaleY = 65536;

                return MatrixProcs.getRepeatProcs()[index];
            }
        } else {
            // The clamped bilinear procs also work in source pixels.
            this.scaleX = 65536;
            this.scaleY = 65536;

            return MatrixProcs.getBilerpProcs()[index];
        }
    }

    /**
     * Holds the span tables and the helpers they call. These cover tiling of 16-bit coordinates,
     * index clamping, packing of index, fraction and next index into one entry, and run fills for
     * translate-only spans.
     */
    static class MatrixProcs {
        /**
         * Constructing INSTANCE assigns channelSampler, which is static, so the static pack
         * routines and INSTANCE share the same sampler.
         */
        private static final MatrixProcs INSTANCE = new MatrixProcs(new DefaultChannelSampler());

        /**
         * Indexed as chooseProc computes it: 0 is unfiltered translate or scale, 1 filtered
         * translate or scale, 2 unfiltered affine and 3 filtered affine. Slots 4 and 5 are empty.
         */
        private static final SpanDelegate[] nearestProcs = new SpanDelegate[]{
            new SpanDelegate() {
                @Override
                public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                    MatrixProcs.INSTANCE.sampleAffineRow(state, values, count, x, y);
                }
            },
            new SpanDelegate() {
                @Override
                public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                    MatrixProcs.sampleGeneralPackFilters(state, values, count, x, y);
                }
            },
            new SpanDelegate() {
                @Override
                public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                    MatrixProcs.INSTANCE.sampleAffineRowFilter(state, values, count, x, y);
                }
            },
            new SpanDelegate() {
                @Override
                public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                    MatrixProcs.sampleGeneralBilerp(state, values, count, x, y);
                }
            },
            null,
            null
        };

        /**
         * Holds filtered entries only, at odd indices, using clamp packing. chooseProc reaches
         * this table only with filtering on, so even indices are never looked up.
         */
        private static final SpanDelegate[] bilerpProcs = new SpanDelegate[]{
            null,
            new SpanDelegate() {
                @Override
                public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                    MatrixProcs.sampleClampPackFilters(state, values, count, x, y);
                }
            },
            null,
            new SpanDelegate() {
                @Override
                public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                    MatrixProcs.sampleClampBilerp(state, values, count, x, y);
                }
            },
            null,
            null
        };

        /**
         * Same layout as bilerpProcs, but with decal packing, where outside neighbors get the size
         * as their index.
         */
        private static final SpanDelegate[] repeatProcs = new SpanDelegate[]{
            null,
            new SpanDelegate() {
                @Override
                public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                    MatrixProcs.sampleDecalPackFilters(state, values, count, x, y);
                }
            },
            null,
            new SpanDelegate() {
                @Override
                public void invoke(SamplingState state, long[] values, int count, int x, int y) {
                    MatrixProcs.sampleDecalBilerp(state, values, count, x, y);
                }
            },
            null,
            null
        };

        /**
         * Shared by packGeneralX, packGeneralY and the INSTANCE methods; the constructor
         * overwrites it.
         */
        private static ChannelSampler channelSampler = new DefaultChannelSampler();

        private MatrixProcs(ChannelSampler sampler) {
            channelSampler = sampler;
        }

        public static SpanDelegate[] getNearestProcs() {
            return nearestProcs;
        }

        public static SpanDelegate[] getBilerpProcs() {
            return bilerpProcs;
        }

        public static SpanDelegate[] getRepeatProcs() {
            return repeatProcs;
        }

        /**
         * Returns the coordinate function for a tile mode. Modes 0 and 3 clamp to 0..0xFFFF, mode
         * 1 keeps the low 16 bits so the coordinate wraps, and mode 2 reflects through clampY16.
         */
        public static TileCoordDelegate makeTileXSampler(int mode) {
            if (0 != mode && 3 != mode) {
                if (1 == mode) {
                    return new TileCoordDelegate() {
                        @Override
                        public long invoke(int x) {
                            return MatrixProcs.maskX16(x);
                        }
                    };
                }

                // A mode outside 0 to 3 only trips the debug check and is then handled as mode 2.
                Debug.assertTrue(2 == mode, "Unknown tile mode.");

                return new TileCoordDelegate() {
                    @Override
                    public long invoke(int x) {
                        return MatrixProcs.clampY16(x);
                    }
                };
            }

            return new TileCoordDelegate() {
                @Override
                public long invoke(int x) {
                    return MatrixProcs.clampX16(x);
                }
            };
        }

        /**
         * Modes 1 and 2 scale the tile coordinate by the size before taking the fraction. Modes 0
         * and 3 read the fraction straight from the coordinate and ignore the size.
         */
        public static TileIndexDelegate makeTileYSampler(int mode) {
            if (mode != 0 && mode != 3) {
                Debug.assertTrue(mode == 2 || mode == 1, "Unknown tile mode.");
                return new TileIndexDelegate() {
                    @Override
                    public long invoke(int x, int y) {
                        return MatrixProcs.scaleFracX(x, y);
                    }
                };
            }

            return new TileIndexDelegate() {
                @Override
                public long invoke(int x, int y) {
                    return MatrixProcs.fracNibble(x, y);
                }
            };
        }

        /**
         * Returns the row index function for translate-only spans: mode 0 clamps, 3 sends outside
         * rows to n, 1 wraps and 2 mirrors.
         */
        public static TileWrapDelegate makeTileSampler(int mode) {
            if (0 == mode) {
                return new TileWrapDelegate() {
                    @Override
                    public long invoke(int x, int y) {
                        return MatrixProcs.clampIndexRepeat(x, y);
                    }
                };
            }

            if (3 == mode) {
                return new TileWrapDelegate() {
                    @Override
                    public long invoke(int x, int y) {
                        return MatrixProcs.clampIndexDecal(x, y);
                    }
                };
            }

            if (1 == mode) {
                return new TileWrapDelegate() {
                    @Override
                    public long invoke(int x, int y) {
                        return MatrixProcs.wrapIndex(x, y);
                    }
                };
            }

            Debug.assertTrue(2 == mode, "Unknown tile mode.");
            return new TileWrapDelegate() {
                @Override
                public long invoke(int x, int y) {
                    return MatrixProcs.mirrorIndex(x, y);
                }
            };
        }

        /**
         * Clamps to 0..n with n included, so callers that pass size - 1 get the last pixel.
         * Example: (-3, 10) gives 0 and (12, 10) gives 10.
         */
        public static int clampIndex(int i, int n) {
            if (i < 0) {
                i = 0;
            }

            if (i > n) {
                i = n;
            }

            return i;
        }

        /**
         * Returns n + 1 for anything outside 0..n. With n as size - 1 that is the size itself, the
         * value the bilinear scanline procs treat as outside. Example: (-1, 9) and (11, 9) both
         * give 10.
         */
        public static int decalIndex(int i, int n) {
            if (i < 0) {
                i = n + 1;
            }

            if (i > n) {
                i = n + 1;
            }

            return i;
        }

        /**
         * Fills a translate-only span for tile mode 0. The row goes first, then columns that
         * repeat 0 left of the image, rise through the image and repeat width - 1 to the right.
         * Example: width 4, start -2 and count 8 give 0, 0, 0, 1, 2, 3, 3, 3.
         */
        public static void applyRepeatSpan(SamplingState state, long[] values, int count, int xTranslate, int yTranslate) {
            Debug.assertTrue((state.matrixType & ~1) == 0, "The method is only suitable for translate matrix.");

            int[] index = new int[]{0};
            int xStart = prepareSpan(state, values, index, xTranslate, yTranslate);

            // prepareSpan advanced the index past the row entry, so columns start at entry 1.
            int xyPos16 = index[0];
            int width = state.pixmap.getWidth();
            int run;

            // With a single column every index is 0, so the entries are simply cleared.
            if (width == 1) {
                fillRun(values, xyPos16, count);
                return;
            }

            // pos counts 16-bit halves, two per entry, so entry 1 starts at half 2.
            int pos = xyPos16 << 1;

            if (xStart < 0) {
                run = -xStart;

                if (run > count) {
                    run = count;
                }

                fillConstantRun(values, pos, 0, run);

                count -= run;
                if (count == 0) {
                    return;
                }

                pos += run;
                xStart = 0;
            }

            if (xStart < width) {
                run = width - xStart;

                if (run > count) {
                    run = count;
                }

                fillIncreasingRun(values, pos, xStart, run);

                count -= run;
                if (count == 0) {
                    return;
                }

                pos += run;
            }

            fillConstantRun(values, pos, width - 1, count);
        }

        /**
         * Works like applyRepeatSpan, but columns left and right of the image get the width, which
         * sampleOpaqueScaled skips. Example: width 4, start -1 and count 6 give 4, 0, 1, 2, 3, 4.
         */
        public static void applyDecalSpan(SamplingState state, long[] values, int count, int xTranslate, int yTranslate) {
            Debug.assertTrue((state.matrixType & ~1) == 0, "The method is only suitable for translate matrix.");

            int[] index = new int[]{0};
            int xStart = prepareSpan(state, values, index, xTranslate, yTranslate);

            int xyPos16 = index[0];
            int width = state.pixmap.getWidth();
            int pos = xyPos16 << 1;
            int run;

            if (xStart < 0) {
                run = -xStart;

                if (run > count) {
                    run = count;
                }

                fillConstantRun(values, pos, width, run);

                count -= run;
                if (count == 0) {
                    return;
                }

                pos += run;
                xStart = 0;
            }

            if (xStart < width) {
                run = width - xStart;

                if (run > count) {
                    run = count;
                }

                fillIncreasingRun(values, pos, xStart, run);

                count -= run;
                if (count == 0) {
                    return;
                }

                pos += run;
            }

            fillConstantRun(values, pos, width, count);
        }

        /**
         * Tile mode 1, where columns wrap. The run goes from the wrapped start to the row end and
         * then repeats whole rows. Example: width 4, start 6 and count 7 give 2, 3, 0, 1, 2, 3, 0.
         */
        public static void applyMirrorSpan(SamplingState state, long[] values, int count, int xTranslate, int yTranslate) {
            Debug.assertTrue((state.matrixType & ~1) == 0, "The method is only suitable for translate matrix.");

            int[] index = new int[]{0};
            int xStart = prepareSpan(state, values, index, xTranslate, yTranslate);

            int xyPos16 = index[0];
            int width = state.pixmap.getWidth();
            int run;

            if (width == 1) {
                fillRun(values, xyPos16, count);
                return;
            }

            int pos = xyPos16 << 1;
            xStart = SamplingState.wrapIndex(xStart, width);
            run = width - xStart;

            if (run > count) {
                run = count;
            }

            fillIncreasingRun(values, pos, xStart, run);

            count -= run;
            pos += run;

            // Each full pass writes every column from 0.
            while (count >= width) {
                count -= width;

                fillIncreasingRun(values, pos, 0, width);
                pos += width;
            }

            if (count > 0) {
                fillIncreasingRun(values, pos, 0, count);
            }
        }

        /**
         * Tile mode 2. The start wraps within twice the width, with the second half counting down,
         * and the direction flips at every edge. Example: width 4, start 5 and count 9 give 2, 1,
         * 0, 0, 1, 2, 3, 3, 2.
         */
        public static void applyMirrorAltSpan(SamplingState state, long[] values, int count, int xTranslate, int yTranslate) {
            Debug.assertTrue((state.matrixType & ~1) == 0, "The method is only suitable for translate matrix.");

            int[] index = new int[]{0};
            int xStart = prepareSpan(state, values, index, xTranslate, yTranslate);

            int xyPos16 = index[0];
            int width = state.pixmap.getWidth();

            if (width == 1) {
                fillRun(values, xyPos16, count);
                return;
            }

            int pos = xyPos16 << 1;
            xStart = SamplingState.wrapIndex(xStart, 2 * width);

            boolean inc;

            if (xStart >= width) {
                // Reflects into the first half. Example: with width 4, 5 becomes 4 + ~1 = 2.
                xStart = width + (~(xStart - width));
                inc = false;
            } else {
                inc = true;
            }

            // A falling run ends at column 0, so it has xStart + 1 pixels.
            int run = inc ? width - xStart : xStart + 1;

            if (run > count) {
                run = count;
            }

            if (inc) {
                fillIncreasingRun(values, pos, xStart, run);
            } else {
                fillDecreasingRun(values, pos, xStart, run);
            }

            count -= run;
            inc = !inc;
            pos += run;

            while (count >= width) {
                count -= width;

                if (inc) {
                    fillIncreasingRun(values, pos, 0, width);
                } else {
                    fillDecreasingRun(values, pos, width - 1, width);
                }

                inc = !inc;
                pos += width;
            }

            if (count > 0) {
                if (inc) {
                    fillIncreasingRun(values, pos, 0, count);
                } else {
                    fillDecreasingRun(values, pos, width - 1, count);
                }
            }
        }

        /**
         * Maps the span's first pixel center through the matrix, stores the tiled row in
         * values[index[0]] and advances the index. Returns the integer source column for the
         * caller to tile.
         */
        private static int prepareSpan(SamplingState state, long[] values, int[] index, int xTranslate, int yTranslate) {
            FloatPoint point = new FloatPoint();
            FloatPoint[] points = new FloatPoint[]{point};
            state.inverseMapper.map(state.matrix, xTranslate + 0.5F, yTranslate + 0.5F, points);
            points[0].copyFrom(point);

            // The row is the integer part of the toFixed16 value, tiled against the height by
            // tileWrap.
            long y = state.tileWrap.invoke(FixedPoint.toFixed16(point.y) >> 16, state.pixmap.getHeight());
            values[index[0]] = y;
            index[0]++;

            return FixedPoint.toFixed16(point.x) >> 16;
        }

        /**
         * Writes count rising column indices from start into 16-bit halves, beginning at half pos.
         * An odd pos first fills the high half and keeps the low one. Pairs then go in as start |
         * (start+1) << 16, each adding 2 to both halves, and a trailing single overwrites its
         * whole entry. Example: pos 3, start 5 and count 4 write 5 in half 3, 6 and 7 in entry 2,
         * and 8 in entry 3.
         */
        private static void fillIncreasingRun(long[] values, int pos, int start, int count) {
            if ((pos & 1) != 0) {
                values[pos >> 1] = values[pos >> 1] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL;
                values[pos >> 1] = (values[pos >> 1] | (start & 0xFFFFFFFFL & 0xFFFFFFFFL) << 16) & 0xFFFFFFFFL;
                pos++;

                start++;
                count--;
            }

            Debug.assertTrue((pos & 1) == 0, "xyPos16 must be even.");

            if (count > 1) {
                long pattern = ((start & 0xFFFFFFFFL & 0xFFFFL)
                    | (((start & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL) << 16)) & 0xFFFFFFFFL;

                // start moves past the paired values, so the trailing single continues the
                // sequence.
                start += count & ~1;
                int pairs = (count >> 1);

                do {
                    values[pos >> 1] = pattern;
                    pattern = (pattern & 0xFFFFFFFFL) + 0x00020002L & 0xFFFFFFFFL;
                    pos += 2;
                } while (--pairs != 0);

                count &= 1;
            }

            Debug.assertTrue((pos & 1) == 0, "xyPos16 must be even.");

            if (count != 0) {
                values[pos >> 1] = start & 0xFFFFFFFFL;
            }
        }

        /**
         * Mirror of fillIncreasingRun for falling indices: pairs hold start and start - 1, and
         * each next pair subtracts 2 from both halves.
         */
        private static void fillDecreasingRun(long[] values, int pos, int start, int count) {
            long pattern;

            if ((pos & 1) != 0) {
                Debug.assertTrue(start >= 0, "Invalid start.");

                values[pos >> 1] = values[pos >> 1] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL;
                values[pos >> 1] = (values[pos >> 1] | (start & 0xFFFFFFFFL & 0xFFFFFFFFL) << 16) & 0xFFFFFFFFL;
                pos++;

                start--;
                count--;
            }

            Debug.assertTrue((pos & 1) == 0, "xyPos16 must be even.");

            if (count > 1) {
                pattern = ((start & 0xFFFFFFFFL & 0xFFFFL)
                    | (((start & 0xFFFFFFFFL) - 1L & 0xFFFFFFFFL) << 16)) & 0xFFFFFFFFL;

                start -= count & ~1;
                int pairs = (count >> 1);

                do {
                    Debug.assertTrue((((pattern & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL)) < 32768L
                        && ((pattern & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL) < 32768L), "Invalid pattern.");

                    values[pos >> 1] = pattern;
                    pattern = (pattern & 0xFFFFFFFFL) - 0x00020002L & 0xFFFFFFFFL;
                    pos += 2;
                } while (--pairs != 0);

                count &= 1;
            }

            Debug.assertTrue((pos & 1) == 0, "xyPos16 must be even.");

            if (count != 0) {
                Debug.assertTrue(start >= 0, "Invalid start.");
                values[pos >> 1] = start & 0xFFFFFFFFL;
            }
        }

        /**
         * Writes the same index into count halves from half pos, with the same odd-start and
         * trailing-single handling as fillIncreasingRun.
         */
        private static void fillConstantRun(long[] values, int pos, int value, int count) {
            long pattern;

            if ((pos & 1) != 0) {
                values[pos >> 1] = values[pos >> 1] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL;
                values[pos >> 1] = (values[pos >> 1] | (value & 0xFFFFFFFFL & 0xFFFFFFFFL) << 16) & 0xFFFFFFFFL;
                pos++;

                count--;
            }

            Debug.assertTrue((pos & 1) == 0, "xyPos16 must be even.");

            if (count > 1) {
                pattern = ((value & 0xFFFFFFFFL & 0xFFFFL) | ((value & 0xFFFFFFFFL & 0xFFFFFFFFL) << 16)) & 0xFFFFFFFFL;
                int pairs = (count >> 1);

                do {
                    values[pos >> 1] = pattern;
                    pos += 2;
                } while (--pairs != 0);

                count &= 1;
            }

            Debug.assertTrue((pos & 1) == 0, "xyPos16 must be even.");

            if (count != 0) {
                values[pos >> 1] = value & 0xFFFFFFFFL;
            }
        }

        /**
         * Clamps a 16-bit tile coordinate to 0..0xFFFF. Example: -5 gives 0 and 70000 gives
         * 0xFFFF.
         */
        private static long clampX16(int x) {
            if (x < 0) {
                x = 0;
            }

            if (((x >> 16)) != 0) {
                x = 0xFFFF;
            }

            return x & 0xFFFFFFFFL;
        }

        /**
         * Keeps the low 16 bits, so the coordinate wraps every 65536. Example: 0x18000 gives
         * 0x8000.
         */
        private static long maskX16(int x) {
            return x & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL;
        }

        /**
         * When bit 16 is set, (y << 15) >> 31 is -1 and the xor inverts y, so odd tiles run
         * backwards. Example: 0x18000 gives 0x7FFF, while 0x8000 stays 0x8000.
         */
        private static long clampY16(int y) {
            y ^= (y << 15) >> 31;
            return y & 0xFFFF & 0xFFFFFFFFL;
        }

        /**
         * Clamps to 0..n - 1, the edge pixel.
         */
        private static long clampIndexRepeat(int i, int n) {
            if (i >= n) {
                i = n - 1;
            }

            if (i < 0) {
                i = 0;
            }

            return i & 0xFFFFFFFFL;
        }

        /**
         * Sends any index outside 0..n - 1 to n.
         */
        private static long clampIndexDecal(int i, int n) {
            if (i >= n) {
                i = n;
            }

            if (i < 0) {
                i = n;
            }

            return i & 0xFFFFFFFFL;
        }

        private static long wrapIndex(int i, int n) {
            return SamplingState.wrapIndex(i, n) & 0xFFFFFFFFL;
        }

        /**
         * Wraps within 2n and reflects the upper half. Example: with n 4, 5 maps to 2 and 7 maps
         * to 0.
         */
        private static long mirrorIndex(int i, int n) {
            i = SamplingState.wrapIndex(i, 2 * n);

            if (i >= n) {
                i = n + (~(i - n));
            }

            return i & 0xFFFFFFFFL;
        }

        /**
         * Takes bits 12 to 15 of x times the size, the 4-bit fraction of the pixel position.
         * Example: x 0x8000, half a tile, with size 3 gives 0x18000 and a fraction of 8.
         */
        private static long scaleFracX(int x, int scale) {
            return ((((long) x * scale) >> 12) & 0x0FL) & 0xFFFFFFFFL;
        }

        /**
         * Takes bits 12 to 15 of x, the top 4 bits of its 16-bit fraction; the size is not used.
         * Example: 0x2A000 gives 0xA.
         */
        private static long fracNibble(int x, int scale) {
            return ((x >> 12) & 0x0F) & 0xFFFFFFFFL;
        }

        /**
         * The integer part of a 16.16 value, clamped to 0..width. Callers pass size - 1 as width.
         */
        private static long clampXIndex(int x, int width) {
            return MatrixProcs.clampIndex(x >> 16, width) & 0xFFFFFFFFL;
        }

        /**
         * The integer part of a 16.16 value, replaced by width + 1 when it falls outside.
         */
        private static long decalXIndex(int x, int width) {
            return MatrixProcs.decalIndex(x >> 16, width) & 0xFFFFFFFFL;
        }

        private static long clampYIndex(int y, int height) {
            return MatrixProcs.clampIndex(y >> 16, height) & 0xFFFFFFFFL;
        }

        private static long decalYIndex(int y, int height) {
            return MatrixProcs.decalIndex(y >> 16, height) & 0xFFFFFFFFL;
        }

        /**
         * Same bits 12 to 15 as fracNibble; the size is not used.
         */
        private static long fracX(int x, int width) {
            return ((x >> 12) & 0x0F) & 0xFFFFFFFFL;
        }

        private static long fracY(int y, int height) {
            return ((y >> 12) & 0x0F) & 0xFFFFFFFFL;
        }

        private static long fracX2(int x, int width) {
            return ((x >> 12) & 0x0F) & 0xFFFFFFFFL;
        }

        private static long fracY2(int y, int height) {
            return ((y >> 12) & 0x0F) & 0xFFFFFFFFL;
        }

        // Packs index, 4-bit fraction and next index as (index << 18 | fraction << 14 | next).
        private static long packClampY(SamplingState state, int y, int height, int yScale) {
            // Example: y 0x28000 with yScale 0x10000 and a height of at least 3 gives row 2,
            // fraction 8 and next row 3, so the entry is (2 << 4 | 8) << 14 | 3. The next row must
            // fit in 14 bits.
            return ((((MatrixProcs.clampXIndex(y, height) & 0xFFFFFFFFL) << 4 | MatrixProcs.fracX(y, height)) & 0xFFFFFFFFL
                & 0xFFFFFFFFL) << 14 | MatrixProcs.clampXIndex(y + yScale, height)) & 0xFFFFFFFFL;
        }

        /**
         * Same packing with decal indices, so outside rows become the size.
         */
        private static long packDecalY(SamplingState state, int y, int height, int yScale) {
            return ((((MatrixProcs.decalXIndex(y, height) & 0xFFFFFFFFL) << 4 | MatrixProcs.fracY(y, height)) & 0xFFFFFFFFL
                & 0xFFFFFFFFL) << 14 | MatrixProcs.decalXIndex(y + yScale, height)) & 0xFFFFFFFFL;
        }

        /**
         * Same packing for columns, with clamped indices.
         */
        private static long packClampX(SamplingState state, int x, int width, int xScale) {
            return ((((MatrixProcs.clampYIndex(x, width) & 0xFFFFFFFFL) << 4 | MatrixProcs.fracX2(x, width)) & 0xFFFFFFFFL
                & 0xFFFFFFFFL) << 14 | MatrixProcs.clampYIndex(x + xScale, width)) & 0xFFFFFFFFL;
        }

        private static long packDecalX(SamplingState state, int x, int width, int xScale) {
            return ((((MatrixProcs.decalYIndex(x, width) & 0xFFFFFFFFL) << 4 | MatrixProcs.fracY2(x, width)) & 0xFFFFFFFFL
                & 0xFFFFFFFFL) << 14 | MatrixProcs.decalYIndex(x + xScale, width)) & 0xFFFFFFFFL;
        }

        // Clears the x entries of a row from a one-pixel-wide source.
        private static void fillRun(long[] values, int start, int count) {
            // Clears count / 2 whole entries from entry start. For an odd count it also clears the
            // low half of the next entry and keeps its high half.
            java.util.Arrays.fill(values, start, start + count / 2, 0L);
            if ((count & 1) != 0) {
                values[start + count / 2] = values[start + count / 2] & 0xFFFF0000L & 0xFFFFFFFFL;
            }
        }

        /**
         * Same entry layout as packClampX, but the index and fraction come from the tiling
         * delegates through channelSampler.
         */
        private static long packGeneralX(
            SamplingState state,
            int x,
            int width,
            int xScale) {
            return ((((channelSampler.scaledX(state, x, width) & 0xFFFFFFFFL) << 4
                | channelSampler.lookupX(state, x, width)) & 0xFFFFFFFFL & 0xFFFFFFFFL) << 14
                | channelSampler.scaledX(state, x + xScale, width)) & 0xFFFFFFFFL;
        }

        private static long packGeneralY(
            SamplingState state,
            int y,
            int height,
            int yScale)
        {
            return ((((channelSampler.scaledY(state, y, height) & 0xFFFFFFFFL) << 4
                | channelSampler.lookupY(state, y, height)) & 0xFFFFFFFFL & 0xFFFFFFFFL) << 14
                | channelSampler.scaledY(state, y + yScale, height)) & 0xFFFFFFFFL;
        }

        /**
         * Writes one packed row entry for the run and then one packed column entry per pixel,
         * stepping x by fixedDx. y stays the same across the row, as under a translate or scale
         * matrix.
         */
        private static void sampleNearestPackFilters(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate,
            PackFilterDelegate filterX, PackFilterDelegate filterY) {
            int bufferPos = 0;
            // This is the largest index, not the size.
            int width = state.pixmap.getWidth() - 1;
            int sx = state.scaleX;
            long dx = state.fixedDx;
            long fx;

            FloatPoint point = new FloatPoint();
            FloatPoint[] points = new FloatPoint[]{point};
            state.inverseMapper.map(state.matrix, xTranslate + 0.5F, yTranslate + 0.5F, points);
            points[0].copyFrom(point);

            int scaleY = state.scaleY;
            // Subtracting half a step moves the sample between two neighbors, so the packed pair
            // is the two pixels around the point.
            int fy = FixedPoint.toFixed16(point.y) - (scaleY >> 1);
            int height = state.pixmap.getHeight() - 1;
            buffer[bufferPos++] = filterY.invoke(state, fy, height, scaleY);

            // Applies the same half-step offset to x, in the long form.
            fx = FixedPoint.toFixed48(point.x) - (FixedPoint.intToFixed48(sx) >> 1);

            int lox;
            do {
                // fixedHighInt gives the int coordinate that the x packer expects.
                lox = FixedPoint.fixedHighInt(fx);
                buffer[bufferPos++] = filterX.invoke(state, lox, width, sx);
                fx += dx;
            } while (--count != 0);
        }

        /**
         * Writes two entries per pixel, a packed row and a packed column, stepping both
         * coordinates by fixedSx and fixedSy as an affine matrix needs.
         */
        private static void sampleBilerpPackFilters(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate,
            PackFilterDelegate filterX, PackFilterDelegate filterY) {
            int bufferPos = 0;

            FloatPoint point = new FloatPoint();
            FloatPoint[] points = new FloatPoint[]{point};
            state.inverseMapper.map(state.matrix, xTranslate + 0.5F, yTranslate + 0.5F, points);
            points[0].copyFrom(point);

            int sx = state.scaleX;
            int sy = state.scaleY;
            int fx = FixedPoint.toFixed16(point.x) - (sx >> 1);
            int fy = FixedPoint.toFixed16(point.y) - (sy >> 1);
            int dx = state.fixedSx;
            int dy = state.fixedSy;
            int width = state.pixmap.getWidth() - 1;
            int height = state.pixmap.getHeight() - 1;

            do {
                buffer[bufferPos++] = filterY.invoke(state, fy, height, sy);
                fy += dy;

                buffer[bufferPos++] = filterX.invoke(state, fx, width, sx);
                fx += dx;
            } while (--count != 0);
        }

        /**
         * Clamp packing on both axes, in the one-row-entry layout.
         */
        private static void sampleClampPackFilters(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate) {
            sampleNearestPackFilters(state, buffer, count, xTranslate, yTranslate, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return "com.aspose.skiainternal.BitmapProcState.MatrixProcs.ClampPackFilterX(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packClampX(state, coord, max, step);
                }
            }, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return "com.aspose.skiainternal.BitmapProcState.MatrixProcs.ClampPackFilterY(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packClampY(state, coord, max, step);
                }
            });
        }

        /**
         * Decal packing on both axes, in the one-row-entry layout.
         */
        private static void sampleDecalPackFilters(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate) {
            sampleNearestPackFilters(state, buffer, count, xTranslate, yTranslate, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return "com.aspose.skiainternal.BitmapProcState.MatrixProcs.DecalPackFilterX(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packDecalX(state, coord, max, step);
                }
            }, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return "com.aspose.skiainternal.BitmapProcState.MatrixProcs.DecalPackFilterY(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packDecalY(state, coord, max, step);
                }
            });
        }

        /**
         * Tiling through channelSampler on both axes, in the one-row-entry layout.
         */
        private static void sampleGeneralPackFilters(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate) {
            sampleNearestPackFilters(state, buffer, count, xTranslate, yTranslate, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(this)
                        + "com.aspose.skiainternal.BitmapProcState.MatrixProcs.GeneralPackFilterX(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packGeneralX(state, coord, max, step);
                }
            }, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(this)
                        + "com.aspose.skiainternal.BitmapProcState.MatrixProcs.GeneralPackFilterY(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packGeneralY(state, coord, max, step);
                }
            });
        }

        /**
         * Clamp packing in the two-entries-per-pixel layout.
         */
        private static void sampleClampBilerp(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate) {
            sampleBilerpPackFilters(state, buffer, count, xTranslate, yTranslate, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return "com.aspose.skiainternal.BitmapProcState.MatrixProcs.ClampPackFilterX(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packClampX(state, coord, max, step);
                }
            }, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return "com.aspose.skiainternal.BitmapProcState.MatrixProcs.ClampPackFilterY(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packClampY(state, coord, max, step);
                }
            });
        }

        /**
         * Decal packing in the two-entries-per-pixel layout.
         */
        private static void sampleDecalBilerp(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate) {
            sampleBilerpPackFilters(state, buffer, count, xTranslate, yTranslate, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return "com.aspose.skiainternal.BitmapProcState.MatrixProcs.DecalPackFilterX(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packDecalX(state, coord, max, step);
                }
            }, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return "com.aspose.skiainternal.BitmapProcState.MatrixProcs.DecalPackFilterY(com.aspose.skiainternal.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packDecalY(state, coord, max, step);
                }
            });
        }

        /**
         * channelSampler packing in the two-entries-per-pixel layout.
         */
        private static void sampleGeneralBilerp(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate) {
            sampleBilerpPackFilters(state, buffer, count, xTranslate, yTranslate, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(this) + "Skia.Core.BitmapProcState.MatrixProcs.GeneralPackFilterX(Skia.Core.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packGeneralX(state, coord, max, step);
                }
            }, new PackFilterDelegate() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(this) + "Skia.Core.BitmapProcState.MatrixProcs.GeneralPackFilterY(Skia.Core.BitmapProcState,int,int,int)";
                }

                @Override
                public long invoke(SamplingState state, int coord, int max, int step) {
                    return MatrixProcs.packGeneralY(state, coord, max, step);
                }
            });
        }

        /**
         * Writes the tiled row once and then column indices in pairs of 16-bit halves, low half
         * first, for sampleOpaqueScaled and sampleTransparentScaled. Coordinates stay in the long
         * form, and fx >> 32 gives the int passed to the tile functions.
         */
        private void sampleAffineRow(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate) {
            Debug.assertTrue((state.matrixType & ~3) == 0,
                "The method is only suitable for translate/scale matrix.");
            int bufferPos = 0;

            int width = state.pixmap.getWidth() - 1;

            FloatPoint point = new FloatPoint();
            FloatPoint[] points = new FloatPoint[]{point};
            state.inverseMapper.map(state.matrix, xTranslate + 0.5F, yTranslate + 0.5F, points);
            points[0].copyFrom(point);

            long fx, fy = FixedPoint.toFixed48(point.y);
            int height = state.pixmap.getHeight() - 1;
            buffer[bufferPos++] = channelSampler.scaledY(state, (int) (fy >> 32), height);
            fx = FixedPoint.toFixed48(point.x);

            // With a single column every index is 0, so the column entries are cleared, with an
            // odd count rounded up. Example: a count of 5 clears 3 entries.
            if ((width & 0xFFFFFFFFL) == 0) {
                java.util.Arrays.fill(buffer, bufferPos, bufferPos + ((count + 1) >> 1), 0L);
            } else {
                long dx = state.fixedDx;
                long tmp;
                int pairs = (count >> 1);

                while (pairs > 0) {
                    pairs--;

                    tmp = channelSampler.scaledX(state, (int) (fx >> 32), width);
                    fx += dx;

                    long t2 = channelSampler.scaledX(state, (int) (fx >> 32), width);
                    fx += dx;

                    buffer[bufferPos++] = ((t2 & 0xFFFFFFFFL) << 16 | tmp) & 0xFFFFFFFFL;
                }

                if ((count & 1) != 0) {
                    buffer[bufferPos] = channelSampler.scaledX(state, (int) (fx >> 32), width);
                }
            }
        }

        /**
         * Writes one entry per pixel, with the tiled row in the high 16 bits and the column in the
         * low 16 bits, stepping x and y by fixedDx and fixedDy.
         */
        private void sampleAffineRowFilter(
            SamplingState state,
            long[] buffer, int count, int xTranslate, int yTranslate) {
            Debug.assertTrue((state.matrixType & 4) != 0, "The method is only suitable for affine matrix.");
            Debug.assertTrue((state.matrixType & ~7) == 0, "The method is only suitable for affine matrix.");

            FloatPoint point = new FloatPoint();
            FloatPoint[] points = new FloatPoint[]{point};
            state.inverseMapper.map(state.matrix, xTranslate + 0.5F, yTranslate + 0.5F, points);
            points[0].copyFrom(point);

            long fx = FixedPoint.toFixed48(point.x);
            long fy = FixedPoint.toFixed48(point.y);
            long dx = state.fixedDx;
            long dy = state.fixedDy;
            int width = state.pixmap.getWidth() - 1;
            int height = state.pixmap.getHeight() - 1;
            int bufferPos = 0;

            while (count > 0) {
                count--;

                buffer[bufferPos++] = ((channelSampler.scaledY(state, (int) (fy >> 32), height)
                    & 0xFFFFFFFFL) << 16
                    | channelSampler.scaledX(state, (int) (fx >> 32), width)) & 0xFFFFFFFFL;

                fx += dx;
                fy += dy;
            }
        }

        /**
         * Turns a 16-bit tile coordinate into an index by multiplying it by the size and keeping
         * the upper 16 bits. Example: 0x8000 in a raster 200 wide (index 199) gives 100.
         */
        private static class DefaultChannelSampler implements ChannelSampler {
            @Override
            public final long scaledX(SamplingState state, int xy, int index) {
                return ((state.tileXFunc.invoke(xy) & 0xFFFFFFFFL) * (index + 1) & 0xFFFFFFFFL & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL;
            }

            @Override
            public final long lookupX(SamplingState state, int xy, int index) {
                // Passes the size, not the largest index, to the fraction lookup.
                return state.tileXLookup.invoke(xy, index + 1);
            }

            @Override
            public final long scaledY(SamplingState state, int xy, int index) {
                return ((state.tileYFunc.invoke(xy) & 0xFFFFFFFFL) * (index + 1) & 0xFFFFFFFFL & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL;
            }

            @Override
            public final long lookupY(SamplingState state, int xy, int index) {
                return state.tileYLookup.invoke(xy, index + 1);
            }
        }

        /**
         * The hooks that the general pack routines and the affine row samplers use to tile and
         * scale coordinates.
         */
        private interface ChannelSampler {
            long scaledX(SamplingState state, int xy, int index);

            long lookupX(SamplingState state, int xy, int index);

            long scaledY(SamplingState state, int xy, int index);

            long lookupY(SamplingState state, int xy, int index);
        }
    }

    /**
     * beginInvoke runs invoke through AsyncHelper.start with the callback and state, and endInvoke
     * hands the result to AsyncHelper.end.
     */
    public abstract static class ScanlineDelegate extends MulticastDelegate {
        public abstract void invoke(SamplingState state, long[] values, int count, int[] dest, int destOffset);

        public final IAsyncResult beginInvoke(final SamplingState state, final long[] values, final int count, final int[] dest, final int destOffset, AsyncCallback callback
        ) {
            return AsyncHelper.start(new AsyncOperation(this, callback, state) {
                @Override
                public void run() {
                    ScanlineDelegate.this.invoke(state, values, count, dest, destOffset);
                }
            });
        }

        public final void endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
        }
    }

    /**
     * The same asynchronous wrapper, for span procs.
     */
    public abstract static class SpanDelegate extends MulticastDelegate {
        public abstract void invoke(SamplingState state, long[] values, int count, int x, int y);

        public final IAsyncResult beginInvoke(final SamplingState state, final long[] values, final int count, final int x, final int y, AsyncCallback callback) {
            return AsyncHelper.start(new AsyncOperation(this, callback, state) {
                @Override
                public void run() {
                    SpanDelegate.this.invoke(state, values, count, x, y);
                }
            });
        }

        public final void endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
        }
    }

    /**
     * beginInvoke stores the packed value with pushResult, and endInvoke reads it back through
     * peekResult as a long.
     */
    private abstract static class PackFilterDelegate extends MulticastDelegate {
        public abstract long invoke(SamplingState state, int coord, int max, int step);

        public final IAsyncResult beginInvoke(final SamplingState state, final int coord, final int max, final int step, AsyncCallback callback) {
            return AsyncHelper.start(new AsyncOperation(this, callback, state) {
                @Override
                public void run() {
                    PackFilterDelegate.this.pushResult(PackFilterDelegate.this.invoke(state, coord, max, step));
                }
            });
        }

        public final long endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
            return TypeHelper.castTo(peekResult(), long.class).longValue();
        }
    }

    /**
     * The same result handling, for row tiling functions with a caller-supplied context.
     */
    private abstract static class TileWrapDelegate extends MulticastDelegate {
        public abstract long invoke(int x, int y);

        public final IAsyncResult beginInvoke(final int x, final int y, AsyncCallback callback, Object context) {
            return AsyncHelper.start(new AsyncOperation(this, callback, context) {
                @Override
                public void run() {
                    TileWrapDelegate.this.pushResult(TileWrapDelegate.this.invoke(x, y));
                }
            });
        }

        public final long endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
            return TypeHelper.castTo(peekResult(), long.class).longValue();
        }
    }

    /**
     * The same result handling, for single-coordinate tile functions.
     */
    private abstract static class TileCoordDelegate extends MulticastDelegate {
        public abstract long invoke(int x);

        public final IAsyncResult beginInvoke(final int x, AsyncCallback callback, Object context) {
            return AsyncHelper.start(new AsyncOperation(this, callback, context) {
                @Override
                public void run() {
                    TileCoordDelegate.this.pushResult(TileCoordDelegate.this.invoke(x));
                }
            });
        }

        public final long endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
            return TypeHelper.castTo(peekResult(), long.class).longValue();
        }
    }

    /**
     * The same result handling, for fraction lookups.
     */
    private abstract static class TileIndexDelegate extends MulticastDelegate {
        public abstract long invoke(int x, int y);

        public final IAsyncResult beginInvoke(final int x, final int y, AsyncCallback callback, Object context) {
            return AsyncHelper.start(new AsyncOperation(this, callback, context) {
                @Override
                public void run() {
                    TileIndexDelegate.this.pushResult(TileIndexDelegate.this.invoke(x, y));
                }
            });
        }

        public final long endInvoke(IAsyncResult result) {
            AsyncHelper.end(this, result);
            return TypeHelper.castTo(peekResult(), long.class).longValue();
        }
    }
}
