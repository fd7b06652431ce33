/*
 * Defines the two polygon fill mode codes, ALTERNATE as 1 and WINDING as 2, as long constants and
 * registers both with Enum.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class FillMode2 extends Enum {

	// region static constants
	public static final long ALTERNATE = 1;

	public static final long WINDING = 2;

	static {
		Enum.register(new SimpleEnum(FillMode2.class, Long.class) {
			{
				addConstant("ALTERNATE", 1L);
				addConstant("WINDING", 2L);
			}
		});
	}
	// endregion

	// region instance
	private FillMode2() {
	}
	// endregion
}
