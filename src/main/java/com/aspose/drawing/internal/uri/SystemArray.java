package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.enumerables.ArrayView;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * An array of any element type and rank, wrapped so that it can be created from a runtime type,
 * read, copied, searched and sorted. Every wrapper that {@link ArrayFactory} makes is one of these;
 * this class adds the names under which the library calls those operations on plain Java arrays and
 * on wrappers alike.
 */
public abstract class SystemArray extends ArrayFactory {
    SystemArray() {
    }

    // ------------------------------------------------------------------ creation and wrapping

    /**
     * Creates an array of the element type with the given lengths, one per dimension, each element
     * its type's default.
     *
     * @param elementType the element type
     * @param lengths the lengths of the dimensions
     * @return the wrapped new array
     */
    public static SystemArray createInstance(RuntimeType elementType, int... lengths) {
        return (SystemArray) create(elementType, lengths);
    }

    /** Creates an array, as {@link #createInstance(RuntimeType, int...)}. */
    public static SystemArray newArray(RuntimeType elementType, int... lengths) {
        return createInstance(elementType, lengths);
    }

    /** Creates an array, as {@link #createInstance(RuntimeType, int...)}. */
    public static SystemArray setElementAtIndices(RuntimeType elementType, int... lengths) {
        return createInstance(elementType, lengths);
    }

    /** Creates a two-dimensional array, as {@link #createInstance(RuntimeType, int...)}. */
    public static SystemArray setValueAt2(RuntimeType elementType, int length1, int length2) {
        return createInstance(elementType, length1, length2);
    }

    /**
     * Wraps a Java array; null gives null.
     *
     * @param array the Java array
     * @return the wrapper, which reads and writes the same array
     */
    public static SystemArray wrap(Object array) {
        return array instanceof SystemArray ? (SystemArray) array : (SystemArray) ArrayFactory.wrap(array);
    }

    /** The elements of the array in index order, as {@link #toIterable(SystemArray)}. */
    @SuppressWarnings("unchecked")
    public static <T> Iterable<T> toEnumerable(SystemArray array) {
        return (Iterable<T>) toIterable(array);
    }

    /** Wraps a Java array, as {@link #wrap(Object)}. */
    public static SystemArray setValueAt(Object array) {
        return wrap(array);
    }

    /**
     * The elements of an array of objects as a read-only list that reads through to the array.
     *
     * @param array the array
     * @param <T> the element type
     * @return the list
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayView<T> setValueAt(Object[] array) {
        return toEnumerable((T[]) array);
    }

    /**
     * The Java array behind a wrapper.
     *
     * @param array the wrapper
     * @return the Java array itself
     */
    public static Object setValueAt(SystemArray array) {
        return unwrap(array);
    }

    /** The Java array behind a wrapper, as {@link #setValueAt(SystemArray)}. */
    public static Object toJavaArray(SystemArray array) {
        return unwrap(array);
    }

    /** The Java array behind a wrapper, as {@link #setValueAt(SystemArray)}. */
    public static Object toJava(SystemArray array) {
        return unwrap(array);
    }

    /** The Java array behind a wrapper, as {@link #setValueAt(SystemArray)}. */
    public static Object toArray(SystemArray array) {
        return unwrap(array);
    }

    /** The Java array behind a wrapper, as {@link #setValueAt(SystemArray)}. */
    public static Object unbox(SystemArray array) {
        return unwrap(array);
    }

    /** The Java array behind a wrapper, as {@link #setValueAt(SystemArray)}. */
    public static Object unboxArray(SystemArray array) {
        return unwrap(array);
    }

    /** The Java array behind a wrapper, as {@link #setValueAt(SystemArray)}. */
    public static Object unboxing(SystemArray array) {
        return unwrap(array);
    }

    /** The Java array behind a wrapper, as {@link #setValueAt(SystemArray)}. */
    public static Object castArray(SystemArray array) {
        return unwrap(array);
    }

    /** The Java array behind a wrapper, as {@link #setValueAt(SystemArray)}. */
    public static Object asArray(SystemArray array) {
        return unwrap(array);
    }

    /**
     * The elements of a Java array as a sequence, in order.
     *
     * @param array the Java array
     * @param <T> the element type
     * @return the sequence
     */
    public static <T> ArrayView<T> asEnumerable(T[] array) {
        return toEnumerable(array);
    }

    /** The elements of a Java array as a sequence, as {@link #asEnumerable(Object[])}. */
    public static <T> ArrayView<T> box(T[] array) {
        return toEnumerable(array);
    }

    /** The elements of a Java array as a sequence, as {@link #asEnumerable(Object[])}. */
    public static <T> ArrayView<T> of(T[] array) {
        return toEnumerable(array);
    }

    /** The elements of a Java array as a sequence, as {@link #asEnumerable(Object[])}. */
    public static <T> ArrayView<T> fromArray(T[] array) {
        return toEnumerable(array);
    }

