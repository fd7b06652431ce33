/*
 * Read-only integer width and height for anything that exposes a size.
 */
package com.aspose.drawing.internal.dimensions;

public interface Dimensioned
{
	int getWidth();
	int getHeight();
}
