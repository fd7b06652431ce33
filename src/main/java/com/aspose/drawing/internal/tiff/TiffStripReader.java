package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.layout.PixelReader;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.functional.FuncDelegates.Func1;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.aggregates.LinqEnumerable;
import com.aspose.drawing.internal.predictors.ByteChannelPredictor;
import com.aspose.drawing.internal.predictors.EightBitPredictor;
import com.aspose.drawing.internal.predictor.ChannelBitsPredictor;
import com.aspose.drawing.internal.predictor.HorizontalPredictor16;
import com.aspose.drawing.internal.predictor.InvertPredictor;
import com.aspose.drawing.internal.predictor.InvertPredictor16;
import com.aspose.drawing.internal.predictor.PackedBitsPredictor;
import com.aspose.drawing.internal.predictor.PredictorBase;
import com.aspose.drawing.internal.predictors.ShortChannelPredictor;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.SystemArray;

/**
*Base class for Tiff data readers.
*/
public abstract class TiffStripReader extends TiffColorDecoder
{
	private final RenderContext dataInfo;

	private ImageCreateOptions colorMap;

	/** <p>Creates a class instance.</p>
	 * @param options The Tiff image file format options.
	 * @param width The image width.
	 * @param height The image height.
	 * @param dataInfo Tiff image data information.
	*/
	protected TiffStripReader(TiffTagSet options, int width, int height, RenderContext dataInfo)
	{
		// The strip arrays are read through the base class, so the checks below can only run after
		// it has taken the options.
		super(options, width, height);
		// If either array is missing, the image data cannot be located, so construction fails here
		// rather than on a later read.
		if (getStripOffsets() == null || getStripByteCounts() == null)
		{
			throw new TiffInvalidStateException("Cannot read image data. The strip/tile offset counts or strip/tile byte counts were undefined.");
		}

		// Offsets and byte counts pair up one per strip or tile. A length mismatch would leave a
		// strip without a size or a size without an offset.
		if (getStripOffsets().length != getStripByteCounts().length)
		{
			throw new TiffInvalidStateException("Cannot read image data. The strip/tile offset counts and strip/tile byte counts array lengths are not equal.");
		}

		this.dataInfo = dataInfo;
	}

	/** The Tiff image data information.
	*/
	public final RenderContext getDataInfo()
	{
		return this.dataInfo;
	}

	/**
	 * Color mapper.
	 * <code>The property value can be null if mapper does not exist.</code>
	 */
	public final ImageCreateOptions getColorMap()
	{
		return colorMap;
	}

	/**
	 * Color mapper.
	 * <code>The property value can be null if mapper does not exist.</code>
	 */
	public final void setColorMap(ImageCreateOptions value)
	{
		colorMap = value;
	}

	/**
	 * Reads rows from raw data stream without mapping.
	 *
	 * @param reader Source data stream.
	 * @param rectangle Rectangle area to draw in.
	 * @param pixelWriter Destination pixel data stream.
	 */
	public abstract void readRows(TiffDataReader reader, RectangleInt rectangle, PixelWriter pixelWriter);

	/**
	 * Reads rows from raw data stream with mapping.
	 *
	 * @param reader Source data stream.
	 * @param rectangle Rectangle area to draw in.
	 * @param colorMap Color mapper options.
	 * @param renderer Pixel renderer.
	 */
	public abstract void readRowsWithColorMap(TiffDataReader reader, RectangleInt rectangle, ImageCreateOptions colorMap, ImageRenderer renderer);

	/**
	 * Does nothing here; subclasses that track a stream position override it.
	 */
	public void setPosition(long pos)
	{
	}

