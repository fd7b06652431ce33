/*
 * Defines nineteen stock object codes as long constants, each 0x80000000 plus a small index. It
 * registers them with Enum using the same values written in decimal, so the two forms must be kept
 * equal when a code is added.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

public final class StockObject extends Enum {

	// region static constants
	public static final long WHITE_BRUSH = 0x80000000L;

	public static final long LTGRAY_BRUSH = 0x80000001L;

	public static final long GRAY_BRUSH = 0x80000002L;

	public static final long DKGRAY_BRUSH = 0x80000003L;

	public static final long BLACK_BRUSH = 0x80000004L;

	public static final long NULL_BRUSH = 0x80000005L;

	public static final long WHITE_PEN = 0x80000006L;

	public static final long BLACK_PEN = 0x80000007L;

	public static final long NULL_PEN = 0x80000008L;

	/**
	 * NULL_PEN is 0x80000008 and OEM_FIXED_FONT is 0x8000000A; no constant takes index 9.
	 */
	public static final long OEM_FIXED_FONT = 0x8000000AL;

	public static final long ANSI_FIXED_FONT = 0x8000000BL;

	public static final long ANSI_VAR_FONT = 0x8000000CL;

	public static final long SYSTEM_FONT = 0x8000000DL;

	public static final long DEVICE_DEFAULT_FONT = 0x8000000EL;

	public static final long DEFAULT_PALETTE = 0x8000000FL;

	public static final long SYSTEM_FIXED_FONT = 0x80000010L;

	public static final long DEFAULT_GUI_FONT = 0x80000011L;

	public static final long DC_BRUSH = 0x80000012L;

	/**
	 * DC_PEN is 0x80000013, which is 2147483667, the highest code here.
	 */
	public static final long DC_PEN = 0x80000013L;

	static {
		Enum.register(new SimpleEnum(StockObject.class, Long.class) {
			{
				// Each decimal literal equals its field's hex value: 2147483648L is 0x80000000L,
				// and 0x8000000AL is 2147483648 plus 10, or 2147483658L.
				addConstant("WHITE_BRUSH", 2147483648L);
				addConstant("LTGRAY_BRUSH", 2147483649L);
				addConstant("GRAY_BRUSH", 2147483650L);
				addConstant("DKGRAY_BRUSH", 2147483651L);
				addConstant("BLACK_BRUSH", 2147483652L);
				addConstant("NULL_BRUSH", 2147483653L);
				addConstant("WHITE_PEN", 2147483654L);
				addConstant("BLACK_PEN", 2147483655L);
				addConstant("NULL_PEN", 2147483656L);
				addConstant("OEM_FIXED_FONT", 2147483658L);
				addConstant("ANSI_FIXED_FONT", 2147483659L);
				addConstant("ANSI_VAR_FONT", 2147483660L);
				addConstant("SYSTEM_FONT", 2147483661L);
				addConstant("DEVICE_DEFAULT_FONT", 2147483662L);
				addConstant("DEFAULT_PALETTE", 2147483663L);
				addConstant("SYSTEM_FIXED_FONT", 2147483664L);
				addConstant("DEFAULT_GUI_FONT", 2147483665L);
				addConstant("DC_BRUSH", 2147483666L);
				addConstant("DC_PEN", 2147483667L);
			}
		});
	}
	// endregion

	// region instance
	private StockObject() {
	}
	// endregion
}
