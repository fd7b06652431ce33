/*
 * Builds a minimal uncompressed WOFF file in memory and checks the sfnt bytes that
 * WoffDecoder.convert writes. The test compares the table order, the search fields, the offsets,
 * the checksums and the padding.
 */
package com.aspose.drawing.internal.font3;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.drawing.system.io.MemoryStream;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

/**
 * WOFF to sfnt conversion: header fields, table directory and table data placement.
 */
class WoffDecoderTest
{
    /**
     * The directory ends at 44 + 20 per table, and each table's data gets its own 8-byte slot
     * after it, so this helper only fits tables of at most 8 bytes.
     */
    private static byte[] woff(int numTables, byte[][] tags, byte[][] data)
    {
        int dirEnd = 44 + numTables * 20;
        ByteBuffer b = ByteBuffer.allocate(dirEnd + numTables * 8);
        // Header fields in WOFF order: signature, sfnt flavor, total length (the buffer size),
        // table count, and a reserved zero.
        b.putInt(0x774F4646).putInt(0x00010000).putInt(b.capacity()).putShort((short) numTables).putShort((short) 0);
        b.putInt(0).putShort((short) 1).putShort((short) 0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
        int offset = dirEnd;
        for (int i = 0; i < numTables; i++)
        {
            // Each entry holds the tag, offset, compressed length, original length and checksum;
            // equal lengths mark the table as stored without compression, and the checksums
            // 0x11223344 + i let the test see which entry went where.
            b.put(tags[i]).putInt(offset).putInt(data[i].length).putInt(data[i].length).putInt(0x11223344 + i);
            offset += 8;
        }
        for (int i = 0; i < numTables; i++)
        {
            b.position(dirEnd + i * 8);
            b.put(data[i]);
        }
        return b.array();
    }

    @Test
    void convertsStoredTablesSortedByTagWithSearchFields()
    {
        byte[][] tags = { "name".getBytes(), "cmap".getBytes(), "head".getBytes() };
        byte[][] data = { { 1, 2, 3 }, { 4, 5, 6, 7 }, { 8 } };
        MemoryStream out = new MemoryStream();
        WoffDecoder.convert(new MemoryStream(woff(3, tags, data)), out);

        // The sfnt header is 12 bytes and each directory entry is 16. For 3 tables, searchRange is
        // 16 times the largest power of two not above 3 (2), which is 32. entrySelector is log2 of
        // 2, which is 1, and rangeShift is 3 * 16 - 32 = 16.
        ByteBuffer e = ByteBuffer.allocate(12 + 3 * 16 + 12);
        // flavor, numTables 3, searchRange 32, entrySelector 1, rangeShift 16
        e.putInt(0x00010000).putShort((short) 3).putShort((short) 32).putShort((short) 1).putShort((short) 16);
        // sorted by tag: cmap at 60 (4 bytes), head at 64 (1 byte), name at 68 (3 bytes)
        e.put("cmap".getBytes()).putInt(0x11223345).putInt(60).putInt(4);
        // head follows cmap at 60 + 4 = 64; its one byte is padded to 4, so name starts at 68.
        e.put("head".getBytes()).putInt(0x11223346).putInt(64).putInt(1);
        e.put("name".getBytes()).putInt(0x11223344).putInt(68).putInt(3);
        e.put(new byte[] { 4, 5, 6, 7, 8, 0, 0, 0, 1, 2, 3, 0 });
        // The output ends after name's 3 bytes at 71, so the last table gets no padding, and the
        // buffer's extra byte is cut off.
        byte[] expected = new byte[71];
        System.arraycopy(e.array(), 0, expected, 0, 71);
        assertArrayEquals(expected, out.toArray());
    }
}
