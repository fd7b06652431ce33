/*
 * Holds byte clip-precision bit flags, marked with FlagsAttribute and registered as a flagged
 * enum, so several values combine into one with bitwise OR.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class ClipPrecision extends Enum
{
	private ClipPrecision()
	{
	}
	/**
	 * ClipDefault is 0 and sets no bit, so it is the value left when no other flag is present.
	 */
	public static final byte ClipDefault = 0;
	public static final byte ClipCharacter = 1;
	public static final byte ClipStroke = 2;
	public static final byte ClipLhAngles = 16;
	public static final byte ClipTtAlways = 32;
	public static final byte ClipDfaDisable = 64;
	/**
	 * The cast gives -128; OR promotes to int, so ClipEmbedded | ClipCharacter is -127 and needs a
	 * (byte) cast to be stored back.
	 */
	public static final byte ClipEmbedded = (byte)128;
	static
	{
		Enum.register(new ClipPrecisionValues());
	}

	private static final class ClipPrecisionValues extends Enum.FlaggedEnum
	{
		ClipPrecisionValues()
		{
			super(ClipPrecision.class, Byte.class);
			addConstant("CLIP_DEFAULT_PRECIS", ClipDefault);
			addConstant("CLIP_CHARACTER_PRECIS", ClipCharacter);
			addConstant("CLIP_STROKE_PRECIS", ClipStroke);
			addConstant("CLIP_LH_ANGLES", ClipLhAngles);
			addConstant("CLIP_TT_ALWAYS", ClipTtAlways);
			addConstant("CLIP_DFA_DISABLE", ClipDfaDisable);
			addConstant("CLIP_EMBEDDED", ClipEmbedded);
		}
	}
}
