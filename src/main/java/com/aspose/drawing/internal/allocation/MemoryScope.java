package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.wrappers.DoubleArray;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.buffers.ByteStreamList;
import com.aspose.drawing.internal.buffers.DoubleStreamCollection;
import com.aspose.drawing.internal.buffers.FloatBuffer;
import com.aspose.drawing.internal.buffers.FloatStreamArray;
import com.aspose.drawing.internal.buffers.FloatStreamCollection;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamArray;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.buffers.ResizableStreamBase;
import com.aspose.drawing.internal.buffers.ShortBuffer;
import com.aspose.drawing.internal.buffers.ShortStreamArray;
import com.aspose.drawing.internal.buffers.ShortStreamCollection;
import com.aspose.drawing.internal.buffers.StreamFixedList;
import com.aspose.drawing.internal.buffers.UnboundedStreamBase;
import com.aspose.drawing.internal.buffers.VirtualBuffer;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.flatarray.DoubleFlatArray;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.flatarray.FlatArrayBase;
import com.aspose.drawing.internal.flatarray.FloatFlatArray;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.utils.GcThrottle;
import com.aspose.drawing.internal.utils.PrimitiveMapper;
import com.aspose.drawing.internal.utils.WeakListRef;
import com.aspose.drawing.internal.numerics.BrentSolver;
import com.aspose.drawing.internal.storage.StorageKind;
import com.aspose.drawing.internal.concurrency.TypeInstanceCache;
import com.aspose.drawing.internal.concurrency.TypeSizes;
import com.aspose.drawing.internal.uri.Console;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.DoubleHelper;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SizeListener;
import com.aspose.drawing.internal.uri.SizeWatcher;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.utils.TempFiles;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.arrays3.ShortArrayWrapper;
import com.aspose.drawing.system.io.Stream;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/// <summary>
/// Represents a scope of the memory manager limits.
/// </summary>
public class MemoryScope extends DisposableBase
{
	/**
	 The root scope.
	*/
	public static final MemoryScope rootScope = new MemoryScope(null);

	private static final int NO_LIMIT = (0);

	/**
	 * Once a count, or both dimensions, are down to this value and still too big, fitCount and
	 * fitRectangle release the processor's memory and give up.
	 */
	private static final int SINGLE_LIMIT = 1;

	private static final int BLOCK_SIZE = 1024 * 64;

	//defaultLayout  = FlatArray
	private static final StorageKind defaultLayout = StorageKind.FlatArray;

	/**
	 * Null only for rootScope. A child holds its parent strongly.
	 */
	private final MemoryScope parent;

	/**
	 Child scopes.
	*/
	private final WeakCache<SizeWatcher, MemoryScope> childScopes;

	/**
	 The scope key
	*/
	private final SizeWatcher scopeKey = SizeWatcher.create();

	/**
	 Buffers owned by this scope.
	*/
	private final WeakCache<GuidFormatter, ResizableStreamBase> ownBuffers;

	// Buffers registered for memory processors
	private final LockedMap<Object, ResizableStreamBase> processorBuffers;

	/**
	 Dispose state
	*/
	private final AtomicInteger disposeState = new AtomicInteger(0);

	// The null source message
	private static final String NULL_SOURCE_MESSAGE = "Source collection is null.";

	// The collection
	public static final String PARAM_COLLECTION = "collection";

	// The offset message
	private static final String OFFSET_MESSAGE = "offset is less than the lower bound of specified collection.";

	// The count
	public static final String PARAM_COUNT = "count";

	// The count message
	private static final String COUNT_MESSAGE = "count is less than zero.";
	/**
	 * In megabytes; zero or negative means this scope sets no limit of its own.
	 */
	private int memoryLimit;
	/**
	 * Temp file created on the first file-backed allocation and shared by all later ones. Each
	 * allocation is appended at its current end.
	 */
	private OffsetStream backingStream;
	private final SizeListener<SizedRequest> limitListeners;

	/**
	 * This runs for rootScope during class initialization, before the static defaultLayout
	 * declared after rootScope is assigned, so it must not read that field.
	 */
	private MemoryScope(MemoryScope parent)
	{
		this.parent = parent;
		this.childScopes = new WeakCache<>();
		this.ownBuffers = new WeakCache<>();
		this.processorBuffers = new LockedMap<>();
		// Instance field initializers, including weakListeners declared further down, run before
		// this body, so the list already exists here.
		this.limitListeners = new LimitBroadcaster(weakListeners);
	}

	/**
	 Gets size in bytes.
	 @param sizeInMegabytes Size is expressed in megabytes.
	*/
	public static long megabytesToBytes(int sizeInMegabytes)
	{
		// The cast happens before multiplying, so 4096 MB gives 4,294,967,296 instead of
		// overflowing int.
		return (long) sizeInMegabytes * 1024 * 1024;
	}

	/**
	 Disposes the buffer if it is not null.
	 @param buffer Buffer reference to dispose.
	*/
	public static void disposeQuietly(ResizableStreamBase buffer)
	{
		// Null is ignored.
		if (buffer != null)
		{
			buffer.dispose();
		}
	}

	/**
	 * Zero or negative means no limit. The smaller of two positive values wins, a single positive
	 * value stands, and two non-positive values give 0. For example, (100, 50) gives 50, (0, 50)
	 * gives 50, (100, -1) gives 100 and (-1, -1) gives 0.
	 */
	public static int combineLimit(int thisLimit, int limit)
	{
		if (thisLimit <= 0)
		{
			return MathUtil.max(limit, 0);
		}
		else if (limit <= 0)
		{
			return thisLimit;
		}
		else
		{
			return MathUtil.min(thisLimit, limit);
		}
	}

	/**
	 * Same rule as the int overload, applied to byte counts.
	 */
	public static long combineLimit(long thisLimit, long limit)
	{
		if (thisLimit <= 0)
		{
			return MathUtil.max(limit, 0L);
		}
		else if (limit <= 0)
		{
			return thisLimit;
		}
		else
		{
			return MathUtil.min(thisLimit, limit);
		}
	}

	private final List<WeakReference<SizeListener<SizedRequest>>> weakListeners = new ArrayList<>();

	/**
	 Adds the listener to the scope.
	 @param listener The listener.
	*/
	public synchronized void addListener(SizeListener<SizedRequest> listener)
	{
		// Locks the same list that LimitBroadcaster iterates, so a broadcast never sees the list
		// change.
		synchronized (weakListeners)
		{
			// Listeners are held weakly. A caller must keep its own reference, or the listener can
			// be collected and silently stop receiving broadcasts.
			weakListeners.add(new WeakListRef(listener, weakListeners));
		}
	}

	/**
	 Removes the listener from the scope.
	 @param listener The listener.
	*/
	public synchronized void removeListener(SizeListener<SizedRequest> listener)
	{
		synchronized (weakListeners)
		{
			WeakReference found = null;
			// Compares by identity. Entries whose listener was collected yield null and never
			// match. Only the first match is removed.
			for (WeakReference weakObject : weakListeners)
			{
				Object obj = weakObject.get();
				if (obj == listener)
				{
					found = weakObject;
					break;
				}
			}
	
			if (found != null)
			{
				weakListeners.remove(found);
			}
		}
	}

	public ByteStreamCollection allocateBuffer(int size)
	{
		// A limited scope always uses the temp file. An unlimited scope tries the heap and falls
		// back to the file only on OutOfMemoryError.
		if (isLimited())
		{
			return allocateFileBuffer(size);
		}
		else
		{
			try
			{
				return new ByteFlatArray(new byte[size]);
			}
			catch (OutOfMemoryError ex)
			{
				return allocateFileBuffer(size);
			}
		}
	}

