/*
 * Packs variable-length codes into a byte buffer, most significant bit first, and hands complete
 * bytes to a DataSink. writeCode fills the current byte, flush moves whole bytes out and carries a
 * partial byte to the front, and execute clears everything without writing. Call flushByte before
 * finish so that a partly filled last byte is written.
 */
package com.aspose.drawing.internal.tiff2;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.geometry2.BitMasks;
import com.aspose.drawing.internal.geometry2.Completable;
import com.aspose.drawing.internal.imaging2.DataSink;

import java.util.Arrays;

public class BitWriter extends BitBuffer implements Completable
{
    private final DataSink sink;
    private final byte[] buffer;
    private final int capacity;
    /**
     * Bits still free in the byte at bytePos; 8 means that byte is empty.
     */
    private int freeBits = 8;

    public BitWriter(DataSink sink, int capacity)
    {
        this.sink = sink;
        this.buffer = (byte[])AllocatorFactory.getShared(0)
            .allocate(byte.class, capacity);
        this.capacity = buffer.length;
    }

    public void flushByte()
    {
        if (freeBits != 8)
        {
            bytePos++;
            freeBits = 8;
        }
    }

    public void finish()
    {
        flush();
        this.sink.flush();
    }

    public void writeCode(CodeEntry entry)
    {
        // The entry's code field gives the bit width, and its bits field gives the value written.
        int n = entry.getCode();
        int code = entry.getBits();

        // With 3 free bits and a 5-bit code, the top 3 bits end one byte and the low 2 start the
        // next, which leaves 6 free.
        while (freeBits < n)
        {
            buffer[bytePos] |= (byte)(code >> n - freeBits);
            n -= freeBits;
            bytePos++;
            freeBits = 8;
        }

        int pos = currentIndex();
        buffer[pos] |= (byte)((code & BitMasks.masks()[n]) << freeBits - n);
        freeBits -= n;

        if (freeBits == 0)
        {
            bytePos++;
            freeBits = 8;
        }

        // After this check, indexes bytePos to bytePos + 2 are in the buffer, so a code touching
        // up to three bytes fits.
        if (bytePos + 3 > capacity)
            flush();
    }

    // writes the complete bytes and keeps a partly filled byte at the start
    private void flush()
    {
        if (bytePos <= 0)
            return;

        sink.write(buffer, bytePos);

        if (freeBits == 8)
        {
            Arrays.fill(buffer, (byte)0);
        }
        else
        {
            buffer[0] = buffer[currentIndex()];
            Arrays.fill(buffer, 1, buffer.length, (byte)0);
        }

        bytePos = 0;
    }

    @Override
    public final void execute()
    {
        Arrays.fill(buffer, (byte)0);

        freeBits = 8;

        reset();
    }

    public int currentIndex()
    {
        return Math.min(bytePos, buffer.length - 1);
    }
}