	/**
	 * Creates a raw data converter depending on the Tiff options.
	 *
	 * @param colorMap The color mapper.
	 * @param info The Tiff image file format options.
	 * @param rect The reading area rectangle.
	 *
	 */
	public final PixelReader createPixelReader(ImageCreateOptions colorMap, TiffImageInfo info, RectangleInt rect)
	{
		// With no color map, every layout goes to the eight-bit converter. Otherwise the
		// photometric interpretation selects one. Any value not listed, and any helper that
		// returns null, ends in the exception below.
		PixelReader converter = null;

		if (colorMap == null)
		{
			converter = createEightBitConverter(info, rect);
		}
		else
		{
			switch (info.photometricInterpretation)
			{
			case 0:
			case 1:
			case 3:
				converter = createSixteenBitConverter(info, rect);
				if (converter != null)
				{
					if (info.photometricInterpretation == 0)
					{
						// The CMYK-style converter throws when channel depths are unequal, so such
						// data fails here even though the sixteen-bit converter was already built.
						converter.copyFrom(createCmykConverter(info, rect));
					}

					// Samples per pixel is taken as unsigned 16-bit: & 0xffFF keeps the low 16
					// bits, so -1 would become 65535.
					converter.setPosition(getIfd().getIfdSettings().getSamplesPerPixel() & 0xffFF);
				}

				break;
			case 2:
				converter = createLabConverter(info, rect);
				break;
			case 5:
				// With ink names present no converter is made, and the call fails below.
				if (info.inkNames == null)
				{
					converter = createYCbCrConverter(info, rect);
					if (converter != null)
					{
						converter.copyFrom(createCmykConverter(info, rect));
					}
				}

				break;
			case 6:
				converter = createRgbFallbackConverter(info, rect);
				break;
			case 8:
				converter = createRgb24Converter(info, rect);
				break;
			}
		}

		if (converter == null)
		{
			throw new TiffInvalidStateException("The specified Tiff file format options are not supported. Cannot create raw data converter.");
		}

		// The position is never set below 1; a converter of length 0 starts at 1.
		converter.setPosition(converter.getLength() == 0 ? 1 : converter.getLength());
		return converter;
	}

	private PixelReader createEightBitConverter(TiffImageInfo info, RectangleInt rect)
	{
		// Tiled images are converted tile by tile, so tile size replaces image size here and in
		// the other helpers.
		return new EightBitPredictor(info.bitsPerPixel,
				isTiled() ? getTileWidth() : getWidth(),
				isTiled() ? getTileHeight() : getHeight(),
				rect);
	}

	private PixelReader createSixteenBitConverter(TiffImageInfo info, RectangleInt rect)
	{
		int bitsPerPixel = info.bitsPerPixel;
		int width = isTiled() ? getTileWidth() : getWidth();
		int height = isTiled() ? getTileHeight() : getHeight();

		// Predictor 1 goes straight to the eight-bit converter, here and in each helper
		// below.
		if (info.predictor == 1)
		{
			return createEightBitConverter(info, rect);
		}

		PixelReader converter = null;
		// Only single-channel layouts are handled here. With several channel depths, null is
		// returned and createPixelReader throws.
		if (info.channelBitDepths.length == 1)
		{
			switch (bitsPerPixel)
			{
			case 1:
			case 2:
			case 4:
				converter = new ByteChannelPredictor(bitsPerPixel, width, height, rect);
				break;
			case 8:
				converter = new ByteChannelPredictor(bitsPerPixel, width, height, rect);
				break;
			case 16:
				converter = new HorizontalPredictor16(bitsPerPixel, width, height, rect, info.byteOrder);
				break;
			// Depths other than 1, 2, 4, 8 and 16 fall back to the eight-bit converter.
			default:
				converter = createEightBitConverter(info, rect);
				break;
			}
		}
		return converter;
	}

