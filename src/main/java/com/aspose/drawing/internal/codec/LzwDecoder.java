/*
 * Reads variable-width LZW codes from a stream of length-prefixed blocks. readBlock loads one
 * block from the saved stream position. readCode unpacks codes from it, least significant bit
 * first, and fetches further blocks as bits run out. Every access to the source locks its snapshot
 * and first restores this decoder's own position. Read failures come back as a StreamDescriptor
 * with its flag cleared and a message, not as exceptions.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;

public class LzwDecoder extends LzwDecoderBase
{
    private final OffsetStream source;

    private long position;

    private int bufferPos;

    private int bitBuffer;

    private int bitCount;

    private int blockLength;

    protected final int headerSize;

    private byte[] blockBuffer;

    /**
     * The public form uses an early change of 0 and a one-byte header for the block length.
     */
    public LzwDecoder(final OffsetStream streamContainer, int tableBitsSize)
    {
        this(streamContainer, tableBitsSize, 0, 1);
    }

    protected LzwDecoder(final OffsetStream streamContainer, int tableBitsSize, int earlyChange, int headerMagic)
    {
        super(tableBitsSize, earlyChange);
        if (streamContainer == null)
        {
            throw new ArgumentNullException("streamContainer");
        }
        synchronized (streamContainer.getSnapshot())
        {
            source = streamContainer;
            position = this.source.getPosition();
        }
        // Starting with bufferPos equal to blockLength marks the buffer as empty, so the first
        // readCode fetches a block.
        headerSize = headerMagic;
        blockBuffer = new byte[maxByte + headerSize];
        blockLength = headerSize;
        bufferPos = headerSize;
    }

    protected byte[] getBlockBuffer()
    {
        return blockBuffer;
    }

    protected void setBlockBuffer(byte[] blockBuffer)
    {
        this.blockBuffer = blockBuffer;
    }

    protected OffsetStream getSource()
    {
        return source;
    }

    @Override
    protected StreamDescriptor readCode()
    {
        final StreamDescriptor sr = new StreamDescriptor();
        sr.setFlag(true);

        int code = getEndCode();

        // Two-bit codes are taken four per byte from a byte loaded on its own, moving to the next
        // byte after every 8 bits.
        if (getCurrentBits() == 2)
        {
            if (bufferPos >= blockLength)
            {
                final StreamDescriptor block = readBlock();
                if (!block.isFlag())
                {
                    return block;
                }
                blockLength = block.getNumber();
                if (blockLength > 0)
                {
                    blockLength += headerSize;
                    bufferPos = headerSize;
                }
                bitBuffer = blockBuffer[bufferPos];
                bitCount = 0;
            }
            if (blockLength > 0)
            {
                code = bitBuffer & getCurrentMask();
                bitBuffer >>= (getCurrentBits());
                bitCount += getCurrentBits();
                if (bitCount >= 8)
                {
                    bitCount = 0;
                    ++bufferPos;
                    if (bufferPos < blockLength)
                    {
                        bitBuffer = blockBuffer[bufferPos];
                    }
                }
            }
        }
        else
        {
            // Wider codes append whole bytes above the bits already held until the width is
            // covered. For 9 bits, one byte gives 8, a second gives 16, the code takes 9 and 7
            // remain.
            while (bitCount < getCurrentBits())
            {
                if (bufferPos < blockLength)
                {
                    bitBuffer |= (((blockBuffer[bufferPos++]) & 0xFF) << bitCount);
                    bitCount += 8;
                    continue;
                }
                final StreamDescriptor block = readBlock();
                if (!block.isFlag())
                {
                    return block;
                }
                blockLength = block.getNumber();
                // A zero-length block ends the data; the loop stops and the end code is returned.
                if (blockLength <= 0)
                {
                    break;
                }
                blockLength += headerSize;
                bufferPos = headerSize;
            }
        }

        // Bits are consumed only when data exists, otherwise the end code stays. Two-bit codes
        // were already taken above.
        if (getCurrentBits() != 2 && blockLength > 0)
        {
            code = bitBuffer & getCurrentMask();
            bitBuffer >>= (getCurrentBits());
            bitCount -= getCurrentBits();
        }

        sr.setNumber(code);
        return sr;
    }

    /**
     * Reads the length byte into blockBuffer[0] and that many data bytes after it. On success the
     * flag is set and number holds the length; otherwise a message is set.
     */
    protected StreamDescriptor readBlock()
    {
        final StreamDescriptor result = new StreamDescriptor();
        result.setFlag(false);
        synchronized (this.source.getSnapshot())
        {
            try
            {
                source.setPosition(position);
                if (source.read(blockBuffer, 0, 1) != 1)
                {
                    result.setName("Unexpected end of stream. Cannot decompress data.");
                }
                else
                {
                    int blockSize = blockBuffer[0] & 0xFF;
                    if (source.read(blockBuffer, 1, blockSize) == blockSize)
                    {
                        result.setFlag(true);
                        result.setNumber(blockSize);
                    }
                    else
                    {
                        result.setName("Unexpected end of stream. Cannot decompress data.");
                    }
                }
            }
            finally
            {
                // Saved in finally, so the next block is read from where this one stopped, even
                // after a failed read.
                position = source.getPosition();
            }
        }
        return result;
    }
}
