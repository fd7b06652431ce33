/*
 * Holds the stFnt prefix used by StFontProperties to build names.
 */
package com.aspose.drawing.internal.stfont;

public final class StFontNamespace
{
	public static final String prefix = "stFnt";


	private StFontNamespace()
	{
		//not called
	}
}
