/*
 * Defines the two arc direction codes as long constants and registers the same name and value
 * pairs with Enum, so both lists must match.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class ArcDirection extends Enum {

	// region static constants
	public static final long AD_COUNTERCLOCKWISE = 1;

	public static final long AD_CLOCKWISE = 2;

	static {
		Enum.register(new SimpleEnum(ArcDirection.class, Long.class) {
			{
				addConstant("AD_COUNTERCLOCKWISE", 1L);
				addConstant("AD_CLOCKWISE", 2L);
			}
		});
	}
	// endregion

	// region instance
	private ArcDirection() {
	}
	// endregion
}
