/*
 * Tests the fax run-length lookup tables from FaxRunTables, which hold three ints per index. Each
 * check packs code strings into a long with pack and reads the triple at its low 12 (white) or 13
 * (black) bits. One test shows that a code maps to the same triple whatever bits follow it. The
 * other decodes a whole row: it shifts out each code by its length, adds makeup runs into the next
 * terminating run, and switches colour after each terminating code.
 */
package com.aspose.drawing.internal.tiffconsts;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The shipped CCITT T.4 lookup tables: the decoder peeks 12 (white) or 13 (black) bits, first bit
 * in bit 0, and reads the triple (kind, code length, run) at that index.
 */
class FaxRunLengthTablesTest {
    /**
     * Kind values the tables keep in the first slot of a triple; a kind of 0 marks an index that
     * starts no code.
     */
    private static final int TERM_WHITE = 7;
    private static final int TERM_BLACK = 8;
    private static final int MAKEUP_WHITE = 9;
    private static final int MAKEUP_BLACK = 10;
    private static final int MAKEUP = 11;
    private static final int EOL = 12;

    /** Packs code strings such as "0111" so that the first bit written is bit 0. */
    private static long pack(String... codes) {
        long bits = 0;
        int n = 0;
        for (String code : codes) {
            for (char c : code.toCharArray()) {
                // Each character sets the next bit upward, so pack("0111") gives 0b1110 = 14 and
                // pack("10") gives 1. The (long) cast keeps shifts past bit 31 from wrapping,
                // which the 54-bit row below needs.
                bits |= (long) (c - '0') << n++;
            }
        }
        return bits;
    }

    private static int[] lookup(int[] lut, long bits, int peek) {
        // The index is the low peek bits of the stream, for example 0xFFF for 12. Its triple
        // starts at 3 * i, so white code "0111" with tail 0 reads index 14 at slots 42..44.
        int i = (int) (bits & ((1 << peek) - 1));
        return new int[] {lut[3 * i], lut[3 * i + 1], lut[3 * i + 2]};
    }

    @Test
    void standardCodesGiveTheirRunWhateverBitsFollow() {
        int[] white = FaxRunTables.getWhiteLut();
        int[] black = FaxRunTables.getBlackLut();
        // Every 4-bit tail after each code must give the same triple, so the code alone decides
        // the entry.
        for (long tail = 0; tail < 16; tail++) {
            assertArrayEquals(new int[] {TERM_WHITE, 8, 0}, lookup(white, pack("00110101") | tail << 8, 12));
            assertArrayEquals(new int[] {TERM_WHITE, 4, 2}, lookup(white, pack("0111") | tail << 4, 12));
            assertArrayEquals(new int[] {MAKEUP_WHITE, 5, 64}, lookup(white, pack("11011") | tail << 5, 12));
            assertArrayEquals(new int[] {TERM_BLACK, 2, 3}, lookup(black, pack("10") | tail << 2, 13));
            assertArrayEquals(new int[] {TERM_BLACK, 10, 0}, lookup(black, pack("0000110111") | tail << 10, 13));
            // This code is 13 bits, the whole black peek window, so there is no room for a tail.
            assertArrayEquals(new int[] {MAKEUP_BLACK, 13, 1664}, lookup(black, pack("0000001100100"), 13));
            assertArrayEquals(new int[] {MAKEUP, 11, 1792}, lookup(black, pack("00000001000") | tail << 11, 13));
        }
        assertEquals(EOL, lookup(white, pack("000000000001"), 12)[0]);
        assertEquals(12, lookup(white, pack("000000000001"), 12)[1]);
        // Twelve zeros are no code: the decoder stops the row there.
        assertEquals(0, lookup(white, 0, 12)[0]);
    }

    /**
     * The row codes take 9+8+2+8+13+10+4 = 54 bits and fit in one long. The loop only ever looks
     * at the low bits.
     */
    @Test
    void decodesARowOfMakeupAndTerminatingCodes() {
        // White 1000 (makeup 960 + 40), black 3, white 0, black 1728 (makeup 1728 + 0), white 2.
        long bits = pack("011010100", "00101001", "10", "00110101", "0000001100101", "0000110111", "0111");
        List<Integer> runs = new ArrayList<>();
        int pending = 0;
        boolean whiteRun = true;
        // Only terminating codes add to runs; makeup codes only grow pending, so five runs means
        // five terminating codes.
        while (runs.size() < 5) {
            int[] e = whiteRun ? lookup(FaxRunTables.getWhiteLut(), bits, 12) : lookup(FaxRunTables.getBlackLut(), bits, 13);
            // The unsigned shift drops the code just read, so the next code's first bit is at bit
            // 0.
            bits >>>= e[1];
            if (e[0] == TERM_WHITE || e[0] == TERM_BLACK) {
                assertEquals(whiteRun ? TERM_WHITE : TERM_BLACK, e[0]);
                // A terminating code closes the run with any makeup total before it: 960 + 40 =
                // 1000, and 1728 + 0 = 1728.
                runs.add(pending + e[2]);
                pending = 0;
                whiteRun = !whiteRun;
            } else {
                // A makeup code must match the current colour and never switches it, since a
                // terminating code of that colour must still follow.
                assertEquals(whiteRun ? MAKEUP_WHITE : MAKEUP_BLACK, e[0]);
                pending += e[2];
            }
        }
        assertEquals(List.of(1000, 3, 0, 1728, 2), runs);
    }
}
