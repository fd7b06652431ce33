package com.aspose.drawing.internal.interpreter;

import com.aspose.drawing.internal.postscript.BinaryData;

/**
 * Settings of a font program interpreter: the subroutines of the font's private dictionary, which
 * the callsubr operator runs by index.
 */
public class InterpreterOptions
{
	/**
	 * The subroutines by index; empty until the private dictionary's Subrs are read.
	 */
	public BinaryData[] subroutines = new BinaryData[0];
}
