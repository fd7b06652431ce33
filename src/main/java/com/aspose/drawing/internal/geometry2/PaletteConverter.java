/*
 * Converts between the public ColorPalette and the internal SegmentBuffer in both directions.
 * Entries are copied one to one, and flag bits 1, 2 and 4 are carried into the buffer's count
 * field and back. Null input yields null.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Color;
import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.internal.raster2.Color32;
import com.aspose.drawing.internal.raster2.SegmentBuffer;

public final class PaletteConverter
{
	public static SegmentBuffer toSegmentBuffer(ColorPalette palette)
	{
		if (palette == null)
			return null;
		Color[] entries = palette.getEntries();
		SegmentBuffer sb = new SegmentBuffer();
		sb.setSegments(new Color32[entries.length]);
		Color32[] segments = sb.getSegments();
		for (int i = 0; i < entries.length; i++)
		{
			Color color = entries[i];
			// Each channel is cast to a byte, which keeps its low 8 bits.
			segments[i] = new Color32((byte)color.getA(), (byte)color.getR(), (byte)color.getG(), (byte)color.getB());
		}
		// Only bits 1, 2 and 4 are carried, and they are ORed onto the existing count.
		if ((palette.getFlags() & 1) == 1)
			sb.setCount(sb.getCount() | 1);
		if ((palette.getFlags() & 2) == 2)
			sb.setCount(sb.getCount() | 2);
		if ((palette.getFlags() & 4) == 4)
			sb.setCount(sb.getCount() | 4);
		return sb;
	}

	public static ColorPalette toColorPalette(SegmentBuffer sb)
	{
		if (sb == null)
			return null;
		Color32[] segments = sb.getSegments();
		// A buffer without a segment array yields null rather than an empty palette.
		if (segments == null)
			return null;
		ColorPalette palette = new ColorPalette(segments.length);
		for (int i = 0; i < segments.length; i++)
		{
			// Each entry is rebuilt from its packed ARGB value.
			palette.setEntries(i, Color.fromArgb(segments[i].toArgb()));
		}
		if ((sb.getCount() & 1) == 1)
			palette.setFlags(palette.getFlags() | 1);
		if ((sb.getCount() & 2) == 2)
			palette.setFlags(palette.getFlags() | 2);
		if ((sb.getCount() & 4) == 4)
			palette.setFlags(palette.getFlags() | 4);
		return palette;
	}
}
