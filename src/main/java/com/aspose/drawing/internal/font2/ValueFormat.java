/*
 * Bit flags, one bit each in a byte, that mark which fields a positioning value record holds; they
 * are registered under names with the flagged Enum support so that combined values can be named.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class ValueFormat extends com.aspose.drawing.system.Enum
{
	public static final byte X_PLACEMENT = 0x0001;
	public static final byte Y_PLACEMENT = 0x0002;
	public static final byte X_ADVANCE = 0x0004;
	public static final byte Y_ADVANCE = 0x0008;
	public static final byte X_PLA_DEVICE = 0x0010;
	public static final byte Y_PLA_DEVICE = 0x0020;
	public static final byte X_ADV_DEVICE = 0x0040;
	/**
	 * 0x80 is outside the signed byte range, so the cast stores -128, and widening it without &
	 * 0xFF gives a negative int.
	 */
	public static final byte Y_ADV_DEVICE = (byte)0x0080;

	/**
	 * Registration runs once, when the class is first initialized.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new ValueFormatConstants());
	}

	private static final class ValueFormatConstants extends com.aspose.drawing.system.Enum.FlaggedEnum
	{
		ValueFormatConstants()
		{
			super(ValueFormat.class, Byte.class);
			addConstant("XPlacement", X_PLACEMENT);
			addConstant("YPlacement", Y_PLACEMENT);
			addConstant("XAdvance", X_ADVANCE);
			addConstant("YAdvance", Y_ADVANCE);
			addConstant("XPlaDevice", X_PLA_DEVICE);
			addConstant("YPlaDevice", Y_PLA_DEVICE);
			addConstant("XAdvDevice", X_ADV_DEVICE);
			addConstant("YAdvDevice", Y_ADV_DEVICE);
		}

	}

	/**
	 * Only the constants are used, so no instance can be made.
	 */
	private ValueFormat()
	{
	}
}
