/*
 * Loads the black-run lookup table from a resource of little-endian 32-bit integers and caches it
 * behind a soft reference. The garbage collector may therefore drop the table under memory
 * pressure, and a later call simply reads it again.
 */
package com.aspose.drawing.internal.tiffconsts;

import com.aspose.drawing.internal.ToolMethod;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

final class FaxBlackLut {
    private static SoftReference<int[]> blackLutCache = null;

    private FaxBlackLut() {
    }

    public static int[] getBlackLut() {
        // The cached array is reused only while the soft reference still holds it.
        int[] blackLut = (blackLutCache != null) && (blackLutCache.get() != null) ? blackLutCache.get() : null;

        if (blackLut == null) {
            InputStream resStr = null;
            try {
                resStr = ToolMethod.class.getResourceAsStream("TiffConstsPart3FaxBlackLUT.dat");

                byte[] d = new byte[Integer.SIZE / Byte.SIZE];
                // available() only sets the starting size; the loop below grows the table by
                // doubling plus one if more data turns up.
                int[] table = new int[resStr.available() / d.length];
                int i = 0;
                while (resStr.available() > 0) {
                    resStr.read(d);
                    if (i == table.length) {
                        table = Arrays.copyOf(table, i * 2 + 1);
                    }

                    table[i] = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN).getInt();
                    ++i;
                }

                // Trims the table to exactly the number of integers read.
                table = Arrays.copyOf(table, i);
                blackLutCache = new SoftReference<>(table);
                blackLut = table;
            } catch (IOException e) {
                // The table stays null when the resource cannot be read.
            } finally {
                if (resStr != null) {
                    try {
                        resStr.close();
                    } catch (IOException e) {
                    }

                    resStr = null;
                }
            }
        }

        // Null is returned if reading failed, and nothing is cached in that case.
        return blackLut;
    }
}
