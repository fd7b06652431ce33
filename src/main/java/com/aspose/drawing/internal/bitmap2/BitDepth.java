/*
 * Registers seven named short constants as a simple enum so the shared Enum machinery can map
 * names to values. The names count up from BIT_COUNT_0 to BIT_COUNT_6 while the values run 0, 1,
 * 4, 8, 16, 24 and 32, so a name's suffix is not its value: BIT_COUNT_3 holds 8.
 */
package com.aspose.drawing.internal.bitmap2;

import com.aspose.drawing.system.Enum;

public final class BitDepth extends Enum {
    private BitDepth() { }
    public static final short BIT_COUNT_0 = 0;
    public static final short BIT_COUNT_1 = 1;
    public static final short BIT_COUNT_2 = 4;
    public static final short BIT_COUNT_3 = 8;
    public static final short BIT_COUNT_4 = 16;
    public static final short BIT_COUNT_5 = 24;
    public static final short BIT_COUNT_6 = 32;

    static {
        Enum.register(new BitDepthInfo());
    }

    private static final class BitDepthInfo extends Enum.SimpleEnum {
        BitDepthInfo() {
            super(BitDepth.class, Short.class);
            addConstant("BIT_COUNT_0", BitDepth.BIT_COUNT_0);
            addConstant("BIT_COUNT_1", BitDepth.BIT_COUNT_1);
            addConstant("BIT_COUNT_2", BitDepth.BIT_COUNT_2);
            addConstant("BIT_COUNT_3", BitDepth.BIT_COUNT_3);
            addConstant("BIT_COUNT_4", BitDepth.BIT_COUNT_4);
            addConstant("BIT_COUNT_5", BitDepth.BIT_COUNT_5);
            addConstant("BIT_COUNT_6", BitDepth.BIT_COUNT_6);
        }
    }
}
