/*
 * Defines five region combine mode codes, from RGN_AND as 1 to RGN_COPY as 5, as long constants
 * and registers the same pairs with Enum.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class RegionCombineMode extends Enum {

	// region static constants
	public static final long RGN_AND = 1;

	public static final long RGN_OR = 2;

	public static final long RGN_XOR = 3;

	public static final long RGN_DIFF = 4;

	public static final long RGN_COPY = 5;

	static {
		// The values start at 1, so a mode value of 0 matches no constant and has no registered
		// name.
		Enum.register(new SimpleEnum(RegionCombineMode.class, Long.class) {
			{
				addConstant("RGN_AND", 1L);
				addConstant("RGN_OR", 2L);
				addConstant("RGN_XOR", 3L);
				addConstant("RGN_DIFF", 4L);
				addConstant("RGN_COPY", 5L);
			}
		});
	}
	// endregion

	// region instance
	private RegionCombineMode() {
	}
	// endregion
}
