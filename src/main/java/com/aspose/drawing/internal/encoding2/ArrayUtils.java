/*
 * Holds static helpers for primitive arrays: element-by-element equality checks, hex and text
 * dumps, a binary search over a sorted slice, filling, copying and converting an ObjectList to an
 * int array. The assert methods throw InvalidOperationException at the first differing element or
 * on a length mismatch. reportBytesDifference only writes each difference to the debug output. The
 * class keeps no state, so call order does not matter.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class ArrayUtils {
    /**
     * Template shared by every length check below; StringFormatter.format fills {0} and {1} with
     * the two array lengths.
     */
    private static final String LENGTH_MISMATCH_MESSAGE = "Array lengths are different: {0} and {1}.";

    private ArrayUtils() {
    }

    /**
     * Equal only when both lengths match and every element matches; a null argument throws
     * NullPointerException when its length is read.
     */
    public static boolean equalChars(char[] val1, char[] val2) {
        if (val1.length != val2.length) {
            return false;
        }

        for (int i = 0; i < val1.length; i++) {
            if (val1[i] != val2[i]) {
                return false;
            }
        }

        return true;
    }

    public static boolean equalBytes(byte[] val1, byte[] val2) {
        if (val1.length != val2.length) {
            return false;
        }

        for (int i = 0; i < val1.length; i++) {
            if ((val1[i] & 0xFF) != (val2[i] & 0xFF)) {
                return false;
            }
        }

        return true;
    }

    public static boolean equalInts(int[] val1, int[] val2) {
        if (val1.length != val2.length) {
            return false;
        }

        for (int i = 0; i < val1.length; i++) {
            if (val1[i] != val2[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Uses != on floats, so a NaN in the same slot of both arrays makes them unequal, while 0.0f
     * and -0.0f count as equal.
     */
    public static boolean equalFloats(float[] val1, float[] val2) {
        if (val1.length != val2.length) {
            return false;
        }

        for (int i = 0; i < val1.length; i++) {
            if (val1[i] != val2[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null array gives the literal text "Null" instead of an exception; otherwise the whole
     * array is dumped.
     */
    public static String toHexString(byte[] buf) {
        if (buf == null) {
            return "Null";
        }

        return toHexString(buf, 0, buf.length);
    }

    /**
     * Works on local copies of offset and length, with no bounds check; each byte gets the "{0:X2}
     * " pattern, so the result ends with a space, and a length of zero or less gives an empty
     * result.
     */
    public static String toHexString(byte[] buf, int offset, int length) {
        if (buf == null) {
            return "Null";
        }

        TextBuilder sb = new TextBuilder();

        while (length > 0) {
            sb.appendFormat("{0:X2} ", buf[offset]);
            offset++;
            length--;
        }

        return sb.toString();
    }

    /**
     * The capacity of ten characters per element is only a sizing hint; an empty array gives "[]".
     */
    public static String floatsToString(float[] buf) {
        TextBuilder sb = new TextBuilder(buf.length * 10);

        sb.append("[");

        boolean first = true;

        for (float f : buf) {
            if (!first) {
                sb.append(", ");
            } else {
                first = false;
            }

            sb.append(f);
        }

        sb.append("]");

        return sb.toString();
    }

    /**
     * The slice start..start+count-1 must be sorted ascending. The method returns the index of a
     * matching element, which may be any one of several duplicates, or else the negative bitwise
     * complement of the insertion point.
     */
    public static int binarySearch(int[] buf, int start, int count, int term) {
        int lowerBound = start;
        int upperBound = start + count - 1;

        while (lowerBound <= upperBound) {
            int pos = (lowerBound + upperBound) >> 1;

            int value = buf[pos];

            if (value == term) {
                return pos;
            } else if (value < term) {
                lowerBound = pos + 1;
            } else {
                upperBound = pos - 1;
            }
        }

        // Example: searching {1, 3, 5} for 4 ends with lowerBound 2, so it returns ~2 = -3;
        // callers recover 2 with ~result.
        return ~lowerBound;
    }

    /**
     * Writes val into count slots from start; a count of zero or less writes nothing.
     */
    public static void fill(byte[] array, byte val, int start, int count) {
        for (int i = 0; i < count; i++) {
            array[i + start] = val;
        }
    }

    /**
     * Both arrays must hold at least count elements, or indexing throws.
     */
    public static boolean equalPrefix(byte[] v1, byte[] v2, int count) {
        for (int i = 0; i < count; i++) {
            if ((v1[i] & 0xFF) != (v2[i] & 0xFF)) {
                return false;
            }
        }

        return true;
    }

    /**
     * The common prefix is compared before the lengths, so a value difference wins over a length
     * difference: {'a','b'} against {'a','c','d'} reports position 1.
     */
    public static void assertCharsEqual(char[] v1, char[] v2) {
        int min = MathUtil.min(v1.length, v2.length);

        for (int i = 0; i < min; i++) {
            if (v1[i] != v2[i]) {
                throw new InvalidOperationException(StringFormatter.format("Array values are different at position {0}, 0x{1:X2}, 0x{2:X2}.", i, (int) v1[i], (int) v2[i]));
            }
        }

        if (v1.length != v2.length) {
            throw new InvalidOperationException(StringFormatter.format(LENGTH_MISMATCH_MESSAGE, v1.length, v2.length));
        }
    }

    public static void assertBytesEqual(byte[] v1, byte[] v2) {
        int min = MathUtil.min(v1.length, v2.length);

        for (int i = 0; i < min; i++) {
            if ((v1[i] & 0xFF) != (v2[i] & 0xFF)) {
                throw new InvalidOperationException(StringFormatter.format("Array values are different at position 0x{0:X2}, 0x{1:X2}, 0x{2:X2}.", i, v1[i], v2[i]));
            }
        }

        if (v1.length != v2.length) {
            throw new InvalidOperationException(StringFormatter.format(LENGTH_MISMATCH_MESSAGE, v1.length, v2.length));
        }
    }

    public static void assertShortsEqual(short[] v1, short[] v2) {
        int min = MathUtil.min(v1.length, v2.length);

        for (int i = 0; i < min; i++) {
            if (v1[i] != v2[i]) {
                throw new InvalidOperationException(StringFormatter.format("Array values are different at position 0x{0:X2}, 0x{1:X2}, 0x{2:X2}.", i, v1[i], v2[i]));
            }
        }

        if (v1.length != v2.length) {
            throw new InvalidOperationException(StringFormatter.format(LENGTH_MISMATCH_MESSAGE, v1.length, v2.length));
        }
    }

    /**
     * The margin is inclusive, so a difference exactly equal to margin passes; a NaN difference
     * compares false and is not reported.
     */
    public static void assertFloatsEqual(float[] v1, float[] v2, float margin) {
        int min = MathUtil.min(v1.length, v2.length);

        for (int i = 0; i < min; i++) {
            if (Math.abs(v1[i] - v2[i]) > margin) {
                throw new InvalidOperationException(StringFormatter.format("Array values are different at position {0}: {1} vs. {2} with delta {3}.", i, v1[i], v2[i], margin));
            }
        }

        if (v1.length != v2.length) {
            throw new InvalidOperationException(StringFormatter.format(LENGTH_MISMATCH_MESSAGE, v1.length, v2.length));
        }
    }

    /**
     * Unlike the assert methods, this one checks the length first and then logs every differing
     * position through Debug.writeLine3 without stopping or throwing.
     */
    public static void reportBytesDifference(byte[] v1, byte[] v2) {
        if (v1.length != v2.length) {
            throw new InvalidOperationException(StringFormatter.format(LENGTH_MISMATCH_MESSAGE, v1.length, v2.length));
        }

        for (int i = 0; i < v1.length; i++) {
            if ((v1[i] & 0xFF) != (v2[i] & 0xFF)) {
                Debug.writeLine3(StringFormatter.format("Array values are different at position 0x{0:X2}, 0x{1:X2} 0x{2:X2}.", i, v1[i], v2[i]));
            }
        }
    }

    /**
     * Truncates or zero-pads: an original of length 3 with newLength 5 gives the three bytes
     * followed by two zeros.
     */
    public static byte[] copyOf(byte[] original, int newLength) {
        byte[] copy = new byte[newLength];

        int length = newLength > original.length ? original.length : newLength;

        System.arraycopy(original, 0, copy, 0, length);

        return copy;
    }

    /**
     * TypeHelper.convert turns each element to an int; the list size is read once, when the array
     * is sized.
     */
    public static int[] toIntArray(ObjectList list) {
        int[] array = new int[list.size()];

        for (int i = 0; i < array.length; i++) {
            array[i] = TypeHelper.convert(list.get(i), int.class);
        }

        return array;
    }
}
