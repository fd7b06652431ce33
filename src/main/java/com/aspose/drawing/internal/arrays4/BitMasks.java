/*
 * Holds shared mask constants: every BYTE_MASK is 0xFF, every SHORT_MASK 0xFFFF and every INT_MASK
 * 0xFFFFFFFF, each typed as int or long. ANDing a signed value with the matching mask gives its
 * unsigned value. For example (byte)-1 & 0xFF gives 255 and a short -1 & 0xFFFF gives 65535. The
 * long-typed masks give a long result that can be combined into 64-bit values.
 */
package com.aspose.drawing.internal.arrays4;

public final class BitMasks
{
    public final static int BYTE_MASK_1 = 0xFF;
    public final static int BYTE_MASK_2 = 0xFF;
    public final static long BYTE_MASK_3 = 0xFF;
    public final static int BYTE_MASK_4 = 0xFF;
    public final static long BYTE_MASK_5 = 0xFF;
    public final static long BYTE_MASK_6 = 0xFF;
    public final static int BYTE_MASK_7 = 0xFF;
    public final static int BYTE_MASK_8 = 0xFF;
    public final static int BYTE_MASK_9 = 0xFF;
    public final static int SHORT_MASK_1 = 0xFFFF;
    public final static int SHORT_MASK_2 = 0xFFFF;
    public final static int SHORT_MASK_3 = 0xFFFF;
    public final static int SHORT_MASK_4 = 0xFFFF;
    public final static long SHORT_MASK_5 = 0xFFFF;
    public final static long SHORT_MASK_6 = 0xFFFF;
    public final static int SHORT_MASK_7 = 0xFFFF;
    public final static int SHORT_MASK_8 = 0xFFFF;
    public final static long BYTE_MASK_10 = 0xFF;
    /**
     * The L suffix matters here: a plain 0xFFFFFFFF is the int -1, which widens to a long with all
     * 64 bits set, so -1 masked with it would stay -1 instead of becoming 4294967295.
     */
    public final static long INT_MASK_1 = 0xFFFFFFFFL;
    public final static long SHORT_MASK_9 = 0xFFFF;
    public final static long INT_MASK_2 = 0xFFFFFFFFL;
    public final static long INT_MASK_3 = 0xFFFFFFFFL;
    public final static long INT_MASK_4 = 0xFFFFFFFFL;
    public final static long INT_MASK_5 = 0xFFFFFFFFL;
    public final static long INT_MASK_6 = 0xFFFFFFFFL;
    public final static long INT_MASK_7 = 0xFFFFFFFFL;
    public final static int SHORT_MASK_10 = 0xFFFF;
    public final static long SHORT_MASK_11 = 0xFFFF;
    public final static int SHORT_MASK_12 = 0xFFFF;
    public final static long INT_MASK_8 = 0xFFFFFFFFL;
    public final static long SHORT_MASK_13 = 0xFFFF;
    public final static long INT_MASK_9 = 0xFFFFFFFFL;
}
