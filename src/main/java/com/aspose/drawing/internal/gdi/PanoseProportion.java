/*
 * Defines the ten PANOSE proportion codes, 0 through 9, as byte constants and registers each name
 * and value with Enum under Byte.class.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class PanoseProportion extends Enum {

	// region static constants
	public static final byte PAN_ANY = 0;

	public static final byte PAN_NO_FIT = 1;

	public static final byte PAN_PROP_OLD_STYLE = 2;

	public static final byte PAN_PROP_MODERN = 3;

	public static final byte PAN_PROP_EVEN_WIDTH = 4;

	public static final byte PAN_PROP_EXPANDED = 5;

	public static final byte PAN_PROP_CONDENSED = 6;

	public static final byte PAN_PROP_VERY_EXPANDED = 7;

	public static final byte PAN_PROP_VERY_CONDENSED = 8;

	/**
	 * PAN_PROP_MONOSPACED holds 9, the highest code here, and no value above 9 has a registered
	 * name.
	 */
	public static final byte PAN_PROP_MONOSPACED = 9;

	static {
		Enum.register(new SimpleEnum(PanoseProportion.class, Byte.class) {
			{
				addConstant("PAN_ANY", 0L);
				addConstant("PAN_NO_FIT", 1L);
				addConstant("PAN_PROP_OLD_STYLE", 2L);
				addConstant("PAN_PROP_MODERN", 3L);
				addConstant("PAN_PROP_EVEN_WIDTH", 4L);
				addConstant("PAN_PROP_EXPANDED", 5L);
				addConstant("PAN_PROP_CONDENSED", 6L);
				addConstant("PAN_PROP_VERY_EXPANDED", 7L);
				addConstant("PAN_PROP_VERY_CONDENSED", 8L);
				addConstant("PAN_PROP_MONOSPACED", 9L);
			}
		});
	}
	// endregion

	// region instance
	private PanoseProportion() {
	}
	// endregion
}
