package com.aspose.drawing.internal.swapping;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.concurrency.TypeSizes;
import com.aspose.drawing.internal.arrays5.ArrayFactory;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.paged.Page;
import com.aspose.drawing.internal.pagecache.ElementCache;
import com.aspose.drawing.internal.pagecache.FileStorage;
import com.aspose.drawing.internal.pagecache.PageAccessor;
import com.aspose.drawing.internal.uri.IDisposable;

/**
 * Buffer swapper/serializer/deserializer base class.
 */
public abstract class BufferSwapper implements IDisposable
{
	/**
	 * Storage handle released on dispose
	 */
	private FileStorage handle;

	/**
	 * Persistent storage accessor
	 */
	private PageAccessor storage;

	/**
	 * Array element type
	 */
	private final Class<?> elementType;

	/**
	 * Element type size
	 */
	private final int elementSize;

	/**
	 * Swap options
	 */
	protected final CacheOptions options;

	/**
	 * Array of buffer information instances
	 */
	private Page[] buffers;

	/**
	 * Lock object for swap operations
	 */
	private final Object lock;

	/**
	 * Storage is initialized
	 */
	private volatile boolean initialized;

	/**
	 * Value used to fill newly created buffer arrays
	 */
	private Object tag;

	/**
	 * Gets or sets the value used to fill newly created buffer arrays.
	 */
	public final Object getTag()
	{
		return tag;
	}

	public final void setTag(Object value)
	{
		tag = value;
	}

	private final int bufferLength;

	/**
	 * Memory currently used by loaded buffers, in bytes.
	 */
	private long memoryUsed;

	/**
	 * Returns or sets absolute memory limit in bytes.
	 */
	public final long getMaxMemory()
	{
		return options.getMaxBytes();
	}

	public final void setMaxMemory(long value)
	{
		if (value == getMaxMemory())
		{
			return;
		}
		// Eviction happens only when the new limit is positive, lower than the current one and
		// below current usage. A limit of 0 or less just replaces the value without evicting.
		if (value > 0 && value < getMaxMemory() && value < memoryUsed)
		{
			// Evicting before the new limit is stored means buffers are already freed when the
			// lower limit takes effect.
			evictTo(value);
		}

		options.setMaxBytes(value);
	}

	private boolean pinned;

	/**
	 * Returns or sets true to skip garbage collection requests after buffers are swapped out.
	 */
	public final boolean isPinned()
	{
		return pinned;
	}

	public final void setPinned(boolean value)
	{
		pinned = value;
	}

	/**
	 * Initializes instance of the buffer swapper class.
	 *
	 * @param elementType  Type of the element.
	 * @param options      Buffer options.
	 * @param buffers      The buffers to swap.
	 * @param bufferLength Element count in single buffer.
	 */
	protected BufferSwapper(Class<?> elementType, CacheOptions options, Page[] buffers, int bufferLength)
	{
		if (buffers == null)
		{
			throw new ArgumentNullException("buffers", "buffers array is null.");
		}

		// store base fields
		this.elementType = elementType;
		// Combined with the element count, this gives the byte size of each buffer.
		this.elementSize = TypeSizes.sizeOf(this.elementType);
		this.options = options;
		this.buffers = buffers;
		this.bufferLength = bufferLength;

		// initialize lock object
		this.lock = new Object();

		// we did not access storage yet
		this.initialized = false;
		this.memoryUsed = 0;
		// The array creator is picked once from the element type, and createArray reuses it.
		this.creator = ArrayFactory.forType(elementType);
	}

	/**
	 * Gets size of a single buffer in bytes.
	 *
	 * @return Byte size of a single buffer.
	 */
	protected final int getBufferBytes()
	{
		// This is an int product. For example, 1024 elements of 4 bytes give 4096.
		return bufferLength * elementSize;
	}

	private final ArrayFactory.ArrayCreator creator;

	protected final Page[] getBuffers()
	{
		return buffers;
	}

	protected final PageAccessor getStorage()
	{
		return storage;
	}

	protected final long getMemoryUsed()
	{
		return memoryUsed;
	}

	protected final void setMemoryUsed(long value)
	{
		memoryUsed = value;
	}

