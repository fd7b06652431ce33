/*
 * Computes a table-driven 32-bit CRC over bytes, either incrementally through an instance
 * (updateBytes, then getValue) or in one pass through the static helpers. The register starts with
 * all 32 bits set and the result is its bitwise complement, so an empty input yields 0. One lookup
 * table, built at class load, serves every path. getLength reports how many bytes were passed to
 * updateBytes.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.errors.GeneralException;
import com.aspose.drawing.internal.uri.MathUtil;

public class Crc32
{
    /**
     * Raw register, kept as an unsigned 32-bit value inside a long.
     */
    private long crc = 4294967295L;
    private long totalLength;
    private final static long[] table;

    /**
     * Builds one entry per byte value by shifting it right eight times. Each time the bit shifted
     * out is set, poly is XOR-ed in, so entry 0 stays 0.
     */
    static
    {
        long c;
        table = new long[256];
        long poly = 3988292384L;
        for (long n = 0L; (n & 0xFFFFFFFFL) < 256L; n += 1L)
        {
            c = n;
            for (long k = 8L; (k & 0xFFFFFFFFL) > 0L; k -= 1L)
            {
                boolean condition = (c & 0xFFFFFFFFL & 1L) == 1L;
                if (condition)
                {
                    c = (poly & 0xFFFFFFFFL ^ (c & 0xFFFFFFFFL) >> 1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                }
                else
                {
                    c = (c & 0xFFFFFFFFL) >> 1 & 0xFFFFFFFFL;
                }
            }
            table[(int)n] = c;
        }
    }

    public static int computeStream(com.aspose.drawing.system.io.Stream stream, int maxAvailable)
    {
        return computeStreamCopy(stream, null, maxAvailable);
    }

    /**
     * Reads targetStream in chunks of at most 8192 bytes into a fresh CRC, and copies each chunk
     * to originalStream when that is not null. A negative maxAvailable means no limit. Otherwise
     * chunk sizes shrink so the total never passes it: 10000 reads 8192, then 1808, and later
     * requests ask for zero bytes. The loop ends once a read returns no bytes.
     */
    public static int computeStreamCopy(com.aspose.drawing.system.io.Stream targetStream, com.aspose.drawing.system.io.Stream originalStream, int maxAvailable)
    {
        if (targetStream == null)
        {
            throw new GeneralException("The input stream must not be null.");
        }
        Crc32 crc = new Crc32();
        int bufferSize = 8192;
        byte[] buffer = new byte[bufferSize];
        int highestMark = bufferSize;
        if (maxAvailable >= 0)
        {
            highestMark = MathUtil.min(highestMark, maxAvailable);
        }
        crc.totalLength = 0L;
        int bytesRead = targetStream.read(buffer, 0, highestMark);
        if (originalStream != null)
        {
            originalStream.write(buffer, 0, bytesRead);
        }
        if (maxAvailable >= 0)
        {
            maxAvailable -= bytesRead;

        }
        crc.totalLength += bytesRead;
        while (bytesRead > 0)
        {
            crc.updateBytes(buffer, 0, bytesRead);
            if (maxAvailable >= 0)
            {
                highestMark = MathUtil.min(highestMark, maxAvailable);

            }
            
            bytesRead = targetStream.read(buffer, 0, highestMark);
            if (originalStream != null)
            {
                originalStream.write(buffer, 0, bytesRead);
            }
            if (maxAvailable >= 0)
            {
                maxAvailable -= bytesRead;

            }
            
            crc.totalLength += bytesRead;
        }
        return (int)(~(crc.crc & 0xFFFFFFFFL) & 0xFFFFFFFFL);
    }

    /**
     * Each byte XORs with the register's low byte to select a table entry, which is XOR-ed with
     * the register shifted right by 8. Null data throws even when length is 0.
     */
    public void updateBytes(byte[] data, int offset, int length)
    {
        long crcLocal = this.crc;
        if (data == null)
        {
            throw new GeneralException("The data buffer must not be null.");

        }
        
        for (int i = 0; i < length; i++)
        {
            crcLocal = ((crcLocal & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL ^ table[(int)(((data[offset + i] & 0xFFL) ^ (crcLocal & 0xFFFFFFFFL)) & 0xFFL & 0xFFFFFFFFL)] & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }
        
        this.crc = crcLocal;
        this.totalLength += length;
    }

    public int getValue()
    {
        return (int)(~this.crc & 0xFFFFFFFFL) & 0xFFFFFFFF;
    }

    public long getLength()
    {
        return totalLength;
    }

    /**
     * Stateless one-shot form over bytes[0..length). It starts from the all-ones register and
     * returns the complement.
     */
    public static int computeBytes(byte[] bytes, int length)
    {
        long crcLocal = 4294967295L;
        for (int i = 0; i < length; i++)
        {
            int index = (int)((bytes[i] & 0xFFL) ^ crcLocal & 0xFFL);
            crcLocal = table[index] ^ (crcLocal >> 8);
        }
        return (int)~crcLocal;
    }

    /**
     * A single table step on a raw register, with no initial value and no final complement.
     * Callers that chain bytes must seed the register and complement the result themselves.
     */
    static int updateRaw(long crc, byte value)
    {
        int index = (int)(((crc & 0xFFFFFFFFL) ^ (value & 0xFFL)) & 0xFFFFFFFFL & 0xFFL & 0xFFFFFFFFL);
        return (int)((table[index] & 0xFFFFFFFFL ^ (crc & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFFFFFFFFL);
    }

    public final int updateByte(int crc, byte value)
    {
        return updateRaw(crc & 0xFFFFFFFFL, value);
    }
}
