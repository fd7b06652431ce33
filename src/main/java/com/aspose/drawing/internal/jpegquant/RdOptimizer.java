/*
 * Chooses one coefficient per block position so that summed discretized distortion is lowest for a
 * reachable total rate, by dynamic programming over positions and accumulated rate.
 * costs[row][rate] holds the lowest distortion reaching exactly that rate over rows 0 to row, and
 * choices the coefficient value behind it; search fills both row by row and picks a final rate,
 * and backtrack walks choices back from it. The tables are prepared only in the constructor, so a
 * second search on one instance starts from the earlier results.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.tiff6.DrawingSettings2;
import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.numerics.ArrayUtils;
import com.aspose.drawing.internal.numerics.CoefficientUtils;

public class RdOptimizer {
    private static final int INFINITE = Integer.MAX_VALUE;

    // Lowest accumulated distortion per coefficient row and accumulated rate
    private final int[][] costs;
    // Coefficient value chosen to reach the cost above
    private final int[][] choices;
    private final DrawingSettings2 settings;
    private final int blockCount;
    private final int maxIndex;

    public RdOptimizer(int blockCount, int maxIndex, DrawingSettings2 settings) {
        this.blockCount = blockCount;
        this.maxIndex = maxIndex;
        costs = new int[blockCount][];
        for (int idx = 0; idx < blockCount; idx++) {
            costs[idx] = new int[maxIndex + 1];
        }
        // Unreached states hold INFINITE, which search skips and any real cost replaces.
        ArrayUtils.fill(costs, INFINITE);
        choices = new int[blockCount][];
        for (int idx = 0; idx < blockCount; idx++) {
            choices[idx] = new int[maxIndex + 1];
        }
        this.settings = settings;
    }

    public int search(IntegerDistortionMatrix rates, DistortionMatrix distortions, int[][] coeffsBounds) {
        int rate;
        int cost;

        int[][] coeffsRates = rates.getValues();
        int[][] coeffsDist = distortions.discretize();

        initFirstRow(coeffsRates, coeffsDist, coeffsBounds);

        int maxrate = maxIndex;
        int rows = coeffsDist.length;
        int maxCoeff = settings.getMaxSize();
        int[] indices = new int[maxCoeff];
        for (int cix = 0; cix < maxCoeff; cix++) {
            indices[cix] = CoefficientUtils.toValue(cix, maxCoeff);
        }

        for (int coeff = 1; coeff < rows; ++coeff) {
            final int first = CoefficientUtils.toIndex(coeffsBounds[0][coeff]);
            final int last = CoefficientUtils.toIndex(coeffsBounds[1][coeff]);
            // Extends only states reached in the previous row; a state is replaced only by a
            // strictly lower cost, so ties keep the earlier previous rate and column. Example:
            // rate 10 at cost 50 plus a column with rate 3 and distortion 7 offers cost 57 at rate
            // 13.
            for (int prate = 0; prate <= maxrate; ++prate) {
                if (costs[coeff - 1][prate] == INFINITE) {
                    continue;
                }
                for (int c = first; c <= last; ++c) {
                    rate = prate + coeffsRates[coeff][c];
                    if (rate > maxrate) {
                        continue;
                    }
                    cost = coeffsDist[coeff][c] + costs[coeff - 1][prate];
                    if (cost < costs[coeff][rate]) {
                        costs[coeff][rate] = cost;
                        choices[coeff][rate] = indices[c];
                    }
                }
            }
        }
        return findLastIndex(rates, maxrate);
    }

    private int findLastIndex(IntegerDistortionMatrix rates, int last) {
        int[] choices;
        int choiceIx = this.choices.length - 1;
        // Scans the last row down from the full budget and accepts the first rate with a recorded
        // choice whose rebuilt coefficients sum within the budget; rate 0 is never accepted.
        while (last > 0) {
            if (this.choices[choiceIx][last] > 0) {
                choices = this.backtrack(last, rates);
                if (choices != null && com.aspose.drawing.internal.jpegmath.CoefficientUtils.sum(rates.getValuesFor(choices)) <= maxIndex) {
                    break;
                }
            }
            --last;
        }
        if (last <= 0) {
            throw new JpegDataException("Optimization fault - nothing was optimized");
        }
        return last;
    }

    public int[] backtrack(int index, IntegerDistortionMatrix rates) {
        if (index < 0) {
            return null;
        }
        int[] vector = new int[blockCount];
        int target = index;
        for (int coeff = blockCount - 1; coeff >= 0; --coeff) {
            if (target >= 0 && target <= maxIndex) {
                // A choice that is not positive counts as unrecorded, so the getMajorVersion
                // value, also the lower coefficient bound, is used; once target leaves the 0 to
                // maxIndex range the entry stays 0. Subtracting each row's rate below gives the
                // rate the previous row must have reached.
                vector[coeff] = (choices[coeff][target] > 0) ? choices[coeff][target] : settings.getMajorVersion();
            }
            target -= rates.getValues()[coeff][CoefficientUtils.toIndex(vector[coeff])];
        }
        return vector;
    }

    private void initFirstRow(int[][] coeffsRates, int[][] coeffsDist, int[][] coeffsBounds) {
        for (int cix = CoefficientUtils.toIndex(coeffsBounds[0][0]); cix <= CoefficientUtils.toIndex(coeffsBounds[1][0]); ++cix) {
            // Seeds row 0 directly: each in-budget column claims its own rate unless an earlier
            // column already reached that rate with lower or equal distortion.
            if (coeffsRates[0][cix] <= maxIndex) {
                if (coeffsDist[0][cix] < costs[0][coeffsRates[0][cix]]) {
                    costs[0][coeffsRates[0][cix]] = coeffsDist[0][cix];
                    choices[0][coeffsRates[0][cix]] = CoefficientUtils.toValue(cix, settings.getMaxSize());
                }
            }
        }
    }
}
