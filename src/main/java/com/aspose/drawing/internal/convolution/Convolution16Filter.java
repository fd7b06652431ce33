/*
 * Applies a convolution kernel to 64-bit pixels made of four 16-bit channels. It rewrites the
 * three low channels and keeps the top 16 bits from the source. The kernel, scale and shift all
 * come from the ConvolutionFilterOptions returned by getOptions. filter hands both buffers to
 * convolvePixels16, which first convolves every pixel whose whole kernel window fits inside the
 * region. It then revisits the border strips from ConvolutionFilter.splitBorderRegions, mirroring
 * out-of-range neighbours back inside. Neighbours are always read from srcData and results are
 * always written to dstData.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.KernelProvider;
import com.aspose.drawing.internal.filters.ConvolutionFilterOptions;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;

/**
 * Convolution filter for 4x16bit (alpha, red, green, blue) pixel format.
 */
public class Convolution16Filter extends LongFilterStep implements KernelProvider {
    /**
     * Initializes an instance of the Convolution16Filter class.
     */
    public Convolution16Filter(FilterOptions context) {
        super(context);
    }

    /**
     * The filter settings must be ConvolutionFilterOptions; the kernel is read from them on every call.
     */
    public final double[][] getKernel() {
        return TypeHelper.castTo(getOptions(), ConvolutionFilterOptions.class).getKernel();
    }

    /**
     * Filters data.
     *
     * @param srcData Source data.
     * @param dstData Destination data.
     */
    @Override
    protected void filter(LongStreamCollection srcData, LongStreamCollection dstData) {
        convolvePixels16(srcData, dstData);
    }

