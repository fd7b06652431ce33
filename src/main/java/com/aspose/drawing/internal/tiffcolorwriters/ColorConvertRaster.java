package com.aspose.drawing.internal.tiffcolorwriters;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.tiff.Rational64;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;

/**
 * Base of the writers that store RGB pixels as YCbCr samples. It builds the 16.16 fixed-point
 * lookup table that the writers index: nine 256-entry blocks, R, G and B parts of Y (0, 256, 512),
 * of Cr (768, 1024, 1280) and of Cb (1536, 1792, 2048), from the image's luma coefficients.
 */
public abstract class ColorConvertRaster extends TiffRasterDecoder.ScanlineConverter
{
	private static final int ONE_HALF = 1 << 15;
	private static final int CENTER = 128 << 16;

	/**
	 * The fixed-point conversion table, 2304 entries.
	 */
	protected final int[] conversionTable;

	/**
	 * Initializes a new instance of the {@link ColorConvertRaster} class.
	 *
	 * @param width The width of the converted area.
	 * @param height The height of the converted area.
	 * @param rowsPerBlock The rows per strip.
	 * @param bitsPerPixel The bits per stored pixel.
	 * @param tags The tags of the image.
	 * @param scope The memory scope.
	 */
	protected ColorConvertRaster(int width, int height, int rowsPerBlock, int bitsPerPixel, TiffTagSet tags,
		MemoryScope scope)
	{
		super(tags, width, height, rowsPerBlock, bitsPerPixel, scope);
		double kr = 0.299;
		double kg = 0.587;
		double kb = 0.114;
		Rational64[] luma = tags.getLumaCoefficients();
		if (luma != null)
		{
			kr = luma[0].toFloat();
			kg = luma[1].toFloat();
			kb = luma[2].toFloat();
		}

		conversionTable = buildTable(kr, kg, kb);
	}

	private static int fix(double value)
	{
		return (int)Math.round(value * 65536.0);
	}

	private static int[] buildTable(double kr, double kg, double kb)
	{
		// Cb = (B - Y) / (2 - 2 kb) + 128 and Cr = (R - Y) / (2 - 2 kr) + 128; the rounding half
		// and the centre offset ride on the blue (Y) and on the first (Cr, Cb) block.
		double cbScale = 1.0 / (2.0 - 2.0 * kb);
		double crScale = 1.0 / (2.0 - 2.0 * kr);
		int[] table = new int[9 * 256];
		for (int i = 0; i < 256; i++)
		{
			table[i] = fix(kr * i);
			table[i + 256] = fix(kg * i);
			table[i + 512] = fix(kb * i) + ONE_HALF;
			table[i + 768] = fix((1.0 - kr) * crScale * i) + CENTER + ONE_HALF;
			table[i + 1024] = -fix(kg * crScale * i);
			table[i + 1280] = -fix(kb * crScale * i);
			table[i + 1536] = -fix(kr * cbScale * i) + CENTER + ONE_HALF;
			table[i + 1792] = -fix(kg * cbScale * i);
			table[i + 2048] = fix((1.0 - kb) * cbScale * i);
		}

		return table;
	}
}
