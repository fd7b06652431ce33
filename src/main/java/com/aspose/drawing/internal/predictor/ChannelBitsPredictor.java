/*
 * Reverses per-channel differencing on bit-packed pixels whose channels may have any bit width.
 * unpackSamples pulls bits into bitBuffer and cuts out each channel's sample. It scales the sample
 * by that channel's factor and adds it to the channel's running byte sum. When called from predict
 * it writes the sum back over the sample in place through packBits, while accumulate only advances
 * the sums. The sums, the partly consumed bit buffer and the bit offset are fields, so calls
 * within a row continue until reset clears them.
 */
package com.aspose.drawing.internal.predictor;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

import java.util.Arrays;

public class ChannelBitsPredictor extends PredictorBase {
    /**
     * One running sum per channel, which wraps modulo 256 because it is a byte.
     */
    private final byte[] channelSums;
    private final int[] channelBits;
    private final double[] channelScales;
    /**
     * Bits read but not yet assigned to a channel; bitsBuffered counts how many of its low bits
     * are valid.
     */
    private int bitBuffer;
    private int bitsBuffered;
    /**
     * Bit offset inside the current byte where the next read starts, carried between predict
     * calls.
     */
    private int bitPosition;

    public ChannelBitsPredictor(int[] channelBits, double[] channelScales, int imageWidth, int imageHeight, RectangleInt destBounds) {
        super(totalBits(channelBits), imageWidth, imageHeight, destBounds);
        // Every channel needs a scale factor, so the two arrays must match in length.
        if (channelBits.length != channelScales.length)
            throw new ArgumentException("The channelBits and channelConversionFunction lengths are different.");

        this.channelBits = channelBits;
        this.channelScales = channelScales;
        this.channelSums = new byte[channelBits.length];
    }

    /**
     * Only the low 16 bits of each entry count as that channel's width; widths 5, 6 and 5 give 16
     * bits per pixel.
     */
    private static int totalBits(int[] channelBits) {
        int sum = 0;

        for (int i = 0; i < channelBits.length; i++) {
            sum += channelBits[i] & 65535;
        }
        return sum;
    }

    @Override
    protected void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int sourceStride, int pixelCount) {
        for (int i = 0; i < pixelCount; i++) {
            // Handles one pixel per call: the returned cell holds the byte position reached, and
            // bitPosition holds the bit offset within it.
            startPos = unpackSamples(buffer, new int[]{startPos}, bitPosition, 1, true)[0];
        }
        dstIndex[0] += pixelCount;
    }

    @Override
    protected void reset() {
        Arrays.fill(channelSums, (byte) 0);
        bitsBuffered = 0;
        bitBuffer = 0;
        bitPosition = 0;
    }

    @Override
    protected void accumulate(ByteStreamCollection buffer, int startPos, int sourceStride, int pixelCount) {
        unpackSamples(buffer, new int[]{startPos}, sourceStride, pixelCount, false);
    }

    private int[] unpackSamples(ByteStreamCollection buffer, int[] startCell, int startPos, int rowCount, boolean gatherPixels) {
        // Keeps the bits of the current byte from startPos onward, counted from the most
        // significant bit: startPos 3 gives 0x1F.
        int mask = (1 << (8 - startPos)) - 1;
        // Total bits for rowCount pixels, multiplied in long before narrowing.
        int bitsLeft = (int) ((long) rowCount * getBitsPerPixel());
        int[] cell = startCell;

        while (bitsLeft > 0) {
            // the channel index advances only when a sample has been fully decoded
            for (int i = 0; i < channelBits.length; ) {
                int chBits = channelBits[i] & 65535;
                int packedPos = cell[0];
                int packedPosBit = startPos;

                while (bitsBuffered < chBits) {
                    bitBuffer = (bitBuffer << (8 - startPos)) | ((buffer.getAt(cell[0]) & 0xFF) & mask);
                    // Reads the rest of the byte, or what is left of the pixels, which can buffer
                    // more bits than this channel needs; the surplus feeds the next channels.
                    int bitsToRead = MathUtil.min(8 - startPos, bitsLeft);

                    if (startPos + bitsToRead < 8) {
                        // When the read stops before the end of the byte, the unread low bits are
                        // shifted out.
                        bitBuffer = bitBuffer >> (8 - startPos - bitsToRead);
                    }

                    bitsBuffered += bitsToRead;
                    bitsLeft -= bitsToRead;
                    startPos += bitsToRead;

                    if (startPos == 8) {
                        startPos = 0;
                        cell[0] += 1;
                        mask = 255;
                    } else {
                        mask = (1 << (8 - startPos)) - 1;
                    }
                }

                while(true) {
                    if (bitsBuffered < chBits)
                        break;

                    // Takes the top chBits of the valid buffered bits: with 7 bits buffered and a
                    // 3-bit channel, bits 6 to 4.
                    int chValue = (bitBuffer >> (bitsBuffered - chBits)) & ((1 << chBits) - 1);
                    // The scaled sample is added to the previous sum and cast to a byte, so a
                    // scaled value of 3 on a sum of 254 stores 1.
                    byte value = (byte) (TypeHelper.roundToInt(channelScales[i] * chValue + 0.5) + (channelSums[i] & 0xFF));
                    channelSums[i] = value;

                    if (gatherPixels) {
                        // The value overwrites the sample where it was read, tracked by packedPos
                        // and packedPosBit because reading may already have moved ahead.
                        packBits(buffer, packedPos, packedPosBit, chBits, value & 0xFF);
                    }

                    i++;
                    bitsBuffered -= chBits;
                    packedPosBit += chBits;
                    if (packedPosBit > 7) {
                        packedPos += packedPosBit / 8;
                        packedPosBit %= 8;
                    }

                    // After the last channel the for loop ends, and the outer loop starts another
                    // pixel if bits remain.
                    if (i == channelBits.length)
                        break;

                    chBits = channelBits[i] & 65535;
                }
            }
        }

        bitPosition = startPos;
        return cell;
    }

    /**
     * Writes the low count bits of value, high-order bits first, from bitOffset onward and then
     * from bit 0 of each following byte. For example, count 4 at bitOffset 6 fills bits 6-7 and
     * then bits 0-1 of the next byte.
     */
    private void packBits(ByteStreamCollection targetBuffer, int offset, int bitOffset, int count, int value) {
        int bitsRemaining = count;

        while (bitsRemaining > 0) {
            int writeBits = MathUtil.min(bitsRemaining, 8 - bitOffset);
            int mask = ((1 << writeBits) - 1) << bitOffset;
            byte bits = (byte) ((((value >> (bitsRemaining - writeBits)) & ((1 << writeBits) - 1)) & 0xFF) << bitOffset);

            // Clears the target bits first; the next line ORs in the new ones, leaving the other
            // bits of the byte untouched.
            targetBuffer.setAt(offset, (byte) ((((targetBuffer.getAt(offset) & 0xFF) & ((((byte) (mask ^ 0xFF)) & 0xFF))) & 0xFF)));
            targetBuffer.setAt(offset, (byte) (((targetBuffer.getAt(offset) & 0xFF) | (((byte) ((bits & 0xFF) & mask)) & 0xFF)) & 0xFF));

            bitsRemaining -= writeBits;
            bitOffset = 0;
            offset++;
        }
    }
}
