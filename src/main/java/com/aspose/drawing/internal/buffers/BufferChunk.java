/*
 * Holds one slice of a buffer: an array object, an element offset and length within it, and the
 * rectangle the slice belongs to. The typed getters all cast the same array, so calling the getter
 * for a different element type throws ClassCastException.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.imaging2.RectangleInt;

import java.lang.reflect.Array;

/// <summary>
/// Internal cache buffer
/// </summary>
public class BufferChunk<T>
{
	public final Object array;

	public final RectangleInt owner = new RectangleInt();

	public final long offset;
	public final long length;

	public BufferChunk(Object array, RectangleInt bounds)
	{
		// Covers the whole array, for example offset 0 and length 256 for an int[256].
		// Array.getLength throws IllegalArgumentException if the object is not an array.
		this(array, 0, Array.getLength(array), bounds);
	}

	public BufferChunk(Object array, long offset, long length, RectangleInt bounds)
	{
		this.array = array;
		this.offset = offset;
		this.length = length;

		// The bounds go into this chunk's own final rectangle field through copyTo.
		bounds.copyTo(this.owner);
	}

	@SuppressWarnings("unchecked")
	public <TArray> TArray getArray()
	{
        return (TArray)(this.array);
	}
	public byte[] getByteArray()
	{
        return (byte[])(this.array);
	}
	public int[] getIntArray()
	{
        return (int[])(this.array);
	}
	public long[] getLongArray()
	{
        return (long[])(this.array);
	}
	public float[] getFloatArray()
	{
        return (float[])(this.array);
	}
}
