/*
 * Bridges resource release to region rendering: each release call renders the given rectangle
 * through the stored renderer, from the source options into the target renderer, all three fixed
 * at construction.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;

public class BufferedPixelWriter implements ResourceReleaser {
    private final RegionRenderer converter;
	private final ImageCreateOptions sourceBuffer;
	private final ImageRenderer targetBuffer;

	public BufferedPixelWriter(RegionRenderer converter, ImageCreateOptions sourceBuffer, ImageRenderer targetBuffer) {
		this.converter = converter;
		this.sourceBuffer = sourceBuffer;
		this.targetBuffer = targetBuffer;
	}

	@Override
	public void release(RectangleInt rect) {
		// The rendering work happens at release time, once for each released rectangle.
		converter.render(rect, sourceBuffer, targetBuffer);
	}
}
