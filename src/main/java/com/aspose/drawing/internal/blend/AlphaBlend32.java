/*
 * Flattens translucent 32-bit ARGB pixels onto a fixed solid color, then forwards them to a
 * wrapped PixelWriter. write and writeRows rewrite the caller's array in place. Each pixel that
 * isn't fully opaque gets its RGB mixed with the stored color, weighted by the pixel's own alpha,
 * and comes out with alpha 0xFF. When the stored color is 0 or its alpha byte is 0, pixels reach
 * the inner writer unchanged. transform returns the inner writer's transform result, or 0 when the
 * inner writer is not a LongFunction.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.LongFunction;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Composites incoming pixels over a solid ARGB color before passing them on to the inner writer.
 */
public class AlphaBlend32 implements PixelWriter, LongFunction {

	private final PixelWriter inner;

	public AlphaBlend32(int argb, PixelWriter writer) {
		super();
		this.opacity = argb;
		this.alpha = (byte) (opacity >> 24);
		this.red = (byte) (opacity >> 16);
		this.green = (byte) (opacity >> 8);
		this.blue = (byte) (opacity);
		this.inner = writer;
	}

	public final PixelWriter getInner() {
		return inner;
	}

	final int opacity;
	final byte alpha;
	/**
	 * The channels are cast through byte, so values above 127 are stored negative; every use masks
	 * them with 0xff.
	 */
	final int red;
	final int green;
	final int blue;

	@Override
	public void write(RectangleInt bounds, int[] pixels, IntPoint srcOffset, IntPoint trgOffset)
	{
		writeRows(bounds, pixels, srcOffset, trgOffset);
	}

	public final void writeRows(RectangleInt bounds, int[] pixels, IntPoint srcOffset, IntPoint trgOffset) {
		// The stored alpha only decides whether the loop runs; it never weights the mix.
		if (opacity != 0 && (alpha & 0xff) != 0)
			for (int i = 0; i < pixels.length; i++) {
				int pix = pixels[i];
				int a = ((pix) >> 24) & 0xff;
				if (a == 255)
					continue;
				int r1 = (pix >> 16) & 0xff;
				int g1 = (pix >> 8) & 0xff;
				int b1 = (pix) & 0xff;
				int r2, g2, b2;
				if ((a & 0xff) == 0) {
					r2 = red & 0xff;
					g2 = green & 0xff;
					b2 = blue & 0xff;
				} else {
					// Example: a pixel with alpha 128 and red 200 over a stored red of 0 gives
					// 200*128/255 = 100 plus 0*127/255 = 0, so red 100.
					r2 = (((r1 & 0xff) * (a & 0xff)) / 0xFF + ((red & 0xff) * (0xFF - (a & 0xff)) / 0xFF)) & 0xFF;
					g2 = (((g1 & 0xff) * (a & 0xff)) / 0xFF + ((green & 0xff) * (0xFF - (a & 0xff)) / 0xFF)) & 0xFF;
					b2 = (((b1 & 0xff) * (a & 0xff)) / 0xFF + ((blue & 0xff) * (0xFF - (a & 0xff)) / 0xFF)) & 0xFF;
				}
				pixels[i] = (0xFF << 24) | (r2 << 16) | (g2 << 8) | b2;
			}
		// write forward to inner stream
		inner.write(bounds, pixels, srcOffset, trgOffset);
	}

	@Override
	public final long transform(long pixel) {
		// delegates to the inner writer when it is a LongFunction, otherwise 0
		final long pos = 0;
		final LongFunction inner = TypeHelper.tryCast(this.inner, LongFunction.class);
		if (inner != null)
			return pos + inner.transform(pixel);
		return pos;
	}

}
