package com.aspose.drawing.internal.convert;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.ToolMethod;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.uri.Predicate;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Static utility class for array operations, byte conversion, and file and
 * resource I/O.
 */
public final class ArrayUtil
{
    private ArrayUtil()
    {
    }

    // ── Float matrix copying ──────────────────────────────────────────────────

    /**
     * Creates and returns a deep copy of the given 2D float array.
     *
     * @param src the source float matrix to copy
     * @return a new float matrix with all elements copied
     */
    public static float[][] copyFloatMatrix(float[][] src)
    {
        // The first row sets every row's length. An empty src throws, and later rows must be no
        // longer than the first.
        float[][] dst = new float[src.length][src[0].length];
        copyFloatMatrixInto(src, dst);
        return dst;
    }

    /**
     * Copies the contents of a 2D float array into an existing destination array.
     *
     * @param src the source float matrix to read from
     * @param dst the destination float matrix to write into (must be pre-allocated
     *            with at least the rows and columns of {@code src})
     */
    public static void copyFloatMatrixInto(float[][] src, float[][] dst)
    {
        for (int i = 0; i < src.length; i++)
        {
            // Each row copies its own length, so each dst row must be at least as long as the
            // matching src row.
            System.arraycopy(src[i], 0, dst[i], 0, src[i].length);
        }
    }

    // ── Double matrix copying ─────────────────────────────────────────────────

    /**
     * Creates and returns a deep copy of the given 2D double array.
     *
     * @param src the source double matrix to copy
     * @return a new double matrix with all elements copied
     */
    public static double[][] copyDoubleMatrix(double[][] src)
    {
        // The first row sets every row's length. An empty src throws, and later rows must be no
        // longer than the first.
        double[][] dst = new double[src.length][src[0].length];
        copyDoubleMatrixInto(src, dst);
        return dst;
    }

    /**
     * Copies the contents of a 2D double array into an existing destination array.
     *
     * @param src the source double matrix to read from
     * @param dst the destination double matrix to write into (must be pre-allocated
     *            with at least the rows and columns of {@code src})
     */
    public static void copyDoubleMatrixInto(double[][] src, double[][] dst)
    {
        for (int i = 0; i < src.length; i++)
        {
            System.arraycopy(src[i], 0, dst[i], 0, src[i].length);
        }
    }

    // ── Generic array copying ──────────────────────────────────────────────────

    /**
     * Copies a {@code SerializableBase} array. Each non-null element is cloned
     * via {@code Clone()}; null elements are preserved.
     *
     * @param src the source array of cloneable elements
     * @param <T>  the cloneable element type
     * @return a new array with deep-copied elements
     */
    public static <T extends com.aspose.drawing.internal.arrays4.SerializableBase<T>> T[] cloneDeep(T[] src)
    {
        // src.clone keeps the runtime array type, so the final cast to T[] holds; the shallow
        // slots are then replaced by clones.
        com.aspose.drawing.internal.arrays4.SerializableBase[] res =
            (com.aspose.drawing.internal.arrays4.SerializableBase[])src.clone();
        for (int i = 0; i < src.length; i++)
        {
            res[i] = src[i] != null ? src[i].Clone() : null;
        }
        return (T[])res;
    }

    // ── Generic predicate methods ──────────────────────────────────────────────

    /** Returns {@code true} if every element satisfies the predicate. */
    public static <T> boolean allMatch(T[] arr, Predicate<T> pred)
    {
        // An empty array yields true.
        for (T v : arr)
        {
            if (!pred.invoke(v))
            {
                return false;
            }
        }
        return true;
    }

    // ── Reflection-based length ────────────────────────────────────────────────

    /**
     * Returns the length of a primitive or object array via {@link Array#getLength(Object)} reflection.
     * Handles {@code int[]}, {@code long[]}, {@code byte[]} directly.
     *
     * @param obj the array object (or {@code null})
     * @return the array length, or 0 if {@code obj} is {@code null}
     */
    public static int arrayLength(Object obj)
    {
        if (obj == null)
        {
            return 0;
        }

        // The three common primitive types are checked without reflection; Array.getLength throws
        // IllegalArgumentException for a non-array.
        if (obj instanceof int[])
        {
            return ((int[])obj).length;
        }
        if (obj instanceof long[])
        {
            return ((long[])obj).length;
        }
        if (obj instanceof byte[])
        {
            return ((byte[])obj).length;
        }

        return Array.getLength(obj);
    }

