package com.aspose.drawing.internal.raster2;

/** 
 Specifies how the interior of a closed path is filled.
*/
public final class FillMode2 extends com.aspose.drawing.system.Enum
{
	/** 
	 Specifies the non-zero fill rule.
*/
	public static final int WINDING = 0;

	/** 
	 Specifies the even-odd fill rule.
*/
	public static final int EVEN_ODD = 1;

	/** 
	 Specifies the inverse of the non-zero fill rule: areas that rule would fill are left empty, and areas it would leave empty are filled.
*/
	public static final int INVERSE_WINDING = 2;

	/** 
	 Specifies the inverse of the even-odd fill rule: areas that rule would fill are left empty, and areas it would leave empty are filled.
*/
	public static final int INVERSE_EVEN_ODD = 3;


	/**
	 * Registers the names once when the class loads. The values passed to addConstant must match
	 * the int constants above.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new FillModeDefinition());
	}

	/**
	 * Holds only constants and is never instantiated.
	 */
	private FillMode2()
	{
	}

	private static final class FillModeDefinition extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		FillModeDefinition()
		{
			super(FillMode2.class, Integer.class);
			addConstant("Winding", 0L);
			addConstant("EvenOdd", 1L);
			addConstant("InverseWinding", 2L);
			addConstant("InverseEvenOdd", 3L);
		}
	}
}
