/*
 * Decodes a requested rectangle of a JPEG frame band by band. writeSamples clips the rectangle to
 * the frame and groups rows into tiles of 8 × restart-interval lines. For each band it checks the
 * estimated memory against a budget, sizes the per-component scan buffers and asks the decoder to
 * flush the band, halving the band on OutOfMemoryError. decodeBitmap, given a ScanDecoder,
 * dequantizes each component's buffer and converts the planes through a PixelSource into pixels
 * that TileWriter passes to the renderer. tileRegion and outputRegion carry the current band from
 * writeSamples into those later steps.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.errors.OperationInterruptedException;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.geometry2.StyleHolder;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Console;
import com.aspose.drawing.internal.uri.MathUtil;

import java.util.Arrays;

/**
Decodes a JPEG image in bands of tiles.
*/
public class TileDecoder extends com.aspose.drawing.internal.codec.ConverterPipelineBase<com.aspose.drawing.internal.jpeg3.ScanDecoder>
{
	/**
	 * Current band in buffer terms: x 0, y at the first tile's first line, width in bytes per row,
	 * height tileCount × lines per tile; postProcessTiles and writeTiles read it.
	 */
	private RectangleInt tileRegion = new RectangleInt();
	private final RectangleInt outputRegion = new RectangleInt();
	private PixelSource converter;

	private final RenderContext pool;

	/**
	 * Must be set before writeSamples runs, which uses it inside the loop and in its finally
	 * block.
	 */
	private com.aspose.drawing.internal.allocation.MemoryScope memoryLimit;

	public final com.aspose.drawing.internal.allocation.MemoryScope getMemoryLimit()
	{
		return this.memoryLimit;
	}
	public final void setMemoryLimit(com.aspose.drawing.internal.allocation.MemoryScope value)
	{
		this.memoryLimit = value;
	}

	public TileDecoder(com.aspose.drawing.internal.jpeg3.ScanDecoder source, ImageRenderer target, ImageCreateOptions options, StyleHolder styleHolder, RenderContext resourceContext)
	{
		super(source, target, options, styleHolder, resourceContext);

		this.pool = resourceContext;
	}

