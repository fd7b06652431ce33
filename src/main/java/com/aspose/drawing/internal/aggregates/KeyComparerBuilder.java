/*
 * Orders element positions by a key taken from each element, then hands the resulting index
 * comparator to an inner step and returns what that step gives back. SortedEnumerable calls it
 * with the element copy and a fallback comparator on positions. Keys are computed up front and
 * wrapped in IndexComparer, so positions with equal keys defer to the fallback.
 */
package com.aspose.drawing.internal.aggregates;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.common.ComparisonAdapter;
import com.aspose.drawing.internal.functional.FuncDelegates;

import java.util.Comparator;

class KeyComparerBuilder implements FuncDelegates.Func2 {
    final SortedEnumerable owner;
    final Class keyType;
    final FuncDelegates.Func1 keySelector;
    final Comparator comparator;
    final FuncDelegates.Func2 innerSorter;

    KeyComparerBuilder(SortedEnumerable owner, Class keyType, FuncDelegates.Func1 keySelector, Comparator comparator,
            FuncDelegates.Func2 innerSorter) {
        this.owner = owner;
        this.keyType = keyType;
        this.keySelector = keySelector;
        this.comparator = comparator;
        this.innerSorter = innerSorter;
    }

    public Comparator invoke(Object[] copy, Comparator c) {
        // Each element's key is computed once here, not on every comparison, and keys[i] belongs
        // to copy[i].
        Object[] keys = (Object[]) TypeHelper.createArray(keyType, new int[]{copy.length});
        for (int i = 0; i < copy.length; i++) {
            keys[i] = this.keySelector.invoke(copy[i]);
        }
        c = new ComparisonAdapter(new IndexComparer(this, keys, c));

        return (Comparator) innerSorter.invoke(copy, c);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((Object[]) o, (Comparator) o1);
    }
}
