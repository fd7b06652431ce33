/*
 * Turns ARGB pixel arrays into packed TIFF sample bytes and streams them block by block to a
 * DataSink. createRaster looks at sample count, bits per sample, photometric interpretation and
 * predictor, and picks one ScanlineConverter subclass; createRawRaster covers only the separated
 * CMYK case. Each converter's decodeSamples appends encoded bytes to a shared buffer at
 * bufferOffset/bitIndex. ScanlineConverter.writeData then flushes that buffer to the sink whenever
 * a block of rows is complete or the buffer is full, after optional subsampling and a byte swap
 * for 16-bit little-endian data. The converters are built lazily, cached per decoder, and disposed
 * in releaseResources.
 */
package com.aspose.drawing.internal.tiffcodec;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.collections.LookupCache;
import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.conversion.Operators;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imagingutils.BitCopier;
import com.aspose.drawing.internal.geometry2.IndexLookup;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.Completable;
import com.aspose.drawing.internal.imagingutils.GrayPaletteFactory;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.colorconversion.AlphaRasterCodec;
import com.aspose.drawing.internal.tiffcolorwriters.ColorConvertRaster;
import com.aspose.drawing.internal.tiff4.Compression;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiff.TiffTileReader;
import com.aspose.drawing.internal.pixelwriter.BasePixelWriter;
import com.aspose.drawing.internal.pixelwriter.DeltaPixelWriter;
import com.aspose.drawing.internal.pixelwriter.Rgb48PixelWriter;
import com.aspose.drawing.internal.pixelwriter.StreamPixelWriter;
import com.aspose.drawing.internal.subsampling.SubsamplingBase;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiles.TileAccessor;
import com.aspose.drawing.internal.tiles.TiledRaster;
import com.aspose.drawing.internal.tiffhelpers.Divisions;
import com.aspose.drawing.system.EnumExtensions;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Subclasses supply wrap, which adapts the caller's sink before any converter writes to it;
 * everything else here is shared conversion logic.
 */
public abstract class TiffRasterDecoder extends TiffTileReader
{
	/**
	 * Built on the first getOptionsRaster call and reused after that, whatever options later calls
	 * pass.
	 */
	private ScanlineConverter optionsRaster;
	/**
	 * Built on the first getDefaultRaster call from the decoder's own tags, size and memory
	 * context.
	 */
	private ScanlineConverter defaultRaster;

	protected TiffRasterDecoder(TiffTagSet tags, int width, int height)
	{
		super(tags, width, height);
	}

	/**
	 * Stores the array length in size[0], or 0 when preData is null or not an array. It then
	 * validates the type, so null or any other type still throws after size[0] has been set.
	 */
	public static void measureData(Object preData, long[] size)
	{
		size[0] = preData != null && preData.getClass().isArray() ? Array.getLength(preData) : 0;
		validateArrayType(preData != null ? preData.getClass() : null);
	}

	/**
	 * Accepts only the exact classes byte[], int[] and long[]; null fails too, because it equals
	 * none of them.
	 */
	public static void validateArrayType(Class<?> type)
	{
		if (type != byte[].class && type != int[].class && type != long[].class)
		{
			throw new ArgumentException("Must be a byte, int or long array.", "typeOfPixelData");
		}
	}

	/**
	 * Tests run in a fixed order: first 1 or 2 samples (palette or gray), then exactly 3 (RGB or
	 * YCbCr), then separated with 4 or 5, then 4 or more of any other kind. A combination that
	 * matches no branch leaves raster null and ends in the exception below.
	 */
	protected static ScanlineConverter createRaster(TiffTagSet tags, int width, int height,
		MemoryScope processorMemory)
	{
		ScanlineConverter raster = null;
		boolean tiled = tags.isTiled();
		// For tiled images the spans come from the Divisions helpers applied to the tile width and
		// length; the tag values are read as unsigned 32-bit through & 0xFFFFFFFFL.
		int tileSpanX = tiled ? Divisions.roundUpToMultiple(width, tags.getTileWidth() & 0xFFFFFFFFL) : width;
		int tileSpanY = tiled ? Divisions.roundUpToMultipleOf(height, tags.getTileLength() & 0xFFFFFFFFL) : height;
		int[] bitsPerSample = tags.getBitsPerSample();
		if (bitsPerSample == null)
		{
			throw new ArgumentNullException("bitsPerSample");
		}

		// Computed once and passed to every writer that takes it; the delta writers with a fixed
		// block size of one row ignore it.
		int rowsPerStrip = getRowsPerStrip(tags);
		int predictor = tags.getPredictor();
		int photometricInterpretation = tags.getPhotometricInterpretation();
		int bitsPerPixelTotal = tags.getTotalBitsPerSample();

		int componentCount = bitsPerSample.length;
		// True when any sample, not every sample, is 8 bits after masking to 16 bits. For {8, 16,
		// 16} both bits8 and bits16 are true.
		boolean bits8 = SystemArray.exists((SystemArray.wrap(bitsPerSample)), new Predicate<Integer>()
		{
			@Override
			public boolean invoke(Integer bits)
			{
				return ((int) bits & 0xFFFF) == 8;
			}
		});
		boolean isRgb24 = componentCount == 3 && bits8;
		boolean isRgb32 = componentCount == 4 && bits8;
		boolean bits16 = SystemArray.exists((SystemArray.wrap(bitsPerSample)), new Predicate<Integer>()
		{
			@Override
			public boolean invoke(Integer bits)
			{
				return ((int) bits & 0xFFFF) == 16;
			}
		});
		boolean isRgb48 = componentCount == 3 && bits16;
		boolean isRgb64 = componentCount == 4 && bits16;

		// Only one or two samples reach the else branch, which handles indexed, bitonal and
		// grayscale data.
		if (componentCount != 1 && componentCount != 2)
		{
			if (componentCount == 3)
			{
				if (isRgb24)
				{
					if (photometricInterpretation == 2) // rgb
					{
						if (predictor == 2) // horizontal differencing
						{
							raster = new Rgb24DeltaWriter(tags, tileSpanX, tileSpanY, processorMemory);
						}
						else
						{
							raster = new PremultipliedRgbWriter(tags, tileSpanX, tileSpanY, rowsPerStrip,
								processorMemory);
						}
					}
					else if (photometricInterpretation == 6) // ycbcr
					{
						if (predictor == 2)
						{
							raster = new YCbCrDeltaWriter(tileSpanX, tileSpanY, bitsPerPixelTotal, tags,
								processorMemory);
						}
						else
						{
							raster = new YCbCrWriter(tileSpanX, tileSpanY, rowsPerStrip, tags,
								processorMemory);
						}
					}
				}
				else if (isRgb48 && photometricInterpretation == 2) // rgb, 16 bits per sample
				{
					if (predictor == 2)
					{
						raster = new Rgb48DeltaWriter(tags, tileSpanX, tileSpanY, rowsPerStrip,
							processorMemory);
					}
					else
					{
						raster = new Rgb48Writer(tags, tileSpanX, tileSpanY, rowsPerStrip,
							processorMemory);
					}
				}
			}
			else if (photometricInterpretation == 5) // separated
			{
				// Only 4 or 5 separated samples with at least one 8-bit sample are handled; other
				// separated layouts fall through to the exception.
				if ((componentCount == 4 || componentCount == 5) &&
					SystemArray.exists((SystemArray.wrap(bitsPerSample)),
						new Predicate<Integer>()
						{
							@Override
							public boolean invoke(Integer bits)
							{
								return ((int) bits & 0xFFFF) == 8;
							}
						}))
				{
					// The fifth sample of a 5-sample separated image is marked as one extra
					// sample; with 4 samples none is marked.
					tags.setExtraSample(componentCount == 4 ? 0 : 1);
					raster = new StreamPixelWriter(tags, tileSpanX, tileSpanY, rowsPerStrip, processorMemory);
				}
			}
			else if (componentCount >= 4)
			{
				// Both this check and the 16-bit one below always run. When the samples include 16
				// bits, the writer chosen there replaces this one; for {8, 8, 8, 16} the result is
				// a 16-bit writer.
				if (isRgb32 || bits8)
				{
					// rgba
					if (predictor == 2)
					{
						raster = new StridedArgbDeltaWriter(tags, tileSpanX, tileSpanY, bitsPerPixelTotal,
							componentCount, processorMemory);
					}
					else
					{
						raster = new ArgbInterleavedWriter(tags, tileSpanX, tileSpanY, rowsPerStrip,
							componentCount,
							bitsPerPixelTotal, processorMemory);
					}
				}

				if (isRgb64 || bits16)
				{
					// rgba
					if (predictor == 2)
					{
						raster = new DeltaWriter(tags, tileSpanX, tileSpanY, rowsPerStrip,
							bitsPerPixelTotal, componentCount, processorMemory);
					}
					else
					{
						raster = new Rgba48Writer(tags, tileSpanX, tileSpanY, rowsPerStrip,
							bitsPerPixelTotal, processorMemory);
					}
				}
			}
		}
		else
		{
			// indexed (palettized), bitonal or grayscale.
			ColorPalette2 palette = tags.getSource();
			// A palettized image must have its palette from the tags, because nothing below builds
			// one for photometric 3.
			if (photometricInterpretation == 3 && palette == null)
			{
				throw new TiffInvalidStateException("The palette is not defined for palettized tiff image.");
			}

			// For the other interpretations a palette is built here, and it replaces any palette
			// from the tags for 1, 4, 8 and 16 bits.
			if (photometricInterpretation != 3)
			{
				switch (bitsPerSample[0])
				{
					case 1: // bitonal.
						// With photometric 0, as with any value other than 1, entry 0 is white.
						// With photometric 1, entry 0 is black.
						if (photometricInterpretation != 1)
						{
							palette = new ArgbPalette(new int[] {ColorUtils.white(), ColorUtils.black()});
							break;
						}

						palette = new ArgbPalette(new int[] {ColorUtils.black(), ColorUtils.white()});
						break;
					case 4: // 16 shades of grey.
						palette = GrayPaletteFactory.create4Bit(photometricInterpretation == 0);
						break;
					// Both 8-bit and 16-bit gray use the same 8-bit gray palette. The flag passed
					// is whether photometric is 0.
					case 8:
					case 16: // grayscale.
						palette = GrayPaletteFactory.create8Bit(photometricInterpretation == 0);
						break;
					// For any other bit depth the tag palette, which may be null, is kept, and the
					// raster stays null further down.
					default:
						break;
				}
			}

			// With horizontal differencing, only 8-bit and 16-bit first samples get a writer; any
			// other depth reaches the exception.
			if (predictor == 2)
			{
				if ((bitsPerSample[0] & 0xFFFF) == 8)
				{
					raster = new DeltaPalette8Writer(tags, tileSpanX, tileSpanY, palette,
						processorMemory);
				}
				else if ((bitsPerSample[0] & 0xFFFF) == 16)
				{
					raster = new DeltaPalette16Writer(tags, tileSpanX, tileSpanY, rowsPerStrip,
						palette, processorMemory);
				}
			}
			else
			{
				switch (bitsPerSample[0])
				{
					case 1:
						raster = new Palette1Writer(tags, tileSpanX, tileSpanY, rowsPerStrip,
							palette, processorMemory);
						break;
					case 4:
						raster = new Palette4Writer(tags, tileSpanX, tileSpanY, rowsPerStrip,
							palette, processorMemory);
						break;
					case 8:
						raster = new Palette8Writer(tags, tileSpanX, tileSpanY, rowsPerStrip,
							palette, processorMemory);
						break;
					case 16:

						// A true palette writes raw 16-bit indices. Gray data instead left-aligns
						// the index within 16 bits, in one of the two writers below.
						if (photometricInterpretation == 3)
						{
							raster = new Palette16Writer(tags, tileSpanX, tileSpanY, rowsPerStrip,
								palette, processorMemory);
						}
						else
						{
							// Two 16-bit samples mean gray plus alpha, which is written as four
							// bytes per pixel.
							boolean decodeArgb = bitsPerSample.length == 2 &&
								(bitsPerSample[1] & 0xFFFF) == 16;
							if (decodeArgb)
							{
								raster = new PaletteArgbWriter(tags, tileSpanX, tileSpanY, rowsPerStrip,
									palette, processorMemory);
							}
							else
							{
								raster = new Palette16ShiftWriter(tags, tileSpanX, tileSpanY,
									rowsPerStrip, palette, processorMemory);
							}
						}

						break;
					default:
						break;
				}
			}
		}

		// The message lists every sample size, so {12, 12, 12} gives "Unsupported bits per sample
		// 12, 12, 12 count.".
		if (raster == null)
		{
			StringBuilder sb = new StringBuilder();
			sb.append("Unsupported bits per sample ");
			for (int i = 0; i < (int)bitsPerSample.length; i++)
			{
				sb.append(bitsPerSample[i]);
				if (i < (int)bitsPerSample.length - 1)
				{
					sb.append(", ");
				}
			}

			sb.append(" count.");
			throw new TiffInvalidStateException(sb.toString());
		}

		return raster;
	}

