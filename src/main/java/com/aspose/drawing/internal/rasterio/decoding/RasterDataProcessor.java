package com.aspose.drawing.internal.rasterio.decoding;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;

/**
 * Base of the raw converters: a subclass turns the incoming samples into {@link #pixelData}, and
 * this class copies those bytes into the strip buffer, one byte per channel of each pixel.
 */
public abstract class RasterDataProcessor extends TiffRasterDecoder.ScanlineConverter
{
	/**
	 * The converted bytes of the last call.
	 */
	protected byte[] pixelData;

	/**
	 * The count of valid bytes in {@link #pixelData}.
	 */
	protected int pixelDataLength;

	/**
	 * Initializes a new instance of the {@link RasterDataProcessor} class.
	 *
	 * @param tags The tags of the image.
	 * @param width The width of the area.
	 * @param height The height of the area.
	 * @param rowsPerBlock The rows per strip.
	 * @param channelCount The stored bytes per pixel.
	 * @param scope The memory scope.
	 */
	protected RasterDataProcessor(TiffTagSet tags, int width, int height, int rowsPerBlock, int channelCount,
		MemoryScope scope)
	{
		super(tags, width, height, rowsPerBlock, channelCount * 8, scope);
	}

	/**
	 * Converts raw bytes into {@link #pixelData}.
	 */
	protected abstract void processBytes(byte[] data, int offset, int count);

	/**
	 * Converts ARGB pixels into {@link #pixelData}.
	 */
	protected abstract void processInts(int[] data, int offset, int count);

	@Override
	protected void decodeBytes(byte[] bytes, int offset, int size)
	{
		processBytes(bytes, offset, size);
		flushPixelData();
	}

	@Override
	protected void decodeSamples(int[] input, int offset, int size)
	{
		processInts(input, offset, size);
		flushPixelData();
	}

	private void flushPixelData()
	{
		int count = Math.min(pixelDataLength, buffer.length - bufferOffset);
		System.arraycopy(pixelData, 0, buffer, bufferOffset, count);
		bufferOffset += count;
	}
}
