/*
 * Names four long codes for color channel selection, numbered 0 to 3 with 0 for all channels, and
 * registers them with the Enum registry when the class is initialized. The class cannot be
 * instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class CurveChannel extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long CurveChannelAll = 0L;

    /**
     * @skip
     */
    public static final long CurveChannelRed = 1L;

    /**
     * @skip
     */
    public static final long CurveChannelGreen = 2L;

    /**
     * @skip
     */
    public static final long CurveChannelBlue = 3L;

    static {
        // Runs once when CurveChannel is initialized; the constant fields are inlined, so reading
        // them does not trigger it.
        com.aspose.drawing.system.Enum.register(new CurveChannelConstants());
    }

    /**
     * Registers the four channel codes as one-of values with Long as the value type, under names
     * equal to the field names.
     */
    private static final class CurveChannelConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        CurveChannelConstants() {
            super(CurveChannel.class, Long.class);
            addConstant("CurveChannelAll", CurveChannelAll);
            addConstant("CurveChannelRed", CurveChannelRed);
            addConstant("CurveChannelGreen", CurveChannelGreen);
            addConstant("CurveChannelBlue", CurveChannelBlue);
        }
    }

    /**
     * Can not create object.
     */
    private CurveChannel() {
    }
}
