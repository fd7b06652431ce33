/*
 * Static array helpers in four groups: argument checks that throw the library's argument
 * exceptions, boxing and unboxing between primitive and wrapper arrays, copies of primitive arrays
 * that pass null through as null, and a row-by-row copy of the overlap of two rectangles stored as
 * flat int arrays. The class holds no state, so the methods can be called in any order.
 * checkArrayRange is built on checkNotNull and requireNonNegative.
 */
package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.conversion.IntByteCopier;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

public class ArrayUtil
{

    /**
     * Zero passes; only negative values throw, naming the argument in the exception.
     */
    public static void requireNonNegative(int value, String name)
    {
        if (value < 0)
            throw new ArgumentOutOfRangeException(name, "Non-negative number required.");
    }

    /**
     * The null check runs first, then count, then offset, so one call reports the first failing
     * argument in that order.
     */
    public static <T> void checkArrayRange(T[] array, int offset, int count, String argArray, String argOffset, String argCount)
    {
        checkNotNull(array, argArray);
        requireNonNegative(count, argCount);
        requireNonNegative(offset, argOffset);
        // An offset equal to the length fails unless it is zero, so an empty array with offset 0
        // passes. For example, with length 4, offset 4 throws even when count is 0.
        if (array.length <= offset && offset != 0)
        {
            throw new ArgumentOutOfRangeException(argOffset, "The specified starting offset lies outside of the array bounds.");
        }
        // The slice must end inside the array: with length 4, offset 2 and count 3 give 5, which
        // is more than 4 and throws for the count argument.
        if (array.length < offset + count)
        {
            throw new ArgumentOutOfRangeException(argCount, "The specified ending offset lies outside of the array bounds.");
        }
    }


    /**
     * Unboxes an array of Double values.
     */
    public static double[] unboxDoubles(Double[] array)
    {

        final int length = array.length;

        double[] out = new double[length];

        for (int i = 0; i < length; i++)
        {
            // Auto-unboxing throws NullPointerException on a null element, and the same happens in
            // each unbox method below.
            out[i] = array[i];
        }
        return out;
    }

    /**
     * Unboxes an array of Byte values.
     */
    public static byte[] unboxBytes(Byte[] array)
    {

        final int length = array.length;

        byte[] out = new byte[length];

        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }


    public static int[] cloneInts(int[] array)
    {
        // A null input gives a null result rather than an exception. The other clone and copy
        // methods below handle null the same way.
        int[] result = null;

        if (array != null)
        {
            result = new int[array.length];
            System.arraycopy(array, 0, result, 0, array.length);
        }

        return result;
    }


    public static Integer[] boxInts(int[] array)
    {

        final int length = array.length;
        Integer[] out = new Integer[length];
        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }

    public static Byte[] boxBytes(byte[] array)
    {

        final int length = array.length;
        Byte[] out = new Byte[length];
        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }

    public static Float[] boxFloats(float[] array)
    {

        final int length = array.length;
        Float[] out = new Float[length];
        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }

    public static int[] unboxInts(Integer[] array)
    {

        final int length = array.length;

        int[] out = new int[length];

        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }


    public static Long[] boxLongs(long[] array)
    {

        final int length = array.length;
        Long[] out = new Long[length];
        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }


    public static Short[] boxShorts(short[] array)
    {

        final int length = array.length;
        Short[] out = new Short[length];
        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }


    /**
     * Despite the name, this unboxes each Float into a float array one to one, and a null element
     * throws.
     */
    public static float[] toNativePoints(Float[] array)
    {
        final int length = array.length;

        float[] out = new float[length];

        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }


    public static long[] unboxLongs(Long[] array)
    {

        final int length = array.length;

        long[] out = new long[length];

        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }

    public static short[] unboxShorts(Short[] array)
    {

        final int length = array.length;

        short[] out = new short[length];

        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }

    public static boolean sameDoubles(double[] a, double[] b)
    {


        // The same reference, including both being null, is equal at once.
        if (a == b) return true;

        // Null is given length 0, so a null array and an empty array count as equal.
        int aLen = (a == null) ? 0 : a.length;
        int bLen = (b == null) ? 0 : b.length;

        if (aLen != bLen)
        {
            return false;
        }

        if (aLen == 0)
        {
            return true;
        }

        // The loop is reached only when both lengths are the same positive value, so neither array
        // is null here. The primitive != makes NaN unequal to itself and treats 0.0 and -0.0 as
        // equal.
        for (int i = 0; i < a.length; i++)
        {
            if (a[i] != b[i])
            {
                return false;
            }
        }

        return true;
    }

