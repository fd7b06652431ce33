/*
 * Holds the stDim prefix from which StDimensionsProperties builds its names.
 */
package com.aspose.drawing.internal.stdimensions;

public final class StDimensionsNamespace
{
	public static final String prefix = "stDim";


	private StDimensionsNamespace()
	{
		//not called
	}
}
