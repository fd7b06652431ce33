/*
 * Stores a table of integer distortions, with one row per block position and one column per
 * quantization index. setValue divides each distortion by 64, multiplies by scale, truncates, and
 * places it at the column from CoefficientUtils.toIndex. getValuesFor picks one entry per position
 * for a given quantization table. getCachedDistortion returns SymbolEntropy bits from a
 * per-instance cache, indexed by occurrence count and valid only for the totalBlocks seen on its
 * first call.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.jpegmath.CoefficientUtils;
import com.aspose.drawing.internal.quantization.MatrixBase;

public class IntegerDistortionMatrix extends MatrixBase {
    public IntegerDistortionMatrix(int blockSize, int maxQuantization, int scale) {
        values = new int[blockSize][];

        for (int i = 0; i < blockSize; i++) {
            getValues()[i] = new int[maxQuantization];
        }

        this.blockSize = blockSize;
        this.maxQuantization = maxQuantization;
        this.scale = scale;
    }

    private final int maxQuantization;
    private final int scale;

    public int[][] getValues() {
        return values;
    }

    private final int[][] values;

    public int getMax() {
        int ret = 0;
        int[][] allValues = getValues();
        for (int[] row : allValues) {
            for (int col = 0; col < allValues[0].length; col++) {
                if (row[col] > ret) {
                    ret = row[col];
                }
            }
        }

        return ret;
    }

    public int getSum() {
        int ret = 0;
        int[][] allValues = getValues();
        for (int[] row : allValues) {
            for (int col = 0; col < allValues[0].length; col++) {
                ret += row[col];
            }
        }

        return ret;
    }

    public int getBlockSize() {
        return blockSize;
    }

    private final int blockSize;

    public void setValue(int pixelInBlockCount, int quantizationStep, double distortion) {
        if (pixelInBlockCount > blockSize) {
            throw new IndexOutOfRangeException("Pixel number exceeds block size");
        }

        if (quantizationStep > maxQuantization) {
            throw new IndexOutOfRangeException("Quantization value exceeds configured maximum");
        }

        // For example, distortion 128 with scale 1000 stores (128 / 64) * 1000 = 2000.
        getValues()[pixelInBlockCount][CoefficientUtils.toIndex(quantizationStep)] = (int) ((distortion / 64) * scale);
    }

    private double[] cache;
    private static final int cacheSize = 5000;

    public double getCachedDistortion(int occurrences, int totalBlocks) {
        // cache[0] records the totalBlocks of the first call, and slot occurrences + 1 holds that
        // entropy. For example, 10 occurrences use slot 11.
        if (this.cache == null) {
            this.cache = new double[cacheSize];
            this.cache[0] = totalBlocks;
        }

        SymbolEntropy entropy = new SymbolEntropy(occurrences, totalBlocks);

        double result = 0;
        // The cache is used only when the slot exists and totalBlocks matches the recorded one. A
        // cached value of 0 looks like an empty slot and is recomputed.
        boolean useCache = (this.cache.length > (occurrences + 1)) && ((int) this.cache[0]) == totalBlocks;
        if (useCache) {
            result = this.cache[occurrences + 1];
        }

        if (result == 0) {
            result = entropy.entropy();
            if (useCache) {
                this.cache[occurrences + 1] = result;
            }
        }

        return result;
    }

    public int[] getValuesFor(int[] encoding) {
        int[] values = new int[encoding.length];
        int[][] iValues = getValues();

        for (int k = 0; k < encoding.length; k++) {
            int encodedVal = CoefficientUtils.toIndex(encoding[k]);
            // Positions past blockSize, or steps whose index is not below maxQuantization, stay 0.
            if ((k < blockSize) && (encodedVal < maxQuantization)) {
                values[k] = iValues[k][encodedVal];
            }
        }

        return values;
    }
}
