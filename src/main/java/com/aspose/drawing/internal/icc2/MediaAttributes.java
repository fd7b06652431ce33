/*
 * Defines four single-bit media attribute flags, 1, 2, 4 and 8, registered through a FlaggedEnum
 * table so they combine by bitwise OR; for example, 1 | 8 = 9 sets the first and the last.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
final class MediaAttributes extends Enum {
	public static final long transparency = 1L;
	public static final long matte = 2L;
	public static final long mediaNegative = 4L;
	public static final long mediaBlackAndWhite = 8L;

	private MediaAttributes() {
	}

	static {
		register(new Values());
	}

	private static final class Values extends Enum.FlaggedEnum {
		Values() {
			super(MediaAttributes.class, Long.class);
			addConstant("Transparency", transparency);
			addConstant("Matte", matte);
			addConstant("MediaNegative", mediaNegative);
			addConstant("MediaBlackAndWhite", mediaBlackAndWhite);
		}
	}
}
