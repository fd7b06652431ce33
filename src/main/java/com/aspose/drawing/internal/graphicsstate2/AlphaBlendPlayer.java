/*
 * Blends a record's source bitmap into the context's 32-bit ARGB bitmap pixel by pixel, using the
 * record's blend function. The source rectangle is first passed through the source transform. A
 * scale-and-translate matrix m then maps it onto the destination rectangle, and the inverse of m
 * finds the part of the source that lands on the visible bitmap. On each axis the loops walk
 * whichever extent is larger, pairing each pixel on that side with its nearest counterpart through
 * m or its inverse. Pixels outside the transformed clip are skipped, and blending works on a copy
 * of the locked bits.
 */
package com.aspose.drawing.internal.graphicsstate2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.AlphaBlendRecord;
import com.aspose.drawing.internal.metafile.BlendFunction;
import com.aspose.drawing.internal.palette.GraphicsHelper;
import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.bitmapplayers.BlendRecordPlayer;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Plays an alpha blend record by blending the source pixels into the context bitmap.
 */
public class AlphaBlendPlayer extends BlendRecordPlayer
{

	/**
	 * GraphicsContext built around this player; getPlayer hands it out, and its toRectangleF turns
	 * the record's destination rectangle into bitmap coordinates.
	 */
	private final GraphicsContext player = new GraphicsContext(this);

	@Override
	public BaseBitmapRecordPlayer getPlayer()
	{
		return player;
	}

