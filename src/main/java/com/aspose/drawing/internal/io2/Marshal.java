/*
 * Gives pointer-style reads, writes and bulk copies over memory held in Java arrays, addressed
 * through ByteBuffer2 handles whose keys carry the array, a byte offset and a size. Each
 * ByteBuffer2 overload checks the handle and its key for null and then hands one of two private
 * cores a starting byte position based on the key's offset, plus the element size of the Java type
 * (1, 2, 4 or 8). The cores check the bounds in elements and in bytes, and then call
 * ArrayUtils.copyArray with byte positions and a byte count. Pointers are stored as 8-byte longs,
 * and allocate and allocateLike create handles backed by byte arrays. The overloads that take a
 * plain Object always throw.
 */
package com.aspose.drawing.internal.io2;

import com.aspose.drawing.internal.Exceptions.AccessViolationException;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.ArrayUtils;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.cache2.ArrayCacheKey;
import com.aspose.drawing.internal.cache2.CacheKey;
import com.aspose.drawing.internal.memory.MemoryInfo;

public class Marshal {

    /**
     * @return the error code of the last native call; the library makes none, so 0 (success).
     */
    public static int getLastWin32Error() {
        return 0;
    }

    /**
     * A ByteBuffer2 reports its key's byte size and a CacheKey reports its own. Any other type,
     * including null, throws NotImplementedException.
     */
    public static long getLength(Object value) {
        if (value instanceof ByteBuffer2) {
            return ((ByteBuffer2) value).getKey().sizeInBytes();
        } else if (value instanceof CacheKey) {
            return ((CacheKey) value).sizeInBytes();
        } else {
            throw new NotImplementedException("");
        }
    }

    // Byte Array
    public static void copyToPointer(byte[] source, int sourceStartIndex, ByteBuffer2 destination, int length) {
        // The key is checked here because its offset is read before the core runs. The core checks
        // the handle again with isNull.
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Element size 1 makes the byte count equal to length. Writing starts at the key's own
        // offset, so the handle's position is where the data goes.
        copyToPointerCore(source, 1, sourceStartIndex, destination, destination.getKey().getOffset(), length);
    }