	private synchronized ByteStreamCollection allocateFileBuffer(int size)
	{
		checkNotDisposed();
		if (backingStream == null)
		{
			backingStream = new com.aspose.drawing.internal.sources2.CaseSensitiveTextSource(TempFiles.newPath(), true).getPaint();
		}
	
		Stream backingStream = this.backingStream.getStream();
		// Appending at the current length keeps each allocation in its own region of the shared
		// file.
		long position = backingStream.getLength();
		backingStream.setPosition(position);
		return new ByteStreamList(size, backingStream, position, (byte) 0);
	}

	/**
	 Gets the number of currently registered memory usage listeners.
	*/
	public int getListenerCount()
	{
		// Read without the list lock; the count includes entries whose listeners may already be
		// collected.
		return weakListeners.size();
	}

	/**
	 Gets or sets memory used no more than specified.
	*/
	public final int getMemoryLimit()
	{
		return this.memoryLimit;
	}
	public final void setMemoryLimit(int value)
	{
		synchronized (MemoryScope.rootScope)
		{
			if (value == this.memoryLimit)
			{
				return;
			}
	
			// Zero and negative values both mean no limit, so switching between them changes
			// nothing.
			if (value <= 0 && this.memoryLimit <= 0)
			{
				return;
			}
	
			this.memoryLimit = value;
			// Buffers are resized before listeners are told, so listeners see limits already in
			// effect.
			MemoryScope.rootScope.redistributeMemory();
			notifyLimitChanged();
		}
	}

	/**
	 Gets a value indicating whether the scope is limited.
	*/
	public final boolean isLimited()
	{
		// Depends on every ancestor: a child with no limit of its own is limited when any ancestor
		// is.
		return getEffectiveLimit() > 0;
	}

	/**
	 Returns a child scopes.
	*/
	public final com.aspose.drawing.system.collections.Generic.List<MemoryScope> getChildScopes()
	{
		synchronized (MemoryScope.rootScope)
		{
			// A snapshot taken under the rootScope lock; later changes to the children are not
			// reflected.
			final com.aspose.drawing.system.collections.Generic.List<MemoryScope> childList = new com.aspose.drawing.system.collections.Generic.List<MemoryScope>();
			for (MemoryScope scope : this.childScopes.values())
			{
				childList.add(scope);
			}
	
			return childList;
		}
	}

	/**
	 Gets number of buffers owned by this scope, including processor buffers.
	*/
	public final int getBufferCount()
	{
		synchronized (MemoryScope.rootScope)
		{
			// Processor buffers count too, so redistribution treats a scope holding only processor
			// buffers as having buffers.
			return this.ownBuffers.countAlive() + this.processorBuffers.size();
		}
	}

	/**
	 Creates a child scope.
	 @return Created child scope.
	*/
	/**
	 * Same as {@link #createChildScope()}.
	 */
	public final MemoryScope createScope()
	{
		return createChildScope();
	}

	public final MemoryScope createChildScope()
	{
		synchronized (MemoryScope.rootScope)
		{
			MemoryScope mm = new MemoryScope(this);
			// Registered under the child's scopeKey, the key removeChildScope uses to drop it.
			this.childScopes.put(mm.scopeKey, mm);
			return mm;
		}
	}

	/**
	 Allocates a buffer.
	 @param <T> Type of elements in resulting buffer.
	 @param length Number of elements.
	 @param layout Storage layout.
	 @return Allocated buffer.
	*/
	public final <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> createBuffer(Class<T> T_, int length, StorageKind layout)
	{
		return createBuffer(T_, length, true, layout);
	}

	/**
	 Allocates a buffer.
	 @param <T> Type of elements in resulting buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> createBuffer(Class<T> T_, int length, boolean autoSwap)
	{
		return createBuffer(T_, length, autoSwap, TypeInstanceCache.getInstance(T_), defaultLayout);
	}

	/**
	 Allocates a buffer.
	 @return Allocated buffer.
	*/
	public final <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> createBuffer(Class<T> T_, int length, boolean autoSwap, StorageKind layout)
	{
		return createBuffer(T_, length, autoSwap, TypeInstanceCache.getInstance(T_), layout);
	}

	/**
	 Allocates a buffer.
	 @return Allocated buffer.
	*/
	public final <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> createBuffer(final Class<T> T_, final int length, final boolean autoSwap, final T defaultValue, StorageKind layout)
	{
		final Class primitive = PrimitiveMapper.toPrimitive(T_);
		return registerBuffer(new BufferFactory<T>()
		{
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer<T> create()
			{
				return new VirtualBuffer<T>(primitive, SizeWatcher.create(),MemoryScope.this, length, autoSwap, defaultValue, layout);
			}		
		});
	}

	/**
	 Allocates a byte buffer.
	 @param length Number of elements.
	 @return Allocated buffer.
	*/
	/**
	 * Same as {@link #allocateByteBuffer(long)}.
	 */
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocate(long length)
	{
		return allocateByteBuffer(length);
	}

	/**
	 * Same as {@link #allocateByteBuffer(long, boolean)}.
	 */
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateBytes(long length, boolean autoSwap)
	{
		return allocateByteBuffer(length, autoSwap);
	}

	/**
	 * Same as {@link #allocateByteBuffer(RectangleInt)}.
	 */
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateBytes(RectangleInt rect)
	{
		return allocateByteBuffer(rect);
	}

	/**
	 * Same as {@link #allocateIntBuffer(long, boolean)}.
	 */
	public final com.aspose.drawing.internal.buffers.IntBuffer2 allocateInts(long length, boolean autoSwap)
	{
		return allocateIntBuffer(length, autoSwap);
	}

	/**
	 * Same as {@link #allocateLongBuffer(long, boolean)}.
	 */
	public final com.aspose.drawing.internal.buffers.LongBuffer allocateLongs(long length, boolean autoSwap)
	{
		return allocateLongBuffer(length, autoSwap);
	}

	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateByteBuffer(long length)
	{
		return allocateByteBuffer(length, false, Byte.valueOf((byte)0),defaultLayout);
	}

	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateByteBuffer(long length, StorageKind layout)
	{
		// Unlike the other length overloads, this one creates an auto-swapping buffer.
		return allocateByteBuffer(length, true, Byte.valueOf((byte)0),layout);
	}

