/*
 * Shared state for bit readers and writers: a 32-bit accumulator consumed from its low end, its
 * bit count and a byte position.
 */
package com.aspose.drawing.internal.tiff2;

abstract class BitBuffer
{
    protected int bitCount;
    protected int bytePos;
    protected long bitBuffer;

    public int getBitCount()
    {
        return bitCount;
    }

    public void consume(int i)
    {
        bitBuffer = (bitBuffer & 0xffffffffL) >> i & 0xffffffffL;
        bitCount -= i;
    }

    // drops the bits up to the next byte boundary
    public void alignToByte()
    {
        // For 13 buffered bits this drops 5 and leaves 8.
        consume(bitCount - (bitCount & 0xfffffff8));
    }

    public int peek(int i)
    {
        return (int)(bitBuffer & 0xffffffffL & (1 << i) - 1 & 0xffffffffL);
    }

    protected void reset()
    {
        bitCount = 0;
        bytePos = 0;
        bitBuffer = 0L;
    }
}
