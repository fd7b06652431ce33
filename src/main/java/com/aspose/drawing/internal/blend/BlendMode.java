package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Base for per-channel blend modes. Subclasses supply blendChannel and may override blendPixel for
 * modes that work on the whole color.
 */
public abstract class BlendMode {

	private final long id;

	public BlendMode(long id) {
		// code of the blend mode, see BlendModes
		this.id = id;
	}

	public long getId() {
		return id;
	}

	/**
	 * Evaluates a channel of foreground and background. Background is l-val and foreground is r-val
	 * 
	 * @param backdrop - Backdrop value
	 * @param foreground - Foreground value
	 * @param foregroundOpacity - opacity between backdrop and blend
	 * @param backdropAlpha - alpha of the backdrop pixel
	 * @param foregroundAlpha - alpha of the foreground pixel
	 * @return blended channel value
	 */
	public abstract byte blendChannel(byte backdrop, byte foreground, byte foregroundOpacity, byte backdropAlpha, byte foregroundAlpha);

	/**
	 * Blends an ARGB foreground pixel over an ARGB backdrop pixel.
	 * 
	 * @param backdropBase backdrop ARGB color
	 * @param foregroundBase foreground ARGB color
	 * @param foregroundAlpha opacity applied to the foreground
	 * @return resulting ARGB color
	 */
	public int blendPixel(int backdropBase, int foregroundBase, byte foregroundAlpha) {
		// The unsigned shift isolates the alpha byte; every byte is read back later with & 0xff.
		byte planeAlpha = (byte) (backdropBase >>> 24);
		byte red = (byte) ((backdropBase >> 16) & 0xff);
		byte green = (byte) ((backdropBase >> 8) & 0xff);
		byte blue = (byte) (backdropBase & 0xff);
		byte fgAlpha = (byte) (foregroundBase >>> 24);
		byte fgRed = (byte) (foregroundBase >> 16);
		byte fgGreen = (byte) (foregroundBase >> 8);
		byte fgBlue = (byte) (foregroundBase & 0xff);
		byte a, r, g, b;
		// a fully transparent backdrop just takes the foreground, its alpha scaled by the opacity
		if ((planeAlpha & 0xff) > 0) {
			// Alpha is combined separately, and each color channel receives both pixel alphas and
			// the opacity.
			a = blendAlpha((planeAlpha & 0xff), (fgAlpha & 0xff), (foregroundAlpha & 0xff));
			r = blendChannel(red, fgRed, foregroundAlpha, planeAlpha, fgAlpha);
			g = blendChannel(green, fgGreen, foregroundAlpha, planeAlpha, fgAlpha);
			b = blendChannel(blue, fgBlue, foregroundAlpha, planeAlpha, fgAlpha);
		} else {
			a = TypeHelper.castToByte((fgAlpha & 0xff) * (foregroundAlpha & 0xff) / 255.0);
			r = fgRed;
			g = fgGreen;
			b = fgBlue;
		}
		return ((a & 0xff) << 24) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
	}

	protected final byte blendWithAlpha(int backdrop, int foreground, int backdropAlpha, int foregroundAlpha, int foregroundOpacity) {
		// n is the effective foreground coverage and f the backdrop's, and the result is divided
		// by their union. E.g. fg 200, bg 100, alphas 255, opacity 128 gives about 150. Through
		// blendPixel the backdrop alpha is above 0, so fga is never 0.
		double n = (foregroundAlpha / 255.0) * (foregroundOpacity / 255.0);
		double f = (backdropAlpha / 255.0);
		double fga = n + (f * (1 - n));
		return TypeHelper.castToByte(MathUtil.round((foreground * n + backdrop * f * (1 - n)) / fga));
	}

	protected static byte interpolate(int background, int foreground, int opacity) {
		// Fixed-point lerp by opacity/256. E.g. bg 100, fg 200, opacity 128 gives (25600 + 12800)
		// >> 8 = 150; opacity 255 gives 199, just short of fg.
		return (byte) ((background << 8) + ((foreground - background) * opacity) >> 8);
	}

	protected static byte blendAlpha(int planeAlpha, int f, int opacity) {
		// Backdrop alpha plus foreground alpha over the uncovered part, capped at 255. E.g. 128 +
		// 255*(127/255)*1 = 255.
		return TypeHelper.castToByte(MathUtil.min(255.0, planeAlpha + (f * (1 - (planeAlpha / 255.0)) * (opacity / 255.0))));
	}
}
