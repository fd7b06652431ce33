/*
 * Immutable colour packed into one 32-bit int as 0xAARRGGBB, with channel access, conversion to
 * and from com.aspose.drawing.Color, blending over a background, and equality by value. The static
 * constants wrap raw ints from ArgbValues, and getEmpty hands out the ARGB_141 instance, the one
 * that isEmpty recognises. Every constructor packs through the same shift constants that the
 * getters use to read the channels back, so packing and unpacking stay symmetric.
 */
package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.math.MathUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Instances never change after construction, because the only state is one final int and there are
 * no setters; this is what lets the static constants below be shared across brushes.
 */
public class ArgbColor
{
	/** White, behind pages whose images lose their transparent pixels. */
	public static final ArgbColor DEFAULT_BACKGROUND = new ArgbColor(0xFFFFFFFF) ;
	/** White, behind form fields. */
	public static final ArgbColor FIELD_BACKGROUND = new ArgbColor(0xFFFFFFFF) ;
	/** White, behind static text labels. */
	public static final ArgbColor LABEL_BACKGROUND = new ArgbColor(0xFFFFFFFF) ;
	/** Black, for frames drawn around fields. */
	public static final ArgbColor FRAME = new ArgbColor(0xFF000000) ;
	/** Black, for text and marks. */
	public static final ArgbColor FOREGROUND = new ArgbColor(0xFF000000) ;

