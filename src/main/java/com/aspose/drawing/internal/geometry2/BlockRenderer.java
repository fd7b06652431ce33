package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Adds block-wise writes of long data over a rectangular area to the PixelWriter contract.
 */
public interface BlockRenderer extends PixelWriter
{
	/**
	 * Renders blocks of data.
	 * @param area The area.
	 * @param buffer Buffer of information.
	 * @param block The block point.
	 * @param dimensions The dimensions point.
	 */
	void renderBlocks(RectangleInt area, long[] buffer, IntPoint block, IntPoint dimensions);
}
