package com.aspose.drawing.internal.text;

public final class FontVariant extends com.aspose.drawing.system.Enum
{
	private FontVariant()
	{
	}

	/**
	 * Maps the names Normal and SmallCaps to 1 and 2, which must stay equal to NORMAL and
	 * SMALL_CAPS below.
	 */
	private static final class FontVariantRegistry extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		FontVariantRegistry()
		{
			super(FontVariant.class, Integer.class);
			addConstant("Normal", 1L);
			addConstant("SmallCaps", 2L);
		}
	}

	/**
	 
	 Specifies a font with normal capitals.
	 
	*/
	public static final int NORMAL = 1;
	/**
	 
	 Specifies a font with small capitals.
	 
	*/
	public static final int SMALL_CAPS = 2;

	static
	{
		register(new FontVariantRegistry());
	}
}