	protected static ScanlineConverter createRawRaster(TiffTagSet tags, int width, int height,
		ImageCreateOptions dataLoadOptions, MemoryScope processorMemory)
	{
		ColorModel filter = dataLoadOptions.getFilter();
		// Only separated data whose requested filter equals the CMYK or CMYKA color model is
		// supported. Every other pair throws NotSupportedException.
		if (tags.getPhotometricInterpretation() == 5
			&& (ColorModel.areEqual(filter, ColorModel.cmyk()) || ColorModel.areEqual(filter, ColorModel.cmyka())))
		{
			int rowsPerStrip = getRowsPerStrip(tags);
			boolean tiled = tags.isTiled();
			int tileSpanX = tiled ? Divisions.roundUpToMultiple(width,
				tags.getTileWidth() & 0xFFFFFFFFL) : width;
			int tileSpanY = tiled ? Divisions.roundUpToMultipleOf(height,
				tags.getTileLength() & 0xFFFFFFFFL) : height;
			return new AlphaRasterCodec(tags, tileSpanX, tileSpanY, rowsPerStrip, dataLoadOptions,
				processorMemory);
		}

		// The tile spans above are computed the same way as in createRaster.
		throw new NotSupportedException("Color format is not supported of the raw loader");
	}

	/**
	 * The raster is built once, so tag changes made after the first call are not seen.
	 */
	protected final ScanlineConverter getDefaultRaster()
	{
		if (defaultRaster != null)
		{
			return defaultRaster;
		}

		// Construction can throw TiffInvalidStateException. In that case the field stays null and
		// the next call tries again.
		defaultRaster = createRaster(getTags(), getWidth(), getHeight(), getContext());
		return defaultRaster;
	}

	/**
	 * Both entry points route int and long pixel arrays through the same cached converter, with
	 * the caller's sink passed through wrap first.
	 */
	@Override
	public void decodeLine(int[] data, RectangleInt area, DataSink partialDataWriter)
	{
		getDefaultRaster().writeData(data, area.copy(), wrap(partialDataWriter));
	}

	@Override
	public void readStrips(long[] data, RectangleInt area, DataSink partialDataWriter)
	{
		getDefaultRaster().writeData(data, area.copy(), wrap(partialDataWriter));
	}

	protected abstract DataSink wrap(DataSink partialDataWriter);

	/**
	 * dataLoadOptions is used only when the raster does not exist yet; later calls ignore it.
	 */
	protected final ScanlineConverter getOptionsRaster(ImageCreateOptions dataLoadOptions)
	{
		ScanlineConverter raster = optionsRaster;
		if (raster != null)
		{
			return raster;
		}

		raster = createRawRaster(getTags(), getWidth(), getHeight(), dataLoadOptions, getContext());
		optionsRaster = raster;
		return raster;
	}

	/**
	 * Disposes both cached converters, then returns this decoder's processor memory to the context
	 * before the base class releases its own resources.
	 */
	@Override
	protected void releaseResources()
	{
		if (defaultRaster != null)
		{
			defaultRaster.dispose();
		}

		if (optionsRaster != null)
		{
			optionsRaster.dispose();
		}

		if (getContext() != null)
		{
			getContext().releaseProcessorMemory(this);
		}

		super.releaseResources();
	}

	/**
	 * Writes the 16-bit palette index of each ARGB sample with the high byte first; for example,
	 * index 300 becomes 0x01, 0x2C.
	 */
	private static class Palette16Writer extends BasePixelWriter
	{
		private final IndexedPixelSource indexed;

		public Palette16Writer(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			ColorPalette2 palette, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 16, processorMemory);
			if (palette == null)
			{
				throw new ArgumentNullException("palette");
			}