    // Short Array
    public static void copyToPointer(short[] source, int sourceStartIndex, ByteBuffer2 destination, int length) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Each short takes 2 bytes, so length 5 writes 10 bytes.
        copyToPointerCore(source, 2, sourceStartIndex, destination, destination.getKey().getOffset(), length);
    }

    // Integer Array
    public static void copyToPointer(int[] source, int sourceStartIndex, ByteBuffer2 destination, int length) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Each int takes 4 bytes: copying 3 ints from index 2 reads source bytes 8 to 19 and
        // writes 12 bytes.
        copyToPointerCore(source, 4, sourceStartIndex, destination, destination.getKey().getOffset(), length);
    }

    // Long Array
    public static void copyToPointer(long[] source, int sourceStartIndex, ByteBuffer2 destination, int length) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Each long takes 8 bytes, the same width used for pointers.
        copyToPointerCore(source, 8, sourceStartIndex, destination, destination.getKey().getOffset(), length);
    }

    // Float Array
    public static void copyToPointer(float[] source, int sourceStartIndex, ByteBuffer2 destination, int length) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Floats use element size 4, like ints. The copy moves bytes and does not convert values.
        copyToPointerCore(source, 4, sourceStartIndex, destination, destination.getKey().getOffset(), length);
    }

    // Char Array
    public static void copyToPointer(char[] source, int sourceStartIndex, ByteBuffer2 destination, int length) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Chars are 2 bytes each, the same as shorts.
        copyToPointerCore(source, 2, sourceStartIndex, destination, destination.getKey().getOffset(), length);
    }

    public static void copyFromPointer(ByteBuffer2 source, char[] destination, int destinationStartIndex, int length) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Reads length chars starting at the key's offset into destination from
        // destinationStartIndex on. A length of 0 returns before any check in the core.
        copyFromPointerCore(source, source.getKey().getOffset(), destination, 2, destinationStartIndex, length);
    }

    // Double Array
    public static void copyToPointer(double[] source, int sourceStartIndex, ByteBuffer2 destination, int length) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Doubles use element size 8.
        copyToPointerCore(source, 8, sourceStartIndex, destination, destination.getKey().getOffset(), length);
    }

    public static void copyFromPointer(ByteBuffer2 source, double[] destination, int destinationStartIndex, int length) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Reads 8 bytes per double. Reading 2 doubles needs 16 bytes between the key's offset and
        // the key's size.
        copyFromPointerCore(source, source.getKey().getOffset(), destination, 8, destinationStartIndex, length);
    }

    public static void copyFromPointer(ByteBuffer2 source, float[] destination, int destinationStartIndex, int length) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Reads 4 bytes per float, so the bytes come back unchanged.
        copyFromPointerCore(source, source.getKey().getOffset(), destination, 4, destinationStartIndex, length);
    }

    // Byte Array
    public static void copyFromPointer(ByteBuffer2 source, byte[] destination, int destinationStartIndex, int length) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Element size 1, so destinationStartIndex and length are both byte counts.
        copyFromPointerCore(source, source.getKey().getOffset(), destination, 1, destinationStartIndex, length);
    }

    // Short Array
    public static void copyFromPointer(ByteBuffer2 source, short[] destination, int destinationStartIndex, int length) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Element size 2: a destination index of 3 starts at destination byte 6.
        copyFromPointerCore(source, source.getKey().getOffset(), destination, 2, destinationStartIndex, length);
    }

    // Integer Array
    public static void copyFromPointer(ByteBuffer2 source, int[] destination, int destinationStartIndex, int length) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Element size 4: a destination index of 3 starts at destination byte 12.
        copyFromPointerCore(source, source.getKey().getOffset(), destination, 4, destinationStartIndex, length);
    }

    // Long Array
    public static void copyFromPointer(ByteBuffer2 source, long[] destination, int destinationStartIndex, int length) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Element size 8: a destination index of 3 starts at destination byte 24.
        copyFromPointerCore(source, source.getKey().getOffset(), destination, 8, destinationStartIndex, length);
    }

    // Allocation
    public static ByteBuffer2 allocate(int cb) {
        // Rejects zero as well as negative sizes, so the smallest buffer is 1 byte.
        if (cb <= 0) {
            throw new ArgumentOutOfRangeException("cb", "Non-negative number required.");
        }
        // The new array is zero-filled by Java, so a fresh buffer reads as zeros until it is
        // written.
        return new ByteBuffer2(CacheKey.forObject(new byte[cb]));
    }

    /**
     * Sizes the new byte buffer from the element count and width of the value's backing array. For
     * example, a short[10] gives 20 bytes and a long[3] gives 24.
     */
    public static ByteBuffer2 allocateLike(ByteBuffer2 value) {
        if ((value == null) || (value.getKey() == null) || (value.getKey().getData() == null)) {
            throw new ArgumentNullException("cb cannot be null");
        }
        if (value.getKey().getData() instanceof byte[]) {
            // An empty backing array gives a size of 0, which allocate rejects with
            // ArgumentOutOfRangeException.
            return allocate(((byte[]) value.getKey().getData()).length);
        } else if (value.getKey().getData() instanceof short[]) {
            return allocate(((short[]) value.getKey().getData()).length * 2);
        } else if (value.getKey().getData() instanceof int[]) {
            return allocate(((int[]) value.getKey().getData()).length * 4);
        } else if (value.getKey().getData() instanceof long[]) {
            return allocate(((long[]) value.getKey().getData()).length * 8);
        }
        // Float, double, char and other backing types are not sized and end up here.
        throw new NotSupportedException();
    }

    public static void release(ByteBuffer2 ptr) {
        // Has no argument check, so ptr and its key must both be non-null.
        ptr.getKey().release();
    }

    // Read Byte
    public static byte readByte(ByteBuffer2 source) {
        // Reads through a one-element array because the core only copies into arrays.
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        byte[] result = new byte[1];
        copyFromPointerCore(source, source.getKey().getOffset(), result, 1, 0, 1);
        return result[0];
    }

    public static byte readByteAt(ByteBuffer2 source, int offset) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        byte[] result = new byte[1];
        // The offset is added to the key's byte offset. With a key offset of 16 and an offset of
        // 4, byte 20 is read.
        copyFromPointerCore(source, source.getKey().getOffset() + offset, result, 1, 0, 1);
        return result[0];
    }

    public static byte readByteAt(Object source, int offset) {
        // Java picks this overload only when the argument's static type is not ByteBuffer2. It
        // always throws.
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Write Byte
    public static void writeByte(ByteBuffer2 destination, byte value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // sizeOf(byte.class) is 1, so this writes exactly one byte at the key's offset.
        copyToPointerCore(new byte[] {value}, sizeOf(byte.class), 0, destination, destination.getKey().getOffset(), 1);
    }

    public static void writeByteAt(ByteBuffer2 destination, int offset, byte value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // The value is written at the key's offset plus offset, in bytes.
        copyToPointerCore(new byte[] {value}, sizeOf(byte.class), 0, destination, destination.getKey().getOffset() + offset, 1);
    }

    public static void writeByteAt(Object source, int offset, byte value) {
        // Always throws, whatever the argument.
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Read Short
    public static short readShort(ByteBuffer2 source) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        short[] result = new short[1];
        // Reads 2 bytes at the key's offset. The byte order is whatever ArrayUtils.copyArray
        // produces between byte and short arrays.
        copyFromPointerCore(source, source.getKey().getOffset(), result, 2, 0, 1);
        return result[0];
    }

    public static short readShortAt(ByteBuffer2 source, int offset) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        short[] result = new short[1];
        // offset counts bytes, not shorts, so an offset of 1 reads a short that does not start on
        // a 2-byte boundary.
        copyFromPointerCore(source, source.getKey().getOffset() + offset, result, 2, 0, 1);
        return result[0];
    }

    public static short readShortAt(Object source, int offset) {
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Write Short
    public static void writeShort(ByteBuffer2 destination, short value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Writes 2 bytes starting at the key's offset.
        copyToPointerCore(new short[] {value}, 2, 0, destination, destination.getKey().getOffset(), 1);
    }

    public static void writeShortAt(ByteBuffer2 destination, int offset, short value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // offset counts bytes from the key's offset.
        copyToPointerCore(new short[] {value}, 2, 0, destination, destination.getKey().getOffset() + offset, 1);
    }

    public static void writeByteAt2(Object source, int offset, byte value) {
        // Always throws NotSupportedException.
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Read Int
    public static int readInt(ByteBuffer2 source) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        int[] result = new int[1];
        // Reads 4 bytes at the key's offset. The key needs at least 4 bytes from that offset to
        // its size, or the core throws.
        copyFromPointerCore(source, source.getKey().getOffset(), result, 4, 0, 1);
        return result[0];
    }

    public static int readIntAt(ByteBuffer2 source, int offset) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        int[] result = new int[1];
        // offset counts bytes: an offset of 8 reads the third int when the key's offset is 0.
        copyFromPointerCore(source, source.getKey().getOffset() + offset, result, 4, 0, 1);
        return result[0];
    }

    public static int readIntAt(Object source, int offset) {
        // Always throws, whatever the argument.
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Write Int
    public static void writeInt(ByteBuffer2 destination, int value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Writes the int as 4 bytes at the key's offset.
        copyToPointerCore(new int[] {value}, 4, 0, destination, destination.getKey().getOffset(), 1);
    }

    public static void writeIntAt(ByteBuffer2 destination, int offset, int value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // The write starts at the key's offset plus offset bytes.
        copyToPointerCore(new int[] {value}, 4, 0, destination, destination.getKey().getOffset() + offset, 1);
    }

    public static void writeIntAt(Object source, int offset, int value) {
        // Always throws NotSupportedException.
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Read Long
    public static long readLong(ByteBuffer2 source) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        long[] result = new long[1];
        // Reads 8 bytes at the key's offset. readPointer reads pointers the same way.
        copyFromPointerCore(source, source.getKey().getOffset(), result, 8, 0, 1);
        return result[0];
    }

    public static long readLongAt(ByteBuffer2 source, int offset) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        long[] result = new long[1];
        // offset counts bytes from the key's offset.
        copyFromPointerCore(source, source.getKey().getOffset() + offset, result, 8, 0, 1);
        return result[0];
    }

    public static int readIntAt2(Object source, int offset) {
        // Always throws NotSupportedException.
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Write Long
    public static void writeLong(ByteBuffer2 destination, long value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Writes 8 bytes at the key's offset.
        copyToPointerCore(new long[] {value}, 8, 0, destination, destination.getKey().getOffset(), 1);
    }

    public static void writeLongAt(ByteBuffer2 destination, int offset, long value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // The write starts at the key's offset plus offset bytes.
        copyToPointerCore(new long[] {value}, 8, 0, destination, destination.getKey().getOffset() + offset, 1);
    }

    public static void writeLongAt(Object source, int offset, long value) {
        // Always throws NotSupportedException.
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Read Pointer
    public static ByteBuffer2 readPointer(ByteBuffer2 source) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // The stored long is passed to ByteBuffer2's long constructor. This undoes writePointer,
        // which stores value.toLong().
        return new ByteBuffer2(readLong(source));
    }

    public static ByteBuffer2 readPointerAt(ByteBuffer2 source, int offset) {
        if ((source == null) || (source.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Reads the 8-byte pointer at offset bytes past the key's offset.
        return new ByteBuffer2(readLongAt(source, offset));
    }

    public static int readIntAt3(Object source, int offset) {
        // Always throws NotSupportedException.
        throw new NotSupportedException("Only IntPtr supported");
    }

    // Write Pointer
    public static void writePointer(ByteBuffer2 destination, ByteBuffer2 value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Only destination is checked, so value must be non-null. The pointer takes 8 bytes, as
        // sizeOf(ByteBuffer2.class) reports.
        writeLong(destination, value.toLong());
    }

    public static void writePointerAt(ByteBuffer2 destination, int offset, ByteBuffer2 value) {
        if ((destination == null) || (destination.getKey() == null)) {
            throw new ArgumentNullException();
        }
        // Stores the pointer's long value at offset bytes past the key's offset.
        writeLongAt(destination, offset, value.toLong());
    }

    public static int sizeOf(Class cls) {
        // A ByteBuffer2 counts as 8 bytes, like long, because pointers are stored as longs.
        // Primitive and boxed classes give the same size.
        if ((cls == ByteBuffer2.class) || (cls == long.class) || (cls == Long.class)) {
            return 8;
        } else if ((cls == int.class) || (cls == Integer.class)) {
            return 4;
        } else if ((cls == short.class) || (cls == Short.class)) {
            return 2;
        } else if ((cls == byte.class) || (cls == Byte.class)) {
            return 1;
        } else if ((cls == char.class) || (cls == Character.class)) {
            return 2;
        } else if ((cls == boolean.class) || (cls == Boolean.class)) {
            // boolean is counted as 1 byte.
            return 1;
        } else if ((cls == float.class) || (cls == Float.class)) {
            return 4;
        } else if ((cls == double.class) || (cls == Double.class)) {
            return 8;
        } else {
            // Any other class, such as String or an array class, is rejected.
            throw new NotSupportedException(cls + " type is not supported");
        }
    }

    // Core
    private static void copyToPointerCore(Object source, int elementSize, int sourceStartIndex, ByteBuffer2 destination, int offset, int length) {
        // Does all the validation for writes. The caller gives the byte offset into the
        // destination, and source can be any primitive array.
        if ((destination == null) || (destination.isNull())) {
            throw new ArgumentNullException("Destination cannot be null");
        }
        if (source == null) {
            throw new ArgumentNullException("Source cannot be null");
        }
        CacheKey key = destination.getKey();
        // Only ArrayCacheKey destinations are accepted, because the destination bound below needs
        // the key's element size.
        if (!(key instanceof ArrayCacheKey)) {
            throw new ArgumentException("invalid type of destination", "destination");
        }
        ArrayCacheKey arrayCacheKey = (ArrayCacheKey) key;
        SystemArray sourceData = SystemArray.setValueAt(source);
        SystemArray destinationData = SystemArray.setValueAt(key.getData());

        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (sourceStartIndex < 0) {
            throw new ArgumentOutOfRangeException("sourceStartIndex", "Non-negative number required.");
        }
        // This is an element-count check written as a subtraction. With a source of length 10 and
        // a length of 4, the start index can be at most 6.
        if (sourceStartIndex > sourceData.getLength() - length) {
            throw new ArgumentOutOfRangeException("Source array was not long enough");
        }
        // offset plus length*elementSize must fit within the key's byte size. The long multiply
        // stops int overflow. With a 32-byte key and 3 ints, offset can be at most 20.
        if (offset > key.sizeInBytes() - ((long) length * elementSize)) {
            throw new AccessViolationException("Source array was not long enough");
        }
        // This bound uses the key's own offset, not the offset argument, and compares against the
        // array length times the key's element size. For an int[8] key with element size 4, which
        // is 32 bytes, writing 2 longs (16 bytes) allows a key offset of at most 16.
        if (key.getOffset() > (long) destinationData.getLength() * arrayCacheKey.getElementSize() - ((long) length * elementSize)) {
            throw new ArgumentOutOfRangeException("Destination array was not long enough");
        }
        try {
            // The source start and the count are turned into bytes here, while offset is already
            // in bytes.
            ArrayUtils.copyArray(sourceData, sourceStartIndex * elementSize, destinationData, offset, length * elementSize);
        } catch (ArgumentException e) {
            // Any ArgumentException from the copy is rethrown as AccessViolationException.
            throw new AccessViolationException("Cannot write. Address inaccessible");
        }
    }

    private static void copyFromPointerCore(ByteBuffer2 source, int offsetInBytes, Object destination, int elementSize, int destinationStartIndex, int length) {
        // Returns before any check, so a null handle or destination with a length of 0 does
        // nothing and raises no error.
        if (length == 0) {
            return;
        }
        if ((source == null) || (source.isNull())) {
            throw new ArgumentNullException("Destination cannot be null");
        }
        if (destination == null) {
            throw new ArgumentNullException("Source cannot be null");
        }
        CacheKey key = source.getKey();
        // Reading needs an ArrayCacheKey, the same as writing.
        if (!(key instanceof ArrayCacheKey)) {
            throw new ArgumentException("invalid type of source", "source");
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        if (destinationStartIndex < 0) {
            throw new ArgumentOutOfRangeException("destinationStartIndex", "Non-negative number required.");
        }
        ArrayCacheKey arrayCacheKey = (ArrayCacheKey) key;
        SystemArray sourceData = SystemArray.setValueAt(key.getData());
        SystemArray destinationData = SystemArray.setValueAt(destination);

        // The read must end within the key's size. With a 16-byte key, one long at offset 8 fits
        // and at offset 9 throws.
        if (offsetInBytes > key.sizeInBytes() - ((long) length * elementSize)) {
            throw new ArgumentOutOfRangeException("Source array was not long enough");
        }
        // destinationStartIndex plus length must not pass the destination's element count.
        if (destinationStartIndex > destinationData.getLength() - length) {
            throw new ArgumentOutOfRangeException("Destination array was not long enough");
        }
        try {
            // The source position is already in bytes, and the destination index is scaled to
            // bytes: int index 3 becomes byte 12.
            ArrayUtils.copyArray(sourceData, offsetInBytes, destinationData, destinationStartIndex * elementSize, length * elementSize);
        } catch (ArgumentException e) {
            throw new AccessViolationException("Cannot read. Address inaccessible");
        }
    }

    public static int getPageSize() {
        // Returns the value from MemoryInfo.getPageSize.
        return MemoryInfo.getPageSize();
    }
}
