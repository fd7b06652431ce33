/*
 * Static helpers that change packed ARGB pixel arrays in place or derive values from them: gamma,
 * brightness and contrast adjustment, luma grayscale, Otsu thresholding and an adaptive threshold
 * over an image split into parts. Each changing helper unpacks red, green and blue with shifts and
 * 0xff masks, keeps the alpha byte, and repacks. The gray and threshold helpers share the three
 * luma weights.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Low-level pixel mathematics.
 */
public final class PixelMath {
    public static final int ALPHA_MASK = 0xff000000;

    /**
     * The red, green and blue luma weights sum to 1, so the gray of 8-bit channels stays within
     * 0..255.
     */
    public static final double RED_LUMA_WEIGHT = 0.2126;

    public static final float RED_LUMA_WEIGHT_F = 0.2126f;

    public static final double GREEN_LUMA_WEIGHT = 0.7152;

    public static final float GREEN_LUMA_WEIGHT_F = 0.7152f;

    public static final double BLUE_LUMA_WEIGHT = 0.0722;

    public static final float BLUE_LUMA_WEIGHT_F = 0.0722f;

    private PixelMath() {
    }

    /**
     * Builds one 256-entry table per channel, 255·(in/255)^(1/gamma) plus 0.5 before integer
     * conversion, then maps each pixel through the tables. Gamma above 1 brightens midtones: 128
     * with gamma 2.2 gives about 186.4 before the offset.
     */
    public static void applyGammaCorrection(int[] pixels, float gammaRed, float gammaGreen, float gammaBlue) {
        byte[] redTable = new byte[256];
        byte[] greenTable = new byte[256];
        byte[] blueTable = new byte[256];

        for (int i = 0; i < 256; i++) {
            redTable[i] = (byte) MathUtil.min(255,
                    TypeHelper.toInt(0.5 + 255 * MathUtil.pow(i / 255.0, 1.0 / gammaRed)));
            greenTable[i] = (byte) MathUtil.min(255,
                    TypeHelper.toInt(0.5 + 255 * MathUtil.pow(i / 255.0, 1.0 / gammaGreen)));
            blueTable[i] = (byte) MathUtil.min(255,
                    TypeHelper.toInt(0.5 + 255 * MathUtil.pow(i / 255.0, 1.0 / gammaBlue)));
        }

        for (int i = 0; i < pixels.length; i++) {
            int rgb = pixels[i];
            // Table bytes are signed, so & 0xff restores 0..255 before shifting.
            pixels[i] = (rgb & 0xff000000) |
                    ((redTable[(rgb >> 16) & 0xff] & 0xff) << 16) |
                    ((greenTable[(rgb >> 8) & 0xff] & 0xff) << 8) |
                    blueTable[rgb & 0xff] & 0xff;
        }
    }

    /**
     * Adds one offset, clamped to -255..255, to each color channel and clamps each result to
     * 0..255. For example, a channel of 200 with brightness 80 becomes 255.
     */
    public static void adjustBrightness(int[] pixels, int brightness) {
        if (brightness < -255) {
            brightness = -255;
        } else if (brightness > 255) {
            brightness = 255;
        }

        for (int index = 0; index < pixels.length; ++index) {
            int rgb = pixels[index];
            int red = ((rgb >> 16) & 0xff) + brightness;
            if (red < 0) {
                red = 0;
            } else if (red > 255) {
                red = 255;
            }
            int green = ((rgb >> 8) & 0xff) + brightness;
            if (green < 0) {
                green = 0;
            } else if (green > 255) {
                green = 255;
            }
            int blue = (rgb & 0xff) + brightness;
            if (blue < 0) {
                blue = 0;
            } else if (blue > 255) {
                blue = 255;
            }

            pixels[index] = (rgb & 0xff000000) | (red << 16) | (green << 8) | blue;
        }
    }

    public static void adjustContrast(int[] pixels, float contrast) {
        if (contrast < -100) {
            contrast = -100;
        } else if (contrast > 100) {
            contrast = 100;
        }

        // A squared scale around mid-gray: contrast 50 gives 2.25 and 0 gives 1. A contrast of
        // -100 gives 0, which puts every channel at 127.5 before conversion.
        float factor = (100.0f + contrast) / 100.0f;
        factor *= factor;

        for (int index = 0; index < pixels.length; index++) {
            int rgb = pixels[index];
            float red = ((rgb >> 16) & 255) / 255f;
            float green = ((rgb >> 8) & 255) / 255f;
            float blue = (rgb & 255) / 255f;

            // With factor 2.25, channel 191 is 0.749, and (0.749 - 0.5)·2.25 + 0.5 ≈ 1.06. That is
            // about 270 after scaling, clamped to 255.
            red = (red - 0.5f) * factor + 0.5f;
            green = (green - 0.5f) * factor + 0.5f;
            blue = (blue - 0.5f) * factor + 0.5f;
            red *= 255f;
            green *= 255f;
            blue *= 255f;

            if (red < 0) {
                red = 0;
            } else if (red > 255) {
                red = 255;
            }

            if (green < 0) {
                green = 0;
            } else if (green > 255) {
                green = 255;
            }

            if (blue < 0) {
                blue = 0;
            } else if (blue > 255) {
                blue = 255;
            }
            pixels[index] = ((int) rgb & 0xff000000) | ((TypeHelper.toByte(red) & 255) << 16) |
                    ((TypeHelper.toByte(green) & 255) << 8) | (TypeHelper.toByte(blue) & 255);
        }
    }