			this.indexed = new IndexedPixelSource(palette);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			IndexedPixelSource indexed = this.indexed;
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			for (int idx = 0; idx < size; idx++)
			{
				// This lookup maps the whole ARGB value, alpha included, to a palette index.
				int index = indexed.findIndexOfArgb(samples[sampleIndex++]);
				buffer[writes++] = (byte)((index >> 8) & 0xFF);
				buffer[writes++] = (byte)(index & 0xFF);
			}
			bufferOffset = writes;
		}
	}

	/**
	 * Encodes 16-bit gray plus 16-bit alpha. Each pixel becomes four bytes: the left-aligned
	 * palette index, then the alpha byte, then 0xFF.
	 */
	private static class PaletteArgbWriter extends BasePixelWriter
	{
		private final IndexedPixelSource indexed;

		public PaletteArgbWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			ColorPalette2 palette, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 32, processorMemory);
			this.indexed = new IndexedPixelSource(palette);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			IndexedPixelSource indexed = this.indexed;
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			// bitsFor gives the index width from the palette size, so a 256-entry palette gives 8
			// and a shift of 8.
			int bitsPerPixel = bitsFor(indexed.getCount());
			int bitsToShift = 16 - bitsPerPixel;
			int mask = 0;
			// mask is 0 here, so the expression leaves only 0xFF000000.
			mask = 0xFF << 24 | mask << 16 | mask << 8 | mask;
			int pixel;
			for (int idx = 0; idx < size; idx++)
			{
				pixel = samples[sampleIndex++];
				// The alpha is forced to opaque before the lookup, so the palette is searched by
				// color alone.
				int rgb = mask | pixel;
				int index = indexed.findIndexOfArgb(rgb);
				// This moves the index into the top bits of the 16-bit sample. With 8 bits, index
				// 5 becomes 0x0500.
				index = (index << bitsToShift) & 0xFFFF;
				// Only the low byte of this arithmetic shift is stored, and that byte is the
				// pixel's original alpha.
				int alpha = pixel >> 24;
				buffer[writes++] = (byte)((index >> 8) & 0xFF);
				buffer[writes++] = (byte)(index & 0xFF);
				buffer[writes++] = (byte)alpha;
				buffer[writes++] = (byte)0xFF;
			}
			bufferOffset = writes;
		}
	}

	/**
	 * Left-aligns each palette index within 16 bits. With a 16-entry gray palette the shift is 12,
	 * so index 3 is written as 0x30, 0x00.
	 */
	private static class Palette16ShiftWriter extends BasePixelWriter
	{
		private final IndexedPixelSource indexed;

		public Palette16ShiftWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			ColorPalette2 palette, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 16, processorMemory);
			if (palette == null)
			{
				throw new ArgumentNullException("palette");
			}

			this.indexed = new IndexedPixelSource(palette);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			IndexedPixelSource indexed = this.indexed;
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			int bitsPerPixel = bitsFor(indexed.getCount());
			int bitsToShift = 16 - bitsPerPixel;
			for (int idx = 0; idx < size; idx++)
			{
				int index = indexed.findIndexOfArgb(samples[sampleIndex++]);
				index = (index << bitsToShift) & 0xFFFF;
				buffer[writes++] = (byte)((index >> 8) & 0xFF);
				buffer[writes++] = (byte)(index & 0xFF);
			}
			bufferOffset = writes;
		}
	}

	/**
	 * Writes horizontally differenced 16-bit indices. Each value is the left-aligned difference
	 * from the previous index in the same row.
	 */
	private static class DeltaPalette16Writer extends BasePixelWriter
	{
		private final IndexedPixelSource indexed;
		private int prevIndex;

		public DeltaPalette16Writer(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			ColorPalette2 palette, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 16, processorMemory);
			if (palette == null)
			{
				throw new ArgumentNullException("palette");
			}

			this.indexed = new IndexedPixelSource(palette);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			IndexedPixelSource indexed = this.indexed;
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			// The previous index is carried across calls in the field, so a row split over several
			// calls keeps differencing correctly.
			int prevIndex = this.prevIndex;
			int bitsPerPixel = bitsFor(indexed.getCount());
			int bitsToShift = 16 - bitsPerPixel;
			// This counts down a local copy. The caller subtracts the processed length from the
			// field only after this call returns.
			long remaining = this.remainingSamples;
			for (int idx = 0; idx < size; idx++)
			{
				int index = indexed.findIndexOfArgb(samples[sampleIndex++]);

				// Subtraction binds tighter than the shift, so the difference is shifted before
				// masking. With an 8-bit palette, from 5 to 3: (-2 << 8) & 0xFFFF = 0xFE00.
				int diff = (index - prevIndex << bitsToShift) & 0xFFFF;
				buffer[writes++] = (byte)((diff >> 8) & 0xFF);
				buffer[writes++] = (byte)(diff & 0xFF);
				remaining -= 1;
				// the difference restarts at the beginning of each row
				if (remaining % this.width == 0)
				{
					prevIndex = 0;
				}
				else
				{
					prevIndex = index;
				}
			}

			bufferOffset = writes;
			this.prevIndex = prevIndex;
		}
	}

	/**
	 * Differences consecutive 8-bit palette indices within a row. The byte arithmetic wraps modulo
	 * 256.
	 */
	private static class DeltaPalette8Writer extends BasePixelWriter
	{
		private final IndexedPixelSource indexed;
		private byte prevIndex;

		public DeltaPalette8Writer(TiffTagSet tags, int tileSpanX, int tileSpanY, ColorPalette2 palette,
			MemoryScope processorMemory)
		{
			// The block is fixed at one row, so remainingSamples never exceeds a row and the reset
			// check below marks a row end.
			super(tags, tileSpanX, tileSpanY, 1, 8, processorMemory);
			if (palette == null)
			{
				throw new ArgumentNullException("palette");
			}

			this.indexed = new IndexedPixelSource(palette);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			IndexedPixelSource indexed = this.indexed;
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			byte prevIndex = this.prevIndex;
			for (int idx = 0; idx < size; idx++)
			{
				byte index = (byte)indexed.findIndexOfArgb(samples[sampleIndex++]);
				// The byte subtraction wraps, so from 250 to 3 it stores (3 - 250) mod 256 = 9.
				byte diff = (byte)index;
				diff -= (byte)prevIndex;
				buffer[writes++] = diff;
				prevIndex = index;
			}
			bufferOffset = writes;
			// The caller has not yet subtracted size, so a zero here means this call finished the
			// row, and the next row starts against 0.
			if (this.remainingSamples - size == 0)
			{
				this.prevIndex = 0;
			}
			else
			{
				this.prevIndex = prevIndex;
			}
		}
	}

	/**
	 * Stores the low 8 bits of each palette index, one byte per pixel.
	 */
	private static class Palette8Writer extends BasePixelWriter
	{
		private final IndexedPixelSource indexed;

		public Palette8Writer(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			ColorPalette2 palette, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 8, processorMemory);
			if (palette == null)
			{
				throw new ArgumentNullException("palette");
			}

			this.indexed = new IndexedPixelSource(palette);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			IndexedPixelSource indexed = this.indexed;
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			for (int idx = 0; idx < size; idx++)
			{
				byte index = (byte)indexed.findIndexOfArgb(samples[sampleIndex++]);
				buffer[writes++] = index;
			}
			bufferOffset = writes;
		}
	}

	/**
	 * Packs two 4-bit palette indices per byte, high nibble first. A half-filled byte carries over
	 * between calls through bitIndex.
	 */
	private static class Palette4Writer extends BasePixelWriter
	{
		private final IndexedPixelSource indexed;

		public Palette4Writer(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			ColorPalette2 palette, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 4, processorMemory);
			if (palette == null)
			{
				throw new ArgumentNullException("palette");
			}

			this.indexed = new IndexedPixelSource(palette);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			IndexedPixelSource indexed = this.indexed;
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			int length = size;
			// bitIndex is 7 when the current byte is empty and 3 when only its high nibble is
			// filled.
			int bitPosition = bitIndex;
			while (length > 0)
			{
				// bitPosition is the top bit of the next free nibble, either 7 or 3, so (bitPosition + 1)
				// >> 2 gives the nibbles left in the byte: 2 or 1.
				int numIterations = MathUtil.min((bitPosition + 1) >> 2, length);
				// The current byte is read back so that a nibble written earlier, possibly by an
				// earlier call, is kept.
				byte value = this.buffer[writes];
				for (int i = 0; i < numIterations; i++)
				{
					int index = indexed.findIndexOfArgb(samples[sampleIndex++]);
					// nshift is 4 for the high nibble and 0 for the low one. The mask clears only
					// that nibble before the index is ORed in.
					int nshift = bitPosition - 3;
					value = (byte)((byte)(value & 0xFF & ((byte)~(0xF << nshift) & 0xFF)) & 0xFF
						| (byte)(index << nshift) & 0xFF);
					bitPosition -= 4;
				}

				buffer[writes] = value;
				length -= numIterations;
				if (bitPosition >= 0)
				{
					continue;
				}

				// Both nibbles are filled, so the writer moves to the next byte and starts again
				// at its high nibble.
				bitPosition = 7;
				writes++;
			}

			bufferOffset = writes;
			bitIndex = bitPosition;
		}
	}

	/**
	 * Packs one bit per pixel, most significant bit first. A pixel's bit is set only when the
	 * palette lookup returns 1.
	 */
	private static class Palette1Writer extends BasePixelWriter
	{
		private final IndexedPixelSource indexed;

		public Palette1Writer(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			ColorPalette2 palette, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 1, processorMemory);
			if (palette == null)
			{
				throw new ArgumentNullException("palette");
			}

			this.indexed = new IndexedPixelSource(palette);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			// The raw IndexLookup is used directly, with its results memoized per ARGB value in a
			// cache that lasts for this call only.
			IndexLookup lookup = indexed.lookup;
			byte[] buffer = this.buffer;
			// yiq is a one-element holder that receives the cached result from tryGet or the new
			// lookup.
			LookupCache cache = new LookupCache();
			int[] yiq = new int[] {0};
			byte value;
			byte mask;
			int sampleIndex = offset;
			int bitLength = size;
			while (bitLength > 0)
			{
				int numIterations = MathUtil.min(bitIndex + 1, bitLength);
				value = buffer[bufferOffset];
				for (int i = 0; i < numIterations; i++)
				{
					int argb = samples[sampleIndex++];
					yiq[0] = 0;

					// A miss calls the lookup and stores its result, so repeated colors in a call
					// are looked up once.
					if (!cache.tryGet(argb, yiq))
					{
						yiq[0] = lookup.lookup(argb);
						cache.put(argb, yiq[0]);
					}

					// bitIndex 7 gives mask 0x80 and bitIndex 0 gives 0x01, which keeps the order
					// of pixels within the byte.
					mask = (byte)(1 << bitIndex);
					if (yiq[0] == 1)
					{
						value = (byte)(value & 0xFF | mask & 0xFF);
					}
					else
					{
						value = (byte)(value & 0xFF & ((byte)~(mask & 0xFF) & 0xFF));
					}

					bitIndex--;
				}

				buffer[bufferOffset] = value;
				bitLength -= numIterations;
				if (bitIndex < 0)
				{
					bitIndex = 7;
					bufferOffset++;
				}
			}
		}
	}

	/**
	 * Converts RGB to YCbCr through a fixed-point table and stores the per-channel differences
	 * from the previous pixel in the row.
	 */
	private static class YCbCrDeltaWriter extends ColorConvertRaster
	{
		private byte y;
		private byte cb;
		private byte cr;

		public YCbCrDeltaWriter(int tileSpanX, int tileSpanY, int bpp, TiffTagSet tags, MemoryScope processorMemory)
		{
			super(tileSpanX, tileSpanY, 1, bpp, tags, processorMemory);
			// The countdown is set to a full row, matching the one-row block passed to the base
			// class.
			this.remainingSamples = tileSpanX;
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			final int FIXED_SCALE = 16;
			final int MAX_R = 255;
			final int MIN_R = 0;

			final int MAX_G = 255;
			final int MIN_G = 0;

			final int MAX_B = 255;
			final int MIN_B = 0;

			int[] table = this.conversionTable;

			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			// Values kept from the previous call let the differences continue across calls within
			// a row.
			int y0 = y & 0xFF;
			int cb0 = cb & 0xFF;
			int cr0 = cr & 0xFF;
			for (int idx = 0; idx < size; idx++)
			{
				int argb = samples[sampleIndex++];

				int ir = (argb >> 16) & 0xFF;
				int ig = (argb >> 8) & 0xFF;
				int ib = argb & 0xFF;

				int y1, cb1, cr1;

				// fixed-point coefficients, one 256-entry block per channel and output
				y1 = (table[ir + 0] + table[ig + 256] + table[ib + 512]) >> FIXED_SCALE;
				// Each table block has 256 entries. Y uses blocks 0 to 2, Cr uses blocks 3 to 5
				// and Cb uses blocks 6 to 8; sums carry 16 fraction bits.
				cb1 = (table[ir + 1536] + table[ig + 1792] + table[ib + 2048]) >> FIXED_SCALE;
				cr1 = (table[ir + 768] + table[ig + 1024] + table[ib + 1280]) >> FIXED_SCALE;

				// Every channel is clamped to 0..255; the R, G and B bound names are applied to Y,
				// Cb and Cr.
				y1 = y1 < MIN_R ? MIN_R : y1 > MAX_R ? MAX_R : y1;
				cb1 = cb1 < MIN_G ? MIN_G : cb1 > MAX_G ? MAX_G : cb1;
				cr1 = cr1 < MIN_B ? MIN_B : cr1 > MAX_B ? MAX_B : cr1;

				// Differences wrap modulo 256 when cast to byte. For example, a Y of 10 after 250
				// stores 16.
				buffer[writes++] = (byte)(y1 - y0);
				buffer[writes++] = (byte)(cb1 - cb0);
				buffer[writes++] = (byte)(cr1 - cr0);
				// The byte cast may make the stored value negative, but only the low 8 bits of
				// later differences are kept, so the result does not change.
				y0 = (byte)y1;
				cb0 = (byte)cb1;
				cr0 = (byte)cr1;
			}

			bufferOffset = writes;

			// This is the same end-of-row test as the other delta writers. The caller subtracts
			// size only after this returns.
			if (remainingSamples - size == 0)
			{
				y = 0;
				cb = 0;
				cr = 0;
			}
			else
			{
				y = (byte)y0;
				cb = (byte)cb0;
				cr = (byte)cr0;
			}
		}
	}

	/**
	 * Converts each pixel to clamped Y, Cb and Cr bytes with the same table layout as the delta
	 * version, three bytes per pixel.
	 */
	private static class YCbCrWriter extends ColorConvertRaster
	{
		public YCbCrWriter(int tileSpanX, int tileSpanY, int rowsPerBlock, TiffTagSet tags, MemoryScope processorMemory)
		{
			super(tileSpanX, tileSpanY, rowsPerBlock, 24, tags, processorMemory);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			final int FIXED_SCALE = 16;
			final int MAX_R = 255;
			final int MIN_R = 0;

			final int MAX_G = 255;
			final int MIN_G = 0;

			final int MAX_B = 255;
			final int MIN_B = 0;

			int[] table = this.conversionTable;
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			for (int idx = 0; idx < size; idx++)
			{
				int argb = samples[sampleIndex++];
				int ir = (argb >> 16) & 0xFF;
				int ig = (argb >> 8) & 0xFF;
				int ib = argb & 0xFF;

				ir &= 0xFF;
				ig &= 0xFF;
				ib &= 0xFF;
				int y, cb, cr;

				y = (table[ir + 0] + table[ig + 256] + table[ib + 512]) >> FIXED_SCALE;

				cb = (table[ir + 1536] + table[ig + 1792] + table[ib + 2048]) >> FIXED_SCALE;

				cr = (table[ir + 768] + table[ig + 1024] + table[ib + 1280]) >> FIXED_SCALE;

				y = y < MIN_R ? MIN_R : y > MAX_R ? MAX_R : y;
				cb = cb < MIN_G ? MIN_G : cb > MAX_G ? MAX_G : cb;
				cr = cr < MIN_B ? MIN_B : cr > MAX_B ? MAX_B : cr;

				buffer[writes++] = (byte)y;
				buffer[writes++] = (byte)cb;
				buffer[writes++] = (byte)cr;
			}
			bufferOffset = writes;
		}
	}

	/**
	 * Adds nothing to DeltaPixelWriter; it passes the caller's total bits and component count
	 * through.
	 */
	private static class DeltaWriter extends DeltaPixelWriter
	{
		public DeltaWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock, int bitsPerPixelTotal,
			int componentCount, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, bitsPerPixelTotal, componentCount, processorMemory);
		}
	}

	/**
	 * Fixes DeltaPixelWriter to 48 bits per pixel and 3 components.
	 */
	private static class Rgb48DeltaWriter extends DeltaPixelWriter
	{
		public Rgb48DeltaWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 48, 3, processorMemory);
		}
	}

	/**
	 * Differences R, G, B and A bytes within a row, in that order, for pixels that take
	 * componentCount bytes each.
	 */
	private static class StridedArgbDeltaWriter extends DeltaBaseWriter
	{
		private final int stride;

		public StridedArgbDeltaWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, int bitsPerPixelTotal,
			int componentCount, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, bitsPerPixelTotal, processorMemory);
			// stride is the number of bytes each pixel takes, one per component for 8-bit samples.
			// Bytes past the fourth are not written here.
			this.stride = componentCount;
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			int r0 = prev0 & 0xFF;
			int g0 = prev1 & 0xFF;
			int b0 = prev2 & 0xFF;
			int a0 = prev3 & 0xFF;
			for (int idx = 0; idx < size; idx++)
			{
				int argb = samples[sampleIndex++];
				int a1 = (argb >> 24) & 0xFF;
				int r1 = (argb >> 16) & 0xFF;
				int g1 = (argb >> 8) & 0xFF;
				int b1 = argb & 0xFF;
				buffer[writes] = (byte)(r1 - r0);
				buffer[writes + 1] = (byte)(g1 - g0);
				buffer[writes + 2] = (byte)(b1 - b0);
				buffer[writes + 3] = (byte)(a1 - a0);
				// With 4 components each pixel moves 4 bytes. With 5, the fifth byte keeps
				// whatever the buffer held.
				writes += stride;
				a0 = a1;
				r0 = r1;
				g0 = g1;
				b0 = b1;
			}

			bufferOffset = writes;
			prev0 = (byte)r0;
			prev1 = (byte)g0;
			prev2 = (byte)b0;
			prev3 = (byte)a0;
			// Zeroes the previous values when this call completes the row, so each row starts
			// against 0.
			resetIfDone(size);
		}
	}

	/**
	 * Stores 24-bit RGB as differences from the previous pixel in the row, three bytes per pixel.
	 */
	private static class Rgb24DeltaWriter extends DeltaBaseWriter
	{
		public Rgb24DeltaWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, 24, processorMemory);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			int r0 = prev0 & 0xFF;
			int g0 = prev1 & 0xFF;
			int b0 = prev2 & 0xFF;
			for (int idx = 0; idx < size; idx++)
			{
				int argb = samples[sampleIndex++];
				int r1 = (argb >> 16) & 0xFF;
				int g1 = (argb >> 8) & 0xFF;
				int b1 = argb & 0xFF;
				buffer[writes] = (byte)(r1 - r0);
				buffer[writes + 1] = (byte)(g1 - g0);
				buffer[writes + 2] = (byte)(b1 - b0);
				writes += 3;
				r0 = r1;
				g0 = g1;
				b0 = b1;
			}

			bufferOffset = writes;
			prev0 = (byte)r0;
			prev1 = (byte)g0;
			prev2 = (byte)b0;
			resetIfDone(size);
		}
	}

	/**
	 * Hands 16-bit RGBA without a predictor to Rgb48PixelWriter with the total bits per pixel.
	 */
	private static class Rgba48Writer extends Rgb48PixelWriter
	{
		public Rgba48Writer(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock, int bitsPerPixelTotal,
			MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, bitsPerPixelTotal, processorMemory);
		}
	}

	/**
	 * Stores R, G, B, A bytes without differencing, moving stride bytes per pixel.
	 */
	private static class ArgbInterleavedWriter extends BasePixelWriter
	{
		private final int stride;

		public ArgbInterleavedWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock, int componentCount,
			int bitsPerPixelTotal, MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, bitsPerPixelTotal, processorMemory);
			this.stride = componentCount;
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			for (int idx = 0; idx < size; idx++)
			{
				int argb = samples[sampleIndex++];
				// The byte cast keeps only bits 24 to 31, so no mask is needed for alpha.
				byte a0 = (byte)(argb >> 24);
				byte r0 = (byte)((argb >> 16) & 0xFF);
				byte g0 = (byte)((argb >> 8) & 0xFF);
				byte b0 = (byte)(argb & 0xFF);
				buffer[writes] = r0;
				buffer[writes + 1] = g0;
				buffer[writes + 2] = b0;
				buffer[writes + 3] = a0;
				writes += stride;
			}
			bufferOffset = writes;
		}
	}

	/**
	 * Fixes Rgb48PixelWriter to 48 bits per pixel for 16-bit RGB without a predictor.
	 */
	private static class Rgb48Writer extends Rgb48PixelWriter
	{
		public Rgb48Writer(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 48, processorMemory);
		}
	}

	/**
	 * Drops alpha by multiplying each channel by alpha/255, so a fully transparent pixel becomes
	 * 0, 0, 0.
	 */
	private static class PremultipliedRgbWriter extends BasePixelWriter
	{
		public PremultipliedRgbWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, int rowsPerBlock,
			MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, rowsPerBlock, 24, processorMemory);
		}

		@Override
		protected void decodeSamples(int[] samples, int offset, int size)
		{
			byte[] buffer = this.buffer;

			int writes = bufferOffset;
			int sampleIndex = offset;
			for (int idx = 0; idx < size; idx++)
			{
				int color = samples[sampleIndex++];
				// For 0x80FF0000 the factor is 128/255, about 0.502, which turns red 255 into
				// about 128.
				float a0 = (float)((color >> 24) & 0xFF) / 255f;
				byte r0 = Operators.toByteClamped((float)((color >> 16) & 0xFF) * a0);
				byte g0 = Operators.toByteClamped((float)((color >> 8) & 0xFF) * a0);
				byte b0 = Operators.toByteClamped((float)(color & 0xFF) * a0);
				buffer[writes++] = r0;
				buffer[writes++] = g0;
				buffer[writes++] = b0;
			}
			bufferOffset = writes;
		}
	}

	/**
	 * Holds one block of encoded rows in a byte buffer and counts samples and rows down.
	 * Subclasses fill the buffer through decodeSamples, and the write methods flush it to the
	 * sink.
	 */
	public abstract static class ScanlineConverter extends DisposableBase
	{
		/**
		 * True for YCbCr data when compression is neither 7 nor 6. Flushed bytes then pass through
		 * a SubsamplingBase encoder or downsampler.
		 */
		private final boolean subsampled;
		protected MemoryScope scope;
		protected int width;
		/**
		 * Samples still needed to finish the current block. Decode loops subtract from it after
		 * each decodeSamples call, so writers still see the count from before the call.
		 */
		protected long remainingSamples;
		/**
		 * Sized in setup to hold at most one block. It is reused between flushes and not cleared,
		 * so packed writers mask only the bits they set.
		 */
		protected byte[] buffer;
		/**
		 * Index of the next byte to fill. It is reset to 0 after each flush.
		 */
		protected int bufferOffset;
		/**
		 * Next free bit within buffer[bufferOffset], from 7 (byte empty) down to 0. It is kept
		 * across calls for formats under 8 bits.
		 */
		protected int bitIndex;
		protected TiffTagSet tagSet;
		/**
		 * Rows of the image or tile not yet flushed. It sets the size of the next block and, on
		 * the stripped paths, ends writing when it reaches 0.
		 */
		private int remainingRows;
		private int bitsPerPixel;
		private int rowsPerBlock;
		private TiledRaster tiledRaster;
		/**
		 * Read array for tiles, either int[] or long[] with 65536 elements, allocated once on
		 * first use.
		 */
		private Object cache;

		protected ScanlineConverter(TiffTagSet tags, int sourceWidth, int sourceHeight, int rowsPerBlock,
			int bitsPerPixel, MemoryScope scope)
		{
			// tagSet must be set first, because the subsampling test and setup both read it; scope
			// must be set before setup uses it.
			this.tagSet = tags;
			// YCbCr (6) data not compressed with JPEG (7) or old-style JPEG (6)
			this.subsampled = tagSet.getPhotometricInterpretation() == 6 &&
				(tagSet.getCompression() != 7 &&
					 tagSet.getCompression() != 6);

			this.scope = scope;
			setup(sourceWidth, sourceHeight, rowsPerBlock, bitsPerPixel);
		}

		/**
		 * Returns the smallest j with 2^j >= i: bitsFor(256) = 8, bitsFor(300) = 9, bitsFor(1) = 0
		 * and bitsFor(0) = 1.
		 */
		protected static int bitsFor(int i)
		{
			int j = 0, k = 1;
			while (k < i)
			{
				k <<= 1;
				j++;
			}

			return k == i ? j : j + 1;
		}

		public int getBitsPerPixel()
		{
			return bitsPerPixel;
		}

		private boolean isTiled()
		{
			return tagSet.isTiled();
		}

		/**
		 * Planar configuration 1 means chunky and 2 means planar; any other value writes nothing.
		 * pixelsArea is used only on the tiled paths.
		 */
		public final void writeData(Object pixels, RectangleInt pixelsArea, DataSink partialDataWriter)
		{
			int planarConfig = tagSet.getPlanarConfiguration();

			if (planarConfig == 1) // chunky
			{
				if (isTiled())
				{
					writeTiled(pixels, pixelsArea, partialDataWriter);
				}
				else
				{
					writeStripped(pixels, partialDataWriter);
				}
			}
			else if (planarConfig == 2) // planar
			{
				if (isTiled())
				{
					writePlanarTiled(pixels, pixelsArea, partialDataWriter);
				}
				else
				{
					writePlanar(pixels, partialDataWriter);
				}
			}
		}

		/**
		 * Converts long pixels to ARGB ints in chunks of at most 1024 and decodes each chunk.
		 * afterDecode is not called on this path.
		 */
		protected void convertLongs(long[] input, int offset, int size)
		{
			final int MAX_ARRAY_SIZE = 1024;
			// The temp array is no larger than the input, so an empty input allocates an empty
			// array and the loop does not run.
			int[] temp = new int[MathUtil.min(size, MAX_ARRAY_SIZE)];
			for (int writes = 0, stride; writes < size; writes += stride)
			{
				stride = MathUtil.min(temp.length, size - writes);
				ArrayColorAdapter.longsToArgbRange(input, offset + writes, temp, 0, stride);
				decodeSamples(temp, 0, stride);
			}
		}

		protected abstract void decodeSamples(int[] input, int offset, int size);

		/**
		 * byte[] input reaches this through decodeArray; no writer here overrides it, so such
		 * input throws.
		 */
		protected void decodeBytes(byte[] bytes, int offset, int size)
		{
			throw new NotImplementedException();
		}

		/**
		 * Copies a tile's samples into the cached array in chunks no longer than the array, and
		 * decodes each chunk.
		 */
		protected final void decodeTile(TileAccessor accessor, int offset, int size)
		{
			Object array = getCache(tiledRaster.getPixelType());
			int readSize = Array.getLength(array);
			for (int writes = 0, stride; writes < size; writes += stride)
			{
				// For a 70000-sample row and a 65536-element cache, this runs two chunks of 65536
				// and 4464 samples.
				stride = MathUtil.min(readSize, size - writes);
				accessor.readInto(offset + writes, array, 0, stride);
				decodeArray(array, 0, stride);
			}
		}

		/**
		 * Disposes the tile store, if any, and returns this converter's memory to its scope.
		 */
		@Override
		protected void onDisposed()
		{
			if (tiledRaster != null)
			{
				tiledRaster.dispose();
			}

			scope.releaseProcessorMemory(this);
			super.onDisposed();
		}

		/**
		 * Hook run on int[] samples just before decodeSamples; the base version does nothing.
		 */
		protected void afterDecode(int[] pixels, int offset, int size)
		{
		}

		/**
		 * byte[] passes the type check but then throws NotImplementedException. Only int[] and
		 * long[] get a cache array.
		 */
		private <T> T getCache(Class<?> clazz)
		{
			validateArrayType(clazz);

			if (clazz == int[].class)
			{
				if (cache != null)
				{
					return (T) cache;
				}
				else
				{
					cache = new int[65536];
					return (T) cache;
				}
			}
			else if (clazz == long[].class)
			{
				if (cache != null)
				{
					return (T) cache;
				}
				else
				{
					cache = new long[65536];
					return (T) cache;
				}
			}
			else
			{
				throw new NotImplementedException();
			}
		}

		/**
		 * Sends int[] to decodeSamples, byte[] to decodeBytes and long[] to convertLongs; any
		 * other type throws ArgumentException.
		 */
		private void decodeArray(Object pixels, int offset, int size)
		{
			if (TypeHelper.isInstanceOf(pixels, int[].class))
			{
				int[] samples = TypeHelper.cast(pixels, int[].class);
				afterDecode(samples, offset, size);
				decodeSamples(samples, offset, size);
			}
			else if (TypeHelper.isInstanceOf(pixels, byte[].class))
			{
				decodeBytes(TypeHelper.cast(pixels, byte[].class), offset, size);
			}
			else if (TypeHelper.isInstanceOf(pixels, long[].class))
			{
				convertLongs(TypeHelper.cast(pixels, long[].class), offset, size);
			}
			else
			{
				throw new ArgumentException("Invalid array type.", "pixelsOrRaw");
			}
		}

		/**
		 * Limits a chunk to the smallest of the request, the pixels the buffer still fits and the
		 * samples left in the block.
		 */
		private long clampToRemaining(long size)
		{
			// Free bits are the bytes left times 8, minus the bits already used in the current
			// byte. With 100 bytes, offset 10 and bitIndex 3: 90 * 8 - 4 = 716 bits, which is 179
			// pixels at 4 bits.
			long bits = ((long)buffer.length - bufferOffset) * 8 - (7 - bitIndex);
			return MathUtil.min(MathUtil.min(size, bits / bitsPerPixel), remainingSamples);
		}

		/**
		 * Resets all per-pass state and sizes the buffer. writePlanar calls it again before each
		 * component, so it must be safe to repeat.
		 */
		private void setup(int sourceWidth, int sourceHeight, int rowsPerBlock, int bitsPerPixel)
		{
			// Every block starts on a byte boundary.
			bitIndex = 7;
			this.bitsPerPixel = bitsPerPixel;
			TiffTagSet tags = tagSet;
			boolean tiled = tags.isTiled();
			if (tiled && tiledRaster == null)
			{
				tiledRaster = new TiledRaster(tags, scope);
			}

			TiledRaster tiled_raster = tiledRaster;
			this.width = tiled ? tiled_raster.getTileWidth() : sourceWidth;
			// When tiled, a block covers the whole tile height unless the writer asked for one-row
			// blocks.
			this.rowsPerBlock = tiled && rowsPerBlock != 1 ? tiled_raster.getTileHeight() : rowsPerBlock;
			this.remainingRows = tiled ? tiled_raster.getTileHeight() : sourceHeight;

			// A row that does not end on a byte boundary forces one-row blocks, so each row starts
			// on a fresh byte. For example, width 5 at 1 bit per pixel gives 5 bits.
			if (width * bitsPerPixel % 8 != 0)
			{
				this.rowsPerBlock = 1;
			}

			// This is set before any cap on the buffer size below. A buffer smaller than the block
			// makes the write loops flush early, when the buffer is full.
			this.remainingSamples = (long)this.rowsPerBlock * width;

			long maxSizeLongSafe = 4294967295L;
			long bytesPerRow = ((long)width * bitsPerPixel + 7) / 8;
			long allocatableMemorySizeForBuffer = bytesPerRow * this.rowsPerBlock;
			// With limited memory, the buffer takes the smaller of the grant and the need, aligned
			// down to whole bytes per pixel.
			if (scope.isLimited())
			{
				allocatableMemorySizeForBuffer =
					MathUtil.alignDown(MathUtil.min(scope.getProcessorMemory(this),
													allocatableMemorySizeForBuffer), bitsPerPixel / 8);
			}
			else if (allocatableMemorySizeForBuffer > maxSizeLongSafe)
			{
				// The row count starts at a quarter of what fits under 4294967295 bytes and is
				// divided by 4 until it fits or reaches one row. With 1,000,000-byte rows that
				// gives 1073 rows.
				final int minRows = 1;
				final int delta = 4;
				int allocatedRows = (int)Math.max(((maxSizeLongSafe / bytesPerRow) / delta), minRows);
				allocatableMemorySizeForBuffer = bytesPerRow * allocatedRows;

				while (allocatedRows > minRows &&
					   allocatableMemorySizeForBuffer > maxSizeLongSafe)
				{
					allocatedRows = Math.max(allocatedRows / delta, minRows);
					allocatableMemorySizeForBuffer = bytesPerRow * allocatedRows;
				}
			}

			// A buffer of the same length is reused and zeroed; otherwise a new one is taken from
			// the allocator.
			if (buffer == null || buffer.length != allocatableMemorySizeForBuffer)
			{
				buffer = (byte[])AllocatorFactory.getAllocator(0).allocate(byte.class,
					allocatableMemorySizeForBuffer);
			}
			else
			{
				Arrays.fill(buffer, (byte)0);
			}

			// Fails when the buffer cannot hold one pixel, since every write loop needs room for
			// at least one.
			if ((buffer.length * 8) / bitsPerPixel == 0)
			{
				throw new TiffInvalidStateException(
					"The allocated buffer is too small. Cannot continue execution.");
			}
		}

		/**
		 * Decodes the whole pixel array into the buffer and flushes a block to the sink each time
		 * the block is complete or the buffer is full.
		 */
		private void writeStripped(Object pixels, DataSink partialDataWriter)
		{
			long offset = 0;
			long[] size = new long[] {0};
			measureData(pixels, size);
			long end = size[0];
			long bufferSize = this.buffer.length;

			int bitsPerSample = tagSet.getBitsPerSample()[0] & 0xFFFF;
			int byteOrder = tagSet.getByteOrder();
			// The loop ends when the input is used up or when all rows are written, because then
			// remainingSamples is 0 and the chunk size drops to 0.
			for (long length = clampToRemaining(end - offset); length > 0;
				 length =
					 clampToRemaining(end - offset))
			{
				decodeArray(pixels, (int)offset, (int)length);
				offset += length;
				remainingSamples -= length;
				// While the block is unfinished and the buffer can still take a pixel, more input
				// is gathered before flushing.
				long remainingBits = (bufferSize - bufferOffset) * 8 - (7 - bitIndex);
				long remainingPixels = remainingBits / this.bitsPerPixel;
				if (this.remainingSamples != 0 && remainingPixels != 0)
				{
					continue;
				}

				// A trailing partly filled byte is counted in the flush only at the end of a
				// block.
				if (this.remainingSamples == 0 && this.bitIndex != 7)
				{
					this.bufferOffset++;
				}

				byte[] buffer = this.buffer;
				int byteCount = this.bufferOffset;
				// Height is the last chunk's sample count divided by the width, so a 300-sample
				// chunk at width 100 encodes 3 rows.
				if (subsampled)
				{
					int height = (int)(length / width);
					buffer =
						SubsamplingBase.createEncoder(tagSet, width, height).encode(this.buffer);
					byteCount = buffer.length;
				}

				// 18761 is 0x4949 ("II"), the little-endian byte order
				if (bitsPerSample == 16 && byteOrder == 18761)
				{
					// Writers put 16-bit values high byte first, so each pair is swapped for "II"
					// order. This relies on byteCount being even.
					for (int i = 0; i < byteCount; i += 2)
					{
						byte temp = buffer[i];
						buffer[i] = buffer[i + 1];
						buffer[i + 1] = temp;
					}
				}

				// Only byteCount bytes are written, which may be fewer than the buffer length.
				partialDataWriter.write(buffer, byteCount);
				// At the end of a block the sink skips the block's rows, and the next block covers
				// at most rowsPerBlock of the rows that remain.
				if (remainingSamples == 0)
				{
					int rowsToAdvance = MathUtil.min(remainingRows, rowsPerBlock);
					partialDataWriter.skip(rowsToAdvance);
					this.remainingRows -= rowsToAdvance;
					remainingSamples = (long)width * MathUtil.min(remainingRows, rowsPerBlock);
					bitIndex = 7;
				}
				else if (this.bufferOffset > 0 && this.bufferOffset < bufferSize &&
						 this.bitIndex < 7)
				{
					// A partly filled byte in the middle of a block moves to the front, so the
					// next chunk keeps filling it from the same bitIndex.
					this.buffer[0] = this.buffer[this.bufferOffset];
				}

				// The next chunk starts at the front of the buffer, keeping any carried byte.
				bufferOffset = 0;
			}
		}

		/**
		 * Writes one plane per component. Each plane re-decodes all the pixels, then pulls that
		 * component's bits out of the interleaved buffer.
		 */
		private void writePlanar(Object pixels, DataSink partialDataWriter)
		{
			if (partialDataWriter == null)
			{
				throw new ArgumentNullException("partialDataWriter");
			}

			long[] size = new long[] {0};
			measureData(pixels, size);
			long end = size[0];
			// The sink must implement Completable; execute is called before each plane is written.
			Completable completable = TypeHelper.asType(partialDataWriter, Completable.class);
			if (completable == null)
			{
				throw new TiffInvalidStateException(StringFormatter.format(
					"Processing of image data with planar configuration isn't supported for compression={0}",
					new Object[] {Integer.valueOf(tagSet.getCompression())}));
			}

			// setup changes width, rows per block and remaining rows, so the starting values are
			// saved to restart each plane the same way.
			int oldBitsPerPixel = bitsPerPixel;
			int oldWidth = width;
			int oldRowsPerBlock = rowsPerBlock;
			int oldHeight = remainingRows;

			int componentCount = tagSet.getBitsPerSample().length;
			int actualBitsPerPixelTotal = tagSet.getTotalBitsPerSample();
			int byteOrder = tagSet.getByteOrder();

			// Sized for one component's share of the buffer.
			byte[] temp = new byte[this.buffer.length / componentCount];
			int offset2 = 0;
			for (int i = 0; i < componentCount; i++)
			{
				int bitsPerSample = tagSet.getBitsPerSample()[i] & 0xFFFF;
				// Restarts the buffer, bit position and counters so each plane begins as a fresh
				// pass over the same pixels.
				setup(oldWidth, oldHeight, oldRowsPerBlock, oldBitsPerPixel);
				completable.execute();

				long offset = 0;
				long bufferSize = this.buffer.length;
				for (long length = clampToRemaining(end - offset); length > 0;
					 length =
						 clampToRemaining(end - offset))
				{
					decodeArray(pixels, (int)offset, (int)length);
					offset += length;
					remainingSamples -= length;
					long remainingBits = (bufferSize - bufferOffset) * 8 - (7 - bitIndex);
					long remainingPixels = remainingBits / bitsPerPixel;
					if (this.remainingSamples != 0 && remainingPixels != 0)
					{
						continue;
					}

					if (this.remainingSamples == 0 && this.bitIndex != 7)
					{
						this.bufferOffset++;
					}

					// gather this component's bits out of the interleaved pixels
					int sourceBit = offset2;
					// Each pixel's component starts offset2 bits in and the next one is
					// actualBitsPerPixelTotal bits later. For 8-8-8 RGB, green is read at bits 8,
					// 32, 56 and so on.
					int targetBit = 0;
					for (int k = 0; k < length; k++)
					{
						BitCopier.copyBits(this.buffer, sourceBit, temp, targetBit, bitsPerSample);
						sourceBit += actualBitsPerPixelTotal;
						targetBit += bitsPerSample;
					}

					byte[] buffer = temp;
					// The plane's byte count rounds the component bits up; for example, 5 one-bit
					// samples give 1 byte.
					int byteCount = (int)((length * bitsPerSample + 7) / 8);
					// For subsampled YCbCr, only components 1 and 2 (Cb and Cr) are downsampled; Y
					// is written at full size.
					if (subsampled && (i == 1 || i == 2))
					{
						int height = (int)(length / width);
						buffer =
							new SubsamplingBase(tagSet, width, height).downsample(temp);

						byteCount = buffer.length;
					}

					if (bitsPerSample == 16 && byteOrder == 18761)
					{
						for (int k = 0; k < byteCount; k += 2)
						{
							byte swapTemp = buffer[k];
							buffer[k] = buffer[k + 1];
							buffer[k + 1] = swapTemp;
						}
					}

					partialDataWriter.write(buffer, byteCount);
					if (this.remainingSamples == 0)
					{
						int rowsToAdvance = MathUtil.min(this.remainingRows, this.rowsPerBlock);
						partialDataWriter.skip(rowsToAdvance);
						this.remainingRows -= rowsToAdvance;
						this.remainingSamples = (long)width * MathUtil.min(this.remainingRows, this.rowsPerBlock);
						this.bitIndex = 7;
					}
					else if (this.bufferOffset > 0 && this.bufferOffset < bufferSize &&
							 this.bitIndex < 7)
					{
						this.buffer[0] = this.buffer[this.bufferOffset];
					}

					this.bufferOffset = 0;
				}

				// Moves the bit offset to where the next component starts within each pixel.
				offset2 += bitsPerSample;
			}
		}

		/**
		 * Stores the pixels in the tile store, then encodes each finished tile row by row,
		 * flushing under the same rules as the stripped path.
		 */
		private void writeTiled(Object pixels, RectangleInt pixelsArea, DataSink partialDataWriter)
		{
			// The size is discarded; the call serves only to reject unsupported array types.
			measureData(pixels, new long[] {0});
			int bufferSize = this.buffer.length;

			TiffTagSet tags = tagSet;
			int bitsPerSample = tags.getBitsPerSample()[0];
			int byteOrder = tags.getByteOrder();

			TiledRaster tiledRaster = this.tiledRaster;
			// fillNextTile reports each tile that has data ready, in turn.
			tiledRaster.write(pixels, pixelsArea);

			int tileWidth = tiledRaster.getTileWidth();
			RectangleInt[] tileArea = new RectangleInt[1];
			while (tiledRaster.fillNextTile(tileArea))
			{
				TileAccessor accessor = tiledRaster.getTile(tileArea[0]);
				int offset = 0;
				// Each pass decodes one tile row of tileWidth samples, and width equals the tile
				// width here.
				for (int row = tiledRaster.getTileHeight(); row-- > 0;)
				{
					decodeTile(accessor, offset, tileWidth);
					offset += tileWidth;
					remainingSamples -= tileWidth;
					int remainingPixels = ((bufferSize - bufferOffset) * 8 - (7 - bitIndex)) / bitsPerPixel;
					if (remainingSamples != 0 && remainingPixels != 0)
					{
						continue;
					}

					if (remainingSamples == 0 && bitIndex != 7)
					{
						bufferOffset++;
					}

					byte[] buffer = this.buffer;
					int byteCount = bufferOffset;
					if (subsampled)
					{
						// width is the tile width, so this gives 1 row.
						int height = tileWidth / width;
						buffer = SubsamplingBase.createEncoder(tagSet, width, height).encode(
							this.buffer);
						byteCount = buffer.length;
					}

					if ((bitsPerSample & 0xFFFF) == 16 &&
						byteOrder == 18761)
					{
						for (int i = 0; i < byteCount; i += 2)
						{
							byte temp = buffer[i];
							buffer[i] = buffer[i + 1];
							buffer[i + 1] = temp;
						}
					}

					partialDataWriter.write(buffer, byteCount);
					// Tiled blocks are always rowsPerBlock rows, since each tile is a full tile
					// height.
					if (remainingSamples == 0)
					{
						partialDataWriter.skip(rowsPerBlock);
						remainingSamples = (long)width * rowsPerBlock;
						bitIndex = 7;
					}
					else if (bufferOffset > 0 && bufferOffset < bufferSize && bitIndex < 7)
					{
						this.buffer[0] = this.buffer[bufferOffset];
					}

					bufferOffset = 0;
				}
			}
		}

		/**
		 * Decodes each ready tile in full, then writes one plane per component. Each plane takes
		 * every componentCount-th byte of the buffer.
		 */
		private void writePlanarTiled(Object pixels, RectangleInt pixelsArea, DataSink partialDataWriter)
		{
			if (partialDataWriter == null)
			{
				throw new ArgumentNullException("partialDataWriter");
			}

			// Only int[] and byte[] pixels are accepted here; byte[] goes to the tile store
			// through writeBytes.
			int[] asIntArray = TypeHelper.asType(pixels, int[].class);
			byte[] asByteArray = TypeHelper.asType(pixels, byte[].class);
			if (asByteArray == null && asIntArray == null)
			{
				throw new ArgumentNullException("ConvertPlanarData - Input pixels is null");
			}

			TiffTagSet tags = tagSet;
			Completable completable = TypeHelper.asType(partialDataWriter, Completable.class);
			if (completable == null)
			{
				throw new TiffInvalidStateException(StringFormatter.format(
					"Processing of image data with planar configuration isn't supported for compression={0}",
					new Object[] {EnumExtensions.toString(Compression.class, tags.getCompression())}));
			}

			int componentCount = tags.getBitsPerSample().length;
			byte[] buffer = this.buffer;
			int bufferSize = buffer.length;
			// One component's share of the buffer.
			byte[] temp = new byte[bufferSize / componentCount];

			TiledRaster tiledRaster = this.tiledRaster;
			if (asIntArray != null)
			{
				tiledRaster.write(asIntArray, pixelsArea);
			}
			else
			{
				tiledRaster.writeBytes(asByteArray);
			}

			// Each tile is decoded in one pass of width times height samples.
			int readTileSize = tiledRaster.getTileWidth() * tiledRaster.getTileHeight();
			RectangleInt[] tileArea = new RectangleInt[1];
			while (tiledRaster.fillNextTile(tileArea))
			{
				// Every tile starts at the front of the buffer.
				bufferOffset = 0;
				decodeTile(tiledRaster.getTile(tileArea[0]), 0, readTileSize);

				for (int i = 0; i < componentCount; i++)
				{
					completable.execute();

					// The countdown drops by a full tile for each component.
					remainingSamples -= readTileSize;
					int remainingPixels = ((bufferSize - bufferOffset) * 8 - (7 - bitIndex)) / bitsPerPixel;
					if (remainingSamples != 0 && remainingPixels != 0)
					{
						continue;
					}

					if (remainingSamples == 0 && bitIndex != 7)
					{
						bufferOffset++;
					}

					// Byte i, then i + componentCount, and so on. With 3 components, component 1
					// takes bytes 1, 4, 7 and onward.
					int j = 0;
					for (int pos = i; pos < bufferSize; pos += componentCount)
					{
						temp[j++] = buffer[pos];
					}

					byte[] output = temp;
					int bitsPerSample = tags.getBitsPerSample()[i];
					// Byte count from the tile's sample count and this component's bits, rounded
					// up.
					int byteCount = (readTileSize * (bitsPerSample & 0xFFFF) + 7) / 8;
					// As in writePlanar, only Cb and Cr (components 1 and 2) are downsampled.
					if (subsampled && (i == 1 || i == 2))
					{
						int height = readTileSize / width;
						output =
							new SubsamplingBase(tags, width, height).downsample(temp);

						byteCount = output.length;
					}

					if ((bitsPerSample & 0xFFFF) == 16 &&
						tags.getByteOrder() == 18761)
					{
						for (int k = 0; k < byteCount; k += 2)
						{
							byte swapTemp = output[k];
							output[k] = output[k + 1];
							output[k + 1] = swapTemp;
						}
					}

					partialDataWriter.write(output, byteCount);
					if (remainingSamples == 0)
					{
						// After a finished block, the countdown is refilled from the rows that
						// remain, at most one block.
						partialDataWriter.skip(rowsPerBlock);
						remainingSamples = (long)width * Math.min(remainingRows, rowsPerBlock);
						bitIndex = 7;
					}
					else if (bufferOffset > 0 && bufferOffset < bufferSize && bitIndex < 7)
					{
						buffer[0] = buffer[bufferOffset];
					}
				}
			}
		}
	}

	/**
	 * Base for the byte delta writers: one-row blocks, with the previous pixel's channels kept
	 * across calls until the row ends.
	 */
	private abstract static class DeltaBaseWriter extends BasePixelWriter
	{
		/**
		 * Previous channel bytes; the subclass defines each one's meaning, such as R, G, B and A
		 * in StridedArgbDeltaWriter.
		 */
		protected byte prev0;
		protected byte prev1;
		protected byte prev2;
		protected byte prev3;

		protected DeltaBaseWriter(TiffTagSet tags, int tileSpanX, int tileSpanY, int bitsPerPixel,
			MemoryScope processorMemory)
		{
			super(tags, tileSpanX, tileSpanY, 1, bitsPerPixel, processorMemory);
			// The countdown is set to one row: the tile width when tiled, read as unsigned,
			// otherwise the span.
			this.remainingSamples = tags.isTiled() ? tags.getTileWidth() & 0xFFFFFFFFL : tileSpanX;
		}

		/**
		 * The caller subtracts size only after decodeSamples returns, so a zero means this call
		 * ended the row. With 4 remaining and size 4, all four values reset to 0.
		 */
		protected void resetIfDone(int size)
		{
			if (this.remainingSamples - size == 0)
			{
				prev3 = 0;
				prev0 = 0;
				prev1 = 0;
				prev2 = 0;
			}
		}
	}
}