	/**
	 Allocates a byte buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateByteBuffer(long length, boolean autoSwap)
	{
		return allocateByteBuffer(length, autoSwap, Byte.valueOf((byte)0),defaultLayout);
	}

	/**
	 Allocates a byte buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateByteBuffer(long length, boolean autoSwap, byte fill)
	{
		return allocateByteBuffer(length, autoSwap, Byte.valueOf(fill),defaultLayout);
	}

	/**
	 Allocates a byte buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateByteBuffer(final long length, final boolean autoSwap, final Byte fill, StorageKind layout)
	{
		return (ByteBuffer2)registerBuffer(new BufferFactory<Byte>()
		{
			private ByteBuffer2 newBuffer()
			{
				return new ByteBuffer2(SizeWatcher.create(),MemoryScope.this, length, autoSwap, fill, layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates a byte buffer.
	 @param rect Bounding rectangle.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateByteBuffer(final RectangleInt rect, final boolean autoSwap, final byte fill, StorageKind layout)
	{
		return (ByteBuffer2)registerBuffer(new BufferFactory<Byte>()
		{
			private ByteBuffer2 newBuffer()
			{
				return new ByteBuffer2(SizeWatcher.create(),MemoryScope.this, rect, autoSwap, Byte.valueOf(fill), layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates a byte buffer.
	 @param rect Bounding rectangle.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateByteBuffer(RectangleInt rect)
	{
		return allocateByteBuffer(rect, false);
	}

	/**
	 Allocates a byte buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ByteBuffer2 allocateByteBuffer(RectangleInt rect, boolean autoSwap)
	{
		return allocateByteBuffer(rect, autoSwap, (byte)0,defaultLayout);
	}

	/**
	 Allocates a int buffer.
	 @param length Number of elements.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.IntBuffer2 allocateIntBuffer(long length)
	{
		return allocateIntBuffer(length, false);
	}

	/**
	 Allocates a int buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.IntBuffer2 allocateIntBuffer(long length, boolean autoSwap)
	{
		return allocateIntBuffer(length, autoSwap, 0,defaultLayout);
	}

	/**
	 Allocates a int buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.IntBuffer2 allocateIntBuffer(long length, boolean autoSwap, int fill)
	{
		return allocateIntBuffer(length, autoSwap, fill,defaultLayout);
	}

	/**
	 Allocates a int buffer.
	 @param rect Bounding rectangle.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.IntBuffer2 allocateIntBuffer(RectangleInt rect)
	{
		return allocateIntBuffer(rect, false, Integer.valueOf(0),defaultLayout);
	}

	/**
	 Allocates a int buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public com.aspose.drawing.internal.buffers.IntBuffer2 allocateIntBuffer(RectangleInt rect, boolean autoSwap)
	{
		return allocateIntBuffer(rect, autoSwap, Integer.valueOf(0),defaultLayout);
	}

	public com.aspose.drawing.internal.buffers.IntBuffer2 allocateIntBuffer(RectangleInt rect, boolean autoSwap, Integer fill)
	{
		return allocateIntBuffer(rect, autoSwap, fill,defaultLayout);
	}

	/**
	 Allocates a int buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public com.aspose.drawing.internal.buffers.IntBuffer2 allocateIntBuffer(final RectangleInt rect, final boolean autoSwap, final Integer fill, StorageKind layout)
	{
		return (IntBuffer2)registerBuffer(new BufferFactory<Integer>()
		{
			private IntBuffer2 newBuffer()
			{
				return new IntBuffer2(SizeWatcher.create(),MemoryScope.this, rect, autoSwap, fill, layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates a int buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.IntBuffer2 allocateIntBuffer(final long length, final boolean autoSwap, final int fill, StorageKind layout)
	{
		return (IntBuffer2)registerBuffer(new BufferFactory<Integer>()
		{
			private IntBuffer2 newBuffer()
			{
				return new IntBuffer2(SizeWatcher.create(),MemoryScope.this, length, autoSwap, Integer.valueOf(fill), layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates a long buffer.
	 @param length Number of elements.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.LongBuffer allocateLongBuffer(long length)
	{
		return allocateLongBuffer(length, false);
	}

	/**
	 Allocates a long buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.LongBuffer allocateLongBuffer(long length, boolean autoSwap)
	{
		return allocateLongBuffer(length, autoSwap, 0L, defaultLayout);
	}

	/**
	 Allocates a long buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.LongBuffer allocateLongBuffer(long length, boolean autoSwap, int fill)
	{
		return allocateLongBuffer(length, autoSwap, (long) fill,defaultLayout);
	}

	/**
	 Allocates a long buffer.
	 @param rect Bounding rectangle.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.LongBuffer allocateLongBuffer(RectangleInt rect)
	{
		return allocateLongBuffer(rect, false, Long.valueOf(0L),defaultLayout);
	}

	/**
	 Allocates a long buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public com.aspose.drawing.internal.buffers.LongBuffer allocateLongBuffer(RectangleInt rect, boolean autoSwap)
	{
		return allocateLongBuffer(rect, autoSwap, Long.valueOf(0L),defaultLayout);
	}

	public com.aspose.drawing.internal.buffers.LongBuffer allocateLongBuffer(RectangleInt rect, boolean autoSwap, Long fill)
	{
		return allocateLongBuffer(rect, autoSwap, fill,defaultLayout);
	}

	/**
	 Allocates a long buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public com.aspose.drawing.internal.buffers.LongBuffer allocateLongBuffer(final RectangleInt rect, final boolean autoSwap, final Long fill, StorageKind layout)
	{
		return (LongBuffer)registerBuffer(new BufferFactory<Long>()
		{
			private LongBuffer newBuffer()
			{
				return new LongBuffer(SizeWatcher.create(),MemoryScope.this, rect, autoSwap, fill, layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates a long buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.LongBuffer allocateLongBuffer(final long length, final boolean autoSwap, final long fill, StorageKind layout)
	{
		return (LongBuffer)registerBuffer(new BufferFactory<Long>()
		{
			private LongBuffer newBuffer()
			{
				return new LongBuffer(SizeWatcher.create(),MemoryScope.this, length, autoSwap, Long.valueOf(fill), layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates a buffer.
	 @param <T> Type of elements in resulting buffer.
	 @param rect Bounding rectangle.
	 @return Allocated buffer.
	*/
	public final <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> createBuffer(Class<T> T_, RectangleInt rect)
	{
		return createBuffer(T_, rect, false);
	}

	/**
	 Allocates a buffer.
	*/
	public final <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> createBuffer(Class<T> T_, RectangleInt rect, boolean autoSwap)
	{
		return createBuffer(T_, rect, autoSwap, TypeInstanceCache.getInstance(T_),defaultLayout);
	}

	/**
	 Allocates a buffer.
	*/
	public final <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> createBuffer(final Class<T> T_, final RectangleInt rect, final boolean autoSwap, final T defaultValue, StorageKind layout)
	{
		return registerBuffer(new BufferFactory<T>()
		{
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer<T> create()
			{
				return new VirtualBuffer<T>(PrimitiveMapper.toPrimitive(T_),SizeWatcher.create(), MemoryScope.this, rect, autoSwap, defaultValue, layout);
			}
		});
	}

	/**
	 Allocates a buffer.
	 @param <T> Type of elements in resulting buffer.
	*/
	public final <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> createBuffer(Class<T> T_, RectangleInt rect, boolean autoSwap, T defaultValue)
	{
		return createBuffer(T_, rect, autoSwap, defaultValue,defaultLayout);
	}

