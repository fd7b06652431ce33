/*
 * Holds two fixed 64-entry byte tables, exposed through static getters on a class that cannot be
 * instantiated.
 */
package com.aspose.drawing.internal.jpeg.common;

public final class JpegTables {
    private static final byte[] bitLengths = new byte[]{2, 2, 2, 2, 3, 4, 5, 6,
            2, 2, 2, 2, 3, 4, 5, 6, 2, 2, 2, 2, 4, 5, 7, 9, 2, 2, 2, 4, 5, 7, 9, 12, 3, 3,
            4, 5, 8, 10, 12, 12, 4, 4, 5, 7, 10, 12, 12, 12, 5, 5, 7, 9, 12, 12, 12, 12, 6, 6, 9,
            12, 12, 12, 12, 12
    };

    private static final byte[] codeLengths = new byte[]{7, 7, 13, 24, 20, 20, 17, 17,
            7, 12, 16, 14, 14, 12, 12, 12, 13, 16, 14, 14, 12, 12, 12, 12, 24, 14, 14, 12, 12, 12,
            12, 12, 20, 14, 12, 12, 12, 12, 12, 12, 20, 12, 12, 12, 12, 12, 12, 12, 17, 12,
            12, 12, 12, 12, 12, 12, 17, 12, 12, 12, 12, 12, 12, 12
    };

    private JpegTables() {
    }

    public static byte[] getBitLengths() {
        // Returns the stored array itself rather than a copy, so any write by a caller changes the
        // table for every later caller.
        return bitLengths;
    }

    public static byte[] getCodeLengths() {
        // This is also the shared array rather than a copy, so it must be treated as read-only.
        return codeLengths;
    }
}
