package com.aspose.drawing.internal.jpeg;

public class RoundingFilter1D implements Filter1D {

    @Override
    public final void filter(short[] data, int offset, int len, int stride) {
        /* The downsampling implementation goes block by block, performing downsampling 2x2 -> 1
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
                // Works in place: the write index midBlockX never passes the read index i, so no
                // unread sample is overwritten.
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
        // Output row b overwrites source row 2b, which is already consumed. An odd last row and
        // any tail shorter than stride stay as they are.
        for (int b = 0; b < halfBlocks; b++) {
            int round = 1;
            for (int x = 0; x < halfStride; x++, round ^= 3) {
                // E.g. 107,108 over 109,110: sums 215 and 219. Round 1 gives 435 >> 2 = 108; round
                // 2 gives 109.
                data[dstBlockOffset + x] = (short) ((data[srcBlockOffset + x] + data[srcBlockOffset + stride + x] + round) >> 2);
            }
            dstBlockOffset += stride;
            srcBlockOffset += stride << 1;
        }
    }
}
