/*
 * Static helpers that allocate, size, copy, crop, chunk and unwrap the program's arrays and
 * buffers. There are two allocation styles. The deprecated allocate* methods return plain Java
 * arrays: some retry with smaller sizes after an OutOfMemoryError, and others rethrow it with the
 * requested count in the message. The create*Buffer methods try a plain array wrapper first and
 * fall back to another wrapper class when that array can't be had. The process-wide maxAllocation
 * limit, set through setMaxAllocation, is read by allocateBytes, allocateIntArray and
 * allocateIntArrayChecked; copyBufferRange unwraps both buffers before choosing how to copy, and
 * BufferKey lets a cache dispose a buffer when it flushes it.
 */
package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.BitArray;
import com.aspose.drawing.internal.buffers.BooleanStreamCollection;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.buffers.FloatStreamCollection;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.buffers.VirtualBuffer;
import com.aspose.drawing.internal.caching.CacheFlusher;
import com.aspose.drawing.internal.concurrency.MemoryGuard;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.flatarray.FloatFlatArray;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.segments.IntSegment;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.HashCodes;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.internal.wrappers.ByteArray;
import com.aspose.drawing.internal.wrappers.LongFloatArray;
import com.aspose.drawing.internal.wrappers.LongIntArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.nio.IntBuffer;

public final class BufferUtils
{
    /**
     * Only static members are offered, so no instance is ever made.
     */
    private BufferUtils()
    {
    }

    /**
     * Zero or a negative value means the allocators apply no limit of their own, since every check
     * requires it to be above zero.
     */
    public static int getMaxAllocation()
    {
        return BufferUtils.maxAllocation;
    }


    public static final String Guid = "fd9cb5ba-5b74-4c6f-93f3-1cce469f26f0";

    /**
     * Uses a chunk size of 1024 ints; see the four-argument overload.
     */
    public static IGenericEnumerable<Integer[]> chunkIntBuffer(IntBuffer buffer, int start, int length)
    {
        return BufferUtils.chunkIntBuffer(buffer,start,length, 1024);
    }
    /**
     * Uses a chunk size of 1024 ints, read lazily; see the four-argument overload.
     */
    public static Iterable<IntSegment> chunkIntData(IntStreamCollection data, int start, int length)
    {
        return BufferUtils.chunkIntData(data,start,length, 1024);
    }


    /**
     * Reads the whole range at once into a list of boxed arrays, one per chunk, where every chunk
     * is full size except possibly the last. For length 2500 and chunkSize 1024 the list holds
     * chunks of 1024, 1024 and 452. A length of zero or less gives an empty list. The buffer is
     * read through IntBuffer2.copyToArray as an IntStreamCollection.
     */
    public static IGenericEnumerable<Integer[]> chunkIntBuffer(IntBuffer buffer, int start, int length, int chunkSize)
    {
        List<Integer[]> result = new List<Integer[]>();

        // Capping the chunk size at length keeps a short range from allocating a full chunkSize
        // array; Math.max keeps a negative length from giving a negative array size.
        int seededChunkSize = MathUtil.min(length, chunkSize);
        Integer[] chunk = new Integer[Math.max(0, seededChunkSize)];
        int leftLength = length;
        int sourceIndex = start;
        while (leftLength > 0)
        {
            int currentLength = MathUtil.min(seededChunkSize, leftLength);
            leftLength -= currentLength;

            // Only the last, shorter chunk needs a new array; full chunks reuse the same one.
            if (currentLength != chunk.length)
            {
                chunk = new Integer[currentLength];
            }

            int[] data = new int[currentLength];
            IntBuffer2.copyToArray((com.aspose.drawing.internal.buffers.IntStreamCollection) buffer, sourceIndex, data, 0, currentLength);
            for (int i = 0; i < currentLength; i++)
            {
                chunk[i] = data[i];
            }
            sourceIndex += currentLength;

            // A clone is stored because chunk is refilled on the next pass; without it every list
            // entry would be one array holding the last chunk's values.
            result.add(chunk.clone());
        }

        return result;
    }
    /**
     * Unlike chunkIntBuffer, nothing is read here: ChunkedIterable copies each chunk from data
     * only when iteration reaches it, into one reused int array.
     */
    public static Iterable<IntSegment> chunkIntData(IntStreamCollection data, int start, int length, int chunkSize)
    {
        int seededChunkSize = Math.min(length, chunkSize);
        return new ChunkedIterable(seededChunkSize, length, start, data);
    }

