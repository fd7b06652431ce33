/*
 * Routes sample blocks to one BlockStatistics per component index, creating each on first use, and
 * holds the expected sample count and weight that rate and distortion building read later.
 * isComplete compares each component's per-position totals with that count, so the count must be
 * set first; a component that never received samples is still null and makes isComplete fail.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.uri.StringFormatter;

public class ComponentStatistics {
    private final int componentCount;
    private final BlockStatistics[] components;
    private final int blockSize;
    /**
     * Samples each position must have received; bucket totals are also checked against it when
     * rates are built.
     */
    private int sampleCount;
    private int weight;

    public ComponentStatistics(int blockSize, int componentCount) {
        this.components = new BlockStatistics[componentCount];
        this.blockSize = blockSize;
        this.componentCount = componentCount;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getBlockSize() {
        return blockSize;
    }

    /**
     * Only the upper end is checked; a component without samples comes back as null.
     */
    public BlockStatistics component(int componentIx) {
        if (componentIx >= components.length) {
            throw new IndexOutOfRangeException(StringFormatter.format("Component index {0} exceeds range",
                    new Object[]{componentIx}));
        }
        return components[componentIx];
    }

    public void addSamples(int componentIx, int[] samples) {
        if (components[componentIx] == null) {
            components[componentIx] = new BlockStatistics(blockSize, componentIx);
        }
        // Reads exactly blockSize entries and ignores any beyond them.
        for (int pix = 0; pix < blockSize; pix++) {
            components[componentIx].addValue(samples[pix], pix);
        }
    }

    public void addSamples(int componentIx, double[] samples) {
        if (components[componentIx] == null) {
            components[componentIx] = new BlockStatistics(blockSize, componentIx);
        }
        for (int pix = 0; pix < blockSize; pix++) {
            components[componentIx].addValue(samples[pix], pix);
        }
    }

    public void addSamples(int componentIx, double[][] samples) {
        if (components[componentIx] == null) {
            components[componentIx] = new BlockStatistics(blockSize, componentIx);
        }
        // Walks columns first: in an 8 by 8 array samples[y][x] lands at position x * 8 + y, so
        // the block is stored transposed, and rows times columns values are read regardless of
        // blockSize.
        int pix = 0;
        for (int x = 0; x < samples[0].length; x++) {
            for (int y = 0; y < samples.length; y++) {
                components[componentIx].addValue(samples[y][x], pix++);
            }
        }
    }

    public boolean isComplete() {
        for (int cix = 0; cix < componentCount; ++cix) {
            if (!components[cix].hasCount(sampleCount)) {
                return false;
            }
        }
        return true;
    }
}
