/*
 * Plays text-drawing metafile records onto the Graphics surface held by the context, and serves as
 * the shared base of the text renderers. Each hook casts ctx.getSurface() to Graphics and makes
 * one matching Graphics call. beforeExecute and afterExecute bracket every record by saving the
 * world transform and then restoring it. For one text rendering hint, drawTextString also does a
 * pixel pass over the context's bitmap.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.pathcommands.TextRecordRenderer;
import com.aspose.drawing.internal.operators2.BaseDrawingRecordPlayer;

public abstract class BaseRenderer extends TextRecordRenderer
{
	/**
	 * One RasterOpRenderer is built around this instance in the constructor, and createNode
	 * returns that same object on every call.
	 */
	private final RasterOpRenderer binding;

	@Override
	public BaseDrawingRecordPlayer createNode()
	{
		return binding;
	}

	protected BaseRenderer()
	{
		binding = new RasterOpRenderer(this);
	}

	/**
	 * beforeExecute captures the world transform here and afterExecute puts it back, so a matrix
	 * that applyMatrix multiplies in during one record does not carry over to the next.
	 */
	private Matrix m;

	@Override
	protected void beforeExecute(MetaRecord record, MetafileContext ctx)
	{
		m = ((Graphics) ctx.getSurface()).getTransform();
	}

	@Override
	protected void afterExecute(MetaRecord record, MetafileContext ctx)
	{
		((Graphics) ctx.getSurface()).setTransform(m);
	}

	@Override
	protected void clipToRectangle(Rectangle clip, int combineMode, MetafileContext ctx)
	{
		((Graphics) ctx.getSurface()).setClip(clip, combineMode);
	}

	@Override
	protected PointF measureTextOrigin(PointF pt, String str, Font font, int align, float dx, MetafileContext ctx)
	{
		// Only the low 16 bits of the context's clip flags reach the location helper, together
		// with a fixed scale of 1.0.
		return GraphicsUtils.computeTextLocation(pt, str, font, (Graphics) ctx.getSurface(), (int) (ctx.getClipFlags() & 0xFFFFL), 1.0F);
	}

	@Override
	protected void fillTextBackground(SolidBrush brush, RectangleF rect, MetafileContext ctx)
	{
		((Graphics) ctx.getSurface()).fillRectangle(brush, rect);
	}

	@Override
	protected void applyMatrix(Matrix matrix, MetafileContext ctx)
	{
		((Graphics) ctx.getSurface()).multiplyTransform(matrix);
	}

	@Override
	protected GraphicsState saveGraphicsState(MetafileContext ctx)
	{
		return ((Graphics) ctx.getSurface()).save();
	}

	@Override
	protected void restoreGraphicsState(GraphicsState state, MetafileContext ctx)
	{
		((Graphics) ctx.getSurface()).restore(state);
	}

	@Override
	protected void setFontAlignment(int align, MetafileContext ctx)
	{
		((Graphics) ctx.getSurface()).setTextRenderingHint(align);
	}

	@Override
	protected void setSecondaryAlignment(int align, MetafileContext ctx)
	{
		((Graphics) ctx.getSurface()).setPixelOffsetMode(align);
	}

	@Override
	protected SizeF measureTextSize(String text, Font font, PointF location, StringFormat format, MetafileContext ctx)
	{
		return ((Graphics) ctx.getSurface()).measureString(text, font, location, format);
	}

	@Override
	protected void drawTextString(String text, Font font, Brush brush, RectangleF blockBounds, StringFormat format, byte charset, long flags, MetafileContext ctx)
	{
		Graphics g = (Graphics) ctx.getSurface();

		// For any hint other than 5 the text is drawn once: into the box when the box has area,
		// otherwise at its top-left point.
		if (g.getTextRenderingHint() != 5)
		{
			if (!blockBounds.isEmpty())
			{
				g.drawString(text, font, brush, blockBounds, format);
			}
			else
			{
				g.drawString(text, font, brush, blockBounds.getLocation(), format);
			}
			return;
		}

		SizeF textSize = g.measureString(text, font, blockBounds.getLocation(), format);
		RectangleF textBounds = new RectangleF(blockBounds.getLocation(), textSize);

		// Clip and transform are cleared while the bounds are worked out and restored afterwards,
		// so getBounds measures under an identity transform.
		Region clip = g.getClip();
		g.resetClip();

		Matrix initialTransform = g.getTransform();
		g.setTransform(new Matrix());
		Matrix inversed = initialTransform.deepClone();
		inversed.invert();

		// A new Region is unbounded, so after the intersection it holds only the text box, which
		// the forward transform then maps out of world space.
		Region workRegion = new Region();
		workRegion.transform(inversed);
		workRegion.intersect(textBounds);
		workRegion.transform(initialTransform);
		RectangleF r = workRegion.getBounds(g);

		g.setTransform(initialTransform);
		g.setClip(clip);

		// The box grows by one pixel on the left and top and two on the right and bottom; r at
		// (10,20) sized 30x12 gives x=9, y=19, w=33, h=15.
		int x = TypeHelper.toInt(r.getX()) - 1;
		int y = TypeHelper.toInt(r.getY()) - 1;
		int w = TypeHelper.toInt(r.getWidth()) + 3;
		int h = TypeHelper.toInt(r.getHeight()) + 3;

		long initialBcg = ctx.getBackgroundColor().toArgb() & 0xFFFFFFFFL;
		Bitmap bmp = ctx.getBitmap();

		if (x < 0)
		{
			x = 0;
		}

		if (y < 0)
		{
			y = 0;
		}

		// On a bitmap 40 pixels wide, the example's x+w of 42 cuts w to 31; if x or y lies past
		// the bitmap edge, w or h drops to zero or below and nothing is drawn.
		if (x + w > bmp.getWidth())
		{
			w = bmp.getWidth() - x;
		}

		if (y + h > bmp.getHeight())
		{
			h = bmp.getHeight() - y;
		}

		if (w > 0 && h > 0)
		{
			// remember the pixels under the text, draw it, then put back the changed pixels blended with the background
			BitmapData sourceData = bmp.lockBits(new Rectangle(x, y, w, h), 1, 2498570);
			int stride = sourceData.getStride();

			// Pixels are saved before drawing, w per row in this array, while the bitmap index
			// steps by stride per row and by 4 per pixel.
			int[] sourceVals = new int[w * h];

			for (int tj = 0; tj < h; tj++)
			{
				for (int ti = 0; ti < w; ti++)
				{
					sourceVals[tj * w + ti] = sourceData.getScan0()[tj * stride + ti * 4];
				}
			}

			bmp.unlockBits(sourceData);

			if (!blockBounds.isEmpty())
			{
				g.drawString(text, font, brush, blockBounds, format);
			}
			else
			{
				g.drawString(text, font, brush, blockBounds.getLocation(), format);
			}

			// Only pixels that the draw changed get their saved value back, blended first with the
			// context background color when the saved alpha is below 255.
			BitmapData targetData = bmp.lockBits(new Rectangle(x, y, w, h), 3, 2498570);

			for (int tj = 0; tj < h; tj++)
			{
				for (int ti = 0; ti < w; ti++)
				{
					int targetAt = tj * stride + ti * 4;
					int target = targetData.getScan0()[targetAt];

					if (sourceVals[tj * w + ti] != target)
					{
						int source = sourceVals[tj * w + ti];
						byte alpha = (byte)((source >> 24) & 0xFF);

						if ((alpha & 0xFF) < 0xFF)
						{
							source = (int)GraphicsUtils.blendArgb(source & 0xFFFFFFFFL, initialBcg, alpha);
						}

						targetData.getScan0()[targetAt] = source;
					}
				}
			}

			bmp.unlockBits(targetData);

			// The text is then drawn again over the restored pixels, choosing between box and
			// point in the same way as before.
			if (!blockBounds.isEmpty())
			{
				g.drawString(text, font, brush, blockBounds, format);
			}
			else
			{
				g.drawString(text, font, brush, blockBounds.getLocation(), format);
			}
		}
	}
}
