/*
 * Packs an interleaved image of three bytes per pixel into subsampled blocks. Every pixel's first
 * byte is copied as luma, and the block's two chroma channels are replaced by their integer
 * averages, giving the layout AveragingDecoder reads. Blocks are visited row by row, and so are
 * the pixels inside each block, while outIndex only moves forward, so the output holds
 * blockCols*blockRows*getBlockSize() bytes.
 */
package com.aspose.drawing.internal.subsampling;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.StringFormatter;

public class AveragingEncoder extends SubsamplingBase implements PixelEncoder
{
    public AveragingEncoder(TiffTagSet options)
    {
        super(options);
    }

    public AveragingEncoder(TiffTagSet options, int imageWidth, int imageHeight)
    {
        super(options, imageWidth, imageHeight);
    }

    public byte[] encode(byte[] data)
    {
        final int chromaChannelsCount = 2;
        int supChannelsCount = chromaChannelsCount + 1;
        // Checked in long before the int length is formed, so a huge width*height cannot wrap into
        // a small or negative expected length.
        if ((long)width * height * supChannelsCount > Integer.MAX_VALUE)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format("Invalid image size {0}x{1}.", new Object[]{width, height}));
        int bufferLen = width * height * supChannelsCount;
        if (data == null)
            throw new ArgumentNullException("data");
        // Only a minimum length is enforced; extra trailing bytes in data are ignored.
        if (data.length < bufferLen)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                StringFormatter.format("Invalid data buffer lenght {0}. Must be at least {1}",
                    new Object[]{data.length, bufferLen}));
        int outIndex = 0;
        byte[] output = new byte[getBlockSize() * blockCols * blockRows];
        for (int inSubBlockY = 0; inSubBlockY < blockRows; inSubBlockY++)
        {
            for (int inSubBlockX = 0; inSubBlockX < blockCols; inSubBlockX++)
            {
                // calculate common (averaged) chrominance channels
                int avgChroma0 = 0;
                int avgChroma1 = 0;
                int blocksCount = 0;
                // parts filling
                for (int vertIndex = 0; vertIndex < subsampleVert; vertIndex++)
                {
                    int blockY = subsampleVert * inSubBlockY + vertIndex;
                    // Pixels past the image edge are left out of both the luma copy and the chroma
                    // average.
                    if (blockY >= height)
                    {
                        break;
                    }

                    for (int horizIndex = 0; horizIndex < subsampleHoriz; horizIndex++)
                    {
                        int blockX = subsampleHoriz * inSubBlockX + horizIndex;
                        if (blockX >= width)
                        {
                            break;
                        }

                        int pos = supChannelsCount * (blockX + width * blockY);
                        // Luminance filling
                        output[outIndex++] = data[pos];
                        // Masking with 0xFF reads each byte as 0..255, so negative Java bytes do
                        // not skew the sum.
                        avgChroma0 += data[pos + 1] & 0xFF;
                        avgChroma1 += data[pos + 2] & 0xFF;
                        blocksCount++;
                    }
                }

                //filling chroma
                if (blocksCount != 0)
                {
                    // Integer division truncates: chroma values 10, 20, 30 and 41 in a 2x2 block
                    // sum to 101 and store 25.
                    output[outIndex++] = (byte)(avgChroma0 / blocksCount);
                    output[outIndex++] = (byte)(avgChroma1 / blocksCount);
                }
                else
                {
                    // With no pixels counted, both sums are still zero, so two zero bytes are
                    // written and every block keeps the same size.
                    output[outIndex++] = (byte)avgChroma0;
                    output[outIndex++] = (byte)avgChroma1;
                }
            }
        }

        return output;
    }

    // size of one subsampling block in bytes
    public int getBlockSize()
    {
        // One luma byte per pixel of the block plus two chroma bytes; 2x2 factors give 6.
        return subsampleHoriz * subsampleVert + 2;
    }

    public long getBufferSize()
    {
        // Long arithmetic keeps the total from overflowing. Example: a 4x2 image with 2x2 factors
        // has 2x1 blocks of 6 bytes, 12 bytes in all.
        return (long)blockCols * blockRows * getBlockSize();
    }
}
