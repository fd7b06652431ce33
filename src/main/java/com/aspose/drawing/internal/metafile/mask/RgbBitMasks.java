package com.aspose.drawing.internal.metafile.mask;

public final class RgbBitMasks
{
	/**
	 * Masks for a 16-bit pixel with 5 bits per channel; bit 15 falls in no mask.
	 */
	public static final int redMask   = 0b0111110000000000;
	public static final int greenMask = 0b0000001111100000;
	public static final int blueMask  = 0b0000000000011111;

	// 255 / 31: scales a 5-bit channel value to the 8-bit range
	public static final double channelScale = 8.225806451612904;
}