    public static byte[] cloneBytes(byte[] array)
    {
        byte[] result = null;

        if (array != null)
        {
            result = new byte[array.length];
            System.arraycopy(array, 0, result, 0, array.length);
        }

        return result;
    }


    public static float[] cloneFloats(float[] array)
    {
        float[] result = null;

        if (array != null)
        {
            result = new float[array.length];
            System.arraycopy(array, 0, result, 0, array.length);
        }

        return result;
    }


    public static double[] cloneDoubles(double[] array)
    {
        double[] result = null;

        if (array != null)
        {
            result = new double[array.length];
            System.arraycopy(array, 0, result, 0, array.length);
        }

        return result;
    }


    public static long[] cloneLongs(long[] array)
    {
        long[] result = null;

        if (array != null)
        {
            result = new long[array.length];
            System.arraycopy(array, 0, result, 0, array.length);
        }

        return result;
    }

    /**
     * Behaves the same as cloneInts: a new array of equal length, or null for null.
     */
    public static int[] copyInts(final int[] array)
    {
        int[] result = null;
        if (array != null)
        {
            result = new int[array.length];
            System.arraycopy(array, 0, result, 0, array.length);
        }

        return result;
    }

    public static byte[] copyBytes(final byte[] array)
    {
        byte[] result = null;
        if (array != null)
        {
            result = new byte[array.length];
            System.arraycopy(array, 0, result, 0, array.length);
        }

        return result;
    }

    public static short[] cloneShorts(short[] array)
    {
        short[] result = null;

        if (array != null)
        {
            result = new short[array.length];
            System.arraycopy(array, 0, result, 0, array.length);
        }

        return result;
    }


    /**
     * Copies the element references into a new List, so later changes to the array's slots are not
     * seen.
     */
    public static <T> IGenericEnumerable<T> asEnumerable(T[] ce)
    {
        List<T> source = new List<>();
        // Element order is kept, and a null array throws when its length is read.
        for (int i = 0; i < ce.length; i++)
        {
            source.add(ce[i]);
        }
        return source;
    }

    public static Character[] boxChars(char[] array)
    {
        final int length = array.length;
        Character[] out = new Character[length];
        for (int i = 0; i < length; i++)
        {
            out[i] = array[i];
        }
        return out;
    }


    public static void checkNotNull(Object reference, String name)
    {
        if (reference == null)
        {
            throw new ArgumentNullException(name);
        }
    }


    /**
     * Each int takes four bytes, so the output length is p.length * 4. The byte layout is whatever
     * IntByteCopier writes.
     */
    public static byte[] intsToBytes(int[] p)
    {
        byte[] out = new byte[p.length * 4];
        IntByteCopier.INSTANCE.copyIntsToBytes(p, 0, out, 0, p.length);
        return out;
    }

    public static FloatPoint[] toFloatPoints(PointF[] points)
    {

        FloatPoint[] pts = new FloatPoint[points.length];

        for (int i = 0; i < points.length; i++)
        {
            // Each point is converted on its own by FloatPoint.fromPointF, and the result is in
            // the same order as the input.
            pts[i] = FloatPoint.fromPointF(points[i]);
        }

        return pts;
    }

    /**
     * Copies the rows of the overlap of both rectangles from src to dst and returns the overlap.
     */
    public static RectangleInt copyRegion(int[] src, RectangleInt source, int[] dst, RectangleInt destination)
    {
        // Both arrays are read as row-major pixel grids whose row stride is their rectangle's
        // width. Only the overlap is copied.
        RectangleInt intersection = RectangleInt.intersect(source, destination);

        // Every row of the overlap has the same width, so one length serves every arraycopy.
        int len = intersection.getWidth();
        // If getBottom is not greater than getTop, the loop does not run and nothing is copied.
        for (int y = intersection.getTop(); y < intersection.getBottom(); y++)
        {
            // The row offset inside src plus the column offset of the overlap. For example, with
            // source top 10, left 5, width 20 and the overlap starting at y 12, x 8, this gives
            // (12-10)*20 + (8-5) = 43.
            int srcPos = (y - source.getTop()) * source.getWidth() +
                    (intersection.getLeft() - source.getLeft());

            // The same arithmetic against the destination rectangle. With destination top 12, left
            // 8 and width 30, the same first row lands at 0*30 + 0 = 0.
            int dstPos = (y - destination.getTop()) * destination.getWidth() +
                    (intersection.getLeft() - destination.getLeft());

            System.arraycopy(src, srcPos, dst, dstPos, len);
        }

        return intersection;
    }


}
