/*
 * Holds a table of squared errors as doubles, with one row per block position and one column per
 * quantization index. setValue fills it, dividing each value by a divisor and mapping the step to
 * a column through CoefficientUtils.toIndex. getValuesFor reads one entry per position for a given
 * quantization table, and getMax and getSum summarize the whole table. discretize turns the table
 * into integers by trying scale factors from 5000 downward until every scaled entry fits a
 * non-negative int.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.jpegmath.CoefficientUtils;

public class DistortionMatrix {
    public DistortionMatrix(int blockCount, int maxQuantization)
    // resulting table which contains an array with distortion matrix for block with
	// different quantizations {v}={m(img[i])-m(compressed[i])}^2
	{
        // Every cell starts at zero until setValue writes it.
        values = new double[blockCount][];

        for (int i = 0; i < blockCount; i++) {
            getValues()[i] = new double[maxQuantization];
        }

        this.blockCount = blockCount;
        this.maxQuantization = maxQuantization;
    }

    public static double quantizationError(double image, int div, int quanta, int quant) {
        // The value is rebuilt as quant * (div / div2) with div2 = 2 * quant, and the squared
        // error is weighted by quanta. For example, image 10, div 40, quanta 2 and quant 4 give 40
        // / 8 = 5, dequantized 20, error -10, and a result of 200.
        int div2 = quant << 1;
        double dequantized = quant * (div / div2);
        double error = image - dequantized;
        return quanta * error * error;
    }

    private final int blockCount;
    private final int maxQuantization;

    public double[][] getValues() {
        return values;
    }

    private final double[][] values;

    public double getMax() {
        // Starts at 0, so a table with no positive entry returns 0; the column count is taken from
        // the first row.
        double ret = 0;
        double[][] allValues = getValues();
        for (double[] row : allValues) {
            for (int col = 0; col < allValues[0].length; col++) {
                if (row[col] > ret) {
                    ret = row[col];
                }
            }
        }

        return ret;
    }

    public double getSum() {
        double ret = 0;
        double[][] allValues = getValues();
        for (double[] row : allValues) {
            for (int col = 0; col < allValues[0].length; col++) {
                ret += row[col];
            }
        }

        return ret;
    }

    public void setValue(int pixelNo, int quantization, double value, int divisor)
    // setting the array's value {v}={m(img[pixel_i])-m(compressed[pixel_i])}^2
	{
        if (pixelNo > blockCount) {
            throw new IndexOutOfRangeException("Pixel number exceeds block size");
        }

        if (quantization > maxQuantization) {
            throw new IndexOutOfRangeException("Quantization value exceeds configured maximum");
        }

        // The column is the index toIndex gives for the step, not the raw step itself.
        values[pixelNo][CoefficientUtils.toIndex(quantization)] = value / divisor;
    }

    public double[] getValuesFor(int[] encoding)
    // gets quantized errors values based on Q-table array, param encoding Q (quantization step values for 8*8) elements table.
	{
        double[] values = new double[encoding.length];
        for (int k = 0; k < encoding.length; k++) {
            int encodedVal = CoefficientUtils.toIndex(encoding[k]);
            // Positions past blockCount, or steps whose index is not below maxQuantization, stay 0
            // in the result.
            if ((k < blockCount) && (encodedVal < maxQuantization)) {
                values[k] = getValues()[k][encodedVal];
            }
        }

        return values;
    }

    public int[][] discretize() {
        int denom = 5000;
        int[][] iValues = new int[blockCount][];
        for (int i = 0; i < blockCount; i++) {
            iValues[i] = new int[maxQuantization];
        }

        // retry with smaller scales until all values fit
        while (true) {
            // The one-element holder lets tryDiscretize write into iValues.
            final int[][][] holder = {iValues};
            boolean succeeded = tryDiscretize(holder, denom);
            iValues = holder[0];
            if (succeeded) {
                return iValues;
            }

            // Tries scales 5000, 4000, 3000, 2000 and 1000, then 0, which tryDiscretize treats as
            // 1; failing that, it throws.
            denom -= 1000;
            if (denom < 0) {
                throw new JpegDataException("Distortions discretization error");
            }
        }
    }

    private boolean tryDiscretize(int[][][] iValues, int denom) {
        if (denom == 0) {
            denom = 1;
        }

        for (int i = 0; i < blockCount; i++) {
            for (int j = 0; j < maxQuantization; j++) {
                double scaled = getValues()[i][j] * denom;
                // The cast truncates toward zero.
                int intermediate = (int) scaled;
                // A negative or out-of-range scaled value fails this scale. A failed attempt may
                // leave the target partly filled.
                if (intermediate < 0 || scaled > Integer.MAX_VALUE) {
                    return false;
                }

                iValues[0][i][j] = intermediate;
            }
        }

        return true;
    }
}
