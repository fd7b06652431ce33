/*
 * Adds a double scale to the integer width and height of Dimensioned.
 */
package com.aspose.drawing.internal.dimensions;

public interface Measurable extends Dimensioned
{
	double getScale();
}