    /**
     * Counts the luma of every pixel into a 256-bin histogram and passes it with the total pixel
     * count to findOtsuThreshold.
     */
    public static byte computeOtsuThreshold(int[][] argbRows) {
        int[] histogram = new int[256];
        int pixelCount = 0;
        for (int[] row : argbRows) {
            for (int rgb : row) {
                int gray = TypeHelper.toInt(RED_LUMA_WEIGHT * ((rgb >> 16) & 255) + GREEN_LUMA_WEIGHT * ((rgb >> 8) & 255)
                        + BLUE_LUMA_WEIGHT * (rgb & 255));
                histogram[gray]++;
            }
            pixelCount += row.length;
        }
        return findOtsuThreshold(histogram, pixelCount);
    }

    /**
     * Returns the pixel as gray, with its alpha kept and all three channels set to its luma.
     */
    public static int toGray(int rgb) {
        int luma = TypeHelper.toByte(RED_LUMA_WEIGHT * ((rgb >> 16) & 255) + GREEN_LUMA_WEIGHT * ((rgb >> 8) & 255)
                + BLUE_LUMA_WEIGHT * (rgb & 255));
        return ((rgb >> 24) & 255) << 24 | ((luma & 255) << 16) | ((luma & 255) << 8) | (luma & 255);
    }

    /**
     * Picks the value t that maximizes weightB·weightF·(meanB - meanF)², where values up to t form
     * the background class. An empty histogram returns 0.
     */
    public static byte findOtsuThreshold(int[] histogram, int pixelCount) {
        float sum = 0.0f;
        for (int value = 0; value < histogram.length; value++) {
            sum += value * histogram[value];
        }

        float weightedSumB = 0.0f;
        int weightB = 0;
        float maxVariance = 0.0f;
        int threshold = 0;

        for (int t = 0; t < histogram.length; t++) {
            weightB += histogram[t];
            // Values below the first non-empty bin leave the background empty. Once every pixel is
            // in the background the foreground is empty, so the scan stops.
            if (weightB == 0) {
                continue;
            }

            int weightF = pixelCount - weightB;
            if (weightF == 0) {
                break;
            }

            weightedSumB += t * histogram[t];

            float meanB = weightedSumB / weightB;
            float meanF = (sum - weightedSumB) / weightF;
            float variance = (float) weightB * weightF * (meanB - meanF) * (meanB - meanF);

            // The strict comparison keeps the lowest t among equal maxima. With 50 pixels at 10
            // and 50 at 200, each t from 10 to 199 gives 2500·36100, so the result is 10.
            if (variance > maxVariance) {
                maxVariance = variance;
                threshold = t;
            }
        }
        // Values above 127 come back as negative bytes; mask with 0xff to read 0..255.
        return (byte) threshold;
    }

