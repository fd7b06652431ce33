/*
 * Averages each 2x2 group of a square block into one sample, adding a small rounding bias before
 * the shift.
 */
package com.aspose.drawing.internal.jpeg;

public class RoundingAveragingDownsampler implements Downsampler {
    @Override
    public short[][] downsample(short[][] block) {
        short[][] dest = new short[block.length / 2][];
        for (int i = 0, dy = 0; dy < block.length / 2; i += 2, dy++) {
            dest[dy] = new short[block.length / 2];
            // The bias restarts at 1 on each row and flips through XOR with 3. With a sum of 10,
            // column 0 gives (10+1)>>2=2 and column 1 gives (10+2)>>2=3.
            int round = 1;
            for (int j = 0, dx = 0; dx < block.length / 2; j += 2, dx++, round ^= 3) {
                short d0 = block[i][j];
                short d1 = block[i][j + 1];
                short d2 = block[i + 1][j];
                short d3 = block[i + 1][j + 1];

                // the rounding bias alternates between 1 and 2 along each row
                dest[dy][dx] = (short) ((d0 + d1 + d2 + d3 + round) >> 2);
            }
        }
        return dest;
    }
}
