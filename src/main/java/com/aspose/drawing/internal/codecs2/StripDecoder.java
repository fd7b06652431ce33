/*
 * Reads rectangular regions of a strip-organised image whose samples are stored as separate
 * planes, each plane with its own run of strips. readTile chooses between computePitch and
 * createConverter; createConverter handles images whose planes 1 and 2 are stored subsampled. Both
 * methods find the strip holding each row through OffsetTable and open one StreamSegmentReader per
 * plane at the matching byte offset. They interleave the plane bytes into pixel order, feed them
 * to the shared PixelReader and append them to the output buffer. resumeRow and decodedUpTo carry
 * state between calls. Each read batch first checks the current thread's cancellation state.
 */
package com.aspose.drawing.internal.codecs2;

import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiffcodecs.ImageDecoder;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.layout.OffsetTable;
import com.aspose.drawing.internal.layout.PixelReader;
import com.aspose.drawing.internal.layout.StreamSegmentReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.threading.CanceledException;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class StripDecoder extends RasterTileProcessor
{
	private final ImageDecoder source;
	private final OffsetTable offsetTable;
	private final int width;
	private final int bitsPerPixel;
	private final int planeCount;
	/**
	 * Taken from tileSize's right edge. The strip index advances only when the region's right edge
	 * equals this value.
	 */
	private final int rowLimit;
	/**
	 * Taken from tileSize's left edge. When a region's left edge equals it, the decoder's range is
	 * set for each row.
	 */
	private final int stripHeight;
	/**
	 * Index of the last byte of one row within one plane. For width 100, 24 total bits per sample
	 * and 3 planes: (2400-1)/8=299, then /3=99.
	 */
	private final int lastByteIndex;
	/**
	 * Bytes per row in one plane. Using the same numbers: (2400+7)/8=300, then /3=100.
	 */
	private final int planeRowBytes;
	/**
	 * The StripOffsets values split per plane, so planeStrips[p][s] is the offset of strip s in
	 * plane p.
	 */
	private final long[][] planeStrips;
	private final PixelReader decoder;
	/**
	 * Top row of the last region read. A later read starting at the same row first lets the
	 * decoder supply pixels through readIndexed.
	 */
	private int resumeRow;
	/**
	 * Rows below this are skipped. It stays 0 until a failed strip read on a non-zero frame sets
	 * it to the next strip's first row.
	 */
	private int decodedUpTo;

	public StripDecoder(final ImageDecoder imageDecoder, final TiffDataReader dataReader, final ImageCreateOptions createOptions, final ImageRenderer preferredTileSize,
		final RectangleInt tileSize)
	{
		super(dataReader, createOptions, preferredTileSize, imageDecoder);
		source = imageDecoder;
		stripHeight = tileSize.getLeftEdge();
		rowLimit = tileSize.getRight();
		this.planeCount = getTileContext().samplesPerPixel & 0xFFFF;
		// A single reader shared by every call, so its state carries from one region to the next.
		this.decoder = imageDecoder.createPixelReader(targetFormat, getTileContext(), tileSize.copy());
		this.width = imageDecoder.getWidth();
		this.bitsPerPixel = getTileContext().bitsPerPixel;
		this.planeRowBytes = ((width * imageDecoder.getTags().getTotalBitsPerSample() + 7) / 8) / this.planeCount;
		this.lastByteIndex = ((width * imageDecoder.getTags().getTotalBitsPerSample() - 1) / 8) / this.planeCount;
		// 273 is the StripOffsets tag
		long[] offsets = imageDecoder.getTags().getLongArrayTag(273);
		// The table is built from rows per strip, strips per plane and image height. Below,
		// getOffset(i) serves as the first row of strip i, and findIndex(row) as the strip
		// containing that row.
		offsetTable = new OffsetTable(imageDecoder.getRowsPerStrip(), (offsets.length / planeCount), imageDecoder.getHeight());
		planeStrips = new long[planeCount][];
		int stripsPerPlane = offsets.length / planeCount;
		long[] planeOffsets = imageDecoder.getTags().getLongArrayTag(273);
		// With 6 offsets and 3 planes, plane 1 gets entries 2 and 3.
		for (int plane = 0; plane < this.planeCount; plane++)
		{
			long[] planeSlice = new long[stripsPerPlane];
			System.arraycopy(planeOffsets, plane * stripsPerPlane, planeSlice, 0, stripsPerPlane);
			planeStrips[plane] = planeSlice;
		}
	}

	@Override
	protected byte[] readTile(RectangleInt rect)
	{
		int top = rect.getTopEdge();
		byte[] bytes;
		// The same test as the tile decoders: photometric 6 with compression neither 7 nor 6
		// selects the subsampled-chroma path.
		if (getTileContext().photometricInterpretation == 6 && //JPEG
			(source.getCompression() != 7) &&
			(source.getCompression() != 6))
		{
			// JPEG compressed
			bytes = createConverter(rect.copy());
		}
		else
		{
			bytes = computePitch(rect.copy());
		}

		// Recorded after the read so the next call can compare its top row against it.
		this.resumeRow = top;
		return bytes;
	}

	private byte[] computePitch(RectangleInt rect)
	{
		// Boundaries
		int rectWidth = rect.getWidth();
		int rectLeft = rect.getLeftEdge();
		int rectHeight = rect.getHeight();
		int rectRight = rect.getRight();
		int rectTop = rect.getTopEdge();
		int rectBottom = rect.getBottom();
		int pixelCount = rectWidth * rectHeight;

		int decodedCount = 0;
		// When the region starts where the previous one did, readIndexed may already fill some
		// pixels. decodedCount counts them, and reading resumes after them.
		if (resumeRow == rectTop)
		{
			int[] posBox = { decodedCount };
			decoder.readIndexed(pixelCount, posBox);
			decodedCount = posBox[0];
		}
		// Stays 1 only when every channel is 16 bits wide. It selects the two-byte interleave
		// below.
		int allSixteenBit = 1;
		for (int bits : getTileContext().channelBitDepths)
		{
			if ((bits & 0xFFFF) != 16)
			{
				allSixteenBit = 0;
				break;
			}
		}
		byte[] bytes = allocateBuffer(rect.copy());
		int outPos = 0;

		if (decodedCount < pixelCount)
		{
			// Byte range covered by the region within one plane row. For 24 bits per pixel, 3
			// planes, left 10 and right 20: start (240>>3)/3=10, end (479>>3)/3=19, span 10.
			int startByte = ((bitsPerPixel * (rectLeft + decodedCount)) >> 3) / planeCount;
			int endByte = ((bitsPerPixel * rectRight - 1) >> 3) / planeCount;
			int byteSpan = endByte - startByte + 1;
			int stripIdx = 0;
			// A region at row 0 starts at strip 0. Any other top row is looked up.
			if (rectTop > 0)
			{
				stripIdx = (int)(offsetTable.findIndex(rectTop));
			}

			CancellationState cancellation = DefaultCancellationState.current();
			for (int row = rectTop; (decodedCount < pixelCount) && (row < rectBottom); )
			{
				// Move to the next strip once the row reaches its first row
				if ((row == offsetTable.getOffset(stripIdx + 1)) && (rowLimit == rectRight))
				{
					stripIdx++;
				}

				// A skipped row jumps decodedCount to the end of that row and moves to the next
				// row. With top 0, width 50 and row 3, decodedCount becomes 200 and row becomes 4.
				// Nothing is written and outPos does not move.
				if (row < decodedUpTo)
				{
					decodedCount = (row - rectTop + 1) * rectWidth;
					row = decodedCount / rectWidth + rectTop;
					continue;
				}

				if (rectLeft == stripHeight)
				{
					decoder.setRange(rectLeft, row);
				}

				// One row per batch by default. When the region spans a whole plane row, the rest
				// of the strip within the region is read at once. For example, with the next strip
				// at row 16, row 4 and bottom 10, the step is min(12, 6)=6.
				int rowStep = 1;
				if ((startByte == 0) && (endByte == lastByteIndex))
				{
					rowStep = MathUtil.min(offsetTable.getOffset(stripIdx + 1) - row, rectBottom - row);
				}

				// Pixel count the decoder must reach for this batch. For row 4, top 0, step 6 and
				// width 50, that is 500.
				long outEnd = (long)(rowStep + (row - rectTop)) * rectWidth;
				long readLength = (long)byteSpan * rowStep;
				final CacheKey[] results = ((CacheKey[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(CacheKey.class), planeCount)));

				StreamSegmentReader[] readers = new StreamSegmentReader[planeCount];
				for (int plane = 0; plane < planeCount; plane++)
				{
					// Offset = the strip's start in this plane, plus the rows already passed in
					// the strip times planeRowBytes, plus the start byte within the row.
					long planeOffset = (planeStrips[plane][stripIdx] & 0xFFFFFFFFL) + ((long)(row - offsetTable.getOffset(stripIdx)) * planeRowBytes) + startByte;
					readers[plane] = new StreamSegmentReader(sourceBuffer, planeOffset, readLength);
				}
				// Reads one chunk per plane on each pass. It repeats while the decoder is short of
				// outEnd, and leaves after a batch completes or after a failure on a non-zero
				// frame.
				while (true)
				{
					if (cancellation.isCancelled())
						throw new CanceledException("The operation has been interrupted.");

					for (int plane = 0; plane < planeCount; plane++)
					{
						results[plane] = readers[plane].read();
					}

					// The batch is used only when every plane's result has length 0. Any non-zero
					// length is handled as a failed read.
					if (!SystemArray.trueForAll(results, new Predicate<CacheKey>()
					{
						@Override
						public boolean invoke(CacheKey k)
						{
							return k.length == 0;
						}
					}))
					{
						// On a non-zero frame, the remaining rows of this strip are skipped
						// through decodedUpTo instead of raising an error. Frame 0, or no tile
						// buffer, throws with the strip index and the name of the first result
						// with a non-zero length.
						if (tileBuffer != null && tileBuffer.getFrameIndex() != 0)
						{
							decodedUpTo = offsetTable.getOffset(stripIdx + 1);
						}
						else
						{
							final int failed = SystemArray.findIndex(results, new Predicate<CacheKey>()
							{
								@Override
								public boolean invoke(CacheKey x)
								{
									return x.length != 0;
								}
							});
							throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ", NumberFormatter.format(stripIdx), ". Details: ", results[failed].name }));
						}
					}
					else
					{
						byte[] interleaved = (byte[])AllocatorFactory.getAllocator(2).allocate(byte.class, readLength * planeCount);
						int interleavedPos = 0;

						// Interleave bytes
						if (allSixteenBit != 0)
						{
							// 16-bit samples: two bytes per plane at a time
							for (long pos = 0; pos < readLength; pos += 2L)
							{
								for (int plane = 0; plane < planeCount; plane++)
								{
									interleaved[interleavedPos++] = results[plane].bytes[(int)pos];
									interleaved[interleavedPos++] = results[plane].bytes[(int)(pos + 1)];
								}
							}
						}
						else
						{
							// Single bytes per plane
							for (long pos = 0; pos < readLength; pos += 1L)
							{
								for (int plane = 0; plane < planeCount; plane++)
								{
									interleaved[interleavedPos++] = results[plane].bytes[(int)pos];
								}
							}
						}

						int[] posBox = { decodedCount };
						// The decoder advances decodedCount by the pixels it consumed.
						decoder.readBytePixels(interleaved, interleaved.length, pixelCount, posBox);
						decodedCount = posBox[0];

						// Interleaved bytes are appended at outPos, so bytes must be large enough
						// for all batches of the region.
						System.arraycopy(interleaved, 0, bytes, outPos, interleaved.length);
						outPos += interleaved.length;

						if (decodedCount < outEnd)
						{
							continue;
						}
					}
					break;
				}
				row += rowStep;
			}
		}
		return bytes;
	}

	// Reads a region whose chroma planes are subsampled
	private byte[] createConverter(RectangleInt rect)
	{
		//Declare boundaries
		int rectWidth = rect.getWidth();
		int rectLeft = rect.getLeftEdge();
		int rectHeight = rect.getHeight();
		int rectRight = rect.getRight();
		int rectTop = rect.getTopEdge();
		int rectBottom = rect.getBottom();
		int pixelCount = rectWidth * rectHeight;
		// Subsampling factors are read as unsigned 16-bit values, and both must be non-zero
		// because they are used as divisors.
		int subW = getTileContext().subsampling[0] & 0xFFFF; // horizontal chroma subsampling
		int subH = getTileContext().subsampling[1] & 0xFFFF; // vertical chroma subsampling
		// number of chroma bytes per subsampled row
		int chromaRowBytes = source.getWidth() / subW;
		// Chroma block columns that cover the region. With subW 2, left 5 and right 11, the blocks
		// run from 2 to 5. The max keeps rightBlock at or after leftBlock when the width is 0.
		int leftBlock = rectLeft / subW;
		int rightBlock = MathUtil.max(rectLeft, rectRight - 1) / subW;

		int decodedCount = 0;
		byte[] bytes = allocateBuffer(rect.copy());
		int outPos = 0;
		if (resumeRow == rectTop)
		{
			int[] posBox = { decodedCount };
			decoder.readIndexed(pixelCount, posBox);
			decodedCount = posBox[0];
		}

		CancellationState cancellation = DefaultCancellationState.current();
		if (decodedCount < pixelCount)
		{
			int startByte = (bitsPerPixel * (rectLeft + decodedCount) / 8) / planeCount;
			int endByte = ((bitsPerPixel * rectRight - 1) / 8) / planeCount;
			int byteSpan = (int)(endByte - startByte + 1);
			int stripIdx = 0;
			if (rectTop > 0)
			{
				stripIdx = (int)(offsetTable.findIndex(rectTop));
			}
			for (int row = rectTop; (decodedCount < pixelCount) && (row < rectBottom); )
			{
				// Move to the next strip once the row reaches its first row
				if ((row == offsetTable.getOffset(stripIdx + 1)) && (rowLimit == rectRight))
				{
					stripIdx++;
				}

				if (row < decodedUpTo)
				{
					decodedCount = (row - rectTop + 1) * rectWidth;
					row = decodedCount / rectWidth + rectTop;
					continue;
				}

				if (rectLeft == stripHeight)
				{
					decoder.setRange(rectLeft, row);
				}

				// Chroma row holding the current row. With subH 2, row 7 maps to 3.
				int subRow = row / subH;
				int rowStep = 1;
				int fullStrip = 0;
				if ((startByte == 0) && (endByte == lastByteIndex))
				{
					rowStep = MathUtil.min(offsetTable.getOffset(stripIdx + 1) - row, rectBottom - row);
					fullStrip = 1;
				}

				// The chroma block covers whole blocks across the region's columns and the batch's
				// rows. For blocks 2 to 5 with subW 2, the width is 8. For row 7 with step 1 and
				// subH 2, the height is 2.
				int subRowEnd = (row + rowStep - 1) / subH;
				int blockWidth = (int)((long)(rightBlock - leftBlock + 1) * subW);
				int blockHeight = (int)((long)(subRowEnd - subRow + 1) * subH);
				long outEnd = (long)(rowStep + (row - rectTop)) * rectWidth;
				long readLength = (long)byteSpan * rowStep;
				final CacheKey[] results = (CacheKey[])SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(CacheKey.class), planeCount));
				StreamSegmentReader[] readers = new StreamSegmentReader[planeCount];
				//read buffers from image source
				for (int plane = 0; plane < planeCount; plane++)
				{
					if ((plane == 1) || (plane == 2))
					{
						// Chroma planes are read as whole subsampled blocks
						long offsetCbrPlane = (planeStrips[plane][stripIdx] & 0xFFFFFFFFL) + (((long)subRow * chromaRowBytes + leftBlock) - ((long)chromaRowBytes * offsetTable.getOffset(stripIdx)) / subH);
						readers[plane] = new StreamSegmentReader(sourceBuffer, offsetCbrPlane, (long)blockWidth * blockHeight);
						continue;
					}
					long planeOffset = (planeStrips[plane][stripIdx] & 0xFFFFFFFFL) + ((long)(row - offsetTable.getOffset(stripIdx)) * planeRowBytes) + startByte;
					readers[plane] = new StreamSegmentReader(sourceBuffer, planeOffset, readLength);
				}

				while (true)
				{
					if (cancellation.isCancelled())
						throw new CanceledException("The operation has been interrupted.");

					for (int plane = 0; plane < planeCount; plane++)
					{
						results[plane] = readers[plane].read();
					}

					if (!SystemArray.trueForAll(results, new Predicate<CacheKey>()
					{
						@Override
						public boolean invoke(CacheKey k)
						{
							return k.length == 0;
						}
					}))
					{
						if (tileBuffer != null && tileBuffer.getFrameIndex() != 0)
						{
							decodedUpTo = offsetTable.getOffset(stripIdx + 1);
						}
						else
						{
							final int failed = SystemArray.findIndex(results, new Predicate<CacheKey>()
							{
								@Override
								public boolean invoke(CacheKey x)
								{
									return x.length != 0;
								}
							});
							throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ", NumberFormatter.format(stripIdx), ". Details: ", results[failed].name }));
						}
					}
					else
					{
						byte[][] planes = new byte[planeCount][];
						for (int plane = 0; plane < planeCount; plane++)
						{
							if ((plane == 1) || (plane == 2))
							{
								// The expander is built for the block size, so the expanded data
								// is laid out as blockHeight rows of blockWidth bytes.
								byte[] expanded = new SubsamplingBase(source.getTags(), blockWidth, blockHeight).expand(results[plane].bytes);
								long expectedLen = fullStrip != 0 ? readLength : byteSpan;
								int copyRows = fullStrip != 0 ? 1 : rowStep;

								// A full strip that expands to exactly the expected size is used as is
								boolean exactFit = fullStrip != 0 && expanded.length == expectedLen;

								byte[] dest = exactFit ? expanded : new byte[(int)(expectedLen * copyRows)];

								if (!exactFit)
								{
									for (int r = 0; r < copyRows; r++)
									{
										int count = (int)((row + r - ((long)subRow * subH)) * blockWidth + rectLeft - (long)leftBlock * subW);
										System.arraycopy(expanded, count, dest, (int)(r * expectedLen), (int)expectedLen);
									}
								}
								planes[plane] = dest;
								continue;
							}

							planes[plane] = results[plane].bytes;
						}
						// One byte per plane per position, so every plane array must hold at least
						// readLength bytes.
						byte[] interleaved = (byte[])AllocatorFactory.getAllocator(2).allocate(byte.class, readLength * planeCount);

						// Interleave the planes
						for (long pos = 0; pos < readLength; pos += 1)
						{
							for (long sample = 0; sample < planeCount; sample += 1)
							{
								interleaved[(int)(pos * planeCount + sample)] = planes[(int)sample][(int)pos];
							}
						}

						int[] posBox = { decodedCount };
						decoder.readBytePixels(interleaved, interleaved.length, pixelCount, posBox);
						decodedCount = posBox[0];

						System.arraycopy(interleaved, 0, bytes, outPos, interleaved.length);
						outPos += interleaved.length;

						// Further chunks are read from the same readers until the decoder reaches
						// outEnd for this batch.
						if (decodedCount < outEnd)
						{
							continue;
						}
					}
					break;
				}
				row += rowStep;
			}
		}
		return bytes;
	}
}