    // ── Integer predicate methods ──────────────────────────────────────────────

    /** Returns {@code true} if every element satisfies the predicate. */
    public static boolean allIntsMatch(int[] arr, IntPredicate pred)
    {
        for (int v : arr)
        {
            if (!pred.test(v))
            {
                return false;
            }
        }
        return true;
    }

    /** Reduces an array to a single int value using the given binary operator. */
    public static int reduceInts(int[] arr, IntBinaryOperator op)
    {
        // This is a left fold that starts from the first element. An empty array throws, and one
        // element is returned unchanged. With addition, {1, 2, 3} gives (1 + 2) + 3 = 6.
        int result = arr[0];
        for (int i = 1; i < arr.length; i++)
        {
            result = op.apply(result, arr[i]);
        }
        return result;
    }

    /** Returns elements that satisfy the predicate as a new array. */
    public static int[] filterInts(int[] arr, IntPredicate pred)
    {
        // The buffer is sized for the case where every element matches, then trimmed to the match
        // count with order kept.
        final int[] buf = new int[arr.length];
        int cnt = 0;
        for (final int v : arr)
        {
            if (pred.test(v))
            {
                buf[cnt++] = v;
            }
        }
        return Arrays.copyOf(buf, cnt);
    }

    /**
     * Returns a new {@code StyleSet} containing only the indices where the predicate matches.
     */
    public static com.aspose.drawing.internal.styles.StyleSet filterRegion(
        com.aspose.drawing.internal.styles.StyleSet region, IntPredicate pred)
    {
        // The result gets the same capacity as the source set.
        com.aspose.drawing.internal.styles.StyleSet res =
            new com.aspose.drawing.internal.styles.StyleSet(region.getCapacity());
        com.aspose.drawing.internal.styles.StyleSet.IndexIterator it = region.iterator();
        while (it.hasNext())
        {
            final int idx = it.next();
            if (pred.test(idx))
            {
                res.add(idx);
            }
        }
        return res;
    }

    /**
     * Returns {@code true} if any index of the set satisfies the predicate.
     */
    public static boolean anyPointMatches(com.aspose.drawing.internal.styles.StyleSet region,
                                          IntPredicate pred)
    {
        com.aspose.drawing.internal.styles.StyleSet.IndexIterator it = region.iterator();
        while (it.hasNext())
        {
            if (pred.test(it.next()))
            {
                return true;
            }
        }
        return false;
    }

    /** Returns elements that satisfy the predicate as a new char array. */
    public static char[] filterChars(char[] arr, CharPredicate pred)
    {
        // The buffer is sized for the case where every element matches, then trimmed to the match
        // count with order kept.
        final char[] buf = new char[arr.length];
        int cnt = 0;
        for (final char c : arr)
        {
            if (pred.test(c))
            {
                buf[cnt++] = c;
            }
        }
        return Arrays.copyOf(buf, cnt);
    }

