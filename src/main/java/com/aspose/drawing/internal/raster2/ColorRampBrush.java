/*
 * Fills pixel rows by tiling a grid of 8-bit weights, each turned into a color between two
 * endpoint colors. The brush holds the ramp source and an offset point, and createContext hands
 * both to a ColorRampScanner. The scanner copies the table, scales both endpoint alphas by the
 * brush alpha and replaces every weight with a blended ARGB value. shadeRow then copies those
 * colors into the output row, wrapping in both directions with the offset subtracted. getFlags
 * reports 0x01 only when the ramp and the brush are fully opaque.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;

public class ColorRampBrush extends BrushBase
{
	private final ColorRampSource source;
	private final FloatPoint matrix = new FloatPoint();

	public ColorRampBrush(ColorRampSource ramp, FloatPoint matrix)
	{
		this(ramp, matrix, null);
	}

	public ColorRampBrush(ColorRampSource ramp, FloatPoint matrix, Matrix2 m)
	{
		super(m);
		source = ramp;
		matrix.copyTo(this.matrix);
	}

	@Override
	protected BrushContext createContext(BrushParams brush)
	{
		// Each call builds a new scanner, and that scanner rewrites the values of the table it
		// gets from copy().
		return new ColorRampScanner(this, brush);
	}

	public static class ColorRampScanner extends BrushContext
	{
		private final ColorTable colors;
		private final FloatPoint matrix = new FloatPoint();
		private int opaque;

		public ColorRampScanner(ColorRampBrush source, BrushParams brush)
		{
			super(source, brush);
			this.colors = source.source.getTable().copy();
			source.matrix.copyTo(this.matrix);

			Color32 startColor = new Color32(source.source.getStartColor());
			Color32 endColor = new Color32(source.source.getEndColor());

			if ((brush.color.getAlpha() & 0xFF) != 0xFF)
			{
				// With start alpha 200 and brush alpha 128, the new alpha is 200 * 128 / 255,
				// about 100; the end color is scaled the same way.
				startColor.setAlpha(TypeHelper.toByte((startColor.getAlpha() & 0xFF) * ((brush.color.getAlpha() & 0xFF) / 255.0)));
				endColor.setAlpha(TypeHelper.toByte((endColor.getAlpha() & 0xFF) * ((brush.color.getAlpha() & 0xFF) / 255.0)));
			}

			for (int i = 0; i < colors.getValues().length; ++i)
			{
				if (colors.getValues()[i] == 255)
				{
					colors.getValues()[i] = startColor.toArgb();
				}
				else if (colors.getValues()[i] == 0)
				{
					colors.getValues()[i] = endColor.toArgb();
				}
				else
				{
					// The weight is the share of the start color out of 255. For weight 64, red is
					// (startRed * 64 + endRed * 191) / 255, so a start red of 255 and an end red
					// of 0 give 64.
					int inverseWeight = 255 - colors.getValues()[i];
					int weight = colors.getValues()[i];
					colors.getValues()[i] =
							new Color32((byte)
									            (((startColor.getAlpha() & 0xFF) * weight + (endColor.getAlpha() & 0xFF) * inverseWeight) / 255),
							            (byte)
									            (((startColor.getRed() & 0xFF) * weight + (endColor.getRed() & 0xFF) * inverseWeight) / 255),
							            (byte)
									            (((startColor.getGreen() & 0xFF) * weight + (endColor.getGreen() & 0xFF) * inverseWeight) / 255),
							            (byte)
									            (((startColor.getBlue() & 0xFF) * weight + (endColor.getBlue() & 0xFF) * inverseWeight) / 255)).toArgb();
				}
			}

			// Stays true only if both endpoint alphas are still 255 after brush scaling; it also
			// gates the 0x01 flag below.
			boolean constantAlpha = true;
			if ((startColor.getAlpha() & 0xFF) != 0xff || (endColor.getAlpha() & 0xFF) != 0xff)
			{
				constantAlpha = false;
				for (int i = 0; i < colors.getValues().length; ++i)
				{
					colors.getValues()[i] = Color32.convertFromInt(colors.getValues()[i]);
				}
			}

			if (constantAlpha && (brush.color.getAlpha() & 0xFF) == 0xFF)
			{
				this.opaque = 0x01;
			}
		}

		@Override
		public int getFlags()
		{
			return opaque;
		}

		@Override
		public void shadeRow(int col, int row, int[] result, int offset, int count)
		{
			// Both offsets are negated and rounded. ystart is wrapped into [0, height): with
			// height 4, row 1 and matrix.y 3.4, 1 - 3 = -2 becomes 2.
			int xstart = -TypeHelper.toInt(MathUtil.round(matrix.x));
			int ystart = row + -TypeHelper.toInt(MathUtil.round(matrix.y));
			ystart %= colors.getHeight();
			if (ystart < 0)
			{
				ystart += colors.getHeight();
			}

			if (colors.getWidth() != 1)
			{
				// Enumerate in [width, ...] segments.
				int pos = offset;
				while (count > 0)
				{
					int x = (col + xstart) % colors.getWidth();
					if (x < 0)
					{
						x += colors.getWidth();
					}

					// Each copy stops at the table's right edge, so it never runs into the next
					// table row. With width 8, x 6 and count 5, it copies 2 colors, wraps x to 0,
					// then copies 3.
					int srcCount = MathUtil.min(count, colors.getWidth() - x);
					int srcStart = x + ystart * colors.getWidth();

					SystemArray.copy(colors.getValues(),
					                 srcStart,
					                 result,
					                 pos,
					                 srcCount);

					pos += srcCount;
					count -= srcCount;
					col += srcCount;
				}
			}
			else
			{
				// Optimized case for [1, height]
				int combinedColor = colors.getValues()[ystart];
				// With a width of 1, every pixel in the row takes the single color of table row
				// ystart.
				for (int pos = offset; pos < offset + count; ++pos)
				{
					result[pos] = combinedColor;
				}
			}
		}
	}
}
