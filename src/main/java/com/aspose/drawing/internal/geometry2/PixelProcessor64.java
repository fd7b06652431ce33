package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.IDataLoader64;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Feeds a 64-bit renderer from a 64-bit pixel loader: for each block that the source walk hands
 * in, the loader writes the same block of 64-bit pixels to the renderer. The 32-bit pixels of the
 * walk are not used, so no precision is lost.
 */
public class PixelProcessor64 implements PixelWriter
{
	private final IDataLoader64 loader;
	private final BlockRenderer renderer;

	public PixelProcessor64(IDataLoader64 loader, BlockRenderer renderer)
	{
		this.loader = loader;
		this.renderer = renderer;
	}

	@Override
	public void write(RectangleInt rect, int[] pixels, IntPoint sourceBuffer, IntPoint sourceOffset)
	{
		loader.writePixels(rect, renderer);
	}
}
