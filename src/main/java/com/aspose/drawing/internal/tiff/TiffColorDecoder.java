/*
 * Chooses and sets up the row converter that turns raw TIFF sample data into pixels, using the tag
 * values collected in a TiffImageInfo. The constructor captures the image size, background color,
 * strip or tile offsets and tile size from a TiffTagSet. buildLookupTable prepares per-byte
 * palette or gray tables, and createPixelWriter hands them to the indexed converters.
 * createPixelWriter dispatches on photometric interpretation, sample format, channel depths, extra
 * samples and predictor to a create* helper, and throws when none applies. The frame set through
 * setIfd or setHandler must be present before palette, grayscale or float data is handled, because
 * those paths read its IFD settings.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.colorconvert.AlphaUnpremultiply16Reader;
import com.aspose.drawing.internal.colorconvert.AlphaUnpremultiplyReader;
import com.aspose.drawing.internal.colorconvert.Abgr32Decoder;
import com.aspose.drawing.internal.colorconvert.BitDeltaPacker;
import com.aspose.drawing.internal.colorconvert.CmykRowReader;
import com.aspose.drawing.internal.colorconvert.CmykaRowReader;
import com.aspose.drawing.internal.colorconvert.CompressedRgbDecoder;
import com.aspose.drawing.internal.colorconvert.CompressedRgbaDecoder;
import com.aspose.drawing.internal.colorconvert.ConvertedRowReader;
import com.aspose.drawing.internal.colorconvert.DeltaRgba16Reader;
import com.aspose.drawing.internal.colorconvert.DeltaRgba32Decoder;
import com.aspose.drawing.internal.colorconvert.DeltaRgba64Decoder;
import com.aspose.drawing.internal.colorconvert.DeltaRgba64ToArgbDecoder;
import com.aspose.drawing.internal.colorconvert.DeltaRgba8Reader;
import com.aspose.drawing.internal.colorconvert.DeltaScaledRgba64Decoder;
import com.aspose.drawing.internal.colorconvert.DeltaYCbCrConverter;
import com.aspose.drawing.internal.colorconvert.FloatGrayRowReader;
import com.aspose.drawing.internal.colorconvert.IndexedRowReader;
import com.aspose.drawing.internal.colorconvert.LabConverter;
import com.aspose.drawing.internal.colorconvert.LabSourceConverter;
import com.aspose.drawing.internal.colorconvert.PackedIndexRowReader;
import com.aspose.drawing.internal.colorconvert.PaletteDecoder;
import com.aspose.drawing.internal.colorconvert.PaletteDelta;
import com.aspose.drawing.internal.colorconvert.PaletteExpander;
import com.aspose.drawing.internal.colorconvert.PixelRowConverter;
import com.aspose.drawing.internal.colorconvert.Pixels64Reader;
import com.aspose.drawing.internal.colorconvert.PredictedCmykRowReader;
import com.aspose.drawing.internal.colorconvert.PredictedCmykaRowReader;
import com.aspose.drawing.internal.colorconvert.PredictedRgbRowReader;
import com.aspose.drawing.internal.colorconvert.PremultipliedRgba8Reader;
import com.aspose.drawing.internal.colorconvert.Rgb24Decoder;
import com.aspose.drawing.internal.colorconvert.Rgb48DeltaDecoder;
import com.aspose.drawing.internal.colorconvert.Rgb48DeltaPackedDecoder;
import com.aspose.drawing.internal.colorconvert.Rgb48Decoder;
import com.aspose.drawing.internal.colorconvert.Rgb48ScaledDecoder;
import com.aspose.drawing.internal.colorconvert.RgbDeltaDecoder;
import com.aspose.drawing.internal.colorconvert.ScaledRgba64AlphaFirstDecoder;
import com.aspose.drawing.internal.colorconvert.ScaledRgba64Decoder;
import com.aspose.drawing.internal.colorconvert.YCbCrConverter;
import com.aspose.drawing.internal.colorconvert.YCbCrConverterBase;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.geometry2.ByteLookup;
import com.aspose.drawing.internal.geometry2.StyleHolder;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.PixelWriter;
import com.aspose.drawing.internal.layout.TileCodec;
import com.aspose.drawing.internal.sampling.PlanarSampleScaler;
import com.aspose.drawing.internal.sampling.SampleScaler;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.sources2.StreamSource;

/**
 * TiffColorDecoder base class which defines interface for Tiff color converters.
 */

