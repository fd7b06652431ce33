/*
 * Defines three byte bit flags, 1, 2 and 4, marked with FlagsAttribute and registered as a flagged
 * enum under PC_ names.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class PaletteEntryFlags extends Enum
{
	private PaletteEntryFlags()
	{
	}
	/**
	 * Flags combine with OR; Explicit | NoCollapse is 6, and every combination stays below 8, so
	 * it fits a byte.
	 */
	public static final byte Reserved = 1;
	public static final byte Explicit = 2;
	public static final byte NoCollapse = 4;
	static
	{
		Enum.register(new PaletteEntryFlagsValues());
	}

	private static final class PaletteEntryFlagsValues extends Enum.FlaggedEnum
	{
		PaletteEntryFlagsValues()
		{
			super(PaletteEntryFlags.class, Byte.class);
			addConstant("PC_RESERVED", Reserved);
			addConstant("PC_EXPLICIT", Explicit);
			addConstant("PC_NOCOLLAPSE", NoCollapse);
		}
	}
}
