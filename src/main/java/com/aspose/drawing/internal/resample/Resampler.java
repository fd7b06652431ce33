/*
 * Provides the shared base for resampling stages. It holds source and destination sizes, the scale
 * factors dest/src and their inverses, the next stage and a MemoryScope. The two create factories
 * pick a subclass by resize type, one for int-pixel writers and one for BlockRenderer pipelines.
 * Int blocks reach subclasses through write, which calls resample. mapRect turns a source
 * rectangle into the destination pixels whose centres map back into it.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public abstract class Resampler extends DisposableBase implements PixelWriter
{
	private final double invScaleX;
	private final double invScaleY;
	private final int destHeight;
	private final int destWidth;
	private final MemoryScope progress;
	private final double scaleX;
	private final double scaleY;
	private final PixelWriter next;
	private final int srcHeight;
	private final int srcWidth;

	protected Resampler(int srcWidth, int srcHeight, int destWidth, int destHeight, PixelWriter next,
		MemoryScope progress)
	{
		this.next = next;
		this.progress = progress;

		this.srcWidth = srcWidth;
		this.srcHeight = srcHeight;
		this.destWidth = destWidth;
		this.destHeight = destHeight;

		// Sizes are widened before dividing; a zero source size gives an infinite scale and an
		// inverse of 0, not an exception.
		scaleX = destWidth / (double)srcWidth;
		scaleY = destHeight / (double)srcHeight;

		invScaleX = 1.0d / scaleX;
		invScaleY = 1.0d / scaleY;
	}

	/**
	 * Maps resize types 1 to 16 to int-pixel stages: 1 to 5 share IntTiledLoader, the only one
	 * given the background, and 11 to 16 pass the type on to ResamplingFilter; other values throw
	 * ArgumentOutOfRangeException.
	 */
	public static Resampler create(int resizeType, int srcWidth, int srcHeight, int destWidth, int destHeight,
		ArgbColor background, PixelWriter pixelWriter,
		MemoryScope progress)
	{
		switch (resizeType)
		{
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 5 :
				return new IntTiledLoader(resizeType, srcWidth, srcHeight, destWidth, destHeight,
					background, pixelWriter, progress);

			case 6 :
				return new SincResampler(srcWidth, srcHeight, destWidth, destHeight, pixelWriter, progress);

			case 7 :
				return new NearestIntResampler(srcWidth, srcHeight, destWidth, destHeight, pixelWriter, progress);

			case 8 :
				return new BoxAverageFilter(srcWidth, srcHeight, destWidth, destHeight, pixelWriter, progress);

			case 9 :
				return new BilinearResampler(srcWidth, srcHeight, destWidth, destHeight, pixelWriter, progress);

			case 10 :
				return new KernelFilter(srcWidth, srcHeight, destWidth, destHeight, pixelWriter, progress);

			case 11 :
			case 12 :
			case 13 :
			case 14 :
			case 15 :
			case 16 :
				return new ResamplingFilter(srcWidth, srcHeight, destWidth, destHeight, pixelWriter, resizeType,
					progress);

			default :
				throw new ArgumentOutOfRangeException("resizeType",
					"The resize type is not supported.");
		}
	}

	/**
	 * Uses the same type numbers for BlockRenderer pipelines, where 6 gives LanczosResampler and 7
	 * NearestLongResampler; the tiled loader's background is converted with ColorUtils.expandArgb.
	 */
	public static Resampler create(int resizeType, int srcWidth, int srcHeight, int destWidth, int destHeight,
		ArgbColor background, BlockRenderer renderer, MemoryScope progress)
	{
		switch (resizeType)
		{
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 5 :
				var surface = new LongTiledLoader(resizeType, srcWidth, srcHeight, destWidth, destHeight,
					ColorUtils.expandArgb(background.toArgb()), renderer, progress);

				return surface;

			case 6 :
				return new LanczosResampler(srcWidth, srcHeight, destWidth, destHeight, renderer, progress);

			case 7 :
				return new NearestLongResampler(srcWidth, srcHeight, destWidth, destHeight, renderer, progress);

			case 8 :
				return new AreaAverageResampler(srcWidth, srcHeight, destWidth, destHeight, renderer, progress);

			case 9 :
				return new BilinearResampler2(srcWidth, srcHeight, destWidth, destHeight, renderer, progress);

			case 10 :
				return new LongPixelFilter(srcWidth, srcHeight, destWidth, destHeight, renderer, progress);

			case 11 :
			case 12 :
			case 13 :
			case 14 :
			case 15 :
			case 16 :
				return new KernelResampler(srcWidth, srcHeight, destWidth, destHeight, renderer, resizeType, progress);

			default :
				throw new ArgumentOutOfRangeException("resizeType",
					"The resize type is not supported.");
		}
	}


	public double getInvScaleX() {
		return invScaleX;
	}

	public double getInvScaleY() {
		return invScaleY;
	}

	public PixelWriter getNext() {
		return next;
	}

	public double getScaleX() {
		return scaleX;
	}

	public double getScaleY() {
		return scaleY;
	}

	public int getSrcWidth() {
		return srcWidth;
	}

	public int getSrcHeight() {
		return srcHeight;
	}

	public int getDestWidth() {
		return destWidth;
	}

	public int getDestHeight() {
		return destHeight;
	}

	/**
	 * Returns the MemoryScope given at construction; subclasses call collectProcessors on it after
	 * a pass.
	 */
	protected final MemoryScope disposeResources()
	{
		return progress;
	}

	public abstract void resample(RectangleInt sourceRect, int[] sourceBuffer, IntPoint location, IntPoint size);

	/**
	 * The PixelWriter entry point: passes the block to resample.
	 */
	@Override
	public final void write(RectangleInt sourceRect, int[] sourceBuffer, IntPoint location, IntPoint size)
	{
		// The block's location and size are passed through unchanged.
		resample(sourceRect, sourceBuffer, location, size);
	}

	public void resampleRegion(RectangleInt sourceRect, RasterImage sourceImage)
	{
		throw new NotImplementedException();
	}

	protected final RectangleInt mapRect(RectangleInt region)
	{
		// Edges are first scaled with a 0.5 offset; each is then nudged by at most one pixel after
		// checking where the neighbouring destination pixel centres map back.
		var right = TypeHelper.toInt((region.getRight() * scaleX) + 0.5d);
		var left = TypeHelper.toInt((region.getLeftEdge() * scaleX) + 0.5d);

		// Example: scaleX 2 (invScaleX 0.5), source left 1 and a first guess of 2: (int)(2.5*0.5)
		// = 1 is not below 1, and (int)(1.5*0.5) = 0 differs from 1, so left stays 2.
		if ((int)(((left + 0.5d) * invScaleX)) < region.getLeftEdge())
		{
			left++;
		}

		if (left > 0)
		{
			if ((int)(((left - 0.5d) * invScaleX)) == region.getLeftEdge())
			{
				left--;
			}
		}

		// Drops the last column if its centre maps at or past the source right edge, then adds one
		// if the next centre still maps inside, but only while right is below destWidth.
		if ((int)(((right - 0.5d) * invScaleX)) >= region.getRight())
		{
			right--;
		}

		if (right < destWidth)
		{
			if ((int)(((right + 0.5d) * invScaleX)) < region.getRight())
			{
				right++;
			}
		}

		// Rows follow the same rules, using scaleY, invScaleY and destHeight.
		var bottom = TypeHelper.toInt((region.getBottom() * scaleY) + 0.5d);
		var top = TypeHelper.toInt((region.getTopEdge() * scaleY) + 0.5d);

		if ((int)(((top + 0.5d) * invScaleY)) < region.getTopEdge())
		{
			top++;
		}

		if (top > 0)
		{
			if ((int)(((top - 0.5d) * invScaleY)) == region.getTopEdge())
			{
				top--;
			}
		}

		if ((int)(((bottom - 0.5d) * invScaleY)) >= region.getBottom())
		{
			bottom--;
		}

		if (bottom < destHeight)
		{
			if ((int)(((bottom + 0.5d) * invScaleY)) < region.getBottom())
			{
				bottom++;
			}
		}

		// Width or height can come out zero; the resamplers here check for a positive size before
		// filling.
		return new RectangleInt(left, top, right - left, bottom - top);
	}
}