public abstract class TiffColorDecoder implements StyleHolder
{
    /**
     * Image size as passed to the constructor, not read from tags. The converter builders use it
     * when the image is not tiled.
     */
    private final int width;
    private final int height;
    /**
     * Holds the value of options.getCompression(), and getCompression returns it.
     */
    private final int fillOrder;
    /**
     * The background channels are split out of backgroundColor once, so the blend loops need no
     * shifts per pixel.
     */
    private final int backgroundRed;
    private final int backgroundGreen;
    private final int backgroundBlue;
    /**
     * ARGB background, written unchanged over fully transparent pixels by the 32-bit blend.
     */
    private final int backgroundColor;
    private TiffTagSet options;
    private StreamSource colorConverter;
    private StreamSource alphaConverter;
    private boolean alphaEnabled;
    /**
     * Frame shared by getHandler and getIfd. createPixelWriter reads its IFD settings for palette,
     * grayscale and float data, so it must be set first.
     */
    private com.aspose.drawing.internal.tiff.TiffFrame2 frameInfo;
    /**
     * Set only when tag 323 carries a value, so a tile width alone does not switch the builders to
     * tile dimensions.
     */
    private boolean tiled;
    private int tileWidth;
    private int tileHeight;
    /**
     * Starts as the strip tags and is replaced by the tile tags when those are present.
     */
    private long[] stripOffsets;
    private long[] stripByteCounts;

    /**
     * Rejects null options and a zero total bit count. It then reads all tag-derived state once,
     * and a later setOptions call does not refresh it.
     */
    protected TiffColorDecoder(TiffTagSet options, int width, int height)
    {
        if (options == null)
            throw new ArgumentNullException("options");

        if (options.getTotalBitsPerSample() == 0)
            throw new TiffInvalidStateException("The bits per sample are not defined.");

        // Example: background 0xFF336699 gives red 0x33, green 0x66 and blue 0x99.
        this.backgroundColor = options.getBackgroundColor().toArgb();
        this.backgroundRed = (backgroundColor >> 16) & 255;
        this.backgroundGreen = (backgroundColor >> 8) & 255;
        this.backgroundBlue = backgroundColor & 255;

        this.fillOrder = options.getCompression();
        this.options = options;
        // tags 273/279 hold strip offsets and byte counts; tags 324/325 replace them for tiled images
        this.stripOffsets = options.getLongArrayTag(273);
        this.stripByteCounts = options.getLongArrayTag(279);
        // The loop runs after the strip arrays are read, so tile offsets and byte counts override
        // them when both exist.
        for (TiffTagEntry entry : this.options.getTags())
        {
            if (entry.getTagIdValue() == 324)
                this.stripOffsets = this.options.getLongArrayTag(324);
            if (entry.getTagIdValue() == 325)
                this.stripByteCounts = this.options.getLongArrayTag(325);
            // tag 322: tile width
            if (entry.getTagIdValue() == 322)
            {
                int[] values = TypeHelper.asType(entry.getValue(), int[].class);
                if (values != null && values.length > 0)
                {
                    // Only the low 16 bits of the first value are kept, so 0x00010040 reads as 64.
                    this.tileWidth = values[0] & 65535;
                }
            }
            // tag 323: tile length
            if (entry.getTagIdValue() == 323)
            {
                int[] values = TypeHelper.asType(entry.getValue(), int[].class);
                if (values != null && values.length > 0)
                {
                    this.tileHeight = values[0] & 65535;
                    this.tiled = true;
                }
            }
        }
        this.width = width;
        this.height = height;
    }

    /**
     * Treats the rows-per-strip value as unsigned and caps it at Integer.MAX_VALUE. It falls back
     * to the image length when the value is 0 or exceeds that length. Example: length 100 with
     * rows 0xFFFFFFFF becomes Integer.MAX_VALUE, which is over 100, so 100 is returned. Rows 16
     * stays 16.
     */
    public static int getRowsPerStrip(TiffTagSet tags)
    {
        int length = (int)tags.getImageLength(), result;
        long rows = tags.getRowsPerStrip();

        if ((rows & 0xffffffffL) > Integer.MAX_VALUE)
            result = Integer.MAX_VALUE;
        else
            result = (int)rows;

        if (result == 0 || result > length)
            result = length;

        return result;
    }

    /**
     * Returns null for sample format 3 and for photometric values other than 0, 1 and 3.
     * createPixelWriter sends format 3 to the float reader and the other photometric values to
     * converters that take no table. The palette path throws on a null table.
     */
    public static int[][] buildLookupTable(TiffImageInfo info)
    {
        if (info.sampleFormats[0] == 3)
            return (int[][])null;

        switch (info.photometricInterpretation)
        {
            case 0:
            case 1:
                return buildGrayscaleLookup(info);

            case 3:
                return buildPaletteLookup(info);

            default:
                return (int[][])null;
        }
    }

    /**
     * Replaces count bytes starting at offset, in place, with their entries in ByteLookup's table.
     * A count of zero or less leaves the array untouched.
     */
    public static void applyInverseLookup(byte[] bytes, int offset, int count)
    {
        byte[] table = ByteLookup.getTable();
        while (count-- > 0)
        {
            bytes[offset] = table[(bytes[offset]&0xFF)];
            offset++;
        }
    }
    
