package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.RenderSurface;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/** 
 Pixel data loader.
*/
public interface PixelDataWriter extends RenderSurface
{

	/** 
	 Writes the pixels to the specified tile.
	 
	 @param tile The tile.
	 @param view The view.
	*/
	void writePixels(RectangleInt tile, BlockRenderer view);
}
