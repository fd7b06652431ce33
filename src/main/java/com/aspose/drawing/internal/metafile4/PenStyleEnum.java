/*
 * Packs pen settings into one int in four separate fields and registers every constant through a
 * FlaggedEnum descriptor. The dash style sits in bits 0–3, the end cap in bits 8–11, the line join
 * in bits 12–15 and the pen type in bits 16–19. Each field has its own mask constant for pulling
 * the field out of a combined value.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
final class PenStyleEnum extends Enum {

    private static final class PenStyleInfo extends FlaggedEnum {

        PenStyleInfo() {
            super(PenStyleEnum.class, Integer.class);
            addConstant("Solid", solid);
            addConstant("Dash", dash);
            addConstant("Dot", dot);
            addConstant("DashDot", dashDot);
            addConstant("DashDotDot", dashDotDot);
            addConstant("Null", nullStyle);
            addConstant("InsideFrame", insideFrame);
            addConstant("UserStyle", userStyle);
            addConstant("Alternate", alternate);
            addConstant("StyleMask", styleMask);
            addConstant("EndCapRound", endCapRound);
            addConstant("EndCapSquare", endCapSquare);
            addConstant("EndCapFlat", endCapFlat);
            addConstant("EndCapMask", endCapMask);
            addConstant("JoinRound", joinRound);
            addConstant("JoinBevel", joinBevel);
            addConstant("JoinMiter", joinMiter);
            addConstant("JoinMask", joinMask);
            addConstant("Cosmetic", cosmetic);
            addConstant("Geometric", geometric);
            addConstant("TypeMask", typeMask);
        }
    }

    /**
     * Styles 0 to 8 are plain numbers, not bits, so read them with value & styleMask (15) and
     * compare; for example, 0x12201 & 15 = 1, which is dash.
     */
    public static final int solid = 0;
    public static final int dash = 1;
    public static final int dot = 2;
    public static final int dashDot = 3;
    public static final int dashDotDot = 4;
    public static final int nullStyle = 5;
    public static final int insideFrame = 6;
    public static final int userStyle = 7;
    public static final int alternate = 8;
    public static final int styleMask = 15;
    /**
     * Round cap, round join and cosmetic type are all 0, so they apply whenever no bit is set in
     * their field.
     */
    public static final int endCapRound = 0x00000000;
    public static final int endCapSquare = 0x00000100;
    public static final int endCapFlat = 0x00000200;
    public static final int endCapMask = 0x00000F00;
    public static final int joinRound = 0x00000000;
    public static final int joinBevel = 0x00001000;
    public static final int joinMiter = 0x00002000;
    public static final int joinMask = 0x0000F000;
    /**
     * For example, geometric | joinMiter | endCapFlat | dash = 0x10000 | 0x2000 | 0x200 | 1 =
     * 0x12201. Masking with typeMask, joinMask and endCapMask gives back 0x10000, 0x2000 and
     * 0x200.
     */
    public static final int cosmetic = 0x00000000;
    public static final int geometric = 0x00010000;
    public static final int typeMask = 0x000F0000;

    static {
        register(new PenStyleInfo());
    }

    private PenStyleEnum() {
        // Private constructor to prevent direct instantiation
    }
}
