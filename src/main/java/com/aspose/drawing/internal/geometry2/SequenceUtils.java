/*
 * Static helpers that mimic sequence queries over arrays and the library's generic enumerables:
 * counting, first element, filtering, set difference, projection, flattening, skip and take,
 * ranges, sums and de-duplication. Most methods gather results into the library's List and then
 * copy them into a typed array. The array's element type comes from a passed Class, from the first
 * element or from the source array's own type. The filtering and conversion paths dispose
 * iterators that implement IDisposable in finally blocks. The class holds no state and cannot be
 * instantiated.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.uri.FunctionDelegate;
import com.aspose.drawing.internal.uri.Predicate;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericCollection;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.IGenericEqualityComparer;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Iterator;

public final class SequenceUtils {
    private static final String SOURCE_NAME = "source";
    private static final String SELECTOR_NAME = "selector";

    /**
     * Counting consumes the enumerator, so it is exhausted afterwards. A null enumerator counts as
     * 0.
     */
    public static int countEnumerator(IGenericEnumerator source) {
        if (source == null) return 0;
        int count = 0;
        while (source.hasNext()) {
            count++;
            source.next();
        }
        return count;
    }

    /**
     * Counts through a fresh iterator and leaves the enumerable itself untouched; null counts as
     * 0. toTypedArray uses this count to size its array.
     */
    public static int countEnumerable(IGenericEnumerable source) {
        if (source == null) return 0;
        int count = 0;
        for (Iterator iter = source.iterator(); iter.hasNext();) {
            iter.next();
            count++;
        }
        return count;
    }

    /**
     * A list is read by index without opening an enumerator. Any other source opens one and
     * disposes it in finally. An empty source and a source whose first element is null both give
     * null.
     */
    public static <TSource> TSource firstOrDefault(IGenericEnumerable<TSource> source) {
        if (source == null) {
            throw new ArgumentNullException(SOURCE_NAME);
        } else {
            IGenericList<TSource> list = com.aspose.drawing.internal.arrays4.TypeHelper.asType(source, IGenericList.class);
            if (list != null) {
                return list.size() > 0 ? list.get_Item(0) : null;
            } else {
                IGenericEnumerator<TSource> en = source.iterator();
                try {
                    return en.hasNext() ? en.next() : null;
                } finally {
                    en.dispose();
                }
            }
        }
    }

    /**
     * The array counterpart of firstOrDefault; an empty array gives null.
     */
    public static <TSource> TSource firstOfArray(TSource[] source) {
        if (source == null) {
            throw new ArgumentNullException(SOURCE_NAME);
        } else {
            return source.length == 0 ? null : source[0];
        }
    }

    public static <T> T[] filterArray(T[] source, Predicate<T> predicate, Class<?> clazz) {
        // The result's component type is the runtime class shared by all matches, or clazz when
        // nothing matches or the matches differ in class, so all matches must be storable in clazz.
        @SuppressWarnings("unchecked")
        List<T> result = new List();
        Class<?> specialClazz = null;
        for (T s : source) {
            if (predicate.invoke(s)) {
                // Matches of classes A, A keep the type at A. A followed by B switches it to
                // clazz, and later matches can only keep it at clazz.
                specialClazz = specialClazz == null || specialClazz == s.getClass() ? s.getClass() : clazz;
                result.addItem(s);
            }
        }
        if (specialClazz == null)
            specialClazz = clazz;
        @SuppressWarnings("unchecked")
        T[] resultData = result.toArray((T[]) java.lang.reflect.Array.newInstance(specialClazz, result.size()));
        return resultData;
    }

    /**
     * Filters in one pass into a List and then passes that list to toTypedArray. That method
     * counts and copies the list, so clazz must be able to hold every match.
     */
    public static <T> T[] filterToArray(IGenericEnumerable<T> source, Predicate<T> predicate, Class<?> clazz) {
        List<T> result = new List();
        Iterator<T> iter = source.iterator();
        try {
            while (iter.hasNext()) {
                T s = iter.next();
                if (predicate.invoke(s)) {
                    result.addItem(s);
                }
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isType(iter, com.aspose.drawing.internal.uri.IDisposable.class)) {
                ((com.aspose.drawing.internal.uri.IDisposable) iter).dispose();
            }
        }
        return toTypedArray(result, clazz);
    }

    /**
     * Keeps elements of firstSeq not found in secondSeq, duplicates included; a null secondSeq
     * acts as empty. The component type comes from firstSeq[0], or from firstSeq's own array type
     * when it is empty.
     * contains is linear, so the cost is O(n·m).
     */
    public static <T> T[] except(T[] firstSeq, T[] secondSeq) {
        List<T> firstList = new List();
        List<T> secondList = new List();
        if (secondSeq != null) {
            for (T s : secondSeq) {
                secondList.addItem(s);
            }
        }
        for (T s : firstSeq) {
            if (!secondList.contains(s)) {
                firstList.addItem(s);
            }
        }
        // The component type comes from firstSeq[0] even when that element was removed because it
        // appears in secondSeq.
        return firstList.toArray((T[]) Array.newInstance(firstSeq.length == 0 ? firstSeq.getClass().getComponentType() : firstSeq[0].getClass(), 0));
    }

    /**
     * Returns at the first match. An empty array gives false without calling the predicate.
     */
    public static <T> boolean anyMatch(T[] source, Predicate<T> predicate) {
        for (T item : source) {
            if (predicate.invoke(item))
                return true;
        }

        return false;
    }

    public static <T> List<T> toList(T[] source) {
        List<T> result = new List<>();
        for (T item : source)
            result.addItem(item);
        return result;
    }

    /**
     * Walks the source twice: once through countEnumerable to size the array and once to fill it.
     * The source must therefore yield the same items both times. Extra items on the second pass
     * throw ArrayIndexOutOfBoundsException, and fewer items leave trailing nulls.
     */
    public static <T> T[] toTypedArray(IGenericEnumerable<T> source, Class<?> clazz) {
        int size = countEnumerable(source);
        @SuppressWarnings("unchecked")
        T[] array = (T[]) java.lang.reflect.Array.newInstance(clazz, size);
        int index = 0;

        Iterator<T> iter = source.iterator();
        try {
            while (iter.hasNext()) {
                T item = iter.next();
                array[index++] = item;
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isType(iter, com.aspose.drawing.internal.uri.IDisposable.class)) {
                ((com.aspose.drawing.internal.uri.IDisposable) iter).dispose();
            }
        }

        return array;
    }

    /**
     * A null sink makes this a no-op. Items reach the sink in array order.
     */
    public static <T> void forEachItem(T[] source, ForwardingSink<T> forwardingSink) {
        if (forwardingSink == null) {
            return;
        }
        for (T item : source) {
            forwardingSink.accept(item);
        }
    }

    /**
     * Projects each element in order. The zero-length array only tells toArray the element type,
     * so clazz must be able to hold every projected value.
     */
    public static <TResult, TInit> TResult[] selectArray(TInit[] source, ResultDelegate<TResult, TInit> selector, Class clazz) {
        List<TResult> result = new List<>();
        for (TInit s : source) {
            result.addItem(selector.invoke(s));
        }
        return result.toArray((TResult[]) Array.newInstance(clazz, 0));
    }

    /**
     * Works like selectArray but follows the collection's own iteration order.
     */
    public static <TResult, TInit> TResult[] selectCollection(IGenericCollection<TInit> source, ResultDelegate<TResult, TInit> selector, Class clazz) {
        List<TResult> result = new List<>();
        for (TInit s : source) {
            result.addItem(selector.invoke(s));
        }
        return result.toArray((TResult[]) Array.newInstance(clazz, 0));
    }

    /**
     * Empty input sums to 0. The int total wraps silently on overflow, and a null returned by the
     * selector throws NullPointerException when it is unboxed.
     */
    public static <T> int sumInts(T[] source, AsyncDelegate<Integer, T> selector) {
        if (source == null) {
            throw new ArgumentNullException(SOURCE_NAME);
        } else if (selector == null) {
            throw new ArgumentNullException(SELECTOR_NAME);
        }
        int sum = 0;
        for (T t : source) {
            sum += selector.invoke(t);
        }
        return sum;
    }

    /**
     * Both arguments are checked before iterating, so a null selector throws even for an empty
     * source. The total is a long, which gives more headroom than sumInts.
     */
    public static <T> long sumLongs(IGenericEnumerable<T> source, AsyncDelegate<Long, T> selector) {
        if (source == null) {
            throw new ArgumentNullException(SOURCE_NAME);
        } else if (selector == null) {
            throw new ArgumentNullException(SELECTOR_NAME);
        }
        long sum = 0L;
        Iterator<T> iter = source.iterator();
        while (iter.hasNext()) {
            sum += selector.invoke(iter.next());
        }
        return sum;
    }

    /**
     * Same contract as sumInts, but the values come from an enumerable; the int total can wrap on
     * overflow.
     */
    public static <T> int sumIntEnumerable(IGenericEnumerable<T> source, AsyncDelegate<Integer, T> delegate) {
        if (source == null) {
            throw new ArgumentNullException(SOURCE_NAME);
        } else if (delegate == null) {
            throw new ArgumentNullException(SELECTOR_NAME);
        } else {
            int sum = 0;

            for (T item : source) {
                sum += delegate.invoke(item);
            }

            return sum;
        }
    }

    /**
     * Adds in array order. With mixed magnitudes, that order can change the last bits of the
     * double result.
     */
    public static <T> double sumDoubles(T[] source, AsyncDelegate<Double, T> selector) {
        if (source == null) {
            throw new ArgumentNullException(SOURCE_NAME);
        } else if (selector == null) {
            throw new ArgumentNullException(SELECTOR_NAME);
        }
        double sum = 0;
        for (T t : source) {
            sum += selector.invoke(t);
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    public static <TResult> TResult[] toArrayOf(com.aspose.drawing.internal.enums2.ICollection source) {
        if (source == null) {
            throw new ArgumentNullException("The source is null");
        } else {
            List<Object> list = new List<Object>();

            for (Object value : source) {
                list.addItem(value);
            }

            // An empty source has no element to take the component type from, so it gives Object[].
            return list.toArray((TResult[]) (list.size() == 0 ? new Object[0] : Array.newInstance(list.get(0).getClass(), 0)));
        }
    }

    /**
     * Flattens the arrays returned by the selector into one array in source order. For example,
     * [a,b] with a giving [1,2] and b giving [3] yields [1,2,3]. The two adapters drop the index
     * and pass each sub item through unchanged.
     */
    public static <TSource, TResult> TResult[] selectMany(Class clazz, TSource[] source, final FunctionDelegate<TSource, TResult[]> selector) {
        if (source == null) {
            throw new ArgumentNullException("source");
        } else if (selector == null) {
            throw new ArgumentNullException("selector");
        } else {
            return selectManyImpl(clazz, source, new FunctionDelegate2<TSource, Integer, TResult[]>() {
                @Override
                public TResult[] invoke(TSource item, Integer index) {
                    return selector.invoke(item);
                }
            }, new FunctionDelegate2<TSource, TResult, TResult>() {
                @Override
                public TResult invoke(TSource item, TResult subItem) {
                    return subItem;
                }
            });
        }
    }

    /**
     * A count of 0 or less keeps everything. The component type comes from the first kept item, or
     * from the source's array type when no item is kept.
     */
    public static <T> T[] skip(T[] source, int count) {
        int index = 0;
        List<T> result = new List<>();
        for (T item : source) {
            if (index >= count) {
                result.addItem(item);
            }
            index++;
        }

        return result.toArray((T[]) Array.newInstance(result.size() == 0 ? source.getClass().getComponentType() : result.get(0).getClass(), 0));
    }

    /**
     * Collects from offset until take items are gathered, e.g. [a,b,c,d] with take 2 and offset 1
     * gives [b,c]. An empty result takes the source's array type.
     */
    public static <T> T[] skipTake(T[] source, int take, int offset) {
        int index = 0;
        List<T> result = new List<>();
        for (T item : source) {
            // The size check runs before adding, so a take of 0 gives an empty array at once. A
            // negative take never equals the size, so everything from the offset onward is kept.
            if (result.size() == take) {
                break;
            }
            if (index >= offset) {
                result.addItem(item);
            }
            index++;
        }

        return result.toArray((T[]) Array.newInstance(result.size() == 0 ? source.getClass().getComponentType() : result.get(0).getClass(), 0));
    }

    /**
     * Uses offset 0, so this keeps the first take items, or all of them when take is larger than
     * the array.
     */
    public static <T> T[] take(T[] source, int take) {
        return skipTake(source, take, 0);
    }

    /**
     * Builds start, start+step, and so on; start 2, count 3 and step 5 give 2, 7, 12. The array is
     * allocated before the checks run. A negative count therefore throws
     * NegativeArraySizeException, while a count of 0 reaches the check and throws
     * ArgumentException. The step itself is not checked.
     */
    public static Integer[] rangeWithStep(int start, int count, int step) {
        Integer[] result = new Integer[count];
        if (count < 1) {
            throw new ArgumentException("Count can not be lover than 1");
        }
        if (start < 0) {
            throw new ArgumentException("Start page can not be lover than 0");
        }
        for (int i = 0; i < count; i++) {
            result[i] = start + (i * step);
        }

        return result;
    }

    /**
     * Consecutive integers from start, with the same checks as rangeWithStep.
     */
    public static Integer[] range(int start, int count) {
        return rangeWithStep(start, count, 1);
    }

    @SuppressWarnings("unchecked")
    public static <TSource> TSource[] distinct(TSource[] source, IGenericEqualityComparer<TSource> comparer, TSource type) {
        // The dictionary serves as a set under the given comparer, so equality follows the
        // comparer. The first of several equal elements is the one kept. The type argument
        // supplies only its runtime class, which must be able to hold every kept element.
        Dictionary<TSource, Object> d = new Dictionary<TSource, Object>(comparer);
        final Class clazz = type.getClass();
        for (TSource el : source) {
            if (!d.containsKey(el)) {
                // The stored value is never read; only the keys matter.
                d.addItem(el, com.aspose.drawing.internal.uri.StringFormatter.EMPTY);
            }
        }
        TSource[] result = (TSource[]) Array.newInstance(clazz, d.getKeys().size());
        d.getKeys().copyToTArray(result, 0);

        return result;
    }

    public static int[] distinctInts(int[] source) {
        // Sorts the caller's array in place. An empty array gives an empty result. Values are added
        // once each in ascending order, e.g. [3,1,3,2] gives 1, 2, 3.
        Arrays.sort(source);
        if (source.length == 0) {
            return new int[0];
        }
        com.aspose.drawing.internal.collections.StyleSet styleSet = new com.aspose.drawing.internal.collections.StyleSet(source.length);
        // Because the array is now sorted, comparing each value with the last distinct one is
        // enough to skip repeats.
        int current = source[0];
        styleSet.add(current);

        for (int i = 1; i < source.length; i++) {
            if (current != source[i]) {
                current = source[i];
                styleSet.add(current);
            }
        }

        return styleSet.toArray();
    }

    /**
     * Compares the library runtime type of o with the given type by reference identity.
     */
    private static <T> boolean hasType(T o, com.aspose.drawing.internal.uri.RuntimeType type) {
        return com.aspose.drawing.internal.uri.ObjectUtils.getRuntimeType(o) == type;
    }

    private static <TSource, TCollection, TResult> TResult[] selectManyImpl(Class clazz, TSource[] source, FunctionDelegate2<TSource, Integer, TCollection[]> collectionSelector, FunctionDelegate2<TSource, TCollection, TResult> resultSelector) {
        int index = 0;
        List<TResult> result = new List<>();
        for (TSource item : source) {
            // The index counts source elements from 0 and is passed along with each element.
            // resultSelector then pairs that element with each of its sub items.
            TCollection[] subSource = collectionSelector.invoke(item, index++);
            for (TCollection subItem : subSource) {
                result.addItem(resultSelector.invoke(item, subItem));
            }
        }

        // The array is sized exactly from clazz, and this filled array is what gets returned, not
        // the value toArray returns.
        TResult[] toReturn = (TResult[]) Array.newInstance(clazz, result.size());
        result.toArray(toReturn);

        return toReturn;
    }

    private SequenceUtils() {

    }
}
