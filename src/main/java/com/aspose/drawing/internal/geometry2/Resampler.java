/*
 * Resizes raster pixel data in two ways: processImage streams an image's pixels through a
 * resampler chosen by level into a render target, while resize works on in-memory Color arrays by
 * nearest-neighbour, Lanczos-weighted, anchored-copy or blank output. processImage reports
 * progress stages around the work, disposes the resampler and the target in finally blocks, and
 * may adjust the palette afterwards. The Lanczos path reads a 7x7 weight table built once in the
 * static initializer from KERNEL_RADIUS. Each path that reads pixels indexes them row-major as x +
 * y * width.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.IDataLoader64;
import com.aspose.drawing.internal.helpers.ArrayUtil;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.CompressionParameters;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging.ImageCache64;
import com.aspose.drawing.internal.palette2.PaletteAdjuster;
import com.aspose.drawing.internal.progress.ProgressReporter;
import com.aspose.drawing.internal.resample.ConfigurableResamplingFilter;
import com.aspose.drawing.internal.resample.PixelLoaderFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.progress.ProgressStage;

public final class Resampler
{
    /**
     * Half-width of the Lanczos window; offsets run from -3 to 3, giving 2 * 3 + 1 = 7 taps per
     * axis.
     */
    private static final int KERNEL_RADIUS = 3;
    /**
     * Weight table indexed [x + KERNEL_RADIUS][y + KERNEL_RADIUS]; its fixed size of 7 must stay
     * equal to 2 * KERNEL_RADIUS + 1, or the static initializer indexes out of bounds.
     */
    private static final double[][] LANCZOS_KERNEL = new double[7][7];
    /**
     * Argument name reported by the null and length checks in resizeLanczos and resizeNearest.
     */
    private static final String PIXELS_NAME = "pixels";

    // precomputes the Lanczos kernel weights for offsets in [-3; 3] on both axes
    static
    {
        for (int x = -KERNEL_RADIUS; x <= KERNEL_RADIUS; x++)
        {
            for (int y = -KERNEL_RADIUS; y <= KERNEL_RADIUS; y++)
            {
                double coeffX = 1.0D;
                // At offset 0 the formula would be 0 / 0, so the factor is set to 1.0 directly.
                if (x != 0)
                    coeffX = (KERNEL_RADIUS) * MathUtil.sin(Math.PI * x) * MathUtil.sin(Math.PI * x / KERNEL_RADIUS) /
                        (Math.PI * Math.PI * x * x);

                double coeffY = 1.0D;
                if (y != 0)
                    coeffY = (KERNEL_RADIUS) * MathUtil.sin(Math.PI * y) * MathUtil.sin(Math.PI * y / KERNEL_RADIUS) /
                        (Math.PI * Math.PI * y * y);

                // Each 2D weight is the product of the separate x and y factors, and each factor
                // is even in its offset, so the table is symmetric in both axes and under swapping
                // x and y.
                LANCZOS_KERNEL[x + KERNEL_RADIUS][y + KERNEL_RADIUS] = coeffX * coeffY;
            }
        }
    }

    private Resampler()
    {
    }

    /// <summary>
    /// Resamples the <paramref name="sourceImage"/> to the specified target size
    /// with the specified resampling <paramref name="settings"/>.
    /// </summary>
    /// <param name="sourceImage">The source image to use as resample source.</param>
    /// <param name="targetWidth">Target width.</param>
    /// <param name="targetHeight">Target height.</param>
    /// <param name="settings">The resampling settings.</param>
    public static void processImage(RasterImage sourceImage, int targetWidth,
                                    int targetHeight, CompressionParameters settings)
    {
        // Progress is reported before any target or resampler is created; Processing and
        // Finalization stages follow later in this method.
        ProgressReporter.reportProgress(sourceImage, 3);
        ProgressReporter.reportStage(sourceImage, ProgressStage.Initialization);

        // The target region takes the requested size; the outer finally disposes it on every exit,
        // including when resampling throws.
        final ArrayRenderTarget targetRegion = PixelLoaderFactory.create((ProcessableImage) sourceImage, targetWidth,
                                                                     targetHeight);
        try
        {
            // obtain image resampling level:
            final int resamplingLevel = settings.getLevel();

            // a zero level skips resampling:
            if (resamplingLevel != 0)
            {
                // Declared outside the branches so the inner finally can dispose whichever
                // resampler was built.
                com.aspose.drawing.internal.resample.Resampler resampler;
                PixelWriter pixelWriter;

                // A stride above 32 takes the 64-bit path: pixels are read through an ImageCache64
                // loader and fed to the resampler by a PixelProcessor64, whereas otherwise the
                // resampler itself receives the rendered pixels.
                if (sourceImage.getStride() > 32)
                {
                    // create source pixel loader:
                    IDataLoader64 sourceLoader = (IDataLoader64) new ImageCache64(
                                                                                       sourceImage.getWidth4(), sourceImage.getHeight4(),
                                                                                       sourceImage.getPalette(),
                                                                                       sourceImage.getDisplaySettings())
                                                                                                                        .createProcessor(sourceImage);

                    // create the resampler:
                    resampler = com.aspose.drawing.internal.resample.Resampler.create(resamplingLevel,
                                                                           sourceImage.getWidth4(), sourceImage.getHeight4(),
                                                                           targetWidth, targetHeight,
                                                                           sourceImage.getBackgroundColor(),
                                                                           (BlockRenderer) targetRegion, sourceImage.getDisplaySettings());

                    // Wraps the source loader and forwards into the resampler, which is cast to
                    // BlockRenderer on this path only.
                    pixelWriter = new PixelProcessor64(sourceLoader,
                                                                    (BlockRenderer) resampler);
                }
                else
                {
                    // create the resampler:
                    resampler = com.aspose.drawing.internal.resample.Resampler.create(resamplingLevel,
                                                                           sourceImage.getWidth4(), sourceImage.getHeight4(),
                                                                           targetWidth, targetHeight,
                                                                           sourceImage.getBackgroundColor(),
                                                                           targetRegion, sourceImage.getDisplaySettings());

                    // The 32-bit resampler takes the source pixels as they are.
                    pixelWriter = resampler;
                }

                // Only resamplers that accept configuration receive the full settings; others use
                // just the level, sizes, background colour and display settings passed to create.
                if (TypeHelper.isInstanceOf(resampler, ConfigurableResamplingFilter.class))
                    ((ConfigurableResamplingFilter) resampler).setSettings(settings);

                // Processing is reported after the whole pipeline is wired and before any pixel is
                // rendered.
                ProgressReporter.reportStage(sourceImage, ProgressStage.Processing);

                try
                {
                    // Registers the source in the shared cache under a key mixing both hash codes,
                    // then renders the full source bounds into pixelWriter, which leads into the
                    // resampler built with targetRegion as its destination.
                    RenderCache cache = RenderCache.getInstance();
                    cache.addReference(sourceImage, cache.hashCode() ^ sourceImage.hashCode());
                    cache.renderTracked(sourceImage, sourceImage.getBounds(), pixelWriter);
                }
                finally
                {
                    // Disposes the resampler even when rendering throws; this runs before the
                    // outer finally disposes targetRegion.
                    if (resampler != null)
                        resampler.dispose();
                }
            }

            // Reached both after resampling and when a zero level skipped it.
            ProgressReporter.reportStage(sourceImage, ProgressStage.Finalization);
        }
        finally
        {
            targetRegion.dispose();
        }

        // Runs after targetRegion is disposed and regardless of the resampling level; a non-zero
        // flush mode triggers palette adjustment with the dictionary size, flush mode and window
        // bits from settings, and an exception above skips this step.
        if (settings.getFlushMode() != 0)
        {
            // adjust the image palette using the specified settings:
            PaletteAdjuster.adjustImagePalette(sourceImage,
                                         settings.getDictionarySize(), settings.getFlushMode(), settings.getWindowBits());
        }
    }

    /// <summary>
    /// Resamples the <paramref name="sourceImage"/> to the specified target size
    /// with the specified <paramref name="resamplingLevel"/>.
    /// </summary>
    /// <param name="sourceImage">The source image to use as resample source.</param>
    /// <param name="targetWidth">Target width.</param>
    /// <param name="targetHeight">Target height.</param>
    /// <param name="resamplingLevel">The resampling level.</param>
    public static void processImage(RasterImage sourceImage, int targetWidth,
                                    int targetHeight, int resamplingLevel)
    {
        // Only the level is given here. Every other setting comes from the CompressionParameters
        // constructor.
        processImage(sourceImage, targetWidth, targetHeight,
                     new CompressionParameters(resamplingLevel));
    }

    /**
     * @param pixels The source pixels.
     * @param oldWidth The source width.
     * @param oldHeight The source height.
     * @param newWidth The target width.
     * @param newHeight The target height.
     * @param resizeType The resize type.
     * @return The resized pixels.
     */
    public static Color[] resize(Color[] pixels, int oldWidth, int oldHeight, int newWidth,
                                   int newHeight, int resizeType)
    {
        // Dispatches on resizeType: 7 nearest neighbour, 6 Lanczos, 1 to 5 anchored copy without
        // scaling, 0 a blank array, anything else ArgumentOutOfRangeException.
        switch (resizeType)
        {
            case 7:
                return resizeNearest(pixels, oldWidth, oldHeight, newWidth, newHeight);
            case 6:
                return resizeLanczos(pixels, oldWidth, oldHeight, newWidth, newHeight);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return copyRegion(pixels, oldWidth, oldHeight, newWidth, newHeight, resizeType);
            case 0:
                // Returns a new array of newWidth * newHeight without reading pixels, so pixels is
                // never touched for this type.
                return (Color[]) ArrayUtil.toJavaArray(ArrayUtil.createInstance(TypeHelper.typeOf(Color.class),
                    newWidth * newHeight));
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }
    }

    private static Color[] copyRegion(Color[] pixels, final int oldWidth, final int oldHeight,
                                         final int newWidth, final int newHeight, final int resizeType)
    {
        // Only the overlap of the two sizes is copied; for example old 4x4 into new 6x2 copies a
        // 4x2 block.
        final int copyWidth = MathUtil.min(oldWidth, newWidth);
        final int copyHeight = MathUtil.min(oldHeight, newHeight);

        final int srcXOffset;
        final int srcYOffset;

        final int dstXOffset;
        final int dstYOffset;
        // The offsets place the copied block at the same anchor in both images, measured from each
        // image's own edges.
        switch (resizeType)
        {
            case 1: // left top
                srcXOffset = srcYOffset = dstXOffset = dstYOffset = 0;
                break;
            case 2: // right top
                // Right-aligned: with oldWidth 5 and newWidth 8, copyWidth is 5, srcXOffset 0 and
                // dstXOffset 3, so the block ends at the target's last column.
                srcXOffset = oldWidth - copyWidth;
                srcYOffset = 0;

                dstXOffset = newWidth - copyWidth;
                dstYOffset = 0;
                break;
            case 3: // right bottom
                srcXOffset = oldWidth - copyWidth;
                srcYOffset = oldHeight - copyHeight;

                dstXOffset = newWidth - copyWidth;
                dstYOffset = newHeight - copyHeight;
                break;
            case 4: // left bottom
                srcXOffset = 0;
                srcYOffset = oldHeight - copyHeight;

                dstXOffset = 0;
                dstYOffset = newHeight - copyHeight;
                break;
            case 5: // center
                // Integer division rounds down, so an odd size difference leaves the block one
                // pixel nearer the top-left; for example oldWidth 4 and newWidth 2 give srcXOffset
                // (4 - 2) / 2 = 1 and dstXOffset 0, so source columns 1 and 2 fill the target.
                srcXOffset = (oldWidth - copyWidth) / 2;
                srcYOffset = (oldHeight - copyHeight) / 2;

                dstXOffset = (newWidth - copyWidth) / 2;
                dstYOffset = (newHeight - copyHeight) / 2;
                break;
            // Only types 1 to 5 are handled here; resize sends no other value to this method.
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }
        final Color[] result = (Color[]) ArrayUtil.toJavaArray(ArrayUtil.createInstance(TypeHelper.typeOf(Color.class),
            newWidth * newHeight));
        for (int i = 0; i < copyHeight; i++)
        {
            for (int j = 0; j < copyWidth; j++)
            {
                // Copies each source Color into the matching target element through CloneTo,
                // indexing each array row-major with its own width.
                pixels[(j + srcXOffset) + ((i + srcYOffset) * oldWidth)].CloneTo(result[(j + dstXOffset) + ((i + dstYOffset) * newWidth)]);
            }
        }

        return result;
    }

    private static Color[] resizeLanczos(Color[] pixels, int oldWidth,
                                           int oldHeight, int newWidth, int newHeight)
    {
        if (pixels == null)
        {
            throw new ArgumentNullException(PIXELS_NAME);
        }
        // The length must equal oldWidth * oldHeight so that every row-major index x + y *
        // oldWidth, once bounds-checked below, lies inside the array.
        if (pixels.length != oldWidth * oldHeight)
        {
            throw new ArgumentOutOfRangeException(PIXELS_NAME,
                                                  "The pixels length should be equal to the width*height");
        }

        // Scale factors from target to source follow from these: dstX = oldWidth / newWidth, so
        // 100 to 50 pixels gives 2.0.
        final double widthCoeff = newWidth / (double) oldWidth;
        final double heightCoeff = newHeight / (double) oldHeight;

        final double dstX = 1.0D / widthCoeff;
        final double dstY = 1.0D / heightCoeff;

        // Per-target accumulators for each channel and for the total weight actually applied,
        // stored [row][column].
        final double[][] sumA = new double[newHeight][newWidth];
        final double[][] sumR = new double[newHeight][newWidth];
        final double[][] sumG = new double[newHeight][newWidth];
        final double[][] sumB = new double[newHeight][newWidth];
        final double[][] sumMulticoeff = new double[newHeight][newWidth];

        for (int newX = 0; newX < newWidth; newX++)
        {
            for (int newY = 0; newY < newHeight; newY++)
            {
                // Maps the target pixel's centre to a source column; with dstX 2.0, newX 10 gives
                // round(2.0 * 10.5) = 21.
                final int x = TypeHelper.roundToInt(dstX * (newX + 0.5));
                final int y = TypeHelper.roundToInt(dstY * (newY + 0.5));

                // apply weights
                for (int xOffset = -KERNEL_RADIUS; xOffset <= KERNEL_RADIUS; xOffset++)
                {
                    for (int yOffset = -KERNEL_RADIUS; yOffset <= KERNEL_RADIUS; yOffset++)
                    {
                        int xOld = x + xOffset;
                        int yOld = y + yOffset;

                        // Neighbours outside the source are skipped, not clamped, so edge pixels
                        // gather fewer taps; the later division by sumMulticoeff renormalises
                        // their average.
                        if ((xOld < 0) || (xOld >= oldWidth) || (yOld < 0) || (yOld >= oldHeight))
                        {
                            continue;
                        }
                        final double resamplingWeight = LANCZOS_KERNEL[xOffset
                                                                           + KERNEL_RADIUS][yOffset + KERNEL_RADIUS];
                        sumMulticoeff[newY][newX] += resamplingWeight;

                        // Masking to an unsigned long keeps the alpha byte from sign-extending the
                        // packed ARGB int; for example 0x80FF0000 yields alpha 128.
                        final long color = pixels[xOld + (yOld * oldWidth)].toArgb() & 0xffffffffL;

                        final byte colorA = (byte) ((color >> 24) & 0xff);
                        final byte colorR = (byte) ((color >> 16) & 0xff);
                        final byte colorG = (byte) ((color >> 8) & 0xff);
                        final byte colorB = (byte) (color & 0xff);
                        // & 0xff turns each signed byte back into 0 to 255 before weighting.
                        sumR[newY][newX] += resamplingWeight * (colorR & 0xff);
                        sumG[newY][newX] += resamplingWeight * (colorG & 0xff);
                        sumB[newY][newX] += resamplingWeight * (colorB & 0xff);
                        sumA[newY][newX] += resamplingWeight * (colorA & 0xff);
                    }
                }
            }
        }

        final Color[] result = new Color[newHeight * newWidth];
        for (int i = 0; i < newWidth; i++)
        {
            for (int j = 0; j < newHeight; j++)
            {
                // Dividing each channel sum by the total weight gives a weighted average; the
                // clamps below keep results in 0 to 255, since Lanczos weights can be negative and
                // push sums outside the byte range.
                int r = TypeHelper.roundToInt((sumR[j][i] / sumMulticoeff[j][i]) + 0.5);
                int g = TypeHelper.roundToInt((sumG[j][i] / sumMulticoeff[j][i]) + 0.5);
                int b = TypeHelper.roundToInt((sumB[j][i] / sumMulticoeff[j][i]) + 0.5);
                int a = TypeHelper.roundToInt((sumA[j][i] / sumMulticoeff[j][i]) + 0.5);

                if (a > 255)
                    a = 255;
                if (a < 0)
                    a = 0;

                if (r > 255)
                    r = 255;

                if (g > 255)
                    g = 255;

                if (b > 255)
                    b = 255;

                if (r < 0)
                    r = 0;

                if (g < 0)
                    g = 0;

                if (b < 0)
                    b = 0;

                // The result is row-major: column i, row j lands at i + j * newWidth.
                result[i + (j * newWidth)] = Color.fromArgb(a, r,
                                                                           g, b);
            }
        }

        return result;
    }

    private static Color[] resizeNearest(Color[] pixels,
                                           int oldWidth, int oldHeight, int newWidth, int newHeight)
    {
        if (pixels == null)
        {
            throw new ArgumentNullException(PIXELS_NAME);
        }
        // Same length rule as resizeLanczos, so the row-major source index uses oldWidth as the
        // row length.
        if (pixels.length != oldWidth * oldHeight)
        {
            throw new ArgumentOutOfRangeException(PIXELS_NAME,
                                                  "The pixels length should be equal to the width*height");
        }

        final double widthCoeff = newWidth / (double) oldWidth;
        final double heightCoeff = newHeight / (double) oldHeight;

        // dstX and dstY are the source pixels per target pixel along each axis.
        final double dstX = 1.0D / widthCoeff;
        final double dstY = 1.0D / heightCoeff;

        final Color[] result = new Color[newWidth * newHeight];
        for (int i = 0; i < newWidth; i++)
        {
            for (int j = 0; j < newHeight; j++)
            {
                // Samples the source pixel nearest the target pixel's centre; with oldWidth 4 and
                // newWidth 2, dstX is 2.0, so i = 0 and i = 1 read source columns round(1.0) = 1
                // and round(3.0) = 3.
                final int x = TypeHelper.roundToInt(dstX * (i + 0.5));
                final int y = TypeHelper.roundToInt(dstY * (j + 0.5));

                result[i + (j * newWidth)] = pixels[x + (y * oldWidth)].Clone();
            }
        }

        return result;
    }
}
