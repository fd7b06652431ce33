/*
 * Writes a pixel array into a rectangle, with two points describing the source buffer and offset.
 */
package com.aspose.drawing.internal.imaging2;

public interface PixelWriter
{
	public void write(RectangleInt rect, int[] pixels, IntPoint sourceBuffer, IntPoint sourceOffset);
}