    /**
     * For 1, 2, 4, 8 or 16 bits without predictor 2, it builds one row per possible input byte (or
     * 16-bit word), holding the ARGB colors of the pixels packed in it, most significant bits
     * first. Otherwise it returns a single row that is a copy of the palette, which the
     * differencing and generic converters index directly.
     */
    public static int[][] buildPaletteLookup(TiffImageInfo info)
    {
        int bits = checkLookupBits(info.bitsPerPixel);
        // Pixels per byte: 8 for 1 bit, 2 for 4 bits, 1 for 8 bits. With 16 bits the table
        // switches to 65536 rows with one pixel each.
        int samples = 8 / bits;
        int rows = 256;
        int shift = 8;

        if (bits == 16)
        {
            samples = 1;
            rows = 65536;
            shift = 16;
        }

        int paletteSize = TypeHelper.castToInt(MathUtil.pow(2.0, bits));
        ColorPalette2 colorMap = info.colorMap;

        if (colorMap == null)
            throw new TiffInvalidStateException("The color map is not defined in the palettized image.");

        // A 4-bit image must carry exactly 16 entries. Fewer or more fail here.
        if (colorMap.getCount() != paletteSize)
            throw new TiffInvalidStateException("Color map entries must contain 2**(bits per sample) values.");

        int[] values = colorMap.getArgbEntries();
        boolean supported = bits == 1 || bits == 2 || bits == 4 || bits == 8 || bits == 16;

        int[][] result;

        if (info.predictor != 2 && supported)
        {
            result = new int[rows][];
            int mask = (1 << bits) - 1;

            for (int row = 0; row < rows; row++)
            {
                result[row] = new int[samples];

                // Example with 4 bits: row 0xA3 gives col 0 = (0xA3 >> 4) & 15 = 10 and col 1 =
                // (0xA3 >> 0) & 15 = 3, so the row holds palette entries 10 and 3.
                for (int col = 0; col < samples; col++)
                    result[row][col] = values[(row >> (shift - (col + 1) * bits)) & mask];
            }
        }
        else
        {
            // Predictor 2 and bit depths such as 3 or 12 take this flat form, which
            // createPaletteConverter reads as lut[0].
            result = new int[1][];
            result[0] = new int[paletteSize];
            System.arraycopy(values, 0, result[0], 0, paletteSize);
        }

        return result;
    }

    /**
     * Keeps bits within 1..30, so 2**bits and 1 << bits stay a positive int.
     */
    private static int checkLookupBits(int bits)
    {
        if (bits < 1 || bits > 30)
            throw new TiffInvalidStateException("The bits per sample value is out of the supported range.");
        return bits;
    }

    /**
     * Builds the same table shapes as buildPaletteLookup, but from an evenly spaced opaque gray
     * ramp instead of a color map. Photometric 1 runs upward from black, and photometric 0 runs
     * downward from white.
     */
    private static int[][] buildGrayscaleLookup(TiffImageInfo info)
    {
        int bits = checkLookupBits(info.bitsPerPixel);
        int paletteSize = TypeHelper.castToInt(MathUtil.pow(2.0, bits));
        int samples = 8 / bits;
        double scale = 1;
        int rows = 256;
        int shift = 8;
        int start = 255;

        if (bits == 16)
        {
            // For 16 bits the ramp runs over 0..65535 and each entry is divided back by 257,
            // giving a step of 255*257/65535 = 1 per index.
            scale = 257;
            samples = 1;
            rows = 65536;
            shift = 16;
            start = 65535;
        }

        int[] values = new int[paletteSize];
        // Example with 2 bits and photometric 0: step = -255 / 3 = -85, so the ramp is 255, 170,
        // 85, 0. Photometric 1 flips the start and the sign to give 0, 85, 170, 255.
        double step = -(255 * scale) / (paletteSize - 1);

        if (info.photometricInterpretation == 1)
        {
            start = 0;
            step *= -1;
        }

        double value = start;

        for (int i = 0; i < paletteSize; i++)
        {
            // Adding 0.5 before castToInt rounds to the nearest level. The gray value is then
            // repeated into the red, green and blue bytes with alpha 255.
            int gray = TypeHelper.castToInt(value / scale + 0.5);
            values[i] = (gray << 8) | (gray << 16) | gray | (255 << 24);
            value += step;
        }

        boolean supported = bits == 1 || bits == 2 || bits == 4 || bits == 8 || bits == 16;
        int[][] result;

        if (info.predictor != 2 && supported)
        {
            result = new int[rows][];
            int mask = (1 << bits) - 1;

            for (int row = 0; row < rows; row++)
            {
                result[row] = new int[samples];
                for (int col = 0; col < samples; col++)
                    result[row][col] = values[(row >> (shift - (col + 1) * bits)) & mask];
            }
        }
        else
        {
            result = new int[1][];
            // Unlike the palette builder, this row is the ramp array itself, not a copy.
            result[0] = values;
        }

        return result;
    }

