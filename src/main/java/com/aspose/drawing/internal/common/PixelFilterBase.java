/*
 * Turns blocks of rows written for a target rectangle into pixel records handed to a subclass
 * through emitPixels. A block goes straight through as one record if it equals the target or the
 * subclass needs no copy, and then goes to the source's readInto unless skipsWriteBack is set.
 * Otherwise blocks are gathered into a buffer that covers the target. When the last block arrives,
 * the buffer's chunks are emitted, passed to readInto and freed. In both paths onBegin runs only
 * at the last block, after emitPixels.
 */
package com.aspose.drawing.internal.common;

import com.aspose.drawing.internal.aggregates.SequenceFactory;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public abstract class PixelFilterBase extends DisposableBase implements PixelWriter {
	private final RasterImage source;
	private final RectangleInt target = new RectangleInt();
	private IntBuffer2 buffer;
	protected PixelFilterBase(RasterImage source, RectangleInt target) {
		this.source = source;
		target.CloneTo(this.target);
	}
	protected final RasterImage getSource() {
		return source;
	}
	protected final RectangleInt getTarget() {
		return target;
	}
	protected boolean requiresCopy() {
		return false;
	}
	protected boolean skipsWriteBack() {
		return false;
	}

	/**
	 * Writes a block of rows.
	 */
	@Override
	public final void write(final RectangleInt rect, final int[] pixels, IntPoint origin, IntPoint extent) {
		// The block whose right and bottom edges match the target's is taken as the final one.
		final boolean last = rect.getRight() == target.getRight() && rect.getBottom() == target.getBottom();
		if(RectangleInt.isEqual(rect, target) || !requiresCopy()) {
			// Passes a supplier, so the subclass decides when the one-record list gets built.
			emitPixels(new FuncDelegates.Func0<IGenericEnumerable<PixelRecord>>() {
				@Override
				public IGenericEnumerable<PixelRecord> invoke() {
					List<PixelRecord> result = new List<PixelRecord>();
					PixelRecord px = new PixelRecord();
					px.setValues(pixels);
					px.setBounds(rect);
					result.addItem(px);
					return result;
				}
			});
			if(last)
				onBegin();
			if(!skipsWriteBack())
				source.readInto(rect, pixels);
		}
		else {
			copyRows(rect, pixels);
			if(last) {
				emitPixels(new FuncDelegates.Func0<IGenericEnumerable<PixelRecord>>() {
					@Override
					public IGenericEnumerable<PixelRecord> invoke() {
						return enumeratePixels();
					}
				});
				onBegin();
				if(!skipsWriteBack()) {
					Iterator iterator = buffer.getChunks(true).iterator();
					try {
						while(iterator.hasNext()) {
							BufferChunk j = (BufferChunk)iterator.next();
							source.readInto(j.owner, j.getIntArray());
						}
					}
					finally {
						if(TypeHelper.isInstance(iterator, Disposable.class)) {
							((Disposable)iterator).dispose();
						}
					}
				}
				// Clearing the field makes copyRows allocate a fresh buffer on the next pass over
				// the target.
				buffer.dispose();
				buffer = null;
			}
		}
	}
	protected abstract void emitPixels(FuncDelegates.Func0<IGenericEnumerable<PixelRecord>> pixels);

	protected void onBegin() {
	}
	@Override
	protected void onDisposed() {
		if(buffer != null) {
			buffer.dispose();
		}
		super.onDisposed();
	}
	// Copies the rows of rect into the buffer that covers the whole target.
	private void copyRows(RectangleInt rect, int[] pixels) {
		// Allocated lazily, sized to the whole target rather than to one block.
		if(buffer == null) {
			buffer = source.getDisplaySettings().allocateIntBuffer(target);
		}
		final int rows = rect.getHeight();
		final int width = rect.getWidth();
		final int from = rect.getTopEdge() - target.getTopEdge();
		final int targetWidth = target.getWidth();
		// A block that spans the full target width is copied in one piece. For example, target top
		// 10 and block top 14 with width 100 start at offset 400.
		if(rect.getLeftEdge() == target.getLeftEdge() && width == targetWidth) {
			IntBuffer2.copyFromArray(pixels, 0L, buffer, (long)from * width, (long)width * rows);
		}
		else {
			final int toOffset = rect.getLeftEdge() - target.getLeftEdge();
			for(int rowIdx = 0; rowIdx < rows; rowIdx++) {
				// Otherwise rows are copied one by one, each to (row - target top) * targetWidth +
				// left offset. For target (0, 0, width 100) and block left 20, top 5, width 30,
				// row 0 goes to 520 and row 1 to 620. Long arithmetic keeps large offsets from
				// overflowing.
				IntBuffer2.copyFromArray(pixels, (long)rowIdx * width, buffer, ((long)rect.getTopEdge() + rowIdx - target.getTopEdge()) * targetWidth + toOffset, width);
			}
		}
	}

	private IGenericEnumerable<PixelRecord> enumeratePixels() {
		// Lazily turns the chunks across the whole buffer into records, each holding its array and
		// the rectangle it belongs to.
		return SequenceFactory.wrap(PixelRecord.class, buffer.getChunks(0L, buffer.longSize(), false, false)).select(pixelConverter);
	}
	private static PixelRecord toPixel(BufferChunk<Integer> j) {
		return new PixelRecord(j.getIntArray(), j.owner);
	}
	private static final FuncDelegates.Func1<BufferChunk<Integer>, PixelRecord> pixelConverter = new FuncDelegates.Func1<BufferChunk<Integer>, PixelRecord>() {
		@Override
		public PixelRecord invoke(BufferChunk<Integer> j) {
			return toPixel(j);
		}
	};
}
