/*
 * Declares line cap codes as long constants and registers each name with its value through a
 * nested SimpleEnum definition when the class initializes. Base caps take 0 to 3, anchor caps
 * carry 1 in the high nibble, and a mask tells the two groups apart.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.system.Enum;

public final class LineCapType extends Enum
{
    /*****************************************************************************
     * Base cap types. Not really anchors. Anchor endcap types should not have
     * these values.
     */
    public static final long LineCapTypeFlat = 0;
    public static final long LineCapTypeSquare = 1;
    public static final long LineCapTypeRound = 2;
    public static final long LineCapTypeTriangle = 3;


    /**
     * Every anchor code has 0x10 set in the high nibble, so none collides with the base codes 0 to
     * 3.
     */
    public static final long LineCapTypeNoAnchor= 0x10;
    public static final long LineCapTypeSquareAnchor= 0x11;
    public static final long LineCapTypeRoundAnchor= 0x12;
    public static final long LineCapTypeDiamondAnchor= 0x13;
    public static final long LineCapTypeArrowAnchor= 0x14;
    /**
     * ANDing with this mask gives 0 for the base codes and 0x10 for any anchor code, e.g. 0x13 &
     * 0xf0 = 0x10; the custom code 0xff gives 0xf0.
     */
    public static final long LineCapTypeAnchorMask= 0xf0;

    /* custom cap */
    public static final long LineCapTypeCustom= 0xff;

    
    /**
     * Runs once at class initialization; reading these compile-time constants from other classes
     * is inlined and does not by itself trigger it.
     */
    static
    {
        register(new Definition());
    }

    private static final class Definition extends SimpleEnum
    {
        Definition()
        {
            // The Long value type matches the long fields declared above.
            super(LineCapType.class, Long.class);
            this.addConstant("LineCapTypeFlat", (long) LineCapType.LineCapTypeFlat);
            this.addConstant("LineCapTypeSquare", (long) LineCapType.LineCapTypeSquare);
            this.addConstant("LineCapTypeRound", (long) LineCapType.LineCapTypeRound);
            this.addConstant("LineCapTypeTriangle", (long) LineCapType.LineCapTypeTriangle);
            this.addConstant("LineCapTypeNoAnchor", (long) LineCapType.LineCapTypeNoAnchor);
            this.addConstant("LineCapTypeSquareAnchor", (long) LineCapType.LineCapTypeSquareAnchor);
            this.addConstant("LineCapTypeRoundAnchor", (long) LineCapType.LineCapTypeRoundAnchor);
            this.addConstant("LineCapTypeDiamondAnchor", (long) LineCapType.LineCapTypeDiamondAnchor);
            this.addConstant("LineCapTypeArrowAnchor", (long) LineCapType.LineCapTypeArrowAnchor);
            this.addConstant("LineCapTypeAnchorMask", (long) LineCapType.LineCapTypeAnchorMask);
            this.addConstant("LineCapTypeCustom", (long) LineCapType.LineCapTypeCustom);
        }
    }

    private LineCapType()
    {
    }
}
