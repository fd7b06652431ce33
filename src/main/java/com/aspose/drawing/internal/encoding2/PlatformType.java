/*
 * Integer constants identifying platforms: Windows 0, Unix 1 and MacOS 2. A static initializer
 * registers a nested SimpleEnum that pairs each constant's name with its value in the Enum base.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.system.Enum;

/**
 * Enum-styled constants class
 */
public final class PlatformType extends Enum {
    private PlatformType() {
    }

    public static final int Windows = 0;

    public static final int Unix = 1;

    public static final int MacOS = 2;

    static {
        register(new PlatformType.Constants());
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(PlatformType.class, Integer.class);
            addConstant("Windows", Windows);
            addConstant("Unix", Unix);
            addConstant("MacOS", MacOS);
        }
    }
}
