/*
 * Decodes an image tile by tile into byte pixels for a byte region reader. release builds a
 * ByteTileRegionReader over the image's tile grid and passes this object in as the tile source, so
 * the reader calls fetchByteTile once per tile. fetchByteTile reads the stored bytes of tile x
 * from the shared source buffer. It either treats them as one interleaved block or reads one block
 * per sample plane and interleaves them. It then passes them through a PixelReader, cuts out rect
 * and converts it. The decoder for subsampled planes is built once in the constructor and shared
 * by both paths.
 */
package com.aspose.drawing.internal.codecs2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiffcodecs.ImageDecoder;
import com.aspose.drawing.internal.subsampling.PixelDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.layout.PixelReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.tiling.ByteTileRegionReader;
import com.aspose.drawing.internal.tiling.ByteTileSource;
import com.aspose.drawing.internal.tiling.TileCopier;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;

public class SeparateStripDecoder extends RasterTileProcessor implements ByteTileSource
{
	/**
	 * Samples per pixel, read as an unsigned 16-bit value. It splits the offset and byte-count
	 * tables into equal per-plane runs in decodePlanar.
	 */
	private final int planeCount;
	private final ImageDecoder source;
	private final PixelDecoder jpegReader;
	/**
	 * Set once from the tags. It selects whether samples and planes 1 and 2 go through the
	 * subsampling decoder.
	 */
	private final boolean jpegCompressed;

	public SeparateStripDecoder(final ImageDecoder imageDecoder, final TiffDataReader dataReader, final ImageCreateOptions createOptions, final ImageRenderer preferredTileSize)
	{
		super(dataReader, createOptions, preferredTileSize, imageDecoder);
		source = imageDecoder;
		this.planeCount = getTileContext().samplesPerPixel & 0xFFFF;
		// True only when the photometric value is 6 and the compression is neither 7 nor 6.
		jpegCompressed = getTileContext().photometricInterpretation == 6 && //JPEG
			(source.getCompression() != 7) &&
			(source.getCompression() != 6);
		if (jpegCompressed)
		{
			// Built for the tile size. It stays null when jpegCompressed is false, and it is only
			// used under that flag.
			jpegReader = SubsamplingBase.createDecoder(source.getTags(), source.getTileWidth(), source.getTileHeight(), getContext());
			return;
		}
		jpegReader = null;
	}

	@Override
	public void release(RectangleInt rect)
	{
		// The region reader writes into tileSink using the target format when one is set, and the
		// source format otherwise.
		new ByteTileRegionReader(source.getWidth(), source.getTileWidth(), source.getTileHeight(), tileSink, targetFormat != null ? targetFormat : sourceFormat, tileBuffer).readTiles(rect, this);
	}

	@Override
	public final byte[] fetchByteTile(int x, int y, int n, RectangleInt rect)
	{
		// A predictor value of 1 selects the single-block path, and any other value selects the
		// per-plane path. Both results go through convertTile for the same rect.
		return convertTile(getTileContext().predictor == 1 ? decodeChunky(x, y, n, rect) : decodePlanar(x, y, n, rect), rect);
	}

	/// <exception cref="NotSupportedException">Always thrown.</exception>
	@Override
	protected byte[] readTile(RectangleInt rect)
	{
		throw new NotSupportedException();
	}

