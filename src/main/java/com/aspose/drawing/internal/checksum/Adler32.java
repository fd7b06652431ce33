package com.aspose.drawing.internal.checksum;

/**
 * The Adler-32 checksum of zlib streams: two sums modulo 65521, the second in the high 16 bits.
 * A new checksum starts at 1.
 */
public final class Adler32
{
    private static final int MOD = 65521;
    /**
     * The most bytes that can be summed before the sums must be reduced, so they never overflow.
     */
    private static final int BLOCK = 5552;

    private Adler32()
    {
    }

    /**
     * @return the checksum carried on over count bytes of the buffer from the offset.
     */
    public static long update(long adler, byte[] buffer, int offset, int count)
    {
        long low = adler & 0xFFFF;
        long high = (adler >>> 16) & 0xFFFF;
        while (count > 0)
        {
            int n = Math.min(count, BLOCK);
            count -= n;
            while (n-- > 0)
            {
                low += buffer[offset++] & 0xFF;
                high += low;
            }
            low %= MOD;
            high %= MOD;
        }
        return high << 16 | low;
    }

    /**
     * The same as {@link #update(long, byte[], int, int)}.
     */
    public static long updateFromCollection(long adler, byte[] buffer, int offset, int count)
    {
        return update(adler, buffer, offset, count);
    }

    /**
     * The same as {@link #update(long, byte[], int, int)}, over count bytes of the collection.
     */
    public static long updateFromCollection(long adler, com.aspose.drawing.internal.buffers.ByteStreamCollection buffer, int offset, int count)
    {
        long low = adler & 0xFFFF;
        long high = (adler >>> 16) & 0xFFFF;
        while (count > 0)
        {
            int n = Math.min(count, BLOCK);
            count -= n;
            while (n-- > 0)
            {
                low += buffer.getAt(offset++) & 0xFF;
                high += low;
            }
            low %= MOD;
            high %= MOD;
        }
        return high << 16 | low;
    }
}
