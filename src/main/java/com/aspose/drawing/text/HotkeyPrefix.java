package com.aspose.drawing.text;

import com.aspose.drawing.system.Enum;

/**
 * Specifies how hotkey prefixes in text are displayed.
 */
public final class HotkeyPrefix extends Enum
{
    /**
     * Ignore hotkey prefixes in the string.
     */
    public static final int None = 0;

    /**
     * Underscores the following character.
     */
    public static final int Show = 1;

    /**
     * Hide hotkey prefixes in the string.
     */
    public static final int Hide = 2;

    static
    {
        // Registers the names at class load; the constants below must match the public fields.
        Enum.register(new HotkeyPrefixConstants());
    }

    private HotkeyPrefix()
    {
    }

    private static final class HotkeyPrefixConstants extends Enum.SimpleEnum
    {
        HotkeyPrefixConstants()
        {
            // Integer is the underlying type; values are given as long.
            super(HotkeyPrefix.class, Integer.class);
            addConstant("None", 0L);
            addConstant("Show", 1L);
            addConstant("Hide", 2L);
        }
    }
}