    public static void toGrayscale(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int rgb = pixels[i];
            int luma = TypeHelper.toByte(RED_LUMA_WEIGHT * ((rgb >> 16) & 255) + GREEN_LUMA_WEIGHT * ((rgb >> 8) & 255) +
                    BLUE_LUMA_WEIGHT * (rgb & 255));
            pixels[i] = (rgb & 0xff000000) | ((luma & 255) << 16) | ((luma & 255) << 8) | (luma & 255);
        }
    }

    /**
     * Turns each pixel of the parts black or white by comparing it with the mean of a square
     * window, read from an integral image of the whole area. The parts' values are overwritten,
     * first with gray, then with the result.
     */
    public static void adaptiveThreshold(PixelRecord[] colors, Size2 imageAreaSize, double threshold,
                                         int windowSize) {
        if (colors == null) {
            throw new ArgumentNullException("colors");
        }

        RectangleInt lastBounds = RectangleInt.empty();
        for (PixelRecord color : colors) {
            RectangleInt boundsCurrentPart = color.getBounds();
            // Parts must arrive row by row, left to right. A part at column 0 opens a new row at
            // the union's bottom, and any other part must end on that same bottom.
            if ((boundsCurrentPart.getLeftEdge() == 0 && boundsCurrentPart.getTopEdge() != lastBounds.getBottom()) ||
                    (boundsCurrentPart.getLeftEdge() > 0 && boundsCurrentPart.getBottom() != lastBounds.getBottom())) {
                throw new ArgumentOutOfRangeException("colors", "Next rectangle is not adjacent to previous one.");
            }

            RectangleInt.union(lastBounds, boundsCurrentPart).copyTo(lastBounds);
        }

        if (imageAreaSize.getWidth() > lastBounds.getWidth() || imageAreaSize.getHeight() > lastBounds.getHeight() ||
                imageAreaSize.getWidth() <= 0 || imageAreaSize.getHeight() <= 0) {
            throw new ArgumentOutOfRangeException("imageAreaSize",
                    "Parameter is incorrect due to too big or too small area size.");
        }

        // A value of -1 asks for an automatic radius; any other value must be at least 2 and fit
        // within the union's width and height.
        if (windowSize <= 1 && windowSize != -1 ||
                windowSize > lastBounds.getWidth() || windowSize > lastBounds.getHeight()) {
            throw new ArgumentOutOfRangeException("windowSize",
                    "Parameter is incorrect due to too big value or is negative.");
        }

        // A threshold outside 0..1 falls back to 0.15.
        double t = (!(threshold < 0.0) && !(threshold > 1.0)) ? threshold : 0.15;

        int width = imageAreaSize.getWidth();
        int height = imageAreaSize.getHeight();

        int s = windowSize;

        if (windowSize == -1) {
            // The automatic radius is half of max(3, width/8 made odd): width 200 gives 25, so s =
            // 12, and width 16 gives 3, so s = 1. An explicit windowSize is used directly as the
            // radius.
            s = MathUtil.max(3, (imageAreaSize.getWidth() / 8) | 1) / 2;
        }

        int integralImageSize = 0;
        for(PixelRecord c : colors) {
            int[] tc = c.getValues();

            toGrayscale(tc);
            integralImageSize += tc.length;
        }

        // Places each part at its bounds; the integral image indexes this as row-major with row
        // length width, matching the image layout.
        int[] image = new int[integralImageSize];
        for(PixelRecord c : colors) {
            int[] tc = c.getValues();
            int partLeft = c.getBounds().getLeftEdge();
            int partTop = c.getBounds().getTopEdge();
            int partWidth = c.getBounds().getWidth();
            for (int i = 0; i < tc.length; ++i) {
                int px = partLeft + i % partWidth;
                int py = partTop + i / partWidth;
                // Pixels outside imageAreaSize are dropped, and only the gray low byte is kept.
                if (px >= 0 && px < width && py >= 0 && py < height) {
                    image[py * width + px] = tc[i] & 255;
                }
            }
        }

        // integral image of the gray values
        int[] sum = new int[integralImageSize];
        // Sums column by column: tempsum runs down column j, and adding the entry to its left
        // makes sum[i·width + j] the total of rows 0..i and columns 0..j.
        for (int j = 0; j < width; j++) {
            int tempsum = 0;
            for (int i = 0; i < height; i++) {
                int index = i * width + j;
                tempsum += image[index];
                if (j == 0) {
                    sum[index] = tempsum;
                } else {
                    sum[index] = sum[index - 1] + tempsum;
                }
            }
        }

        for(PixelRecord c : colors) {
            // Walks the part's bounds clipped to the area, while _index steps through the part's
            // values in the same row-major order.
            int _i2 = MathUtil.max(c.getBounds().getLeftEdge(), 0);
            int i2 = MathUtil.min(c.getBounds().getRight(), width);

            int j1 = MathUtil.max(c.getBounds().getTopEdge(), 0);
            int j2 = MathUtil.min(c.getBounds().getBottom(), height);

            int _index = 0;
            int[] x1 = c.getValues();

            for (int j = j1; j < j2; j++) {
                for (int i = _i2; i < i2; i++) {
                    int i1 = i - s;
                    int i2l = i + s;

                    if (i1 < 0) {
                        i1 = 0;
                    }
                    if (i2l >= width) {
                        i2l = width - 1;
                    }

                    int _i1 = i1 - 1;

                    if (_i1 < 0) {
                        _i1 = 0;
                    }

                    int index = j * width + i;

                    int j1l = j - s;
                    int j2l = j + s;

                    if (j1l < 0) {
                        j1l = 0;
                    }
                    if (j2l >= height) {
                        j2l = height - 1;
                    }

                    int _j1 = j1l - 1;

                    if (_j1 < 0) {
                        _j1 = 0;
                    }

                    // Takes the window sum from four integral entries at its corners, with the
                    // lower corners moved one step out and clamped at 0.
                    int count = (i2l - i1) * (j2l - j1l);
                    int _sum = sum[j2l * width + i2l] - sum[_j1 * width + i2l] - sum[j2l * width + _i1]
                            + sum[_j1 * width + _i1];

                    // A pixel turns black when value·count ≤ windowSum·(1 - t), and white
                    // otherwise. With t 0.15, count 100 and sum 20000 the bound is 17000, so gray
                    // 160 (16000) becomes 0.
                    byte c2 = ((long) image[index] * count) <= TypeHelper.toLong(_sum * (1.0 - t)) ? (byte) 0 : (byte) 255;
                    x1[_index] = ((x1[_index] >> 24) & 255) << 24 | (c2 & 255) << 16 | (c2 & 255) << 8 |
                            (c2 & 255);
                    _index++;
                }
            }
        }
    }
}
