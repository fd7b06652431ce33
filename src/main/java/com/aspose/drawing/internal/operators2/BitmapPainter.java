/*
 * Provides an abstract metafile operator that routes its execute hooks to a bitmap record player,
 * plus a drawBitmap routine driven by a raster-operation code. Subclasses supply the player
 * through getPlayer, which is called afresh at every use. drawBitmap narrows the source bounds to
 * the player's clip, then fills the destination (codes 240, 255, 0), draws the image through the
 * player (204, or a target at most one pixel tall), or scales the image into a temporary bitmap
 * and combines it pixel by pixel with target and brush. Helpers map points through a six-entry
 * affine array and blend neighbouring pixels.
 */
package com.aspose.drawing.internal.operators2;

import com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Base operator that draws bitmap records onto the target through a bitmap record player.
 */
public abstract class BitmapPainter extends com.aspose.drawing.internal.graphicsstate.AbstractOperator
{
	protected com.aspose.drawing.drawing2d.GraphicsState graphicsState = null;

	// Blends a source pixel with its horizontal and vertical neighbours when the destination is larger than the source.
	private static long applyEdgeBlend(long renderingMode, com.aspose.drawing.internal.graphicsstate.MetafileContext metaState, com.aspose.drawing.RectangleF destinationBounds, int sourceWidth, int currentX, float[] matrix, int targetIndex, int x, int y, int sourceHeight, int currentY, int[] sourcePixels)
	{
		// Result when no pixel array is given: opaque black.
		long blended = 0xFF000000L;
		if (sourcePixels != null)
		{
			// Masking with 0xFFFFFFFFL keeps the ARGB bits unsigned so the alpha byte does not
			// sign-extend into the long.
			blended = sourcePixels[targetIndex] & 0xFFFFFFFFL;
			// Only raster code 204 interpolates; any other code returns the source pixel
			// unchanged.
			if (renderingMode == 204L)
			{
				if (destinationBounds.getWidth() > sourceWidth)
				{
					// Horizontal blending runs only when the image is enlarged; (currentX, 0) is
					// mapped and its distance from column x becomes the neighbour's weight.
					float posX = BitmapPainter.transformPoint(currentX, 0, matrix)[0];

					long pixel2 = (long)sourcePixels[targetIndex] & 0xFFFFFFFFL;
					// Example: posX 10.25 and x 10 give 0.25, so each channel becomes 0.75 of this
					// pixel plus 0.25 of the right neighbour; red 200 and 100 give 150 + 25 = 175.
					final float interpolationFactor = MathUtil.abs(posX - x);
					// The sign of posX - x picks the neighbour: right when past the column, left
					// when before it, none when equal.
					if (posX > x)
					{
						int targetIndex2 = y * sourceWidth + x + 1;
						// Blending is skipped when the neighbour index falls outside the array.
						if (targetIndex2 < sourcePixels.length && targetIndex2 >= 0)
						{
							long pixel1 = (long)sourcePixels[targetIndex2] & 0xFFFFFFFFL;
							// Alpha is kept from the current value; red, green and blue are each
							// mixed with weights 1 - factor and factor, passed through
							// TypeHelper.toByte and reassembled at their bit positions.
							blended = ((blended & 0xFF000000L) & 0xFFFFFFFFL | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 16) & 0xFF) * (1 - interpolationFactor) + ((byte)(pixel1 >> 16) & 0xFF) * interpolationFactor) & 0xFF) << 16 & 0xFF0000 | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 8) & 0xFF) * (1 - interpolationFactor) + ((byte)(pixel1 >> 8) & 0xFF) * interpolationFactor) & 0xFF) << 8 & 0xFF00 | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 0) & 0xFF) * (1 - interpolationFactor) + ((byte)(pixel1 >> 0) & 0xFF) * interpolationFactor) & 0xFF) << 0 & 0xFF) & 0xFFFFFFFFL;
						}
					}
					else if (posX < x)
					{
						int targetIndex2 = y * sourceWidth + x - 1;
						if (targetIndex2 < sourcePixels.length && targetIndex2 >= 0)
						{

							long pixel3 = (long)sourcePixels[targetIndex2] & 0xFFFFFFFFL;
							blended = ((blended & 0xFF000000L) & 0xFFFFFFFFL | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 16) & 0xFF) * (1 - interpolationFactor) + ((byte)(pixel3 >> 16) & 0xFF) * interpolationFactor) & 0xFF) << 16 & 0xFF0000 | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 8) & 0xFF) * (1 - interpolationFactor) + ((byte)(pixel3 >> 8) & 0xFF) * interpolationFactor) & 0xFF) << 8 & 0xFF00 | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 0) & 0xFF) * (1 - interpolationFactor) + ((byte)(pixel3 >> 0) & 0xFF) * interpolationFactor) & 0xFF) << 0 & 0xFF) & 0xFFFFFFFFL;
						}
					}
				}
				else if (destinationBounds.getWidth() < sourceWidth && metaState.getPolyMode() == 4)
				{
				}

				// The vertical pass starts from the value the horizontal pass produced, so when
				// both apply the result mixes up to three pixels.
				if (destinationBounds.getHeight() > sourceHeight)
				{
					// Keeps the y result of mapping (0, currentY), which by the formula is
					// matrix[3] * currentY + matrix[5].
					float posY = BitmapPainter.transformPoint(0, currentY, matrix)[1];
					long pixel5 = (long)sourcePixels[targetIndex] & 0xFFFFFFFFL;
					final float interpolationFactor2 = MathUtil.abs(posY - y);

					// Row below when posY exceeds y, row above when it is less, unchanged when
					// equal; each neighbour is one full source width away in the array.
					if (posY > y)
					{
						int targetIndex2 = (y + 1) * sourceWidth + x;
						if (targetIndex2 < sourcePixels.length && targetIndex2 >= 0)
						{
							long pixel4 = (long)sourcePixels[targetIndex2] & 0xFFFFFFFFL;
							blended = ((blended & 0xFF000000L) & 0xFFFFFFFFL | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 16) & 0xFF) * (1 - interpolationFactor2) + ((byte)(pixel4 >> 16) & 0xFF) * interpolationFactor2) & 0xFF) << 16 & 0xFF0000 | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 8) & 0xFF) * (1 - interpolationFactor2) + ((byte)(pixel4 >> 8) & 0xFF) * interpolationFactor2) & 0xFF) << 8 & 0xFF00 | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 0) & 0xFF) * (1 - interpolationFactor2) + ((byte)(pixel4 >> 0) & 0xFF) * interpolationFactor2) & 0xFF) << 0 & 0xFF) & 0xFFFFFFFFL;
						}
					}
					else if (posY < y)
					{
						int targetIndex2 = (y - 1) * sourceWidth + x;
						if (targetIndex2 < sourcePixels.length && targetIndex2 >= 0)
						{
							long pixel3 = (long)sourcePixels[targetIndex2] & 0xFFFFFFFFL;
							blended = ((blended & 0xFF000000L) & 0xFFFFFFFFL | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 16) & 0xFF) * (1 - interpolationFactor2) + ((byte)(pixel3 >> 16) & 0xFF) * interpolationFactor2) & 0xFF) << 16 & 0xFF0000 | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 8) & 0xFF) * (1 - interpolationFactor2) + ((byte)(pixel3 >> 8) & 0xFF) * interpolationFactor2) & 0xFF) << 8 & 0xFF00 | (com.aspose.drawing.internal.arrays4.TypeHelper.toByte(((byte)(blended >> 0) & 0xFF) * (1 - interpolationFactor2) + ((byte)(pixel3 >> 0) & 0xFF) * interpolationFactor2) & 0xFF) << 0 & 0xFF) & 0xFFFFFFFFL;
						}
					}
				}
			}
		}
		return blended;
	}

	/**
	 * Applies x' = m[0]x + m[1]y + m[4] and y' = m[2]x + m[3]y + m[5]; the array needs at least
	 * six entries. Example: {2, 0, 0, 3, 5, 7} maps (1, 1) to (7, 10).
	 */
	protected static float[] transformPoint(float x, float y, float[] matrixElements)
	{
		float destX = matrixElements[0] * x + matrixElements[1] * y + matrixElements[4];
		float destY = matrixElements[2] * x + matrixElements[3] * y + matrixElements[5];
		return new float[] { destX, destY };
	}
	
	@Deprecated
	protected static com.aspose.drawing.PointF transformPointF(com.aspose.drawing.PointF pointF, com.aspose.drawing.drawing2d.Matrix matrix)
	{
		float[] elements = matrix.getElements();
		float destX = elements[0] * pointF.getX() + elements[1] * pointF.getY() + elements[4];
		float destY = elements[2] * pointF.getX() + elements[3] * pointF.getY() + elements[5];
		return new com.aspose.drawing.PointF(destX, destY);
	}

	public abstract BaseBitmapRecordPlayer getPlayer();

	/**
	 * The three hooks pass record and context to the player's processRecord, applyRecord and
	 * finishRecord respectively; only doExecute is final.
	 */
	@Override
	protected void beforeExecute(com.aspose.drawing.internal.metafile.MetaRecord element, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		this.getPlayer().processRecord(element, context);
	}

	@Override
	protected void afterExecute(com.aspose.drawing.internal.metafile.MetaRecord element, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		this.getPlayer().applyRecord(element, context);
	}

	@Override
	protected final void doExecute(com.aspose.drawing.internal.metafile.MetaRecord element, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		this.getPlayer().finishRecord(element, context);
	}

	public abstract void invokeSafely(final com.aspose.drawing.internal.metafile.MetaRecord element, final com.aspose.drawing.internal.graphicsstate.MetafileContext context);

	/**
	 * bounds is the source rectangle and is overwritten in place by the clip narrowing below, so
	 * the caller's Rectangle changes.
	 */
	public final void drawBitmap(long stretchDibBits, com.aspose.drawing.Bitmap bitmap, com.aspose.drawing.Rectangle bounds, com.aspose.drawing.Rectangle destination, com.aspose.drawing.Color transpColor, com.aspose.drawing.drawing2d.Matrix matrix, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		// Whether this raster code uses the brush decides if brush pixels are fetched in the
		// per-pixel branch.
		boolean hasPixelMask = com.aspose.drawing.internal.gdi3.BitmapUtil.usesBrush(stretchDibBits);
		com.aspose.drawing.Brush brush = context.getBrush();
		// With no brush in the context, a solid brush of the background color stands in, so later
		// code never sees null.
		if (brush == null)
		{
			brush = new com.aspose.drawing.SolidBrush(context.getBackgroundColor());
		}

		boolean solidBrush = com.aspose.drawing.internal.arrays4.TypeHelper.is(brush, com.aspose.drawing.SolidBrush.class);
		// The source bounds, transformed by the matrix, are given to the player to find how much
		// of them lies in the clip.
		com.aspose.drawing.Region region2 = new com.aspose.drawing.Region(bounds);
		region2.transform(matrix);

		com.aspose.drawing.Rectangle imgClipBounds1 = com.aspose.drawing.Rectangle.round(com.aspose.drawing.RectangleF.to_RectangleF(this.getPlayer().getClipBounds(region2, context)));

		// An empty clip result leaves bounds as it was rather than collapsing it.
		if (com.aspose.drawing.Rectangle.op_Inequality(imgClipBounds1, com.aspose.drawing.Rectangle.getEmpty()))
		{
			imgClipBounds1.CloneTo(bounds);
		}
		boolean tileRectangle = stretchDibBits == 240L;
		// Raster operation 170 leaves the destination unchanged.
		if (stretchDibBits != 170L)
		{
			if (tileRectangle)
			{
				com.aspose.drawing.TextureBrush textureBrush = null;
				if (com.aspose.drawing.internal.arrays4.TypeHelper.is(brush, com.aspose.drawing.TextureBrush.class))
				{
					textureBrush = (com.aspose.drawing.TextureBrush) brush;

					{
						// The surface is cast to Graphics; the texture transform takes metafile
						// size divided by surface scale on the diagonal and keeps the surface's
						// other entries, e.g. scale 2 and width 400 give 1 / 2 * 400 = 200.
						com.aspose.drawing.drawing2d.Matrix drawingMatrix = ((com.aspose.drawing.Graphics)context.getSurface()).getTransform();
						float sizeFactorX = 1 / drawingMatrix.getElements()[0] * context.getMetaState().getSize().getWidth();
						float sizeFactorY = 1 / drawingMatrix.getElements()[3] * context.getMetaState().getSize().getHeight();
						textureBrush.setTransform(new com.aspose.drawing.drawing2d.Matrix(sizeFactorX, drawingMatrix.getElements()[1], drawingMatrix.getElements()[2], sizeFactorY, drawingMatrix.getElements()[4], drawingMatrix.getElements()[5]));
					}
				}

				this.getPlayer().fillRectangle3(brush, destination, context);
			}
			else if (stretchDibBits == 255L)
			{
				// Code 255 fills the destination white and code 0 black, ignoring both bitmap and
				// brush.
				this.getPlayer().fillRectangle3(new com.aspose.drawing.SolidBrush(com.aspose.drawing.Color.getWhite()), destination, context);
			}
			else if (stretchDibBits == 0L)
			{
				this.getPlayer().fillRectangle3(new com.aspose.drawing.SolidBrush(com.aspose.drawing.Color.getBlack()), destination, context);
			}
			else if (stretchDibBits == 204L || (context.getBitmap() != null && context.getBitmap().getHeight() <= 1))
			{
				// Code 204, or a target bitmap at most one pixel tall, draws the image through the
				// player between a saved and restored graphics state.
				com.aspose.drawing.drawing2d.GraphicsState state2 = this.getPlayer().saveState(context);
				com.aspose.drawing.internal.blend2.PixelBlender.intersect(bounds, new com.aspose.drawing.Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight())).CloneTo(bounds);

				com.aspose.drawing.imaging.ImageAttributes attributes = new com.aspose.drawing.imaging.ImageAttributes();
				try
				{
					// Only matrix entries of exactly -1 select a flip: both entries, entry 0 alone
					// or entry 3 alone each pick a different rotateFlip code applied to the bitmap
					// itself; anything else draws unflipped with TileFlipXY wrapping.
					if (matrix.getElements()[0] == -1)
					{
						if (matrix.getElements()[3] == -1)
						{
							bitmap.rotateFlip(2);
						}
						else
						{
							bitmap.rotateFlip(4);
						}
					}
					else if (matrix.getElements()[3] == -1)
					{
						bitmap.rotateFlip(6);
					}
					else
					{
						attributes.setWrapMode(com.aspose.drawing.drawing2d.WrapMode.TileFlipXY);
					}
					this.getPlayer().drawBitmap(bitmap, destination, bounds, attributes, context);
				}
				finally
				{
					if (attributes != null)
					{
						attributes.dispose();
					}
				}

				this.getPlayer().restoreState(state2, context);
			}
			else
			{
				// Every other code combines pixels by hand and needs both a target bitmap in the
				// context and a source bitmap; without either, nothing is drawn.
				if (context.getBitmap() != null && bitmap != null )
				{
					com.aspose.drawing.Region clip = this.getPlayer().getClip(context);

					final com.aspose.drawing.Rectangle destination2 = com.aspose.drawing.Rectangle.round(this.getPlayer().toRectangleF(destination, context));
					if (destination2.getWidth() == 0 || destination2.getHeight() == 0)
					{
						return;
					}
					// Negative coordinates move to 0 without reducing the size, so the image
					// shifts rather than being cropped: x -5 with width 20 becomes x 0 with width
					// 20.
					if (destination2.getX() < 0) // Avoid drawing beyond left side
					{
						destination2.setX(0);
					}
					if (destination2.getY() < 0) // Avoid drawing beyond top side
					{
						destination2.setY(0);
					}
					// The destination must fit inside the target completely; x 90 and width 20 on
					// a 100-pixel-wide target give 110 > 100, so nothing is drawn at all.
					if (context.getBitmap().getWidth() < destination2.getX() + destination2.getWidth())
					{
						return;
					}
					if (context.getBitmap().getHeight() < destination2.getY() + destination2.getHeight())
					{
						return;
					}

					// Scale the input bitmap to the destination size.
					com.aspose.drawing.Bitmap tempBitmap = new com.aspose.drawing.Bitmap(destination2.getWidth(), destination2.getHeight(), 2498570);
					// Scaling the whole source into a destination-sized temporary bitmap makes
					// each temporary pixel match one target pixel in the loop below.
					com.aspose.drawing.Graphics tempGraphics = com.aspose.drawing.Graphics.fromImage(tempBitmap);
					try
					{
						com.aspose.drawing.imaging.ImageAttributes attributes = new com.aspose.drawing.imaging.ImageAttributes();
						try
						{
							attributes.setWrapMode(com.aspose.drawing.drawing2d.WrapMode.TileFlipXY);
							tempGraphics.drawImage(bitmap, new com.aspose.drawing.Rectangle(0, 0, destination2.getWidth(), destination2.getHeight()), 0, 0, bitmap.getWidth(), bitmap.getHeight(), com.aspose.drawing.GraphicsUnit.Pixel, attributes);
						}
						finally
						{
							if (attributes != null)
							{
								attributes.dispose();
							}
						}

					}
					finally
					{
						if (tempGraphics != null)
						{
							tempGraphics.dispose();
						}
					}

					// Stays empty unless brush pixels are needed and the brush is not solid;
					// otherwise the loop reads the solid color directly or ignores the brush.
					int[] brushBuffer = new int[0];

					if (hasPixelMask && !solidBrush)
					{
						// Paint the brush into a bitmap of the same size to read its pixels.
						com.aspose.drawing.Bitmap brushTemp = new com.aspose.drawing.Bitmap(tempBitmap.getWidth(), tempBitmap.getHeight(), 2498570);
						com.aspose.drawing.Graphics tempBGraphics = com.aspose.drawing.Graphics.fromImage(brushTemp);
						try
						{
							tempBGraphics.fillRectangle(brush, com.aspose.drawing.RectangleF.to_RectangleF(new com.aspose.drawing.Rectangle(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight())));
						}
						finally
						{
							if (tempBGraphics != null)
							{
								tempBGraphics.dispose();
							}
						}

						// Every lock uses the same pixel format code, so source, brush and target
						// buffers share one int layout.
						com.aspose.drawing.imaging.BitmapData bitmapData1 = brushTemp.lockBits(new com.aspose.drawing.Rectangle(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight()), com.aspose.drawing.imaging.ImageLockMode.ReadOnly, 2498570);

						brushBuffer = new int[bitmapData1.getWidth() * bitmapData1.getHeight()];

						// The copy is taken before unlocking, so brushBuffer stays usable after
						// brushTemp is disposed.
						System.arraycopy(bitmapData1.getScan0(), 0, brushBuffer, 0, brushBuffer.length);

						brushTemp.unlockBits(bitmapData1);
						brushTemp.dispose();
					}

					// Combine source, target and brush pixels with the raster operation inside the clip.
					com.aspose.drawing.imaging.BitmapData metafileData = tempBitmap.lockBits(new com.aspose.drawing.Rectangle(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight()), com.aspose.drawing.imaging.ImageLockMode.ReadOnly, 2498570);
					int[] metafilePixels = metafileData.getScan0();
					com.aspose.drawing.imaging.BitmapData targetData = context.getBitmap().lockBits(new com.aspose.drawing.Rectangle(0, 0, context.getBitmap().getWidth(), context.getBitmap().getHeight()), com.aspose.drawing.imaging.ImageLockMode.ReadWrite, 2498570);
					int[] targetPixels = targetData.getScan0();

					for (int y = 0; y < metafileData.getHeight(); y++)
					{
						for (int x = 0; x < metafileData.getWidth(); x++)
						{
							if (clip.isVisible(x + destination2.getX(), y + destination2.getY()))
							{
								// Example: destination at (10, 5), target width 100, x 2 and y 3
								// give (3 + 5) * 100 + (2 + 10) = 812.
								int targetIndex = (y + destination2.getY()) * targetData.getWidth() + (x + destination2.getX());

								com.aspose.drawing.internal.contracts.Debug.assertTrue(targetIndex >= 0);
								long color1 = (long)metafilePixels[y * metafileData.getWidth() + x] & 0xFFFFFFFFL;

								// Per-pixel brush color: the solid brush's ARGB, the matching
								// brushBuffer entry for other brushes, or opaque black when the
								// raster code ignores the brush.
								long brushColor = hasPixelMask ? (solidBrush ? com.aspose.drawing.internal.arrays4.TypeHelper.as(brush, com.aspose.drawing.SolidBrush.class).getColor().toArgb() : brushBuffer[y * metafileData.getWidth() + x]) & 0xFFFFFFFFL : 0xFF000000L;
								long color2  = targetPixels[targetIndex] & 0xFFFFFFFFL;

								// If the target pixel is partially transparent, blend it with the background color first
								byte alpha2 = (byte)((color2 >> 24) & 0xFF);
								// Fully transparent and fully opaque target pixels are used as
								// they are; only alpha strictly between 0 and 255 is blended with
								// the background first.
								if ((alpha2 & 0xFF) > 0 && (alpha2 & 0xFF) < 0xFF)
								{
									long bkgColor = context.getBackgroundColor().toArgb() & 0xFFFFFFFFL;
									color2 = com.aspose.drawing.internal.icon.GraphicsUtils.blendArgb(color2, bkgColor, alpha2);
								}
								// The raster-operation result replaces the target pixel, truncated
								// back to a 32-bit int.
								targetPixels[targetIndex] = (int)com.aspose.drawing.internal.graphicsstate.ColorBlender.applyRasterOperation(color1, color2, brushColor, stretchDibBits);
							}
						}
					}

					context.getBitmap().unlockBits(targetData);
					tempBitmap.unlockBits(metafileData);
					tempBitmap.dispose();
				}
			}
		}
	}
}