	/**
	 Allocates a float buffer.
	 @param length Number of elements.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.FloatBuffer allocateFloatBuffer(long length)
	{
		return allocateFloatBuffer(length, false);
	}

	/**
	 Allocates a float buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.FloatBuffer allocateFloatBuffer(long length, boolean autoSwap)
	{
		return allocateFloatBuffer(length, autoSwap, 0.0F, defaultLayout);
	}

	/**
	 Allocates a float buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.FloatBuffer allocateFloatBuffer(long length, boolean autoSwap, float fill)
	{
		return allocateFloatBuffer(length, autoSwap, fill,defaultLayout);
	}

	/**
	 Allocates a float buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.FloatBuffer allocateFloatBuffer(final long length, final boolean autoSwap, final float fill, StorageKind layout)
	{
		return (FloatBuffer)registerBuffer(new BufferFactory<Float>()
		{
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer<Float> create()
			{
				return new FloatBuffer(SizeWatcher.create(), MemoryScope.this, length, autoSwap, Float.valueOf(fill), layout);
			}
		});
	}

	/**
	 Allocates a float buffer.
	 @param rect Bounding rectangle.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.FloatBuffer allocateFloatBuffer(RectangleInt rect)
	{
		return allocateFloatBuffer(rect, false);
	}

	/**
	 Allocates a float buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.FloatBuffer allocateFloatBuffer(RectangleInt rect, boolean autoSwap)
	{
		return allocateFloatBuffer(rect, autoSwap, Float.valueOf(0.0F),defaultLayout);
	}

	/**
	 Allocates a float buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.FloatBuffer allocateFloatBuffer(final RectangleInt rect, final boolean autoSwap, final Float fill, StorageKind layout)
	{
		return (FloatBuffer)registerBuffer(new BufferFactory<Float>()
		{
			private FloatBuffer newBuffer()
			{
				return new FloatBuffer(SizeWatcher.create(),MemoryScope.this, rect, autoSwap, fill, layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates a short buffer.
	 @param length Number of elements.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ShortBuffer allocateShortBuffer(long length)
	{
		return allocateShortBuffer(length, false);
	}

	/**
	 Allocates a short buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ShortBuffer allocateShortBuffer(long length, boolean autoSwap)
	{
		return allocateShortBuffer(length, autoSwap, (short)0,defaultLayout);
	}

	/**
	 Allocates a short buffer.
	 @param rect Bounding rectangle.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ShortBuffer allocateShortBuffer(RectangleInt rect)
	{
		return allocateShortBuffer(rect.copy(), false);
	}

	/**
	 Allocates a short buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ShortBuffer allocateShortBuffer(RectangleInt rect, boolean autoSwap)
	{
		return allocateShortBuffer(rect.copy(), autoSwap, (short)0,defaultLayout);
	}

	/**
	 Allocates a short buffer.
	 @param length Number of elements.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ShortBuffer allocateShortBuffer(final long length, final boolean autoSwap, final short fill, StorageKind layout)
	{
		return (ShortBuffer)registerBuffer(new BufferFactory<Short>()
		{
			private ShortBuffer newBuffer()
			{
				return new ShortBuffer(SizeWatcher.create(),MemoryScope.this, length, autoSwap, Short.valueOf(fill), layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates a short buffer.
	 @param rect Bounding rectangle.
	 @param autoSwap Whether this buffer should be released when the upper limit is hit.
	 @param fill
	 @return Allocated buffer.
	*/
	public final com.aspose.drawing.internal.buffers.ShortBuffer allocateShortBuffer(final RectangleInt rect, final boolean autoSwap, final short fill, StorageKind layout)
	{
		return (ShortBuffer)registerBuffer(new BufferFactory<Short>()
		{
			private ShortBuffer newBuffer()
			{
				return new ShortBuffer(SizeWatcher.create(), MemoryScope.this, rect, autoSwap, Short.valueOf(fill), layout);
			}
		
			@Override
			public com.aspose.drawing.internal.buffers.VirtualBuffer create()
			{
				return newBuffer();
			}		
		});
	}

	/**
	 Allocates an array.
	 @param <T> The type of the data
	 @param length Number of elements.
	 @return Allocated array.
	*/
	public final <T> FlatArray<T> allocateArray(Class<T> T_, int length)
	{
		return allocateArray(T_, (long)length, TypeInstanceCache.getInstance(T_));
	}

	/**
	 Allocates an array.
	 @param <T> The specified type
	 @param length Array size.
	 @return Allocated array.
	 @throws NotSupportedException The element type is not a value type.
	*/
	public final <T> FlatArray<T> allocateArray(Class<T> T_, long length, T fill)
	{
		Class primitive = PrimitiveMapper.toPrimitive(T_);

		// Checked before anything is allocated.
		if (!TypeHelper.getTypeInfo(primitive).isValueType())
		{
			throw new NotSupportedException("Only value types are supported.");
		}

		if (isLimited())
		{
			// length is narrowed to int, so values above Integer.MAX_VALUE wrap; for example,
			// 2,147,483,648 becomes -2,147,483,648.
			return createStreamArray(primitive, (int)length, fill);
		}
		else
		{
			try
			{
				return FlatArrayBase.create(T_, (int)length, fill);
			}
			catch (OutOfMemoryError ex)
			{
				return createStreamArray(primitive, (int)length, fill);
			}
		}
	}

	/**
	 Allocates an array of integers.
	 @param length Number of elements.
	 @return Allocated array.
	*/
	public final IntStreamCollection allocateIntStream(int length)
	{
		if (isLimited())
		{
			return createIntStream((long)length);
		}

		// The byte count is computed in long: 600,000,000 ints need 2,400,000,000 bytes, beyond
		// int range. A refusal goes straight to the temp file without logging.
		if (AllocatorFactory.getShared(0).canAllocate(length * 4L))
		{
			try
			{
				return new IntArrayWrapper(new int[length]);
			}
			catch (OutOfMemoryError ex)
			{
				// Only the OutOfMemoryError path logs before falling back to the file.
				Console.writeLine(StringFormatter.format("Allocated stream collection of integer with {0} elements", new Object[]{Integer.valueOf(length)}));
			}
		}

		return createIntStream((long)length);
	}

	/**
	 Allocates a stream-backed array of integers.
	 @param length Number of elements.
	 @return Allocated array.
	*/
	private IntStreamCollection createIntStream(long length)
	{
		checkNotDisposed();
		if (backingStream == null)
		{
			backingStream = new com.aspose.drawing.internal.sources2.CaseSensitiveTextSource(TempFiles.newPath(), true).getPaint();
		}

		Stream backingStream = this.backingStream.getStream();
		long position = backingStream.getLength();
		backingStream.setPosition(position);
		return new IntStreamArray((int)length, backingStream, position, 0);
	}

	/**
	 Allocates an array of double precisions.
	 @param length Number of elements.
	 @return Allocated array.
	*/
	public static DoubleStreamCollection allocateDoubleStream(long length)
	{
		// Static, so it ignores every scope limit and never touches the temp file; the fallback is
		// a DoubleArray.
		try
		{
			return new DoubleFlatArray(new double[(int)length]);
		}
		catch(OutOfMemoryError ex)
		{
			DoubleArray stream = new DoubleArray(length);
			stream.setSelfIndexFlag(true);
			return stream;
		}
	}

	public static DoubleStreamCollection allocateDoubleStream(long length, double fill)
	{
		try
		{
			double[] array = new double[(int)length];
			// New arrays are already zero. -0.0 == 0 is true, so a -0.0 fill is skipped and the
			// array holds +0.0.
			if (fill != 0)
			{
				Arrays.fill(array, fill);
			}
			return new DoubleFlatArray(array);
		}
		catch(OutOfMemoryError ex)
		{
			DoubleArray stream = new DoubleArray(length, Double.valueOf(fill));
			stream.setSelfIndexFlag(true);
			return stream;
		}
	}
	
	/**
	 Allocates an array of floats.
	 @param length Number of elements.
	 @return Allocated array.
	*/
	public final FloatStreamCollection allocateFloatStream(int length)
	{
		if (isLimited())
		{
			return allocateFileFloats((long)length);
		}

		// Same check and fallback as allocateIntStream, at 4 bytes per float.
		if (AllocatorFactory.getShared(0).canAllocate(length * 4L))
		{
			try
			{
				return new FloatFlatArray(new float[length]);
			}
			catch (OutOfMemoryError ex)
			{
				Console.writeLine(StringFormatter.format("Allocated stream collection of float with {0} elements", new Object[]{Integer.valueOf(length)}));
			}
		}

		return allocateFileFloats((long)length);
	}

