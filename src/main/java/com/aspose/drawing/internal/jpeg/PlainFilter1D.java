package com.aspose.drawing.internal.jpeg;

public class PlainFilter1D implements Filter1D {

    @Override
    public final void filter(short[] data, int offset, int len, int stride) {
        /* The plain downsampling implementation goes block by block, performing downsampling 2x2 -> 1
         */
        int blocks = len / stride;
        int halfStride = stride >> 1;
        int halfBlocks = blocks >> 1;

        /* The downsampling starts with averaging pairs of values eg. 107,108 -> 215.
         * It is done on the whole array, no matter what are the block boundaries.
         */
        int blockOffset = offset;
        for (int block = 0; block < blocks; block++) {
            for (int midBlockX = 0, i = 0; midBlockX < halfStride; midBlockX++, i += 2) {
                // Works in place: midBlockX never passes i, so no unread sample is overwritten.
                data[blockOffset + midBlockX] = (short) (data[blockOffset + i] + data[blockOffset + i + 1]);
            }
            blockOffset += stride;
        }

        /*
         * The second step uses previously computen pair averages and averages them to
         * get final downsampling value.
         */
        int dstBlockOffset = offset;
        int srcBlockOffset = offset;
        for (int b = 0; b < halfBlocks; b++) {
            for (int x = 0; x < halfStride; x++) {
                // Floors the mean of four: 215 + 219 = 434, and >> 2 gives 108. Results fill only
                // the first halfStride entries of the first halfBlocks rows.
                data[dstBlockOffset + x] = (short) ((data[srcBlockOffset + x] + data[srcBlockOffset + stride + x]) >> 2);
            }
            dstBlockOffset += stride;
            srcBlockOffset += stride << 1;
        }
    }
}
