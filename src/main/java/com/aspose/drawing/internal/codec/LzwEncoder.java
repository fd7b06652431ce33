/*
 * Packs LZW codes, least significant bit first, into blocks of at most 255 data bytes, each
 * preceded by a length byte, and passes them to a DataSink. writeCode fills the current block and
 * flushes it when full. endChunk writes the end code, flushes any partial block and leftover bits,
 * and adds a zero-length terminator block.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.ColorPalette2;

public class LzwEncoder extends LzwEncoderBase
{
    private static final int maxBlockSize = maxByte;

    private final DataSink bufferProcessor;

    private final byte[] blockBuffer;

    private final int blockCapacity;

    private final int headerSize;

    private int blockPos;

    private int bitBuffer;

    private int bitCount;

    /**
     * Defaults are one header byte, options 0, early change 0, no palette and mode -1.
     */
    public LzwEncoder(DataSink bufferWriter, int initCodeSize)
    {
        this(bufferWriter, initCodeSize, 1, 0, 0, null, -1);
    }

    protected LzwEncoder(DataSink bufferWriter, int initCodeSize, int headerMagic, int options, int earlyChange,
                         ColorPalette2 colorPalette, int mode)
    {
        super(initCodeSize, options, earlyChange, colorPalette, mode);
        if (bufferWriter == null)
        {
            throw new ArgumentNullException("bufferProcessor");
        }
        bufferProcessor = bufferWriter;
        headerSize = headerMagic;
        blockBuffer = new byte[maxBlockSize + headerSize];
        blockPos = headerSize;
        blockCapacity = blockBuffer.length;
    }

    protected byte[] getDataBuffer()
    {
        return blockBuffer;
    }

    protected DataSink getBufferProcessor()
    {
        return bufferProcessor;
    }

    @Override
    public void endChunk(int lastCode)
    {
        super.endChunk(lastCode);
        final int endCode = getEndCode();
        writeCode(endCode);
        // There are three cases. Buffered bytes with leftover bits: the last partial byte is
        // appended if there is room, else it is sent as its own one-byte block. Buffered bytes
        // alone are flushed as they are. Leftover bits alone are sent as a one-byte block.
        if (blockPos != headerSize)
        {
            if (bitCount != 0)
            {
                if (blockPos < blockCapacity)
                {
                    blockBuffer[blockPos++] = (byte)(bitBuffer & 0xFF);
                    flushBlock(blockPos - headerSize);
                }
                else
                {
                    flushBlock(blockPos - headerSize);
                    writeEndMarker();
                }
            }
            else
            {
                flushBlock(blockPos - headerSize);
            }
        }
        else if (bitCount != 0)
        {
            writeEndMarker();
        }
        writeTerminator();
        bufferProcessor.skip(lastCode);
    }

    @Override
    protected void writeCode(int newCode)
    {
        // Bits are queued above those already pending, and whole bytes are moved out while 8 or
        // more remain. Two 9-bit codes make 18 bits: two bytes are stored and 2 bits stay pending.
        int code = newCode & getCurrentMask();
        bitBuffer |= (code << bitCount);
        bitCount += getCurrentBits();

        while (bitCount >= 8)
        {
            if (blockPos < blockCapacity)
            {
                blockBuffer[blockPos++] = (byte)(bitBuffer & 0xFF);
                bitBuffer >>= 8;
                bitCount -= 8;
                continue;
            }
            // When the block is full it is flushed first, and the loop retries the same byte with
            // an empty block.
            flushBlock(blockPos - headerSize);
            blockPos = headerSize;
        }
    }

    /**
     * Stores the size in byte 0 and writes it together with blockSize data bytes.
     */
    protected void flushBlock(int blockSize)
    {
        blockBuffer[0] = (byte)blockSize;
        bufferProcessor.write(blockBuffer, blockSize + 1);
    }

    /**
     * A single zero byte, a block of length zero, ends the data.
     */
    protected void writeTerminator()
    {
        bufferProcessor.write(new byte[1], 1);
    }

    private void writeEndMarker()
    {
        byte[] end;
        if (headerSize > 0)
        {
            end = new byte[2];
            end[0] = 1;
            end[1] = (byte)(bitBuffer & 0xFF);
        }
        else
        {
            end = new byte[1];
            end[0] = (byte)(bitBuffer & 0xFF);
        }
        bufferProcessor.write(end, end.length);
    }
}
