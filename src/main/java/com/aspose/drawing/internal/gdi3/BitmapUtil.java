package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.internal.metafile4.RasterCodeEnum;

/**
 * Raster operation helpers shared by the bitmap record readers, writers and players.
 * <p>
 * A raster operation is a 32-bit code whose bits 16 to 23 hold the ternary operation index: the
 * truth table of the result over the pattern (brush), source and destination bits. The readers
 * accept only the named operations, with the mirror and capture flags (bits 31 and 30) removed.
 */
public final class BitmapUtil
{
    /** The named raster operations, as listed in {@link RasterCodeEnum}. */
    private static final long[] KNOWN_OPERATIONS = {
        RasterCodeEnum.srcCopy, RasterCodeEnum.srcPaint, RasterCodeEnum.srcAnd, RasterCodeEnum.srcInvert,
        RasterCodeEnum.srcErase, RasterCodeEnum.notSrcCopy, RasterCodeEnum.notSrcErase, RasterCodeEnum.mergeCopy,
        RasterCodeEnum.mergePaint, RasterCodeEnum.patCopy, RasterCodeEnum.patPaint, RasterCodeEnum.patInvert,
        RasterCodeEnum.dstInvert, RasterCodeEnum.blackness, RasterCodeEnum.whiteness, RasterCodeEnum.destinationOnly
    };

    /** The flags that may accompany an operation: no mirroring and capture. */
    private static final long FLAGS = (RasterCodeEnum.noMirrorBitmap | RasterCodeEnum.captureBlt) & 0xFFFFFFFFL;

    private BitmapUtil()
    {
    }

    /**
     * Stores the operation of an EMF bitmap record, without its flags, in result[0]. Returns
     * false, and leaves result untouched, when the code is no named operation.
     */
    public static boolean decodeRasterOp(long[] result, long value)
    {
        long operation = (value & 0xFFFFFFFFL) & ~FLAGS;
        for (long known : KNOWN_OPERATIONS)
        {
            if (known == operation)
            {
                result[0] = operation;
                return true;
            }
        }

        return false;
    }

    /**
     * The WMF bitmap records read their operation with the same rule as the EMF ones.
     */
    public static boolean tryGetRasterOp(long[] result, long value)
    {
        return decodeRasterOp(result, value);
    }

    /**
     * The stretched WMF bitmap records read their operation with the same rule as the EMF ones.
     */
    public static boolean tryGetRop(long[] result, long value)
    {
        return decodeRasterOp(result, value);
    }

    /**
     * The WMF pattern fill reads its operation with the same rule as the EMF bitmap records.
     */
    public static boolean tryGetRasterOperation(long[] result, long value)
    {
        return decodeRasterOp(result, value);
    }

    /**
     * Returns true when the result of the operation depends on the pattern (the brush): the truth
     * table differs between the halves where the pattern bit is set and where it is clear. For
     * example PATCOPY (index 0xF0) uses it and SRCCOPY (index 0xCC) does not.
     */
    public static boolean usesPattern(long rop)
    {
        int index = (int) ((rop >> 16) & 0xFF);
        return ((index >> 4) & 0x0F) != (index & 0x0F);
    }

    /**
     * Same as {@link #usesPattern(long)}: the pattern of a raster operation is the current brush.
     */
    public static boolean usesBrush(long rop)
    {
        return usesPattern(rop);
    }

    /**
     * Narrows a 32-bit field held in a long to its int bits.
     */
    public static int toInt(long value)
    {
        return (int) value;
    }

    /**
     * Returns the low 32 bits of a value as an unsigned number.
     */
    public static long toUnsigned(long value)
    {
        return value & 0xFFFFFFFFL;
    }
}
