/*
 * Decodes planar strip image data for one rectangular region at a time and hands the resulting
 * pixels to a block writer. The constructor splits the tag 273 offsets into one strip list per
 * sample plane, builds a row-to-strip table and creates a pixel writer from the decoder's tag
 * context. Each release call fills a pixel buffer in one of two ways. One path reads the planes
 * directly; the other is used for photometric interpretation 6 with compression other than 6 and
 * 7, and first expands the subsampled planes 1 and 2. The fields resumeRow and decodedUpTo carry
 * progress from one release call to the next.
 */
package com.aspose.drawing.internal.tiffstrips;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.layout.IntegerSink;
import com.aspose.drawing.internal.layout.OffsetTable;
import com.aspose.drawing.internal.layout.PixelWriter;
import com.aspose.drawing.internal.layout.StreamSegmentReader;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.tiff.TiffColorDecoder;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.ImageDecoder;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;

public class StripTileReader extends TileProcessorBase
{
	private final TiffDataReader dataReader;
	/**
	 * One array per sample plane, each holding that plane's strip start offsets; they are masked
	 * with 0xFFFFFFFFL when used, so they are read as unsigned 32-bit values.
	 */
	private final long[][] stripOffsets;
	private final com.aspose.drawing.internal.imaging2.PixelWriter writer;
	private final OffsetTable offsetTable;
	/**
	 * Bytes in one image row of a single plane, with the bit count rounded up to whole bytes
	 * before dividing by the sample count; 24 bits per pixel and width 10 give (240 + 7) / 8 / 3 =
	 * 10.
	 */
	private final int planeRowBytes;
	private final PixelWriter pixelWriter;
	private final RenderContext context;
	/**
	 * Colour written into rows whose strip could not be read; it starts as white, and frames other
	 * than 0 replace it with the background colour.
	 */
	private int fillValue = ColorUtils.white();
	private final int bitsPerSample;
	private final int tileRight;
	private final int tileLeft;
	/**
	 * Index of the last byte of a full row within one plane; byteEnd equal to this and byteStart 0
	 * means the region spans whole rows.
	 */
	private final int lastByteIndex;
	private final ImageDecoder decoder;
	private final int samplesPerPixel;
	private final IntegerSink integerSink;
	/**
	 * Top edge of the last region that was released, compared with the next region's top to decide
	 * whether writeIndexed is called first.
	 */
	private int resumeRow;
	/**
	 * Row just past the last strip that failed to read on a frame other than 0; earlier rows are
	 * filled with fillValue instead of being read again.
	 */
	private int decodedUpTo;
	private final boolean is16Bit;

