/*
 * Defines bit flags Regular (1), Bold (2) and Italic (4) and registers them as a flagged enum, so
 * styles combine bitwise, e.g. Bold | Italic is 6.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class FontStyle2 extends Enum
{
	public static final int REGULAR = (int)1L;
	public static final int BOLD = (int)2L;
	public static final int ITALIC = (int)4L;

	static
	{
		register(new StyleRegistry());
	}

	private FontStyle2()
	{
	}

	private static final class StyleRegistry extends Enum.FlaggedEnum
	{
		StyleRegistry()
		{
			super(FontStyle2.class, Integer.class);
			addConstant("Regular", 1L);
			addConstant("Bold", 2L);
			addConstant("Italic", 4L);
		}
	}
}
