package com.aspose.drawing.internal.sampling;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;

/**
 * The {@link SampleScaler} of rows stored with horizontal differencing (TIFF predictor 2, which
 * TiffImageInfo carries as predictor): each stored sample is the difference from the
 * same sample of the pixel before it in the row, modulo 2^bits. The running values go back to 0
 * at each row start; skipped pixels are still summed so the values stay in step.
 */
public class PlanarSampleScaler extends SampleScaler
{
    private final long[] previous;

    /**
     * @param bitsPerSample the bits of each sample of a pixel, in stored order
     * @param factors the scale factor of each sample
     */
    public PlanarSampleScaler(int[] bitsPerSample, double[] factors)
    {
        super(bitsPerSample, factors);
        this.previous = new long[bitsPerSample.length];
    }

    /**
     * Skips count pixels from byte offset and bit bitOffset, adding their differences.
     */
    @Override
    public void writeTile(ByteStreamCollection data, int offset, int bitOffset, int count)
    {
        setBitPhase(bitOffset);
        int[] position = { offset };
        for (int i = 0; i < count; i++)
            encodeTile(data, position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset()
    {
        super.reset();
        for (int i = 0; i < this.previous.length; i++)
            this.previous[i] = 0;
    }

    /**
     * Adds the stored difference to the sample of the previous pixel.
     */
    @Override
    protected long decodeSample(int index, long value, int bits)
    {
        long mask = bits >= 64 ? -1L : (1L << bits) - 1;
        long result = (this.previous[index] + value) & mask;
        this.previous[index] = result;
        return result;
    }
}