	/**
	 * All strip and row geometry is derived once here from the decoder's tags and width, and is
	 * shared by every later release call.
	 */
	public StripTileReader(final ImageDecoder decoder,
		final TiffDataReader dataReader,
		com.aspose.drawing.internal.imaging2.PixelWriter blockWriter,
		final RectangleInt region, MemoryScope scope)
	{
		super(decoder.getTags(), scope);
		this.tileLeft = region.getLeftEdge();
		this.tileRight = region.getRight();
		this.writer = blockWriter;
		this.dataReader = dataReader;
		this.decoder = decoder;
		this.is16Bit = supportsSixteenBit(this.writer, this.decoder);

		// 273 is the StripOffsets tag
		long[] strips = decoder.getTags().getLongArrayTag(273);
		// The sample count is masked with 0xFFFF so that it is read as unsigned.
		this.samplesPerPixel = getTileContext().samplesPerPixel & 0xFFFF;
		int stripsPerPlane = strips.length / this.samplesPerPixel;

		int[][] lookup = TiffColorDecoder.buildLookupTable(getTileContext());
		this.pixelWriter = decoder.createPixelWriter(getTileContext(), lookup, region, is16Bit);
		this.bitsPerSample = getTileContext().bitsPerPixel;
		// With 24 bits per pixel, width 10 and 3 samples, (240 + 7) / 8 / 3 gives 10 bytes per
		// plane row.
		this.planeRowBytes = ((this.bitsPerSample * decoder.getWidth()) + 7) / 8 / this.samplesPerPixel;
		this.context = decoder.getDataInfo();
		// Same inputs give (240 - 1) / 8 / 3 = 9, the last index of a 10-byte plane row.
		this.lastByteIndex = ((this.bitsPerSample * decoder.getWidth()) - 1) / 8 / this.samplesPerPixel;
		
		if (this.context != null && this.context.getFrameIndex() != 0) 
			this.fillValue = this.context.getBackgroundColor().toArgb();

		this.offsetTable = new OffsetTable
		(
			decoder.getRowsPerStrip(),
			strips.length / this.samplesPerPixel,
			decoder.getHeight()
		);

		// A strip count that is not a multiple of the sample count would give planes of unequal
		// length, so it is rejected; for example, 7 strips with 3 samples.
		if (strips.length % this.samplesPerPixel != 0)
			throw new TiffInvalidStateException(com.aspose.drawing.internal.uri.StringFormatter.format("Invalid strip offsets value {0} for samples count {1}",
				new Object[] { Integer.valueOf(strips.length), Integer.valueOf(getTileContext().samplesPerPixel) }));

		this.stripOffsets = new long[this.samplesPerPixel][];
		long[] allStrips = decoder.getTags().getLongArrayTag(273);
		for (int i = 0; i < this.samplesPerPixel; i++)
		{
			long[] planeStrips = new long[stripsPerPlane];
			// Plane i takes a consecutive block of the offsets; with 6 strips and 3 samples, plane
			// 1 gets entries 2 and 3.
			System.arraycopy(allStrips, i * stripsPerPlane, planeStrips, 0, stripsPerPlane);
			this.stripOffsets[i] = planeStrips;
		}

		// With an inactive context there is no integer sink, and release skips that output.
		if (this.context != null && !this.context.isActive()) 
			this.integerSink = null;
		else 
			this.integerSink = this.createTileWriter(this.getTileContext(), region, this.context);
	}

	/**
	 * Decodes the region into a buffer, blends it with the background when the decoder reports a
	 * simple layout, and writes it through the block writer. The buffer holds longs on the 16-bit
	 * path and ints otherwise.
	 */
	@Override
	public void release(final RectangleInt region)
	{
		int top = region.getTopEdge();
		// The upsampling path expands chroma planes; every other case reads all planes at full
		// resolution.
		Object buffer = (this.getTileContext().photometricInterpretation == 6)
			&& (this.decoder.getCompression() != 7)
			&& (this.decoder.getCompression() != 6)
			? this.readUpsampledSamples(region)
			: this.readSamples(region);

		if (this.is16Bit)
		{
			long[] longs = TypeHelper.cast(buffer, long[].class);
			
			if (this.decoder.hasSimpleLayout())
				this.decoder.blendWithBackground(longs, 0, longs.length);

			// Recording the top edge lets the next region in the same row band take the
			// writeIndexed step at the start of its read.
			this.resumeRow = top;
			((BlockRenderer)this.writer).renderBlocks(region, longs, region.getLocation(),
				new IntPoint(region.getRight(), region.getBottom()));
		}
		else
		{
			int[] ints = TypeHelper.cast(buffer, int[].class);
			
			// The sink receives the ints before background blending changes them.
			if ((this.context == null || this.context.isActive()) && this.integerSink != null && this.integerSink.isEnabled())
				this.integerSink.writeInts(ints, region);

			if (this.decoder.hasSimpleLayout())
				this.decoder.blendWithBackground(ints, 0, ints.length);

			this.resumeRow = top;
			this.writer.write(region, ints, region.getLocation(),
				new IntPoint(region.getRight(), region.getBottom()));
		}
	}

	@Override
	public long getBytesPerPixel()
	{
		// Matches the buffer element chosen in readSamples: a long of 8 bytes on the 16-bit path,
		// otherwise an int of 4 bytes.
		return this.is16Bit ? 8 : 4;
	}

