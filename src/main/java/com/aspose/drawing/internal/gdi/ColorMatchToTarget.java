/*
 * Defines the not-embedded and embedded codes, 0 and 1, as long constants and registers both with
 * Enum.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class ColorMatchToTarget extends Enum {

	// region static constants
	public static final long COLORMATCHTOTARGET_NOTEMBEDDED = 0x00000000;

	public static final long COLORMATCHTOTARGET_EMBEDDED = 0x00000001;

	static {
		Enum.register(new SimpleEnum(ColorMatchToTarget.class, Long.class) {
			{
				// The fields are written in hex and the registration in decimal, so 0x00000000 is
				// registered as 0L and 0x00000001 as 1L.
				addConstant("COLORMATCHTOTARGET_NOTEMBEDDED", 0L);
				addConstant("COLORMATCHTOTARGET_EMBEDDED", 1L);
			}
		});
	}
	// endregion

	// region instance
	private ColorMatchToTarget() {
	}
	// endregion
}
