/*
 * Averages each 2x2 group of a block into one sample, halving both dimensions. The sum is
 * truncated by the shift, so {1,2,3,4} gives 10>>2=2.
 */
package com.aspose.drawing.internal.jpeg;

public class PlainAveragingDownsampler implements Downsampler {
    @Override
    public short[][] downsample(short[][] block) {
        short[][] dest = new short[block.length / 2][];
        for (int i = 0, dy = 0; dy < block.length / 2; i += 2, dy++) {
            // Rows are sized from block.length, so the block must be square. With an odd length,
            // the last row and column are dropped.
            dest[dy] = new short[block.length / 2];
            for (int j = 0, dx = 0; dx < block.length / 2; j += 2, dx++) {
                short d0 = block[i][j];
                short d1 = block[i][j + 1];
                short d2 = block[i + 1][j];
                short d3 = block[i + 1][j + 1];

                // equ to dest[dy][dx] = (d0 + d1 + d2 + d3) / 4;
                dest[dy][dx] = (short) ((d0 + d1 + d2 + d3) >> 2);
            }
        }
        return dest;
    }
}
