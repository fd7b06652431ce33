/*
 * Provides a growable buffer of elements of one type, sized either by an element count or by the
 * area of a rectangle. Its backing FlatArray is created or replaced in onSizeChanged. A
 * non-positive new size builds an in-memory array. A changed positive size builds a cache-limited
 * wrapper or calls allocate. Element access, getArray and getFlatInfo delegate to the backing, so
 * they fail until one exists or after disposal. Chunk iterators walk the backing either by linear
 * range or by rectangle. computeChunkSize sets the chunk size used for both the capacity and the
 * cache buffer.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ComponentModel.InvalidEnumArgumentException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.concurrency.TypeSizes;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.flatarray.FlatArrayBase;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.regions.EmptyCursor;
import com.aspose.drawing.internal.regions.GenericRangeIterator;
import com.aspose.drawing.internal.regions.GenericRegionIterator;
import com.aspose.drawing.internal.regions.PixelCursor;
import com.aspose.drawing.internal.storage.StorageKind;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

@SerializableAttribute()
/// <summary>
/// A buffer that provides automatic resize and swapping.
/// </summary>
public class VirtualBuffer<T>
	extends ResizableStreamBase
	implements FlatArray<T>
{
	/**
	 * Counts elements, not bytes. It is width*height for rectangle buffers, and getCapacity
	 * multiplies it by the element size.
	 */
	private long byteLength;
	/**
	 * Set only by the rectangle constructor. getChunks(region) refuses to work while it is empty.
	 */
	private final RectangleInt bounds = new RectangleInt();

	private final T defaultValue;

	private Class<?> elementType;
	private FlatArray<T> backing;

	/**
	 * onSizeChanged sets this to true on every path except the early return. After that,
	 * allocation failures fall back to allocate.
	 */
	private boolean autoSwap;

	private final StorageKind storageKind;

	/**
	 * The element count of the current backing, refreshed each time the backing is replaced.
	 */
	private long length;

	public VirtualBuffer(Class<T> elementType, GuidFormatter directoryGuid, MemoryScope memoryScope, long byteLength, boolean autoSwap, T defaultValue, StorageKind storageKind)
	{
		this(elementType, directoryGuid, memoryScope, autoSwap, defaultValue, storageKind);

		this.elementType = elementType;
		this.byteLength = byteLength;

		// Checked after the fields are set, so a negative count throws only once construction has
		// otherwise completed.
		if (byteLength < 0)
		{
			throw new OverflowException();
		}
	}

	public VirtualBuffer(Class<?> elementType, GuidFormatter directoryGuid, MemoryScope memoryScope, RectangleInt bounds, boolean autoSwap, T defaultValue, StorageKind storageKind)
	{
		this(elementType, directoryGuid, memoryScope, autoSwap, defaultValue, storageKind);

		// Normalizes the caller's rectangle itself before its area is taken.
		bounds.normalize();

		// The long cast comes before the multiply, so 50000 x 50000 = 2,500,000,000 does not
		// overflow int.
		this.byteLength = (long)(bounds.getWidth()) * bounds.getHeight();
		bounds.copyTo(this.bounds);
	}

	private VirtualBuffer(Class<?> elementType, GuidFormatter directoryGuid, MemoryScope memoryScope, boolean autoSwap, T defaultValue, StorageKind storageKind)
	{
		super(directoryGuid, memoryScope);

		this.elementType = elementType;
		this.autoSwap = autoSwap;
		this.defaultValue = defaultValue;
		this.storageKind = storageKind;
	}

	/// <summary>
	/// Gets the capacity of this ResizableStreamBase in bytes.
	/// </summary>
	@Override
	public long getCapacity()
	{
		final int chunkSize = this.computeChunkSize();
		final long byteLength = this.byteLength * (TypeSizes.sizeOf(this.elementType));
		// Rounds the byte size up to whole chunks. For example, 40 bytes with 16-byte chunks gives
		// 40/16 = 2, plus sign(8) = 1, so 3*16 = 48.
		return (((byteLength / chunkSize) + MathUtil.sign(byteLength % chunkSize)) * chunkSize);
	}

	@Override
	public RectangleInt getPolicy()
	{
		return this.bounds;
	}

	/// <summary>
	/// Gets the internal buffer.
	/// </summary>
	public FlatArray<T> getBacking()
	{
		return this.backing;
	}

	/// <summary>
	/// Returns the length.
	/// </summary>
	@Override
	public final int size()
	{
		return (int)this.length;
	}
	/// <summary>
	/// Returns the length.
	/// </summary>
	@Override
	public final long longSize()
	{
        return this.length;
	}

	/// <summary>
	/// Indicates that flat array contains data as array of structures or primitives (true) or as array of objects (false).
	/// </summary>
	@Override
	public boolean isPrimitive()
	{
		// Returns false while no backing exists yet.
		return ((this.backing != null) && this.backing.isPrimitive());
	}

	/// <summary>
	/// Returns internal array. Via this array you can access all data.
	/// </summary>
	@Override
	@SuppressWarnings("unchecked")
	public <ArrayType> ArrayType getArray()
	{
		return this.backing.getArray();
	}

	/// <summary>
	/// Returns cursor into flat memory region in which array of structures or primitives represented.
	/// </summary>
	@Override
	public BaseWrapper getFlatInfo()
	{
		return this.backing.getFlatInfo();
	}

	/// <summary>
	/// Gets the element at the specified index.
	/// </summary>
	@Override
	public final T get(int index)
	{
		return this.backing.get(index);
	}

	/// <summary>
	/// Sets the element at the specified index.
	/// </summary>
	@Override
	public final void set(int index, T value)
	{
		this.backing.set(index, value);
	}

	/// <summary>
	/// Gets the element at the specified index.
	/// </summary>
	@Override
	public final T getLong(long index)
	{
		return this.backing.getLong(index);
	}

	/// <summary>
	/// Sets the element at the specified index.
	/// </summary>
	@Override
	public final void setLong(long index, T value)
	{
		this.backing.setLong(index, value);
	}

	/// <summary>
	/// Returns a chunk iterator over the whole buffer.
	/// </summary>
	public final IGenericEnumerable<BufferChunk<T>> getChunks(boolean releaseResources)
	{
		// Covers the whole buffer, from offset 0 over byteLength elements, in reverse order.
		return this.getChunks(0, this.byteLength, releaseResources, true);
	}

	/// <summary>
	/// Returns a chunk iterator.
	/// </summary>
	public final IGenericEnumerable<BufferChunk<T>> getChunks(long offset, long length, boolean disposeResources)
	{
		return this.getChunks(offset, length, disposeResources, true);
	}

	/// <summary>
	/// Returns a chunk iterator.
	/// </summary>
	@SuppressWarnings("unchecked")
	public final IGenericEnumerable<BufferChunk<T>> getChunks(long offset, long length, boolean disposeResources, boolean reverse)
	{
		final FlatArray<T> backing = this.backing;

		if (backing == null)
		{
			throw new NullReferenceException("Internal buffer is empty");
		}

		// Checks that offset and length lie within the backing before an iterator is built.
		BufferUtils.validateBufferRangeLong(this.backing, offset, length);

		return new GenericRangeIterator<T>((Class<T>) this.elementType, backing, this.bounds, offset, length, disposeResources, reverse);
	}

	@SuppressWarnings("unchecked")
	public IGenericEnumerable<BufferChunk<T>> getChunks(RectangleInt region, boolean disposeResources)
	{
		final RectangleInt bounds = this.bounds;

		if (bounds.isEmpty())
		{
			throw new NotSupportedException("Current buffer does not support operations with rectangular areas.");
		}
		else if (!region.intersects(bounds))
		{
			// A region that does not overlap the bounds yields an iterator with no chunks.
			return new EmptyCursor<BufferChunk<T>>();
		}
		else
		{
			region = RectangleInt.intersect(region, bounds);

			if (RectangleInt.isEqual(region, bounds))
			{
				// When the clipped region equals the bounds, the whole-buffer iterator is used
				// with releaseResources true, regardless of disposeResources.
				return this.getChunks(true);
			}
			else
			{
				// Row-major start index. With bounds at (0,0) and width 100, a region whose top is
				// 2 and left is 5 starts at 2*100+5 = 205.
				final long offset = ((long)(region.getTopEdge() - bounds.getTopEdge()) * bounds.getWidth()) + region.getLeftEdge() - bounds.getLeftEdge();
				final long length = (((long)(region.getBottom() - bounds.getTopEdge()) * bounds.getWidth()) + region.getRight() - bounds.getRight()) - offset;

				// Reads forward (reverse false) and always asks the range iterator to dispose
				// resources.
				final IGenericEnumerable<BufferChunk<T>> chunkStorage = this.getChunks(offset, length, true, false);

				// When disposeResources is true, the chunks are wrapped in a PixelCursor that is
				// given this buffer's disposeResources(). Otherwise a GenericRegionIterator is
				// used.
				if (disposeResources)
				{
					return new PixelCursor<T>(this.elementType, region, bounds, chunkStorage.iterator(), this.disposeResources());
				}
				else
				{
					return new GenericRegionIterator<T>(region, bounds, chunkStorage.iterator());
				}
			}
		}
	}

	/// <summary>
	/// Releases the internal buffer.
	/// </summary>
	@Override
	protected void onDisposed()
	{
		// Clearing the field makes later element access fail with NullPointerException. The base
		// class is notified last.
		BufferUtils.disposeIfNeeded(this.backing);
		this.backing = null;

		super.onDisposed();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onSizeChanged(long oldSize, long newSize)
	{
		if (newSize <= 0)
		{
			if (this.backing != null && this.backing.longSize() == this.byteLength)
			{
				return;
			}

			// An existing primitive backing is left in place on this path.
			if (this.backing == null || !this.backing.isPrimitive())
			{
				try
				{
					// Math.toIntExact throws ArithmeticException for counts above
					// Integer.MAX_VALUE, such as 3,000,000,000. That exception is caught below.
					final FlatArrayBase n1 = FlatArrayBase.create(this.elementType, Math.toIntExact(this.byteLength), this.defaultValue);

					if (this.backing != null)
					{
						// The old contents are copied into the new array before the old backing is
						// disposed.
						BufferUtils.copyBuffer(this.backing, n1, this.byteLength);
						BufferUtils.disposeIfNeeded(this.backing);
					}

					this.backing = (FlatArray<T>)n1;
					this.length = n1.longSize();
				}
				catch (ArithmeticException ex)
				{
					if (this.autoSwap)
					{
						// The fallback passes Long.MAX_VALUE as the byte limit for the cache
						// options.
						this.allocate(Long.MAX_VALUE);
					}
					else
					{
						throw ex;
					}
				}
				catch (OutOfMemoryError ex)
				{
					if (this.autoSwap)
					{
						this.allocate(Long.MAX_VALUE);
					}
					else
					{
						throw ex;
					}
				}
			}
		}
		else if (newSize != oldSize)
		{
			if (this.backing != null && this.backing.isPrimitive())
			{
				// Replaces a primitive backing with a wrapper whose cache is limited to newSize
				// bytes, copying the old contents first.
				final FlatArray<T> n1 = BaseWrapper.create(this.elementType, this.byteLength, this.defaultValue, this.getAtLong(newSize));
				BufferUtils.copyBuffer(this.backing, n1, this.byteLength);
				BufferUtils.disposeIfNeeded(this.backing);
				this.backing = n1;
				this.length = n1.longSize();
			}
			else
			{
				this.allocate(newSize);
			}
		}

		this.autoSwap = true;
	}

	@SuppressWarnings("unchecked")
	private void allocate(long limit)
	{
		if (this.backing != null)
		{
			// With an existing backing, only FlatArray storage gets its limit and flag updated.
			// Other kinds are left unchanged.
			if (this.storageKind == StorageKind.FlatArray)
			{
				((BaseWrapper)this.backing).setSelfIndex(limit);
				((BaseWrapper)this.backing).setSelfIndexFlag(true);
				this.length = this.backing.longSize();
			}
		}
		else
		{
			switch (this.storageKind)
			{
				case FlatArray:
					// A FlatArray backing is a BaseWrapper whose cache options carry limit as the
					// maximum byte count.
					this.backing = BaseWrapper.create(this.elementType, this.byteLength, this.defaultValue, this.getAtLong(limit));
					((BaseWrapper)this.backing).setSelfIndexFlag(true);
					this.length = this.backing.longSize();
					break;
				case FileStream:
					// FileStream storage is filled with defaultValue from offset 0L.
					this.backing = StreamCollectionFactory.createFilled(this.elementType, this.byteLength, this.defaultValue, 0L);
					this.length = this.backing.longSize();
					break;
				default:
					// Any other storage kind throws InvalidEnumArgumentException.
					throw new InvalidEnumArgumentException(StringFormatter.concat(new Object[]{"This type: ", this.storageKind, " not supported."}));
			}
		}
	}

	private CacheOptions getAtLong(long limit)
	{
		// Each call builds fresh options with a new serialization context, the given byte limit
		// and the current chunk size.
		final CacheOptions cacheOptions = CacheOptions.create();
		cacheOptions.setSerializationContext(com.aspose.drawing.internal.cache3.SerializationContext.create());
		cacheOptions.setMaxBytes(limit);
		cacheOptions.setBufferSize(this.computeChunkSize());
		return cacheOptions;
	}

	private int computeChunkSize()
	{
		if (this.bounds.getWidth() > 0 && this.bounds.getHeight() > 0)
		{
			final int elementSize = TypeSizes.sizeOf(this.elementType);

			// 87040 bytes per chunk, expressed in elements. With 4-byte elements this is 21760.
			final int sizeMax = (87040 / elementSize);

			if (this.byteLength < sizeMax)
			{
				// A buffer smaller than one chunk uses its whole byte size as the chunk.
				return (int)this.byteLength * elementSize;
			}
			else
			{
				// Uses whole rows that fit in 87040 bytes, at least one. With width 1000 and
				// 4-byte elements, 21760/1000 = 21 rows give 84000 bytes. With width 30000, the
				// result is one row of 120000 bytes.
				return ((MathUtil.max(1, (sizeMax / this.bounds.getWidth()))) * this.bounds.getWidth()) * elementSize;
			}
		}
		else
		{
			// Without bounds, the chunk size is a fixed 87040 bytes.
			return 87040;
		}
	}
}
