package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.system.Enum;

/**
 * Specifies whether a character is normal or capitalized.
 */
@SuppressWarnings("rawtypes")
public final class Capitalization extends Enum {

    /**
     * Specifies normal capitalization, which is no capitalization.
     */
    public static final int NORMAL = 1;

    /**
     * Specifies that small caps be used.
     */
    public static final int SMALL_CAPS = 2;

    /**
     * Not instantiable. Values start at 1, so 0 is not a registered constant.
     */
    private Capitalization() {
    }

    private static final class Registry extends Enum.SimpleEnum {
        @SuppressWarnings("unchecked")
        Registry() {
            super(Capitalization.class, Integer.class);
            addConstant("Normal", NORMAL);
            addConstant("SmallCaps", SMALL_CAPS);
        }
    }

    static {
        // Runs when the class is initialized, so the names exist only once Capitalization has been
        // loaded.
        Enum.register(new Registry());
    }
}
