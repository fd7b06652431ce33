/*
 * Rebuilds a full-resolution buffer of three bytes per pixel from packed blocks. Each block holds
 * subsampleHoriz*subsampleVert luma bytes followed by one chroma pair that the block's pixels
 * share. The byte-array overload wraps its input and delegates to the collection overload. That
 * overload allocates its output through the context that SubsamplingBase.createDecoder sets, so
 * the context must be set before decode runs.
 */
package com.aspose.drawing.internal.subsampling;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

class AveragingDecoder extends SubsamplingBase implements PixelDecoder
{
    public AveragingDecoder(TiffTagSet options)
    {
        super(options);
    }

    public AveragingDecoder(TiffTagSet options, int imageWidth, int imageHeight)
    {
        super(options, imageWidth, imageHeight);
    }

    public final ByteStreamCollection decode(byte[] data)
    {
        return decode(new ByteFlatArray(data));
    }

    public final ByteStreamCollection decode(ByteStreamCollection data)
    {
        final int chromaChannelsCount = 2;
        int supChannelsCount = chromaChannelsCount + 1;
        int blocksCount = subsampleHoriz * subsampleVert;
        int inIndex = 0;
        // The product is computed in long so that an oversized image is rejected instead of
        // wrapping to a wrong allocation size.
        if ((long)supChannelsCount * width * height > Integer.MAX_VALUE)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                "Invalid image size. The decoded image buffer is too large.");
        int bufferLen = supChannelsCount * width * height;
        ByteStreamCollection output = getContext().allocateBuffer(bufferLen);

        for (int inSubBlockY = 0; inSubBlockY < blockRows; inSubBlockY++)
        {
            for (int inSubBlockX = 0; inSubBlockX < blockCols; inSubBlockX++)
            {
                // Both chroma bytes sit after the block's luma run, so they are read by offset
                // before inIndex starts moving through the luma. Example with 2x2 factors: a block
                // is Y0 Y1 Y2 Y3 Cb Cr, so Cb is at inIndex+4.
                byte blockCb = data.getAt(inIndex + blocksCount);
                byte blockCr = data.getAt(inIndex + blocksCount + 1);
                for (int vertIndex = 0; vertIndex < subsampleVert; vertIndex++)
                {
                    for (int horizIndex = 0; horizIndex < subsampleHoriz; horizIndex++)
                    {
                        int blockX = subsampleHoriz * inSubBlockX + horizIndex;
                        int blockY = subsampleVert * inSubBlockY + vertIndex;
                        // Three output bytes per pixel. Example with width 4 and 2x2 factors:
                        // block (1,0) with horizIndex 1 and vertIndex 1 gives pixel (3,1) and pos
                        // 3*(3+4) = 21.
                        int pos = supChannelsCount * (blockX + width * blockY);
                        output.setAt(pos, data.getAt(inIndex++));
                        output.setAt(pos + 1, blockCb);
                        output.setAt(pos + 2, blockCr);
                    }
                }

                // inIndex has passed the luma only, so this skips the chroma pair to land on the
                // next block's first luma byte.
                inIndex += chromaChannelsCount;
            }
        }

        return output;
    }

    public int getBlockSize()
    {
        return subsampleHoriz * subsampleVert + 2;
    }

    public long getBufferSize()
    {
        return (long)blockCols * blockRows * getBlockSize();
    }
}
