package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.Enum;

/**
 * Integer constants whose names are registered through Registry.
 */
final class ResourceKind extends Enum
{
	private ResourceKind()
	{
		super();
	}

	private static final class Registry extends Enum.SimpleEnum
	{
		Registry()
		{
			super(ResourceKind.class, Integer.class);
			// Names and values must stay in step with the int constants below.
			addConstant("None", 0);
			addConstant("Font", 1);
			addConstant("Pattern", 2);
			addConstant("ExtGState", 3);
			addConstant("XObject", 4);
		}
	}
	static
	{
		Enum.register(new Registry());
	}

	///<summary>
	///No resource.
	///</summary>
	public static final int NONE = 0;

	///<summary>
	///Font.
	///</summary>
	public static final int FONT = NONE + 1;

	///<summary>
	///Pattern.
	///</summary>
	public static final int PATTERN = FONT + 1;

	///<summary>
	///Extended graphic state.
	///</summary>
	public static final int EXT_G_STATE = PATTERN + 1;

	///<summary>
	///X-object.
	///</summary>
	public static final int X_OBJECT = EXT_G_STATE + 1;
}
