/*
 * Copies color maps one by one, rebuilding each old and new color from its ARGB value so only the
 * four channels carry over.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.Color;

public final class ColorMapCopier
{
	private ColorMapCopier()
	{
	}

	public static com.aspose.drawing.imaging.ColorMap copyColorMap(final com.aspose.drawing.imaging.ColorMap source)
	{
		com.aspose.drawing.imaging.ColorMap map = null;
		// A null map gives null rather than an empty map.
		if (source != null)
		{
			map = new com.aspose.drawing.imaging.ColorMap();
			map.setOldColor(Color.fromArgb(source.getOldColor().toArgb()));
			map.setNewColor(Color.fromArgb(source.getNewColor().toArgb()));
		}
		return map;
	}

	public static com.aspose.drawing.imaging.ColorMap[] copyColorMaps(final com.aspose.drawing.imaging.ColorMap[] source)
	{
		com.aspose.drawing.imaging.ColorMap[] maps = null;
		if (source != null)
		{
			// The result keeps the source's length and order. A null array gives null, and each
			// element must be non-null since its colors are read directly.
			maps = new com.aspose.drawing.imaging.ColorMap[source.length];
			for (int i = 0; i < maps.length; i++)
			{
				com.aspose.drawing.imaging.ColorMap original = source[i];
				com.aspose.drawing.imaging.ColorMap map = new com.aspose.drawing.imaging.ColorMap();
				map.setOldColor(Color.fromArgb(original.getOldColor().toArgb()));
				map.setNewColor(Color.fromArgb(original.getNewColor().toArgb()));
				maps[i] = map;
			}
		}
		return maps;
	}
}
