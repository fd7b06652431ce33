/*
 * Resamples 64-bit pixels with a 7×7 Lanczos kernel and passes the results, tile by tile, to the
 * next BlockRenderer. A block that covers the whole source is sampled in place. Partial blocks are
 * pushed into a seven-row ring buffer, held in a long array or in a stream if that array cannot be
 * allocated. Output for a source row starts only once rows up to three below it have been pushed,
 * so output lags input by KERNEL_RADIUS rows and is flushed at the last row. getValue and setValue
 * save and restore the ring's positions, not its contents.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.StreamCache2;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.MathUtil;

public class LanczosResampler extends Resampler implements ValueHolder, BlockRenderer
{
	/**
	 * Kernel half-width in source pixels: 2*3+1 = 7 taps per axis, and the ring buffer holds 7
	 * rows.
	 */
	private static final int KERNEL_RADIUS = 3;
	/**
	 * Created on the first partial block and kept across calls, so rows pushed earlier stay
	 * available for sampling; released in onDisposed.
	 */
	private LanczosResamplerBase cache;
	private final int height;
	/**
	 * Weights indexed [dx+3][dy+3] for offsets dx, dy in -3..3, shared by every sample call.
	 */
	private final double[][] kernel;
	private final int width;

	public LanczosResampler(int srcWidth, int srcHeight, int destWidth, int destHeight,
		BlockRenderer renderer, MemoryScope progress)
	{
		super(srcWidth, srcHeight, destWidth, destHeight, renderer, progress);

		// Source dimensions; a block equal to 0,0,width,height takes the in-place path.
		width = srcWidth;
		height = srcHeight;

		// Built once here because it depends only on the scale factors, which super has already
		// set.
		kernel = buildKernel(getScaleX(), getScaleY());
	}

	@Override
	public final Object getValue()
	{
		// Stays null until the first partial block creates the ring buffer.
		ResamplerState state = null;

		if (cache != null)
		{
			state = new ResamplerState();
			cache.saveState(state);
		}

		return state;
	}

	@Override
	public final void setValue(Object value)
	{
		// Values of other types, and any call made before the cache exists, are ignored.
		if (cache != null && TypeHelper.isInstanceOf(value, ResamplerState.class))
		{
			cache.restoreState((ResamplerState)value);
		}
	}

	@Override
	public void resample(RectangleInt sourceRect, int[] sourceBuffer, IntPoint location, IntPoint size)
	{
		// Only the long-pixel renderBlocks path is implemented.
		throw new NotSupportedException();
	}

	@Override
	public final void renderBlocks(RectangleInt sourceRect, long[] sourceBuffer, IntPoint location, IntPoint size)
	{
		int cacheSize, rows = sourceRect.getHeight();

		// A block covering the whole source from the origin is read straight from the caller's
		// array, so no ring buffer or row delay is needed.
		if (sourceRect.getWidth() == width && rows == height && sourceRect.getLeftEdge() == 0
			&& sourceRect.getTopEdge() == 0)
		{
			var resampler = new LanczosMemoryResampler(width, height, kernel);

			try
			{
				// setBuffer marks the array end as the write position and the last row as pushed,
				// so sample addresses rows as if the whole image had been pushed.
				resampler.setBuffer(sourceBuffer);

				for (int i = 0; i < rows; i++)
				{
					processBlock(resampler, i);
				}
			}
			finally
			{
				resampler.close();
			}
		}
		else
		{
			if (cache == null)
			{
				// Seven rows of width samples: for width 100 this is 700 samples, or 5600 bytes in
				// the stream form.
				cacheSize = KERNEL_RADIUS * 2 + 1;
				cacheSize *= width;

				var allocated = false;

				cache = new LanczosMemoryResampler(width, height, kernel);

				// Try the in-memory buffer first; fall back to the stream-backed buffer when memory runs out

				try
				{
					cache.allocate(cacheSize);
					allocated = true;
				}
				catch (OutOfMemoryError e)
				{
				}

				if (allocated == false)
				{
					cache = new LanczosFileResampler(width, height, kernel);
					cache.allocate(cacheSize);
				}
			}

			// Equals height only when this block ends at the last source row.
			var partHeight = sourceRect.getBottom();

			for (int i = 0; i < rows; i++)
			{
				// Row i of the block starts at i*blockWidth in the caller's buffer and is recorded
				// with its absolute source row.
				cache.pushRows(sourceBuffer, i * sourceRect.getWidth(), sourceRect.getWidth(), sourceRect.getTopEdge() + i);

				// Output is produced only when the block's right edge falls on a multiple of the
				// source width; other blocks only fill the buffer.
				if (sourceRect.getRight() % width == 0)
				{
					// True on the final image row, after which no more rows arrive to trigger the
					// trailing rows.
					var flag = (partHeight == height) && (i == rows - 1);

					if (flag)
					{
						// Flushes the last four rows: for final row 99 this processes rows 96, 97,
						// 98 and 99.
						for (int j = 0; j <= KERNEL_RADIUS; j++)
						{
							processBlock(cache, sourceRect.getTopEdge() + i + j - KERNEL_RADIUS);
						}
					}
					else
					{
						// Processes the row three above the one just pushed, whose lower kernel
						// reach is now buffered; for rows 0..2 the result is negative and
						// processBlock skips it.
						processBlock(cache, sourceRect.getTopEdge() + i - KERNEL_RADIUS);
					}
				}
			}
		}

		// Runs after every block, on both paths.
		disposeResources().collectProcessors();
	}

	@Override
	protected void onDisposed()
	{
		if (cache != null)
			cache.dispose();

		super.onDisposed();
	}

	// Lanczos weights (window size 3); the 0/0 at the centre gives NaN and is replaced by 1
	private static double[][] buildKernel(double scaleX, double scaleY)
	{
		var kernel = new double[(KERNEL_RADIUS * 2) + 1][(KERNEL_RADIUS * 2) + 1];

		for (int y = -KERNEL_RADIUS; y <= KERNEL_RADIUS; y++)
		{
			// Distances are scaled by the output scale. At scale 1 the taps fall on integers,
			// where sin(k*pi) is near zero, so almost all weight sits at the centre. At scale 0.5
			// the y=1 tap is at 0.5 and weighs 3*1*0.5/(pi*pi*0.25), about 0.61.
			var sy = y * scaleY;
			var weightY = KERNEL_RADIUS * MathUtil.sin(sy * Math.PI) *
				MathUtil.sin(sy * Math.PI / KERNEL_RADIUS) / (Math.PI * Math.PI * sy * sy);

			if (Double.isNaN(weightY))
				weightY = 1.0d;

			for (int x = -KERNEL_RADIUS; x <= KERNEL_RADIUS; x++)
			{
				var sx = x * scaleX;
				var weightX = KERNEL_RADIUS * MathUtil.sin(sx * Math.PI)
					* MathUtil.sin(sx * Math.PI / KERNEL_RADIUS) / (Math.PI * Math.PI * sx * sx);

				if (Double.isNaN(weightX))
					weightX = 1.0d;

				// The 2-D weight is the product of the column and row weights.
				kernel[x + KERNEL_RADIUS][y + KERNEL_RADIUS] = weightX * weightY;
			}
		}

		return kernel;
	}

	/**
	 * Produces every destination pixel mapped from source row row, sampling through the given
	 * cache; negative rows, left by the start-up delay, produce nothing.
	 */
	private void processBlock(LanczosResamplerBase cache, int row)
	{
		if (row >= 0)
		{
			// A one-row source strip becomes the destination rows and columns it covers, which may
			// be empty.
			var region = mapRect(new RectangleInt(0, row, width, 1));

			if (region.getWidth() > 0 && region.getHeight() > 0)
			{
				var left = region.getLeftEdge();
				var top = region.getTopEdge();

				// The shared allocator's block sets the tile size used below.
				var block = AllocatorFactory.getShared(0).allocate(long.class, region.getWidth(),
					region.getHeight());

				var sourceRect = new RectangleInt(region.getLeft(), region.getTop(), block.getRows(), block.getColumns());

				// The tile buffer's stride stays the full tile width even after width is clipped
				// at the region edge.
				var offsets = new int[] { sourceRect.getWidth() };
				var processed = 0;
				var total = region.getWidth() * region.getHeight();
				var width = sourceRect.getWidth();
				var height = sourceRect.getHeight();

				var x = 0;
				var y = 0;

				var invScaleX = getInvScaleX();
				var invScaleY = getInvScaleY();

				// The next stage must be a BlockRenderer, or this cast throws ClassCastException.
				var renderer = (BlockRenderer)getNext();

				while (processed < total)
				{
					// Clips the tile to the region: with left 0, a region 10 wide and tile width
					// 4, the tile at x 8 is cut to width 2.
					var diff = left + x + width;

					if (diff > region.getRight())
					{
						width -= diff - region.getRight();
					}

					diff = top + y + height;

					if (diff > region.getBottom())
					{
						height -= diff - region.getBottom();
					}

					var buffer = (long[])block.getArray();

					for (int i = 0; i < height; i++)
					{
						for (int j = 0; j < width; j++)
						{
							// Pixel-centre mapping: destination column d reads the source column
							// at invScaleX*(d+0.5).
							var offset = TypeHelper.toInt(invScaleX * (j + left + x + 0.5d));
							var offset2 = TypeHelper.toInt(invScaleY * (i + top + y + 0.5d));

							var index = j + (i * offsets[0]);

							buffer[index] = cache.sample(offset, offset2);
						}
					}

					var partRect = new RectangleInt(left + x, top + y, width, height);

					renderer.renderBlocks(partRect, (long[])block.getArray(), partRect.getLocation(),
						new IntPoint(partRect.getRight(), partRect.getBottom()));

					processed += width * height;

					// Multi-row tiles advance downward; single-row tiles advance right and wrap to
					// the next row with the unclipped width restored.
					if (height > 1)
					{
						y += height;
					}
					else
					{
						x += width;

						if (x >= region.getWidth())
						{
							x = 0;
							y++;
							width = sourceRect.getWidth();
						}
					}
				}
			}
		}
	}

	/**
	 * Ring buffer of rows kept in a StreamCache2 stream at eight bytes per sample, used when the
	 * in-memory array cannot be allocated.
	 */
	private static class LanczosFileResampler extends LanczosResamplerBase
	{
		private OffsetStream buffer;
		/**
		 * Next slot to write, counted in samples, not bytes.
		 */
		private int writePos;
		/**
		 * Absolute source row pushed last; sample measures row distances from it.
		 */
		private int lastRow;
		private static final int SAMPLE_BYTES = 8;

		public LanczosFileResampler(int width, int height, double[][] kernel)
		{
			super(width, height, kernel);
		}

		@Override
		public void allocate(int count)
		{
			// Widening to long keeps count*8 from overflowing int.
			this.buffer = StreamCache2.allocate(count * (long)SAMPLE_BYTES);
		}

		@Override
		public void pushRows(long[] sourceBuffer, int offset, int count, int row)
		{
			// Wraps to the start when the stream is full: in a 7-row buffer the eighth row lands
			// back at sample 0.
			if (writePos * (long)SAMPLE_BYTES == buffer.getLength())
			{
				writePos = 0;
			}

			buffer.seek(writePos * (long)SAMPLE_BYTES, 0);

			var bytes = new byte[SAMPLE_BYTES];

			for (int i = 0; i < count; i++)
			{
				var color = (long)sourceBuffer[offset++];

				// The byte order here must match the one sample reads back.
				bytes[6] = (byte)(int)((color >> 56) & 255);
				bytes[7] = (byte)(int)((color >> 48) & 255);
				bytes[0] = (byte)(int)((color >> 40) & 255);
				bytes[1] = (byte)(int)((color >> 32) & 255);
				bytes[2] = (byte)(int)((color >> 24) & 255);
				bytes[3] = (byte)(int)((color >> 16) & 255);
				bytes[4] = (byte)(int)((color >> 8) & 255);
				bytes[5] = (byte)(int)(color & 255);

				buffer.writeBytes(bytes);
				writePos++;
			}

			lastRow = row;
		}

		@Override
		public long sample(int x, int y)
		{
			var minX = MathUtil.max(0, x - KERNEL_RADIUS);
			var maxX = MathUtil.min(this.width - 1, x + KERNEL_RADIUS);
			var minY = MathUtil.max(0, y - KERNEL_RADIUS);
			var maxY = MathUtil.min(this.height - 1, y + KERNEL_RADIUS);

			// Starts just past row maxY by stepping back one width for each row between maxY and
			// lastRow.
			var pos = writePos - ((this.lastRow - maxY) * (long)this.width);

			var r = 0.0d;
			var g = 0.0d;
			var b = 0.0d;
			var a = 0.0d;
			var sum = 0.0d;

			for (int ys = maxY; ys >= minY; ys--)
			{
				// Steps back one row per iteration; a negative position wraps to the last row slot
				// of the stream.
				pos -= this.width;

				if (pos < 0)
				{
					pos = (buffer.getLength() / SAMPLE_BYTES) - this.width;
				}

				buffer.seek((pos + minX) * (long)SAMPLE_BYTES, 0);

				var bytes = new byte[SAMPLE_BYTES];

				for (int xs = minX; xs <= maxX; xs++)
				{
					// Kernel taps beyond the image edge are left out, and only the weights
					// actually used are summed.
					var value = kernel[xs - x + KERNEL_RADIUS][ys - y + KERNEL_RADIUS];
					buffer.readBytes(bytes);

					// Each field is 16 bits: red from bits 63-48, alpha 47-32, blue 31-16 and
					// green 15-0.
					int red = ((int)(bytes[6] & 255) << 8) | (int)(bytes[7] & 255);
					int green = ((int)(bytes[4] & 255) << 8) | (int)(bytes[5] & 255);
					int blue = ((int)(bytes[2] & 255) << 8) | (int)(bytes[3] & 255);
					int alpha = ((int)(bytes[0] & 255) << 8) | (int)(bytes[1] & 255);

					r += value * red;
					g += value * green;
					b += value * blue;
					a += value * alpha;

					sum += value;
				}
			}

			// Dividing by the summed weights renormalises clipped kernels; negative lobes can push
			// values outside 0..65535, hence the clamps below.
			long alpha2 = TypeHelper.toInt((a / sum) + 0.5d);
			long blue2 = TypeHelper.toInt((b / sum) + 0.5d);
			long green2 = TypeHelper.toInt((g / sum) + 0.5d);
			long red2 = TypeHelper.toInt((r / sum) + 0.5d);

			if (alpha2 < 0)
			{
				alpha2 = 0;
			}

			if (blue2 < 0)
			{
				blue2 = 0;
			}

			if (green2 < 0)
			{
				green2 = 0;
			}

			if (red2 < 0)
			{
				red2 = 0;
			}

			if (alpha2 > 65535)
			{
				alpha2 = 65535;
			}

			if (blue2 > 65535)
			{
				blue2 = 65535;
			}

			if (green2 > 65535)
			{
				green2 = 65535;
			}

			if (red2 > 65535)
			{
				red2 = 65535;
			}

			// Repacks the channels in the same field layout they were read from.
			return (red2 << 48) | (alpha2 << 32) | (blue2 << 16) | green2;
		}

		@Override
		public void saveState(ResamplerState state)
		{
			// Only positions are saved; the buffered rows themselves are not.
			state.setRow(lastRow);
			state.setCount(writePos);
		}

		@Override
		public void restoreState(ResamplerState state)
		{
			lastRow = state.getRow();
			writePos = state.getCount();
		}

		@Override
		protected void onDisposed()
		{
			buffer.dispose();
			super.onDisposed();
		}
	}

	/**
	 * The same ring-buffer logic over a long array; setBuffer can also wrap a whole caller image
	 * in place.
	 */
	private static class LanczosMemoryResampler extends LanczosResamplerBase
	{
		private long[] samples;
		private int writePos;
		private int lastRow;

		private static final int SAMPLE_BYTES = 8;

		public LanczosMemoryResampler(int width, int height, double[][] kernel)
		{
			super(width, height, kernel);
		}

		public final void setBuffer(long[] buffer)
		{
			this.samples = buffer;

			// For a 100-wide, 50-row image: lastRow 49 and writePos 5000, so sample finds row 49
			// at 4900.
			lastRow = (this.samples.length / width) - 1;
			writePos = this.samples.length;
		}

		@Override
		public void allocate(int count)
		{
			samples = new long[count];
		}

		@Override
		public void pushRows(long[] sourceBuffer, int offset, int count, int row)
		{
			// sample assumes writePos sits on a row boundary, so rows are pushed in whole-width
			// steps.
			if (writePos == samples.length)
			{
				writePos = 0;
			}

			System.arraycopy(sourceBuffer, offset, samples, writePos, count);

			writePos += count;
			lastRow = row;
		}

		@Override
		public long sample(int x, int y)
		{
			var minX = MathUtil.max(0, x - KERNEL_RADIUS);
			var maxX = MathUtil.min(this.width - 1, x + KERNEL_RADIUS);
			var minY = MathUtil.max(0, y - KERNEL_RADIUS);
			var maxY = MathUtil.min(this.height - 1, y + KERNEL_RADIUS);

			// Example: width 100, writePos 700, lastRow 20, maxY 18 gives pos 500, then 400 after
			// the first decrement, which is the start of row 18.
			var pos = writePos - ((this.lastRow - maxY) * this.width);

			var r = 0.0d;
			var g = 0.0d;
			var b = 0.0d;
			var a = 0.0d;
			var sum = 0.0d;
			int red = 0, green = 0, blue = 0, alpha = 0;

			var buffer = samples;
			var kernel = this.kernel;
			// These offsets turn absolute source coordinates into kernel indices 0..6.
			var offsetY = -y + KERNEL_RADIUS;
			var offsetX = -x + KERNEL_RADIUS;

			var bytes = new byte[SAMPLE_BYTES];

			for (int ys = maxY; ys >= minY; ys--)
			{
				pos -= this.width;

				if (pos < 0)
					pos = buffer.length - this.width;

				var index = ys + offsetY;

				for (int xs = minX; xs <= maxX; xs++)
				{
					var value = kernel[xs + offsetX][index];

					var color = buffer[xs + pos];

					bytes[6] = (byte)((color >> 56) & 255);
					bytes[7] = (byte)((color >> 48) & 255);
					bytes[0] = (byte)((color >> 40) & 255);
					bytes[1] = (byte)((color >> 32) & 255);
					bytes[2] = (byte)((color >> 24) & 255);
					bytes[3] = (byte)((color >> 16) & 255);
					bytes[4] = (byte)((color >> 8) & 255);
					bytes[5] = (byte)(color & 255);

					red = (((bytes[6] & 255) << 8) | (bytes[7] & 255));

					green = (((bytes[4] & 255) << 8) | (bytes[5] & 255));

					blue = (((bytes[2] & 255) << 8) | (bytes[3] & 255));

					alpha = (((bytes[0] & 255) << 8) | (bytes[1] & 255));

					// Only samples whose top 16-bit field is non-zero are weighted and added to
					// sum.
					if (red > 0)
					{
						r += value * red;
						g += value * green;
						b += value * blue;
						a += value * alpha;

						sum += value;
					}
				}
			}

			long alpha2 = TypeHelper.toInt((a / sum) + 0.5d);
			long blue2 = TypeHelper.toInt((b / sum) + 0.5d);
			long green2 = TypeHelper.toInt((g / sum) + 0.5d);
			long red2 = TypeHelper.toInt((r / sum) + 0.5d);

			if (alpha2 < 0)
				alpha2 = 0;

			if (blue2 < 0)
				blue2 = 0;

			if (green2 < 0)
				green2 = 0;

			if (red2 < 0)
				red2 = 0;

			if (alpha2 > 65535)
				alpha2 = 65535;

			if (blue2 > 65535)
				blue2 = 65535;

			if (green2 > 65535)
				green2 = 65535;

			if (red2 > 65535)
				red2 = 65535;

			long result = (red2 << 48) | (alpha2 << 32) | (blue2 << 16) | green2;

			return result;
		}

		@Override
		public void saveState(ResamplerState state)
		{
			state.setRow(lastRow);
			state.setCount(writePos);
		}

		@Override
		public void restoreState(ResamplerState state)
		{
			lastRow = state.getRow();
			writePos = state.getCount();
		}
	}

	/**
	 * Carries a ring buffer's write position (count) and last pushed row between getValue and
	 * setValue.
	 */
	private static class ResamplerState
	{
		private int count;
		private int row;

		public final int getCount()
		{
			return count;
		}

		public final void setCount(int value)
		{
			count = value;
		}

		public final int getRow()
		{
			return row;
		}

		public final void setRow(int value)
		{
			row = value;
		}
	}

	/**
	 * The contract for both ring buffers: allocate sizes the buffer in samples, pushRows appends a
	 * row, sample returns one filtered pixel at source coordinates, and saveState/restoreState
	 * move the positions.
	 */
	private abstract static class LanczosResamplerBase extends DisposableBase
	{
		protected final double[][] kernel;
		protected final int width;
		protected final int height;

		protected LanczosResamplerBase(int width, int height, double[][] kernel)
		{
			this.kernel = kernel;

			this.width = width;
			this.height = height;
		}

		public abstract void allocate(int count);

		public abstract void pushRows(long[] sourceBuffer, int offset, int count, int row);

		public abstract long sample(int x, int y);

		public abstract void saveState(ResamplerState state);

		public abstract void restoreState(ResamplerState state);
	}
}
