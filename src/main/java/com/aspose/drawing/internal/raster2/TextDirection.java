/*
 * Declares the left-to-right and right-to-left direction constants as plain ints. When the class
 * loads, it registers their names and values with the shared Enum registry through a SimpleEnum
 * subclass.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.Enum;

/**
 * Specifies text direction.
 */
public final class TextDirection extends Enum {

    /**
     * Left-to-right.
     */
    public static final int LEFT_TO_RIGHT = 0;

    /**
     * Right-to-left.
     */
    public static final int RIGHT_TO_LEFT = 1;


    static {
        Enum.register(new TextDirectionValues());
    }

    private TextDirection() {
    }

    private static final class TextDirectionValues extends SimpleEnum {

        TextDirectionValues() {
            super(TextDirection.class, Integer.class);

            addConstant("LeftToRight", 0L);
            addConstant("RightToLeft", 1L);
        }
    }
}
