/*
 * Convolves 32-bit ARGB pixels with the kernel from ConvolutionFilterOptions. It replaces red,
 * green and blue and copies alpha from the source. It also provides the static kernel-radius and
 * border-splitting helpers that Convolution16Filter calls too. convolvePixels runs two passes:
 * first an interior pass over pixels whose whole kernel window lies inside the region, then a pass
 * over the strips from splitBorderRegions. In the second pass, neighbour indices outside the image
 * are mirrored back in. Each channel sum is scaled, shifted, clamped to 0..255 and rounded before
 * being packed into dstData.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.KernelProvider;
import com.aspose.drawing.internal.filters.ConvolutionFilterOptions;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.Action1;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Convolution filter for 4x8bit (alpha, red, green, blue) pixel format.
 */
public class ConvolutionFilter extends FilterProcessor implements KernelProvider {
    /**
     * Initializes an instance of the ConvolutionFilter class.
     */
    public ConvolutionFilter(FilterOptions context) {
        super(context);
    }

    /**
     * Get kernel radius.
     *
     * @param kernel Kernel.
     */
    public static Size2 getKernelRadius(double[][] kernel) {
        // Rows come from kernel.length and columns from kernel[0].length, so the kernel needs at
        // least one row. An even dimension is first reduced by one before halving. A 3x3 kernel
        // gives (1, 1), and a 4-wide kernel is treated as 3-wide and also gives 1. A kernel with 5
        // rows and 3 columns gives width 1 and height 2, because width holds the column radius and
        // height the row radius.
        int h = kernel.length;
        if (h % 2 == 0) {
            h--;
        }

        int w = kernel[0].length;
        if (w % 2 == 0) {
            w--;
        }

        w = w / 2;
        h = h / 2;
        return new Size2(w, h);
    }

    /**
     * Split region to separate regions: left, right, top, bottom.
     *
     * @param r The region to split.
     * @param kernel The kernel is necessary as its size determines border thickness.
     */
    public static RectangleInt[] splitBorderRegions(RectangleInt r, double[][] kernel) {
        int x = r.getLeft();
        int y = r.getTop();

        int w = r.getWidth();
        int h = r.getHeight();

        // Strip thickness equals the kernel radius: rw columns for the left and right strips, rh
        // rows for the top and bottom strips.
        Size2 rad = getKernelRadius(kernel);
        int rw = rad.getWidth();
        int rh = rad.getHeight();

        // Two-pass to avoid border artifacts.
        RectangleInt rTop = new RectangleInt(x, y, w, rh);
        // For a region at (0,0) of size 10x8 and a 3x3 kernel, the strips are top (0,0,10,1),
        // bottom (0,7,10,1), left (0,1,1,6) and right (9,1,1,6). Top and bottom span the full
        // width, so the side strips start below the top strip and end above the bottom one, and
        // the corners are covered once.
        RectangleInt rBottom = new RectangleInt(x, r.getBottom() - rh, w, rh);
        RectangleInt rLeft = new RectangleInt(x, y + rh, rw, h - rh * 2);
        RectangleInt rRight = new RectangleInt(r.getRight() - rw, y + rh, rw, h - rh * 2);

        List<RectangleInt> boundsList = new List<>();
        boundsList.addItem(rTop.copy());
        boundsList.addItem(rBottom.copy());
        boundsList.addItem(rLeft.copy());
        boundsList.addItem(rRight.copy());

        // Each strip is intersected with r in place through intersectWith.
        boundsList.forEach(new Action1<RectangleInt>() {
            @Override
            public void invoke(RectangleInt edge) {
                edge.intersectWith(r);
            }
        });

        // Strips whose left or top is negative after the intersection are dropped, so the returned
        // array can hold fewer than four regions.
        return boundsList.findAll(new Predicate<RectangleInt>() {
            @Override
            public boolean invoke(RectangleInt edge) {
                return edge.getLeft() >= 0 && edge.getTop() >= 0;
            }
        }).toArray(new RectangleInt[0]);
    }

