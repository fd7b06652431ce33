/*
 * Holds the validated geometry that the encoders and decoders here share: subsampling factors,
 * image size, block grid and extra-sample count, all fixed in the constructor. The static
 * factories pick an implementation from the tag set. Photometric 6 with a compression other than 6
 * or 7 gets a block format, the Predictive classes when extra samples exist and the Averaging
 * classes otherwise; anything else gets the Raw pass-through. expand and downsample convert a
 * one-byte-per-pixel plane between full resolution and one byte per block.
 */
package com.aspose.drawing.internal.subsampling;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.DefaultContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.uri.StringFormatter;

public class SubsamplingBase extends DefaultContextHolder
{
    protected static final int HEADER_LEN = 2;
    // horizontal subsampling factor (u)
    protected final int subsampleHoriz;
    // vertical subsampling factor (v)
    protected final int subsampleVert;
    // image width
    protected final int width;
    // image height
    protected final int height;
    // number of subsampling blocks by width
    protected final int blockCols;
    // number of subsampling blocks by height
    protected final int blockRows;
    // number of extra samples
    protected final int extraSamples;

    public SubsamplingBase(TiffTagSet options)
    {
        // Tag values are masked to 32 bits and cast to int. A value of 2^31 or more turns negative
        // and is rejected by the size check in the other constructor.
        this(options, (int)(options.getImageWidth() & 0xFFFFFFFFL),
            (int)(options.getImageLength() & 0xFFFFFFFFL));
    }

