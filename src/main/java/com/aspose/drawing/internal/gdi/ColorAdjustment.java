/*
 * Defines two color adjustment codes as int constants and registers them with Enum under
 * Integer.class, passing each value as a long literal of the same number.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class ColorAdjustment extends Enum {

	// region static constants
	public static final int CA_NEGATIVE = 1;

	public static final int CA_LOG_FILTER = 2;

	static {
		Enum.register(new SimpleEnum(ColorAdjustment.class, Integer.class) {
			{
				addConstant("CA_NEGATIVE", 1L);
				addConstant("CA_LOG_FILTER", 2L);
			}
		});
	}
	// endregion

	// region instance
	private ColorAdjustment() {
	}
	// endregion
}