	// Set of 142 predefined colors
	public static final ArgbColor ARGB_0 = new ArgbColor(ArgbValues.ARGB_1) ;
	/**
	 * Like ARGB_0 above, each constant through ARGB_48 wraps the ArgbValues entry whose index is
	 * one higher, so ARGB_n here is not ArgbValues.ARGB_n; for example ARGB_7 takes
	 * ArgbValues.ARGB_8 (0xff000000).
	 */
	public static final ArgbColor ARGB_1 = new ArgbColor(ArgbValues.ARGB_2) ;
	public static final ArgbColor ARGB_2 = new ArgbColor(ArgbValues.ARGB_3) ;
	public static final ArgbColor ARGB_3 = new ArgbColor(ArgbValues.ARGB_4) ;
	public static final ArgbColor ARGB_4 = new ArgbColor(ArgbValues.ARGB_5) ;
	public static final ArgbColor ARGB_5 = new ArgbColor(ArgbValues.ARGB_6) ;
	public static final ArgbColor ARGB_6 = new ArgbColor(ArgbValues.ARGB_7) ;
	public static final ArgbColor ARGB_7 = new ArgbColor(ArgbValues.ARGB_8) ;
	public static final ArgbColor ARGB_8 = new ArgbColor(ArgbValues.ARGB_9) ;
	public static final ArgbColor ARGB_9 = new ArgbColor(ArgbValues.ARGB_10) ;
	public static final ArgbColor ARGB_10 = new ArgbColor(ArgbValues.ARGB_11) ;
	public static final ArgbColor ARGB_11 = new ArgbColor(ArgbValues.ARGB_12) ;
	public static final ArgbColor ARGB_12 = new ArgbColor(ArgbValues.ARGB_13) ;
	public static final ArgbColor ARGB_13 = new ArgbColor(ArgbValues.ARGB_14) ;
	public static final ArgbColor ARGB_14 = new ArgbColor(ArgbValues.ARGB_15) ;
	public static final ArgbColor ARGB_15 = new ArgbColor(ArgbValues.ARGB_16) ;
	public static final ArgbColor ARGB_16 = new ArgbColor(ArgbValues.ARGB_17) ;
	public static final ArgbColor ARGB_17 = new ArgbColor(ArgbValues.ARGB_18) ;
	public static final ArgbColor ARGB_18 = new ArgbColor(ArgbValues.ARGB_19) ;
	public static final ArgbColor ARGB_19 = new ArgbColor(ArgbValues.ARGB_20) ;
	public static final ArgbColor ARGB_20 = new ArgbColor(ArgbValues.ARGB_21) ;
	public static final ArgbColor ARGB_21 = new ArgbColor(ArgbValues.ARGB_22) ;
	public static final ArgbColor ARGB_22 = new ArgbColor(ArgbValues.ARGB_23) ;
	public static final ArgbColor ARGB_23 = new ArgbColor(ArgbValues.ARGB_24) ;
	public static final ArgbColor ARGB_24 = new ArgbColor(ArgbValues.ARGB_25) ;
	public static final ArgbColor ARGB_25 = new ArgbColor(ArgbValues.ARGB_26) ;
	public static final ArgbColor ARGB_26 = new ArgbColor(ArgbValues.ARGB_27) ;
	public static final ArgbColor ARGB_27 = new ArgbColor(ArgbValues.ARGB_28) ;
	public static final ArgbColor ARGB_28 = new ArgbColor(ArgbValues.ARGB_29) ;
	public static final ArgbColor ARGB_29 = new ArgbColor(ArgbValues.ARGB_30) ;
	public static final ArgbColor ARGB_30 = new ArgbColor(ArgbValues.ARGB_31) ;
	public static final ArgbColor ARGB_31 = new ArgbColor(ArgbValues.ARGB_32) ;
	public static final ArgbColor ARGB_32 = new ArgbColor(ArgbValues.ARGB_33) ;
	public static final ArgbColor ARGB_33 = new ArgbColor(ArgbValues.ARGB_34) ;
	public static final ArgbColor ARGB_34 = new ArgbColor(ArgbValues.ARGB_35) ;
	public static final ArgbColor ARGB_35 = new ArgbColor(ArgbValues.ARGB_36) ;
	public static final ArgbColor ARGB_36 = new ArgbColor(ArgbValues.ARGB_37) ;
	public static final ArgbColor ARGB_37 = new ArgbColor(ArgbValues.ARGB_38) ;
	public static final ArgbColor ARGB_38 = new ArgbColor(ArgbValues.ARGB_39) ;
	public static final ArgbColor ARGB_39 = new ArgbColor(ArgbValues.ARGB_40) ;
	public static final ArgbColor ARGB_40 = new ArgbColor(ArgbValues.ARGB_41) ;
	public static final ArgbColor ARGB_41 = new ArgbColor(ArgbValues.ARGB_42) ;
	public static final ArgbColor ARGB_42 = new ArgbColor(ArgbValues.ARGB_43) ;
	public static final ArgbColor ARGB_43 = new ArgbColor(ArgbValues.ARGB_44) ;
	public static final ArgbColor ARGB_44 = new ArgbColor(ArgbValues.ARGB_45) ;
	public static final ArgbColor ARGB_45 = new ArgbColor(ArgbValues.ARGB_46) ;
	public static final ArgbColor ARGB_46 = new ArgbColor(ArgbValues.ARGB_47) ;
	public static final ArgbColor ARGB_47 = new ArgbColor(ArgbValues.ARGB_48) ;
	public static final ArgbColor ARGB_48 = new ArgbColor(ArgbValues.ARGB_49) ;
	/**
	 * The sequence breaks here: ARGB_49, ARGB_50 and ARGB_51 take ArgbValues entries 51, 52 and
	 * 53, and ARGB_52 goes back to entry 50.
	 */
	public static final ArgbColor ARGB_49 = new ArgbColor(ArgbValues.ARGB_51) ;
	public static final ArgbColor ARGB_50 = new ArgbColor(ArgbValues.ARGB_52) ;
	public static final ArgbColor ARGB_51 = new ArgbColor(ArgbValues.ARGB_53) ;
	public static final ArgbColor ARGB_52 = new ArgbColor(ArgbValues.ARGB_50) ;
	/**
	 * From ARGB_53 through ARGB_132 the one-higher offset holds again.
	 */
	public static final ArgbColor ARGB_53 = new ArgbColor(ArgbValues.ARGB_54) ;
	public static final ArgbColor ARGB_54 = new ArgbColor(ArgbValues.ARGB_55) ;
	public static final ArgbColor ARGB_55 = new ArgbColor(ArgbValues.ARGB_56) ;
	public static final ArgbColor ARGB_56 = new ArgbColor(ArgbValues.ARGB_57) ;
	public static final ArgbColor ARGB_57 = new ArgbColor(ArgbValues.ARGB_58) ;
	public static final ArgbColor ARGB_58 = new ArgbColor(ArgbValues.ARGB_59) ;
	public static final ArgbColor ARGB_59 = new ArgbColor(ArgbValues.ARGB_60) ;
	public static final ArgbColor ARGB_60 = new ArgbColor(ArgbValues.ARGB_61) ;
	public static final ArgbColor ARGB_61 = new ArgbColor(ArgbValues.ARGB_62) ;
	public static final ArgbColor ARGB_62 = new ArgbColor(ArgbValues.ARGB_63) ;
	public static final ArgbColor ARGB_63 = new ArgbColor(ArgbValues.ARGB_64) ;
	public static final ArgbColor ARGB_64 = new ArgbColor(ArgbValues.ARGB_65) ;
	public static final ArgbColor ARGB_65 = new ArgbColor(ArgbValues.ARGB_66) ;
	public static final ArgbColor ARGB_66 = new ArgbColor(ArgbValues.ARGB_67) ;
	public static final ArgbColor ARGB_67 = new ArgbColor(ArgbValues.ARGB_68) ;
	public static final ArgbColor ARGB_68 = new ArgbColor(ArgbValues.ARGB_69) ;
	public static final ArgbColor ARGB_69 = new ArgbColor(ArgbValues.ARGB_70) ;
	public static final ArgbColor ARGB_70 = new ArgbColor(ArgbValues.ARGB_71) ;
	public static final ArgbColor ARGB_71 = new ArgbColor(ArgbValues.ARGB_72) ;
	public static final ArgbColor ARGB_72 = new ArgbColor(ArgbValues.ARGB_73) ;
	public static final ArgbColor ARGB_73 = new ArgbColor(ArgbValues.ARGB_74) ;
	public static final ArgbColor ARGB_74 = new ArgbColor(ArgbValues.ARGB_75) ;
	public static final ArgbColor ARGB_75 = new ArgbColor(ArgbValues.ARGB_76) ;
	public static final ArgbColor ARGB_76 = new ArgbColor(ArgbValues.ARGB_77) ;
	public static final ArgbColor ARGB_77 = new ArgbColor(ArgbValues.ARGB_78) ;
	public static final ArgbColor ARGB_78 = new ArgbColor(ArgbValues.ARGB_79) ;
	public static final ArgbColor ARGB_79 = new ArgbColor(ArgbValues.ARGB_80) ;
	public static final ArgbColor ARGB_80 = new ArgbColor(ArgbValues.ARGB_81) ;
	public static final ArgbColor ARGB_81 = new ArgbColor(ArgbValues.ARGB_82) ;
	public static final ArgbColor ARGB_82 = new ArgbColor(ArgbValues.ARGB_83) ;
	public static final ArgbColor ARGB_83 = new ArgbColor(ArgbValues.ARGB_84) ;
	public static final ArgbColor ARGB_84 = new ArgbColor(ArgbValues.ARGB_85) ;
	public static final ArgbColor ARGB_85 = new ArgbColor(ArgbValues.ARGB_86) ;
	public static final ArgbColor ARGB_86 = new ArgbColor(ArgbValues.ARGB_87) ;
	public static final ArgbColor ARGB_87 = new ArgbColor(ArgbValues.ARGB_88) ;
	public static final ArgbColor ARGB_88 = new ArgbColor(ArgbValues.ARGB_89) ;
	public static final ArgbColor ARGB_89 = new ArgbColor(ArgbValues.ARGB_90) ;
	public static final ArgbColor ARGB_90 = new ArgbColor(ArgbValues.ARGB_91) ;
	public static final ArgbColor ARGB_91 = new ArgbColor(ArgbValues.ARGB_92) ;
	public static final ArgbColor ARGB_92 = new ArgbColor(ArgbValues.ARGB_93) ;
	public static final ArgbColor ARGB_93 = new ArgbColor(ArgbValues.ARGB_94) ;
	public static final ArgbColor ARGB_94 = new ArgbColor(ArgbValues.ARGB_95) ;
	public static final ArgbColor ARGB_95 = new ArgbColor(ArgbValues.ARGB_96) ;
	public static final ArgbColor ARGB_96 = new ArgbColor(ArgbValues.ARGB_97) ;
	public static final ArgbColor ARGB_97 = new ArgbColor(ArgbValues.ARGB_98) ;
	public static final ArgbColor ARGB_98 = new ArgbColor(ArgbValues.ARGB_99) ;
	public static final ArgbColor ARGB_99 = new ArgbColor(ArgbValues.ARGB_100) ;
	public static final ArgbColor ARGB_100 = new ArgbColor(ArgbValues.ARGB_101) ;
	public static final ArgbColor ARGB_101 = new ArgbColor(ArgbValues.ARGB_102) ;
	public static final ArgbColor ARGB_102 = new ArgbColor(ArgbValues.ARGB_103) ;
	public static final ArgbColor ARGB_103 = new ArgbColor(ArgbValues.ARGB_104) ;
	public static final ArgbColor ARGB_104 = new ArgbColor(ArgbValues.ARGB_105) ;
	public static final ArgbColor ARGB_105 = new ArgbColor(ArgbValues.ARGB_106) ;
	public static final ArgbColor ARGB_106 = new ArgbColor(ArgbValues.ARGB_107) ;
	public static final ArgbColor ARGB_107 = new ArgbColor(ArgbValues.ARGB_108) ;
	public static final ArgbColor ARGB_108 = new ArgbColor(ArgbValues.ARGB_109) ;
	public static final ArgbColor ARGB_109 = new ArgbColor(ArgbValues.ARGB_110) ;
	public static final ArgbColor ARGB_110 = new ArgbColor(ArgbValues.ARGB_111) ;
	public static final ArgbColor ARGB_111 = new ArgbColor(ArgbValues.ARGB_112) ;
	public static final ArgbColor ARGB_112 = new ArgbColor(ArgbValues.ARGB_113) ;
	public static final ArgbColor ARGB_113 = new ArgbColor(ArgbValues.ARGB_114) ;
	public static final ArgbColor ARGB_114 = new ArgbColor(ArgbValues.ARGB_115) ;
	public static final ArgbColor ARGB_115 = new ArgbColor(ArgbValues.ARGB_116) ;
	public static final ArgbColor ARGB_116 = new ArgbColor(ArgbValues.ARGB_117) ;
	public static final ArgbColor ARGB_117 = new ArgbColor(ArgbValues.ARGB_118) ;
	public static final ArgbColor ARGB_118 = new ArgbColor(ArgbValues.ARGB_119) ;
	public static final ArgbColor ARGB_119 = new ArgbColor(ArgbValues.ARGB_120) ;
	public static final ArgbColor ARGB_120 = new ArgbColor(ArgbValues.ARGB_121) ;
	public static final ArgbColor ARGB_121 = new ArgbColor(ArgbValues.ARGB_122) ;
	public static final ArgbColor ARGB_122 = new ArgbColor(ArgbValues.ARGB_123) ;
	public static final ArgbColor ARGB_123 = new ArgbColor(ArgbValues.ARGB_124) ;
	public static final ArgbColor ARGB_124 = new ArgbColor(ArgbValues.ARGB_125) ;
	public static final ArgbColor ARGB_125 = new ArgbColor(ArgbValues.ARGB_126) ;
	public static final ArgbColor ARGB_126 = new ArgbColor(ArgbValues.ARGB_127) ;
	public static final ArgbColor ARGB_127 = new ArgbColor(ArgbValues.ARGB_128) ;
	public static final ArgbColor ARGB_128 = new ArgbColor(ArgbValues.ARGB_129) ;
	public static final ArgbColor ARGB_129 = new ArgbColor(ArgbValues.ARGB_130) ;
	public static final ArgbColor ARGB_130 = new ArgbColor(ArgbValues.ARGB_131) ;
	public static final ArgbColor ARGB_131 = new ArgbColor(ArgbValues.ARGB_132) ;
	public static final ArgbColor ARGB_132 = new ArgbColor(ArgbValues.ARGB_133) ;
	/**
	 * ARGB_133 to ARGB_139 skip ahead to ArgbValues entries 135 to 141, and ARGB_140 then takes
	 * entry 134 (0x00ffffff); its alpha is zero but the whole int is not, so isEmpty returns false
	 * for it.
	 */
	public static final ArgbColor ARGB_133 = new ArgbColor(ArgbValues.ARGB_135) ;
	public static final ArgbColor ARGB_134 = new ArgbColor(ArgbValues.ARGB_136) ;
	public static final ArgbColor ARGB_135 = new ArgbColor(ArgbValues.ARGB_137) ;
	public static final ArgbColor ARGB_136 = new ArgbColor(ArgbValues.ARGB_138) ;
	public static final ArgbColor ARGB_137 = new ArgbColor(ArgbValues.ARGB_139) ;
	public static final ArgbColor ARGB_138 = new ArgbColor(ArgbValues.ARGB_140) ;
	public static final ArgbColor ARGB_139 = new ArgbColor(ArgbValues.ARGB_141) ;
	public static final ArgbColor ARGB_140 = new ArgbColor(ArgbValues.ARGB_134) ;
	/**
	 * Wraps ArgbValues.ARGB_0, the int 0; getEmpty returns this exact instance, and isEmpty is
	 * true for it.
	 */
	public static final ArgbColor ARGB_141 = new ArgbColor(ArgbValues.ARGB_0) ;  // EMPTY
	/**
	 * The colour an element is drawn in when none is given: opaque black (ARGB_7).
	 */
	public static final ArgbColor DEFAULT_COLOR = ARGB_7 ;
	/**
	 * The colour of the widened outline drawn underneath each icon path: opaque white (ARGB_136),
	 * a halo around the black strokes.
	 */
	public static final ArgbColor PAINT_COLOR = ARGB_136 ;

