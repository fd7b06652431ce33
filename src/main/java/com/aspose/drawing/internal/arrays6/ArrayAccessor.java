/*
 * Reads and writes elements of an array held as a plain Object, picking an accessor by the array's
 * component type: each of the eight primitive types has its own accessor that casts to the
 * matching primitive array, and every other type falls back to one that casts to Object[]. Reads
 * box the element. Writes convert the incoming value through the matching Base64Encoder method
 * with a null provider, except that the float and double accessors store a Character by its code
 * and the Object accessor unwraps a SystemArray. The accessors hold no state and are created once
 * in the static initializer, after which the map is only read.
 */
package com.aspose.drawing.internal.arrays6;

import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.FormatProvider;
import com.aspose.drawing.internal.uri.SystemArray;

import java.util.HashMap;

/**
 * Accessor for array elements, selected by the array's component type.
 * Arrays of non-primitive components use the default accessor.
 */
public abstract class ArrayAccessor {

    /**
     * Keyed by primitive classes only, so a wrapper such as Integer.class, or void.class, finds no
     * entry here and gets the default accessor.
     */
    private static final HashMap<Class, ArrayAccessor> accessors = new HashMap<Class, ArrayAccessor>();
    /**
     * Shared fallback returned by forType and getDefault; because it casts to Object[], it works
     * for any array of reference components (a String[] is an Object[]) but throws
     * ClassCastException if handed a primitive array.
     */
    private static final ArrayAccessor defaultAccessor = new ObjectArrayAccessor();

    static {
        accessors.put(byte.class, new ByteArrayAccessor());
        accessors.put(short.class, new ShortArrayAccessor());
        accessors.put(int.class, new IntArrayAccessor());
        accessors.put(long.class, new LongArrayAccessor());
        accessors.put(char.class, new CharArrayAccessor());
        accessors.put(float.class, new FloatArrayAccessor());
        accessors.put(double.class, new DoubleArrayAccessor());
        accessors.put(boolean.class, new BooleanArrayAccessor());
    }

    /**
     * Each accessor assumes the array's runtime type matches its own component type; a mismatched
     * array throws ClassCastException, and an index outside 0..length-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public abstract int getLength(Object array);

    public abstract Object getElement(Object array, int index);

    public abstract void setElement(Object array, int index, Object value);

    /**
     * For example, forType(int.class) returns the int accessor, while forType(Integer.class) or
     * forType(String.class) returns the default; a null type also yields the default, since
     * HashMap.get(null) finds no entry here.
     */
    public static ArrayAccessor forType(Class componentType) {
        ArrayAccessor acc = accessors.get(componentType);
        return acc != null ? acc : defaultAccessor;
    }

    public static ArrayAccessor getDefault() {
        return defaultAccessor;
    }

    private static class ByteArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((byte[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            // Autoboxed to Byte; the other primitive accessors likewise box to their wrapper type.
            return ((byte[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            ((byte[]) array)[index] = Base64Encoder.toByte(value, null);
        }
    }

    private static class ShortArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((short[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            return ((short[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            ((short[]) array)[index] = Base64Encoder.toShort(value, null);
        }
    }

    private static class IntArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((int[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            return ((int[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            ((int[]) array)[index] = Base64Encoder.toInt(value, null);
        }
    }

    private static class LongArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((long[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            return ((long[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            ((long[]) array)[index] = Base64Encoder.toLong(value, null);
        }
    }

    private static class CharArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((char[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            return ((char[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            ((char[]) array)[index] = Base64Encoder.toChar(value, null);
        }
    }

    private static class FloatArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((float[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            return ((float[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            // A Character is widened straight to its numeric code (for example, 'A' becomes 65.0f)
            // rather than being passed to the converter; a null value throws NullPointerException
            // at getClass.
            if (value.getClass().equals(Character.class)) {
                ((float[]) array)[index] = (Character) value;
            } else {
                ((float[]) array)[index] = Base64Encoder.toFloat(value, null);
            }
        }
    }

    private static class DoubleArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((double[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            return ((double[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            // Same Character shortcut as the float accessor; for example, 'A' stores 65.0.
            if (value.getClass().equals(Character.class)) {
                ((double[]) array)[index] = (Character) value;
            } else {
                ((double[]) array)[index] = Base64Encoder.toDouble(value, null);
            }
        }
    }

    private static class BooleanArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((boolean[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            return ((boolean[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            ((boolean[]) array)[index] = Base64Encoder.toBoolean(value, (FormatProvider) null);
        }
    }

    private static class ObjectArrayAccessor extends ArrayAccessor {

        @Override
        public int getLength(Object array) {
            return ((Object[]) array).length;
        }

        @Override
        public Object getElement(Object array, int index) {
            return ((Object[]) array)[index];
        }

        @Override
        public void setElement(Object array, int index, Object value) {
            // A SystemArray wrapper is replaced by the array it holds before storing; null and any
            // other value are stored as given, and a value the target array's component type
            // cannot hold throws ArrayStoreException.
            if (value instanceof SystemArray) {
                value = SystemArray.getArray((SystemArray) value);
            }
            ((Object[]) array)[index] = value;
        }
    }
}
