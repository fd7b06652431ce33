/*
 * Defines nine PANOSE stroke variation codes, 0 through 8, as byte constants and registers each
 * name and value with Enum under Byte.class.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class PanoseStrokeVariation extends Enum {

	// region static constants
	public static final byte PAN_ANY = 0;

	public static final byte PAN_NO_FIT = 1;

	/**
	 * GRADUAL codes run from 2 to 5, RAPID from 6 to 7, and INSTANT is the single code 8. In both
	 * the GRADUAL and RAPID groups VERT comes before HORZ: 4 then 5, and 6 then 7.
	 */
	public static final byte PAN_STROKE_GRADUAL_DIAG = 2;

	public static final byte PAN_STROKE_GRADUAL_TRAN = 3;

	public static final byte PAN_STROKE_GRADUAL_VERT = 4;

	public static final byte PAN_STROKE_GRADUAL_HORZ = 5;

	public static final byte PAN_STROKE_RAPID_VERT = 6;

	public static final byte PAN_STROKE_RAPID_HORZ = 7;

	public static final byte PAN_STROKE_INSTANT_VERT = 8;

	static {
		// Each registered value repeats its field, from PAN_ANY 0 to PAN_STROKE_INSTANT_VERT 8.
		Enum.register(new SimpleEnum(PanoseStrokeVariation.class, Byte.class) {
			{
				addConstant("PAN_ANY", 0L);
				addConstant("PAN_NO_FIT", 1L);
				addConstant("PAN_STROKE_GRADUAL_DIAG", 2L);
				addConstant("PAN_STROKE_GRADUAL_TRAN", 3L);
				addConstant("PAN_STROKE_GRADUAL_VERT", 4L);
				addConstant("PAN_STROKE_GRADUAL_HORZ", 5L);
				addConstant("PAN_STROKE_RAPID_VERT", 6L);
				addConstant("PAN_STROKE_RAPID_HORZ", 7L);
				addConstant("PAN_STROKE_INSTANT_VERT", 8L);
			}
		});
	}
	// endregion

	// region instance
	private PanoseStrokeVariation() {
	}
	// endregion
}
