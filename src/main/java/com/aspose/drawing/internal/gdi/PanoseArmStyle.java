/*
 * Defines the twelve PANOSE arm style codes, 0 through 11, as byte constants and registers each
 * name and value with Enum under Byte.class.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class PanoseArmStyle extends Enum {

	// region static constants
	public static final byte PAN_ANY = 0;

	public static final byte PAN_NO_FIT = 1;

	/**
	 * Straight-arm codes 2 to 6 and bent-arm codes 7 to 11 share the order HORZ, WEDGE, VERT,
	 * SINGLE_SERIF, DOUBLE_SERIF. Each bent code is therefore its straight counterpart plus 5; for
	 * example, PAN_STRAIGHT_ARMS_VERT 4 pairs with PAN_BENT_ARMS_VERT 9.
	 */
	public static final byte PAN_STRAIGHT_ARMS_HORZ = 2;

	public static final byte PAN_STRAIGHT_ARMS_WEDGE = 3;

	public static final byte PAN_STRAIGHT_ARMS_VERT = 4;

	public static final byte PAN_STRAIGHT_ARMS_SINGLE_SERIF = 5;

	public static final byte PAN_STRAIGHT_ARMS_DOUBLE_SERIF = 6;

	public static final byte PAN_BENT_ARMS_HORZ = 7;

	public static final byte PAN_BENT_ARMS_WEDGE = 8;

	public static final byte PAN_BENT_ARMS_VERT = 9;

	public static final byte PAN_BENT_ARMS_SINGLE_SERIF = 10;

	public static final byte PAN_BENT_ARMS_DOUBLE_SERIF = 11;

	static {
		// Every value here is at most 11, well inside the byte range of -128 to 127, so the Byte
		// value type holds all of them.
		Enum.register(new SimpleEnum(PanoseArmStyle.class, Byte.class) {
			{
				addConstant("PAN_ANY", 0L);
				addConstant("PAN_NO_FIT", 1L);
				addConstant("PAN_STRAIGHT_ARMS_HORZ", 2L);
				addConstant("PAN_STRAIGHT_ARMS_WEDGE", 3L);
				addConstant("PAN_STRAIGHT_ARMS_VERT", 4L);
				addConstant("PAN_STRAIGHT_ARMS_SINGLE_SERIF", 5L);
				addConstant("PAN_STRAIGHT_ARMS_DOUBLE_SERIF", 6L);
				addConstant("PAN_BENT_ARMS_HORZ", 7L);
				addConstant("PAN_BENT_ARMS_WEDGE", 8L);
				addConstant("PAN_BENT_ARMS_VERT", 9L);
				addConstant("PAN_BENT_ARMS_SINGLE_SERIF", 10L);
				addConstant("PAN_BENT_ARMS_DOUBLE_SERIF", 11L);
			}
		});
	}
	// endregion

	// region instance
	private PanoseArmStyle() {
	}
	// endregion
}
