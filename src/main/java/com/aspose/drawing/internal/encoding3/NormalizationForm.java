/*
 * Registers four int constants by name with the Enum base in a static initializer: FormC 1, FormD
 * 2, FormKC 5 and FormKD 6.
 */
package com.aspose.drawing.internal.encoding3;

public final class NormalizationForm extends com.aspose.drawing.system.Enum
{
	public static final int formC = 1;
	public static final int formD = 2;
	public static final int formKC = 5;
	public static final int formKD = 6;

	static
	{
		register(new SimpleEnum(NormalizationForm.class, Integer.class)
		{
			{
				addConstant("FormC", formC);
				addConstant("FormD", formD);
				addConstant("FormKC", formKC);
				addConstant("FormKD", formKD);
			}
		});
	}
}
