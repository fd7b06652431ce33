/*
 * Defines byte pitch codes 0 to 2 and registers them under _PITCH names as a simple enum when the
 * class initializes.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class FontPitch extends Enum
{
	private FontPitch()
	{
	}
	public static final byte DefaultPitch = 0;
	public static final byte FixedPitch = 1;
	public static final byte VariablePitch = 2;
	static
	{
		Enum.register(new FontPitchValues());
	}

	private static final class FontPitchValues extends Enum.SimpleEnum
	{
		FontPitchValues()
		{
			super(FontPitch.class, Byte.class);
			addConstant("DEFAULT_PITCH", DefaultPitch);
			addConstant("FIXED_PITCH", FixedPitch);
			addConstant("VARIABLE_PITCH", VariablePitch);
		}
	}
}