    /** Returns the first index where an element satisfies the predicate, or -1. */
    public static int indexOfInt(int[] arr, IntPredicate pred)
    {
        for (int i = 0; i < arr.length; i++)
        {
            if (pred.test(arr[i]))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first index where an element satisfies the predicate, or -1.
     */
    public static <T> int indexOfMatch(T[] arr, Predicate<T> pred)
    {
        for (int i = 0; i < arr.length; i++)
        {
            if (pred.invoke(arr[i]))
            {
                return i;
            }
        }
        return -1;
    }

    // ── Integer predicate / binary operator interfaces ───────────────────────

    public interface IntPredicate
    {
        boolean test(int value);
    }

    public interface IntBinaryOperator
    {
        int apply(int accumulator, int element);
    }

    public interface CharPredicate
    {
        boolean test(char value);
    }

    // ── Byte array conversion and data file I/O ──────────────────────────────

    /**
     * Reads an {@code int} array of 32-bit little-endian values from a binary file.
     *
     * @param fileName path to the file to read
     * @return the parsed int array, or null if the file cannot be opened
     */
    public static int[] readIntsFromFile(String fileName)
    {
        InputStream reader = null;
        int[] result = null;
        try
        {
            reader = new FileInputStream(fileName);
            // available() sets the count, and trailing bytes past a multiple of 4 are dropped; a
            // 10-byte file gives 2 ints.
            result = new int[reader.available() / 4];
            byte[] buffer = new byte[4];
            for (int i = 0; i < result.length; i++)
            {
                // A short read stops the loop, and the remaining entries stay 0.
                if (reader.read(buffer) != 4)
                {
                    break;
                }
                // Little-endian assembly: bytes 78 56 34 12 give 0x12345678.
                result[i] = (0xFF & buffer[3]) << 24 | (0xFF & buffer[2]) << 16
                            | (0xFF & buffer[1]) << 8 | 0xFF & buffer[0];
            }
        }
        catch (FileNotFoundException ex)
        {
            // Errors are only logged. A missing file returns null, and a later read error returns
            // a partly filled array.
            Debug.log(ex);
        }
        catch (IOException ex)
        {
            Debug.log(ex);
        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
            }
            catch (IOException ex)
            {
                Debug.log(ex);
            }
        }
        return result;
    }

    /**
     * Converts an array or object to its {@code String} representation.
     *
     * @param obj the object (typically an array) to convert to a string
     * @return a bracketed string representation of the array contents
     * @see java.util.Arrays#toString(Object[])
     * @see java.util.Arrays#toString(byte[])
     */
    public static String toArrayString(Object obj)
    {
        if (obj instanceof byte[])
        {
            return Arrays.toString((byte[])obj);
        }
        if (obj instanceof short[])
        {
            return Arrays.toString((short[])obj);
        }
        if (obj instanceof int[])
        {
            return Arrays.toString((int[])obj);
        }
        if (obj instanceof long[])
        {
            return Arrays.toString((long[])obj);
        }
        if (obj instanceof char[])
        {
            return Arrays.toString((char[])obj);
        }
        if (obj instanceof float[])
        {
            return Arrays.toString((float[])obj);
        }
        if (obj instanceof double[])
        {
            return Arrays.toString((double[])obj);
        }
        if (obj instanceof boolean[])
        {
            return Arrays.toString((boolean[])obj);
        }
        // A null obj gives "null"; a non-array object throws ClassCastException.
        return Arrays.toString((Object[])obj);
    }

    // ── Raw byte array I/O helpers ─────────────────────────────────────────────

    public static void writeBytesToFile(String fileName, byte[] data)
    {
        OutputStream os = null;
        try
        {
            os = new FileOutputStream(fileName);
            os.write(data);
        }
        catch (IOException ex)
        {
            // Write failures are rethrown as the library IOException, and errors on close are
            // ignored.
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(ex.getMessage(), ex);
        }
        finally
        {
            if (os != null)
            {
                try
                {
                    os.close();
                }
                catch (IOException ex)
                {
                }
            }
        }
    }

    // ── Int array file I/O ────────────────────────────────────────────────────

    /**
     * Writes an {@code int} array to a binary file.
     * Each value is written in 32-bit little-endian byte order.
     *
     * @param fileName path to the file to write
     * @param data     the integer array to serialize to file
     */
    public static void writeIntsToFile(String fileName, int[] data)
    {
        OutputStream os = null;
        try
        {
            os = new FileOutputStream(fileName);
            // Each int is written low byte first, so 0x12345678 becomes 78 56 34 12, the layout
            // readIntsFromFile expects.
            for (int v : data)
            {
                os.write(v & 0xFF);
                os.write(v >>> 8 & 0xFF);
                os.write(v >>> 16 & 0xFF);
                os.write(v >>> 24 & 0xFF);
            }
        }
        catch (IOException ex)
        {
            throw new TiffReadException(ex.getMessage(), ex);
        }
        finally
        {
            if (os != null)
            {
                try
                {
                    os.close();
                }
                catch (IOException ex)
                {
                }
            }
        }
    }

    // ── Resource reading ───────────────────────────────────────────────────────

    /**
     * Reads the contents of an embedded classpath resource as raw bytes.
     *
     * @param resourceName classpath resource name, resolved relative to {@code ToolMethod}
     * @return the resource bytes
     * @throws InvalidOperationException if the resource cannot be found
     */
    public static byte[] readResourceBytes(String resourceName)
    {
        // A name without a leading slash is resolved relative to ToolMethod's package.
        InputStream is = ToolMethod.class.getResourceAsStream(resourceName);
        if (is == null)
        {
            throw new InvalidOperationException("Cannot find resource '" + resourceName + "'.");
        }
        try
        {
            // available() is taken as the full resource size for the buffer.
            byte[] data = new byte[is.available()];
            int offset = 0;
            int len = data.length;
            int bytesRead;
            do
            {
                // The loop stops when the buffer is full or read returns -1.
                bytesRead = is.read(data, offset, len);
                len -= bytesRead;
                offset += bytesRead;
            }
            while (bytesRead >= 0 && len > 0);
            return data;
        }
        catch (Exception ex)
        {
            // Any failure after opening is reported as TiffReadException, and the stream is still
            // closed.
            throw new TiffReadException("Invalid resource '" + resourceName + "'.");
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException ex)
            {
            }
        }
    }

