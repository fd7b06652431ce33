/*
 * Registers a single constant with the Enum registry during class initialization:
 * DirectlyPhotographed, with value 1; no other image-source value has a name here.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class ImageSource extends Enum {
    public static final int DIRECTLY_PHOTOGRAPHED = 1;

    private ImageSource() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(ImageSource.class, Integer.class);

            addConstant("DirectlyPhotographed", (long) DIRECTLY_PHOTOGRAPHED);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
