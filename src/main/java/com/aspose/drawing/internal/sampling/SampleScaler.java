package com.aspose.drawing.internal.sampling;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.layout.TileCodec;

/**
 * Reads one pixel per call from a packed TIFF row: one sample for each entry of bitsPerSample,
 * most significant bit first, and scales each sample by its factor to a byte (255 / (2^bits - 1)
 * brings any depth to 0..255; a factor of 1 keeps palette indexes). The bit phase within the
 * current byte is kept between calls and goes back to 0 at each row start.
 */
public class SampleScaler implements TileCodec
{
    /**
     * The BitsPerSample tag, which sets the layout this codec reads.
     */
    private static final int BITS_PER_SAMPLE_TAG = 258;

    private final int[] bitsPerSample;
    private final double[] factors;
    private final int bitsPerPixel;
    private int bitPhase;

    /**
     * @param bitsPerSample the bits of each sample of a pixel, in stored order
     * @param factors the scale factor of each sample
     */
    public SampleScaler(int[] bitsPerSample, double[] factors)
    {
        this.bitsPerSample = bitsPerSample;
        this.factors = factors;
        int total = 0;
        for (int bits : bitsPerSample)
            total += bits & 65535;
        this.bitsPerPixel = total;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int[] getTagIds()
    {
        return new int[] { BITS_PER_SAMPLE_TAG };
    }

    /**
     * Reads the pixel that starts at byte position[0] and the current bit phase, and moves
     * position[0] past the whole bytes used.
     *
     * @return the scaled samples, one byte each
     */
    @Override
    public byte[] encodeTile(ByteStreamCollection data, int[] position)
    {
        byte[] samples = new byte[this.bitsPerSample.length];
        int offset = position[0];
        int phase = this.bitPhase;

        for (int i = 0; i < samples.length; i++)
        {
            int bits = this.bitsPerSample[i] & 65535;
            long value = 0;
            int remaining = bits;

            while (remaining > 0)
            {
                int available = 8 - phase;
                int taken = Math.min(available, remaining);
                int current = data.getAt(offset) & 255;
                value = (value << taken) | ((current >> (available - taken)) & ((1 << taken) - 1));
                remaining -= taken;
                phase += taken;
                if (phase == 8)
                {
                    phase = 0;
                    offset++;
                }
            }

            value = decodeSample(i, value, bits);
            samples[i] = (byte) (long) (value * this.factors[i] + 0.5);
        }

        position[0] = offset;
        this.bitPhase = phase;
        return samples;
    }

    /**
     * Skips count pixels that start at byte offset and bit bitOffset (pixels left out by the
     * clip), so the bit phase stays in step with the row.
     */
    @Override
    public void writeTile(ByteStreamCollection data, int offset, int bitOffset, int count)
    {
        this.bitPhase = (int) ((bitOffset + (long) count * this.bitsPerPixel) % 8);
    }

    /**
     * Called at each row start: rows begin on a byte boundary.
     */
    @Override
    public void reset()
    {
        this.bitPhase = 0;
    }

    /**
     * Sets the bit phase within the current byte.
     */
    protected final void setBitPhase(int value)
    {
        this.bitPhase = value;
    }

    /**
     * Turns a stored sample into its value; stored samples are the values themselves here.
     *
     * @param index the sample's index within the pixel
     * @param value the stored sample
     * @param bits the sample's bit count
     */
    protected long decodeSample(int index, long value, int bits)
    {
        return value;
    }
}
