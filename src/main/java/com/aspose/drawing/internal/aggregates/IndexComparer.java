package com.aspose.drawing.internal.aggregates;

import com.aspose.drawing.internal.uri.ComparisonDelegate;

import java.util.Comparator;

/**
 * Orders element indices by their precomputed keys. The keys array is indexed by position in the
 * unsorted snapshot.
 */
class IndexComparer extends ComparisonDelegate<Integer> {
    final KeyComparerBuilder owner;
    final Object[] keys;
    final Comparator tieBreaker;

    IndexComparer(KeyComparerBuilder owner, Object[] keys, Comparator tieBreaker) {
        this.owner = owner;
        this.keys = keys;
        this.tieBreaker = tieBreaker;
    }

    /**
     * Compares two indices by their keys; equal keys fall back to the tie-breaker.
     *
     * @param v1 index of the first key to compare
     * @param v2 index of the second key to compare
     * @return integer less than zero, zero or integer greater than zero,
     * depending on whether v1 is less than, equal to, or greater than v2.
     */
    @Override
    public int invoke(Integer v1, Integer v2) {
        // This is the builder's comparator, which is DefaultComparer when none was supplied.
        int r = owner.comparator.compare(keys[v1], keys[v2]);

        if (r != 0)
            return r;

        // Falling back to index order keeps elements with equal keys in source order.
        return tieBreaker.compare(v1, v2);
    }
}