	/**
	 * Bit offsets of each 8-bit channel inside the packed int, giving the 0xAARRGGBB layout; the
	 * four-channel constructor and all four getters rely on them, so changing one shift changes
	 * the layout everywhere.
	 */
	private static final int SHIFT_ALPHA = 24 ;
	private static final int SHIFT_RED   = 16 ;
	private static final int SHIFT_GREEN =  8 ;
	private static final int SHIFT_BLUE  =  0 ;

	/**
	 * The only state: the packed value that the getters, toArgb, hashCode and equals all read.
	 */
	private final int argb ;

	/**
	 * Stores the int unchanged; any int is accepted, since every bit pattern decodes to four
	 * channels in the 0 to 255 range.
	 */
	public ArgbColor(int argb)
	{
		this.argb = argb ;
	}

	/**
	 * Each argument is masked to its low 8 bits before shifting, so out-of-range inputs wrap
	 * instead of failing: 256 becomes 0 and -1 becomes 255. For example, (255, 18, 52, 86) packs
	 * to 0xFF123456.
	 */
	public ArgbColor(int a, int r, int g, int b)
	{
		this.argb = ((a & 0xff) << SHIFT_ALPHA) |
				    ((r & 0xff) << SHIFT_RED) | 
				    ((g & 0xff) << SHIFT_GREEN) | 
				    ((b & 0xff) << SHIFT_BLUE) ;
	}

