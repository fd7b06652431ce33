/*
 * Defines four stretch mode codes, 1 through 4, as int constants and registers them with Enum
 * under Integer.class, passing each value as a long literal.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class StretchMode extends Enum {

	// region static constants
	public static final int STRETCH_ANDSCANS = 1;

	public static final int STRETCH_ORSCANS = 2;

	public static final int STRETCH_DELETESCANS = 3;

	public static final int STRETCH_HALFTONE = 4;

	static {
		// Each registered long repeats its int field's number, for example STRETCH_HALFTONE 4 as
		// 4L, and no constant holds 0.
		Enum.register(new SimpleEnum(StretchMode.class, Integer.class) {
			{
				addConstant("STRETCH_ANDSCANS", 1L);
				addConstant("STRETCH_ORSCANS", 2L);
				addConstant("STRETCH_DELETESCANS", 3L);
				addConstant("STRETCH_HALFTONE", 4L);
			}
		});
	}
	// endregion

	// region instance
	private StretchMode() {
	}
	// endregion
}
