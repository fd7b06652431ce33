/*
 * Packs interleaved pixels of luma, two chroma bytes and extraSamples more bytes into blocks laid
 * out as in PredictiveDecoder. Each block holds the luma run, then the averaged chroma pair, then
 * one run of subsampleHoriz*subsampleVert bytes for each extra sample. Each block takes two passes
 * over its pixels: the first sums chroma over pixels inside the image, and the second copies luma
 * and extra samples into place.
 */
package com.aspose.drawing.internal.subsampling;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.StringFormatter;

// Implements YCbCrSubsampling compression
class PredictiveEncoder extends SubsamplingBase implements PixelEncoder
{
    public PredictiveEncoder(TiffTagSet options)
    {
        super(options);
    }

    public PredictiveEncoder(TiffTagSet options, int imageWidth, int imageHeight)
    {
        super(options, imageWidth, imageHeight);
    }

    public byte[] encode(byte[] data)
    {
        final int chromaChannelsCount = 2;
        int supChannelsCount = chromaChannelsCount + 1 + extraSamples;
        // Checked in long so an oversized image fails here instead of producing a wrapped
        // inBufferLen.
        if ((long)width * height * supChannelsCount > Integer.MAX_VALUE)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format("Invalid image size {0}x{1}.", new Object[]{width, height}));
        int inBufferLen = width * height * supChannelsCount;
        int blocksCount = subsampleHoriz * subsampleVert;
        if (data == null)
            throw new ArgumentNullException("data");
        if (data.length < inBufferLen)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format("Invalid data buffer lenght {0}. Must be at least {1}",
                    new Object[]{data.length, inBufferLen}));
        int outIndex = 0;
        byte[] output = new byte[getBlockSize() * blockCols * blockRows];
        for (int inSubBlockY = 0; inSubBlockY < blockRows; inSubBlockY++)
        {
            for (int inSubBlockX = 0; inSubBlockX < blockCols; inSubBlockX++)
            {
                // calculate common (averaged) chrominance channels
                short avgChr_0 = 0;
                short avgChr_1 = 0;
                short subBlockCount = 0;
                for (int vertIndex = 0; vertIndex < subsampleVert; vertIndex++)
                {
                    for (int horizIndex = 0; horizIndex < subsampleHoriz; horizIndex++)
                    {
                        int blockX = subsampleHoriz * inSubBlockX + horizIndex;
                        int blockY = subsampleVert * inSubBlockY + vertIndex;
                        // Out-of-image positions are left out of both the chroma sums and the
                        // count.
                        if (blockY >= height || blockX >= width)
                        {
                            continue;
                        }

                        subBlockCount++;
                        int pos = supChannelsCount * (blockX + width * blockY);
                        avgChr_0 += data[pos + 1] & 0xFF;
                        avgChr_1 += data[pos + 2] & 0xFF;
                    }
                }

                // A zero count is raised to 1 so that the divisions below cannot throw; the sums
                // are then zero, so zero chroma bytes are written.
                if (subBlockCount == 0)
                {
                    subBlockCount = 1;
                }

                // Division truncates: chroma values 100, 101, 101 and 101 sum to 403 and average
                // to 100.
                avgChr_0 /= subBlockCount;
                avgChr_1 /= subBlockCount;
                // fill
                for (int vertIndex = 0; vertIndex < subsampleVert; vertIndex++)
                {
                    for (int horizIndex = 0; horizIndex < subsampleHoriz; horizIndex++)
                    {
                        int blockX = subsampleHoriz * inSubBlockX + horizIndex;
                        int blockY = subsampleVert * inSubBlockY + vertIndex;
                        int pos = supChannelsCount * (blockX + width * blockY);
                        // Luminance filling
                        output[outIndex] = data[pos];
                        for (int i = 0; i < extraSamples; i++)
                        {
                            // outIndex advances once per pixel, so pixel k's extra sample i lands
                            // at block start + blocksCount + 2 + i*blocksCount + k. Example with
                            // 2x1 factors and one extra sample: the second pixel's extra byte goes
                            // to start+1+4 = start+5, just after Y0 Y1 Cb Cr A0.
                            output[outIndex + (i + 1) * blocksCount + 2] = data[pos + (i + 3)];
                        }
                        // shift to next output pos
                        outIndex++;
                    }
                }
                // filling chroma
                output[outIndex++] = (byte)avgChr_0;
                // After the luma loop, outIndex sits right after the block's luma run, which is
                // where the chroma pair belongs.
                output[outIndex++] = (byte)avgChr_1;
                //shift to filling next samples
                outIndex += extraSamples * blocksCount;
            }
        }

        return output;
    }

    // size of one subsampling block in bytes
    public int getBlockSize()
    {
        // Luma plus one byte per extra sample for each pixel, plus two chroma bytes; 2x2 factors
        // with one extra sample give 4*2+2 = 10.
        return subsampleHoriz * subsampleVert * (1 + extraSamples) + 2;
    }

    public long getBufferSize()
    {
        return (long)blockCols * blockRows * getBlockSize();
    }
}
