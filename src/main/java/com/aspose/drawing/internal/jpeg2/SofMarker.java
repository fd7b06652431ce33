package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.system.Enum;

public final class SofMarker extends Enum {
    private SofMarker() {
    }

    public static final byte SOF0 = (byte) 0xc0; // Baseline DCT
    public static final byte SOF1 = (byte) 0xc1; // Extended sequential DCT with Huffman coding
    public static final byte SOF2 = (byte) 0xc2; // Progressive DCT with Huffman coding
    public static final byte SOF3 = (byte) 0xc3; // Lossless (sequential) with Huffman coding
    public static final byte SOF4 = (byte) 0xc4;
    public static final byte SOF5 = (byte) 0xc5; // Differential sequential DCT with Huffman coding
    public static final byte SOF6 = (byte) 0xc6; // Differential progressive DCT with Huffman coding
    public static final byte SOF7 = (byte) 0xc7; // Differential lossless with Huffman coding
    public static final byte SOF9 = (byte) 0xc9; // Extended Sequential DCT with Arithmetic coding
    public static final byte SOF10 = (byte) 0xca; // Progressive DCT with Arithmetic coding
    public static final byte SOF11 = (byte) 0xcb; // Lossless (sequential) with Arithmetic coding
    public static final byte SOF13 = (byte) 0xcd; // Differential sequential DCT with Arithmetic coding
    public static final byte SOF14 = (byte) 0xce; // Differential progressive DCT with Arithmetic coding
    public static final byte SOF15 = (byte) 0xcf; // Differential lossless with Arithmetic coding
    public static final byte SOF55 = (byte) 0xf7;  // JPEG-LS

    static {
        Enum.register(new Constants());
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(SofMarker.class, Byte.class);
            addConstant("SOF0", SOF0);
            addConstant("SOF1", SOF1);
            addConstant("SOF2", SOF2);
            addConstant("SOF3", SOF3);
            addConstant("SOF4", SOF4);
            addConstant("SOF5", SOF5);
            addConstant("SOF6", SOF6);
            addConstant("SOF7", SOF7);
            addConstant("SOF9", SOF9);
            addConstant("SOF10", SOF10);
            addConstant("SOF11", SOF11);
            addConstant("SOF13", SOF13);
            addConstant("SOF14", SOF14);
            addConstant("SOF15", SOF15);
            addConstant("SOF55", SOF55);
        }
    }

}