    /**
     * Gives each channel the factor that stretches its maximum value to 255. For example, 5 bits
     * give 255 / 31 ≈ 8.23, and 8 bits give 1.0.
     */
    protected static double[] computeScaleFactors(int[] values)
    {
        double max = 255;
        double[] factors = new double[values.length];

        for (int i = 0; i < factors.length; i++)
            factors[i] = max / ((1 << values[i]) - 1);

        return factors;
    }

    /**
     * Predictor 2 selects PlanarSampleScaler, and any other predictor selects SampleScaler. Both
     * receive the channel depths and factors.
     */
    private static TileCodec createSampleScaler(TiffImageInfo info, int[] values, double[] factors)
    {
        SampleScaler scaler;
        if (info.predictor == 2)
            scaler = new PlanarSampleScaler(values, factors);
        else
            scaler = new SampleScaler(values, factors);
        return scaler;
    }

    @Override
    public final RasterImage getHandler()
    {
        return this.frameInfo;
    }

    /**
     * Shares frameInfo with setIfd. The value is passed through TypeHelper.asType with TiffFrame2
     * before it is stored.
     */
    @Override
    public final void setHandler(RasterImage value)
    {
        this.frameInfo = TypeHelper.asType(value, TiffFrame2.class);
    }

    @Override
    public final StreamSource getColor()
    {
        return this.colorConverter;
    }

    @Override
    public final void setColor(StreamSource value)
    {
        this.colorConverter = value;
    }

    @Override
    public final StreamSource getBackColor()
    {
        return this.alphaConverter;
    }

    @Override
    public final void setBackColor(StreamSource value)
    {
        this.alphaConverter = value;
    }

    @Override
    public final boolean isEnabled()
    {
        return this.alphaEnabled;
    }

    @Override
    public final void setEnabled(boolean value)
    {
        this.alphaEnabled = value;
    }

    public final com.aspose.drawing.internal.tiff.TiffFrame2 getIfd()
    {
        return this.frameInfo;
    }

    public final void setIfd(com.aspose.drawing.internal.tiff.TiffFrame2 value)
    {
        this.frameInfo = value;
    }

    /**
     * True only when auto detection is on, extra samples exist and the extra sample value is 1.
     */
    public final boolean hasSimpleLayout()
    {
        return this.options.isAutoDetect()
                && this.options.hasExtraSamples()
                && this.options.getExtraSample() == 1;
    }

    public final int getWidth()
    {
        return this.width;
    }

    public final int getHeight()
    {
        return this.height;
    }

    public final TiffTagSet getTags()
    {
        return this.options;
    }

    /**
     * Replaces the tag set later read by hasSimpleLayout, getRowsPerStrip and createRawConverter.
     * The size, background, strip and tile fields keep the values from construction.
     */
    public final void setOptions(TiffTagSet value)
    {
        this.options = value;
    }

    public final int getCompression()
    {
        return this.fillOrder;
    }

    public final boolean isTiled()
    {
        return this.tiled;
    }

    public final int getTileWidth()
    {
        return this.tileWidth;
    }

    public final int getTileHeight()
    {
        return this.tileHeight;
    }

    public final long[] getStripOffsets()
    {
        return this.stripOffsets;
    }

    public final long[] getStripByteCounts()
    {
        return this.stripByteCounts;
    }

    public int getRowsPerStrip()
    {
        return getRowsPerStrip(options);
    }