    /**
     * Writes length ints from source into target through IntBuffer2.copyFromArray, treating the
     * nio buffer as an IntStreamCollection.
     */
    public static void copyToIntBuffer(int[] source, long sourceIndex, IntBuffer target, long targetIndex, long length)
    {
        IntBuffer2.copyFromArray(source, sourceIndex, (IntStreamCollection)target, targetIndex, length);
    }
    public static void copyToIntData(int[] source, long sourceIndex, IntStreamCollection target, long targetIndex, long length)
    {
        IntBuffer2.copyFromArray(source, sourceIndex, target, targetIndex, length);
    }

    /**
     * The limit is static, so setting it affects every caller of allocateBytes, allocateIntArray
     * and allocateIntArrayChecked in the process.
     */
    public static void setMaxAllocation(Integer maxAllocation)
    {
        BufferUtils.maxAllocation = maxAllocation;
    }

    /**
     * Element-count limit; zero or less disables it.
     */
    private static int maxAllocation;

    /**
     * Returns an array of bytesCount bytes or, if that can't be had, a smaller one, so callers
     * must read the result's length. A size over maxAllocation, over the memory ceiling below, or
     * over the int range is treated like a failed allocation. Each failure divides the size by a
     * growing power of two. With maxAllocation 100 and a request of 1000, the tries are 1000, then
     * 500 (1000/2), 125 (500/4) and 15 (125/8), and a 15-byte array is returned.
     */
    @Deprecated()
    public static byte[] allocateBytes(long bytesCount)
    {
        if (bytesCount <= 0)
        {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }

        long count = bytesCount;
        byte[] result = null;
        int allocationDiv = 2;
        Runtime runtime = Runtime.getRuntime();
        // The heap the JVM could still obtain is the maximum heap minus the committed heap, plus
        // what is free inside the committed heap; three quarters of that is the ceiling.
        long availableMemory = (((runtime.maxMemory() - runtime.totalMemory()) + runtime.freeMemory()) * 3 / 4);
        long maxArraySize = 2147483647;
        while (result == null)
        {
            try
            {

                // These limits are checked before allocating so that they go through the same
                // retry path as a real OutOfMemoryError.
                if ((maxAllocation > 0 && count > maxAllocation) || count > availableMemory || count > maxArraySize)
                {
                    throw new OutOfMemoryError();
                }

                result = new byte[(int)count];
            }
            catch (OutOfMemoryError e)
            {
                long newSize = count / allocationDiv;
                // A quotient of zero from a count above one is raised to one, so one byte is tried
                // before giving up; for count 3 and divisor 4 the next try is 1 byte.
                if (count > 1 && newSize == 0)
                {
                    newSize = 1;
                }

                count = newSize;
                allocationDiv <<= 1;
                // Only a one-byte try that still fails reaches zero, and then the original error
                // is rethrown.
                if (count == 0)
                {
                    throw e;
                }
            }
        }
        return result;
    }
    /**
     * Returns the byte size of int, long, byte, double or float, for both the primitive and the
     * boxed class; any other class throws TiffReadException.
     */
    public static <T extends Class> int sizeOfType(T byteSize)
    {
        if (byteSize.equals(Integer.TYPE))
        {
            return 4;
        }
        if (byteSize.equals(Integer.class))
        {
            return 4;
        }
        if (byteSize.equals(Long.TYPE))
        {
            return 8;
        }
        if (byteSize.equals(Long.class))
        {
            return 8;
        }

        if (byteSize.equals(Byte.class))
        {
            return 1;
        }
        if (byteSize.equals(Byte.TYPE))
        {
            return 1;
        }

        if (byteSize.equals(Double.class))
        {
            return 8;
        }
        if (byteSize.equals(Double.TYPE))
        {
            return 8;
        }

        if (byteSize.equals(Float.class))
        {
            return 4;
        }
        if (byteSize.equals(Float.TYPE))
        {
            return 4;
        }

        throw new TiffReadException("Can not calculate type size: " + byteSize.getName());
    }