	@Override
	protected void onDisposed()
	{
		// The sink exists only when it was created in the constructor.
		if (this.integerSink != null)
			this.integerSink.dispose();

		super.onDisposed();
	}

	/**
	 * Reads the region one row or one strip section at a time. For each step it reads the same
	 * byte range from every plane, interleaves the bytes into pixel order and lets the pixel
	 * writer convert them into the buffer. The filled counter is the next free buffer index.
	 */
	private Object readSamples(final RectangleInt region)
	{
		int width = region.getWidth();
		int left = region.getLeftEdge();
		int height = region.getHeight();
		int right = region.getRight();
		int top = region.getTopEdge();
		int bottom = region.getBottom();
		int pixelCount = width * height;
		long bufferBytes;
		if (this.is16Bit)
		{
			bufferBytes = (long)pixelCount * 8;
		}
		else
		{
			// Memory is reserved for the buffer, plus whatever extra the writer reports through
			// LongFunction.
			bufferBytes = (long)pixelCount * 4;
			LongFunction transformer = TypeHelper.tryCast(this.writer, LongFunction.class);
			if (transformer != null)
				bufferBytes += transformer.transform(pixelCount);
		}

		this.decoder.reserveMemory(bufferBytes);
		int filled = 0;
		Object buffer;
		if (this.is16Bit)
			buffer = new long[pixelCount];
		else
			buffer = new int[pixelCount];
		// The position array lets writeIndexed report how many pixels it placed in the buffer, and
		// reading resumes after them.
		if (this.resumeRow == top) 
		{
			int[] position = { filled };
			this.pixelWriter.writeIndexed(buffer, pixelCount, position);
			filled = position[0];
		}

		// This stays true only when every channel is 16 bits, and it is also true when there are
		// no channel depths; in that case samples are interleaved two bytes at a time.
		boolean sixteenBitOnly = true;
		int[] sampleBits = this.getTileContext().channelBitDepths;
		for (int s = 0; s < sampleBits.length; s++)
			if ((sampleBits[s] & 0xFFFF) != 16) { sixteenBitOnly = false; break; }

		if (filled < pixelCount)
		{
			// The range is in plane bytes; with 24 bits per pixel, 3 samples, left 4, right 8 and
			// filled 0, byteStart is 96 >> 3 / 3 = 4, byteEnd is 191 >> 3 / 3 = 7, and byteSpan is
			// 4.
			int byteStart = ((this.bitsPerSample * (left + filled)) >> 3) / this.samplesPerPixel;
			int byteEnd = ((this.bitsPerSample * right) - 1) >> 3;

			byteEnd /= this.samplesPerPixel;
			int byteSpan = byteEnd - byteStart + 1;

			int stripIndex = 0;

			if (top > 0) 
				stripIndex = this.offsetTable.findIndex(top);

			for (int row = top; filled < pixelCount && row < bottom; )
			{
				// Moves to the next strip once the row reaches that strip's first row; this
				// happens only when the region's right edge equals the constructor region's right
				// edge.
				if (row == this.offsetTable.getOffset(stripIndex + 1) && this.tileRight == right) 
					stripIndex++;

				// Rows before decodedUpTo are filled at once; with width 5, top 0 and decodedUpTo
				// 4, the buffer is filled up to index 20 and row jumps to 4.
				if (row < this.decodedUpTo)
				{
					int skipped = width * (this.decodedUpTo - top);
					filled = this.fillMissingRows(buffer, pixelCount, skipped, filled);
					row = (filled / width) + top;
					continue;
				}

				if (left == this.tileLeft) 
					this.pixelWriter.setRange(left, row);

				// A full-width region reads up to the strip end or the region bottom in one
				// segment; with the next strip at row 16, row 10 and bottom 20, rowCount is 6.
				int rowCount = 1;
				if (byteStart == 0 && byteEnd == this.lastByteIndex)
					rowCount = MathUtil.min(this.offsetTable.getOffset(stripIndex + 1) - row, bottom - row);

				long endIndex = (long)(row + rowCount - top) * width;
				long segmentLength = (long)rowCount * byteSpan;
				final CacheKey[] segments = new CacheKey[this.samplesPerPixel];
				StreamSegmentReader[] readers = new StreamSegmentReader[this.samplesPerPixel];

				for (int s = 0; s < this.samplesPerPixel; s++)
				{
					// The offset is the plane's strip start, plus the rows already passed in that
					// strip times planeRowBytes, plus byteStart.
					long offset = (this.stripOffsets[s][stripIndex] & 0xFFFFFFFFL)
						+ (long)(row - this.offsetTable.getOffset(stripIndex)) * this.planeRowBytes
						+ byteStart;

					readers[s] = new StreamSegmentReader(this.dataReader, offset, segmentLength);
				}

				// Readers are polled again while the pixel writer has filled fewer than endIndex
				// pixels.
				while (true)
				{
					for (int s = 0; s < this.samplesPerPixel; s++)
						segments[s] = readers[s].read();

					// a non-zero value marks a segment that could not be read
					if (!SystemArray.trueForAll(segments, new Predicate<CacheKey>()
					{
						@Override
						public boolean invoke(CacheKey key)
						{
							return key.length == 0;
						}
					}))
					{
						// On the first frame, or with no context, the read error is raised with
						// the strip index and the name of the first segment whose length is
						// non-zero. On later frames the rest of the strip is painted with
						// fillValue.
						if (this.context == null || this.context.getFrameIndex() == 0)
						{
							int badIndex = SystemArray.findIndex(segments, new Predicate<CacheKey>()
							{
								@Override
								public boolean invoke(CacheKey key)
								{
									return key.length != 0;
								}
							});

							throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ",
								NumberFormatter.format(stripIndex),
								". Details: ",
								segments[badIndex].name }));
						}

						this.decodedUpTo = this.offsetTable.getOffset(stripIndex + 1);
						int skipped = width * (this.decodedUpTo - top);
						filled = this.fillMissingRows(buffer, pixelCount, skipped, filled);
						break;
					}

					// Sample s of byte position j goes to index j * samplesPerPixel + s, so three
					// planes produce the order of plane 0, plane 1, plane 2 for each position in
					// turn.
					byte[] bytes = (byte[])AllocatorFactory.getShared(0).allocate(byte.class, segmentLength * this.samplesPerPixel);
					if (sixteenBitOnly)
					{
						for (int i = 0, j = 0; j < segmentLength; j += 2)
							for (int s = 0; s < this.samplesPerPixel; s++)
							{
								bytes[i++] = segments[s].bytes[j];
								bytes[i++] = segments[s].bytes[j + 1];
							}
					}
					else
					{
						for (int i = 0, j = 0; j < segmentLength; j += 1)
							for (int s = 0; s < this.samplesPerPixel; s++)
								bytes[i++] = segments[s].bytes[j];
					}

					int[] position = { filled };
					this.pixelWriter.writeBytePixels(bytes, bytes.length, buffer, pixelCount, position);
					filled = position[0];

					if (filled < endIndex) 
						continue;

					break;
				}