    /**
     * The options must be ConvolutionFilterOptions, and the kernel is fetched from them again on
     * every call.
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
    protected void filter(IntStreamCollection srcData, IntStreamCollection dstData) {
        convolvePixels(srcData, dstData);
    }

    /**
     * srcData and dstData are indexed row-major as y * width + x over the region moved to (0,0).
     * The top byte of each pixel is never weighted and is copied from srcData.
     */
    private void convolvePixels(IntStreamCollection srcData, IntStreamCollection dstData) {
        int itemMask = 0xFF << 24;
        int itemMaskMax = 0xFF;

        ConvolutionFilterOptions settings = TypeHelper.castTo(getOptions(), ConvolutionFilterOptions.class);
        // A channel sum s becomes scale * s + shift. For example, a sum of 300 with scale 0.5 and
        // shift -20 gives 130, which then passes the 0..255 clamp unchanged.
        double multiplier = settings.getScale();
        int delta = settings.getShift();

        RectangleInt rect = getRegion();
        rect.setLocation(new IntPoint(0, 0));

        int width = rect.getWidth();
        int height = rect.getHeight();
        double[][] kernel = getKernel();
        Size2 size = getKernelRadius(kernel);
        // Because getKernelRadius returns (column radius, row radius), rw here is the row radius
        // for i and k, and rh the column radius for j and l.
        int rw = size.getHeight();
        int rh = size.getWidth();
        // Interior pass: every neighbour index stays in bounds in these ranges. With width 10 and
        // rh 1, columns 1 to 8 are done here, and columns 0 and 9 are left to the border strips.
        for (int i = rw; i < height - rw; i++) {
            for (int j = rh; j < width - rh; j++) {
                double src1 = 0;
                double src2 = 0;
                double src3 = 0;

                for (int k = -rw; k <= rw; k++) {
                    for (int l = -rh; l <= rh; l++) {
                        // Just read.
                        int tmpPixel = srcData.getAt((i + k) * width + j + l);

                        int px1 = (tmpPixel >> 16) & itemMaskMax; // red
                        int px2 = (tmpPixel >> 8) & itemMaskMax; // green
                        int px3 = tmpPixel & itemMaskMax; // blue

                        // Adding the radii maps the offset range -rw..rw and -rh..rh onto kernel
                        // indices 0..2*rw and 0..2*rh.
                        double kv = kernel[k + rw][l + rh];
                        src1 += px1 * kv;
                        src2 += px2 * kv;
                        src3 += px3 * kv;
                    }
                }

                // Gain level.
                src1 = (multiplier * src1) + delta;
                src2 = (multiplier * src2) + delta;
                src3 = (multiplier * src3) + delta;

                // Destination.
                if (src1 > 0xFF) {
                    src1 = 0xFF;
                }
                else if (src1 < 0) {
                    src1 = 0;
                }

                if (src2 > 0xFF) {
                    src2 = 0xFF;
                }
                else if (src2 < 0) {
                    src2 = 0;
                }

                if (src3 > 0xFF) {
                    src3 = 0xFF;
                }
                else if (src3 < 0) {
                    src3 = 0;
                }

                // The clamped sums are rounded with toIntRounded and placed in bits 16-23, 8-15
                // and 0-7.
                int j1 = ((TypeHelper.toIntRounded(src1)) & itemMaskMax) << 16;
                int j2 = ((TypeHelper.toIntRounded(src2)) & itemMaskMax) << 8;
                int j3 = (TypeHelper.toIntRounded(src3)) & itemMaskMax;

                int outPosition = (i * width) + j;

                // Read the source pixel.
                int ir = srcData.getAt(outPosition);
                // Clear the color channels, keep alpha.
                ir &= ~0xFFFFFF;
                // Assign new values.
                ir |= j1 | j2 | j3;

                dstData.setAt(outPosition, ir);
            }
        }

        // Two-pass to avoid border artifacts.
        for (RectangleInt r : splitBorderRegions(rect, kernel)) {
            // Border pass: the strips cover the rows and columns that the interior loops skip.
            // Each pixel there uses the same weighting, but with mirrored neighbour indices.
            for (int i = r.getTop(); i < r.getBottom(); i++) {
                for (int j = r.getLeft(); j < r.getRight(); j++) {
                    double src1 = 0;
                    double src2 = 0;
                    double src3 = 0;

                    for (int k = -rw; k <= rw; k++) {
                        for (int l = -rh; l <= rh; l++) {
                            // Just read.
                            int ti = i + k;
                            // A neighbour row outside the image is reflected about the current
                            // row. At i = height-1 with k = 1, row height-2 is read.
                            if (ti < 0 || ti >= height) {
                                ti = i - k;
                            }

                            int tj = j + l;
                            // Columns are reflected the same way. At j = 0 with l = -2, column 2
                            // is read instead of column -2.
                            if (tj < 0 || tj >= width) {
                                tj = j - l;
                            }

                            int tmpPixel = srcData.getAt(ti * width + tj);

                            int px1 = (tmpPixel >> 16) & 0xFF; // red
                            int px2 = (tmpPixel >> 8) & 0xFF; // green
                            int px3 = tmpPixel & 0xFF; // blue

                            double kv = kernel[k + rw][l + rh];
                            src1 += px1 * kv;
                            src2 += px2 * kv;
                            src3 += px3 * kv;
                        }
                    }

                    // Gain level.
                    src1 = (multiplier * src1) + delta;
                    src2 = (multiplier * src2) + delta;
                    src3 = (multiplier * src3) + delta;

                    // Destination.
                    if (src1 > 0xFF) {
                        src1 = 0xFF;
                    }
                    else if (src1 < 0) {
                        src1 = 0;
                    }

                    if (src2 > 0xFF) {
                        src2 = 0xFF;
                    }
                    else if (src2 < 0) {
                        src2 = 0;
                    }

                    if (src3 > 0xFF) {
                        src3 = 0xFF;
                    }
                    else if (src3 < 0) {
                        src3 = 0;
                    }

                    int j1 = ((TypeHelper.toIntRounded(src1)) & 0xFF) << 16;
                    int j2 = ((TypeHelper.toIntRounded(src2)) & 0xFF) << 8;
                    int j3 = (TypeHelper.toIntRounded(src3)) & 0xFF;

                    int outPosition = (i * width) + j;

                    // Read the source pixel.
                    int ir = srcData.getAt(outPosition);
                    // Clear the color channels, keep alpha.
                    ir &= ~0xFFFFFF;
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