	/**
	 * Copies red, green and blue from c and substitutes the new alpha, so alpha 128 with a colour
	 * of 0xFFFF0000 yields 0x80FF0000; a null c throws NullPointerException when getR is called on
	 * it.
	 */
	public ArgbColor(int a, ArgbColor c)
	{
		this(a, c.getR(), c.getG(), c.getB()) ;
	}

	/**
	 * Fixes alpha at 255, so the result is always opaque.
	 */
	public ArgbColor(int r, int g, int b)
	{
		this(255, r, g, b) ;
	}

	public int getA()
	{
		// The right shift is arithmetic, so 0xFF000000 shifted by 24 gives 0xFFFFFFFF; the 0xff
		// mask cuts that back to 255, which is why even the top channel needs the mask.
		return ((argb >> SHIFT_ALPHA) & 0xff) ;
	}

	public int getR()
	{
		return ((argb >> SHIFT_RED) & 0xff) ;
	}

	public int getG()
	{
		return ((argb >> SHIFT_GREEN) & 0xff) ;
	}

	public int getB()
	{
		return ((argb >> SHIFT_BLUE) & 0xff) ;
	}

	/**
	 * Tests the whole packed int, not just alpha, so a fully transparent colour such as ARGB_140
	 * (0x00ffffff) is not empty; only a value of 0 is.
	 */
	public boolean isEmpty()
	{
		return argb == 0 ;
	}