	private PixelReader createCmykConverter(TiffImageInfo info, RectangleInt rect)
	{
		int[] channelBits = info.channelBitDepths;
		int depth = info.bitsPerPixel;
		// The holder array carries the total depth into the anonymous predicate.
		final int[] bitsHolder = new int[] { depth };
		int width = isTiled() ? getTileWidth() : getWidth();
		int height = isTiled() ? getTileHeight() : getHeight();

		// every channel must take an equal share of the total bit depth
		if (channelBits.length >= 1 && new LinqEnumerable<Integer>(Integer.class, SystemArray.asEnumerable(SystemArray.asList(channelBits))).allMatch(new Func1<Integer, Boolean>()
				{
					@Override
					public Boolean invoke(Integer x)
					{
						// This uses integer division: a total of 32 bits over 4 channels needs 8
						// in each. An empty channel list fails the length guard and reaches the
						// exception.
						return (x & 0xffFF) == bitsHolder[0] / channelBits.length;
					}
				}))
		{
			PredictorBase converter = null;
			// All channels are equal at this point, so the first one decides the predictor.
			switch (channelBits[0])
			{
			case 8:
				converter = new InvertPredictor(bitsHolder[0], width, height, rect);
				break;
			case 16:
				converter = new InvertPredictor16(bitsHolder[0], width, height, rect, info.byteOrder);
				break;
			default:
				converter = new PackedBitsPredictor(channelBits, width, height, rect);
				break;
			}

			return converter;
		}

		// This throws instead of returning null, so unequal channel depths abort converter
		// creation in the caller.
		throw new TiffInvalidStateException("The specified Tiff file format options are not supported. Cannot create MinIsWhite raw data converter.");
	}

	private PixelReader createLabConverter(TiffImageInfo info, RectangleInt rect)
	{
		if (info.predictor == 1)
		{
			return createEightBitConverter(info, rect);
		}

		PredictorBase converter = null;
		int[] channelBits = info.channelBitDepths;
		int bitsPerSample = info.bitsPerPixel;
		int width = isTiled() ? getTileWidth() : getWidth();
		int height = isTiled() ? getTileHeight() : getHeight();

		// Only the first four (or three) channel depths are checked, while bitsPerSample also
		// counts any further channels. For example, 8,8,8,8 with 40 total bits still takes the
		// byte path.
		if (channelBits.length >= 4)
		{
			if ((bitsPerSample >= 32) && ((bitsPerSample % 8) == 0) && (channelBits[0] & 0xffFF) == 8 && (channelBits[1] & 0xffFF) == 8 && (channelBits[2] & 0xffFF) == 8 && (channelBits[3] & 0xffFF) == 8)
			{
				converter = new ByteChannelPredictor(bitsPerSample, width, height, rect);
			}
			else if (bitsPerSample == 64 && (channelBits[0] & 0xffFF) == 16 && (channelBits[1] & 0xffFF) == 16 && (channelBits[2] & 0xffFF) == 16 && (channelBits[3] & 0xffFF) == 16)
			{
				converter = new ShortChannelPredictor(bitsPerSample, width, height, rect, info.byteOrder);
			}
			else
			{
				// Any other mix of depths uses per-channel scale factors.
				converter = new ChannelBitsPredictor(channelBits, TiffColorDecoder.computeScaleFactors(channelBits), width, height, rect);
			}
		}
		else if (channelBits.length >= 3)
		{
			if (bitsPerSample >= 24 && ((bitsPerSample % 8) == 0) && (channelBits[0] & 0xffFF) == 8 && (channelBits[1] & 0xffFF) == 8 && (channelBits[2] & 0xffFF) == 8)
			{
				converter = new ByteChannelPredictor(bitsPerSample, width, height, rect);
			}
			else if (bitsPerSample == 48 && (channelBits[0] & 0xffFF) == 16 && (channelBits[1] & 0xffFF) == 16 && (channelBits[2] & 0xffFF) == 16)
			{
				converter = new ShortChannelPredictor(bitsPerSample, width, height, rect, info.byteOrder);
			}
			else
			{
				converter = new ChannelBitsPredictor(channelBits, TiffColorDecoder.computeScaleFactors(channelBits), width, height, rect);
			}
		}

		// Fewer than three channel depths leave this null, which createPixelReader turns into an
		// exception.
		return converter;
	}