	/**
	 Allocates a stream-backed array of single precisions.
	 @param length Number of elements.
	 @return Allocated array.
	*/
	private FloatStreamCollection allocateFileFloats(long length)
	{
		checkNotDisposed();
		if (backingStream == null)
		{
			backingStream = new com.aspose.drawing.internal.sources2.CaseSensitiveTextSource(TempFiles.newPath(), true).getPaint();
			backingStream.setLength(length);
		}

		Stream backingStream = this.backingStream.getStream();
		long position = backingStream.getLength();
		backingStream.setPosition(position);
		return new FloatStreamArray((int)length, backingStream, position);
	}

	/**
	 Allocates a copy of a byte collection.
	 @param source The source buffer.
	 @return Allocated buffer.
	 @throws ArgumentNullException Collection is null.
	*/
	public final ByteStreamCollection allocateCopy(ByteStreamCollection source)
	{
		return allocateCopy(source, 0L, source.longSize());
	}

	/**
	 Allocates a copy of a byte collection.
	 @param collection The collection to copy.
	 @param offset Offset of the first element to copy.
	 @param count Number of elements to process.
	 @return Allocated buffer.
	 @throws ArgumentNullException Collection is null.
	 @throws ArgumentOutOfRangeException Offset or count is negative.
	*/
	public final ByteStreamCollection allocateCopy(ByteStreamCollection collection, long offset, long count)
	{
		if (collection == null)
		{
			throw new ArgumentNullException(PARAM_COLLECTION, NULL_SOURCE_MESSAGE);
		}

		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException("OFFSET", OFFSET_MESSAGE);
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException(PARAM_COUNT, COUNT_MESSAGE);
		}

		// A Java array holds at most Integer.MAX_VALUE elements, so larger counts always go to the
		// file.
		if (isLimited() || count > Integer.MAX_VALUE)
		{
			return createFileCopy(collection, offset, count);
		}

		String message = "Allocated stream collection of byte with {0} elements (copying)";
		try
		{
			ByteFlatArray stream = new ByteFlatArray(new byte[(int)count]);
			com.aspose.drawing.internal.buffers.ByteBuffer2.copy(collection, offset, stream, 0L, count);
			return stream;
		}
		catch(NegativeArraySizeException ex)
		{
			Console.writeLine(StringFormatter.format(message, new Object[]{Long.valueOf(collection.longSize())}));
		}
		catch (OutOfMemoryError ex)
		{
			Console.writeLine(StringFormatter.format(message, new Object[]{Long.valueOf(collection.longSize())}));
		}

