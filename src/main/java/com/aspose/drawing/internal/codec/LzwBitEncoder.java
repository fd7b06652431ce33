/*
 * Packs LZW codes most significant bit first into 255-byte blocks and hands each full block to the
 * data sink; the base class decides which codes are written. endChunk finishes a chunk by writing
 * the pending code and the end code, flushing the block, writing the left-aligned partial byte as
 * a separate final write, and clearing all bit state for the next chunk.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.DataSink;

/**
 * Implementation of LZW GIF encoder.
 */
public class LzwBitEncoder extends LzwEncoderBase {

    private final byte[] buffer = new byte[255];
    private final DataSink processor;
    private int bitBuffer;
    private int bitCount;
    private int bufferLength;

    public LzwBitEncoder(DataSink bufferProcessor, int initialCodeSize) {
        super(initialCodeSize, 2);
        if (bufferProcessor == null) {
            throw new ArgumentNullException("bufferProcessor");
        }
        processor = bufferProcessor;
    }

    @Override
    public void endChunk(int offset) {
        super.endChunk(offset);
        writeCode(getEndCode());

        if (bufferLength > 0) {
            flushBuffer(bufferLength);
        }

        bufferLength = 0;
        buffer[bufferLength] = 0;

        // Save a partially full last byte if any
        if (bitCount > 0) {
            // Left-aligns the leftover bits: with 3 bits pending they are shifted up by 5, and the
            // rest of the byte is zero.
            buffer[bufferLength++] = (byte) (bitBuffer << (8 - bitCount));

            buffer[bufferLength] = 0;
        }

        // Terminating block
        processor.write(buffer, bufferLength);

        processor.skip(offset);

        bitCount = 0;
        bufferLength = 0;
        buffer[0] = 0;
        bitBuffer = 0;
    }

    @Override
    protected int computeMaxCode(int earlyChange) {
        return earlyChange - 1;
    }

    @Override
    protected void writeCode(int nextCode) {
        bitBuffer = (bitBuffer << getCurrentBits()) | nextCode;
        bitCount += getCurrentBits();

        // Whole bytes are taken from the top of the accumulator. Only the low bitCount bits
        // matter, so higher bits left over from earlier codes are never read.
        while (bitCount >= 8) {
            buffer[bufferLength++] = (byte) (bitBuffer >> (bitCount - 8));
            //write next block
            if (bufferLength == buffer.length) {
                flushBuffer(bufferLength);
                bufferLength = 0;
                buffer[0] = 0;
            } else {
                buffer[bufferLength] = 0;
            }
            bitCount -= 8;
        }
    }

    private void flushBuffer(int dataSize) {
        processor.write(buffer, dataSize);
    }
}
