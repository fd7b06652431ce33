/*
 * Declares the name-record ids 0 to 10 as int constants. It registers a definition that pairs each
 * value with a display name under the Enum support, and the static block registers it when the
 * class loads. The class cannot be instantiated and only carries the constants.
 */
package com.aspose.drawing.internal.font3;

public final class NameId extends com.aspose.drawing.system.Enum
{
	public static final int copyrightNotice = 0;
	public static final int familyName = 1;
	public static final int subFamilyName = 2;
	public static final int fontId = 3;
	public static final int fullFontName = 4;
	public static final int version = 5;
	public static final int postScriptName = 6;
	public static final int trademark = 7;
	public static final int manufacturer = 8;
	public static final int designed = 9;
	public static final int description = 10;

	private static final class NameIdDefinitions extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		NameIdDefinitions()
		{
			super(NameId.class, Integer.class);
			// Each display name is stored with the same value as the matching constant above.
			addConstant("CopyrightNotice", 0L);
			addConstant("FamilyName", 1L);
			addConstant("SubFamilyName", 2L);
			addConstant("FontId", 3L);
			addConstant("FullFontName", 4L);
			addConstant("Version", 5L);
			addConstant("PostSciptName", 6L);
			addConstant("Trademark", 7L);
			addConstant("Manufacturer", 8L);
			addConstant("Designed", 9L);
			addConstant("Description", 10L);
		}
	}

	static
	{
		register(new NameIdDefinitions());
	}

	private NameId()
	{
	}
}
