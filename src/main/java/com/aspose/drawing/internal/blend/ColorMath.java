/*
 * Color math for blend modes. Luminance is the 0.3/0.59/0.11 weighted sum of the channels, and
 * chroma is the highest channel minus the lowest. withSaturation and withLuminosity rebuild a
 * color with a given saturation or luminosity. fromChannels pulls channels that fall out of range
 * back toward the luminance.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.uri.FactorRange;
import com.aspose.drawing.internal.uri.MathUtil;

public final class ColorMath {
	private ColorMath() {
	}
	public static float luminance(int r, int g, int b) {
		return 0.3f * r + 0.59f * g + .11f * b;
	}
	public static float luminanceOf(int argb) {
		return luminance(
				argb >> 16 & 255,
				argb >> 8 & 255,
				argb & 255);
	}
	/**
	 * Example: channels (200, 50, 100) give a chroma of 200 - 50 = 150. The result always fits
	 * 0..255.
	 */
	public static byte chroma(byte r, byte g, byte b) {
		return (byte)(
				MathUtil.max(MathUtil.max(r & 255, g & 255), b & 255) -
						MathUtil.min(MathUtil.min(r & 255, g & 255), b & 255)
		);
	}
	public static byte chromaOf(int argb) {
		return chroma(
				(byte)(argb >> 16 & 255),
				(byte)(argb >> 8 & 255),
				(byte)(argb & 255));
	}

	/**
	 * Keeps alpha and the order of the channels. The lowest channel becomes 0, the highest becomes
	 * sat, and the middle is scaled in proportion. Example: (200, 50, 100) with sat 90 sorts to
	 * 50, 100, 200, so the middle is (100-50)*90/150 = 30, giving (90, 0, 30).
	 */
	public static int withSaturation(int argb, /*[0..255]*/byte sat) {
		int result = argb & 0xFF000000;
		byte[] vals = new byte[]{(byte)(argb >> 16 & 255), (byte)(argb >> 8 & 255), (byte)(argb & 255)};
		byte[][] ord = {{0, vals[0]}, {1, vals[1]}, {2, vals[2]}};

		// sort the channels by value, ascending
		for(int i = 0; i < ord.length; i++) {
			byte iMin = ord[i][1];
			int iMinIdx = i;
			for(int j = i + 1; j < ord.length; j++) {
				if(((int)ord[j][1] & 0xFF) < ((int)iMin & 0xFF)) {
					iMin = ord[j][1];
					iMinIdx = j;
				}
			}

			byte[] aux = ord[iMinIdx];
			ord[iMinIdx] = ord[i];
			ord[i] = aux;
		}

		if(((int)ord[2][1] & 0xFF) > ((int)ord[0][1] & 0xFF)) {
			ord[1][1] = FactorRange.clampToByte((((int)ord[1][1] & 0xFF) - ((int)ord[0][1] & 0xFF)) * ((int)sat & 0xFF) / (((int)ord[2][1] & 0xFF) - ((int)ord[0][1] & 0xFF)));
			ord[2][1] = sat;
		}
		else {
			// When all channels are equal there is no spread, so every channel becomes 0.
			ord[1][1] = ord[2][1] = 0;
		}

		ord[0][1] = 0;
		for(int c = 0; c < 3; c++) {
			// Each sorted value goes back to its original channel position through the index
			// stored with it.
			vals[ord[c][0] & 0xFF] = ord[c][1];
		}

		result |= (int)(vals[0] & 255) << 16;
		result |= (int)(vals[1] & 255) << 8;
		result |= (int)(vals[2] & 255);
		return result;
	}
	public static int withLuminosity(int argb, float lum) {
		// Shifts every channel by the luminance difference, so gray (100, 100, 100) with lum 120
		// becomes (120, 120, 120).
		float dif = lum - ColorMath.luminanceOf(argb);
		return fromChannels(
				FactorRange.roundToInt(Float.valueOf(((float)(argb >> 16 & 255)) + dif)),
				FactorRange.roundToInt(Float.valueOf(((float)(argb >> 8 & 255)) + dif)),
				FactorRange.roundToInt(Float.valueOf(((float)(argb & 255)) + dif)),
				(byte)(argb >> 24 & 255));
	}
	public static int fromChannels(int red, int green, int blue, byte alpha) {
		float lum = luminance(red, green, blue);
		int min = MathUtil.min(MathUtil.min(red, green), blue);
		int max = MathUtil.max(MathUtil.max(red, green), blue);

		// If a channel went negative, the channels are scaled toward the luminance so that the
		// lowest lands near 0. The check at 450 does the same for a channel above 255, and the
		// final clamp catches what rounding leaves over.
		if(min < 0) {
			red = FactorRange.roundToInt(Float.valueOf(lum + (red - lum) * lum / (lum - (float)min)));
			green = FactorRange.roundToInt(Float.valueOf(lum + (green - lum) * lum / (lum - (float)min)));
			blue = FactorRange.roundToInt(Float.valueOf(lum + (blue - lum) * lum / (lum - (float)min)));
		}

		if(max > 255) {
			red = FactorRange.roundToInt(Float.valueOf(lum + (red - lum) * (255.0f - lum) / ((float)max - lum)));
			green = FactorRange.roundToInt(Float.valueOf(lum + (green - lum) * (255.0f - lum) / ((float)max - lum)));
			blue = FactorRange.roundToInt(Float.valueOf(lum + (blue - lum) * (255.0f - lum) / ((float)max - lum)));
		}

		return ((int)alpha & 255) << 24 | MathUtil.max(0, MathUtil.min(255, red)) << 16 |
				MathUtil.max(0, MathUtil.min(255, green)) << 8 | MathUtil.max(0, MathUtil.min(255, blue));
	}
}
