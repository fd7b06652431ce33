/*
 * Holds int text-drawing option flags, each a power of two, marked with FlagsAttribute and
 * registered as a flagged enum under names equal to the fields.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class TextOptions extends Enum
{
	private TextOptions()
	{
	}
	/**
	 * Options combine with OR; Opaque | Clipped is 6, and testing (v & Clipped) != 0 picks one
	 * option out of such a mix.
	 */
	public static final int Opaque = 2;
	public static final int Clipped = 4;
	public static final int GlyphIndex = 16;
	public static final int RtlReading = 128;
	public static final int NumericsLocal = 1024;
	public static final int NumericsLatin = 2048;
	/**
	 * Pdy is 8192, bit 13, the highest flag here.
	 */
	public static final int Pdy = 8192;
	static
	{
		Enum.register(new TextOptionsValues());
	}

	private static final class TextOptionsValues extends Enum.FlaggedEnum
	{
		TextOptionsValues()
		{
			super(TextOptions.class, Integer.class);
			addConstant("Opaque", Opaque);
			addConstant("Clipped", Clipped);
			addConstant("GlyphIndex", GlyphIndex);
			addConstant("RtlReading", RtlReading);
			addConstant("NumericsLocal", NumericsLocal);
			addConstant("NumericsLatin", NumericsLatin);
			addConstant("Pdy", Pdy);
		}
	}
}