	@Override
	protected void playRecord(AlphaBlendRecord record, MetafileContext context)
	{
		Graphics graphics = (Graphics) context.getSurface();
		record.getBounds().toRectangle();
		// Source Rect from record.
		Rectangle srcRect = new Rectangle(record.getXSrc(), record.getYSrc(), record.getCxSrc(), record.getCySrc());
		Rectangle viewRet = new Rectangle(record.getXDest(), record.getYDest(), record.getCxDest(), record.getCyDest());
		BlendFunction blendFunc = record.getBlendFunction();
		// The source rectangle is replaced by the rounded bounds of its image under the source
		// transform; with a scale of 2, a 10 by 10 rectangle at the origin becomes 20 by 20.
		Matrix xFormSrc = record.getXformSrc().toMatrix();
		Region srcRegion = new Region(srcRect);
		srcRegion.transform(xFormSrc);
		RectangleF xFormedSrcRect = srcRegion.getBounds(graphics);
		Rectangle.round(xFormedSrcRect).CloneTo(srcRect);
		record.getBkColorSrc().toColor();

		// Source pixels as row-major ARGB ints, indexed later as row times the source bitmap width
		// plus column.
		int[] srcData = record.getSourceBitmap().toArgbPixels(context.getPalette());
		Region clip = graphics.getClip();
		// The clip is moved into device space by the current transform and then by the scale
		// matrix, so the visibility test below scales pixel coordinates by that matrix's diagonal.
		clip.transform(graphics.getTransform());
		Matrix scaleMatrix = GraphicsHelper.computeScaleMatrix(clip, graphics);
		clip.transform(scaleMatrix);

		RectangleF destRect = getPlayer().toRectangleF(viewRet, context);
		// Limits the destination to the bitmap; a rectangle at x = -5 with width 20 keeps x 0 to
		// 15.
		RectangleF visibleDestRect = RectangleF.intersect(destRect, new RectangleF(0, 0, context.getBitmap().getWidth(), context.getBitmap().getHeight()));
		BitmapData bmpData = context.getBitmap().lockBits(new Rectangle(0, 0, context.getBitmap().getWidth(), context.getBitmap().getHeight()), ImageLockMode.ReadWrite, PixelFormat.Format32bppArgb);
		int[] destData = bmpData.getScan0();
		int[] destDataCopy = new int[bmpData.getWidth() * bmpData.getHeight()];
		System.arraycopy(destData, 0, destDataCopy, 0, destDataCopy.length);
		// Maps source pixel coordinates to destination ones: 50 source columns over 100
		// destination columns starting at x = 10 give a factor of 2, so source column 5 lands on
		// column 20.
		Matrix m = new Matrix(destRect.getWidth() / srcRect.getWidth(), 0, 0, destRect.getHeight() / srcRect.getHeight(), destRect.getLocation().getX(), destRect.getLocation().getY());
		Matrix invertAndClone = m.deepClone();
		invertAndClone.invert();
		float[] matb = m.getElements();
		float[] matc = invertAndClone.getElements();
		int y;
		int x;
		Region rect = new Region(visibleDestRect);
		// Pulls the visible destination back through the inverse, giving the part of the source
		// that reaches the bitmap.
		rect.transform(invertAndClone);
		RectangleF srcInterRect = rect.getBounds(graphics);
		float destRectY = visibleDestRect.getY();
		float destRectX = visibleDestRect.getX();
		float srcInterRectHeight = srcInterRect.getHeight();
		float srcInterRectWidth = srcInterRect.getWidth();
		float srcInterRectTop = srcInterRect.getTop();
		float srcInterRectBottom = srcInterRect.getBottom();
		float srcInterRectLeft = srcInterRect.getLeft();
		float srcInterRectRight = srcInterRect.getRight();
		float destRectHeight = visibleDestRect.getHeight();
		float dstRectWidth = visibleDestRect.getWidth();
		float destRectRight = visibleDestRect.getRight();
		float destRectBottom = visibleDestRect.getBottom();
		int dstHeight = context.getBitmap().getHeight();
		int dstWidth = context.getBitmap().getWidth();
		int srcWidth = record.getSourceBitmap().getWidth();
		int p1;
		int p2;
		// When the destination is taller, each destination row is mapped back to a source row, so
		// 10 source rows over 30 destination rows take 30 iterations; otherwise source rows are
		// walked and mapped forward.
		for (y = 0; y < MathUtil.max(destRectHeight, srcInterRectHeight); ++y)
		{
			int destY;
			int srcY;
			if (destRectHeight > srcInterRectHeight)
			{
				if (y >= dstHeight)
				{
					continue;
				}

				// Map the destination row back to the source row
				destY = TypeHelper.toInt32(MathUtil.round(y + destRectY));
				srcY = TypeHelper.toInt32(MathUtil.round(transformPoint(0, destY, matc)[1]));
			}
			else
			{
				if (y >= srcInterRectHeight)
				{
					continue;
				}

				srcY = y + TypeHelper.toInt32(MathUtil.round(srcInterRectTop));
				// Several source rows can round to one destination row, and each is blended onto
				// the result of the one before, because the copy is both read and written.
				destY = TypeHelper.toInt32(MathUtil.round(transformPoint(0, srcY, matb)[1]));
			}

			for (x = 0; x < MathUtil.max(dstRectWidth, srcInterRectWidth); ++x)
			{
				int destX;
				int srcX;
				if (dstRectWidth > srcInterRectWidth)
				{
					if (x >= dstWidth)
					{
						continue;
					}

					// Map the destination column back to the source column
					destX = TypeHelper.toInt32(MathUtil.round(x + destRectX));
					srcX = TypeHelper.toInt32(MathUtil.round(transformPoint(destX, 0, matc)[0]));
				}
				else
				{
					if (x >= srcInterRectWidth)
					{
						continue;
					}

					srcX = x + TypeHelper.toInt32(MathUtil.round(srcInterRectLeft));
					destX = TypeHelper.toInt32(MathUtil.round(transformPoint(srcX, 0, matb)[0]));
				}

				if (!clip.isVisible(destX * scaleMatrix.getElements()[0], destY * scaleMatrix.getElements()[3]))
				{
					continue;
				}

				// Keep the coordinates inside the source and destination areas
				int srcCol = TypeHelper.toInt32(MathUtil.min(srcX, srcInterRectRight - 1));
				srcY = TypeHelper.toInt32(MathUtil.min(srcY, srcInterRectBottom - 1));
				int destCol = TypeHelper.toInt32(MathUtil.min(destX, destRectRight - 1));
				destY = TypeHelper.toInt32(MathUtil.min(destY, destRectBottom - 1));
				p1 = srcY * srcWidth + srcCol;
				p2 = destY * dstWidth + destCol;
				if (p1 < 0 || p1 >= srcData.length || p2 < 0 || p2 >= destDataCopy.length)
				{
					continue;
				}
				long crop = 0L;
				long s, d;
				// Masking into a long keeps the alpha byte unsigned, so 0xFF000000 becomes
				// 4278190080 rather than a negative number.
				s = srcData[p1] & 0xFFFFFFFFL;
				d = destDataCopy[p2] & 0xFFFFFFFFL;
				d = d & 0xFFFFFFFFL;
				d = d & 0xFFFFFFFFL;
				destDataCopy[p2] = (int) blendColors(s, d, blendFunc, true);
			}
		}
		// The blended copy goes back into the locked buffer before the bitmap is unlocked.
		System.arraycopy(destDataCopy, 0, destData, 0, destDataCopy.length);
		context.getBitmap().unlockBits(bmpData);
	}
}
