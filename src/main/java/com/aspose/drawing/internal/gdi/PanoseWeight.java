/*
 * Defines twelve PANOSE weight codes, 0 through 11, as byte constants and registers each name and
 * value with Enum under Byte.class.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class PanoseWeight extends Enum {

	// region static constants
	public static final byte PAN_ANY = 0;

	public static final byte PAN_NO_FIT = 1;

	/**
	 * Codes 0 and 1 carry the same names as in the other Panose classes, and the names with a
	 * WEIGHT prefix start at 2 and go up by one through to 11.
	 */
	public static final byte PAN_WEIGHT_VERY_LIGHT = 2;

	public static final byte PAN_WEIGHT_LIGHT = 3;

	public static final byte PAN_WEIGHT_THIN = 4;

	public static final byte PAN_WEIGHT_BOOK = 5;

	public static final byte PAN_WEIGHT_MEDIUM = 6;

	public static final byte PAN_WEIGHT_DEMI = 7;

	public static final byte PAN_WEIGHT_BOLD = 8;

	public static final byte PAN_WEIGHT_HEAVY = 9;

	public static final byte PAN_WEIGHT_BLACK = 10;

	/**
	 * PAN_WEIGHT_NORD holds 11, the highest code here, and its registered string repeats this
	 * spelling exactly.
	 */
	public static final byte PAN_WEIGHT_NORD = 11;

	static {
		// The registration uses Byte.class to match the byte fields, passing each value as a long
		// literal.
		Enum.register(new SimpleEnum(PanoseWeight.class, Byte.class) {
			{
				addConstant("PAN_ANY", 0L);
				addConstant("PAN_NO_FIT", 1L);
				addConstant("PAN_WEIGHT_VERY_LIGHT", 2L);
				addConstant("PAN_WEIGHT_LIGHT", 3L);
				addConstant("PAN_WEIGHT_THIN", 4L);
				addConstant("PAN_WEIGHT_BOOK", 5L);
				addConstant("PAN_WEIGHT_MEDIUM", 6L);
				addConstant("PAN_WEIGHT_DEMI", 7L);
				addConstant("PAN_WEIGHT_BOLD", 8L);
				addConstant("PAN_WEIGHT_HEAVY", 9L);
				addConstant("PAN_WEIGHT_BLACK", 10L);
				addConstant("PAN_WEIGHT_NORD", 11L);
			}
		});
	}
	// endregion

	// region instance
	private PanoseWeight() {
	}
	// endregion
}
