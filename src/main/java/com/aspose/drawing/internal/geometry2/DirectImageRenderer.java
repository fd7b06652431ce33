package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;

/**
 * <p>Directly supporting renderer for handling provided data at once.</p>
 */

public final class DirectImageRenderer extends ImageRenderer
{
	/**
	 * <p>Initializes new instance of the {@link DirectImageRenderer}.</p>
	 *
	 * @param target The target image.
	 * @param source The region renderer.
	 */
	public DirectImageRenderer(RasterImage target, RegionRenderer source)
	{
		super(target, source);
	}

	/**
	 * <p>Perform the rendering for specified rectangle.</p>
	 *
	 * @param rectangle     The processing rectangle.
	 * @param pixelsContext The pixels block for replace data.
	 */
	@Override
	public void render(RectangleInt rectangle, PixelWriter pixelsContext)
	{
		// Unlike the base method, no pixel filter is applied and nothing is disposed, so
		// pixelsContext stays owned by the caller. The image passed on may be null if it was
		// already collected.
		PartialProcessor.processWithProgress(rectangle, new RectangleProcessorAdapter(this.source, pixelsContext), this.targetRef.get());
	}
}