	@Override
	public void writeSamples(RectangleInt x)
	{
		// Everything runs under the monitor of the reader's snapshot, and the finally block
		// unregisters this decoder, resets styles and releases its processor memory, also on
		// cancellation or failure.
		try
		{
			final DecodingContext context = this.decoder.getContext();

			final CancellationState cancell = DefaultCancellationState.current();

			synchronized (context.getReader().getSnapshot())
			{
				context.getReader().reset();
				this.decoder.addTileDecoder(this);
				this.decoder.decodeRows(context.getReader(), x, -1, -1, -1, false);
				this.decoder.decodeScan();

				// Clip the requested region to the image bounds.
				final RectangleInt clip = RectangleInt.intersect(new RectangleInt(0, 0, (context.getFrame().getWidth() & 0xFFFF), (context.getFrame().getSpectralSelection() & 0xFFFF)), x);

				final int bytesPerSample = this.decoder.getChannelSpan();
				final int bytesPerRow = bytesPerSample * IntMath.alignUp(context.getFrame().getWidth() & 0xFFFF , 8 * context.getFrame().getLines());
				// With a restart interval of 2 a tile is 16 lines, and a frame height
				// (getSpectralSelection) of 100 gives limit 7 − 1 = 6, the last tile index. A clip
				// from row 20 to 60 gives minTile 1, maxTile 3 and tileCount 3.
				final int scan = 8 * context.getFrame().getRestartInterval(); // linesPerScan
				final int limit = IntMath.ceilDivide((context.getFrame().getSpectralSelection() & 0xFFFF) , scan) - 1;

				int top = clip.getTopEdge();
				int bottom = clip.getBottom();
				int minTile = clip.getTopEdge() / scan;
				int maxTile = IntMath.ceilDivide(clip.getBottom() , scan) - 1;
				int maxTileConst = maxTile;
				int tileCount = maxTile - minTile + 1;

				int left = clip.getLeftEdge();
				int width = clip.getWidth();

				RectangleInt window = new RectangleInt();

				// The first band is the whole clip; later bands keep the current tileCount, which
				// only ever shrinks.
				while (top < bottom)
				{
					// Cancellation is tested only for bands whose top is a multiple of 100, such
					// as 0 or 200.
					if ((top % 100) == 0)
					{
						if (cancell.isCancelled())
						{
							throw new OperationInterruptedException("The operation has been interrupted.");
						}
					}

					try
					{
						window.setLeftKeepRight(left);
						window.setTopKeepBottom(top);
						window.setWidth(width);
						window.setHeight(bottom - top);

						// Half of this processor's memory is combined with the largest allowed
						// allocation; a budget of zero or less skips the estimate.
						int memoryBudget = MemoryScope.combineLimit(((int) this.memoryLimit.getProcessorMemory(this) / 2), BufferUtils.getMaxAllocation());

						if (memoryBudget > 0)
						{
							long needed = this.estimateMemory(minTile, maxTile, limit, bytesPerRow, scan, window);

							if (needed > memoryBudget)
							{
								// A band of several tiles is rejected here; a single tile cannot
								// be narrowed, so only a warning is printed and decoding goes on.
								if (minTile != maxTile)
								{
									throw new OutOfMemoryException();
								}
								else
								{
									Console.writeLine("WARNING: The memory limit {0} bytes is not enough to allocate a JPEG DCT processing buffer {1}x{2} and related structures which require {3} bytes.", memoryBudget, bytesPerRow, scan, needed);
								}
							}
						}

						this.tileRegion = new RectangleInt(0, minTile * scan, bytesPerRow, tileCount * scan);
						window.copyTo(this.outputRegion);

						this.allocateBuffers(tileCount, bytesPerRow, scan);

						this.decoder.flushRows(minTile, maxTile, limit, window);

						this.memoryLimit.collectProcessors();
					}
					catch (OutOfMemoryError oomex)
					{
						// Each component's scan buffer is dropped, so allocateBuffers makes new
						// ones on the retry.
						byte[][] buffers = this.decoder.getScanData();

						if (buffers != null)
						{
							int componentCount = context.getFrame().getComponents().length;
							for (int c = 0; c < componentCount; c++)
							{
								buffers[c] = null;
							}
						}

						// With 3 tiles from tile 1 and 16 lines per tile, the count halves to 1,
						// maxTile becomes 1 and bottom becomes min(32, clip bottom); continue
						// retries from the same top. A single tile that still fails rethrows.
						if (tileCount > 1)
						{
							// Retry the same band with half as many tiles.
							tileCount = (tileCount >> 1);
							maxTile = minTile + tileCount - 1;
							com.aspose.drawing.internal.contracts.Debug.assertTrue(maxTile <= maxTileConst);
							bottom = MathUtil.min(((maxTile + 1) * scan), clip.getBottom());
							continue;
						}
						else
						{
							throw oomex;
						}

					}


					// Advance to the next band of tiles:
					top = bottom;
					// Continuing the example with tileCount 1: top 32 gives tile 2 and bottom 48,
					// then top 48 gives tile 3 and bottom min(64, 60) = 60, after which top equals
					// bottom and the loop ends.
					if (top < clip.getBottom())
					{
						minTile = top / scan;
						maxTile = minTile + tileCount - 1;

						if (maxTile > maxTileConst)
						{
							maxTile = maxTileConst;
							tileCount = maxTile - minTile + 1;
						}

						bottom = MathUtil.min(((maxTile + 1) * scan), clip.getBottom());
					}
				}
			}
		}
		finally
		{
			this.decoder.removeTileDecoder(this);
			this.styles.reset();
			this.memoryLimit.releaseProcessorMemory(this);
			this.memoryLimit.collectProcessors();
		}
	}

