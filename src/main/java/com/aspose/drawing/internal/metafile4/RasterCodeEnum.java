/*
 * Defines the public 32-bit raster operation codes and registers a name for each one through a
 * SimpleEnum descriptor. The registration runs in the static block rather than in the descriptor's
 * constructor. The nested class exposes addCode so that block can add entries one at a time, then
 * registers the filled descriptor.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

public final class RasterCodeEnum extends Enum {

    private static final class RasterCodeInfo extends SimpleEnum {

        protected RasterCodeInfo() {
            super(RasterCodeEnum.class, Integer.class);
        }

        /**
         * Forwards to the inherited addConstant so the outer static initializer can add entries
         * after the descriptor is built.
         */
        public void addCode(String name, int value) {
            super.addConstant(name, value);
        }
    }

    /**
     * Apart from the two high-bit modifiers below, every code fits in the low 24 bits.
     */
    public static final int srcCopy = 0x00CC0020;
    public static final int srcPaint = 0x00EE0086;
    public static final int srcAnd = 0x008800C6;
    public static final int srcInvert = 0x00660046;
    public static final int srcErase = 0x00440328;
    public static final int notSrcCopy = 0x00330008;
    public static final int notSrcErase = 0x001100A6;
    public static final int mergeCopy = 0x00C000CA;
    public static final int mergePaint = 0x00BB0226;
    public static final int patCopy = 0x00F00021;
    public static final int patPaint = 0x00FB0A09;
    public static final int patInvert = 0x005A0049;
    public static final int dstInvert = 0x00550009;
    public static final int blackness = 0x00000042;
    public static final int whiteness = 0x00FF0062;
    /**
     * noMirrorBitmap sets bit 31 and captureBlt sets bit 30, outside the low 24 bits of the
     * operation codes, so either can be ORed onto one. Because bit 31 is the sign bit,
     * noMirrorBitmap is negative as a Java int.
     */
    public static final int noMirrorBitmap = 0x80000000;
    public static final int captureBlt = 0x40000000;
    public static final int destinationOnly = 0x00AA0029;

    static {
        RasterCodeInfo info = new RasterCodeInfo();
        info.addCode("SrcCopy", srcCopy);
        info.addCode("SrcPaint", srcPaint);
        info.addCode("SrcAnd", srcAnd);
        info.addCode("SrcInvert", srcInvert);
        info.addCode("SrcErase", srcErase);
        info.addCode("NotSrcCopy", notSrcCopy);
        info.addCode("NotSrcErase", notSrcErase);
        info.addCode("MergeCopy", mergeCopy);
        info.addCode("MergePaint", mergePaint);
        info.addCode("PatCopy", patCopy);
        info.addCode("PatPaint", patPaint);
        info.addCode("PatInvert", patInvert);
        info.addCode("DstInvert", dstInvert);
        info.addCode("Blackness", blackness);
        info.addCode("Whiteness", whiteness);
        info.addCode("NoMirrorBitmap", noMirrorBitmap);
        info.addCode("CaptureBlt", captureBlt);
        // This entry is registered under the name "D", not under the field's name, so lookups by
        // name must use "D".
        info.addCode("D", destinationOnly);
        // Registration comes last, after all eighteen codes are added, so the descriptor is
        // complete when the Enum base receives it.
        register(info);
    }

    private RasterCodeEnum() {
        // Private constructor to enforce static usage
    }
}
