package com.aspose.drawing.internal.geometry2;

/**
 * Results come back as an array, each ItemSource carrying its own source rectangle.
 */
public interface ItemSourceProvider
{
/**
	Gets the sources.
	@return The sources.
*/
	ItemSource[] getSources();
}
