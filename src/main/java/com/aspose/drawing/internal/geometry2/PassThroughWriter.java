package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Hands every block to the wrapped writer unchanged; RenderCache uses it for images whose pixels
 * are not tracked.
 */
public class PassThroughWriter implements PixelWriter
{
	private final PixelWriter next;

	public PassThroughWriter(PixelWriter next)
	{
		this.next = next;
	}

	@Override
	public void write(RectangleInt rect, int[] pixels, IntPoint sourceBuffer, IntPoint sourceOffset)
	{
		next.write(rect, pixels, sourceBuffer, sourceOffset);
	}
}
