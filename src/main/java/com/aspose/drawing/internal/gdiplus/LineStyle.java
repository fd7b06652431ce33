/*
 * Declares six int line style codes, solid through custom at 0 to 5, and registers them by name
 * with the Enum base when the class initializes.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.system.Enum;

public final class LineStyle extends Enum
{
    public static final int LineStyleSolid = 0;
    public static final int LineStyleDash = 1;
    public static final int LineStyleDot = 2;
    public static final int LineStyleDashDot = 3;
    public static final int LineStyleDashDotDot = 4;
    public static final int LineStyleCustom = 5;
    
    static
    {
        register(new Definition());
    }

    private static final class Definition extends SimpleEnum
    {
        Definition()
        {
            super(LineStyle.class, Integer.class);
            // Each string repeats its field's name, so renaming a field needs the matching string
            // changed too to keep the registered names in step.
            this.addConstant("LineStyleSolid", (long) LineStyleSolid);
            this.addConstant("LineStyleDash", (long) LineStyleDash);
            this.addConstant("LineStyleDot", (long) LineStyleDot);
            this.addConstant("LineStyleDashDot", (long) LineStyleDashDot);
            this.addConstant("LineStyleDashDotDot", (long) LineStyleDashDotDot);
            this.addConstant("LineStyleCustom", (long) LineStyleCustom);
        }
    }

    /**
     * Private so the class serves only as a holder of constants.
     */
    private LineStyle()
    {
    }

}
