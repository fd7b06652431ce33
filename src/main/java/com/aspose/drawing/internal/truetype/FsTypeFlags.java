/*
 * Declares bit-flag int constants and registers them with the Enum registry as a flags set, so
 * values may be combined with bitwise OR.
 */
package com.aspose.drawing.internal.truetype;

/**
 *
 * Represents predefined flags of the TrueType font type.
*/
@com.aspose.drawing.internal.uri.FlagsAttribute
public final class FsTypeFlags extends com.aspose.drawing.system.Enum
{
	/**
	 * 0x00000000.
	*/
	public static final int INSTALLABLE = 0;

	/**
	 * 0x00000002.
	*/
	public static final int RESTRICTED = 2;

	/**
	 * 0x00000004.
	*/
	public static final int PREVIEW_PRINT = 4;

	/**
	 * 0x00000008.
	*/
	public static final int EDITABLE = 8;

	/**
	 * 0x00000100.
	*/
	public static final int NO_SUBSETTING = 256;

	/**
	 * 0x00000200.
	*/
	public static final int BITMAP_ONLY = 512;

	static
	{
		// Runs on class initialization, which reading the compile-time int constants does not
		// trigger.
		com.aspose.drawing.system.Enum.register(new FsTypeFlagValues());
	}

	private FsTypeFlags()
	{
	}

	/**
	 * FlaggedEnum treats the values as combinable bits; INSTALLABLE is zero, so it sets no bit and
	 * names the empty combination.
	 */
	private static final class FsTypeFlagValues extends com.aspose.drawing.system.Enum.FlaggedEnum
	{
		FsTypeFlagValues()
		{
			super(FsTypeFlags.class, Integer.class);
			addConstant("Installable", FsTypeFlags.INSTALLABLE);
			addConstant("Restricted", FsTypeFlags.RESTRICTED);
			addConstant("PreviewPrint", FsTypeFlags.PREVIEW_PRINT);
			addConstant("Editable", FsTypeFlags.EDITABLE);
			addConstant("NoSubsetting", FsTypeFlags.NO_SUBSETTING);
			addConstant("BitmapOnly", FsTypeFlags.BITMAP_ONLY);
		}

	}
}
