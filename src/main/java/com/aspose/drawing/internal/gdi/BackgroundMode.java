/*
 * Defines the two background mode codes, 1 and 2, as long constants and registers each name with
 * its value in the Enum registry.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class BackgroundMode extends Enum {

	// region static constants
	public static final long TRANSPARENT = 1;

	public static final long OPAQUE = 2;

	static {
		Enum.register(new SimpleEnum(BackgroundMode.class, Long.class) {
			{
				addConstant("TRANSPARENT", 1L);
				addConstant("OPAQUE", 2L);
			}
		});
	}
	// endregion

	// region instance
	private BackgroundMode() {
	}
	// endregion
}
