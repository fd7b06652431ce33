package com.aspose.drawing.internal.imaging2;

/**
 * Reads from sourceBuffer at sourceIndex in the source model and writes to targetBuffer at
 * targetIndex in the target model.
 */
public interface Compression
{
	/**
	 * Converts <paramref name="width"/> x <paramref name="height"/> pixels
	 * from the source buffer into the target buffer.
	 */
	public int compress(
		ColorModel source,
		byte[] sourceBuffer,
		int sourceIndex,
		int width, 
		int height,
		int scanWidth,
		ColorModel target,
		byte[] targetBuffer,
		int targetIndex
	);
}
