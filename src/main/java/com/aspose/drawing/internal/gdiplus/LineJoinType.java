/*
 * Declares four int line join codes, 0 to 3, and registers each name and value with the Enum base
 * through a nested definition when the class initializes.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.system.Enum;

public final class LineJoinType extends Enum
{
    public static final int LineJoinTypeMiter = 0;
    public static final int LineJoinTypeBevel = 1;
    public static final int LineJoinTypeRound = 2;
    public static final int LineJoinTypeMiterClipped = 3;
    
    static
    {
        register(new Definition());
    }

    private static final class Definition extends SimpleEnum
    {
        Definition()
        {
            // The Integer value type matches the int fields; each value is widened to long for
            // addConstant.
            super(LineJoinType.class, Integer.class);
            this.addConstant("LineJoinTypeMiter", (long) LineJoinType.LineJoinTypeMiter);
            this.addConstant("LineJoinTypeBevel", (long) LineJoinType.LineJoinTypeBevel);
            this.addConstant("LineJoinTypeRound", (long) LineJoinType.LineJoinTypeRound);
            this.addConstant("LineJoinTypeMiterClipped", (long) LineJoinType.LineJoinTypeMiterClipped);
        }
    }

    private LineJoinType()
    {
    }
}
