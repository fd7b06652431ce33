/*
 * Declares two integer blend-mode constants and registers them with the library's Enum support
 * under the names Replace (0) and Multiply (1).
 */
package com.aspose.drawing.internal.effects;

public final class BlendMode extends com.aspose.drawing.system.Enum
{
    static {
        com.aspose.drawing.system.Enum.register(new SimpleEnum(BlendMode.class, Integer.class)
        {
            {
                addConstant("Replace", 0L);
                addConstant("Multiply", 1L);
            }
        });
    }

    private BlendMode()
    {}
    
    public static final int REPLACE = 0;
    public static final int MULTIPLY = 1;
}
