/*
 * Dispatches alpha-blend records to subclasses and provides the per-pixel blend they use.
 * invokeSafely casts the record to AlphaBlendRecord for playRecord, and blendColors combines one
 * source and one destination ARGB value under the record's BlendFunction.
 */
package com.aspose.drawing.internal.bitmapplayers;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.AlphaBlendRecord;
import com.aspose.drawing.internal.metafile.BlendFunction;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.BitmapPainter;

public abstract class BlendRecordPlayer extends BitmapPainter
{
	@Override
	public void invokeSafely(MetaRecord theRecord, MetafileContext state)
	{
		final MetaRecord record = theRecord;

		playRecord((AlphaBlendRecord)(record), state);
	}

	protected abstract void playRecord(AlphaBlendRecord info, MetafileContext state);

	// Blends the source ARGB pixel over the destination pixel; alpha format 0 uses the constant alpha only.
	protected final long blendColors(long src, long dest, BlendFunction function, boolean src_has_alpha)
	{
		// Channels are held as signed bytes and masked with 0xFF at each use, so stored values
		// above 127 are read back as 128 to 255.
		byte a1 = (byte)(((src) & 0xffffffffL) >> 24);
		byte a2 = (byte)(((dest) & 0xffffffffL) >> 24);
		byte r1 = (byte)(((src) & 0xffffffffL) >> 16);
		byte r2 = (byte)(((dest) & 0xffffffffL) >> 16);
		byte g1 = (byte)(((src) & 0xffffffffL) >> 8);
		byte g2 = (byte)(((dest) & 0xffffffffL) >> 8);
		byte b1 = (byte)(((src) & 0xffffffffL) >> 0);
		byte b2 = (byte)(((dest) & 0xffffffffL) >> 0);
		// Maps the constant alpha byte to 0..1. A value of 255 gives 1, and a value of 0 gives 0,
		// which leaves the destination colour channels unchanged in both branches.
		float BlendConst = (function.getSrcConstantAlpha() & 0xFF) / 255f;
		if (function.getAlphaFormat() == 0)
		{
			// Plain linear mix per channel. With constant alpha 128, BlendConst is about 0.502, so
			// r1 = 200 over r2 = 100 gives 200 * 0.502 + 100 * 0.498, about 150.
			int R = TypeHelper.toInt32((((r1) & 0xFF) * BlendConst) + (((r2) & 0xFF) * (1 - BlendConst)));
			int G = TypeHelper.toInt32((((g1) & 0xFF) * BlendConst) + (((g2) & 0xFF) * (1 - BlendConst)));
			int B = TypeHelper.toInt32((((b1) & 0xFF) * BlendConst) + (((b2) & 0xFF) * (1 - BlendConst)));
			if (src_has_alpha)
			{
				return (((((((long)(TypeHelper.toByte((((a1) & 0xFF) * BlendConst) + (((a2) & 0xFF) * (1 - BlendConst)))) & 0xFF) << 24) | (((long)(R)) << 16) | (((long)(G)) << 8) | ((B))) & 0xffffffffL)));
			}
			else
			{
				// Without source alpha the result is forced opaque, whatever the destination alpha
				// was.
				return (((((0xFF000000L | ((long)(R)) << 16 | ((long)(G)) << 8 | ((B)))) & 0xffffffffL)));
			}
		}
		// Other formats treat the source as premultiplied. The destination is weighted by one
		// minus the source pixel's alpha scaled by the constant alpha, so an a1 of 255 with a
		// constant alpha of 255 drops the destination entirely.
		float S_R = ((r1) & 0xFF) * BlendConst;
		float S_G = ((g1) & 0xFF) * BlendConst;
		float S_B = ((b1) & 0xFF) * BlendConst;
		int R_2 = TypeHelper.toInt32(S_R + (1f - ((a1) & 0xFF) * BlendConst / 255f) * ((r2) & 0xFF));
		int G_2 = TypeHelper.toInt32(S_G + (1f - ((a1) & 0xFF) * BlendConst / 255f) * ((g2) & 0xFF));
		int B_2 = TypeHelper.toInt32(S_B + (1f - ((a1) & 0xFF) * BlendConst / 255f) * ((b2) & 0xFF));
		if (src_has_alpha)
		{
			// S_A is converted to a whole number before use, so the alpha mix below works on an
			// integral scaled source alpha.
			float S_A = TypeHelper.toInt32(((a1) & 0xFF) * BlendConst);
			return (((((((long)(TypeHelper.toByte(S_A + (1f - S_A / 255f) * ((a2) & 0xFF))) & 0xFF) << 24) | (((long)(R_2)) << 16) | (((long)(G_2)) << 8) | ((B_2))) & 0xffffffffL)));
		}
		else
		{
			return (((((0xFF000000L | ((long)(R_2)) << 16 | ((long)(G_2)) << 8 | ((B_2)))) & 0xffffffffL)));
		}
	}
}
