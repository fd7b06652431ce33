/*
 * Declares one abstract check on two paths, a stroke style and bounds.
 */
package com.aspose.drawing.internal.raster2;

public abstract class IntersectionTest
{
	public abstract boolean intersects(PathData pathA, PathData pathB, StrokeStyle strokeStyle, FloatRectangle bounds);
}
