package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.arraycache.ArrayCache;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.pixelconvert.PixelConverter;

/**
 * Represents a set of decoded pixels.
 */
public class PixelSource
{
	/**
	 * The image.
	 */
	private final PixelConverter image;

	private final int bytesPerSample;

	/**
	 * The allocator.
	 */
	private final ArrayCache<Byte> allocator;

	/**
	 * Initializes a new instance of the {@link PixelSource} class.
	 *
	 * @param image
	 * The source image.
	 * @param bytesPerSample
	 * The number of bytes per sample.
	 * @param allocator
	 * The allocator.
	 */
	public PixelSource(PixelConverter image, int bytesPerSample, ArrayCache<Byte> allocator)
	{
		this.image = image;
		this.bytesPerSample = bytesPerSample;
		this.allocator = allocator;
	}

	/**
	 * Gets the image.
	 *
	 * @return The image.
	 */
	public PixelConverter getImage()
	{ return image; }

	/**
	 * Reads the planes.
	 *
	 * @param decodedPlanes
	 * The decoded planes.
	 * @param region
	 * The region to decode.
	 *
	 * @return The pixels.
	 */
	public final byte[] readPlanes(byte[][] decodedPlanes, RectangleInt region)
	{
		// With one destination channel the first plane is the whole input, so the single-plane
		// path handles it and any other planes are ignored.
		var image = this.image;
		if (image.getDstPalette().getChannelCount() == 1)
			return readPlane(decodedPlanes[0], region);

		byte[] output;
		try
		{
			// Sized from the full image bounds rather than the region, e.g. 640 x 480 at 2 bytes
			// per sample gives 614400. Any ArithmeticException here surfaces as OutOfMemoryError.
			output = (byte[]) this.allocator.get(image.getBounds().getHeight() * image.getBounds().getWidth()
					* bytesPerSample);
		}
		catch (ArithmeticException ex1)
		{
			throw new OutOfMemoryError();
		}

		image.convert(
				region,
				decodedPlanes,
				0,
				output,
				0);

		return output;
	}

	/**
	 * Reads the image.
	 *
	 * @param decodedPlane
	 * The decoded plane.
	 * @param region
	 * The region to decode.
	 *
	 * @return The pixels.
	 */
	public final byte[] readPlane(byte[] decodedPlane, RectangleInt region)
	{
		// Same sizing and failure mapping as readPlanes; conversion starts at offset 0 of both
		// arrays.
		byte[] output;
		try
		{
			output = (byte[]) allocator.get(image.getBounds().getHeight() * image.getBounds().getWidth() * bytesPerSample);
		}
		catch (ArithmeticException ex1)
		{
			throw new OutOfMemoryError();
		}

		image.convert(
				region,
				decodedPlane,
				0,
				output,
				0);
		return output;
	}
}