	/**
	 * Sums scan buffers of tileCount × bytesPerRow × linesPerTile per component (2 × 312 × 16 × 3
	 * = 29952), 16 bytes per block for each component's sampling factors times tileCount and the
	 * MCU count, the pixel area from the first tile's split region to the last tile's bottom times
	 * the component count, and, when converting, that area scaled by target over source channels.
	 */
	private long estimateMemory(int firstTile, int lastTile, int scanCount, int bytesPerRow, int linesPerTile, RectangleInt tile)
	{
		final DecodingContext context = this.decoder.getContext();

		int tileCount = lastTile - firstTile + 1;
		ComponentInfo[] components = context.getFrame().getComponents();
		int componentCount = components.length;
		long bufferSize = (long) tileCount * bytesPerRow * linesPerTile * componentCount;
		long blockMemory = 0;

		final int bytesPerBlock = 16;

		for (ComponentInfo component : components)
		{
			// taking into account extra blocks for subsamples
			blockMemory += (component.getVerticalSampling() & 0xFFL) * tileCount * ((component.getHorizontalSampling() & 0xFF) * context.getMcuCount()) * bytesPerBlock;
		}

		RectangleInt wholeTile = RestartSplitter.splitRegion(firstTile, scanCount, context.getFrame().getRestartInterval(), tile);
		RectangleInt tileBottomFragment = RestartSplitter.splitRegion(lastTile, scanCount, context.getFrame().getRestartInterval(), tile);
		RectangleInt fullTile = new RectangleInt(wholeTile.getLeft(), wholeTile.getTop(), tileBottomFragment.getWidth(), tileBottomFragment.getBottom() - wholeTile.getTopEdge());

		long tileMemory = (long) fullTile.getWidth() * fullTile.getHeight() * componentCount;
		long intermediateMemory = 0;

		if (converting)
		{
			ColorModel current = this.decoder.getSource().getFilter();

			intermediateMemory = (options.getFilter().getChannelCount() * tileMemory) / (current.getChannelCount());
		}

		long totalMemory = bufferSize + blockMemory + tileMemory + intermediateMemory;

		return totalMemory;
	}

	public void onTileDecoded(Object tile, int minTile, RectangleInt window)
	{

	}

	/**
	 * Any cache that is not a ScanDecoder is ignored. Dequantization must run first,
	 * because it replaces the buffers that writeTiles reads.
	 */
	public void decodeBitmap(Object cache)
	{
		final com.aspose.drawing.internal.jpeg3.ScanDecoder source = TypeHelper.safeCast(cache, com.aspose.drawing.internal.jpeg3.ScanDecoder.class);

		if (source == null)
		{
			return;
		}

		// These are the decoder's own arrays; postProcessTiles stores each dequantized plane back
		// into this array, which writeTiles then reads.
		byte[][] bitmaps = source.getScanData();

		this.postProcessTiles(bitmaps);
		this.writeTiles(bitmaps);
	}

	@Override
	protected PixelSource createPixelSource(RectangleInt window, RectangleInt tile, int tileCount)
	{
		ColorModel current = this.decoder.getSource().getFilter();
		FrameHeader2 frame = this.decoder.getContext().getFrame();

		// 12-bit data with more than one component is described to the converter as 8 bits per
		// channel of the same color type.
		if ((frame.getPrecision() & 0xFF) == 12 && frame.getComponents().length != 1)
		{
			int[] counts = new int[current.getChannelCount()];
			Arrays.fill(counts, 8);
			current = ColorModel.create(counts, current.getColorType());
		}

		RectangleInt targetWindow = window.copy();
		RectangleInt targetTile = tile.copy();
		ColorModel desired = this.options.getFilter();

		this.converter = this.createPixelSource(current, desired, targetWindow, targetTile);

		// A 12-bit channel width on either side sets the matching bits-per-pixel field of the
		// converter's image to 16.
		if (current.getBitsPerChannel() == 12)
		{
			this.converter.getImage().srcBitsPerPixel = 16;
		}

		if (desired.getBitsPerChannel() == 12)
		{
			this.converter.getImage().dstBitsPerPixel = 16;
		}

		return this.converter;
	}


	private void postProcessTiles(byte[][] bufferOfTiles)
	{
		// Each component gets processed separately:

		ComponentInfo[] components = this.decoder.getContext().getFrame().getComponents();

		for (int i = 0; i < components.length; ++i)
		{
			// The result replaces the component's entry, sized by the band's bytes per row and
			// line count from tileRegion.
			bufferOfTiles[i] = components[i].getQuantizationTable().apply(bufferOfTiles[i], this.tileRegion.getWidth(), this.tileRegion.getHeight());
		}
	}

