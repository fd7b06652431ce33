/*
 * Rebuilds a per-pixel buffer of luma, two chroma bytes and extraSamples further bytes. Its input
 * blocks hold the luma run, then the shared chroma pair, then one run of
 * subsampleHoriz*subsampleVert bytes for each extra sample. The byte-array overload wraps its
 * input and delegates, and the output is allocated through the context that createDecoder sets.
 */
package com.aspose.drawing.internal.subsampling;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

class PredictiveDecoder extends SubsamplingBase implements PixelDecoder
{
    public PredictiveDecoder(TiffTagSet options)
    {
        super(options);
    }

    public PredictiveDecoder(TiffTagSet options, int width, int height)
    {
        super(options, width, height);
    }

    public final ByteStreamCollection decode(byte[] data)
    {
        return decode(new ByteFlatArray(data));
    }

    public final ByteStreamCollection decode(ByteStreamCollection data)
    {
        final int chromaChannelsCount = 2;
        int supChannelsCount = chromaChannelsCount + 1 + extraSamples;
        int blocksCount = subsampleHoriz * subsampleVert;
        int inIndex = 0;
        if ((long)supChannelsCount * width * height > Integer.MAX_VALUE)
            throw new com.aspose.drawing.internal.errors.TiffInvalidStateException(
                "Invalid image size. The decoded image buffer is too large.");
        int bufferLen = supChannelsCount * width * height;
        ByteStreamCollection output = getContext().allocateBuffer(bufferLen);

        for (int inSubBlockY = 0; inSubBlockY < blockRows; inSubBlockY++)
        {
            for (int inSubBlockX = 0; inSubBlockX < blockCols; inSubBlockX++)
            {
                // Chroma is read at fixed offsets from the block start, before inIndex advances
                // through the luma bytes.
                byte blockCb = data.getAt(inIndex + blocksCount);
                byte blockCr = data.getAt(inIndex + blocksCount + 1);
                for (int vertIndex = 0; vertIndex < subsampleVert; vertIndex++)
                {
                    for (int horizIndex = 0; horizIndex < subsampleHoriz; horizIndex++)
                    {
                        int blockX = subsampleHoriz * inSubBlockX + horizIndex;
                        int blockY = subsampleVert * inSubBlockY + vertIndex;
                        int pos = supChannelsCount * (blockX + width * blockY);
                        output.setAt(pos, data.getAt(inIndex));
                        output.setAt(pos + 1, blockCb);
                        output.setAt(pos + 2, blockCr);
                        // filling samples
                        for (int i = 0; i < extraSamples; i++)
                        {
                            // Extra sample i of the current pixel lies past the luma run and
                            // chroma pair, in the i-th run of blocksCount bytes. Example with 2x1
                            // factors and one extra sample: the block is Y0 Y1 Cb Cr A0 A1, and
                            // for the second pixel inIndex is start+1, so its extra byte is read
                            // at start+1+2+2 = start+5.
                            output.setAt(pos + 3 + i, data.getAt(inIndex + (i + 1) * blocksCount + 2));
                        }

                        inIndex++;
                    }
                }

                // inIndex has advanced past the luma only, so this skips the chroma pair and every
                // extra-sample run to reach the next block.
                inIndex += extraSamples * blocksCount + chromaChannelsCount;
            }
        }

        return output;
    }

    public int getBlockSize()
    {
        // Example: 2x2 factors with one extra sample give 4*2+2 = 10 bytes per block.
        return subsampleHoriz * subsampleVert * (1 + extraSamples) + 2;
    }

    public long getBufferSize()
    {
        return (long)blockCols * blockRows * getBlockSize();
    }
}