    /**
     * The size is widened to long before multiplying, so the product is computed in long
     * arithmetic; 10 longs give 80 bytes.
     */
    @Deprecated
    public static <T extends Class> long byteCountOf(int count, T type)
    {
        return ((long)(sizeOfType(type)) * count);
    }

    /**
     * Same as byteCountOf with the arguments in the other order.
     */
    @Deprecated
    public static <T extends Class> long byteCountOfType(T type, int count)
    {
        return byteCountOf(count, type);
    }

    /**
     * The argument is used as an element count. It retries like allocateBytes when the count
     * exceeds the int range or maxAllocation, or when the JVM throws OutOfMemoryError, so the
     * result may be shorter than asked. A count of zero or less skips the loop and returns null.
     */
    @Deprecated
    public static int[] allocateIntArray(long bytesCount)
    {
        long count = bytesCount;
        int[] result = null;
        int allocationDiv = 2;

        while (result == null && count > 0)
        {
            try
            {
                if (count > Integer.MAX_VALUE)
                {
                    throw new OutOfMemoryError();
                }

                if (getMaxAllocation() > 0 && count > getMaxAllocation())
                {
                    throw new OutOfMemoryError();
                }

                result = new int[(int)count];
            }
            catch (OutOfMemoryError e)
            {
                long newSize = count / allocationDiv;
                count = newSize;
                allocationDiv <<= 1;
                // When the divided size reaches zero the error is rethrown instead of looping
                // again.
                if (newSize == 0)
                {
                    throw e;
                }
            }
        }

        return result;
    }
    /**
     * Makes a single attempt at the requested count, throwing OutOfMemoryError up front when
     * maxAllocation is set and exceeded.
     */
    @Deprecated
    public static int[] allocateIntArrayChecked(long bytesCount)
    {
        if (getMaxAllocation() > 0 && getMaxAllocation() < bytesCount)
        {
            throw new OutOfMemoryError();
        }

        return new int[(int)bytesCount];
    }

