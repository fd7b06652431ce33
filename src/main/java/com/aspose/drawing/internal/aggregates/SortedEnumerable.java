/*
 * Sorts a list by a selected key each time it is iterated and enumerates the elements from a fresh
 * sorted array. The constructor checks its inputs, supplies a default key comparator, and wraps an
 * identity step in a KeyComparerBuilder. iterator() copies the source and asks that builder for a
 * comparator over positions whose last tie-breaker is plain position order. It then sorts
 * positions and elements together with sortPairs. The source list is left unchanged, and because
 * ties fall back to original positions, elements with equal keys keep their source order.
 */
package com.aspose.drawing.internal.aggregates;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.comparers.DefaultComparer;
import com.aspose.drawing.internal.common.ComparisonAdapter;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.uri.ComparisonDelegate;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.IGenericList;

import java.util.Arrays;
import java.util.Comparator;

public class SortedEnumerable<TElement, TKey> implements IGenericEnumerable<TElement> {
    private final IGenericList<TElement> source;
    /**
     * Turns the element copy plus a tie-breaking comparator on positions into the comparator used
     * for sorting; after construction it is always a KeyComparerBuilder.
     */
    private final FuncDelegates.Func2<TElement[], Comparator<Integer>, Comparator<Integer>> sorter;
    private final Class<TElement> elementType;

    public SortedEnumerable(final Class<TElement> elementType, final Class<TKey> keyType, final IGenericList<TElement>
            source, final FuncDelegates.Func1<TElement, TKey> keySelector, final Comparator<TKey> comparator) {
        // Innermost step: hands the index comparer through unchanged.
        this(elementType, keyType, source, new FuncDelegates.Func2<TElement[], Comparator<Integer>, Comparator<Integer>>() {
            @Override
            public Comparator<Integer> invoke(TElement[] tElements, Comparator<Integer> c) {
                return c;
            }
        }, keySelector, comparator);
    }

    private SortedEnumerable(final Class<TElement> elementType, final Class<TKey> keyType, final IGenericList<TElement>
            source, final FuncDelegates.Func2<TElement[], Comparator<Integer>, Comparator<Integer>> sorter, final
                             FuncDelegates.Func1<TElement, TKey> keySelector, Comparator<TKey> comparator) {
        this.elementType = elementType;
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        if (keySelector == null) {
            throw new ArgumentNullException("keySelector");
        }
        this.source = source;
        // A null comparator falls back to DefaultComparer.create(), so callers may pass null.
        if (comparator == null) {
            comparator = DefaultComparer.create();
        }

        this.sorter = new KeyComparerBuilder(this, keyType, keySelector, comparator, sorter);
    }

    private static class IndexedValue<TElement> {
        int index;
        TElement value;

        IndexedValue(int index, TElement value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * The comparer receives key values (here original positions), not elements, and both arrays
     * are rewritten in place so keys[i] ends up as the original position of values[i]. Example:
     * keys {0,1,2}, values {c,a,b}, with a comparer ordering by those values, gives keys {1,2,0}
     * and values {a,b,c}. A null array or a length mismatch throws ArrayIndexOutOfBoundsException.
     */
    public static <TElement> void sortPairs(int[] keys, TElement[] values, Comparator<Integer> comparer) {
        if (keys == null || values == null || keys.length != values.length) {
            throw new ArrayIndexOutOfBoundsException("Keys and values must have the same length!");
        }

        IndexedValue<TElement>[] indexed = new IndexedValue[keys.length];
        for (int i = 0; i < keys.length; i++) {
            indexed[i] = new IndexedValue<>(keys[i], values[i]);
        }

        // Arrays.sort on objects is stable, which keeps pairs the comparer calls equal in their
        // incoming order.
        Arrays.sort(indexed, new Comparator<IndexedValue<TElement>>() {
            @Override
            public int compare(IndexedValue<TElement> a, IndexedValue<TElement> b) {
                return comparer.compare(a.index, b.index);
            }
        });

        for (int i = 0; i < indexed.length; i++) {
            keys[i] = indexed[i].index;
            values[i] = indexed[i].value;
        }
    }

    @Override
    public final IGenericEnumerator<TElement> iterator() {
        // Sorting a copy keeps the source unchanged, and each iteration sees the list's contents
        // at that moment.
        TElement[] copy = (TElement[]) TypeHelper.createArray(elementType, new int[]{source.size()});
        source.copyToTArray(copy, 0);
        // Ascending position order; it ends up as the final tie-breaker inside IndexComparer.
        Comparator<Integer> cmp = new ComparisonAdapter<Integer>(new ComparisonDelegate<Integer>() {
            @Override
            public int invoke(Integer a, Integer b) {
                return a.compareTo(b);
            }
        });

        cmp = sorter.invoke(copy, cmp);
        // indices[i] = i links each position to keys[i] computed in KeyComparerBuilder; sortPairs
        // compares these positions, not the elements.
        int[] indices = new int[copy.length];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i;
        }
        sortPairs(indices, copy, cmp);

        IGenericEnumerable<TElement> enumerable = SystemArray.toEnumerable(copy);
        return enumerable.iterator();
    }
}
