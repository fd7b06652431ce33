/*
 * Wraps a generic List of StreamStatistics behind IGenericCollection. Because isReadOnly returns
 * true, add, clear and remove throw NotSupportedException before touching the list, so through
 * this class the list stays empty and size is 0. Lookups, copying and iteration read the list
 * directly.
 */
package com.aspose.drawing.internal.network;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.system.collections.Generic.IGenericCollection;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;

public class StreamStatisticsCollection implements IGenericCollection {
    private List<StreamStatistics> items = new List<StreamStatistics>();

    public void add(StreamStatistics item) {
        if (isReadOnly()) {
            throw new NotSupportedException("The collection is read-only.");
        }
        items.addItem(item);
    }

    @Override
    public void clear() {
        if (isReadOnly()) {
            throw new NotSupportedException("The collection is read-only.");
        }
        items.clear();
    }

    public boolean contains(StreamStatistics item) {
        return items.containsItem(item);
    }

    public void copyTo(StreamStatistics[] array, int index) {
        items.copyToTArray(array, index);
    }

    @Override
    public IGenericEnumerator<StreamStatistics> iterator() {
        return items.iterator();
    }


    public boolean remove(StreamStatistics item) {
        if (isReadOnly()) {
            throw new NotSupportedException("The collection is read-only.");
        }
        return items.removeItem(item);
    }


    @Override
    public int size() {
        return items.size();
    }


    @Override
    public boolean isReadOnly() {
        return true;
    }

    public StreamStatistics getItem(int index) {
        return items.get_Item(index);
    }

    /**
     * The Object-typed interface methods cast and then forward to the typed ones, so a
     * non-StreamStatistics argument throws ClassCastException before any read-only check runs.
     */
    @Override
    public boolean removeItem(Object item) {
        return remove((StreamStatistics) item);
    }

    /**
     * The whole array is cast, so an Object[] whose runtime type is not StreamStatistics[] fails
     * even when the collection is empty.
     */
    @Override
    public void copyToTArray(Object[] array, int index) {
        copyTo((StreamStatistics[]) array, index);
    }

    @Override
    public boolean containsItem(Object item) {
        return contains((StreamStatistics) item);
    }

    @Override
    public void addItem(Object item) {
        add((StreamStatistics) item);
    }
}