    /**
     * Reads an embedded classpath resource as a (potentially multi-dimensional) byte array.
     *
     * <p>Expects the resource to start with a little-endian {@code int} rank header. Each
     * array is stored as a little-endian {@code int} length followed by its {@code byte}
     * elements (rank 1) or its nested arrays (rank &gt; 1).
     *
     * @param resourceName classpath resource name, resolved relative to {@code ToolMethod}
     * @return the deserialized array as an {@link Object} (caller must cast)
     */
    public static Object readResourceObject(String resourceName)
    {
        InputStream is = ToolMethod.class.getResourceAsStream(resourceName);
        if (is == null)
        {
            throw new InvalidOperationException("Cannot find resource '" + resourceName + "'.");
        }
        DataInputStream dis = new DataInputStream(is);
        try
        {
            // -1 tells readNestedArray to read the rank header first.
            return readNestedArray(dis, -1);
        }
        catch (Exception ex)
        {
            throw new TiffReadException("Cannot find resource '" + resourceName + "'.", ex);
        }
        finally
        {
            try
            {
                dis.close();
            }
            catch (IOException ex)
            {
            }
            try
            {
                is.close();
            }
            catch (IOException ex)
            {
            }
        }
    }

    // ── Byte order helpers ─────────────────────────────────────────────────────

    /**
     * Reverses the byte order of an array in place.
     *
     * @param array the byte array to reverse; modified in place
     */
    public static void reverseBytes(byte[] array)
    {
        int len = array.length;
        int mid = len / 2;
        int last = len - 1;
        // An odd-length array keeps its middle byte; {1, 2, 3} becomes {3, 2, 1}.
        for (int i = 0; i < mid; i++)
        {
            byte temp = array[i];
            array[i] = array[last - i];
            array[last - i] = temp;
        }
    }

    private static int swapBytes(int value)
    {
        // DataInputStream.readInt is big-endian, so swapping yields the file's little-endian
        // value; bytes 01 00 00 00 give 1.
        return (value & 0xFF) << 24 | (value >> 8 & 0xFF) << 16
               | (value >> 16 & 0xFF) << 8 | value >>> 24 & 0xFF;
    }

    @SuppressWarnings("rawtypes")
    private static Object readNestedArray(DataInputStream dis, int dimensions)
        throws IOException, ClassNotFoundException
    {
        if (dimensions == -1)
        {
            // The rank header is read only at the top level; nested calls pass their rank down.
            dimensions = swapBytes(dis.readInt());
        }

        int length = swapBytes(dis.readInt());

        Class arrayType = byte.class;
        // The element class descriptor is "B" with dimensions - 1 leading '['. Rank 3 gives "[[B",
        // so the array created is byte[][][].
        StringBuilder sb = new StringBuilder("B");

        if (dimensions > 1)
        {
            for (int i = 0; i < dimensions - 1; i++)
            {
                sb.insert(0, '[');
            }

            arrayType = Class.forName(sb.toString());
        }

        Object array = Array.newInstance(arrayType, length);

        // An empty array has no nested headers or bytes after its length.
        if (length == 0)
        {
            return array;
        }

        for (int i = 0; i < length; i++)
        {
            if (dimensions == 1)
            {
                // At rank 1 the elements are raw bytes with no per-element header.
                Array.set(array, i, dis.readByte());
            }
            else
            {
                // Each nested array carries its own length header, one rank lower.
                Array.set(array, i, readNestedArray(dis, dimensions - 1));
            }
        }
        return array;
    }
}
