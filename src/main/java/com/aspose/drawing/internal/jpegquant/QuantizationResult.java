/*
 * Holds, per color component number, three parallel arrays: quantization indexes, quantized values
 * and distortions, each in its own IntKeyedList. set fills them, or create wraps existing lists.
 * Accessors return or sum one component's array and throw JpegDataException for a component number
 * outside the stored count. copy deep-clones the whole result through ObjectCloner. computePsnr
 * turns a distortion array and a peak value into a PSNR figure.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.geometry2.ObjectCloner;
import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.jpegmath.CoefficientUtils;
import com.aspose.drawing.internal.keyedcollections.IntKeyedList;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public class QuantizationResult {
    public QuantizationResult() {
        this.indexes = new IntKeyedList<int[]>();
        this.quantized = new IntKeyedList<int[]>();
        this.distortions = new IntKeyedList<double[]>();
    }

    private QuantizationResult(IntKeyedList<int[]> indexes, IntKeyedList<int[]> quantized, IntKeyedList<double[]> distortions) {
        this.indexes = indexes;
        this.quantized = quantized;
        this.distortions = distortions;
    }

    public static QuantizationResult create(IntKeyedList<int[]> indexes, IntKeyedList<int[]> quantized, IntKeyedList<double[]> distortions) {
        return new QuantizationResult(indexes, quantized, distortions);
    }

    /**
     * PSNR is 20 * log10(max) - 10 * log10(sum of distortions). For example, max 255 and a sum of
     * 65.025 give 48.13 - 18.13 = 30.0. A non-positive max or sum is rejected because its
     * logarithm is undefined.
     */
    public static double computePsnr(double[] distortions, int max) {
        if (max <= 0) {
            throw new JpegDataException("Maximum sample coefficient should be positive");
        }

        double sigma = CoefficientUtils.sum(distortions);
        if (sigma <= 0) {
            throw new JpegDataException("Total error should be positive to calculate PSNR");
        }

        return 20 * MathUtil.log10(max) - 10 * MathUtil.log10(sigma);
    }

    // per color component
    private final IntKeyedList<int[]> indexes;

    // per color component
    private final IntKeyedList<int[]> quantized;

    // per color component
    private final IntKeyedList<double[]> distortions;

    public int count() {
        // Counts entries in the index list only.
        return this.indexes.size();
    }

    public QuantizationResult copy() {
        return (QuantizationResult) ObjectCloner.deepCopy(this);
    }

    /**
     * Sums the component's quantized entries and divides by divisor, which must be positive.
     */
    public double getBpp(int componentNo, int divisor) {
        if (divisor <= 0) {
            throw new JpegDataException("BPP scale coefficient should be positive");
        }

        if (componentNo >= 0 && componentNo < this.quantized.size()) {
            return CoefficientUtils.sum(this.quantized.get(componentNo)) / divisor;
        }

        throw new JpegDataException("Color component number is out of range");
    }

    public double getDistortion(int componentNo) {
        if (componentNo >= 0 && componentNo < this.distortions.size()) {
            return CoefficientUtils.sum(this.distortions.get(componentNo));
        } else {
            throw new JpegDataException("Color component number is out of range");
        }
    }

    public int[] getIndexes(int componentNo) {
        if (componentNo >= 0 && componentNo < this.indexes.size()) {
            return this.indexes.get(componentNo);
        } else {
            throw new JpegDataException("Color component number is out of range");
        }
    }

    /**
     * The byte is read unsigned as a component number, so it cannot be negative. Each index is
     * narrowed to a byte, keeping its low 8 bits.
     */
    public byte[] getIndexBytes(byte i) {
        int componentCount = i & 0xFF;
        if (componentCount >= this.indexes.size()) {
            throw new JpegDataException("Color component number is out of range");
        }

        int[] ints = this.indexes.get(componentCount);
        byte[] result = new byte[ints.length];

        for (int j = 0; j < result.length; j++) {
            result[j] = (byte) ints[j];
        }

        return result;
    }

    /**
     * Writes all three arrays under the same component number, so the lists stay aligned for the
     * accessors.
     */
    public void set(int componentNo, int[] indexes, int[] quantized, double[] distortions) {
        this.indexes.set(componentNo, indexes);
        this.quantized.set(componentNo, quantized);
        this.distortions.set(componentNo, distortions);
    }
}
