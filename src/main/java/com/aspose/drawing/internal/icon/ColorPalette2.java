/*
 * Holds an indexed color palette as two parallel arrays, one color and one alpha byte per index,
 * built either directly from arrays or from a bitmap color table or a metafile logical palette.
 * The count constructor trims the palette to a prefix by copying, while the other constructors
 * keep the arrays they are given and the factories keep the arrays they build. The reported entry
 * count is the length of the color array.
 */
package com.aspose.drawing.internal.icon;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.ColorEntry;
import com.aspose.drawing.internal.bmp2.ColorTable;
import com.aspose.drawing.internal.emf.LogPalette;
import com.aspose.drawing.internal.uri.SystemArray;

public class ColorPalette2
{

	private final byte[] alphas;	
	private final com.aspose.drawing.Color[] colors;
	
	/**
	 * Alphas start as all zeros, one per color.
	 */
	public ColorPalette2(com.aspose.drawing.Color[] colors)
	{
		this.colors = colors;
		this.alphas = new byte[colors.length];
	}

	public ColorPalette2(com.aspose.drawing.Color[] colors, byte[] alphas)
	{
		this.colors = colors;
		this.alphas = alphas;
	}

	/**
	 * When count is at least the color count, the given arrays are kept as they are; otherwise
	 * only the first count entries are copied, so 256 colors with a count of 16 gives 16-entry
	 * arrays.
	 */
	public ColorPalette2(com.aspose.drawing.Color[] colors, byte[] alphas, int count)
	{
		if (count >= colors.length)
		{
			this.colors = colors;
			this.alphas = alphas;
		}
		else
		{
			com.aspose.drawing.Color[] subColors = (com.aspose.drawing.Color[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(Color.class), count));
			byte[] subAlphas = new byte[count];
			for (int n = 0; n < count; n++)
			{
				colors[n].CloneTo(subColors[n]);
				subAlphas[n] = alphas[n];
			}

			this.colors = subColors;
			this.alphas = subAlphas;
		}
	}
	
	public static ColorPalette2 fromEntries(ColorTable table)
	{
		if (table == null)
			return null;

		com.aspose.drawing.Color[] colors = (com.aspose.drawing.Color[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(Color.class), table.getEntryCount()));
		byte[] alphas = new byte[table.getEntryCount()];

		// The loop bound is the entry count taken as an unsigned 16-bit value.
		for (int n = 0; n < (((table.getEntryCount() & 65535))); n++)
		{
			ColorEntry entry = table.getEntries()[n];
			entry.toColor().CloneTo(colors[n]);
			// The table entry's reserved byte becomes the alpha for that index.
			alphas[n] = entry.getReserved();
		}

		return new ColorPalette2(colors, alphas);
	}

	public static ColorPalette2 fromColors(LogPalette entry)
	{
		if (entry == null)
			return null;

		com.aspose.drawing.Color[] colors = (com.aspose.drawing.Color[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(Color.class), entry.getEntryCount()));
		byte[] alphas = new byte[entry.getEntryCount()];

		for (int n = 0; n < (((entry.getEntryCount() & 65535))); n++)
		{
			com.aspose.drawing.internal.emf.PaletteEntry e = entry.getEntries()[n];
			com.aspose.drawing.Color.fromArgb(e.getRed() & 0xFF, e.getGreen() & 0xFF, e.getBlue() & 0xFF).CloneTo(colors[n]);
		}

		// Logical palette entries supply no alpha here, so every alpha stays zero.
		return new ColorPalette2(colors);
	}

	public final byte[] getAlphas()
	{
		return alphas;
	}

	public final com.aspose.drawing.Color[] getColors()
	{
		return colors;
	}

	public final int getCount()	
	{
		return colors.length;
	}
}