				row += rowCount;
			}
		}

		return buffer;
	}

	/**
	 * Same strip walk as readSamples, but planes 1 and 2 are read at reduced size and expanded
	 * before interleaving. Only int buffers are supported.
	 */
	private Object readUpsampledSamples(final RectangleInt region)
	{
		if (this.is16Bit) 
			throw new NotImplementedException("Upsampling 16-bit TIFF image data is not supported at the moment.");

		int width = region.getWidth();
		int left = region.getLeftEdge();
		int height = region.getHeight();
		int right = region.getRight();
		int top = region.getTopEdge();
		int bottom = region.getBottom();
		int pixelCount = width * height;
		int sampleH = this.getTileContext().subsampling[0] & 0xFFFF;
		int sampleV = this.getTileContext().subsampling[1] & 0xFFFF;
		// The row pitch of a subsampled plane; width 100 with a horizontal factor of 2 gives 50.
		int chromaPitch = this.decoder.getWidth() / sampleH;
		int chromaLeft = left / sampleH;
		// Using max(left, right - 1) keeps chromaRight at or after chromaLeft even when the region
		// has no width.
		int chromaRight = MathUtil.max(left, right - 1) / sampleH;

		long bufferBytes = (long)pixelCount * 4;
		LongFunction transformer = TypeHelper.tryCast(this.writer, LongFunction.class);
		if (transformer != null)
			bufferBytes += transformer.transform(pixelCount);

		this.decoder.reserveMemory(bufferBytes);
		int filled = 0;
		int[] samples = new int[pixelCount];
		if (this.resumeRow == top) 
		{
			int[] position = { filled };
			this.pixelWriter.writeIndexed(samples, pixelCount, position);
			filled = position[0];
		}

		if (filled < pixelCount)
		{
			int byteStart = (this.bitsPerSample * (left + filled)) / 8 / this.samplesPerPixel;
			int byteEnd = ((this.bitsPerSample * right) - 1) / 8 / this.samplesPerPixel;
			int byteSpan = byteEnd - byteStart + 1;

			int stripIndex = 0;
			if (top > 0) 
				stripIndex = this.offsetTable.findIndex(top);

			for (int row = top; filled < pixelCount && row < bottom; )
			{
				if (row == this.offsetTable.getOffset(stripIndex + 1) && this.tileRight == right) 
					stripIndex++;

				if (row < this.decodedUpTo)
				{
					int skipped = width * (this.decodedUpTo - top);
					filled = this.fillMissingRows(samples, pixelCount, skipped, filled);
					row = (filled / width) + top;
					continue;
				}

				if (left == this.tileLeft) 
					this.pixelWriter.setRange(left, row);

				int chromaRow = row / sampleV;
				int rowCount = 1;

				boolean wholeRows = false;
				
				if (byteStart == 0 && byteEnd == this.lastByteIndex)
				{
					rowCount = MathUtil.min(this.offsetTable.getOffset(stripIndex + 1) - row, bottom - row);
					wholeRows = true;
				}

				int lastChromaRow = (row + rowCount - 1) / sampleV;
				// Columns and rows are widened to whole subsampling blocks; left 4, right 8 and a
				// factor of 2 give columns 2 to 3 and a stride of 4, and rows 3 to 6 with a
				// vertical factor of 2 give a span of 6.
				int chromaStride = ((chromaRight - chromaLeft) + 1) * sampleH;
				int chromaRowSpan = ((lastChromaRow - chromaRow) + 1) * sampleV;
				long endIndex = (long)(row + rowCount - top) * width;
				long segmentLength = (long)rowCount * byteSpan;
				final CacheKey[] segments = new CacheKey[this.samplesPerPixel];
				StreamSegmentReader[] readers = new StreamSegmentReader[this.samplesPerPixel];

				// planes 1 and 2 hold the subsampled chroma data
				for (int s = 0; s < this.samplesPerPixel; s++)
				{
					if (s == 1 || s == 2)
					{
						// The offset is the strip start, plus the position of the chroma row and
						// column, minus the chroma offset of the strip's first row.
						long offset = (this.stripOffsets[s][stripIndex] & 0xFFFFFFFFL)
							+ (chromaRow * chromaPitch + chromaLeft)
							- (chromaPitch * this.offsetTable.getOffset(stripIndex) / sampleV);

						readers[s] = new StreamSegmentReader(this.dataReader, offset, (long)chromaStride * chromaRowSpan);
					}
					else
					{
						long offset = (this.stripOffsets[s][stripIndex] & 0xFFFFFFFFL)
							+ (long)(row - this.offsetTable.getOffset(stripIndex)) * this.planeRowBytes
							+ byteStart;

						readers[s] = new StreamSegmentReader(this.dataReader, offset, segmentLength);
					}
				}

				while (true)
				{
					for (int s = 0; s < this.samplesPerPixel; s++)
						segments[s] = readers[s].read();

					// a non-zero value marks a segment that could not be read
					if (!SystemArray.trueForAll(segments, new Predicate<CacheKey>()
					{
						@Override
						public boolean invoke(CacheKey key)
						{
							return key.length == 0;
						}
					}))
					{
						if (this.context == null || this.context.getFrameIndex() == 0)
						{
							int badIndex = SystemArray.findIndex(segments, new Predicate<CacheKey>()
							{
								@Override
								public boolean invoke(CacheKey key)
								{
									return key.length != 0;
								}
							});
							
							throw new TiffInvalidStateException(StringFormatter.concat(new String[] { "Failed to decode the image strip ",
								NumberFormatter.format(stripIndex),
								". Details: ",
								segments[badIndex].name }));
						}

						this.decodedUpTo = this.offsetTable.getOffset(stripIndex + 1);
						int skipped = width * (this.decodedUpTo - top);
						filled = this.fillMissingRows(samples, pixelCount, skipped, filled);
						break;
					}

					byte[][] planes = new byte[this.samplesPerPixel][];
					for (int s = 0; s < this.samplesPerPixel; s++)
					{
						if (s != 1 && s != 2)
						{
							planes[s] = segments[s].bytes;
							continue;
						}

						// The expanded plane covers chromaStride by chromaRowSpan; the requested
						// rows and columns are then cut out of it.
						SubsamplingBase subsampler = new SubsamplingBase(this.decoder.getTags(), chromaStride, chromaRowSpan);
						byte[] expanded = subsampler.expand(segments[s].bytes);
						long segBytes = wholeRows ? segmentLength : byteSpan;
						int copies = wholeRows ? 1 : rowCount;
						// When whole rows are read and the expanded size already equals the
						// segment, the bytes are used as they are.
						boolean direct = wholeRows && expanded.length == segBytes;
						byte[] output = direct ? expanded : new byte[(int)(segBytes * copies)];
						if (!direct)
						{
							// Each copy takes one image row, offset by the row's distance from the
							// first chroma row and by left's distance from the first chroma
							// column.
							for (int copy = 0; copy < copies; copy++)
								System.arraycopy(
									expanded,
									(int)(((long)(row + copy) - chromaRow * sampleV) * chromaStride + left - chromaLeft * sampleH),
									output,
									(int)(copy * segBytes),
									(int)segBytes);
						}

						planes[s] = output;
					}

					byte[] interleaved = (byte[])AllocatorFactory.getShared(0).allocate(byte.class, segmentLength * this.samplesPerPixel);
					// Every plane now holds segmentLength bytes, so each byte position is
					// interleaved one byte per sample.
					for (long pixel = 0L; pixel < segmentLength; pixel += 1L)
						for (long plane = 0L; plane < this.samplesPerPixel; plane += 1L)
							interleaved[(int)(pixel * this.samplesPerPixel + plane)] = planes[(int)plane][(int)pixel];

					int[] position = { filled };
					this.pixelWriter.writeBytePixels(interleaved, interleaved.length, samples, pixelCount, position);
					filled = position[0];
					if (filled < endIndex) 
						continue;

					break;
				}

				row += rowCount;
			}
		}

		return samples;
	}

	/**
	 * Writes the fill colour from filled up to end, capped at total, and returns the new fill
	 * position. Nothing is written when end is at or before filled. Long buffers get the colour
	 * widened by expandArgb.
	 */
	private int fillMissingRows(final Object buffer, final int total, final int end, int filled)
	{
		int count = MathUtil.min(total - filled, end - filled);
		int[] ints = TypeHelper.tryCast(buffer, int[].class);
		if (ints != null)
		{
			int fill = this.fillValue;
			for (int j = 0; j < count; j++)
				ints[filled++] = fill;
		}
		else
		{
			long[] longs = TypeHelper.tryCast(buffer, long[].class);
			if (longs != null)
			{
				long fillLong = ColorUtils.expandArgb(this.fillValue);
				for (int j = 0; j < count; j++)
					longs[filled++] = fillLong;
			}
		}

		return filled;
	}
}
