/*
 * Defines eight PANOSE x-height codes, 0 through 7, as byte constants and registers each name and
 * value with Enum under Byte.class.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class PanoseXHeight extends Enum {

	// region static constants
	public static final byte PAN_ANY = 0;

	public static final byte PAN_NO_FIT = 1;

	/**
	 * CONSTANT codes 2 to 4 and DUCKING codes 5 to 7 share the order SMALL, STD, LARGE, so each
	 * DUCKING code is its CONSTANT counterpart plus 3; for example, STD is 3 and 6.
	 */
	public static final byte PAN_XHEIGHT_CONSTANT_SMALL = 2;

	public static final byte PAN_XHEIGHT_CONSTANT_STD = 3;

	public static final byte PAN_XHEIGHT_CONSTANT_LARGE = 4;

	public static final byte PAN_XHEIGHT_DUCKING_SMALL = 5;

	public static final byte PAN_XHEIGHT_DUCKING_STD = 6;

	public static final byte PAN_XHEIGHT_DUCKING_LARGE = 7;

	static {
		Enum.register(new SimpleEnum(PanoseXHeight.class, Byte.class) {
			{
				addConstant("PAN_ANY", 0L);
				addConstant("PAN_NO_FIT", 1L);
				addConstant("PAN_XHEIGHT_CONSTANT_SMALL", 2L);
				addConstant("PAN_XHEIGHT_CONSTANT_STD", 3L);
				addConstant("PAN_XHEIGHT_CONSTANT_LARGE", 4L);
				addConstant("PAN_XHEIGHT_DUCKING_SMALL", 5L);
				addConstant("PAN_XHEIGHT_DUCKING_STD", 6L);
				addConstant("PAN_XHEIGHT_DUCKING_LARGE", 7L);
			}
		});
	}
	// endregion

	// region instance
	private PanoseXHeight() {
	}
	// endregion
}
