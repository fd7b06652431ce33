/*
 * Blends rows of pixels with an alpha rule scaled by an opacity, for 8-bit ARGB ints,
 * 16-bit-per-channel longs, or an IntBuffer handled chunk by chunk. The static methods overwrite
 * the first array with the result and only read the background array. As a PixelWriter, the filter
 * keeps a cursor pos into the pixel array of a PixelSource. Each write blends the incoming row,
 * used as background, into that array from pos, passes the array with the source bounds to
 * readInto, and advances pos. resetRows swaps in a new array and rewinds the cursor.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;

import java.nio.IntBuffer;
import java.util.Iterator;

public class AlphaBlendFilter implements PixelWriter, LongFunction {
	private final PixelSource source;
	private int pos = 0;
	private final byte opacity;

	public AlphaBlendFilter(RasterImage source, byte opacity) {
		this.source = new PixelSource(source);
		this.opacity = opacity;
	}

	/**
	 * Blends as many pixels as both arrays hold past their offsets. For example, lengths 10 and 6
	 * with offsets 2 and 0 give n = min(8, 6) = 6. An offset at or past the end throws.
	 */
	public static int blendRow(int[] pixels, int offset, int[] background, int backgroundOffset, byte opacity) {
		if (offset >= pixels.length || backgroundOffset >= background.length) {
			throw new ArgumentOutOfRangeException("backgroundOffset");
		}

		int n = MathUtil.min(pixels.length - offset, background.length - backgroundOffset);
		return blendRowCount(pixels, offset, background, backgroundOffset, n, opacity);
	}
	public static int blendRowCount(int[] pixels, int offset, int[] background, int backgroundOffset, int count, byte opacity) {
		if (offset + count > pixels.length || backgroundOffset + count > background.length) {
			throw new ArgumentOutOfRangeException("backgroundOffset");
		}

		int kbA = 24, kbR = 16, kbG = 8, kbB = 0;
		float kv = 255.0f;
		// Opacity is read unsigned, so 255 gives 1.0 and 128 gives about 0.502.
		float opacityFactor = (float)(opacity & 0xFF) / (float)0xFF;
		int i = backgroundOffset, j = offset;
		for (int k = 0; k < count; k++) {
			int dstPixel = background[i];
			int srcPixel = pixels[j];

			float dstA = (float)(dstPixel >> kbA & 0xFF) / kv;
			int dstR = dstPixel >> kbR & 0xFF;
			int dstG = dstPixel >> kbG & 0xFF;
			int dstB = dstPixel >> kbB & 0xFF;

			float srcA = (float)(srcPixel >> kbA & 0xFF) / kv;
			int srcR = srcPixel >> kbR & 0xFF;
			int srcG = srcPixel >> kbG & 0xFF;
			int srcB = srcPixel >> kbB & 0xFF;

			// The weight a is the background alpha times the opacity, and each channel is
			// a*background + (1-a)*pixel. For an opaque background at opacity 255, a is 1 and the
			// pixel becomes the background. At opacity 0, a is 0 and the pixel keeps its own
			// values.
			float a = opacityFactor * dstA;
			float outA = a + (1.0f - a) * srcA;
			float outR = a * dstR + (1.0f - a) * srcR;
			float outG = a * dstG + (1.0f - a) * srcG;
			float outB = a * dstB + (1.0f - a) * srcB;

			// Alpha is scaled back to 0..255 before rounding, while the color channels are already
			// in that range.
			pixels[j] = (TypeHelper.roundToByte(outA * kv) & 0xFF) << kbA
					| (TypeHelper.roundToByte(outR) & 0xFF) << kbR
					| (TypeHelper.roundToByte(outG) & 0xFF) << kbG
					| (TypeHelper.roundToByte(outB) & 0xFF) << kbB;

			i++;
			j++;
		}

		return count;
	}
	public static int blendBuffer(IntBuffer buffer, int bufferPos, int[] background, int backgroundPos, int count, byte opacity) {
		int bPos = bufferPos;
		int tPos = backgroundPos;
		// Each chunk of count ints from bufferPos is blended against the background at tPos and
		// copied back at bPos. Both cursors advance by the chunk length, so buffer and background
		// stay aligned.
		Iterator iterator = BufferUtils.chunkIntBuffer(buffer, bufferPos, count).iterator();
		try {
			while (iterator.hasNext()) {
				int[] row = (int[]) iterator.next();
				blendRowCount(row, 0, background, tPos, row.length, opacity);
				BufferUtils.copyToIntBuffer(row, 0L, buffer, bPos, row.length);
				bPos += row.length;
				tPos += row.length;
			}
		} finally {
			// The iterator is disposed even when a blend throws, for example when the background
			// is too short for a chunk.
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		return count;
	}

	public static int blendRow16(long[] pixels, int offset, long[] background, int backgroundOffset, int count, int opacity) {
		if (offset + count > pixels.length || backgroundOffset + count > background.length) {
			throw new ArgumentOutOfRangeException("backgroundOffset");
		}

		int kbA = 48, kbR = 32, kbG = 16, kbB = 0;
		double kv = 65535.0;
		// Opacity and the background alpha are both taken as fractions of 65535, so the weight a
		// follows the same rule as the 8-bit path.
		double opacityFactor = (double)(opacity & 0xFFFF) / kv;
		int i = backgroundOffset, j = offset;
		for (int k = 0; k < count; k++) {
			long dstPixel = background[i];
			long srcPixel = pixels[j];

			int dstA = (int)(dstPixel >> kbA) & 0xFFFF;
			int dstR = (int)(dstPixel >> kbR) & 0xFFFF;
			int dstG = (int)(dstPixel >> kbG) & 0xFFFF;
			int dstB = (int)(dstPixel) & 0xFFFF;

			int srcA = (int)(srcPixel >> kbA) & 0xFFFF;
			int srcR = (int)(srcPixel >> kbR) & 0xFFFF;
			int srcG = (int)(srcPixel >> kbG) & 0xFFFF;
			int srcB = (int)(srcPixel) & 0xFFFF;

			double a = opacityFactor * (double)dstA / kv;
			double outA = a + (1.0f - a) * (double)srcA / kv;
			double outR = a * (double)dstR + (1.0f - a) * (double)srcR;
			double outG = a * (double)dstG + (1.0f - a) * (double)srcG;
			double outB = a * (double)dstB + (1.0f - a) * (double)srcB;

			pixels[j] = (((long)(TypeHelper.roundToUnsignedShort(outA * kv)) & 0xFFFF) << kbA)
					| (((long)(TypeHelper.roundToUnsignedShort(outR)) & 0xFFFF) << kbR)
					| (((long)(TypeHelper.roundToUnsignedShort(outG)) & 0xFFFF) << kbG)
					| ((TypeHelper.roundToUnsignedShort(outB)) & 0xFFFF);

			i++;
			j++;
		}

		return count;
	}

	@Override
	public final long transform(long size) {
		// Multiplies the size by 4, so 10 becomes 40.
		return size * 4L;
	}

	@Override
	public void write(RectangleInt rect, int[] pixels, IntPoint pitch, IntPoint size)
	{
		writeRows(rect, pixels, pitch, size);
	}

	public final void writeRows(RectangleInt rect, int[] pixels, IntPoint pitch, IntPoint size) {
		PixelSource src = source;
		int[] actualPixels = src.getPixels();
		// Does nothing when no pixels are set or the cursor has passed their end, so writes after
		// the array is used up are ignored.
		if (actualPixels == null || pos >= actualPixels.length) {
			return;
		}

		// px is the count actually blended, which is capped by the shorter remaining length, and
		// pos advances by exactly that amount.
		int px = blendRow(actualPixels, pos, pixels, 0, opacity);
		src.getSource().readInto(src.getBounds(), actualPixels);
		pos += px;
	}

	/**
	 * Replaces the pixel array and bounds and restarts blending from index 0.
	 */
	public final void resetRows(int[] source, RectangleInt rect) {
		this.source.setPixels(source, rect);
		this.pos = 0;
	}
}