    /**
     * Both buffers are indexed row-major as y * width + x over the region moved to (0,0), so each
     * must hold at least width * height pixels. Bits 48-63 of a pixel are never weighted and are
     * copied unchanged from srcData.
     */
    private void convolvePixels16(LongStreamCollection srcData, LongStreamCollection dstData) {
        long itemMask = 0xFFFFL << 48;
        int itemMaskMax = 0xFFFF;

        ConvolutionFilterOptions settings = TypeHelper.castTo(getOptions(), ConvolutionFilterOptions.class);
        // Each channel sum s becomes scale * s + shift before clamping. For example, a sum of 300
        // with scale 0.5 and shift 10 gives 160.
        double multiplier = settings.getScale();
        int delta = settings.getShift();

        RectangleInt rect = getRegion();
        // From here on only the size of the region matters, and every coordinate is relative to
        // the first pixel of the buffers.
        rect.setLocation(IntPoint.empty());

        int width = rect.getWidth();
        int height = rect.getHeight();
        double[][] kernel = getKernel();


        // getKernelRadius returns (column radius, row radius). So rw is the row radius, used with
        // i and k, and rh is the column radius, used with j and l. A kernel with 5 rows and 3
        // columns gives rw = 2 and rh = 1.
        Size2 size = ConvolutionFilter.getKernelRadius(kernel);
        int rw = size.getHeight();
        int rh = size.getWidth();
        // Interior pass: in rows rw..height-rw-1 and columns rh..width-rh-1 every kernel neighbour
        // is in bounds, so no index checks are needed. With height 8 and rw 1 this covers rows 1
        // to 6, leaving rows 0 and 7 to the border pass.
        for (int i = rw; i < height - rw; i++) {
            for (int j = rh; j < width - rh; j++) {
                double src1 = 0;
                double src2 = 0;
                double src3 = 0;

                for (int k = -rw; k <= rw; k++) {
                    for (int l = -rh; l <= rh; l++) {
                        // Just read.
                        long tmpPixel = srcData.getAt((i + k) * width + j + l);

                        // Channel values come from bits 32-47, 16-31 and 0-15. Each is masked to
                        // 0..0xFFFF before weighting.
                        long px1 = (tmpPixel >> 32) & itemMaskMax;
                        long px2 = (tmpPixel >> 16) & itemMaskMax;
                        long px3 = tmpPixel & itemMaskMax;

                        // Adding the radii maps offset (-rw, -rh) to the kernel's top-left entry
                        // and (rw, rh) to its bottom-right entry.
                        double kv = kernel[k + rw][l + rh];

                        src1 += px1 * kv;
                        src2 += px2 * kv;
                        src3 += px3 * kv;
                    }
                }

                // Gain level
                src1 = (multiplier * src1) + delta;
                src2 = (multiplier * src2) + delta;
                src3 = (multiplier * src3) + delta;

                // Destination
                if (src1 > 0xFFFF) {
                    src1 = 0xFFFF;
                }
                else if (src1 < 0) {
                    src1 = 0;
                }

                if (src2 > 0xFFFF) {
                    src2 = 0xFFFF;
                }
                else if (src2 < 0) {
                    src2 = 0;
                }

                if (src3 > 0xFFFF) {
                    src3 = 0xFFFF;
                }
                else if (src3 < 0) {
                    src3 = 0;
                }

                // Each clamped sum is converted with TypeHelper.toLong, then shifted back to its
                // channel position.
                long j1 = ((TypeHelper.toLong(src1)) & itemMaskMax) << 32;
                long j2 = ((TypeHelper.toLong(src2)) & itemMaskMax) << 16;
                long j3 = (TypeHelper.toLong(src3)) & itemMaskMax;

                int outPosition = (i * width) + j;

                // Read the source pixel.
                long ir = srcData.getAt(outPosition);
                // Clear the color channels, keep alpha.
                ir &= ~0xFFFFFFFFFFFFL;
                // Assign new values.
                ir |= j1 | j2 | j3;

                dstData.setAt(outPosition, ir);
            }
        }

        // Two-pass to avoid border artifacts.
        for (RectangleInt r : ConvolutionFilter.splitBorderRegions(rect, kernel)) {
            // Border pass: each strip from splitBorderRegions has the same thickness as the kernel
            // radius. The strips cover the rows and columns that the interior loops skip, and are
            // recomputed with mirrored neighbour indices.
            for (int i = r.getTop(); i < r.getBottom(); i++) {
                for (int j = r.getLeft(); j < r.getRight(); j++) {
                    double src1 = 0;
                    double src2 = 0;
                    double src3 = 0;
                    for (int k = -rw; k <= rw; k++) {
                        for (int l = -rh; l <= rh; l++) {
                            // Just read.
                            int ti = i + k;
                            // A neighbour row outside 0..height-1 is reflected about the current
                            // row. At i = 0 with k = -1, row 1 is read instead of row -1.
                            if (ti < 0 || ti >= height) {
                                ti = i - k;
                            }

                            int tj = j + l;
                            // Columns are reflected the same way. At j = width-1 with l = 1,
                            // column width-2 is read.
                            if (tj < 0 || tj >= width) {
                                tj = j - l;
                            }

                            long tmpPixel = srcData.getAt(ti * width + tj);

                            long px1 = (tmpPixel >> 32) & itemMaskMax;
                            long px2 = (tmpPixel >> 16) & itemMaskMax;
                            long px3 = tmpPixel & itemMaskMax;

                            double kv = kernel[k + rw][l + rh];

                            src1 += px1 * kv;
                            src2 += px2 * kv;
                            src3 += px3 * kv;
                        }
                    }

                    // Gain level
                    src1 = (multiplier * src1) + delta;
                    src2 = (multiplier * src2) + delta;
                    src3 = (multiplier * src3) + delta;

                    // Destination
                    if (src1 > 0xFFFF) {
                        src1 = 0xFFFF;
                    }
                    else if (src1 < 0) {
                        src1 = 0;
                    }

                    if (src2 > 0xFFFF) {
                        src2 = 0xFFFF;
                    }
                    else if (src2 < 0) {
                        src2 = 0;
                    }

                    if (src3 > 0xFFFF) {
                        src3 = 0xFFFF;
                    }
                    else if (src3 < 0) {
                        src3 = 0;
                    }

                    // Here the clamped sums go through TypeHelper.toIntRounded and are widened to
                    // long before shifting to bits 32 and 16.
                    long j1 = ((long) (TypeHelper.toIntRounded(src1) & itemMaskMax)) << 32;
                    long j2 = ((long) (TypeHelper.toIntRounded(src2) & itemMaskMax)) << 16;
                    long j3 = (TypeHelper.toIntRounded(src3)) & itemMaskMax;

                    int outPosition = (i * width) + j;

                    // Read the source pixel.
                    long ir = srcData.getAt(outPosition);
                    // Clear the color channels, keep alpha.
                    ir &= ~0xFFFFFFFFFFFFL;
                    // Assign new values.
                    ir |= j1 | j2 | j3;

                    dstData.setAt(outPosition, ir);
                }
            }
        }
    }


    @Override
    public Object kernelObject() {
        // Returns the kernel held by the current ConvolutionFilterOptions.
        return getKernel();
    }
}