	public int toArgb()
	{
		return argb ;
	}

	public static ArgbColor getEmpty()
	{
		// Returns the shared ARGB_141 instance on every call; new ArgbColor(0) is also empty and
		// compares equal to it, though it is a different object.
		return ARGB_141 ;
	}

	public static ArgbColor fromColor(Color color)
	{
		// Wraps whatever packed int color.toArgb returns; a null color throws
		// NullPointerException.
		return new ArgbColor(color.toArgb()) ;
	}
	
	public static ArgbColor fromRgb(int r, int g, int b)
	{
		return new ArgbColor(r, g, b) ;
	}

	// Same as new ArgbColor(argb)
	public static ArgbColor fromArgb(int argb)
	{
		return new ArgbColor(argb) ;
	}

	public static ArgbColor fromArgbComponents(int a, int r, int g, int b)
	{
		return new ArgbColor(a, r, g, b) ;
	}

	public Color toColor()
	{
		return Color.fromArgb(argb) ;
	}
	
	/**
	 * Composites fg over bg, using only fg's alpha as the weight: each channel is fg * a + bg * (1
	 * - a), rounded by MathUtils.round. For fg 0x80FF0000 over bg 0xFF0000FF the weight is
	 * 128/255, giving red 128, green 0 and blue 127, so the result is 0xFF80007F.
	 */
	public static ArgbColor blend(ArgbColor fg, ArgbColor bg)
	{
		double percent = fg.getA() / 255.0 ;
		double backgroundPercent = 1.0 - percent ;

		int foregroundRed = fg.getR() ;
		int foregroundGreen = fg.getG() ;
		int foregroundBlue = fg.getB() ;

		int r = MathUtils.round((double)(foregroundRed * percent) + (double)(bg.getR() * backgroundPercent)) ;
		int g = MathUtils.round((double)(foregroundGreen * percent) + (double)(bg.getG() * backgroundPercent)) ;
		int b = MathUtils.round((double)(foregroundBlue * percent) + (double)(bg.getB() * backgroundPercent)) ;

		// bg's alpha is never read, and the result is always opaque even over a translucent
		// background. With fg alpha 255 the result equals fg's channels, and with fg alpha 0 it
		// equals bg's channels.
		return new ArgbColor(255, r, g, b) ;
	}

