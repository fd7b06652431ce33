/*
 * Integer edition codes, registered by name with the Enum system when the class initializes.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.system.Enum;

/// <summary>
/// Editions.
/// </summary>
public final class EditionType extends Enum
{
	/// <summary>
	/// Professional edition
	/// </summary>
	public static final int PROFESSIONAL = 0;
	
	/// <summary>
	/// Enterprise edition
	/// </summary>
	public static final int ENTERPRISE = 1;
	
	
	static
	{
		// Reading PROFESSIONAL or ENTERPRISE alone does not run this block, because they are
		// compile-time constants that get inlined.
		Enum.register(new EditionConstants());
	}
	
	private EditionType()
	{
	}
	
	private static final class EditionConstants extends SimpleEnum
	{
		EditionConstants()
		{
			super(EditionType.class, Integer.class);
			this.addConstant("Professional", (long)PROFESSIONAL);
			this.addConstant("Enterprise", (long)ENTERPRISE);
		}
	}
}