    /**
     * Photometric 0, 1 and 3 go to the float reader for sample format 3 and to the table-driven
     * palette converter otherwise. Photometric 2 uses createSixteenBitConverter when
     * premultiplyAlpha is true and createEightBitConverter otherwise. 5 is handled only without
     * ink names, and 6 and 8 go to the YCbCr and Lab builders. A null from any builder ends in
     * TiffInvalidStateException.
     */
    public final PixelWriter createPixelWriter(TiffImageInfo info, int[][] lut, RectangleInt rect, boolean premultiplyAlpha)
    {
        PixelWriter writer = null;

        switch (info.photometricInterpretation)
        {
            case 0:
            case 1:
            case 3:
                if (info.sampleFormats[0] == 3)
                {
                    writer = createRawConverter(rect, info.photometricInterpretation);
                }
                else
                {
                    writer = createPaletteConverter(info, lut, rect, premultiplyAlpha);
                    writer.setPosition(frameInfo.getIfdSettings().getSamplesPerPixel() & 0xffff);
                    if(info.photometricInterpretation == 1 ||
                            info.photometricInterpretation == 0)
                    {
                        // Only grayscale (0 and 1) gets the extra sample count as its offset.
                        // Palette data does not.
                        writer.setOffset(info.extraSampleCount);
                    }
                }
                break;

            case 2:
                if (premultiplyAlpha)
                    writer = createSixteenBitConverter(info, rect);
                else
                    writer = createEightBitConverter(info, rect);
                break;

            case 5:
                if (info.inkNames == null)
                    writer = createCmykConverter(info, rect);
                break;

            case 6:
                writer = createYCbCrConverter(info, rect);
                break;

            case 8:
                writer = createLabConverter(info, rect);
                break;

            default:
                break;
        }

        if (writer == null)
            throw new TiffInvalidStateException("The specified Tiff file format options are not supported. Cannot create raw data to color data converter.");

        // A writer length of 0 is replaced by 1 when the position is set.
        writer.setPosition(writer.getLength() == 0 ? 1 : writer.getLength());

        return writer;
    }

    /**
     * Composites each ARGB pixel in [offset, offset+count) over the background using integer
     * arithmetic. Alpha 0 takes the whole background value, and alpha 255 is left alone. Any alpha
     * in between is mixed and made opaque. Example: red 200 at alpha 128 over background red 255
     * gives 200*128/255 = 100 plus 255*127/255 = 127, so 227.
     */
    public void blendWithBackground(int[] pixels, int offset, int count)
    {
        int end = offset + count;

        for (int i = offset; i < end; i++)
        {
            int alpha = (pixels[i] >> 24) & 255;

            if (alpha == 0)
            {
                pixels[i] = backgroundColor;
            }
            else if (alpha != 255)
            {
                int red = (pixels[i] >> 16) & 255;
                int green = (pixels[i] >> 8) & 255;
                int blue = pixels[i] & 255;
                pixels[i] = (255 << 24) |
                        ((((red * alpha) / 255) + backgroundRed * (255 - alpha) / 255) & 255) << 16 |
                        ((((green * alpha) / 255) + backgroundGreen * (255 - alpha) / 255) & 255) << 8 |
                        (((blue * alpha) / 255) + backgroundBlue * (255 - alpha) / 255) & 255;
            }
        }
    }

    /**
     * Performs the same compositing on 64-bit pixels with 16-bit channels and alpha in the top 16
     * bits. Each 8-bit background channel is widened by repeating its byte, so 0xAB becomes
     * 0xABAB. Mixed results are clamped to 0..65535, and fully transparent pixels become the
     * opaque background.
     */
    public void blendWithBackground(long[] pixels, int offset, int count)
    {
        int zeroIndex = 0;
        int maxValue = 65535;
        int end = offset + count;
        long redBack = (((long)backgroundRed) << 8) | backgroundRed;
        long greenBack = (((long)backgroundGreen) << 8) | backgroundGreen;
        long blueBack = (((long)backgroundBlue) << 8) | backgroundBlue;
        long background = (((long)maxValue) << 48) | (redBack << 32) | (greenBack << 16) | (blueBack);

        for (int i = offset; i < end; i++)
        {
            long alpha = (pixels[i] >> 48) & maxValue;

            if (alpha == zeroIndex)
            {
                pixels[i] = background;
            }
            else if (alpha != maxValue)
            {
                long red = (pixels[i] >> 32) & maxValue;
                long green = (pixels[i] >> 16) & maxValue;
                long blue = pixels[i] & maxValue;
                red = ((red * alpha) / maxValue) + redBack * (maxValue - alpha) / maxValue;
                green = ((green * alpha) / maxValue) + greenBack * (maxValue - alpha) / maxValue;
                blue = ((blue * alpha) / maxValue) + blueBack * (maxValue - alpha) / maxValue;

                if (red < zeroIndex)
                    red = zeroIndex;
                else if (red > maxValue)
                    red = maxValue;

                if (green < zeroIndex)
                    green = zeroIndex;
                else if (green > maxValue)
                    green = maxValue;

                if (blue < zeroIndex)
                    blue = zeroIndex;
                else if (blue > maxValue)
                    blue = maxValue;

                pixels[i] = (((long)maxValue) << 48) | (red << 32) | (green << 16) | blue;
            }
        }
    }

