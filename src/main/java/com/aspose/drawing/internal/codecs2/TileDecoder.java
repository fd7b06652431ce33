/*
 * Decodes image tiles into int pixels, one int per pixel, for an int region reader. release passes
 * this object to an IntTileRegionReader, which calls fetchIntTile for each tile. fetchIntTile
 * reads tile x's stored bytes through the TiffDataReader and treats them as one block or as
 * per-sample planes interleaved pixel by pixel. It reserves memory for the output, then fills an
 * int array the size of rect through a PixelWriter built with the sample lookup table. The
 * subsampling decoder is set up once in the constructor by the photometric and compression test.
 */
package com.aspose.drawing.internal.codecs2;

import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiffcodecs.ImageDecoder;
import com.aspose.drawing.internal.subsampling.PixelDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.layout.PixelWriter;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.tiling.IntTileRegionReader;
import com.aspose.drawing.internal.tiling.IntTileSource;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class TileDecoder extends TileProcessorBase implements IntTileSource
{
	/**
	 * Handed to the region reader. When it is also a LongFunction, its transform adds to each
	 * tile's memory reservation.
	 */
	private final com.aspose.drawing.internal.imaging2.PixelWriter options;
	private final ImageDecoder source;
	private final TiffDataReader decoder;
	private final boolean jpegCompressed;
	private final PixelDecoder jpegReader;
	/**
	 * Lookup table built from the tile context and given to every PixelWriter.
	 */
	private final int[][] sampleLayout;
	private final int planeCount;

	public TileDecoder(final ImageDecoder imageDecoder, final TiffDataReader dataReader, final com.aspose.drawing.internal.imaging2.PixelWriter options, final MemoryScope scope)
	{
		super(imageDecoder.getTags(), scope);
		this.options = options;
		this.decoder = dataReader;
		this.source = imageDecoder;
		this.sampleLayout = TiffColorDecoder.buildLookupTable(getTileContext());
		this.planeCount = getTileContext().samplesPerPixel & 0xFFFF;

		// True only when the photometric value is 6 and the compression is neither 7 nor 6.
		// jpegReader is non-null exactly in that case.
		this.jpegCompressed = getTileContext().photometricInterpretation == 6 && //JPEG
			(source.getCompression() != 7) &&
			(source.getCompression() != 6);
		if (jpegCompressed)
		{
			this.jpegReader = SubsamplingBase.createDecoder(source.getTags(), source.getTileWidth(), source.getTileHeight(), getContext());
		}
		else
		{
			this.jpegReader = null;
		}
	}

	@Override
	public void release(RectangleInt rect)
	{
		new IntTileRegionReader(source.getWidth(), source.getTileWidth(), source.getTileHeight(), options).readTiles(rect.copy(), this);
	}

	@Override
	public long getBytesPerPixel()
	{
		// Matches the int-per-pixel output of fetchIntTile.
		return 4;
	}

	@Override
	public final int[] fetchIntTile(int x, int y, int n, RectangleInt rect)
	{
		// A predictor value of 1 selects the single-block path, and any other value selects the
		// per-plane path.
		return getTileContext().predictor == 1 ? decodeChunky(x, y, n, rect) : decodePlanar(x, y, n, rect);
	}

	private int[] decodeChunky(int x, int y, int n, RectangleInt rect)
	{
		// Only x indexes the tables. Values are masked to unsigned 32-bit.
		long byteCount = source.getStripByteCounts()[x] & 0xFFFFFFFFL;
		long byteOffset = source.getStripOffsets()[x] & 0xFFFFFFFFL;
		byte[] bytes = allocateTileBytes(byteCount);
		decoder.copyBytes(bytes, 0, byteOffset, byteCount); // Read the tile bytes from the stream
		ByteStreamCollection samples = jpegCompressed ? jpegReader.decode(bytes) : new ByteFlatArray(bytes);
		final int pixelCount = rect.getWidth() * rect.getHeight();
		// Four bytes per output pixel plus any extra reported by options. A 64x64 rect reserves
		// 16384 bytes plus that extra before the int array is created.
		long bufferSize = pixelCount * 4L;
		LongFunction sizeFunction = TypeHelper.tryCast(options, LongFunction.class);
		if (sizeFunction != null)
		{
			bufferSize += sizeFunction.transform(pixelCount);
		}
		source.reserveMemory(bufferSize);

		int[] result = new int[pixelCount];
		int pos = 0;
		PixelWriter writer = source.createPixelWriter(getTileContext(), sampleLayout, rect, false);
		int[] posBox = { pos };
		// posBox is the writer's in/out position, starting at 0. The writer fills result directly.
		writer.writePixels(samples, samples.size(), result, pixelCount, posBox);

		return result;
	}

	private int[] decodePlanar(int x, int y, int n, RectangleInt rect)
	{
		byte[][] planes = new byte[planeCount][];
		SubsamplingBase subsampling = null;
		if (jpegCompressed)
		{
			subsampling = new SubsamplingBase(source.getTags(), source.getTileWidth(), source.getTileHeight());
		}

		// Offsets are stored plane after plane, so tile x of plane p is at p*planeLength+x. For
		// example, with 8 offsets and 2 planes, tile 3 of plane 1 is at 7.
		int planeLength = (source.getStripOffsets().length / planeCount);
		for (int plane = 0; plane < planeCount; plane++)
		{
			int tileIndex = (plane * planeLength) + x;
			long byteCount = source.getStripByteCounts()[tileIndex] & 0xFFFFFFFFL;
			long byteOffset = source.getStripOffsets()[tileIndex] & 0xFFFFFFFFL;
			byte[] bytes = allocateTileBytes(byteCount);
			decoder.copyBytes(bytes, 0, byteOffset, byteCount); // Read the tile bytes from the stream
			// Only planes 1 and 2 are expanded, and only under jpegCompressed.
			if ((plane == 1) || (plane == 2))
			{
				planes[plane] = jpegCompressed ? subsampling.expand(bytes) : bytes;
				continue;
			}
			planes[plane] = bytes;
		}

		//interleave the planes
		long pixelTotal = (long)source.getTileWidth() * source.getTileHeight();
		// The interleaved buffer holds one byte per sample per tile pixel. With 3 planes, pixel 2
		// fills indexes 6 to 8. Each plane must hold at least pixelTotal bytes.
		byte[] interleaved = (byte[])AllocatorFactory.getAllocator(0).allocate(byte.class, pixelTotal * planeCount);

		for (long pixel = 0; pixel < pixelTotal; pixel++)
		{
			for (long sample = 0; sample < planeCount; sample++)
			{
				interleaved[(int)(pixel * planeCount + sample)] = planes[(int)sample][(int)pixel];
			}
		}

		final int pixelCount = rect.getWidth() * rect.getHeight();
		// The same reservation as the single-block path: 4 bytes per pixel plus the extra reported
		// by options.
		long bufferSize = pixelCount * 4L;
		LongFunction sizeFunction = TypeHelper.tryCast(options, LongFunction.class);
		if (sizeFunction != null)
		{
			bufferSize += sizeFunction.transform(pixelCount);
		}
		source.reserveMemory(bufferSize);

		//decode pixels from interleaved data
		int[] result = new int[pixelCount];
		int pos = 0;
		PixelWriter writer = source.createPixelWriter(getTileContext(), sampleLayout, rect, false);
		int[] posBox = { pos };
		// The writer reads the whole interleaved tile and writes pixelCount ints into result.
		writer.writeBytePixels(interleaved, interleaved.length, result, pixelCount, posBox);

		return result;
	}

	/**
	 * Counts above Integer.MAX_VALUE raise TiffInvalidStateException. Otherwise the count is
	 * reserved through source before the array is made.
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