    /**
     * Creates an array of itemClass through reflection. The count must lie between 0 and
     * Integer.MAX_VALUE, and an OutOfMemoryError is rethrown with the requested count in its
     * message.
     */
    @Deprecated
    public static <T> T[] allocateArray(java.lang.Class<T> itemClass, long bytesCount)
    {
        if (bytesCount < 0 || bytesCount > 2147483647)
        {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }

        try
        {
            return (T[])java.lang.reflect.Array.newInstance(itemClass, (int)bytesCount);
        }
        catch(OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringFormatter.concat(new String[]{"Can not allocate so much bytes - ", HashCodes.longToString(bytesCount)}));
        }
    }

    /**
     * Same range check and error rethrow as allocateArray, for long elements.
     */
    @Deprecated
    public static long[] allocateLongArray(long bytesCount)
    {
        if (bytesCount < 0 || bytesCount > 2147483647)
        {
            throw new ArgumentOutOfRangeException("count", "Expected positive number of bytes.");
        }

        int realCount = (int)bytesCount;
        try
        {
            return new long[realCount];
        }
        catch(OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringFormatter.concat(new String[]{"Can not allocate so much bytes - ", HashCodes.longToString(bytesCount)}));
        }
    }

    /**
     * Unlike the other fixed-size allocators, this one rejects a count of zero as well as
     * negatives.
     */
    @Deprecated
    public static float[] allocateFloatArray(long bytesCount)
    {
        if (bytesCount <= 0 || bytesCount > 2147483647)
        {
            throw new ArgumentOutOfRangeException("bytesCount", "Expected positive number of bytes.");
        }

        try
        {
            return new float[(int)bytesCount];
        }
        catch(OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringFormatter.concat(new String[]{"Can not allocate so much bytes - ", HashCodes.longToString(bytesCount)}));
        }
    }

    @Deprecated
    public static double[] allocateDoubleArray(long bytesCount)
    {
        if (bytesCount < 0 || bytesCount > 2147483647)
        {
            throw new ArgumentOutOfRangeException("count", "Expected positive number of bytes.");
        }

        try
        {
            return new double[(int)bytesCount];
        }
        catch(OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringFormatter.concat(new String[]{"Can not allocate so much bytes - ", HashCodes.longToString(bytesCount)}));
        }
    }

    @Deprecated
    public static short[] allocateShortArray(long bytesCount)
    {
        if (bytesCount < 0 || bytesCount > 2147483647)
        {
            throw new ArgumentOutOfRangeException("count", "Expected positive number of bytes.");
        }

        try
        {
            return new short[(int)bytesCount];
        }
        catch(OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringFormatter.concat(new String[]{"Can not allocate so much bytes - ", HashCodes.longToString(bytesCount)}));
        }
    }

    @Deprecated
    public static byte[] allocateByteArray(long bytesCount)
    {
        if (bytesCount < 0 || bytesCount > 2147483647)
        {
            throw new ArgumentOutOfRangeException("count", "Expected positive number of bytes.");
        }

        try
        {
            return new byte[(int)bytesCount];
        }
        catch(OutOfMemoryError e)
        {
            // The original error is written to Debug before it is replaced by one carrying the
            // count.
            Debug.writeException(e);
            throw new OutOfMemoryError(StringFormatter.concat(new String[]{"Can not allocate so much bytes - ", HashCodes.longToString(bytesCount)}));
        }
    }

    @Deprecated
    public static boolean[] allocateBooleanArray(long bytesCount)
    {
        if (bytesCount < 0 || bytesCount > 2147483647)
        {
            throw new ArgumentOutOfRangeException("count", "Expected positive number of bytes.");
        }

        try
        {
            return new boolean[(int)bytesCount];
        }
        catch(OutOfMemoryError e)
        {
            throw new OutOfMemoryError(StringFormatter.concat(new String[]{"Can not allocate so much bytes - ", HashCodes.longToString(bytesCount)}));
        }
    }

    /**
     * Copies the bounds rectangle out of a row-major byte image whose rows are inputStride bytes
     * apart, writing the rows packed at the bounds width into result. The left edge and width are
     * used directly as byte offsets. When bounds covers the whole image and nonDestructive is
     * false, inputArray itself is returned and result is left untouched; in every other case
     * result must hold the cropped bytes.
     */
    public static byte[] cropBytes(byte[] inputArray, int inputStride, int inputHeight, byte[] result, Rectangle bounds, boolean nonDestructive)
    {
        int x1 = bounds.getRight();
        int x = bounds.getLeft();
        int y = bounds.getTop();
        int y1 = bounds.getBottom();

        int widthCrop = bounds.getWidth();
        int heightCrop = bounds.getHeight();

        // The whole-image case is recognised by left 0, right equal to the stride, top 0 and
        // bottom equal to the height.
        if (x == 0 && x1 == inputStride && y == 0 && y1 == inputHeight)
        {
            if (nonDestructive)
            {
                System.arraycopy(inputArray, 0, result, 0, inputStride * inputHeight);
            }
            else
            {
                result = inputArray;
            }
        }
        else
        {

            // Full-width rows are contiguous in both arrays, so one copy starting at row top is
            // enough.
            boolean fullWidth = x == 0 && x1 == inputStride;

            if (fullWidth)
            {
                System.arraycopy(inputArray, y * inputStride, result, 0, widthCrop * heightCrop);
            }
            else
            {
                // Row-by-row path: with stride 10 and bounds at left 2, top 3, width 4, height 2,
                // rows are read from offsets 32 and 42 and written at 0 and 4.
                int start = y * inputStride + x;
                for (int i = 0; i < heightCrop; i++)
                {
                    System.arraycopy(inputArray, start + i * inputStride, result, i * widthCrop, widthCrop);
                }
            }
        }

        return result;
    }

    /**
     * Reports whether size fits an int and two thirds of the heap the JVM could still obtain;
     * nothing is reserved, so a later allocation can still fail.
     */
    @Deprecated
    public static boolean canAllocate(long size)
    {
        Runtime runtime = Runtime.getRuntime();
        long maxSafeSize = ((runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory()) / 3 * 2);
        return (size <= Integer.MAX_VALUE && size <= maxSafeSize);
    }

    /**
     * Copies through System.arraycopy, so both objects must be arrays of compatible types; the
     * long size is narrowed to int.
     */
    public static void copyArray(Object sourceBuffer, Object destinationBuffer, long size)
    {
        System.arraycopy(sourceBuffer, 0, destinationBuffer, 0, (int)size);
    }
    public static void copyArrayRange(Object sourceBuffer, long sourceIndex, Object destinationBuffer, long destinationIndex, long size)
    {
        System.arraycopy(sourceBuffer, (int)sourceIndex, destinationBuffer, (int)destinationIndex, (int)size);
    }

    /**
     * First asks MemoryGuard to ensure size bytes are free, then wraps a plain array; if an
     * OutOfMemoryError is thrown, a ByteArray wrapper of the same size is returned instead.
     */
    public static ByteStreamCollection createByteBuffer(int size)
    {
        try
        {
            MemoryGuard.ensureFreeMemory(size, 0);
            return new ByteFlatArray(new byte[size]);
        }
        catch (OutOfMemoryError ignored)
        {
            return new ByteArray(size);
        }
    }

    /**
     * Only buffers whose class implements Disposable are disposed; others are left as they are.
     */
    public static void disposeIfNeeded(FlatArray<?> buffer)
    {
        if (buffer instanceof Disposable)
        {
            ((Disposable)buffer).dispose();
        }
    }

    /**
     * Like createByteBuffer but without the MemoryGuard check, and the fallback wrapper also gets
     * its self-index flag set.
     */
    public static ByteStreamCollection createByteBufferSafe(int size)
    {
        try
        {
            return new ByteFlatArray(new byte[size]);
        }
        catch (OutOfMemoryError ignored)
        {
            ByteArray wrp = new ByteArray(size);
            wrp.setSelfIndexFlag(true);
            return wrp;
        }
    }

    /**
     * Same plain-array-first pattern for ints, falling back to LongIntArray with the self-index
     * flag set.
     */
    public static IntStreamCollection createIntBuffer(int size)
    {
        try
        {
            return new IntArrayWrapper(new int[size]);
        }
        catch (OutOfMemoryError ignored)
        {
            LongIntArray wrp = new LongIntArray(size);
            wrp.setSelfIndexFlag(true);
            return wrp;
        }
    }

    /**
     * Packs one bit per element, rounding up to whole bytes: 10 bits need (10 + 7) / 8 = 2 bytes.
     */
    public static BooleanStreamCollection createBitBuffer(int size)
    {
        return new BitArray(createByteBufferSafe((size + 7) / 8), size);
    }

    public static FloatStreamCollection createFloatBuffer(int size)
    {
        try
        {
            return new FloatFlatArray(new float[size]);
        }
        catch (OutOfMemoryError ignored)
        {
            LongFloatArray wrp = new LongFloatArray(size);
            wrp.setSelfIndexFlag(true);
            return wrp;
        }
    }

    public static <T> void copyBuffer(FlatArray<T> sourceBuffer, FlatArray<T> destinationBuffer, long size)
    {
        BufferUtils.copyBufferRange(sourceBuffer, 0, destinationBuffer, 0, size);
    }

    /**
     * Both buffers are first unwrapped, with a VirtualBuffer giving way to its backing object, and
     * two plain arrays are copied with System.arraycopy. Otherwise a wrapper on the source side
     * copies out, or else a wrapper on the destination side copies in. Elements are moved one at a
     * time only when neither side is a wrapper. A null buffer throws ArgumentNullException.
     */
    public static <T> void copyBufferRange(FlatArray<T> sourceBuffer, long sourceIndex, FlatArray<T> destinationBuffer, long destinationIndex, long size)
    {
        if (sourceBuffer == null)
        {
            throw new ArgumentNullException("sourceBuffer");
        }

        if (destinationBuffer == null)
        {
            throw new ArgumentNullException("destinationBuffer");
        }

        Object sourceData = BufferUtils.unwrapBuffer(sourceBuffer);
        Object destinationData = BufferUtils.unwrapBuffer(destinationBuffer);

        if (sourceData.getClass().isArray() && destinationData.getClass().isArray())
        {
            BufferUtils.copyArrayRange(sourceData, sourceIndex, destinationData, destinationIndex, size);
            return;
        }

        // The wrapper is handed the original FlatArray on the other side, not its unwrapped data.
        if (sourceData instanceof BaseWrapper)
        {
            BaseWrapper wrp1 = (BaseWrapper)sourceData;
            wrp1.copyToRange(sourceIndex, destinationBuffer, destinationIndex, size);
        }
        else if (destinationData instanceof BaseWrapper)
        {
            BaseWrapper wrp2 = (BaseWrapper)destinationData;
            wrp2.copyFromRange(destinationIndex, sourceBuffer, sourceIndex, size);
        }
        else
        {
            int sIdx = (int)sourceIndex;
            int dIdx = (int)destinationIndex;

            // Both ranges are checked before the loop, so a bad range fails before any element is
            // written.
            validateBufferRange(sourceBuffer, sIdx, (int)size);
            validateBufferRange(destinationBuffer, dIdx, (int)size);

            while (size-- > 0)
            {
                destinationBuffer.set(dIdx++, sourceBuffer.get(sIdx++));
            }
        }
    }

    /**
     * Looks through one level of VirtualBuffer to the object that actually holds the data.
     */
    private static <T> Object unwrapBuffer(FlatArray<T> flatArray)
    {
        Object res = flatArray.getArray();
        if (res instanceof VirtualBuffer)
        {
            res = ((VirtualBuffer)res).getBacking();
        }
        return res;
    }

    /**
     * Throws for a negative index or length, or when the range runs past longSize(); for a
     * 10-element buffer, index 8 with length 3 fails because 11 exceeds 10.
     */
    public static <T> void validateBufferRange(FlatArray<T> flatArray, int index, int length)
    {
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("offset", "offset is less than the lower bound of the buffer.");
        }

        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("count", "count is less than zero.");
        }

        if (index + length > flatArray.longSize())
        {
            throw new ArgumentException("count", "count is greater than the number of elements from offset to the end of the buffer.");
        }
    }

    /**
     * Long-index version of validateBufferRange that compares against size() instead of
     * longSize().
     */
    public static void validateBufferRangeLong(FlatArray<?> flatArray, long index, long length)
    {
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException("offset", "offset is less than the lower bound of the buffer.");
        }

        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("count", "count is less than zero.");
        }

        if (index + length > flatArray.size())
        {
            throw new ArgumentException("count", "count is greater than the number of elements from offset to the end of the buffer.");
        }
    }

    /**
     * Looks only at the first stream. A ByteBuffer2 there is replaced in the array by the result
     * of computeChunkSize, so the array also serves as an output. The returned array is that
     * stream's backing byte array when it reports itself primitive, and null otherwise.
     */
    public static byte[] extractBytes(ByteStreamCollection[] streams)
    {
        if (TypeHelper.isInstanceOf(streams[0], ByteBuffer2.class))
        {
            streams[0] = ((ByteBuffer2)streams[0]).computeChunkSize();
        }

        ByteStreamCollection bwp = streams[0];

        byte[] buffer = null;
        boolean eBuffer = bwp.isPrimitive();
        if (eBuffer)
        {
            buffer = (byte[])bwp.getArray();
        }

        return buffer;
    }
    /**
     * Int version of extractBytes, with the same in-out use of streams[0].
     */
    public static int[] extractInts(IntStreamCollection[] streams)
    {
        if (TypeHelper.isInstanceOf(streams[0], IntBuffer2.class))
        {
            streams[0] = ((IntBuffer2)streams[0]).computeChunkSize();
        }

        IntStreamCollection bwp = streams[0];

        int[] buffer = null;
        boolean eBuffer = bwp.isPrimitive();
        if (eBuffer)
        {
            buffer = (int[])bwp.getArray();
        }

        return buffer;
    }

    /**
     * Cache key that matches only the same buffer instance, and disposes that buffer when the
     * cache flushes it.
     */
    public static final class BufferKey implements CacheFlusher
    {
        private final FlatArray<?> buffer;

        public BufferKey(FlatArray<?> buffer)
        {
            this.buffer = buffer;
        }

        @Override
        public int hashCode()
        {
            return buffer.hashCode();
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }

            if (!(obj instanceof BufferKey))
            {
                return false;
            }

            // Equality is by reference, so two distinct buffers with equal contents are different
            // keys.
            return ((BufferKey)obj).buffer == this.buffer;
        }

        @Override
        public void flush()
        {
            BufferUtils.disposeIfNeeded(buffer);
        }
    }
}