	private void writeTiles(byte[][] bufferPlanes)
	{
		RectangleInt targetWindow = this.tileRegion.copy();
		// Converts the width from bytes to samples: 312 bytes with a channel span of 3 gives 104.
		targetWindow.setWidth(targetWindow.getWidth() / this.decoder.getChannelSpan());

		byte[] recon = this.createPixelSource(this.outputRegion.copy(), targetWindow.copy(), (this.tileRegion.getWidth())).readPlanes(bufferPlanes, targetWindow.copy());
		// Bytes per output pixel are the target channel count times the frame's bytes per sample,
		// e.g. 3 × 1 = 3.
		TileWriter formatter = new TileWriter(recon, this.outputRegion.copy(),  (this.options.getFilter().getChannelCount() * (this.decoder.getContext().getFrame().getBytesPerSample() & 0xFF)), this.renderer);

		PartialProcessor.processWithProgress(this.outputRegion.copy(), formatter, this.pool);
	}

	/**
	 Prepares buffers for the decoding stage of the JPEG pipeline.
	 */
	private void allocateBuffers(int scanCount, int bytesPerRow, int linesPerScan)
	{
		// The holder array gets 10 slots on first use. A component's buffer is kept when it
		// already holds bytesPerRow × linesPerScan × scanCount bytes (312 × 16 × 2 = 9984) and
		// replaced otherwise, and every component's spectral end is reset to 0.
		DecodingContext context = this.decoder.getContext();
		byte[][] buffers = this.decoder.getScanData();

		if (buffers == null)
		{
			buffers = new byte[10][];
			this.decoder.setScanData(buffers);
		}

		int minLength = bytesPerRow * linesPerScan * scanCount;
		ComponentInfo[] components = context.getFrame().getComponents();

		for (int i = 0; i < components.length; ++i)
		{
			byte[] current = buffers[i];

			if (current == null || current.length < minLength)
			{
				buffers[i] = new byte[minLength];
			}

			components[i].setSpectralEnd(0);
		}
	}

	/**
	 Writes decoded pixel rows to the renderer.
	 */
	static class TileWriter implements ResourceReleaser
	{
		private final byte[] data;
		private final RectangleInt bounds = new RectangleInt();
		private final int bytesPerPixel;
		private final ImageRenderer target;

		public TileWriter(byte[] data, RectangleInt windowIdeal, int depth, ImageRenderer destination)
		{
			this.data = data;
			windowIdeal.copyTo(this.bounds);
			this.bytesPerPixel = depth;
			this.target = destination;
		}

		/**
		 * A rectangle equal to bounds is drawn straight from data; any other must lie inside
		 * bounds and is copied out row by row.
		 */
		@Override
		public void release(RectangleInt rect)
		{
			int height = rect.getHeight();

			if (rect.getLeft() == this.bounds.getLeft() && rect.getTop() == this.bounds.getTop() && rect.getWidth() == this.bounds.getWidth() && height == this.bounds.getHeight())
			{
				// Our target will accept the actual buffer:
				this.target.drawImage(rect, this.data, new IntPoint(rect.getLeft(), rect.getTop()), new IntPoint(rect.getRight(), rect.getBottom()));
			}
			else
			{
				// Copy the requested sub-rectangle into its own buffer:

				int readFirst = (( rect.getTop() - this.bounds.getTop() ) * this.bounds.getWidth() + (rect.getLeft() - this.bounds.getLeft())) * this.bytesPerPixel;

				// With bounds at (10, 20), width 100 and 3 bytes per pixel, a 50 × 4 rectangle at
				// (15, 22) starts reading at ((22 − 20) × 100 + 5) × 3 = 615. It copies 150 bytes
				// per row, steps 300 bytes per source row and fills a 600-byte buffer.
				int readDelta = 0;
				int readLimit = this.bounds.getWidth() * this.bytesPerPixel;
				int sizeCopy = rect.getWidth() * this.bytesPerPixel;

				byte[] buffer = new byte[rect.getWidth() * height * this.bytesPerPixel];

				for (int i = 0; i < height; i++)
				{
					java.lang.System.arraycopy(this.data, readFirst, buffer, readDelta, sizeCopy);
					readFirst += readLimit;
					readDelta += sizeCopy;
				}

				this.target.drawImage(rect, buffer, new IntPoint(rect.getLeft(), rect.getTop()), new IntPoint(rect.getRight(), rect.getBottom()));
			}
		}
	}
}
