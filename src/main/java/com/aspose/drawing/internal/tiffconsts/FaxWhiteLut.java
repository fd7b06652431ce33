/*
 * Loads the white-run lookup table from a resource of little-endian 32-bit integers on first use
 * and keeps it in a static field for every later call.
 */
package com.aspose.drawing.internal.tiffconsts;

import com.aspose.drawing.internal.ToolMethod;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

final class FaxWhiteLut {
    private static int[] whiteLutCache = null;

    private FaxWhiteLut() {
    }

    public static int[] getWhiteLut() {
        if (whiteLutCache != null) {
            // Callers share this one array, so writing to it changes the table for all of them.
            return whiteLutCache;
        }

        InputStream resStr = null;
        try {
            resStr = ToolMethod.class.getResourceAsStream("TiffConstsPart4FaxWhiteLUT.dat");

            byte[] d = new byte[Integer.SIZE / Byte.SIZE];
            int[] whiteLut = new int[resStr.available() / d.length];
            int i = 0;
            while (resStr.available() > 0) {
                resStr.read(d);
                if (i == whiteLut.length) {
                    // Grows the table if the stream yields more than available() first reported;
                    // the result is then trimmed to exactly i entries.
                    whiteLut = Arrays.copyOf(whiteLut, i * 2 + 1);
                }
                whiteLut[i] = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN).getInt();
                ++i;
            }

            whiteLutCache = Arrays.copyOf(whiteLut, i);
        } catch (IOException e) {
        } finally {
            if (resStr != null) {
                try {
                    resStr.close();
                } catch (IOException e) {
                }

                resStr = null;
            }
        }

        // Null if the resource could not be read; the cache stays empty, so the next call tries
        // again.
        return whiteLutCache;
    }
}
