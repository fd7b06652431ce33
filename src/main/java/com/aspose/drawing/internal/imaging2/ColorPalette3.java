package com.aspose.drawing.internal.imaging2;

/**
 * Color conversion.
 */
public interface ColorPalette3
{
	/**
	 * Converts <paramref name="data"/> from <paramref name="model"/> to <paramref name="targetColors"/>.
	 */
	public void convert(
		byte[] data,
		ColorModel model,
		ColorModel targetColors
	);
}
