package com.aspose.drawing.imaging;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the color channels that can be enabled or disabled.
 */
public final class ColorChannelFlag extends Enum {
    /**
     * The cyan color channel.
     */
    public static final int ColorChannelC = 0;

    /**
     * The magenta color channel.
     */
    public static final int ColorChannelM = 1;

    /**
     * The yellow color channel.
     */
    public static final int ColorChannelY = 2;

    /**
     * The black color channel.
     */
    public static final int ColorChannelK = 3;

    /**
     * Terminates the list of enumeration values; this value is used to get the number of elements in the enumeration.
     */
    public static final int ColorChannelLast = 4;

    static {
        // Runs once, when the class is first initialized, and registers the names below with Enum.
        Enum.register(new ColorChannelFlagEnumInfo());
    }

    /**
     * Private so the class only holds constants.
     */
    private ColorChannelFlag() {
    }

    /**
     * Registers the names and values of the ColorChannelFlag constants.
     */
    private static final class ColorChannelFlagEnumInfo extends Enum.SimpleEnum {
        /**
         * Initializes a new instance of the ColorChannelFlagEnumInfo class.
         */
        ColorChannelFlagEnumInfo() {
            super(ColorChannelFlag.class, Integer.class);
            // Names and values must stay the same as the public constants above.
            addConstant("ColorChannelC", 0L);
            addConstant("ColorChannelM", 1L);
            addConstant("ColorChannelY", 2L);
            addConstant("ColorChannelK", 3L);
            // Equals the number of real channels: C, M, Y and K take 0 to 3.
            addConstant("ColorChannelLast", 4L);
        }
    }
}
