/*
 * Copies a rectangular region of a raster image into an int buffer allocated from a memory scope,
 * and later writes that buffer back into the image. The constructor runs a CopyTask through
 * PartialProcessor, which asks the image to process each piece with BufferCopier. process runs a
 * ReadTask that copies each piece out of the buffer into a temporary array, lets an optional
 * RowCallback see or change it, and hands it to the image's readInto. Both tasks report four bytes
 * per pixel, from which getLength and getCapacity derive byte sizes. The cache owns the buffer and
 * frees it on dispose or when construction fails.
 */
package com.aspose.drawing.internal.cache;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public class MemoryBlockCache extends DisposableBase implements ContextHolder {
	private static class BufferCopier implements PixelWriter {
		private final IntBuffer2 buffer;

		public BufferCopier(IntBuffer2 buffer) {
			this.buffer = buffer;
		}

		@Override
		public final void write(RectangleInt rect, int[] pixels,
				IntPoint point, IntPoint point2) {
			RectangleInt region = rect;
			RectangleInt bufferRegion = buffer.getPolicy();
			// offset of the region's first pixel within the buffer
			int srcIdx = region.getTopEdge() - bufferRegion.getTopEdge();
			// dstIdx is the buffer index of the region's top-left pixel. Example: buffer top 10,
			// left 5, width 100 and region top 12, left 8 give (12-10)*100 + (8-5) = 203.
			int dstIdx = srcIdx * bufferRegion.getWidth();
			dstIdx += region.getLeftEdge() - bufferRegion.getLeftEdge();
			int count = pixels.length;
			// Equal widths mean the region's rows lie back to back in the buffer, so one copy of
			// all pixels suffices; otherwise rows are copied one at a time.
			if (region.getWidth() == bufferRegion.getWidth()) {
				IntBuffer2.copyFromArray(pixels, 0L, buffer, dstIdx, count);
			} else {
				// srcIdx is reused here as the read offset into pixels, starting at its first
				// element.
				srcIdx = 0;
				for (int row = 0; row < region.getHeight(); row++) {
					IntBuffer2.copyFromArray(pixels, srcIdx, buffer, dstIdx, region.getWidth());
					srcIdx += region.getWidth();
					// Example: region width 40 in a buffer 100 wide; the source moves 40 per row
					// while the destination skips a whole buffer row of 100.
					dstIdx += bufferRegion.getWidth();
				}
			}
		}
	}

	/**
	 * Fills the buffer from the image; used only by the constructor.
	 */
	private static class CopyTask extends TaskBase {
		private final BufferCopier copier;

		public CopyTask(RasterImage memoryManager, IntBuffer2 buffer,
				MemoryScope allocator) {
			super(memoryManager, allocator);
			copier = new BufferCopier(buffer);
		}

		@Override
		public final void release(RectangleInt rect) {
			memoryManager.processWith(rect, copier);
		}
		@Override
		public long getBytesPerPixel() {
			return 4;
		}
	}

	private static class ReadTask extends TaskBase {
		private final IntBuffer2 buffer;
		private final RowCallback listener;

		public ReadTask(RasterImage memoryManager, IntBuffer2 buffer, RowCallback listener,
				MemoryScope allocator) {
			super(memoryManager, allocator);
			this.buffer = buffer;
			this.listener = listener;
		}

		@Override
		public final void release(RectangleInt rect) {
			// Temporary array for one piece, sized width times height with the product computed in
			// long.
			int[] pixels = (int[]) AllocatorFactory.getShared(1).allocate(int.class,
					(long) rect.getWidth() * rect.getHeight());

			RectangleInt region = rect;
			RectangleInt bufferRegion = buffer.getPolicy();
			// offset of the region's first pixel within the buffer
			int srcIdx = region.getTopEdge() - bufferRegion.getTopEdge();
			// Same offset formula as BufferCopier, here giving the buffer index to read from.
			srcIdx = srcIdx * bufferRegion.getWidth();
			srcIdx += region.getLeftEdge() - bufferRegion.getLeftEdge();
			int count = pixels.length;
			if (region.getWidth() == bufferRegion.getWidth()) {
				IntBuffer2.copyToArray(buffer, srcIdx, pixels, 0L, count);
			} else {
				long dstIdx = 0L;
				for (int row = 0; row < region.getHeight(); row++) {
					IntBuffer2.copyToArray(buffer, srcIdx, pixels, dstIdx, region.getWidth());
					dstIdx += region.getWidth();
					srcIdx += bufferRegion.getWidth();
				}
			}
			// The listener runs before readInto, so any change it makes to pixels is what gets
			// stored.
			if (listener != null) {
				listener.invoke(rect, pixels);
			}
			memoryManager.readInto(rect, pixels);
		}

		@Override
		public long getBytesPerPixel() {
			return 4;
		}
	}

	/**
	 * Binds a task to the image and the memory scope it was created with; setContext throws, so
	 * the scope stays fixed.
	 */
	private abstract static class TaskBase implements SizedResource {
		protected final RasterImage memoryManager;
		private final MemoryScope allocator;

		protected TaskBase(RasterImage memoryManager, MemoryScope allocator) {
			this.memoryManager = memoryManager;
			this.allocator = allocator;
		}

		@Override
		public final MemoryScope getContext() {
			return allocator;
		}

		@Override
		public final void setContext(MemoryScope value) {
			throw new NotSupportedException("Memory manager change is not allowed because it is injected through the constructor");
		}

		@Override
		public abstract void release(RectangleInt region);

		@Override
		public abstract long getBytesPerPixel();

		@Override
		public final long getLength(RectangleInt region) {
			// Example: a region 40 wide and 3 high at 4 bytes per pixel has capacity 160 bytes per
			// row and length 480.
			return region.getHeight() * getCapacity(region);
		}

		@Override
		public final long getCapacity(RectangleInt region) {
			return region.getWidth() * this.getBytesPerPixel();
		}
	}

	/**
	 Copies the image bounds into a buffer created by the image's memory scope.
	 */
	public MemoryBlockCache(RasterImage image) {
		this(image, image.getBounds(), image.getDisplaySettings());
	}

	public MemoryBlockCache(RasterImage memoryManager, RectangleInt region, MemoryScope scope) {
		this.memoryManager = memoryManager;
		// The buffer's policy rectangle becomes the region that process later replays.
		this.buffer = scope.allocateIntBuffer(region);
		this.allocator = scope;
		try {
			PartialProcessor.processWithProgress(region, new CopyTask(memoryManager, buffer, scope), memoryManager);
		} catch (RuntimeException | Error e) {
			buffer.dispose();
			throw e;
		}
	}

	private final RasterImage memoryManager;
	private final IntBuffer2 buffer;
	/**
	 * Mutable through setContext; process passes its current value to each ReadTask, while the
	 * buffer stays from the constructor's scope.
	 */
	private MemoryScope allocator;

	@Override
	public final MemoryScope getContext() {
		return allocator;
	}

	@Override
	public final void setContext(MemoryScope value) {
		allocator = value;
	}

	private RectangleInt currentRegion() {
		return buffer.getPolicy();
	}

	/**
	 * Receives each piece's rectangle and pixels before they are stored back; beginInvoke runs
	 * invoke through AsyncHelper and endInvoke completes that operation.
	 */
	public abstract static class RowCallback extends MulticastDelegate {
		public abstract void invoke(RectangleInt rect, int[] pixels);

		public final IAsyncResult beginInvoke(RectangleInt rect,
				int[] pixels, AsyncCallback callback, Object object) {
			return AsyncHelper.beginOperation(new AsyncOperation<Object>(this, callback, object) {
				@Override
				public void execute() {
					RowCallback.this.invoke(rect, pixels);
				}
			});
		}

		public final void endInvoke(IAsyncResult result) {
			AsyncHelper.endOperation(this, result);
		}
	}

	public final void process(RowCallback callback) {
		// Can be called more than once; each call replays the whole buffered region, and a null
		// callback just skips the hook.
		PartialProcessor.processWithProgress(currentRegion(), new ReadTask(memoryManager, buffer, callback, allocator), memoryManager);
	}

	@Override
	protected void onDisposed() {
		// The buffer is released before the base class finishes its own disposal.
		buffer.dispose();
		super.onDisposed();
	}
}
