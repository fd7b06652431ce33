/*
 * Integer constants naming the metafile formats, registered with the enum registry when the class
 * loads so that each value can be mapped to its name.
 */
package com.aspose.drawing.internal.icon;

public final class MetafileType extends com.aspose.drawing.system.Enum
{
	public static final int Emf = 0;

	public static final int EmfPlus = 1;

	public static final int Wmf = 2;

	private MetafileType()
	{
		super();
	}

	private static final class Constants extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		Constants()
		{
			super(com.aspose.drawing.internal.icon.MetafileType.class, Integer.class);

			addConstant("Emf", Emf);
			addConstant("EmfPlus", EmfPlus);
			addConstant("Wmf", Wmf);
		}
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new Constants());
	}
}
