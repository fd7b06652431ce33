/*
 * Names three int codes for how hotkey prefix marks are treated, none, show and hide, numbered 0
 * to 2, and registers them with the Enum registry when the class is initialized. The class cannot
 * be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class HotkeyPrefix extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final int HotkeyPrefixNone = 0;

    /**
     * @skip
     */
    public static final int HotkeyPrefixShow = 1;

    /**
     * @skip
     */
    public static final int HotkeyPrefixHide = 2;

    static {
        com.aspose.drawing.system.Enum.register(new HotkeyPrefixConstants());
    }

    /**
     * Registers the three codes as one-of values with Integer as the value type, which matches the
     * int fields.
     */
    private static final class HotkeyPrefixConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        HotkeyPrefixConstants() {
            super(HotkeyPrefix.class, Integer.class);
            addConstant("HotkeyPrefixNone", HotkeyPrefixNone);
            addConstant("HotkeyPrefixShow", HotkeyPrefixShow);
            addConstant("HotkeyPrefixHide", HotkeyPrefixHide);
        }
    }

    /**
     * Can not create object.
     */
    private HotkeyPrefix() {
    }
}
