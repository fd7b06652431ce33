/*
 * Inverts bit-packed samples of any per-channel bit width in place, replacing each n-bit sample v
 * with 2^n - 1 - v. unpackBits gathers just enough bits for each channel into bitBuffer and
 * extracts the sample. packBits then writes the inverted value back over the bits it came from.
 * The partly consumed buffer and the bit offset are fields, so successive predict calls continue
 * where the last one stopped until reset clears them.
 */
package com.aspose.drawing.internal.predictor;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class PackedBitsPredictor extends PredictorBase {
    private final int[] channelBits;
    private int bitBuffer;
    private int bitsBuffered;
    private int bitPosition;

    public PackedBitsPredictor(int[] channelBits, int imageWidth, int imageHeight, RectangleInt destRect) {
        // Only the low 16 bits of each entry count as a channel width, and their total is the
        // pixel size in bits.
        super(totalBits(channelBits), imageWidth, imageHeight, destRect);
        this.channelBits = channelBits;
    }

    private static int totalBits(int[] channelBits) {
        int totalBits = 0;
        for (int i = 0; i < channelBits.length; i++) {
            totalBits += channelBits[i] & 65535;
        }
        return totalBits;
    }

    @Override
    protected void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int sourceStride, int pixelCount) {
        for (int i = 0; i < pixelCount; i++) {
            // Handles one pixel per call: the byte position comes back in the cell, and the bit
            // offset is kept in bitPosition.
            startPos = unpackBits(buffer, new int[]{startPos}, bitPosition, 1)[0];
        }
        dstIndex[0] += pixelCount;
    }

    @Override
    protected void reset() {
        bitsBuffered = 0;
        bitBuffer = 0;
        bitPosition = 0;
    }

    private int[] unpackBits(ByteStreamCollection buffer, int[] startCell, int startPos, int rowCount) {
        int[] cell = startCell;
        // Bits for rowCount pixels, multiplied in long before narrowing.
        int bitsLeft = (int) ((long) rowCount * getBitsPerPixel());

        while (bitsLeft > 0) {
            // the channel index advances only when a sample has been fully decoded
            for (int i = 0; i < channelBits.length; ) {
                int chBits = channelBits[i] & 65535;
                // Where this channel's sample starts, kept for the write-back while reading moves
                // on.
                int dstIndex = cell[0];
                int dstPos = startPos;

                while (bitsBuffered < chBits) {
                    // Reads only what the channel still needs, capped at the end of the current
                    // byte.
                    int shiftedChannelBits = MathUtil.min(chBits - bitsBuffered, 8 - startPos);
                    int testBit = 0;
                    for (int b = 0; b < shiftedChannelBits; ++b) {
                        testBit = (testBit << 1) | 1;
                    }
                    // A mask of shiftedChannelBits ones moved up to startPos, counted from the
                    // least significant bit: 3 bits at startPos 2 gives 0x1C.
                    testBit = testBit << startPos;

                    bitBuffer = bitBuffer << shiftedChannelBits;
                    bitBuffer = bitBuffer | ((buffer.getAt(cell[0]) & 0xFF) & testBit) >> startPos;

                    // The position advances by shiftedChannelBits (capped by bitsLeft).
                    int bitsToRead = MathUtil.min(shiftedChannelBits, bitsLeft);
                    bitsBuffered += bitsToRead;
                    bitsLeft -= bitsToRead;
                    startPos += bitsToRead;

                    if (startPos == 8) {
                        startPos = 0;
                        cell[0] += 1;
                    }
                }

                while(true) {
                    if (bitsBuffered < chBits)
                        break;

                    // All ones in chBits bits; subtracting the sample from it inverts the sample,
                    // so a 4-bit 3 becomes 12.
                    long chValue = (1 << chBits) - 1;

                    chValue = (chValue - ((bitBuffer >> (bitsBuffered - chBits)) & chValue));
                    packBits(buffer, dstIndex, dstPos, chBits, (int) chValue);

                    ++i;
                    bitsBuffered -= chBits;
                    dstPos += chBits;
                    // Carries whole bytes of the write position forward, keeping the bit offset
                    // within 0-7.
                    if (dstPos > 7) {
                        dstIndex += dstPos / 8;
                        dstPos %= 8;
                    }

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
     * Clears and then sets the target bits, high-order bits of value first. It starts at bitOffset
     * and continues from bit 0 of each following byte.
     */
    private void packBits(ByteStreamCollection targetBuffer, int offset, int bitOffset, int count, int value) {
        int bitsRemaining = count;

        while (bitsRemaining > 0) {
            int writeBits = MathUtil.min(bitsRemaining, 8 - bitOffset);
            int mask = ((1 << writeBits) - 1) << bitOffset;
            byte bits = (byte) ((((value >> (bitsRemaining - writeBits)) & ((1 << writeBits) - 1)) & 0xFF) << bitOffset);

            targetBuffer.setAt(offset,(byte) ((((targetBuffer.getAt(offset) & 0xFF) & ((((byte) (mask ^ 0xFF)) & 0xFF))) & 0xFF)));
            targetBuffer.setAt(offset,(byte) (((targetBuffer.getAt(offset) & 0xFF) | (((byte) ((bits & 0xFF) & mask)) & 0xFF)) & 0xFF));

            bitsRemaining -= writeBits;
            bitOffset = 0;
            ++offset;
        }
    }
}