	public static boolean equalsOrNull(ArgbColor a, ArgbColor b)
	{
		// The two null checks after the reference check ensure the argb comparison below is
		// reached only when neither argument is null.
		if (ObjectUtils.referenceEquals(a, b)) return true ;
		if (ObjectUtils.referenceEquals(null, a)) return false ;
		if (ObjectUtils.referenceEquals(null, b)) return false ;
		return a.argb == b.argb ;
	}

	public static boolean isEqual(ArgbColor a, ArgbColor b)
	{
		return equalsOrNull(a, b) ;
	}

	public static boolean isNotEqual(ArgbColor a, ArgbColor b)
	{
		return ! equalsOrNull(a, b) ;
	}

	@Override
	public int hashCode()
	{
		// Returns the packed int itself, so colours that are equal by value always share a hash
		// code, matching equals.
		return argb ;
	}

	@Override
	public boolean equals(Object obj)
	{
		// A null obj or an object of any other type fails instanceof and gives false; otherwise
		// the value comparison goes to equalsOrNull.
		if (!(obj instanceof ArgbColor)) return false ;
		ArgbColor c = (ArgbColor) obj ;
		return equalsOrNull(this, c) ;
	}

	@Override
	public String toString()
	{
		// %08X pads to eight upper-case hex digits, so alpha always shows, even when zero: the
		// empty colour prints as 00000000, and 0x00FF0000 prints as 00FF0000 rather than FF0000.
		return StringFormatter.format("DrColor [{0}]", new Object[] { String.format("%08X", argb) }) ;
	}
}
