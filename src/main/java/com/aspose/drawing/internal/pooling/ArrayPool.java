/*
 * Keeps released arrays in buckets keyed by exact length, so a later request for that length can
 * reuse one instead of allocating. rent and rentFilled pop from a bucket through takeFromBucket
 * and allocate a new array when none fits; release and releaseBytes push arrays back, limited by a
 * cap on total pooled length and a cap on arrays per bucket. pooledBytes is the sum of the lengths
 * of all held arrays: it rises on each push and falls on each pop. trim drops empty buckets from
 * arrayBuckets, and clear empties both dictionaries and zeroes the counter.
 */
package com.aspose.drawing.internal.pooling;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.collections.ArrayFactory;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class ArrayPool<T>
{

	private Class<T> elementType;
	/**
	 * Stays null when the one-argument constructor is used; the three-argument constructor sets it
	 * to the element type's default.
	 */
	private T defaultValue = null;

	private final Dictionary<Integer, ArrayFactory < T[]>> arrayBuckets = new Dictionary<Integer, ArrayFactory < T[]>>();
	private final Dictionary<Integer, ArrayFactory < byte[] >> byteBuckets = new Dictionary<Integer, ArrayFactory < byte[] >>();

	private int maxPoolBytes = 500000000;
	/**
	 * Counts array lengths, not sizes in memory, and covers both dictionaries.
	 */
	private volatile int pooledBytes = 0;
	private int bucketCapacity = 15;


	public ArrayPool(Class<T> type)
	{
		elementType = type;
	}

	public ArrayPool(Class<T> type, int maxPoolBytes, int bucketCapacity)
	{
		defaultValue = (T) TypeHelper.getDefaultValue(type);
		elementType = type;
		this.maxPoolBytes = maxPoolBytes;
		this.bucketCapacity = bucketCapacity;
	}

	/**
	 * Arrays of size zero or less are never pooled; a new empty array is returned instead.
	 */
	public final T[] rentFilled(int size, T value)
	{
		if (size <= 0)
		{
			return (T[]) TypeHelper.createArray(elementType, new int[]{0});
		}

		T[] items = takeFromBucket(size);
		if (items == null)
		{
			items = (T[]) TypeHelper.createArray(elementType, new int[]{size});

			// A new array already holds default elements, so filling is skipped when value equals
			// defaultValue.
			if (!(value.equals(defaultValue)))
			{
				fill(items, value);
			}
		}
		else
		{
			// A reused array keeps whatever its last renter wrote, so it is always refilled.
			fill(items, value);
		}
		return items;
	}


	private static <T> void fill(final T[] items, T value)
	{
		// clears the whole array when the value is null
		if (value == null)
		{
			SystemArray.clear(SystemArray.wrap((Object) items), 0, items.length);
		}
		else
		{
			for (int i = 0; i < items.length; ++i)
			{
				items[i] = value;
			}
		}
	}

	public final T[] rent(int size)
	{
		if (size <= 0)
		{
			return (T[]) TypeHelper.createArray(elementType, new int[]{0});
		}

		T[] items = takeFromBucket(size);
		if (items == null)
		{
			items = (T[]) TypeHelper.createArray(elementType, new int[]{size});
		}
		return items;
	}

	private T[] takeFromBucket(int size)
	{
		// If the total held length is below size, no array of that length can be held, so the
		// lookup is skipped. For example, pooledBytes 50 and size 64 return null at once.
		if (pooledBytes < size)
		{
			return null;
		}

		T[] items = null;
		ArrayFactory<T[]>[] holder = new ArrayFactory[]{null};
		boolean bucketFilled = arrayBuckets.tryGetValue(size, holder) && holder[0].size() > 0;
		ArrayFactory<T[]> bucket = holder[0];
		if (bucketFilled)
		{
			items = bucket.pop();
			// Keeps pooledBytes equal to the total length of the arrays still held.
			pooledBytes -= items.length;
			return items;
		}

		return null;
	}

	public final void release(T[] items)
	{
		if (items == null)
		{
			return;
		}
		if (items.length == 0)
		{
			return;
		}
		// For example, with maxPoolBytes 1000 and pooledBytes 950, releasing a length-100 array
		// drops it and leaves the pool unchanged.
		if (pooledBytes + items.length > maxPoolBytes)
		{
			return;
		}
		ArrayFactory<T[]> bucket = null;
		ArrayFactory<T[]>[] holder = new ArrayFactory[]{bucket};
		boolean bucketNotExist = !arrayBuckets.tryGetValue(items.length, holder);
		bucket = holder[0];
		if (bucketNotExist)
		{
			bucket = new ArrayFactory<T[]>();
			bucket.push(items);
			arrayBuckets.addItem(items.length, bucket);
			pooledBytes += items.length;
		}
		else if (bucket.size() < this.bucketCapacity)
		{
			bucket.push(items);
			pooledBytes += items.length;
		}
	}

	public final void releaseBytes(byte[] bytes)
	{
		if (bytes == null)
		{
			return;
		}
		if (bytes.length == 0)
		{
			return;
		}
		if (pooledBytes + bytes.length > this.maxPoolBytes)
		{
			return;
		}

		ArrayFactory<byte[]> bucket = null;
		ArrayFactory<byte[]>[] holder = new ArrayFactory[]{bucket};
		boolean bucketNotExist = !byteBuckets.tryGetValue(bytes.length, holder);
		bucket = holder[0];
		if (bucketNotExist)
		{
			bucket = new ArrayFactory<byte[]>();
			bucket.push(bytes);

			try
			{
				byteBuckets.addItem(bytes.length, bucket);
				pooledBytes += bytes.length;
			}
			catch (ArgumentException e)
			{
				// a bucket of this size already exists; the array is not pooled
			}
		}
		else if (bucket.size() < this.bucketCapacity)
		{
			bucket.push(bytes);
			pooledBytes += bytes.length;
		}
	}

	public final long getPooledBytes()
	{
		return pooledBytes;
	}

	public final void trim()
	{
		List<Integer> emptyBuckets = new List<Integer>(arrayBuckets.size());
		Iterator<KeyValuePair<Integer, ArrayFactory<T[]>>> iterator = arrayBuckets.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<Integer, ArrayFactory<T[]>> pair = iterator.next();
				// Only empty buckets are removed; buckets that still hold arrays and the
				// byteBuckets dictionary are left as they are.
				if (pair.getValue().size() == 0)
				{
					emptyBuckets.addItem(pair.getKey());
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		// Keys are removed only after the first loop ends, so arrayBuckets is not changed while
		// its iterator is in use.
		Iterator<Integer> keyIterator = emptyBuckets.iterator();
		try
		{
			while (keyIterator.hasNext())
			{
				int bucketKey = TypeHelper.unboxTo(keyIterator.next(), int.class).intValue();
				arrayBuckets.removeItemByKey(bucketKey);
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(keyIterator, Disposable.class))
			{
				((Disposable) keyIterator).dispose();
			}
		}
	}

	public final void clear()
	{
		arrayBuckets.clear();
		byteBuckets.clear();
		pooledBytes = 0;
	}


}