	private PixelReader createYCbCrConverter(TiffImageInfo info, RectangleInt rect)
	{
		if (info.predictor == 1)
		{
			return createEightBitConverter(info, rect);
		}

		PredictorBase converter = null;
		int[] channelBits = info.channelBitDepths;
		int bitsPerSample = info.bitsPerPixel;
		int width = isTiled() ? getTileWidth() : getWidth();
		int height = isTiled() ? getTileHeight() : getHeight();

		// Only extra-samples values 0, 1 and 2 can give a converter; any other value returns null.
		if (info.extraSamples == 1 && channelBits.length >= 4)
		{
			// With extra samples 1, channels that are not all 8-bit also give null.
			if (info.bitsPerPixel >= 32 && ((info.bitsPerPixel % 8) == 0) && (channelBits[0] & 0xffFF) == 8 && (channelBits[1] & 0xffFF) == 8 && (channelBits[2] & 0xffFF) == 8 && (channelBits[3] & 0xffFF) == 8)
			{
				converter = new ByteChannelPredictor(bitsPerSample, width, height, rect);
			}
		}
		else if (info.extraSamples == 0 && channelBits.length >= 4)
		{
			if (info.bitsPerPixel >= 32 && ((info.bitsPerPixel % 8) == 0) && (channelBits[0] & 0xffFF) == 8 && (channelBits[1] & 0xffFF) == 8 && (channelBits[2] & 0xffFF) == 8 && (channelBits[3] & 0xffFF) == 8)
			{
				converter = new ByteChannelPredictor(bitsPerSample, width, height, rect);
			}
			else
			{
				converter = new ChannelBitsPredictor(channelBits, TiffColorDecoder.computeScaleFactors(channelBits), width, height, rect);
			}
		}
		else if (info.extraSamples == 2 && channelBits.length > 4)
		{
			// Extra samples 2 needs at least five channels, and the first five must all be 8-bit. The
			// total depth is not checked.
			if ((channelBits[0] & 0xffFF) == 8 && (channelBits[1] & 0xffFF) == 8 && (channelBits[2] & 0xffFF) == 8 && (channelBits[3] & 0xffFF) == 8 && (channelBits[4] & 0xffFF) == 8)
			{
				converter = new ByteChannelPredictor(bitsPerSample, width, height, rect);
			}
		}

		return converter;
	}

	private PixelReader createRgb24Converter(TiffImageInfo info, RectangleInt rect)
	{
		if (info.predictor == 1)
		{
			return createEightBitConverter(info, rect);
		}

		PredictorBase converter = null;

		int[] channelBits = info.channelBitDepths;
		int bitsPerSample = info.bitsPerPixel;
		int width = isTiled() ? getTileWidth() : getWidth();
		int height = isTiled() ? getTileHeight() : getHeight();

		if (channelBits.length >= 3)
		{
			// Only extra samples 0 gives a converter. With any other value, or fewer than three
			// channels, null is returned.
			if ((info.extraSamples == 0))
			{
				if ((info.bitsPerPixel >= 24) && ((info.bitsPerPixel % 8) == 0) && (channelBits[0] & 0xffFF) == 8 && (channelBits[1] & 0xffFF) == 8 && (channelBits[2] & 0xffFF) == 8)
				{
					converter = new ByteChannelPredictor(bitsPerSample, width, height, rect);
				}
				else
				{
					converter = new ChannelBitsPredictor(channelBits, TiffColorDecoder.computeScaleFactors(channelBits), width, height, rect);
				}
			}
		}

		return converter;
	}

	private PixelReader createRgbFallbackConverter(TiffImageInfo info, RectangleInt rect)
	{
		if (info.predictor == 1)
		{
			return createEightBitConverter(info, rect);
		}

		PredictorBase converter = null;
		int[] channelBits = info.channelBitDepths;
		int bitsPerSample = info.bitsPerPixel;
		int width = isTiled() ? getTileWidth() : getWidth();
		int height = isTiled() ? getTileHeight() : getHeight();

		if (channelBits.length >= 3)
		{
			// This follows the same selection as createRgb24Converter: only extra samples 0 with three
			// or more channels gives a converter.
			if ((info.extraSamples == 0))
			{
				if ((info.bitsPerPixel >= 24) && ((info.bitsPerPixel % 8) == 0) && (channelBits[0] & 0xffFF) == 8 && (channelBits[1] & 0xffFF) == 8 && (channelBits[2] & 0xffFF) == 8)
				{
					converter = new ByteChannelPredictor(bitsPerSample, width, height, rect);
				}
				else
				{
					converter = new ChannelBitsPredictor(channelBits, TiffColorDecoder.computeScaleFactors(channelBits), width, height, rect);
				}
			}
		}

		return converter;
	}
}
