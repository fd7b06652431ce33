package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Copies the raw bytes of primitive arrays into one another, in little-endian order, as if both
 * arrays were one block of memory: an int[] {0x04030201} and a byte[] {1, 2, 3, 4} hold the same
 * bytes. Offsets and counts are in bytes unless a method says otherwise.
 */
public final class IntByteCopier
{
    /**
     * The shared copier.
     */
    public static final IntByteCopier ArrayCopy = new IntByteCopier();

    /**
     * The same as {@link #ArrayCopy}.
     */
    public static final IntByteCopier instance = ArrayCopy;

    /**
     * The same as {@link #ArrayCopy}.
     */
    public static final IntByteCopier INSTANCE = ArrayCopy;

    private IntByteCopier()
    {
    }

    /**
     * Copies count bytes from the source, starting at its byte srcOffset, into the destination,
     * starting at its byte dstOffset.
     */
    public void blockCopy(Object src, int srcOffset, Object dst, int dstOffset, int count)
    {
        if (src == null)
        {
            throw new ArgumentNullException("src");
        }
        if (dst == null)
        {
            throw new ArgumentNullException("dst");
        }
        int srcSize = elementSize(src);
        int dstSize = elementSize(dst);
        if (srcOffset < 0 || dstOffset < 0 || count < 0
                || srcOffset > (long) java.lang.reflect.Array.getLength(src) * srcSize - count
                || dstOffset > (long) java.lang.reflect.Array.getLength(dst) * dstSize - count)
        {
            throw new ArgumentException("Offset and length were out of bounds for the array.");
        }
        if (count == 0)
        {
            return;
        }
        if (srcSize == 1 && dstSize == 1)
        {
            System.arraycopy(src, srcOffset, dst, dstOffset, count);
            return;
        }
        byte[] bytes;
        if (srcSize == 1)
        {
            bytes = (byte[]) src;
        }
        else
        {
            bytes = new byte[count];
            int first = srcOffset / srcSize;
            int elements = (srcOffset + count - 1) / srcSize - first + 1;
            ByteBuffer window = load(src, first, elements);
            window.position(srcOffset - first * srcSize);
            window.get(bytes);
            srcOffset = 0;
        }
        if (dstSize == 1)
        {
            System.arraycopy(bytes, srcOffset, dst, dstOffset, count);
        }
        else
        {
            int first = dstOffset / dstSize;
            int elements = (dstOffset + count - 1) / dstSize - first + 1;
            ByteBuffer window = load(dst, first, elements);
            window.position(dstOffset - first * dstSize);
            window.put(bytes, srcOffset, count);
            store(window, dst, first, elements);
        }
    }

    /**
     * The same as {@link #blockCopy(Object, int, Object, int, int)}.
     */
    public void arrayCopy(Object src, int srcOffset, Object dst, int dstOffset, int count)
    {
        blockCopy(src, srcOffset, dst, dstOffset, count);
    }

    /**
     * The same as {@link #blockCopy(Object, int, Object, int, int)}.
     */
    public void copy(Object src, int srcOffset, Object dst, int dstOffset, int count)
    {
        blockCopy(src, srcOffset, dst, dstOffset, count);
    }

    /**
     * Copies all the bytes of the source to the start of the destination.
     */
    public void copy(Object src, Object dst)
    {
        blockCopy(src, 0, dst, 0, java.lang.reflect.Array.getLength(src) * elementSize(src));
    }

    /**
     * Copies count bytes from the source, starting at its element srcIndex, into the bytes.
     */
    public void toBytes(Object src, int srcIndex, byte[] dst, int dstOffset, int count)
    {
        blockCopy(src, srcIndex * elementSize(src), dst, dstOffset, count);
    }

    /**
     * Copies count bytes into the destination, starting at its element dstIndex.
     */
    public void fromBytes(byte[] src, int srcOffset, Object dst, int dstIndex, int count)
    {
        blockCopy(src, srcOffset, dst, dstIndex * elementSize(dst), count);
    }

    /**
     * Copies count ints, from the source index, into the bytes from the destination index.
     */
    public void copyIntsToBytes(int[] src, int srcIndex, byte[] dst, int dstOffset, int count)
    {
        blockCopy(src, srcIndex * 4, dst, dstOffset, count * 4);
    }

    public void copyIntsToBytes(int[] src, byte[] dst)
    {
        copy(src, dst);
    }

    public void copyBytesToInts(byte[] src, int[] dst)
    {
        copy(src, dst);
    }

    public void copyLongsToBytes(long[] src, byte[] dst)
    {
        copy(src, dst);
    }

    public void copyBytesToLongs(byte[] src, long[] dst)
    {
        copy(src, dst);
    }

    /**
     * @return the little-endian bytes of the elements of a non-byte array from first on.
     */
    private static ByteBuffer load(Object array, int first, int elements)
    {
        int size = elementSize(array);
        ByteBuffer bytes = ByteBuffer.allocate(elements * size).order(ByteOrder.LITTLE_ENDIAN);
        if (array instanceof short[])
        {
            bytes.asShortBuffer().put((short[]) array, first, elements);
        }
        else if (array instanceof char[])
        {
            bytes.asCharBuffer().put((char[]) array, first, elements);
        }
        else if (array instanceof int[])
        {
            bytes.asIntBuffer().put((int[]) array, first, elements);
        }
        else if (array instanceof float[])
        {
            bytes.asFloatBuffer().put((float[]) array, first, elements);
        }
        else if (array instanceof long[])
        {
            bytes.asLongBuffer().put((long[]) array, first, elements);
        }
        else
        {
            bytes.asDoubleBuffer().put((double[]) array, first, elements);
        }
        return bytes;
    }

    /**
     * Writes the little-endian bytes back into the elements of a non-byte array from first on.
     */
    private static void store(ByteBuffer bytes, Object array, int first, int elements)
    {
        bytes.clear();
        if (array instanceof short[])
        {
            bytes.asShortBuffer().get((short[]) array, first, elements);
        }
        else if (array instanceof char[])
        {
            bytes.asCharBuffer().get((char[]) array, first, elements);
        }
        else if (array instanceof int[])
        {
            bytes.asIntBuffer().get((int[]) array, first, elements);
        }
        else if (array instanceof float[])
        {
            bytes.asFloatBuffer().get((float[]) array, first, elements);
        }
        else if (array instanceof long[])
        {
            bytes.asLongBuffer().get((long[]) array, first, elements);
        }
        else
        {
            bytes.asDoubleBuffer().get((double[]) array, first, elements);
        }
    }

    private static int elementSize(Object array)
    {
        if (array instanceof byte[])
        {
            return 1;
        }
        if (array instanceof short[] || array instanceof char[])
        {
            return 2;
        }
        if (array instanceof int[] || array instanceof float[])
        {
            return 4;
        }
        if (array instanceof long[] || array instanceof double[])
        {
            return 8;
        }
        throw new ArgumentException("Object must be an array of primitives.");
    }
}