		return createFileCopy(collection, offset, count);
	}

	private ByteStreamCollection createFileCopy(ByteStreamCollection collection, long offset, long count)
	{
		checkNotDisposed();
		if (backingStream == null)
		{
			backingStream = new com.aspose.drawing.internal.sources2.CaseSensitiveTextSource(TempFiles.newPath(), true).getPaint();
		}

		Stream backingStream = this.backingStream.getStream();
		long position = backingStream.getLength();
		backingStream.setPosition(position);
		return new ByteStreamList(collection, offset, count, backingStream, position);
	}

	/**
	 Allocates a copy of an array.
	 @param inputArray An array to copy.
	 @param offset Offset of the first element to copy.
	 @param count Number of elements to process.
	 @return Allocated array.
	 @throws NotSupportedException The element type is not a value type.
	 @throws ArgumentNullException Array is null.
	 @throws ArgumentOutOfRangeException Offset or count is negative.
	*/
	public final <T> FlatArray<T> copyArray(Class T_, FlatArray<T> inputArray, int offset, int count)
	{
		Class primitive = PrimitiveMapper.toPrimitive(T_);
		// The element type is checked before the null check, so a reference type with a null array
		// raises NotSupportedException.
		if (!TypeHelper.getTypeInfo(primitive).isValueType())
		{
			throw new NotSupportedException("Only value types are supported.");
		}

		if (inputArray == null)
		{
			throw new ArgumentNullException(PARAM_COLLECTION, NULL_SOURCE_MESSAGE);
		}

		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException("OFFSET", OFFSET_MESSAGE);
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException(PARAM_COUNT, COUNT_MESSAGE);
		}

		// Limited scopes copy straight into the temp file; unlimited ones try the heap first.
		if (isLimited())
		{
			return createStreamCopy(primitive, inputArray, offset, count);
		}

		try
		{
			FlatArrayBase result = FlatArrayBase.create(primitive, count);
			BufferUtils.copyBufferRange(inputArray, offset, result, 0L, count);
			return result;
		}
		catch (OutOfMemoryError ex)
		{
			Console.writeLine(StringFormatter.format("Allocated stream collection of {0} with {1} elements (copying)", new Object[]{primitive.getName(), Integer.valueOf(inputArray.size())}));
		}

		return createStreamCopy(primitive, inputArray, offset, count);
	}

	/**
	 Allocates a copy of a short collection.
	 @param source The source buffer.
	 @return Allocated buffer.
	 @throws ArgumentNullException Collection is null.
	*/
	public final ShortStreamCollection allocateCopy(ShortStreamCollection source)
	{
		return allocateCopy(source, 0, source.size());
	}

	/**
	 Allocates a copy of a short collection.
	 @param source The source buffer.
	 @param offset Offset of the first element to copy.
	 @param count Number of elements to process.
	 @return Allocated buffer.
	 @throws ArgumentNullException Collection is null.
	 @throws ArgumentOutOfRangeException Offset or count is negative.
	*/
	public final ShortStreamCollection allocateCopy(ShortStreamCollection source, int offset, int count)
	{
		if (source == null)
		{
			throw new ArgumentNullException(PARAM_COLLECTION, NULL_SOURCE_MESSAGE);
		}

		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException("OFFSET", OFFSET_MESSAGE);
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException(PARAM_COUNT, COUNT_MESSAGE);
		}

		// Same routing as the byte overload: file when limited, heap with file fallback otherwise.
		if (isLimited())
		{
			return createFileShortCopy(source, offset, count);
		}

		try
		{
			ShortArrayWrapper stream = new ShortArrayWrapper(new short[count]);
			com.aspose.drawing.internal.buffers.ShortBuffer.copy(source, offset, stream, 0L, count);
			return stream;
		}
		catch (OutOfMemoryError ex)
		{
			Console.writeLine(StringFormatter.format("Allocated stream collection of short with {0} elements (copying)", new Object[]{Integer.valueOf(source.size())}));
		}

		return createFileShortCopy(source, offset, count);
	}

	private ShortStreamCollection createFileShortCopy(ShortStreamCollection source, int offset, int count)
	{
		checkNotDisposed();
		if (backingStream == null)
		{
			backingStream = new com.aspose.drawing.internal.sources2.CaseSensitiveTextSource(TempFiles.newPath(), true).getPaint();
		}

		Stream backingStream = this.backingStream.getStream();
		long position = backingStream.getLength();
		backingStream.setPosition(position);
		return new ShortStreamArray(source, offset, count, backingStream, position);
	}

	/**
	 Adjusts the length of requested buffer in accordance with corresponding memory limit.
	 @param elementType Type of the buffer's elements.
	 @param requestedCount Length of the buffer that is requested.
	 @param memoryProcessor Object that defines scope that manages the buffer's memory.
	 @return Recommended buffer's length.
	*/
	public final <T> long fitCount(Class<T> elementType, long requestedCount, Object memoryProcessor)
	{
		// Zero means the scope is unlimited, so the request passes through unchanged.
		long requestedByteLength = getProcessorMemory(memoryProcessor);
		if (requestedByteLength == 0L)
		{
			return requestedCount;
		}
		int size = TypeSizes.sizeOf(elementType);
		// halve the length until it fits into the processor's memory
		while (requestedCount * size > requestedByteLength)
		{
			// Giving up at one element also releases the processor's share, so a later
			// getProcessorMemory registers it again. For example, 4-byte elements against 1000
			// bytes go 1000, 500, 250, and 250 * 4 = 1000 fits.
			if (requestedCount <= SINGLE_LIMIT)
			{
				releaseProcessorMemory(memoryProcessor);
				return 0L;
			}
			requestedCount /= 2;
		}

		return requestedCount;
	}

	/**
	 Adjusts the size of requested rectangle in accordance with corresponding memory limit.
	 @param elementType Type of the buffer's elements.
	 @param requestedRect The intended rectangle.
	 @param memoryProcessor Object that defines scope that manages the buffer's memory.
	 @return Recommended rectangle's size.
	*/
	public RectangleInt fitRectangle(Class<?> elementType, RectangleInt requestedRect, Object memoryProcessor)
	{
		return fitRectangle(TypeSizes.sizeOf(elementType), requestedRect, memoryProcessor);
	}

	/**
	 Adjusts the size of requested rectangle in accordance with corresponding memory limit.
	 @param elementSize Size of each item of buffer, in bytes.
	 @param requestedRect The intended rectangle.
	 @param memoryProcessor Object that defines scope that manages the buffer's memory.
	 @return Recommended rectangle's size.
	*/
	public RectangleInt fitRectangle(int elementSize, RectangleInt requestedRect, Object memoryProcessor)
	{
		long byteLimit = getProcessorMemory(memoryProcessor);
		if (byteLimit == 0L)
		{
			return requestedRect;
		}

		int width = requestedRect.getWidth();
		int height = requestedRect.getHeight();
		// The product is computed in long. Height halves first, down to 1, then width. For
		// example, 100 x 100 of 4 bytes against 10,000 bytes takes height 100, 50, 25, and 100 *
		// 25 * 4 = 10,000 fits.
		while ((long)width * height * elementSize > byteLimit)
		{
			if (height > SINGLE_LIMIT)
			{
				height /= 2;
			}
			else if (width > SINGLE_LIMIT)
			{
				width /= 2;
			}
			else
			{
				// When even 1 x 1 does not fit, the processor's share is released and an empty
				// rectangle is returned.
				releaseProcessorMemory(memoryProcessor);
				return RectangleInt.empty();
			}
		}

		// The origin is kept; only the size shrinks.
		return new RectangleInt(requestedRect.getLeftEdge(), requestedRect.getTopEdge(), width, height);
	}

	/**
	 Retrieves memory limit for current operation.
	 @param memoryProcessor Object that defines scope that manages the buffer's memory.
	 @return Maximal size of buffer, in bytes.
	*/
	public final long getProcessorMemory(Object memoryProcessor)
	{
		// Null is rejected even when the scope is unlimited.
		if (memoryProcessor == null)
		{
			throw new ArgumentNullException("memoryProcessor");
		}

		// If there are no limits, return 0
		if (getEffectiveLimit() <= 0)
		{
			// An unlimited scope registers nothing and returns 0, which fitCount and fitRectangle
			// read as no restriction.
			return 0L;
		}

		synchronized (MemoryScope.rootScope)
		{
			// do we already have a processor with requested key?
			ResizableStreamBase buffer = this.processorBuffers.find(memoryProcessor);
			if (buffer != null)
			{
				return buffer.getSize();
			}
	
			// here we have to add a new processor
			buffer = new UnboundedStreamBase(SizeWatcher.create(), this);
			this.processorBuffers.store(memoryProcessor, buffer);
			try
			{
				// The new buffer only gets its size from redistribution, so redistribution must
				// run before getSize is read.
				MemoryScope.rootScope.redistributeMemory();
			}
			catch (OutOfMemoryException ex)
			{
				buffer.dispose(); // reverting state
				throw ex;
			}
	
			return buffer.getSize();
		}
	}

	/**
	 Releases buffer of memory processor.
	 @param memoryProcessor Object that defines scope that manages the buffer's memory.
	*/
	public final void releaseProcessorMemory(Object memoryProcessor)
	{
		if (memoryProcessor == null)
		{
			throw new ArgumentNullException("memoryProcessor");
		}

		synchronized (MemoryScope.rootScope)
		{
			//if no such processors
			if (!this.processorBuffers.containsKey(memoryProcessor))
			{
				return;
			}
	
			this.processorBuffers.remove(memoryProcessor);
			// Java monitors are reentrant, so this inner block takes no second lock.
			synchronized (MemoryScope.rootScope)
			{
				MemoryScope.rootScope.redistributeMemory();
			}
		}
	}

	/**
	 Gets the effective limit on the memory used by this scope.
	*/
	public final int getEffectiveLimit()
	{
		// Walks up to the root. For example, parent 100 with own 50 gives 50, parent 0 with own 50
		// gives 50, and parent 100 with own 0 gives 100. A child can lower an ancestor's positive
		// limit but never raise it.
		return this.parent == null ? this.getMemoryLimit() : combineLimit(this.parent.getEffectiveLimit(), this.getMemoryLimit());
	}

	/**
	 Asks to perform garbage collection when the scope is limited.
	*/
	public final void collectProcessors()
	{
		// Only limited scopes request a collection.
		if (this.getEffectiveLimit() > 0)
		{
			GcThrottle.requestGc();
		}
	}

	/**
	 Shows tree-structured representation of scope.
	 @return Brief description.
	*/
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(StringFormatter.format("Scope memory limit: {0} Mb, number of own buffers: {1}", new Object[]{Integer.valueOf(getEffectiveLimit()), Integer.valueOf(this.ownBuffers.countAlive())}));
		{
			Iterator iterator = childScopes.values().iterator(); 
			try
			{  
				while (iterator.hasNext())
				{
					MemoryScope ps = (MemoryScope)iterator.next();
					// Disposed children are left out of the description.
					if (!ps.isDisposed())
					{
						sb.append("\n\t").append(ps);
					}
				}
			} finally 
			{ 
				if(TypeHelper.isInstanceOf(iterator, Disposable.class))
				{ 
					((Disposable)iterator).dispose();
				} 
			}
		}
		return sb.toString();
	}

	/**
	 Tries to find buffer that owns specified watcher. Such buffer is disposed, if found.
	 @param watcher The watcher of disposing buffer.
	 @return True if disposed buffer was found; otherwise false.
	*/
	public final boolean releaseBuffersOf(SizeWatcher watcher)
	{
		synchronized (MemoryScope.rootScope)
		{
			// Searched in order: own buffers, then processor buffers, then children recursively.
			if (this.ownBuffers.remove(watcher))
			{
				MemoryScope.rootScope.redistributeMemory();
				return true;
			}
			else
			{
				Object key = null;
				for (Map.Entry<Object, ResizableStreamBase> pair : this.processorBuffers)
				{
					if (pair.getValue().getSizeWatcher().equals(watcher))
					{
						key = pair.getKey();
						break;
					}
				}
	
				if (key != null)
				{
					// Removing a processor buffer frees its share, so the tree is redistributed.
					boolean removed = this.processorBuffers.remove(key);
					MemoryScope.rootScope.redistributeMemory();
					return removed;
				}
				else
				{
					Iterator iterator = this.childScopes.values().iterator(); 
					while (iterator.hasNext())
					{
						MemoryScope item = (MemoryScope)iterator.next();
						// The child has already redistributed, and the tree is redistributed once
						// more here.
						if (item.releaseBuffersOf(watcher))
						{
							MemoryScope.rootScope.redistributeMemory();
							return true;
						}
					}
				}
			}
	
			return false;
		}
	}

	/**
	 Disposes the scope. The root scope is never disposed.
	*/
	@Override
	public void dispose()
	{
		// The root scope must stay usable, because every lock and every redistribution in this
		// class goes through it. Both identity and key are checked.
		if (this == MemoryScope.rootScope || this.scopeKey.equals(MemoryScope.rootScope.scopeKey))
		{
			return;
		}

		super.dispose();
	}

	/**
	 Releases the backing stream, the child scopes and the own buffers.
	*/
	@Override
	protected void onDisposed()
	{
		if (this.scopeKey.equals(MemoryScope.rootScope.scopeKey))
		{
			return;
		}
	
		// Order under the rootScope lock: the backing stream first, then child scopes, then own
		// buffers.
		synchronized (MemoryScope.rootScope)
		{
			if (this.backingStream != null)
			{
				this.backingStream.dispose();
			}
	
			if (this.childScopes.countAlive() > 0)
			{
				Iterator iterator = this.childScopes.values().iterator(); 
				try
				{  
					while (iterator.hasNext())
					{
						((MemoryScope)iterator.next()).dispose();
					}
				} finally 
				{ 
					if(TypeHelper.isInstanceOf(iterator, Disposable.class))
					{ 
						((Disposable)iterator).dispose();
					} 
				}
			}
	
			if (this.ownBuffers.countAlive() > 0)
			{
				Iterator iterator = this.ownBuffers.values().iterator(); 
				try
				{  
					while (iterator.hasNext())
					{
						((ResizableStreamBase)iterator.next()).dispose();
					}
				} finally 
				{ 
					if(TypeHelper.isInstanceOf(iterator, Disposable.class))
					{ 
						((Disposable)iterator).dispose();
					} 
				}
			}
		}
	
		super.onDisposed();
	}

	/**
	 Detaches the scope from its parent and releases its buffers once.
	*/
	@Override
	protected void onDisposing()
	{
		if (this.scopeKey.equals(MemoryScope.rootScope.scopeKey))
		{
			return;
		}
	
		// getAndSet makes detaching and clearing run only once, even when onDisposing is entered
		// repeatedly or from several threads.
		int oldValue = this.disposeState.getAndSet(1);
		if (oldValue == 0)
		{
			// parent is non-null here. The constructor is private and only rootScope is built with
			// a null parent, and rootScope returned above.
			this.parent.removeChildScope(this);
			redistributeAndClear();
		}
	
		super.onDisposing();
	}

	/**
	 Gets the parent scope, or the root scope when there is no parent.
	 @param scope Current scope.
	 @return Parent or root scope.
	*/
	public static MemoryScope getRootScope(MemoryScope scope)
	{
		// Goes one level up, not to the top of the tree. rootScope maps to itself.
		MemoryScope root = scope.parent;
	
		if (root == null)
		{
			root = MemoryScope.rootScope;
		}
	
		return root;
	}

	/**
	 * Construction, registration and redistribution happen under one rootScope lock. No other
	 * allocation sees the tree between adding the buffer and resizing all buffers.
	 */
	private <T> com.aspose.drawing.internal.buffers.VirtualBuffer<T> registerBuffer(BufferFactory<T> allocator)
	{
		synchronized (MemoryScope.rootScope)
		{
			com.aspose.drawing.internal.buffers.VirtualBuffer<T> result = allocator.create();
			this.ownBuffers.put(result.getSizeWatcher(), result);
			try
			{
				MemoryScope.rootScope.redistributeMemory();
			}
			catch (OutOfMemoryError ex)
			{
				// When redistribution throws OutOfMemoryError, the new buffer is disposed before
				// the error reaches the caller.
				disposeQuietly(result);
				throw ex;
			}
	
			return result;
		}
	}

	/**
	 * Removing a child changes how the limit is shared, so the tree is redistributed at once.
	 */
	private void removeChildScope(MemoryScope childScope)
	{
		synchronized (MemoryScope.rootScope)
		{
			this.childScopes.remove(childScope.scopeKey);
			MemoryScope.rootScope.redistributeMemory();
		}
	}

	// Disposes own buffers and clears this scope and its children
	private void redistributeAndClear()
	{
		// Disposes own buffers depth-first through all descendants and empties both caches, so no
		// buffer of the subtree stays registered.
		synchronized (MemoryScope.rootScope)
		{
			for (ResizableStreamBase kp : this.ownBuffers.values())
			{
				if (kp != null)
				{
					this.ownBuffers.remove(kp.getSizeWatcher());
					disposeQuietly(kp);
				}
			}
			this.ownBuffers.clear();
			for (MemoryScope child : this.childScopes.values())
			{
				child.redistributeAndClear();
			}
			this.childScopes.clear();
		}
	}

	/**
	 * Usage of the subtree when each scope is granted x bytes. A scope with buffers counts once,
	 * capped at its effective limit in bytes. A scope without buffers adds only what its children
	 * add. getBufferCount re-enters the rootScope lock, which is reentrant.
	 */
	private double sumChildUsage(double sizeInBytes, int limit)
	{
		double result = 0;
		if (this.getBufferCount() > 0)
		{
			result = MathUtil.min(megabytesToBytes(limit), sizeInBytes);
		}

		Iterator iterator = this.childScopes.values().iterator(); 
		try
		{  
			while (iterator.hasNext())
			{
				MemoryScope item = (MemoryScope)iterator.next();
				result += item.sumChildUsage(sizeInBytes, combineLimit(limit, item.memoryLimit));
			}
		} finally 
		{ 
			if(TypeHelper.isInstanceOf(iterator, Disposable.class))
			{ 
				((Disposable)iterator).dispose();
			} 
		}
		return result;
	}

	/**
	 * Usage of own buffers when each may take x bytes. A buffer counts min(capacity, x), or the
	 * full x when its capacity is negative. Only own buffers enter this sum, not processor
	 * buffers.
	 */
	private double sumBufferUsage(double sizeInBytes)
	{
		double result = 0.0;

		Iterator iterator = this.ownBuffers.values().iterator(); 
		try
		{  
			while (iterator.hasNext())
			{
				ResizableStreamBase buffer = (ResizableStreamBase)iterator.next();
				long capacity = buffer.getCapacity();
				if (capacity < 0)
				{
					result += sizeInBytes;
				}
				else
				{
					result += MathUtil.min(capacity, sizeInBytes);
				}
			}
		} finally 
		{ 
			if(TypeHelper.isInstanceOf(iterator, Disposable.class))
			{ 
				((Disposable)iterator).dispose();
			} 
		}
		return result;
	}

	/**
	 * This scope's own megabyte limit, converted to bytes, caps the share it receives. For
	 * example, a share of 300 MB under an own limit of 100 MB gives 100 MB, and an own limit of 0
	 * keeps the 300 MB. Children receive the same combined value, not what is left after own
	 * buffers.
	 */
	private void distributeLimit(long parentLimitInBytes)
	{
		long limitInBytes = combineLimit(parentLimitInBytes, megabytesToBytes(this.memoryLimit));
		if (this.getBufferCount() > 0)
		{
			// Own buffers and processor buffers all receive one per-buffer size, solved from the
			// combined limit.
			applyLimitToBuffers(TypeHelper.toLong(solveLimit(limitInBytes)));
		}

		Iterator iterator = this.childScopes.values().iterator(); 
		try
		{  
			while (iterator.hasNext())
			{
				((MemoryScope)iterator.next()).distributeLimit(limitInBytes);
			}
		} finally 
		{ 
			if(TypeHelper.isInstanceOf(iterator, Disposable.class))
			{ 
				((Disposable)iterator).dispose();
			} 
		}
	}

	// Finds the per-buffer size at which the total usage of own buffers matches the limit
	private double solveLimit(long totalLimit)
	{
		double solution = BrentSolver.solve(new BrentSolver.Function()
		{
			@Override
			public double evaluate(double x)
			{
				return sumBufferUsage(x);
			}
		}, 10.0, totalLimit, totalLimit, 10.0);

		// On NaN the whole totalLimit is tried as the per-buffer size. An exception is thrown when
		// the own buffers would then exceed it.
		if (DoubleHelper.isNaN(solution))
		{
			solution = totalLimit;
			if (sumBufferUsage(solution) > totalLimit)
			{
				throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.format("Error in the redistribution of memory between buffers.\nDesired limit value: {0} Mb;\nMemMgr scope:\n{1}", new Object[]{Long.valueOf(totalLimit), this}));
			}
		}

		return solution;
	}

	private void redistributeMemory()
	{
		// Starts with no parent limit. Every caller invokes it on rootScope while holding the
		// rootScope lock, so the whole tree is resized from the top.
		redistributeLimit(0);
	}

	/**
	 * Recomputes sizes for this scope's subtree. limit is this scope's effective limit in
	 * megabytes, where non-positive means none. For example, own 0 under a parent value of 200
	 * gives 200, and own 50 under 200 gives 50.
	 */
	private void redistributeLimit(final int parentLimit)
	{
		int limit = combineLimit(this.memoryLimit, parentLimit);
		// When there is no limit, or no buffers here to share it, every buffer of this scope is
		// set to size 0. Each child is still re-evaluated against this scope's limit, so a limit
		// set on a bufferless scope reaches its descendants.
		if (limit <= 0 || this.getBufferCount() == 0)
		{
			applyLimitToBuffers(0L);
			Iterator iterator = this.childScopes.values().iterator(); 
			try
			{  
				while (iterator.hasNext())
				{
					((MemoryScope)iterator.next()).redistributeLimit(limit);
				}
			} finally 
			{ 
				if(TypeHelper.isInstanceOf(iterator, Disposable.class))
				{ 
					((Disposable)iterator).dispose();
				} 
			}
		}
		else
		{
			long totalLimit = megabytesToBytes(limit);
			// Finds the per-scope share x at which sumChildUsage over the subtree equals the limit
			// in bytes. sumChildUsage is a sum of min(cap, x) terms, so it never decreases as x
			// grows.
			double solution = BrentSolver.solve(new BrentSolver.Function()
			{
				@Override
				public double evaluate(double x)
				{
					return sumChildUsage(x, limit);
				}
			}, 10.0, megabytesToBytes(BLOCK_SIZE), totalLimit, 10.0);
			// On NaN the share falls back to megabytesToBytes(BLOCK_SIZE). It is accepted only if
			// the subtree's usage at that share stays within the limit; otherwise an exception is
			// thrown.
			if (DoubleHelper.isNaN(solution))
			{
				solution = megabytesToBytes(BLOCK_SIZE);
				if (sumChildUsage(solution, limit) > totalLimit)
				{
					throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.format("Error in the redistribution of memory.\nDesired limit value: {0} Mb;\nMemMgr scope:\n{1}", new Object[]{Integer.valueOf(limit), this}));
				}
			}

			// The solved share, in bytes, is the parent limit handed to distributeLimit.
			// disposeResources then purges both caches.
			distributeLimit(TypeHelper.toLong(solution));
			disposeResources();
		}
	}

	/**
	 * Sets one size on every live buffer of this scope, own and processor alike; disposed buffers
	 * are skipped. Unlimited or bufferless scopes pass 0 here.
	 */
	private void applyLimitToBuffers(long limit)
	{
		for (ResizableStreamBase kp : this.ownBuffers.values())
		{
			if (kp != null && !kp.isDisposed())
			{
				kp.setSize(limit);
			}
		}

		for (ResizableStreamBase buffer : this.processorBuffers.values())
		{
			if (buffer != null && !buffer.isDisposed())
			{
				buffer.setSize(limit);
			}
		}
	}

	private void disposeResources()
	{
		this.ownBuffers.purge();
		this.childScopes.purge();
	}

	/**
	 * Same lazy creation and append-at-end pattern as the other file-backed allocations.
	 */
	private <T> FlatArray<T> createStreamArray(Class<T> T_, int length, T defaultValue)
	{
		checkNotDisposed();
		if (this.backingStream == null)
		{
			this.backingStream = new com.aspose.drawing.internal.sources2.CaseSensitiveTextSource(TempFiles.newPath(), true).getPaint();
		}

		Stream backingStream = this.backingStream.getStream();
		long position = backingStream.getLength();
		backingStream.setPosition(position);
		return new StreamFixedList<T>(T_, length, defaultValue, backingStream, position, true);
	}

	private <T> FlatArray<T> createStreamCopy(Class<T> T_, FlatArray<T> FlatArray, int offset, int count)
	{
		checkNotDisposed();
		if (this.backingStream == null)
		{
			this.backingStream = new com.aspose.drawing.internal.sources2.CaseSensitiveTextSource(TempFiles.newPath(), true).getPaint();
		}

		Stream backingStream = this.backingStream.getStream();
		long position = backingStream.getLength();
		backingStream.setPosition(position);
		return new StreamFixedList<T>(T_, FlatArray, offset, count, backingStream, position);
	}

	/**
	 * A child's effective limit derives from this one, so each child broadcasts its own effective
	 * limit to its own listeners.
	 */
	private void notifyLimitChanged()
	{
		this.limitListeners.broadcast(this, new SizedRequest(this.getEffectiveLimit()));
		Iterator iterator = this.childScopes.values().iterator(); 
		try
		{  
			while (iterator.hasNext())
			{
				((MemoryScope)iterator.next()).notifyLimitChanged();
			}
		} finally 
		{ 
			if(TypeHelper.isInstanceOf(iterator, Disposable.class))
			{ 
				((Disposable)iterator).dispose();
			} 
		}
	}

	/**
	 * Defers buffer construction until registerBuffer holds the rootScope lock.
	 */
	private interface BufferFactory<T>
	{
		com.aspose.drawing.internal.buffers.VirtualBuffer<T> create();
	}

	static class LimitBroadcaster extends SizeListener<SizedRequest>
	{
		final List<WeakReference<SizeListener<SizedRequest>>> listeners;

		LimitBroadcaster(List<WeakReference<SizeListener<SizedRequest>>> listeners)
		{
			this.listeners = listeners;
		}

		@Override
		public void broadcast(Object sender, SizedRequest data)
		{
			// Listeners run while the list lock is held. A listener that adds or removes a
			// listener of the same scope during broadcast changes the ArrayList being iterated,
			// which its iterator rejects with ConcurrentModificationException.
			synchronized (listeners)
			{
				for (WeakReference<SizeListener<SizedRequest>> wr : listeners)
				{
					// Collected listeners are skipped, not removed.
					SizeListener<SizedRequest> r = wr.get();
					if (r != null)
					{
						r.broadcast(sender, data);
					}
				}
			}
		}
	}
}
