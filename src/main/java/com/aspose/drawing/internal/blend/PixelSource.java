/*
 * Pairs a source image with a pixel array and the rectangle that array covers. setPixels requires
 * the array length to equal the rectangle's width × height, for example 12 pixels for 4×3, and
 * otherwise throws ArgumentOutOfRangeException.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Holds a source image together with the pixel buffer and the area it covers.
 */
public class PixelSource {

	// source input image
	private final RasterImage source;
	private int[] pixels;

	public PixelSource(RasterImage source) {
		super();
		this.source = source;
	}

	public final RasterImage getSource() {
		return source;
	}

	public final int[] getPixels() {
		return pixels;
	}

	public final RectangleInt getBounds() {
		return bounds;
	}

	private final RectangleInt bounds = new RectangleInt();

	public void setPixels(int[] pixels, RectangleInt pixelArea) {
		if (pixels.length != pixelArea.getWidth() * pixelArea.getHeight())
			throw new ArgumentOutOfRangeException(StringFormatter.concat(new String[]{"pixels"}), " size != ", "pixelArea");
		// The array is kept by reference, so the caller's later writes show through, while the
		// area is copied into the held bounds.
		this.pixels = pixels;
		pixelArea.copyTo(bounds);
	}
}
