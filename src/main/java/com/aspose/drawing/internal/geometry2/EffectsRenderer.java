package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.MatrixOrder;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.effects.RasterEffect;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.collections.Generic.IGenericList;

/**
 * Draws a list of canvas effects onto a raster image, one region at a time: the region's pixels
 * go into a bitmap, every effect draws on it through a Graphics that carries the canvas clip and
 * transform, and the bitmap's pixels are written back over the region.
 */
public class EffectsRenderer implements ResourceReleaser
{
	private final RasterImage image;
	private final IGenericList<RasterEffect> effects;
	private final GraphicsState state;

	/**
	 * @param image the image drawn on
	 * @param effects the effects, drawn in list order
	 * @param state the clip and transform of the canvas; either may be null
	 */
	public EffectsRenderer(RasterImage image, IGenericList<RasterEffect> effects, GraphicsState state)
	{
		this.image = image;
		this.effects = effects;
		this.state = state;
	}

	@Override
	public void release(RectangleInt region)
	{
		int width = region.getWidth();
		int height = region.getHeight();
		int[] pixels = image.getIntPixels(region);
		Bitmap bitmap = new Bitmap(width, height, PixelFormat.Format32bppArgb);
		try
		{
			BitmapPixels.writePixels(bitmap, pixels, new RectangleInt(0, 0, width, height), null);
			Graphics graphics = Graphics.fromImage(bitmap);
			try
			{
				// Image coordinates are shifted so the region's corner lands on the bitmap's
				// origin, after the canvas transform.
				Matrix transform = state != null && state.getTransform() != null ? state.getTransform().deepClone() : new Matrix();
				transform.translate(-region.getLeft(), -region.getTop(), MatrixOrder.Append);
				graphics.setTransform(transform);
				if (state != null && state.getClip() != null)
				{
					graphics.setClip(state.getClip());
				}

				for (RasterEffect effect : effects)
				{
					// The same quality settings RasterEffect.renderTo gives its own graphics.
					graphics.setCompositingQuality(effect.getHeight());
					graphics.setInterpolationMode(effect.getScale());
					graphics.setSmoothingMode(effect.getWidth());
					graphics.setTextRenderingHint(effect.getSamples());
					effect.paint(image, bitmap, graphics);
				}
			}
			finally
			{
				graphics.dispose();
			}

			BitmapPixels.readPixels(bitmap, pixels);
			image.readInto(region, pixels);
		}
		finally
		{
			bitmap.dispose();
		}
	}
}
