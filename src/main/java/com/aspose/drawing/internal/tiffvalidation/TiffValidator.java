/*
 * Checks that a set of TIFF tag values describes a combination the code accepts, first by
 * photometric interpretation and then by compression. The constructor copies bits per sample,
 * photometric, extra samples, compression, color map and the extra-samples flag from the tag set.
 * It also keeps the set itself for the YCbCr checks, which read subsampling, image size,
 * predictor, rows per strip and tile tags only when they run. validate stops at the first broken
 * rule: with noThrow it returns false, otherwise it throws TiffInvalidStateException, mostly with
 * a numeric code beside the message.
 */
package com.aspose.drawing.internal.tiffvalidation;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.UInt16Helper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class TiffValidator implements PhotometricValidator
{
	/**
	 * Holds one entry per sample, so its length is the samples-per-pixel count the checks compare
	 * against; entries are read as unsigned 16-bit values.
	 */
	protected int[] bitsPerSample;
	protected int photometric;
	protected int extraSamples;
	protected int compression;
	protected boolean hasExtraSamples;
	protected int[] colorMap;
	protected TiffTagSet options;

	public TiffValidator(TiffTagSet options)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		bitsPerSample = options.getBitsPerSample();
		photometric = options.getPhotometricInterpretation();
		extraSamples = options.getExtraSample();
		compression = options.getCompression();
		colorMap = options.getColorMap();
		hasExtraSamples = options.hasExtraSamples();
		this.options = options;
	}

	/**
	 * Builds a comma list of unsigned 16-bit values, so {1, 2} becomes "[1,2," and then "[1,2]".
	 */
	public static String formatArray(int[] values)
	{
		TextBuilder sb = new TextBuilder("[");
		for (int item : values)
		{
			sb.append(UInt16Helper.format(item, "G"));
			sb.append(',');
		}

		// The trailing comma becomes the closing bracket.
		sb.setCharAt(sb.getLength() - 1, ']');
		return sb.toString();
	}

	@Override
	public boolean validate(boolean noThrow)
	{
		boolean result = true;
		// Each case checks the sample layout its photometric value needs, and any value without a
		// case is rejected.
		switch (photometric)
		{
			case 0:
			case 1:
				// Values 0 and 1, named MinIsWhite and MinIsBlack in the message, need exactly one
				// sample.
				if (bitsPerSample.length != 1)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException("The MinIsWhite or MinIsBlack photometric for TIFF images require samples per pixels to be equal 1.", 5);
				}

				break;
			case 2:
				if (bitsPerSample.length < 3)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images.", 5);
				}

				break;
			case 3:
			{
				if (bitsPerSample.length != 1)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException("The palette TIFF images require samples per pixels to be equal 1.", 5);
				}

				int[] localColorMap = colorMap;
				if (localColorMap == null)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException("The palette TIFF images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap.", 1);
				}

				// The palette needs three entries per possible sample value: 8 bits per sample
				// gives 3 * 2^8 = 768 entries, and 4 bits gives 48.
				int req = TypeHelper.toInt(3.0 * MathUtil.pow(2.0, bitsPerSample[0] & 0xFFFFL));
				if (localColorMap.length != req)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException("The palette TIFF images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample).", 2);
				}

				break;
			}
			case 5:
			{
				if (bitsPerSample.length < 4)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException("The samples per pixel are invalid. Samples per pixels should be at least 4 for CMYK images.", 5);
				}

				break;
			}
			case 6 :
			{
				// Exactly three samples are required here.
				if (bitsPerSample.length != 3)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException("The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images.", 5);
				}

				// With compression 6 or 7 the remaining YCbCr checks are skipped, and only the
				// compression stage below applies.
				if (compression == 7 || compression == 6)
				{
					break;
				}

				int[] subSampling = options.getYCbCrSubsampling();
				// Requires exactly two factors, each 1, 2 or 4, with the vertical factor not above
				// the horizontal one: (2, 1) and (2, 2) pass, while (1, 2) and (3, 1) fail.
				if (subSampling.length != 2 || (subSampling[0] & 0xFFFF) != 1 && (subSampling[0] & 0xFFFF) != 2 && (subSampling[0] & 0xFFFF) != 4 || (subSampling[1] & 0xFFFF) != 1 && (subSampling[1] & 0xFFFF) != 2 && (subSampling[1] & 0xFFFF) != 4 || (subSampling[1] & 0xFFFF) > (subSampling[0] & 0xFFFF))
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException(StringFormatter.format("Invalid image subsampling factors for chrominance components. YCbCrSubsampleHoriz ={0}, YCbCrSubsampleVert={1}", new Object[]{subSampling.length > 0 ? subSampling[0] : null, subSampling.length > 1 ? subSampling[1] : null}));
				}

				int horizontal = subSampling[0];
				int vertical = subSampling[1];
				// The width is treated as unsigned 32-bit and the factor as unsigned 16-bit; a
				// width of 101 with horizontal factor 2 leaves remainder 1 and fails.
				if ((options.getImageWidth() & 0xFFFFFFFFL) % (horizontal & 0xFFFF) != 0)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException(StringFormatter.format("Invalid image width={0}. The image width must be integer multiples of YCbCrSubsampleHoriz={1}.", new Object[]{options.getImageWidth(), horizontal}));
				}

				if ((options.getImageLength() & 0xFFFFFFFFL) % (vertical & 0xFFFF) != 0)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException(StringFormatter.format("Invalid image height={0}. The image height must be integer multiples of YCbCrSubsampleVert={1}.", new Object[]{options.getImageLength(), vertical}));
				}

				if (options.getPredictor() == 2)
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException("The horizontal differencing isn't supported for YCbCr images.");
				}

				long rowsPerStrip = options.getRowsPerStrip();
				// 0xFFFFFFFF means the rows per strip value is not restricted.
				if ((rowsPerStrip & 0xFFFFFFFFL) != 4294967295L)
				{
					// A strip must hold whole vertical subsampling blocks: 16 rows per strip with
					// factor 2 passes, and 15 fails.
					if ((rowsPerStrip & 0xFFFFFFFFL) % (vertical & 0xFFFF) != 0)
					{
						if (noThrow)
						{
							return false;
						}

						throw new TiffInvalidStateException(StringFormatter.format("Invalid rows per strip value RowsPerStrip={0}. Rows per strip must be an integer multiple of YCbCrSubsampleVert = {1}",
								new Object[]{rowsPerStrip, vertical}));
					}
				}

				// Past the earlier checks, YCbCr data is accepted only with compression 1, 5 or
				// 32946.
				switch (this.compression)
				{
					case 1:
					case 5:
					case 32946:
						break;
					default:
					{
						if (noThrow)
						{
							return false;
						}

						throw new TiffInvalidStateException(StringFormatter.format("The compression {0} is not supported fro YCbCr images.", new Object[]{this.compression}));
					}
				}

				if (options.isTiled())
				{
					// Tags 322 and 323 hold the tile width and height; only their first values are
					// checked, against the horizontal and vertical factors respectively.
					int[] tileWidth = TypeHelper.cast(options.getTag(322).getValue(), int[].class);
					if ((tileWidth[0] & 0xFFFF) % (horizontal & 0xFFFF) != 0)
					{
						if (noThrow)
						{
							return false;
						}

						throw new TiffInvalidStateException(StringFormatter.format("Invalid image tile width={0}. The image tile width must be integer multiples of YCbCrSubsampleHoriz={1}.", new Object[]{tileWidth[0],
								horizontal}));
					}

					int[] tileHeight = TypeHelper.cast(options.getTag(323).getValue(), int[].class);
					if ((tileHeight[0] & 0xFFFF) % (vertical & 0xFFFF) != 0)
					{
						if (noThrow)
						{
							return false;
						}

						throw new TiffInvalidStateException(StringFormatter.format("Invalid image tile height={0}. The image tile height must be integer multiples of YCbCrSubsampleVert={1}.",
								new Object[]{tileHeight[0], vertical}));
					}
				}

				break;
			}
			default:
			{
				if (noThrow)
				{
					return false;
				}

				throw new TiffInvalidStateException(StringFormatter.format("The Photometric={0} format is not supported at the moment.", new Object[]{photometric}));
			}
		}

		// The compression-specific rules run only after the photometric stage has passed.
		if (result)
		{
			switch (this.compression)
			{
				case 2:
				case 3:
				case 4:
				case 32771:
				{
					// Compressions 2, 3, 4 and 32771 need bilevel data: one sample, photometric 0
					// or 1, and exactly 1 bit per sample.
					if (bitsPerSample.length != 1)
					{
						if (noThrow)
						{
							return false;
						}

						throw new TiffInvalidStateException(StringFormatter.format("For compression {0} expected 1 sample per pixel.", new Object[]{this.compression}), 3);
					}

					if (photometric != 1 && photometric != 0)
					{
						if (noThrow)
						{
							return false;
						}

						throw new TiffInvalidStateException(StringFormatter.format("For compression {0} the photometric should be MinIsWhite or MinIsBlack only.", new Object[]{this.compression}), 4);
					}

					if ((bitsPerSample[0] & 0xFFFF) != 1)
					{
						if (noThrow)
						{
							return false;
						}

						throw new TiffInvalidStateException(StringFormatter.format("For compression {0} expected 1 bit per sample.", new Object[]{this.compression}), 3);
					}

					break;
				}
				case 6:
				case 7:
				{
					// Compressions 6 and 7 accept only photometric 1, 2 or 6, and reject an
					// extra-samples tag that is present with the value 0.
					if (photometric != 1 && photometric != 2 && photometric != 6)
					{
						if (noThrow)
						{
							return false;
						}

						throw new TiffInvalidStateException(StringFormatter.format("For compression {0} the photometric should be MinIsBlack, RGB or YCbCr only.", new Object[]{this.compression}), 4);
					}

					if (hasExtraSamples && extraSamples == 0)
					{
						if (noThrow)
						{
							return false;
						}
						throw new TiffInvalidStateException(StringFormatter.format("The unspecified data is not supported by {0} compression", new Object[]{this.compression}), 6);
					}

					break;
				}
				// These compressions add no rules of their own, and any code not listed in this
				// switch is rejected.
				case 1:
				case 5:
				case 8:
				case 32773:
				case 32946:
				{
					break;
				}
				default:
				{
					if (noThrow)
					{
						return false;
					}

					throw new TiffInvalidStateException(StringFormatter.format("The compression {0} is not supported at the moment.", new Object[]{this.compression}));
				}
			}
		}

		return result;
	}
}