    /** The bytes boxed, one Byte an element. */
    public static Byte[] box(byte[] array) {
        Byte[] result = new Byte[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /** The values boxed, one Integer an element. */
    public static Integer[] asList(int[] array) {
        Integer[] result = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /** A Java array as a list that writes through to it, as {@link #asList(Object[])}. */
    public static <T> com.aspose.drawing.system.collections.Generic.IGenericList<T> fromJavaArray(T[] array) {
        return asList(array);
    }

    /** Whether every element matches, as {@link #trueForAll(Object[], Predicate)}. */
    public static <T> boolean all(T[] array, Predicate<T> predicate) {
        return trueForAll(array, predicate);
    }

    /** The elements of a Java array as a sequence, as {@link #asEnumerable(Object[])}. */
    public static <T> ArrayView<T> getValueAt(T[] array) {
        return toEnumerable(array);
    }

    /** The values boxed, one Float an element. */
    public static Float[] boxAll(float[] array) {
        Float[] result = new Float[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    /**
     * Wraps a Java array of the rank, as {@link ArrayFactory#wrap(Object, int, boolean)}.
     */
    public static SystemArray copyRange(Object array, int rank, boolean hasLowerBounds) {
        return (SystemArray) ArrayFactory.wrap(array, rank, hasLowerBounds);
    }

    /** The elements of a wrapped array, in order, as a sequence. */
    @SuppressWarnings("rawtypes")
    public static Iterable toIterable(SystemArray array) {
        return array;
    }

    /** Wraps a Java array, as {@link #wrap(Object)}. */
    public static SystemArray boxing(Object array) {
        return wrap(array);
    }

    /**
     * A new array of the converted elements, in order, as
     * {@link ArrayFactory#convertAll(Class, Object[], FunctionDelegate)}.
     */
    public static <TInput, TOutput> TOutput[] mapArray(Class<TOutput> outputClass, TInput[] array,
            FunctionDelegate<TInput, TOutput> converter) {
        return convertAll(outputClass, array, converter);
    }

    // ------------------------------------------------------------------ copying

    /**
     * Copies length elements from one array, at sourceIndex, to another, at destinationIndex. The
     * arrays may be Java arrays or wrappers; overlapping ranges of one array copy as if through a
     * buffer.
     *
     * @param source the source array
     * @param sourceIndex where to read from
     * @param destination the destination array
     * @param destinationIndex where to write to
     * @param length how many elements
     */
    public static void copy(Object source, int sourceIndex, Object destination, int destinationIndex, int length) {
        if (source instanceof ArrayFactory || destination instanceof ArrayFactory) {
            ArrayFactory.copy(wrap(source), sourceIndex, wrap(destination), destinationIndex, length);
        } else {
            if (source == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("sourceArray");
            }
            if (destination == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("destinationArray");
            }
            System.arraycopy(source, sourceIndex, destination, destinationIndex, length);
        }
    }

    /** Copies the first length elements of one array to the start of another. */
    public static void copy(Object source, Object destination, int length) {
        copy(source, 0, destination, 0, length);
    }

    /** Copies elements, as {@link #copy(Object, int, Object, int, int)}. */
    public static void copyArray(Object source, int sourceIndex, Object destination, int destinationIndex, int length) {
        copy(source, sourceIndex, destination, destinationIndex, length);
    }

    /** Copies elements, as {@link #copy(Object, int, Object, int, int)}. */
    public static void copyElements(Object source, int sourceIndex, Object destination, int destinationIndex, int length) {
        copy(source, sourceIndex, destination, destinationIndex, length);
    }

    /** Copies elements, as {@link #copy(Object, int, Object, int, int)}. */
    public static void copyRange(Object source, int sourceIndex, Object destination, int destinationIndex, int length) {
        copy(source, sourceIndex, destination, destinationIndex, length);
    }

    /** Copies elements, as {@link #copy(Object, int, Object, int, int)}. */
    public static void copyTo(Object source, int sourceIndex, Object destination, int destinationIndex, int length) {
        copy(source, sourceIndex, destination, destinationIndex, length);
    }

    /**
     * Copies all the elements of a Java array into a wrapper, from the index on.
     *
     * @param source the Java array
     * @param destination the wrapper
     * @param index where to write the first element
     */
    public static void copyTo(Object source, SystemArray destination, int index) {
        wrap(source).copyTo(destination, index);
    }

    /**
     * A copy of a Java array with the new length, or null for null; the holder's first element is
     * replaced by the copy.
     *
     * @param holder a one-element holder of the array
     * @param newSize the new length
     * @param <T> the array type
     */
    public static <T> void setElementAt(T[][] holder, int newSize) {
        resize(holder, newSize);
    }

    /**
     * Copies all the elements into another array, from the index on.
     *
     * @param array the destination
     * @param index where to write the first element
     */
    public void copyTo(SystemArray array, int index) {
        copyTo((ArrayFactory) array, index);
    }

    // ------------------------------------------------------------------ order and search

    /** Reverses the order of all the elements. */
    public static void checkArray(SystemArray array) {
        reverse(array);
    }

    /** Reverses the order of count elements from index on. */
    public static void reverse(SystemArray array, int index, int count) {
        reverseRange(array, index, count);
    }

    /** Sets count elements from index on to their default value. */
    public static void clear(SystemArray array, int index, int count) {
        clearRange(array, index, count);
    }

    /** Sets count elements from index on to their default value. */
    public static void resetRange2(SystemArray array, int index, int count) {
        clearRange(array, index, count);
    }

    /** Sorts the elements into their natural order. */
    public static <T> void sortInPlace(T[] array) {
        Arrays.sort(array);
    }

    /**
     * The index of the first element equal to the value, or -1; works on arrays of primitives too.
     *
     * @param array the Java array
     * @param value the value
     * @return the index, or -1
     */
    public static int indexOf(Object array, Object value) {
        Object javaArray = array instanceof SystemArray ? unwrap((SystemArray) array) : array;
        return indexOf(array, value, 0, Array.getLength(javaArray));
    }

    /**
     * The index of the first element equal to the value within count elements from start, or -1;
     * works on arrays of primitives too.
     *
     * @param array the Java array
     * @param value the value
     * @param start where to start
     * @param count how many elements to search
     * @return the index, or -1
     */
    public static int indexOf(Object array, Object value, int start, int count) {
        if (array instanceof SystemArray) {
            return indexOfValue((SystemArray) array, value, start, count);
        }
        for (int i = start; i < start + count; i++) {
            if (ObjectUtils.areEqual(Array.get(array, i), value)) {
                return i;
            }
        }
        return -1;
    }
}
