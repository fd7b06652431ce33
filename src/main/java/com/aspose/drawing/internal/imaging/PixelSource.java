/*
 * Keeps the pixels of a width-by-height image in one of two stores: an in-memory buffer owned by
 * the subclass, or a byte stream of width*height*elementSize bytes held as this saver's source. A
 * SizeListener registered on the memory scope calls handleSizeRequest. That method moves pixels
 * from the buffer into the stream or back, through the subclass hooks copyToBytes and
 * copyFromBytes, in pieces of at most BLOCK_SIZE bytes. A constant pixel value is kept in
 * pixelValue and painted into whichever store exists. Disposal unregisters the listener and
 * releases the buffer.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.allocation.SizedRequest;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.ResizableStreamBase;
import com.aspose.drawing.internal.buffers.VirtualBuffer;
import com.aspose.drawing.internal.geometry2.SourceHolder;
import com.aspose.drawing.internal.geometry2.StreamCache2;
import com.aspose.drawing.internal.imaging2.BaseSaver;
import com.aspose.drawing.internal.imaging2.CacheSettings;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.EventHandler;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.Stream;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/// <summary>
///     Base pixel source implementation.
/// </summary>
public abstract class PixelSource<T> extends BaseSaver implements SourceHolder, ContextHolder
{
	/**
	 * This is the largest piece, 1,048,576 bytes, moved between buffer and stream in one write or
	 * read.
	 */
	public final static int BLOCK_SIZE = 1024*1024;

	/**
	 * Bytes per pixel: 4 for IntPixelSource and 8 for Argb64Source.
	 */
	final int elementSize;

	private final int width;

	private final int height;

	private final MemoryScope scope;

	private ColorPalette2 palette;

	private final SizeListener listener;

	/**
	 * The value is null until a subclass sets it, and fillStream does nothing while it is null.
	 */
	protected T pixelValue = null;

	public PixelSource(int width, int height, MemoryScope scope)
	{
		this(width, height, scope, 4);
	}

	public PixelSource(int width, int height, MemoryScope scope, int elementSize)
	{
		this.width = width;
		this.height = height;
		this.scope = scope;
		this.listener = new SizeListener(this);
		// The listener is registered here and removed again in onDisposed.
		this.scope.addListener(listener);
		this.elementSize = elementSize;
	}

	public T getPixelValue()
	{
		return this.pixelValue;
	}

	public int getElementSize()
	{
		return this.elementSize;
	}

	public final int getWidth()
	{
		return this.width;
	}

	public final int getHeight()
	{
		return this.height;
	}

	@Override
	public final MemoryScope getContext()
	{
		return this.scope;
	}

	@Override
	public final void setContext(MemoryScope value)
	{
		// The scope cannot change, because the size listener is registered on the scope given to
		// the constructor.
		throw new NotSupportedException();
	}

	@Override
	public final ColorPalette2 getValue()
	{
		return this.palette;
	}

	@Override
	public final void setValue(ColorPalette2 value)
	{
		this.palette = value;
	}

	@Override
	public boolean isSeekable()
	{
		throw new NotSupportedException();
	}

	@Override
	public void beforeWrite()
	{
	}

	protected abstract ResizableStreamBase getStorage();

	public final boolean hasNoStorage()
	{
		// True when the pixels live neither in a buffer nor in a stream, that is, storage was
		// never created or has been released.
		return getStorage() == null && getSource() == null;
	}

	public abstract void fillBuffer();

	public final void setPixelValue(T value)
	{
		setPixelValue(value, false);
	}

	public final void setPixelValue(T value, boolean force)
	{
		// Without force, an equal value changes nothing; value must be non-null here because
		// equals is called on it.
		if (!force && value.equals(this.pixelValue))
		{
			return;
		}

		this.pixelValue = value;
		// With no storage, the value is only recorded for whatever storage is created later.
		if (hasNoStorage())
		{
			return;
		}

		// When only the stream exists, the value is painted into the stream.
		if (getStorage() == null)
		{
			fillStream();
		}
		else
		{
			fillBuffer();
		}
	}

	protected abstract void allocateBuffer();

	private void handleSizeRequest(SizedRequest request)
	{
		if (hasNoStorage())
		{
			return;
		}

		ResizableStreamBase storage = getStorage();
		// On a positive request, or when the size calls for a stream, an existing buffer is copied
		// into the stream, which is created first if needed, and the buffer is then released.
		if ((request.positive || shouldUseStream()) && storage != null)
		{
			if (getSource() == null)
			{
				allocateStorage();
			}

			writeToStream((VirtualBuffer)storage);
			releaseStorage();
			return;
		}

		// In every other case, pixels move back into memory only on a negative request while a
		// stream holds them.
		if (request.positive || shouldUseStream() || getSource() == null)
		{
			return;
		}

		if (storage != null)
		{
			// The old buffer is disposed before allocateBuffer replaces it.
			storage.dispose();
		}

		try
		{
			allocateBuffer();
			// The stream is kept after the read, and allocation failures are swallowed, so the
			// stream still holds the pixels if the buffer cannot be built.
			readFromStream((VirtualBuffer)getStorage());
		}
		catch (OutOfMemoryError | OverflowException ignored)
		{
		}
	}

	@Override
	protected void writeData(Stream message)
	{
		throw new NotSupportedException();
	}

	@Override
	protected void onDisposed()
	{
		this.scope.removeListener(this.listener);
		releaseStorage();
		super.onDisposed();
	}

	protected abstract void releaseStorage();

	protected final void allocateStorage()
	{
		// The stream length is width*height*elementSize bytes, computed in long, and a non-zero
		// pixel value is painted into the stream right away.
		setSource(StreamCache2.allocateWithLimit((long)this.width*this.height*this.elementSize, 1L));
		if (!isDefaultValue())
		{
			fillStream();
		}
	}

	abstract boolean isDefaultValue();

	protected final boolean shouldUseStream()
	{
		// CacheSettings level 1 forces every source onto a stream, whatever its size.
		if (CacheSettings.getLevel() == 1)
		{
			return true;
		}

		// The product is computed in long, and a size above the int range does not fit.
		// For example, 30000 x 20000 x 4 = 2,400,000,000 exceeds the int range.
		return (long)this.width*this.height*this.elementSize > Integer.MAX_VALUE;
	}

	final void fillStream()
	{
		if (this.pixelValue == null)
		{
			return;
		}

		// One row of bytes gets the encoded value at its start and is then filled by copying the
		// filled prefix forward in growing steps: for elementSize 4 and width 5 (20 bytes), the
		// copies are 4 bytes at offset 4, 8 bytes at 8, then 4 bytes at 16.
		byte[] line = new byte[this.elementSize*this.width];
		encodeValue(pixelValue, line);
		for (int i = this.elementSize, startIndex = this.elementSize, len = line.length - this.elementSize;
		     len > 0; startIndex += i, len -= i, i += this.elementSize)
		{
			System.arraycopy(line, 0, line, startIndex, Math.min(i, len));
		}

		OffsetStream stream = getSource();
		// The row is written from position 0 until the stream length is covered; for a stream from
		// allocateStorage, that is exactly height rows.
		long toWrite = stream.getLength();
		stream.setPosition(0);
		while (toWrite > 0)
		{
			stream.write(line, 0, line.length);
			toWrite -= line.length;
		}
	}

	final void writeToStream(VirtualBuffer buffer)
	{
		// The scratch array holds at most BLOCK_SIZE bytes and is smaller for small buffers.
		byte[] toFlush = new byte[MathUtil.min(BLOCK_SIZE, buffer.size()*this.elementSize)];
		OffsetStream stream = getSource();
		stream.seek(0L, 0);
		Iterator iterator = buffer.getChunks(true).iterator();
		try
		{
			while (iterator.hasNext())
			{
				BufferChunk chunk = (BufferChunk)iterator.next();
				// len is in bytes, and pos/elementSize turns a byte offset into an element index:
				// a chunk of 300,000 longs is 2,400,000 bytes, written as 1,048,576, 1,048,576 and
				// 302,848 bytes starting at elements 0, 131,072 and 262,144.
				int len = (int)chunk.length*this.elementSize;
				int pos = 0;
				while (pos < len)
				{
					int toCopy = MathUtil.min(len - pos, BLOCK_SIZE);
					copyToBytes(chunk.array, pos/this.elementSize, toFlush, toCopy);
					stream.write(toFlush, 0, toCopy);
					pos += toCopy;
				}
			}
		}
		finally
		{
			// Chunk iterators that are Disposable are disposed even when copying throws.
			if (TypeHelper.is(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}

	private void readFromStream(VirtualBuffer buffer)
	{
		byte[] toFlush = new byte[MathUtil.min(BLOCK_SIZE, buffer.size()*getElementSize())];
		OffsetStream stream = getSource();
		stream.seek(0L, 0);
		Iterator iterator = buffer.getChunks(false).iterator();
		try
		{
			while (iterator.hasNext())
			{
				BufferChunk chunk = (BufferChunk)iterator.next();
				int len = (int)chunk.length*this.elementSize;
				int pos = 0;
				while (pos < len)
				{
					int toCopy = MathUtil.min(len - pos, BLOCK_SIZE);
					// A short read stops the copy and leaves the rest of the buffer as it was
					// allocated.
					if (stream.read(toFlush, 0, toCopy) != toCopy)
					{
						return;
					}

					copyFromBytes(toFlush, chunk.array, pos/this.elementSize, toCopy);
					pos += toCopy;
				}
			}
		}
		finally
		{
			if (TypeHelper.is(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}

	abstract void copyToBytes(Object data, int dataFrom, byte[] bytes, int length);

	abstract void encodeValue(T value, byte[] bytes);

	abstract void copyFromBytes(byte[] bytes, Object data, int dataFrom, int length);

	/**
	 * This does nothing by default; subclasses create their buffer or stream here.
	 */
	public void initStorage()
	{
	}

	static class SizeListener extends EventHandler<SizedRequest>
	{
		/**
		 * The reference is weak, so the listener does not keep the source alive, and requests for
		 * a collected source are ignored.
		 */
		private final WeakReference<PixelSource<?>> source;

		SizeListener(PixelSource<?> source)
		{
			this.source = new WeakReference<>(source);
		}

		@Override
		public void invoke(Object sender, SizedRequest argument)
		{
			PixelSource<?> source = this.source.get();
			if (source != null)
			{
				source.handleSizeRequest(argument);
			}
		}
	}
}