	private byte[] decodeChunky(int x, int y, int n, RectangleInt rect)
	{
		// Only x indexes the offset and count tables. Masking reads each stored value as unsigned
		// 32-bit, so 0xFFFFFFFF becomes 4294967295 rather than -1.
		long byteCount = source.getStripByteCounts()[x] & 0xFFFFFFFFL;
		long byteOffset = source.getStripOffsets()[x] & 0xFFFFFFFFL;
		byte[] bytes = allocateTileBytes(byteCount);
		sourceBuffer.copyBytes(bytes, 0, byteOffset, byteCount); // Read the tile bytes from the stream
		// Either the decoded output of the subsampling decoder or the raw bytes wrapped as a flat
		// array.
		ByteStreamCollection samples = jpegCompressed ? jpegReader.decode(bytes) : new ByteFlatArray(bytes);
		//decode pixels from the samples
		final int pixelCount = rect.getWidth() * rect.getHeight();
		PixelReader reader = source.createPixelReader(targetFormat, getTileContext(), rect.copy());
		int[] posBox = { 0 };
		// posBox is a one-element in/out position for the reader, starting at 0.
		reader.readPixels(samples, samples.size(), pixelCount, posBox);
		// The region of rect is cut out of the samples collection using the source format.
		byte[] result = TileCopier.extractRegion(samples, rect.copy(), sourceFormat, source);

		return result;
	}

	private byte[] decodePlanar(int x, int y, int n, RectangleInt rect)
	{
		byte[][] planes = new byte[planeCount][];
		SubsamplingBase subsampling = null;
		if (jpegCompressed)
		{
			subsampling = new SubsamplingBase(source.getTags(), source.getTileWidth(), source.getTileHeight());
		}

		// Offsets are stored plane after plane. With 12 offsets and 3 planes, each plane has 4, so
		// tile x=1 of plane 2 sits at index 2*4+1=9.
		int planeLength = (source.getStripOffsets().length / planeCount);
		for (int plane = 0; plane < planeCount; plane++)
		{
			int tileIndex = (plane * planeLength) + x;
			long byteCount = source.getStripByteCounts()[tileIndex] & 0xFFFFFFFFL;
			long byteOffset = source.getStripOffsets()[tileIndex] & 0xFFFFFFFFL;
			byte[] bytes = allocateTileBytes(byteCount);
			sourceBuffer.copyBytes(bytes, 0, byteOffset, byteCount); // Read the tile bytes from the stream
			// Under jpegCompressed, planes 1 and 2 are expanded before interleaving. Plane 0 and
			// any plane past 2 are used as read.
			if ((plane == 1) || (plane == 2))
			{
				planes[plane] = jpegCompressed ? subsampling.expand(bytes) : bytes;
				continue;
			}
			planes[plane] = bytes;
		}

		//interleave the planes
		long pixelTotal = (long)source.getTileWidth() * source.getTileHeight();
		// The interleaved buffer holds one byte per sample per pixel of the full tile. Indexes are
		// cast to int, so the product must fit in an int.
		byte[] interleaved = (byte[])AllocatorFactory.getAllocator(0).allocate(byte.class, pixelTotal * planeCount);

		// With 3 planes, pixel 5 fills indexes 15, 16 and 17 from planes 0, 1 and 2. Every plane
		// must hold at least pixelTotal bytes, or indexing throws.
		for (long pixel = 0; pixel < pixelTotal; pixel++)
		{
			for (long sample = 0; sample < planeCount; sample++)
			{
				interleaved[(int)(pixel * planeCount + sample)] = planes[(int)sample][(int)pixel];
			}
		}

		//decode pixels from interleaved data
		final int pixelCount = rect.getWidth() * rect.getHeight();
		PixelReader reader = source.createPixelReader(targetFormat, getTileContext(), rect);
		int[] posBox = { 0 };
		// The reader works on the interleaved buffer. The region is then extracted from that same
		// buffer.
		reader.readBytePixels(interleaved, interleaved.length, pixelCount, posBox);

		byte[] result = TileCopier.extractRegion(interleaved, rect.copy(), sourceFormat, source);

		return result;
	}

	/**
	 * Counts above Integer.MAX_VALUE raise TiffInvalidStateException before any memory is
	 * reserved. Otherwise the count is reserved through source before the array is made.
	 */
	private byte[] allocateTileBytes(long byteCount)
	{
		if (byteCount > Integer.MAX_VALUE)
		{
			throw new TiffInvalidStateException("The tile byte count exceeds the supported size.");
		}
		source.reserveMemory(byteCount);
		return new byte[(int)byteCount];
	}

}
