/*
 * Converts between the internal ARGB color type and drawing colors, and packs, unpacks and
 * range-checks 32-bit ARGB integers.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.Color;

public final class ColorConverter
{
	private ColorConverter()
	{
	}

	public static Color toColor(com.aspose.drawing.internal.imaging2.ArgbColor color)
	{
		// Tests run in order: a known color wins over a name, a name over emptiness, and only a
		// plain color falls through to its packed ARGB value.
		return color.isKnownColor()
			? Color.fromKnownColor(color.getKnownColorId())
			: color.hasName()
				? Color.fromName(color.getName())
				: color.isEmpty()
					? Color.getEmpty()
					: Color.fromArgb(color.toArgb());
	}

	public static int[] toArgbs(com.aspose.drawing.internal.imaging2.ArgbColor[] colors)
	{
		if (colors == null)
		{
			return null;
		}

		int[] result = new int[colors.length];
		for (int i = 0; i < result.length; ++i)
		{
			result[i] = colors[i].toArgb();
		}
		return result;
	}

	public static int fromArgbComponents(int alpha, int red, int green, int blue)
	{
		checkComponent(alpha, "alpha");
		checkComponent(red, "red");
		checkComponent(green, "green");
		checkComponent(blue, "blue");
		// Each channel fills one byte. For example, 255, 255, 0, 0 gives 0xFFFF0000, a negative
		// int because alpha fills the sign bit.
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	public static void splitArgb(int argb, int[] channels)
	{
		// channels needs at least four slots; 0x80FF0000 splits into 128, 255, 0, 0.
		channels[0] = (argb >>> 24) & 0xFF;		// A
		channels[1] = (argb >> 16) & 0xFF;		// R
		channels[2] = (argb >> 8) & 0xFF;		// G
		channels[3] = argb & 0xFF;				// B
	}

	private static void checkComponent(int componentValue, String componentName)
	{
		if (componentValue < 0 || componentValue > 255)
			throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException("name: " + componentName + ", value: " + componentValue);
	}

	public static Color[] toColors(com.aspose.drawing.internal.imaging2.ArgbColor[] colors)
	{
		// Unlike toArgbs, this method has no null check, so a null array fails at colors.length.
		final Color[] result = new Color[colors.length];
		int i = 0;
		for (com.aspose.drawing.internal.imaging2.ArgbColor c : colors)
		{
			result[i++] = toColor(c);
		}
		return result;
	}
}