    public SubsamplingBase(TiffTagSet options, int imageWidth, int imageHeight)
    {
        if (options == null)
        {
            throw new ArgumentNullException("options");
        }

        // Only photometric values 6 and 8 pass, and every subclass, the Raw ones included, runs
        // this check.
        if (options.getPhotometricInterpretation() != 6 && options.getPhotometricInterpretation() != 8)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                "Invalid photometric. The subsampling are supported only for YCbCr and CEI L*a*b color spaces.");
        width = imageWidth;
        height = imageHeight;
        // Factors are read as unsigned 16-bit values.
        subsampleHoriz = options.getYCbCrSubsampling()[0] & 0xFFFF;
        subsampleVert = options.getYCbCrSubsampling()[1] & 0xFFFF;
        // Zero factors are rejected before the modulo checks below, which would otherwise throw
        // ArithmeticException.
        if (subsampleHoriz == 0 || subsampleVert == 0)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format(
                    "Invalid YCbCrSubsampling factors {0}, {1}. The factors must be greater than zero.",
                    new Object[]{subsampleHoriz, subsampleVert}));
        if (width < 0 || height < 0)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format(
                    "Invalid image size {0}x{1}.",
                    new Object[]{width, height}));
        // Requiring exact multiples keeps every block inside the image. Example: width 6 with
        // factor 2 passes, while width 5 fails.
        if (width % subsampleHoriz != 0)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format(
                    "Invalid image width={0}. The image width must be integer multiples of YCbCrSubsampleHoriz={1} factor.",
                    new Object[]{width, subsampleHoriz}));
        if (height % subsampleVert != 0)
        {
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format(
                    "Invalid image height={0}. The image height must be integer multiples of YCbCrSubsampleVert={1} factor.",
                    new Object[]{height, subsampleVert}));
        }

        extraSamples = countExtraSamples(options);
        // Ceiling division. With the multiple checks above it equals width/subsampleHoriz; for
        // example (6+2-1)/2 = 3.
        blockCols = (width + subsampleHoriz - 1) / subsampleHoriz;
        blockRows = (height + subsampleVert - 1) / subsampleVert;
    }



    public static PixelEncoder createEncoder(TiffTagSet options)
    {
        // Same 32-bit masking as the constructor, so oversized tag values end in the constructor's
        // size error.
        return createEncoder(options, (int)(options.getImageWidth() & 0xFFFFFFFFL),
            (int)(options.getImageLength() & 0xFFFFFFFFL));
    }

    public static PixelEncoder createEncoder(TiffTagSet options, int imageWidth, int imageHeight)
    {
        // Only photometric 6 outside compressions 6 and 7 gets a block format; photometric 8 and
        // those compressions fall through to the pass-through encoder.
        if (options.getPhotometricInterpretation() == 6
            && options.getCompression() != 7
            && options.getCompression() != 6) // not jpeg or jpeg-Oj
        {
            if (countExtraSamples(options) > 0)
            {
                return new com.aspose.drawing.internal.subsampling.PredictiveEncoder(options, imageWidth, imageHeight);
            }

            return new com.aspose.drawing.internal.subsampling.AveragingEncoder(options, imageWidth, imageHeight);
        }

        // RawEncoder takes its size from the tag set, so imageWidth and imageHeight do not reach
        // it.
        return new com.aspose.drawing.internal.subsampling.RawEncoder(options);
    }

    public static PixelDecoder createDecoder(TiffTagSet options, MemoryScope scope)
    {
        return createDecoder(options, (int)options.getImageWidth(), (int)options.getImageLength(), scope);
    }

    public static PixelDecoder createDecoder(
            TiffTagSet options,
            int imageWidth,
            int imageHeight,
            MemoryScope scope)
    {
        // Each branch sets decoder, which is then given the memory scope. The block decoders need
        // that scope during decode, because they allocate their output through getContext().
        PixelDecoder decoder;
        // Same selection rule as createEncoder, so an encoder and a decoder built from one tag set
        // agree on the block layout.
        if (options.getPhotometricInterpretation() == 6
            && options.getCompression() != 7
            && options.getCompression() != 6) // not (jpeg or jpeg-Oj)
        {
            if (countExtraSamples(options) > 0)
            {
                decoder = new com.aspose.drawing.internal.subsampling.PredictiveDecoder(
                    options,
                    imageWidth,
                    imageHeight);
            }
            else
            {
                decoder = new com.aspose.drawing.internal.subsampling.AveragingDecoder(
                    options,
                    imageWidth,
                    imageHeight);
            }
        }
        else
        {
            decoder = new com.aspose.drawing.internal.subsampling.RawDecoder(options);
        }

        ((ContextHolder)decoder).setContext(scope);
        return decoder;
    }

    /**
     * Returns 0 when the cast yields null or the value array is null. Otherwise it returns the
     * number of entries, and each entry adds one byte per pixel to the block formats.
     */
    public static int countExtraSamples(TiffTagSet options)
    {
        // 338 is the ExtraSamples tag
        TiffShortValue tagValue = TypeHelper.castTo(
            options.getTag(338), TiffShortValue.class);
        if (tagValue == null)
        {
            return 0;
        }

        int[] extraSamples = tagValue.getValues();
        return extraSamples != null ? extraSamples.length : 0;
    }

    /**
     * Spreads one byte per block over all pixels of that block into a width*height plane. data
     * must hold at least getBlockCount() bytes, read in block-row order. Example with 2x2 factors
     * and width 4: the second byte fills pixels 2, 3, 6 and 7.
     */
    public byte[] expand(byte[] data)
    {
        int index = 0;
        // Checked in long so the int length cannot wrap.
        if ((long)width * height > Integer.MAX_VALUE)
        {
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format("Invalid image size {0}x{1}.", new Object[]{width, height}));
        }

        byte[] output = new byte[width * height];
        for (int inSubBlockY = 0; inSubBlockY < blockRows; inSubBlockY++)
        {
            for (int inSubBlockX = 0; inSubBlockX < blockCols; inSubBlockX++)
            {
                byte value = data[index];
                for (int vertIndex = 0; vertIndex < subsampleVert; vertIndex++)
                {
                    for (int horizIndex = 0; horizIndex < subsampleHoriz; horizIndex++)
                    {
                        int blockX = subsampleHoriz * inSubBlockX + horizIndex;
                        int blockY = subsampleVert * inSubBlockY + vertIndex;
                        output[blockX + width * blockY] = value;
                    }
                }

                index++;
            }
        }

        return output;
    }

    /**
     * Reduces a width*height one-byte plane to one truncated average per block, the reverse of
     * expand. Example: a 2x2 block of 1, 2, 3 and 4 stores 10/4 = 2.
     */
    public byte[] downsample(byte[] data)
    {
        if ((long)width * height > Integer.MAX_VALUE)
        {
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format("Invalid image size {0}x{1}.", new Object[]{width, height}));
        }

        int bufferLen = width * height;
        if (data == null)
        {
            throw new ArgumentNullException("data");
        }

        // Only a minimum length is required; extra bytes are ignored.
        if (data.length < bufferLen)
        {
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format(
                    "Invalid data buffer lenght {0}. Must be at least {1}", new Object[]{data.length, bufferLen}));
        }

        int index = 0;
        byte[] output = new byte[blockCols * blockRows];
        for (int inSubBlockY = 0; inSubBlockY < blockRows; inSubBlockY++)
        {
            for (int inSubBlockX = 0; inSubBlockX < blockCols; inSubBlockX++)
            {
                short value = 0;
                short blocksCount = 0;
                for (int vertIndex = 0; vertIndex < subsampleVert; vertIndex++)
                {
                    for (int horizIndex = 0; horizIndex < subsampleHoriz; horizIndex++)
                    {
                        int blockX = subsampleHoriz * inSubBlockX + horizIndex;
                        int blockY = subsampleVert * inSubBlockY + vertIndex;
                        value += data[blockX + width * blockY] & 0xFF;
                        blocksCount++;
                    }
                }

                // A zero count is replaced by 1 so the division cannot throw.
                output[index++] = (byte)(value / (blocksCount == 0 ? 1 : blocksCount));

            }
        }

        return output;
    }

    public int getBlockCount()
    {
        // Number of blocks in the grid: the length downsample returns and the minimum that expand
        // reads.
        return blockCols * blockRows;
    }
}
