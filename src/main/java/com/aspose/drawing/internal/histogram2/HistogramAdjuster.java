/*
 * Stretches the red, green and blue levels of a raster region so that each channel's occupied
 * histogram range spans 0 to 255. The constructor builds one 256-entry lookup table per histogram
 * row before any pixel is seen. onBegin then remaps the palette if the source has one, and
 * emitPixels remaps each pixel's packed ARGB values in place, leaving alpha unchanged.
 */
package com.aspose.drawing.internal.histogram2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.common.PixelFilterBase;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

public class HistogramAdjuster extends PixelFilterBase
{
	private final int[][] mappedHistogram = new int[5][256];
	private final int[][] lookupTable = new int[5][256];

	/**
	 Constructs new HistogramAdjuster instance.
	 
	 @param target Target image.
	 @param rect Processing rectangle.
	 @param sourceHistogram Source histogram.
	*/
	public HistogramAdjuster(RasterImage target, RectangleInt rect, int[][] sourceHistogram)
	{
		super(target, rect.copy());
		this.buildLookupTables(sourceHistogram);
	}

	@Override
	protected void emitPixels(FuncDelegates.Func0<IGenericEnumerable<PixelRecord>> pixels)
	{
		for (PixelRecord pixel : pixels.invoke())
		{
			// The lookup rewrites the record's value array in place, so no new pixel data is
			// returned.
			this.applyLookupTables(pixel.getValues());
		}
	}

	@Override
	protected void onBegin()
	{
		ColorPalette2 palette = getSource().getFallbackSource();
		if (palette != null)
		{
			int[] data = palette.getArgbEntries();
			// Palette entries are remapped in place like pixels, then wrapped in a new palette
			// that replaces the owner.
			this.applyLookupTables(data);

			// Create new palette from modified data

			getSource().setOwner(new ArgbPalette(data));
		}
	}

	private void buildLookupTables(int[][] sourceHistogram)
	{
		if (sourceHistogram == null)
		{
			throw new ArgumentNullException("histogram", "Input histogram cannot be null.");
		}

		// The histogram needs five rows of at least 256 bins each; rows 1 to 3 later act as red,
		// green and blue.
		for (int channelNo = 0; channelNo < 5; channelNo++)
		{
			int min = Integer.MAX_VALUE;
			int max = Integer.MIN_VALUE;

			for (int record = 0; record < 256; record++)
			{
				if (sourceHistogram[channelNo][record] > 0)
				{
					if (record < min)
					{
						min = record;
					}

					if (record > max)
					{
						max = record;
					}
				}
			}

			// A row with no nonzero bin leaves its table unchanged.
			if (min != Integer.MAX_VALUE && max != Integer.MIN_VALUE)
			{
				// A single occupied level cannot be stretched, so the channel maps to itself.
				if (min == max)
				{
					for (int i = 0; i < 256; i++)
					{
						this.mappedHistogram[channelNo][i] = sourceHistogram[channelNo][i];
						this.lookupTable[channelNo][i] = i;
					}
				}
				else
				{
					// For example, with min 50 and max 200, mult is 1.7, so level 100 maps to 85
					// and 200 maps to 255; levels outside min..max keep table value 0.
					double mult = 255d / (max - min);
					for (int record = 0; record < 256; record++)
					{
						if (record >= min && record <= max)
						{
							int adjustedRecord = TypeHelper.toInt((record - min) * mult);
							this.mappedHistogram[channelNo][adjustedRecord] += sourceHistogram[channelNo][record];
							this.lookupTable[channelNo][record] = adjustedRecord;
						}
					}
				}
			}
		}
	}

	private void applyLookupTables(int[] values)
	{
		for (int i = 0; i < values.length; i++)
		{
			int argb = values[i];
			// Rows 0 and 4 of lookupTable are not read here.
			values[i] = (argb & 0xFF000000) | 
                (this.lookupTable[1][(argb >>> 16) & 0xFF] << 16) | // process red
                (this.lookupTable[2][(argb >>> 8) & 0xFF] << 8) | // process green
                (this.lookupTable[3][argb & 0xFF]); // process blue
		}
	}
}