	/**
	 * Get buffer descriptor by page number.
	 *
	 * @param bufferIndex Index of buffer.
	 * @return Requested buffer descriptor by page number.
	 */
	public final Page getBuffer(int bufferIndex)
	{
		// check index bounds
		checkIndex(bufferIndex);

		// get buffer by index
		Page buffer = buffers[bufferIndex];

		// return result buffer
		return buffer;
	}

	/**
	 * Load buffer data from persistent storage.
	 *
	 * @param buffer      The buffer to load data to.
	 * @param bufferIndex Index of buffer to load.
	 */
	public abstract void load(Page buffer, int bufferIndex);

	/**
	 * Loads buffer data if the buffer was stored before and its data is not in memory.
	 *
	 * @param buffer      The buffer to ensure loaded data.
	 * @param bufferIndex Index of the buffer.
	 */
	public final void ensureLoaded(Page buffer, int bufferIndex)
	{
		// Loads only when the page has been written to storage and currently has no data in
		// memory.
		if (buffer.isLoaded() && (buffer.getData() == null))
		{
			load(buffer, bufferIndex);
		}
	}

	/**
	 * Creates new array of buffer type.
	 *
	 * @return Specifies created array.
	 */
	public final Object createArray()
	{
		// Each creator ignores a tag whose type does not match its element type.
		return creator.create(bufferLength, tag);
	}

	/**
	 * Resets swapper state.
	 */
	public abstract void reset();

	public void setBuffers(Page[] value)
	{
		if (value == null)
		{
			throw new ArgumentException("buffers", "buffers array is null.");
		}

		Page[] oldBuffers = getBuffers();

		// Only pages cut off by a shorter array that still hold data are removed from the memory
		// count.
		if (oldBuffers.length > value.length)
		{
			long correction = 0;

			for (int idx = value.length; idx < oldBuffers.length; idx++)
			{
				Page info = oldBuffers[idx];
				if (info.getData() != null)
				{
					if (info.isLoaded())
					{
						correction += getBufferBytes() + info.getStart();
					}
					else
					{
						correction += getBufferBytes();
					}
				}
			}

			memoryUsed -= correction;
		}

		buffers = value;
		if (storage != null)
		{
			// The length is widened to long before multiplying. For example, 4096 bytes times 3
			// buffers gives 12288.
			storage.setLength((long) getBufferBytes() * value.length);
		}
	}

	/**
	 * Disposes buffer swapper
	 */
	@Override
	public final void dispose()
	{
		FileStorage stream;

		// The handle is taken and cleared under this monitor, so only one caller disposes it.
		synchronized (this)
		{
			stream = handle;
			handle = null;
		}

		if (stream != null)
		{
			stream.dispose();
		}

		// Storage is disposed and cleared only when it implements IDisposable.
		if (storage instanceof IDisposable)
		{
			((IDisposable) storage).dispose();
			storage = null;
		}
	}

	/**
	 * Check buffer index bounds.
	 *
	 * @param bufferIndex Index of buffer.
	 */
	protected final void checkIndex(int bufferIndex)
	{
		// check buffers array before accessing
		checkBuffers();

		// check index bounds
		if ((bufferIndex >= 0) && (bufferIndex < getBuffers().length))
		{
			// Valid indices run from 0 to length - 1.
			return;
		}

		// index is out of bounds
		throw new ArgumentOutOfRangeException("bufferIndex", "bufferIndex is out of range.");
	}

	/**
	 * Check buffer information array.
	 */
	protected final void checkBuffers()
	{
		// check that buffers array is null
		if (getBuffers() == null)
		{
			throw new NullReferenceException("buffers array is null.");
		}
	}

	/**
	 * Swaps buffers to specified limit.
	 *
	 * @param limit Memory limit in bytes.
	 */
	protected abstract void evictTo(long limit);

	/**
	 * Ensures storage is initialized.
	 */
	protected final void ensureStorage()
	{
		// This unsynchronized fast path skips the lock once storage exists.
		if (initialized)
		{
			return;
		}

		synchronized (lock)
		{
			// The check is repeated under the lock so that concurrent callers create storage only
			// once.
			if (storage != null)
			{
				return;
			}

			// initialize storage accessor and its handle
			ElementCache elementCache = new ElementCache(elementType, options, getBufferBytes(), buffers.length);
			storage = elementCache.getAccessor();
			handle = elementCache.getStorage();

			initialized = true;
		}
	}
}
