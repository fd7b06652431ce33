/*
 * Runs the same solid-color flattening on 64-bit pixels, where alpha, red, green and blue each
 * take 16 bits from the top down, then passes the blocks on. The inner writer gets them as one
 * batch when it is a BlockRenderer; otherwise they go through RowWriter.writeRows with this
 * object.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.util.RowWriter;

public class AlphaBlend64 extends AlphaBlend32 implements BlockRenderer {

	public AlphaBlend64(int argb, PixelWriter writer) {
		super(argb, writer);
	}

	@Override
	public final void renderBlocks(RectangleInt bounds, long[] blocks, IntPoint srcOrigin, IntPoint dstOrigin) {
		int i;

		long mask = 0xFFFFL;
		// These alpha bits are set on every rewritten pixel, marking it fully opaque.
		long maskZero = (mask << 48);
		// The 8-bit color channels are scaled to 16 bits, 255 becoming 0xFFFF.
		long red16 = (red & 0xff) * 257L;
		long green16 = (green & 0xff) * 257L;
		long blue16 = (blue & 0xff) * 257L;
		if (opacity != 0 && (alpha & 0xff) != 0)
			for (i = 0; i < blocks.length; i++) {
				long pix = blocks[i];
				long a = (pix >> 48) & mask;
				// An alpha of 0xFFFF means the pixel is already opaque, so it is kept as is.
				if (a == mask)
					continue;
				long r1 = (pix >> 32) & mask;
				long g1 = (pix >> 16) & mask;
				long b1 = (pix) & mask;
				long r2;
				long g2;
				long b2;
				if (a == 0) {
					r2 = red16;
					g2 = green16;
					b2 = blue16;
				} else {
					// Example: alpha 0x8000 and red 0xFFFF over a stored red of 0 give
					// 65535*32768/65535 = 32768, about half intensity.
					r2 = (r1 * a / mask) + (red16 * (mask - a) / mask);
					g2 = (g1 * a / mask) + (green16 * (mask - a) / mask);
					b2 = (b1 * a / mask) + (blue16 * (mask - a) / mask);
				}
				blocks[i] = (maskZero | (r2 << 32) | (g2 << 16) | b2);
			}
		// passthrough dispatch : if inner writer supports blocks - pass batch action
		// elsewhere - trigger serial evaluation
		if (TypeHelper.isInstance(getInner(), BlockRenderer.class)) {
			((BlockRenderer) getInner()).renderBlocks(bounds, blocks, srcOrigin, dstOrigin);
		} else
			// trigger row composition by hand
			RowWriter.writeRows(this, bounds, blocks, srcOrigin, dstOrigin);
	}
}
