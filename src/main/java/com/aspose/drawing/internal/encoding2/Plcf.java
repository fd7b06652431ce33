/*
 * Keeps a list of positions and a parallel list of values. Entry i covers the range from
 * positions[i] up to positions[i+1] and carries values[i]. addEntry seeds the first position once
 * and then adds one position per value, so positions normally holds one more item than values.
 * Lookups search these ranges, either by binary search or, in locate, by a linear scan.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Plex of Character Positions — maps character positions to optional values.
 * Each entry has a position and an associated value.
 */
public class Plcf {

    /**
     * Boundary list; with n entries it holds n + 1 positions.
     */
    private final IntList positions;
    private final IGenericList<Object> values;

    public Plcf() {
        this.positions = new IntList();
        this.values = new List<Object>();
    }

    public int getFirstPosition() {
        return positions.getItem(0);
    }

    /**
     * Returns 0 for an empty plex instead of failing.
     */
    public int getLastPosition() {
        if (positions.getCount() > 0)
            return positions.getItem(positions.getCount() - 1);
        return 0;
    }

    public void setLastPosition(int value) {
        positions.setItem(positions.getCount() - 1, value);
    }

    public int getPositionCount() {
        return positions.getCount();
    }

    public int getValueCount() {
        return values.size();
    }

    /**
     * position0 is used only when the plex is empty. For example, addEntry(0,5,a) followed by
     * addEntry(5,9,b) gives positions [0,5,9] and values [a,b], and the second call returns 1.
     */
    public int addEntry(int position0, int position1, Object value) {
        if (positions.getCount() == 0)
            positions.add(position0);
        return appendEntry(position1, value);
    }

    public int appendEntry(int position, Object value) {
        positions.add(position);
        values.addItem(value);
        return values.size() - 1;
    }

    public void addPosition(int position) {
        positions.add(position);
    }

    public void removeEntry(int index) {
        positions.removeAt(index);
        values.removeAt(index);
    }

    public void clear() {
        positions.clear();
        values.clear();
    }

    /**
     * A position outside every range falls back to the last range, index count - 2. For example,
     * with [0,5,9], both 12 and -1 give a negative search result and resolve to 1. With fewer than
     * two positions there is no range, so the call throws.
     */
    public int findIndexAtOrBefore(int position) {
        int index = binarySearch(position, false);
        if (index < 0) {
            if (positions.getCount() <= 1)
                throw new InvalidOperationException("Cannot find an entry for the specified position in the PLCF.");
            index = positions.getCount() - 2;
        }
        return index;
    }

    public int findIndexOrInsertion(int position) {
        return binarySearch(position, true);
    }

    public int findPositionIndex(int position) {
        return positions.indexOf(position);
    }

    /**
     * Succeeds only when the position equals the start of a range. With [0,5,9], 5 gives 1, while
     * 7 and 9 both throw.
     */
    public int getExactIndex(int position) {
        int index = findIndexOrInsertion(position);
        if (index < 0)
            throw new InvalidOperationException("Cannot find an entry for the specified position in the PLCF.");
        return index;
    }

    /**
     * Returns the first index whose position is at or after the argument. Past the end, both the
     * index and the position are Integer.MAX_VALUE.
     */
    public PlcfLocation locate(int position) {
        for (int i = 0; i < positions.getCount(); i++) {
            if (positions.getItem(i) >= position)
                return new PlcfLocation(this, i, positions.getItem(i));
        }
        return new PlcfLocation(this, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public int getPosition(int index) {
        return positions.getItem(index);
    }

    public void setPosition(int index, int value) {
        positions.setItem(index, value);
    }

    public Object getValue(int index) {
        return values.get_Item(index);
    }

    @Override
    public String toString() {
        return positions.toString();
    }

    /**
     * Binary search over the position intervals. If adjustToUpperBound is false,
     * returns the index of the interval containing the position; if true, only a
     * position equal to an interval start matches. Otherwise returns the
     * complement of the insertion point.
     */
    private int binarySearch(int position, boolean adjustToUpperBound) {
        int low = 0;
        int high = positions.getCount() - 1;
        // The upper bound is count - 2 because each probe also reads mid + 1; the search runs over
        // ranges, not over single positions.
        --high;

        while (low <= high) {
            // Addition binds tighter than the shift, so this is (low + high) >> 1.
            int mid = low + high >> 1;
            int midPos = positions.getItem(mid);
            int nextPos = positions.getItem(mid + 1);

            if (position < midPos) {
                high = mid - 1;
            }
            else if (position >= nextPos) {
                low = mid + 1;
            }
            else {
                if (position == midPos) {
                    return mid;
                }
                if (!adjustToUpperBound)
                    return mid;
                return ~low;
            }
        }
        return ~low;
    }
}
