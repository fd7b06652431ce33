/*
 * Holds eleven bit-flag options for text output as long values, marks the class with
 * FlagsAttribute, and registers each option under its ETO_ name with the Enum base through a
 * nested FlaggedDefinition instead of a SimpleDefinition.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/** 
<p>ExtTextOut() Options</p> 
*/ 
@FlagsAttribute
public final class ExtTextOutOptions extends Enum
{
	/** 
	 <p>OPAQUE</p> 
	*/ 
	public static final long Opaque = 2;
 
	/** 
	 <p>CLIPPED</p> 
	*/ 
	public static final long Clipped = 4;
 
	/** 
	 <p>GLYPH_INDEX</p> 
	*/ 
	public static final long GlyphIndex = 16;
 
	/** 
	 <p>RTLREADING</p> 
	*/ 
	public static final long RtlReading = 128;
 
	/** 
	 <p>NO_RECT</p> 
	*/ 
	public static final long NoRect = 256;
 
	/** 
	 <p>SMALL_CHARS</p> 
	*/ 
	public static final long SmallChars = 512;
 
	/** 
	 <p>NUMERICSLOCAL</p> 
	*/ 
	public static final long NumericsLocal = 1024;
 
	/** 
	 <p>NUMERICSLATIN</p> 
	*/ 
	public static final long NumericsLatin = 2048;
 
	/** 
	 <p>IGNORELANGUAGE</p> 
	*/ 
	public static final long IgnoreLanguage = 4096;
 
	/** 
	 <p>PDY</p> 
	*/ 
	public static final long Pdy = 8192;
 
	/** 
	 <p>REVERSE_INDEX_MAP</p> 
	*/ 
	public static final long ReverseIndexMap = 65536;

	static {
 		register(new ExtTextOutOptions.FlaggedDefinition());
 	}

	private ExtTextOutOptions()
	{
		super();
	}
 
	/**
	 * Every constant added here is a distinct power of two, from 2 up to 65536, so options combine
	 * by bitwise OR without overlap; for example Opaque | Clipped gives 6 and Clipped | GlyphIndex
	 * gives 20.
	 */
	private static final class FlaggedDefinition extends FlaggedEnum
	{				
		FlaggedDefinition()
		{
			super (ExtTextOutOptions.class, Long.class);
			addConstant("ETO_OPAQUE", ExtTextOutOptions.Opaque);
			addConstant("ETO_CLIPPED", ExtTextOutOptions.Clipped);
			addConstant("ETO_GLYPH_INDEX", ExtTextOutOptions.GlyphIndex);
			addConstant("ETO_RTLREADING", ExtTextOutOptions.RtlReading);
			addConstant("ETO_NO_RECT", ExtTextOutOptions.NoRect);
			addConstant("ETO_SMALL_CHARS", ExtTextOutOptions.SmallChars);
			addConstant("ETO_NUMERICSLOCAL", ExtTextOutOptions.NumericsLocal);
			addConstant("ETO_NUMERICSLATIN", ExtTextOutOptions.NumericsLatin);
			addConstant("ETO_IGNORELANGUAGE", ExtTextOutOptions.IgnoreLanguage);
			addConstant("ETO_PDY", ExtTextOutOptions.Pdy);
			// ReverseIndexMap sits at 65536, well above the other flags, which top out at 8192, so
			// a value holding these options needs at least 17 bits.
			addConstant("ETO_REVERSE_INDEX_MAP", ExtTextOutOptions.ReverseIndexMap);
		}
	}
 }
