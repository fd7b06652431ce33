package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * A pixel buffer of background rows that blends the pixels written into it over the pixels it
 * holds, with one blend mode. The overlay's pixels arrive in row order and are blended in the
 * same order from the start of the buffer, as AlphaBlendFilter does; setPixels starts over.
 */
public class BlendPixelSource extends PixelSource implements PixelWriter {

	private final BlendMode mode;
	private int pos;

	public BlendPixelSource(RasterImage background, byte blendMode) {
		super(background);
		this.mode = BlendModeFactory.getMode(blendMode & 0xFF);
	}

	/**
	 * Takes new background rows and rewinds to their first pixel.
	 */
	@Override
	public void setPixels(int[] pixels, RectangleInt pixelArea) {
		super.setPixels(pixels, pixelArea);
		pos = 0;
	}

	/**
	 * Blends the overlay pixels, fully opaque, over the next background pixels; pixels past the
	 * end of the rows are ignored.
	 */
	@Override
	public void write(RectangleInt rect, int[] pixels, IntPoint sourceBuffer, IntPoint sourceOffset) {
		int[] background = getPixels();
		if (background == null) {
			return;
		}
		int count = Math.min(pixels.length, background.length - pos);
		for (int i = 0; i < count; i++) {
			background[pos + i] = mode.blendPixel(background[pos + i], pixels[i], (byte) 0xFF);
		}
		pos += Math.max(count, 0);
	}
}
