/*
 * Packs and unpacks 32-bit ARGB ints, with alpha in bits 24 to 31 and then red, green and blue. It
 * also converts them to ArgbColor arrays and to 64-bit colors with 16 bits per channel. expandArgb
 * and packLongs widen each channel, and compressArgb narrows it back. fromArgb checks ranges
 * before calling combineChannels, which checks nothing.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.TypeHelper;

public final class ColorUtils
{
	public static final int ZERO_VALUE = 0;
	public static final int ALPHA_SHIFT = 24;
	public static final int RED_SHIFT = 16;
	public static final int GREEN_SHIFT = 8;
	public static final int BLUE_SHIFT = 0;

	public static final int WHITE_ARGB = 0xFFFFFFFF;
	public static final int BLACK_ARGB = 0xFF000000;

	private ColorUtils()
	{
	}

	public static int white()
	{
		return WHITE_ARGB;
	}

	public static int black()
	{
		return BLACK_ARGB;
	}

	public static com.aspose.drawing.internal.imaging2.ArgbColor[] toColorArray(int[] argbArray)
	{
		if (argbArray == null)
		{
			return null;
		}

		final com.aspose.drawing.internal.imaging2.ArgbColor[] result = new com.aspose.drawing.internal.imaging2.ArgbColor[argbArray.length];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = com.aspose.drawing.internal.imaging2.ArgbColor.fromArgb(argbArray[i]);
		}

		return result;
	}

	public static int[] toArgbArray(com.aspose.drawing.internal.imaging2.ArgbColor[] colors)
	{
		if (colors == null)
		{
			return null;
		}

		final int[] result = new int[colors.length];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = colors[i].toArgb();
		}

		return result;
	}

	/**
	 * Each channel byte is copied into both halves of its 16-bit field, from alpha in the top bits
	 * down to blue, so 0x80 becomes 0x8080 and 0xFF becomes 0xFFFF.
	 */
	public static long expandArgb(int data)
	{
		int a = (data >> ALPHA_SHIFT) & 0xFF;
		int r = (data >> RED_SHIFT) & 0xFF;
		int g = (data >> GREEN_SHIFT) & 0xFF;
		int b = data & 0xFF;

		return ((((long) a) << 8 | (long) a) << 48) | ((((long) r) << 8 | (long) r) << 32)
			| ((((long) g) << 8 | (long) g) << 16) | ((((long) b) << 8 | (long) b));
	}

	/**
	 * Applies the same widening as expandArgb to each element. A null array throws
	 * NullPointerException at data.length instead of returning null like the array converters
	 * above.
	 */
	public static long[] packLongs(int[] data)
	{
		long[] packed = new long[data.length];
		for (int i = 0; i < data.length; i++)
		{
			int a = data[i] >> ColorUtils.ALPHA_SHIFT & 0xFF;
			int r = data[i] >> ColorUtils.RED_SHIFT & 0xFF;
			int g = data[i] >> ColorUtils.GREEN_SHIFT & 0xFF;
			int b = data[i] & 0xFF;
			packed[i] = (((long) (a << 8 | a)) << 48) | (((long) (r << 8 | r)) << 32)
				| (((long) (g << 8 | g)) << 16) | (((long) (b << 8 | b)));
		}
		return packed;
	}

	public static int compressArgb(long data)
	{
		final byte[] bytes = new byte[8];
		bytes[6] = (byte) (data >> 56 & 0xFF);
		bytes[7] = (byte) (data >> 48 & 0xFF);
		bytes[0] = (byte) (data >> 40 & 0xFF);
		bytes[1] = (byte) (data >> 32 & 0xFF);
		bytes[2] = (byte) (data >> 24 & 0xFF);
		bytes[3] = (byte) (data >> 16 & 0xFF);
		bytes[4] = (byte) (data >> 8 & 0xFF);
		bytes[5] = (byte) (data & 0xFF);

		// Each 16-bit field is scaled by shift, rounded half up and masked to 8 bits. 0xFFFF gives
		// 65535*0.003891+0.5=255.50, floor 255, and 0x8080 gives 128.50, floor 128, so both undo
		// expandArgb.
		final double shift = 0.003891;

		// calculate new values
		int a = TypeHelper.toInt(Math.floor(shift * ((bytes[6] & 0xFF) << 8 | (bytes[7] & 0xFF)) + 0.5)) & 0xFF;
		int r = TypeHelper.toInt(Math.floor(shift * ((bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF)) + 0.5)) & 0xFF;
		int g = TypeHelper.toInt(Math.floor(shift * ((bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF)) + 0.5)) & 0xFF;
		int b = TypeHelper.toInt(Math.floor(shift * ((bytes[4] & 0xFF) << 8 | (bytes[5] & 0xFF)) + 0.5)) & 0xFF;

		// set new color
		return a << 24 | r << 16 | g << 8 | b;
	}

	public static int fromRgb(int red, int green, int blue)
	{
		return fromArgb(0xFF, red, green, blue);
	}

	/**
	 * Channels are checked in the order alpha, red, green, blue, so the exception names the first
	 * one outside 0 to 255.
	 */
	public static int fromArgb(int alpha, int red, int green, int blue)
	{
		checkChannel(alpha, "alpha");
		checkChannel(red, "red");
		checkChannel(green, "green");
		checkChannel(blue, "blue");
		return combineChannels(alpha, red, green, blue);
	}

	/**
	 * Only alpha is checked. The mask drops whatever top byte rgb carries.
	 */
	public static int withAlpha(int alpha, int rgb)
	{
		checkChannel(alpha, "alpha");
		return alpha << 24 | rgb & 0x00ffffff;
	}

	/**
	 * Nothing is range-checked here. A value above 255 spills into the next field: red 0x100 sets
	 * bit 24, the lowest alpha bit.
	 */
	public static int combineChannels(int alpha, int red, int green, int blue)
	{
		return (alpha << 24) | (red << 16) | (green << 8) | (blue << 0);
	}

	private static void checkChannel(int value, String channelName)
	{
		if (value < 0 || value > 0xff)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException(channelName);
		}
	}

	/**
	 * Returns Alpha channel.
	 *
	 * @param argb 32 bit color value.
	 * @return Alpha channel.
	 */
	public static int getAlpha(int argb)
	{
		// This uses >>> while the getters below use >>, but masking with 0xFF gives the same
		// result either way. For example, getRed(0x80FF0000) shifts to 0xFFFF80FF and masks to
		// 0xFF.
		return argb >>> 24 & 0xFF;
	}

	/**
	 * Returns Red color channel.
	 *
	 * @param argb 32 bit color value.
	 * @return Red color channel.
	 */
	public static int getRed(int argb)
	{
		return argb >> 16 & 0xFF;
	}

	/**
	 * Returns Green color channel.
	 *
	 * @param argb 32 bit color value.
	 * @return Green color channel.
	 */
	public static int getGreen(int argb)
	{
		return argb >> 8 & 0xFF;
	}

	/**
	 * Returns Blue color channel.
	 *
	 * @param argb 32 bit color value.
	 * @return Blue color channel.
	 */
	public static int getBlue(int argb)
	{
		return argb & 0xFF;
	}
}
