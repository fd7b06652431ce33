package com.aspose.drawing.internal.swapping;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.concurrency.MemoryGuard;
import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.utils.GcThrottle;
import com.aspose.drawing.internal.paged.Page;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * Evicts in first-in, first-out order: the buffer loaded earliest is the first one written to
 * storage when memory runs short.
 */
public final class QueueSwapper extends BufferSwapper
{
	/**
	 * Throttle period (calls count number)
	 */
	private static final int evictionInterval = 10;

	private ArrayBlockingQueue<Integer> swapQueue;

	private int evictCounter;

	public QueueSwapper(Class<?> elementType, CacheOptions options, Page[] buffers, int bufferLength)
	{
		super(elementType, options, buffers, bufferLength);

		// ArrayBlockingQueue rejects a capacity below 1, so an empty buffer array still gets a
		// queue of size 1.
		int capacity = Math.max(1, buffers.length);
		swapQueue = new ArrayBlockingQueue<java.lang.Integer>(capacity);
		evictCounter = 0;
	}

	/**
	 * Load buffer data from persistent storage.
	 *
	 * @param buffer      The buffer to load data to.
	 * @param bufferIndex Index of buffer to load.
	 */
	@Override
	public void load(Page buffer, int bufferIndex)
	{
		// A buffer whose data is already in memory is not loaded again and is not queued a second
		// time.
		if (buffer.getData() != null)
		{
			return;
		}

		// Each loaded buffer costs its byte size plus its start. For example, with 8192 bytes
		// used, a 4096-byte buffer, start 0 and a 10000-byte limit, 12288 exceeds the limit.
		long requiredMemory = getMemoryUsed() + getBufferBytes() + buffer.getStart();
		boolean memoryLimitReached = requiredMemory > options.getMaxBytes();

		// swap oldest loaded buffer out to free space
		if (memoryLimitReached)
		{
			// Only one buffer is evicted here, even if one is not enough to get back under the
			// limit.
			evictOne();
		}

		storeBuffer(buffer, bufferIndex);
	}

	/**
	 * Resets swapper state.
	 */
	@Override
	public synchronized void reset()
	{
		// Only the accounting is cleared; pages keep whatever data they hold.
		setMemoryUsed(0);
		swapQueue.clear();
		evictCounter = 0;
	}

	@Override
	public void setBuffers(Page[] value)
	{
		super.setBuffers(value);

		// build new swap queue excluding all items which not fall in new buffer array bounds
		ArrayBlockingQueue<Integer> queue = new ArrayBlockingQueue<java.lang.Integer>(Math.max(1, value.length));

		int bufferCount = value.length;
		while (!swapQueue.isEmpty())
		{
			// read item from original queue and check that its index is within new queue bounds
			int bufferIndex = swapQueue.poll();
			// Indices past the new length are dropped, and the surviving indices keep their
			// eviction order.
			if (bufferIndex < bufferCount)
			{
				// index is ok - move it to new queue
				try
				{
					queue.put(bufferIndex);
				}
				catch (InterruptedException e1)
				{
					// Restore interrupted state...
					Thread.currentThread().interrupt();

					throw new InvalidOperationException(e1.getMessage(), e1);
				}
			}
		}

		// swap new queue with original one
		swapQueue = queue;
	}

	/**
	 * Swaps buffers to specified limit.
	 *
	 * @param limit Memory limit in bytes.
	 */
	@Override
	protected void evictTo(long limit)
	{
		// If the queue empties while usage is still above the limit, eviction stops there.
		while (getMemoryUsed() > limit)
		{
			if (!evictOne())
			{
				break;
			}
		}
	}

	/**
	 * Swaps one buffer and returns true if buffer was swapped successfully.
	 *
	 * @return True if swap completed with success.
	 */
	private boolean evictOne()
	{
		// check that queue contains any item to process
		if (swapQueue.isEmpty())
		{
			return false;
		}

		// read next buffer to be swapped and remove it from the queue
		int bufferIndex;
		try
		{
			// The queue was checked as non-empty, so take normally returns without waiting.
			bufferIndex = swapQueue.take();
		}
		catch (InterruptedException e1)
		{
			// Restore interrupted state...
			Thread.currentThread().interrupt();

			throw new InvalidOperationException(e1.getMessage(), e1);
		}

		// read buffer information
		Page bufferInfo = getBuffers()[bufferIndex];
		// The per-page lock is held while storing, so data cannot be swapped out while it is being
		// written.
		synchronized (bufferInfo.getLock())
		{
			// check if buffer was already unloaded outside this lock
			if (bufferInfo.getData() == null)
			{
				// The data is already gone, so the memory counter is left unchanged.
				return true;
			}

			// ensure storage created
			ensureStorage();

			// This matches the amount that storeBuffer added when the buffer was loaded.
			long bufferMemory = getBufferBytes() + bufferInfo.getStart();

			// save data buffer to storage
			getStorage().store(bufferIndex, bufferInfo);

			// mark buffer data as present in storage
			bufferInfo.setLoaded(true);

			// reset buffer data
			bufferInfo.setData(null);

			// decrease used memory counter
			setMemoryUsed(getMemoryUsed() - bufferMemory);
		}

		// increase counter
		if (evictCounter++ >= evictionInterval)
		{
			// The post-increment reaches 10 on the 11th eviction, so garbage collection is
			// requested at most once every 11 evictions.
			evictCounter = 0;

			if (!this.isPinned())
			{
				// request garbage collection to free memory occupied by swapped objects
				GcThrottle.requestGc();
			}
		}
		return true;
	}

	/**
	 * Tries exactly the given number of evictions and returns true if at least one of them
	 * succeeded.
	 */
	private boolean evictMany(int capable)
	{
		boolean success = false;

		while (capable-- > 0)
		{
			if (evictOne())
			{
				success = true;
			}
		}

		return success;
	}

	private void storeBuffer(Page buffer, int bufferIndex)
	{
		try
		{
			// try to ensure that 2 same buffers can stay in memory
			MemoryGuard.ensureFreeMemory((getBufferBytes() + buffer.getStart()) * 2L, options.getMaxWidth());

			// create data array
			buffer.setData(createArray());

			// read stored data back if buffer was stored before
			if (buffer.isLoaded())
			{
				// read buffer data from storage
				getStorage().load(bufferIndex, buffer);
			}

			// add buffer index to swap queue
			swapQueue.put(bufferIndex);

			// increase used memory counter
			setMemoryUsed(getMemoryUsed() + (getBufferBytes() + buffer.getStart()));
		}
		catch (OutOfMemoryError oome)
		{
			// On out-of-memory, up to three buffers are freed before retrying. The error is
			// rethrown when none could be evicted, and the retry recurses until an attempt
			// succeeds or the queue is empty.
			if (!evictMany(3))
			{
				throw oome;
			}

			// request garbage collection to free memory occupied by swapped objects
			GcThrottle.requestGc();

			// try to store buffer now
			storeBuffer(buffer, bufferIndex);
		}
		catch (InterruptedException e)
		{
			// Restore interrupted state...
			Thread.currentThread().interrupt();

			// The interrupt flag is restored before the unchecked wrapper is thrown.
			throw new InvalidOperationException(e.getMessage(), e);
		}
	}
}