    /**
     * Uses lut[0] as a flat color list for predictor 2 and for bit depths other than 1, 2, 4, 8
     * and 16. This matches the single-row table the builders return in those cases. The other
     * readers receive the full per-byte table.
     */
    private PixelWriter createPaletteConverter(TiffImageInfo info, int[][] lut, RectangleInt rect, boolean premultiplyAlpha)
    {
        if (lut == null)
            throw new ArgumentNullException("lut");

        PixelRowConverter converter;
        // When the image is tiled, the converters get tile dimensions instead of image dimensions.
        int w = this.tiled ? this.tileWidth : this.width;
        int h = this.tiled ? this.tileHeight : this.height;

        if (info.bitsPerPixel == 16)
        {
            if (info.predictor == 2)
                converter = new PaletteDelta(info.bitsPerPixel, info.extraSampleCount, w, h, lut[0], rect);
            else
                converter = new PaletteExpander(info.bitsPerPixel, w, h, lut, rect, info.byteOrder, premultiplyAlpha);
        }
        else if (info.bitsPerPixel == 1 || info.bitsPerPixel == 2 || info.bitsPerPixel == 4 || info.bitsPerPixel == 8)
        {
            if (info.predictor == 2)
                converter = new BitDeltaPacker(info.bitsPerPixel, w, h, lut[0], rect);
            else
                converter = new PackedIndexRowReader(info.bitsPerPixel, w, h, lut, rect);
        }
        else
        {
            int[] channelBits = info.channelBitDepths;

            // The generic path takes a single channel only, such as 12-bit gray. Two or more
            // channels fail here.
            if (channelBits.length != 1)
                throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "The grayscale color converter supports only single channel. Found ",
                        NumberFormatter.format(channelBits.length), " channels instead." }));

            // Passes a fixed factor of 1 rather than computeScaleFactors, unlike the color
            // builders.
            converter = new IndexedRowReader(info.bitsPerPixel, w, h, lut[0], rect, createSampleScaler(info, channelBits, new double[] { 1 }));
        }
        return converter;
    }

    /**
     * Accepts only three or four channels that are all exactly 16 bits, comparing each entry after
     * masking to its low 16 bits. Four channels with extra sample 1 use the unpremultiplying
     * readers, and other four-channel cases use the plain 64-bit readers. Predictor 2 picks the
     * differencing variant in every case.
     */
    private PixelWriter createSixteenBitConverter(TiffImageInfo info, RectangleInt rect)
    {
        PixelRowConverter converter = null;
        int[] channelBits = info.channelBitDepths;
        int bits = info.bitsPerPixel;
        int w = this.tiled ? this.tileWidth : this.width;
        int h = this.tiled ? this.tileHeight : this.height;

        if (channelBits.length == 4 && (channelBits[0] & 65535) == 16 && (channelBits[1] & 65535) == 16 && (channelBits[2] & 65535) == 16 && (channelBits[3] & 65535) == 16)
        {
            if (info.extraSamples == 1)
            {
                if (info.predictor == 2)
                    converter = new DeltaRgba64Decoder(bits, w, h, rect, info.byteOrder);
                else
                    converter = new AlphaUnpremultiply16Reader(bits, w, h, rect, info.byteOrder);
            }
            else
            {
                if (info.predictor == 2)
                    converter = new DeltaRgba16Reader(bits, w, h, rect, info.byteOrder);
                else
                    converter = new Pixels64Reader(bits, w, h, rect, info.byteOrder);
            }
        }
        else if (channelBits.length == 3 && (channelBits[0] & 65535) == 16 && (channelBits[1] & 65535) == 16 && (channelBits[2] & 65535) == 16)
        {
            if (info.predictor == 2)
                converter = new Rgb48DeltaPackedDecoder(bits, w, h, rect, info.byteOrder);
            else
                converter = new Rgb48Decoder(bits, w, h, rect, info.byteOrder);
        }

        // Any other layout throws with the depths listed, for example "Unsupported bits per sample
        // (8, 8, 8).".
        if (converter == null)
        {
            String message = "Unsupported bits per sample (";
            String text;

            for (int i = 0; i < channelBits.length; i++)
            {
                message = StringFormatter.append(message, channelBits[i]);
                if (i < channelBits.length - 1)
                    message = StringFormatter.concat(message, ", ");
            }

            text = StringFormatter.concat(message, ").");
            throw new TiffInvalidStateException(text);
        }

        return converter;
    }

    /**
     * 8-bit channels need a total bit count that is a multiple of 8 and at least 32 (24 for three
     * channels). 16-bit channels need exactly 64 (48 for three channels). Every other depth mix
     * falls to a reader driven by a sample scaler with computeScaleFactors. Fewer than three
     * channels, or four or more with an extra sample value other than 0, 1 or 2, leave the result
     * null, so createPixelWriter throws.
     */
    private PixelWriter createEightBitConverter(TiffImageInfo info, RectangleInt rect)
    {
        PixelRowConverter converter = null;
        int[] channelBits = info.channelBitDepths;
        int bits = info.bitsPerPixel;
        int w = this.tiled ? this.tileWidth : this.width;
        int h = this.tiled ? this.tileHeight : this.height;

        if (channelBits.length >= 4)
        {
            // Extra sample 1 selects the premultiplied readers, while 0 and 2 share the branch
            // below.
            if (info.extraSamples == 1)
            {
                if (bits >= 32 &&
                        bits % 8 == 0 && (channelBits[0] & 65535) == 8 && (channelBits[1] & 65535) == 8 && (channelBits[2] & 65535) == 8 && (channelBits[3] & 65535) == 8)
                {
                    if (info.predictor == 2)
                        converter = new DeltaRgba32Decoder(bits, w, h, rect);
                    else
                        converter = new PremultipliedRgba8Reader(bits, w, h, rect);
                }
                else if (bits == 64 &&
                        (channelBits[0] & 65535) == 16 && (channelBits[1] & 65535) == 16 && (channelBits[2] & 65535) == 16 && (channelBits[3] & 65535) == 16)
                {
                    if (info.predictor == 2)
                        converter = new DeltaRgba64ToArgbDecoder(bits, w, h, rect, info.byteOrder);
                    else
                        converter = new ScaledRgba64Decoder(bits, w, h, rect, info.byteOrder);
                }
                else
                {
                    converter = new AlphaUnpremultiplyReader(bits, w, h, rect, createSampleScaler(info, channelBits, computeScaleFactors(channelBits)));
                }
            }
            else if (info.extraSamples == 2 || info.extraSamples == 0)
            {
                if (bits >= 32 &&
                        bits % 8 == 0 && (channelBits[0] & 65535) == 8 && (channelBits[1] & 65535) == 8 && (channelBits[2] & 65535) == 8 && (channelBits[3] & 65535) == 8)
                {
                    if (info.predictor == 2)
                        converter = new DeltaRgba8Reader(bits, w, h, rect);
                    else
                        converter = new Abgr32Decoder(bits, w, h, rect);
                }
                else if (bits == 64 &&
                        (channelBits[0] & 65535) == 16 && (channelBits[1] & 65535) == 16 && (channelBits[2] & 65535) == 16 && (channelBits[3] & 65535) == 16)
                {
                    if (info.predictor == 2)
                        converter = new DeltaScaledRgba64Decoder(bits, w, h, rect, info.byteOrder);
                    else
                        converter = new ScaledRgba64AlphaFirstDecoder(bits, w, h, rect, info.byteOrder);
                }
                else
                {
                    converter = new CompressedRgbaDecoder(bits, w, h, rect, createSampleScaler(info, channelBits, computeScaleFactors(channelBits)));
                }
            }
        }
        else if (channelBits.length >= 3)
        {
            // With exactly three channels the extra samples value is not consulted.
            if (bits >= 24 &&
                    bits % 8 == 0 && (channelBits[0] & 65535) == 8 && (channelBits[1] & 65535) == 8 && (channelBits[2] & 65535) == 8)
            {
                if (info.predictor == 2)
                    converter = new RgbDeltaDecoder(bits, w, h, rect);
                else
                    converter = new Rgb24Decoder(bits, w, h, rect);
            }
            else if (bits == 48 &&
                    (channelBits[0] & 65535) == 16 && (channelBits[1] & 65535) == 16 && (channelBits[2] & 65535) == 16)
            {
                if (info.predictor == 2)
                    converter = new Rgb48DeltaDecoder(bits, w, h, rect, info.byteOrder);
                else
                    converter = new Rgb48ScaledDecoder(bits, w, h, rect, info.byteOrder);
            }
            else
            {
                converter = new CompressedRgbDecoder(bits, w, h, rect, createSampleScaler(info, channelBits, computeScaleFactors(channelBits)));
            }
        }
        return converter;
    }

    /**
     * Supports 8-bit CMYK with extra sample 1 or 0, and five or more 8-bit channels with extra
     * sample 2. Every reader receives the ICC profile stream. With extra sample 0 and other
     * depths, the scaled generic reader is used. Extra sample 1 with other depths yields null.
     */
    private PixelWriter createCmykConverter(TiffImageInfo info, RectangleInt rect)
    {
        PixelRowConverter converter = null;
        int[] channelBits = info.channelBitDepths;
        int w = this.tiled ? this.tileWidth : this.width;
        int h = this.tiled ? this.tileHeight : this.height;

        if (info.extraSamples == 1 && channelBits.length >= 4)
        {
            int bits = info.bitsPerPixel;

            if (bits >= 32
                    && bits % 8 == 0 && (channelBits[0] & 65535) == 8 && (channelBits[1] & 65535) == 8 && (channelBits[2] & 65535) == 8 && (channelBits[3] & 65535) == 8)
            {
                if (info.predictor == 2)
                    converter = new com.aspose.drawing.internal.colorconvert.PredictedAlphaRowReader(info.iccProfileStream, info.bitsPerPixel, w, h, rect);
                else
                    converter = new com.aspose.drawing.internal.colorconvert.AlphaRowReader(info.iccProfileStream, info.bitsPerPixel, w, h, rect);
            }
        }
        else if (info.extraSamples == 0 && channelBits.length >= 4)
        {
            int bits = info.bitsPerPixel;
            if (bits >= 32 &&
                    bits % 8 == 0 && (channelBits[0] & 65535) == 8 && (channelBits[1] & 65535) == 8 && (channelBits[2] & 65535) == 8 && (channelBits[3] & 65535) == 8)
            {
                if (info.predictor == 2)
                    converter = new PredictedCmykRowReader(info.iccProfileStream, info.bitsPerPixel, w, h, rect);
                else
                    converter = new CmykRowReader(info.iccProfileStream, info.bitsPerPixel, w, h, rect);
            }
            else
            {
                converter = new ConvertedRowReader(info.iccProfileStream, info.bitsPerPixel, this.width, this.height, rect, createSampleScaler(info, channelBits, computeScaleFactors(channelBits)));
            }
        }
        else if (info.extraSamples == 2 && channelBits.length > 4 && (channelBits[0] & 65535) == 8 && (channelBits[1] & 65535) == 8 && (channelBits[2] & 65535) == 8 && (channelBits[3] & 65535) == 8 && (channelBits[4] & 65535) == 8)
        {
            if (info.predictor == 2)
                converter = new PredictedCmykaRowReader(info.iccProfileStream, info.bitsPerPixel, w, h, rect);
            else
                converter = new CmykaRowReader(info.iccProfileStream, info.bitsPerPixel, w, h, rect);
        }
        return converter;
    }

    /**
     * Requires at least three channels and extra sample 0. 8-bit channels with a total that is a
     * multiple of 8 and at least 24 use the direct readers. Any other depth uses the scaled
     * reader.
     */
    private PixelWriter createLabConverter(TiffImageInfo info, RectangleInt rect)
    {
        PixelRowConverter converter = null;
        int[] channelBits = info.channelBitDepths;
        int w = this.tiled ? this.tileWidth : this.width;
        int h = this.tiled ? this.tileHeight : this.height;

        if (channelBits.length >= 3 && info.extraSamples == 0)
        {
            int bits = info.bitsPerPixel;
            if (bits >= 24 &&
                    bits % 8 == 0 && (channelBits[0] & 65535) == 8 && (channelBits[1] & 65535) == 8 && (channelBits[2] & 65535) == 8)
            {
                if (info.predictor == 2)
                    converter = new PredictedRgbRowReader(bits, w, h, rect);
                else
                    converter = new LabConverter(bits, w, h, rect);
            }
            else
            {
                converter = new LabSourceConverter(bits, this.width, this.height, rect, createSampleScaler(info, channelBits, computeScaleFactors(channelBits)));
            }
        }
        return converter;
    }

    /**
     * Uses the same selection rules as the Lab builder, and passes the whole TiffImageInfo on,
     * including lumaCoefficients and subsampling.
     */
    private PixelWriter createYCbCrConverter(TiffImageInfo info, RectangleInt rect)
    {
        YCbCrConverterBase converter = null;
        int[] channelBits = info.channelBitDepths;
        int w = this.tiled ? this.tileWidth : this.width;
        int h = this.tiled ? this.tileHeight : this.height;

        if (channelBits.length >= 3 && info.extraSamples == 0)
        {
            int bits = info.bitsPerPixel;
            if (bits >= 24
                    && bits % 8 == 0 && (channelBits[0] & 65535) == 8 && (channelBits[1] & 65535) == 8 && (channelBits[2] & 65535) == 8)
            {
                if (info.predictor == 2)
                    converter = new DeltaYCbCrConverter(info.bitsPerPixel, w, h, rect, info);
                else
                    converter = new YCbCrConverter(info.bitsPerPixel, w, h, rect, info);
            }
            else
            {
                converter = new PaletteDecoder(info.bitsPerPixel, this.width, this.height, rect, info, createSampleScaler(info, channelBits, computeScaleFactors(channelBits)));
            }
        }
        return converter;
    }

    /**
     * The bit count comes from the frame's IFD settings and the byte order from options, so the
     * frame must already be set. The final flag is true only for photometric 1.
     */
    private PixelWriter createRawConverter(RectangleInt rect, int photometric)
    {
        int w = this.tiled ? this.tileWidth : this.width;
        int h = this.tiled ? this.tileHeight : this.height;
        return new FloatGrayRowReader(frameInfo.getIfdSettings().getTotalBitsPerSample(), w, h, rect, options.getByteOrder(), photometric == 1);
    }
}
