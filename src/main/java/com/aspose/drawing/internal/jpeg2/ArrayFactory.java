/*
 * Allocates h rows, each with w null short[] slots and a w-bit BitArray, and returns both arrays
 * through element 0 of the caller's one-slot arrays.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.bits.BitArray;

public final class ArrayFactory {
    private ArrayFactory() {
    }

    public static void allocate(int h, int w, short[][][][] samples, BitArray[][] dataBits) {
        short[][][] data = samples[0] = new short[h][][];
        BitArray[] bArr = dataBits[0] = new BitArray[h];
        for (int i = 0; i < h; i++) {
            data[i] = new short[w][];
            bArr[i] = new BitArray(w);
        }
    }

}
