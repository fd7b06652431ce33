/*
 * Checks the baseline JPEG tables. The zig-zag order is walked step by step, and each Annex K
 * Huffman table is expanded into canonical codes by the codes helper and spot-checked for known
 * symbols and for its symbol count.
 */
package com.aspose.drawing.internal.jpegcommon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.jpeg.common.ZigZagTable;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The tables a baseline JPEG is written with: the zig-zag scan and the Annex K Huffman codes
 * that every decoder expects for them.
 */
class JpegStandardTablesTest {
    /** Canonical Huffman codes of a table: symbol to "length:code". */
    private static Map<Integer, String> codes(byte[] bits, byte[] values) {
        Map<Integer, String> result = new HashMap<>();
        // Canonical codes are consecutive within a length, and the running code doubles on each
        // move to the next length.
        int code = 0;
        int k = 0;
        for (int length = 1; length <= 16; length++) {
            // bits is read from index 1, so bits[length] is the count of codes of that length.
            for (int i = 0; i < bits[length]; i++) {
                // Masking makes symbol bytes unsigned, for example 0xF0 as 240. toBinaryString
                // drops leading zeros, so code 00 of length 2 appears as "2:0".
                result.put(values[k++] & 0xFF, length + ":" + Integer.toBinaryString(code++));
            }
            code <<= 1;
        }
        // Every value in the table must have received a code.
        assertEquals(values.length, k);
        return result;
    }

    @Test
    void zigZagWalksTheAntiDiagonalsThroughNeighbours() {
        int[] order = ZigZagTable.ORDER;
        boolean[] seen = new boolean[64];
        for (int i = 0; i < 64; i++) {
            seen[order[i]] = true;
            if (i > 0) {
                // A scan index splits into row = index / 8 and column = index % 8 of the 8 by 8
                // block.
                int r0 = order[i - 1] / 8, c0 = order[i - 1] % 8, r1 = order[i] / 8, c1 = order[i] % 8;
                assertTrue(Math.abs(r1 - r0) <= 1 && Math.abs(c1 - c0) <= 1, "step " + i);
                // Row plus column never decreases, so the walk never returns to an earlier
                // anti-diagonal.
                assertTrue(r1 + c1 >= r0 + c0, "step " + i);
            }
        }
        for (boolean s : seen) {
            assertTrue(s);
        }
        assertEquals(1, order[1]);
        // Entry 1 is row 0, column 1 and entry 2 is row 1, column 0: the walk goes right first and
        // then down-left.
        assertEquals(8, order[2]);
        assertEquals(63, order[63]);
    }

    @Test
    void huffmanTablesGiveTheStandardCodes() {
        Map<Integer, String> dcLuma = codes(StandardTables.dcLumaBits, StandardTables.dcLumaValues);
        assertEquals("2:0", dcLuma.get(0));
        assertEquals("9:111111110", dcLuma.get(11));
        Map<Integer, String> dcChroma = codes(StandardTables.dcChromaBits, StandardTables.dcChromaValues);
        assertEquals("2:1", dcChroma.get(1));
        assertEquals("11:11111111110", dcChroma.get(11));
        Map<Integer, String> acLuma = codes(StandardTables.acLumaBits, StandardTables.acLumaValues);
        assertEquals("4:1010", acLuma.get(0x00));
        assertEquals("11:11111111001", acLuma.get(0xF0));
        assertEquals("2:0", acLuma.get(0x01));
        Map<Integer, String> acChroma = codes(StandardTables.acChromaBits, StandardTables.acChromaValues);
        assertEquals("2:0", acChroma.get(0x00));
        assertEquals("10:1111111010", acChroma.get(0xF0));
        // Both AC tables must hold 162 symbols.
        assertEquals(162, acLuma.size());
        assertEquals(162, acChroma.size());
    }
}
